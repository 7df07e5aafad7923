package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the directory "..." button to btnAdresar_actionPerformed of the dialog.
 */
class dlgSoubory_btnAdresar_actionAdapter implements ActionListener
{
  private dlgSoubory adaptee;

  dlgSoubory_btnAdresar_actionAdapter(dlgSoubory adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnAdresar_actionPerformed(e);
  }
}
