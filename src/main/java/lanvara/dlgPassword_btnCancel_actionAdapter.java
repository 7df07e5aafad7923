/*
 * Passes each ActionEvent unchanged to btnCancel_actionPerformed of the dlgPassword held since
 * construction; the adapter keeps no other state.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgPassword_btnCancel_actionAdapter implements ActionListener
{
  private dlgPassword adaptee;

  dlgPassword_btnCancel_actionAdapter(dlgPassword adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnCancel_actionPerformed(e);
  }
}
