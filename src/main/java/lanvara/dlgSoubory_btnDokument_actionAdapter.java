package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards clicks on the document "..." button to btnDokument_actionPerformed of the dialog.
 */
class dlgSoubory_btnDokument_actionAdapter implements ActionListener
{
  private dlgSoubory adaptee;

  dlgSoubory_btnDokument_actionAdapter(dlgSoubory adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnDokument_actionPerformed(e);
  }
}
