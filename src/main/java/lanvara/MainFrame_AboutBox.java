/*
 * Shows a fixed-size about dialog with two lines, the parent frame's title and "Verze" plus
 * Global.CisloVerze, and an OK button that disposes it. The constructor builds the components
 * through jbInit and only prints a failure, so a failed build still returns a dialog.
 */
package lanvara;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog O aplikaci: název aplikace, číslo verze a tlačítko OK.
 */
public class MainFrame_AboutBox extends JDialog {
  JPanel panel1 = new JPanel();
  JPanel panel2 = new JPanel();
  JLabel label1 = new JLabel();
  JLabel label2 = new JLabel();
  JButton btnOK = new JButton();

  public MainFrame_AboutBox(Frame parent) {
    super(parent);
    try {
      jbInit(parent);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit(Frame parent) throws Exception {
    this.setTitle("O aplikaci");
    panel1.setLayout(new GridLayout(2, 1));
    panel1.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
    // The parent must be non-null: a null owner throws here, and the constructor's catch only
    // prints it.
    label1.setText(parent.getTitle());
    label2.setText("Verze " + Global.CisloVerze);
    btnOK.setText("OK");
    btnOK.addActionListener(new MainFrame_AboutBox_btnOK_actionAdapter(this));
    panel1.add(label1);
    panel1.add(label2);
    panel2.add(btnOK);
    this.getContentPane().add(panel1, BorderLayout.CENTER);
    this.getContentPane().add(panel2, BorderLayout.SOUTH);
    setResizable(false);
  }

  void btnOK_actionPerformed(ActionEvent e) {
    // Disposes rather than hides, releasing the dialog's native window resources.
    dispose();
  }
}
