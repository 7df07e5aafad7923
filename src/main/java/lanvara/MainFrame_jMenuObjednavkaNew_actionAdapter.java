package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ošetření volby nové objednávky
 */
class MainFrame_jMenuObjednavkaNew_actionAdapter implements ActionListener {
  private MainFrame adaptee;
  /**
   * Konstruktor
   * @param adaptee Adaptovaný formulář
   */
  MainFrame_jMenuObjednavkaNew_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Předání volby adaptovanému formuláři
   * @param e Dodaný parametr
   */
  public void actionPerformed(ActionEvent e) {
    // Only forwards the event; all handling of the menu item is in MainFrame.
    adaptee.jMenuObjednavkaNew_actionPerformed(e);
  }
}
