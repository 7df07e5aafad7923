/*
 * Forwards the directory-browse button's action event to btnNastaveniAdresar_actionPerformed on
 * the dlgNastaveni passed to the constructor.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgNastaveni_btnNastaveniAdresar_actionAdapter implements ActionListener
{
  private dlgNastaveni adaptee;

  dlgNastaveni_btnNastaveniAdresar_actionAdapter(dlgNastaveni adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnNastaveniAdresar_actionPerformed(e);
  }
}
