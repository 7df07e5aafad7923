/*
 * Lists the ECD column of every row of a query result and lets the user pick one in a modal
 * dialog. Execute reads the whole ResultSet into the list model, shows the dialog and blocks until
 * OK, Storno or closing hides it. Only OK with a selected row changes result, which otherwise
 * stays the empty string it starts as; that empty string is what a caller gets when nothing is
 * chosen.
 */
package lanvara;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modální výběr uložené objednávky podle evidenčního čísla.
 */
public class dlgVyberECD extends JDialog
{
  String result = "";
  JLabel lblSeznam = new JLabel();
  DefaultListModel<String> Cisla = new DefaultListModel<String>();
  JList<String> Seznam = new JList<String>(Cisla);
  JScrollPane ScrollPane = new JScrollPane();
  JPanel PanelTlacitka = new JPanel();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  public dlgVyberECD(Frame owner)
  {
    super(owner, "Načíst objednávku", true);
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
   * Nabídne evidenční čísla (sloupec ECD) z výsledku dotazu.
   * @return vybrané evidenční číslo, nebo "" pro Storno, zavření dialogu či prázdný výběr
   */
  public String Execute(ResultSet Tabulka) throws SQLException
  {
    while (Tabulka.next()) Cisla.addElement(Tabulka.getString("ECD"));
    // The rows are read before showing, so the cursor is already at its end; an empty result shows
    // an empty list.
    setVisible(true);
    return result;
  }

  private void jbInit() throws Exception
  {
    lblSeznam.setText("Evidenční číslo dokumentu");
    ScrollPane.setPreferredSize(new Dimension(300, 200));
    // The list goes into the scroll pane's viewport, so long lists scroll inside the 300 by 200
    // area.
    ScrollPane.getViewport().add(Seznam);
    btnOK.setText("OK");
    btnOK.addActionListener(new dlgVyberECD_btnOK_actionAdapter(this));
    btnCancel.setText("Storno");
    btnCancel.addActionListener(new dlgVyberECD_btnCancel_actionAdapter(this));
    PanelTlacitka.add(btnOK);
    PanelTlacitka.add(btnCancel);
    getContentPane().add(lblSeznam, BorderLayout.NORTH);
    getContentPane().add(ScrollPane, BorderLayout.CENTER);
    getContentPane().add(PanelTlacitka, BorderLayout.SOUTH);
  }

  public void btnOK_actionPerformed(ActionEvent e)
  {
    // With nothing selected, result keeps its earlier value, "" on a fresh dialog, and the dialog
    // still closes.
    if (Seznam.getSelectedValue() != null) result = Seznam.getSelectedValue();
    setVisible(false);
  }

  public void btnCancel_actionPerformed(ActionEvent e)
  {
    setVisible(false);
  }
}
