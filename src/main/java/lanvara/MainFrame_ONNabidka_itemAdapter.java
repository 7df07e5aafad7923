/*
 * Listens for item selection changes and passes each ItemEvent unchanged to the MainFrame's
 * ONNabidka_itemStateChanged handler.
 */
package lanvara;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainFrame_ONNabidka_itemAdapter implements ItemListener {
  private MainFrame adaptee;
  MainFrame_ONNabidka_itemAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.ONNabidka_itemStateChanged(e);
  }
}
