/*
 * Modal password entry with a layout chosen by Styl. Style 0 shows the current and new password
 * fields. Any other style shows only the first field, labelled for first-run setup (1) or for
 * login. Execute clears both fields and the result, blocks until OK, Storno or closing hides the
 * dialog, and returns whether OK was pressed; getHeslo then reads what was typed. Enter presses
 * OK, since OK is the root pane's default button.
 */
package lanvara;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modální dialog pro zadání hesla. Styl 1: nové heslo při prvním spuštění, Styl 2: přihlášení,
 * Styl 0: změna hesla (stávající a nové heslo).
 */
public class dlgPassword extends JDialog
{
  boolean result = false;
  JPanel PanelHesla = new JPanel();
  JPanel PanelTlacitka = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel lblHeslo1 = new JLabel();
  JPasswordField Heslo1 = new JPasswordField();
  JLabel lblHeslo2 = new JLabel();
  JPasswordField Heslo2 = new JPasswordField();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  public dlgPassword(Frame owner, int Styl)
  {
    // Every style except 0 gets the title "Heslo", which is how the dialog is found by title.
    super(owner, Styl == 0 ? "Změna hesla" : "Heslo", true);
    try
    {
      jbInit(Styl);
      pack();
      // A null argument centres the dialog on the screen rather than over the owner.
      setLocationRelativeTo(null);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Zobrazí dialog; lze volat opakovaně.
   * @return true bylo-li stisknuto OK, false pro Storno nebo zavření dialogu
   */
  public boolean Execute()
  {
    // Resetting here lets one instance be shown again without a previous OK or typed text carrying
    // over into the next run.
    result = false;
    Heslo1.setText("");
    Heslo2.setText("");
    setVisible(true);
    return result;
  }

  /**
   * @param Index 1 první (stávající) heslo, 2 nové heslo při změně hesla
   */
  public String getHeslo(int Index)
  {
    // Any index other than 2 reads the first field. In styles 1 and 2 the second field is never
    // added, so index 2 returns the empty text that Execute left in it.
    return new String((Index == 2 ? Heslo2 : Heslo1).getPassword());
  }

  private void jbInit(int Styl) throws Exception
  {
    btnOK.addActionListener(new dlgPassword_btnOK_actionAdapter(this));
    btnCancel.addActionListener(new dlgPassword_btnCancel_actionAdapter(this));
    getRootPane().setDefaultButton(btnOK);
    getContentPane().add(PanelHesla, BorderLayout.CENTER);
    getContentPane().add(PanelTlacitka, BorderLayout.SOUTH);
    PanelHesla.setLayout(xYLayout1);
    PanelHesla.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
    switch (Styl)
    {
      case 0:
        lblHeslo1.setText("Stávající heslo");
        lblHeslo2.setText("Nové heslo");
        // The second label and field sit below the first pair (y 42 and 58 against 0 and 16), each
        // field 250 wide.
        PanelHesla.add(lblHeslo2, new XYConstraints(0, 42, -1, -1));
        PanelHesla.add(Heslo2, new XYConstraints(0, 58, 250, -1));
        break;
      case 1:
        lblHeslo1.setText("Zadejte nové uživatelské heslo");
        break;
      // Any style other than 0 and 1 is a plain login prompt.
      default:
        lblHeslo1.setText("Zadejte heslo");
        break;
    }
    PanelHesla.add(lblHeslo1, new XYConstraints(0, 0, -1, -1));
    PanelHesla.add(Heslo1, new XYConstraints(0, 16, 250, -1));
    btnOK.setText("OK");
    btnCancel.setText("Storno");
    PanelTlacitka.add(btnOK);
    PanelTlacitka.add(btnCancel);
  }

  public void btnOK_actionPerformed(ActionEvent e)
  {
    result = true;
    setVisible(false);
  }

  public void btnCancel_actionPerformed(ActionEvent e)
  {
    setVisible(false);
  }
}
