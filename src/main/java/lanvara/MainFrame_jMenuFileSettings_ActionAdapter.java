/*
 * Forwards each Settings menu action event, unchanged, to jMenuFileSettings_actionPerformed on the
 * MainFrame given at construction.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileSettings_ActionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuFileSettings_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFileSettings_actionPerformed(e);
  }
}
