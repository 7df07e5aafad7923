/*
 * Relays each ActionEvent, without looking at it, to btnOK_actionPerformed of the dlgVyberECD that
 * the constructor stored in its only field.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgVyberECD_btnOK_actionAdapter implements ActionListener
{
  private dlgVyberECD adaptee;

  dlgVyberECD_btnOK_actionAdapter(dlgVyberECD adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnOK_actionPerformed(e);
  }
}
