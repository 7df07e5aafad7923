package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK clicks to btnOK_actionPerformed of the about box.
 */
class MainFrame_AboutBox_btnOK_actionAdapter implements ActionListener
{
  private MainFrame_AboutBox adaptee;

  MainFrame_AboutBox_btnOK_actionAdapter(MainFrame_AboutBox adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.btnOK_actionPerformed(e);
  }
}
