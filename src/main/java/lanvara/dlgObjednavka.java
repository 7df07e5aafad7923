/*
 * Shows the order summary in a read-only scrolled text area inside a modal dialog and reports
 * whether the user chose to continue. Execute blocks in setVisible(true) until a button hides the
 * dialog. Only the Pokračovat handler sets result before hiding, so Execute returns true only
 * after that button on a new instance.
 */
package lanvara;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modální náhled přehledu odesílaných údajů před dokončením objednávky.
 */
public class dlgObjednavka extends JDialog
{
  boolean result = false;
  JScrollPane ScrollPane = new JScrollPane();
  JTextArea Prehled = new JTextArea();
  JPanel PanelTlacitka = new JPanel();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  public dlgObjednavka(Frame owner)
  {
    super(owner, "Přehled odesílaných údajů", true);
    try
    {
      jbInit();
      pack();
      setLocationRelativeTo(owner);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Zobrazí přehled jen pro čtení.
   * @return true pro Pokračovat, false pro Storno nebo zavření dialogu
   */
  public boolean Execute(String Text)
  {
    Prehled.setText(Text);
    // Moves the caret to the start so the view opens at the first line of the summary.
    Prehled.setCaretPosition(0);
    // Modal, so this blocks until a button handler hides the dialog or the user closes it.
    setVisible(true);
    return result;
  }

  private void jbInit() throws Exception
  {
    Prehled.setEditable(false);
    ScrollPane.setPreferredSize(new Dimension(560, 400));
    ScrollPane.getViewport().add(Prehled);
    btnOK.setText("Pokračovat");
    btnOK.addActionListener(new dlgObjednavka_btnOK_actionAdapter(this));
    btnCancel.setText("Storno");
    btnCancel.addActionListener(new dlgObjednavka_btnCancel_actionAdapter(this));
    PanelTlacitka.add(btnOK);
    PanelTlacitka.add(btnCancel);
    getContentPane().add(ScrollPane, BorderLayout.CENTER);
    getContentPane().add(PanelTlacitka, BorderLayout.SOUTH);
  }

  public void btnOK_actionPerformed(ActionEvent e)
  {
    result = true;
    // Hiding rather than disposing is what lets the blocked setVisible in Execute return with
    // result already set.
    setVisible(false);
  }

  public void btnCancel_actionPerformed(ActionEvent e)
  {
    setVisible(false);
  }
}
