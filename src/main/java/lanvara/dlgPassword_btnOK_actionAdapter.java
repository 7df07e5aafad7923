/*
 * Passes each ActionEvent unchanged to btnOK_actionPerformed of the dlgPassword held since
 * construction; the adapter keeps no other state.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgPassword_btnOK_actionAdapter implements ActionListener
{
  private dlgPassword adaptee;

  dlgPassword_btnOK_actionAdapter(dlgPassword adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnOK_actionPerformed(e);
  }
}
