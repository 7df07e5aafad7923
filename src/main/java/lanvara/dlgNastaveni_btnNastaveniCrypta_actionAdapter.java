/*
 * Forwards the Crypta browse button's action event to btnNastaveniCrypta_actionPerformed on the
 * dlgNastaveni passed to the constructor.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgNastaveni_btnNastaveniCrypta_actionAdapter implements ActionListener
{
  private dlgNastaveni adaptee;

  dlgNastaveni_btnNastaveniCrypta_actionAdapter(dlgNastaveni adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnNastaveniCrypta_actionPerformed(e);
  }
}
