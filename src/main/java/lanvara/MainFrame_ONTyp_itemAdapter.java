package lanvara;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Ošetření změny volby typu
 */
class MainFrame_ONTyp_itemAdapter implements ItemListener {
  private MainFrame adaptee;
  /**
   * Konstruktor
   * @param adaptee Adaptovaný formulář
   */
  MainFrame_ONTyp_itemAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  /**
   * Volba jiného typu
   * @param e Dodaný parametr
   */
  public void itemStateChanged(ItemEvent e) {
    // Forwards the event unchanged; the handling itself is in MainFrame.
    adaptee.ONTyp_itemStateChanged(e);
  }
}
