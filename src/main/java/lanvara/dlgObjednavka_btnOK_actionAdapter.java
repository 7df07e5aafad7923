package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on Pokračovat to btnOK_actionPerformed of the dialog it holds.
 */
class dlgObjednavka_btnOK_actionAdapter implements ActionListener
{
  private dlgObjednavka adaptee;

  dlgObjednavka_btnOK_actionAdapter(dlgObjednavka adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnOK_actionPerformed(e);
  }
}
