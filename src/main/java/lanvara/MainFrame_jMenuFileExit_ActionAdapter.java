/*
 * Passes each action event it receives to MainFrame's exit handler on the frame given at
 * construction; it holds no other state.
 */
package lanvara;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Konec menu action to MainFrame.jMenuFileExit_actionPerformed.
 */
class MainFrame_jMenuFileExit_ActionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuFileExit_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuFileExit_actionPerformed(e);
  }
}
