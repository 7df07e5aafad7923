/*
 * Forwards every ActionEvent as is to btnCancel_actionPerformed of the dlgSoubory fixed at
 * construction, so the dialog alone decides what happens.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSoubory_btnCancel_actionAdapter implements ActionListener
{
  private dlgSoubory adaptee;

  dlgSoubory_btnCancel_actionAdapter(dlgSoubory adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnCancel_actionPerformed(e);
  }
}
