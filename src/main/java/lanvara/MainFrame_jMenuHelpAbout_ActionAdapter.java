/*
 * Passes each action event it receives to MainFrame's about handler on the frame given at
 * construction; it holds no other state.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the O aplikaci menu action to MainFrame.jMenuHelpAbout_actionPerformed.
 */
class MainFrame_jMenuHelpAbout_ActionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuHelpAbout_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuHelpAbout_actionPerformed(e);
  }
}
