/*
 * Collects an output directory and a document to publish, then writes three files into that
 * directory: the RTF order, the data record from TOstatniNabidky.getZaznam and a copy of the
 * document. Execute stores the record source and the RTF, fills the directory from
 * Global.JinaNastaveni[0] and blocks in the modal setVisible. btnOK_actionPerformed validates the
 * input, updates the Global file names and the saved settings, writes the files and sets result
 * before hiding. On any failure it shows an error and the dialog stays open, so Execute returns
 * true only after all three files were written.
 */
package lanvara;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modální dialog souborů k předání: do zvoleného adresáře zapíše objednávku (RTF), datový záznam
 * a kopii dokumentu s informacemi k uveřejnění.
 */
public class dlgSoubory extends JDialog
{
  /**
   * Set by Execute and read by btnOK_actionPerformed when it writes the files.
   */
  TOstatniNabidky Data;
  String Objednavka;
  boolean result = false;
  JPanel PanelSoubory = new JPanel();
  JPanel PanelTlacitka = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel lblPrijemce = new JLabel();
  JTextArea Prijemce = new JTextArea();
  JLabel lblAdresar = new JLabel();
  JTextField Adresar = new JTextField();
  JButton btnAdresar = new JButton();
  JLabel lblDokument = new JLabel();
  JTextField Dokument = new JTextField();
  JButton btnDokument = new JButton();
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  public dlgSoubory(Frame owner)
  {
    super(owner, "Soubory k předání", true);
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
   * @param ON Obsah formuláře pro datový záznam
   * @param Rtf Objednávka ve formátu RTF
   * @param CentralniAdresa Příjemce
   * @return true, byly-li soubory zapsány; false pro Storno nebo zavření dialogu
   */
  public boolean Execute(TOstatniNabidky ON, String Rtf, String CentralniAdresa)
  {
    Data = ON;
    Objednavka = Rtf;
    Prijemce.setText(CentralniAdresa);
    // The directory that btnOK_actionPerformed stored and saved on a previous run becomes the
    // starting value.
    Adresar.setText(Global.JinaNastaveni[0]);
    setVisible(true);
    return result;
  }

  private void jbInit() throws Exception
  {
    btnAdresar.addActionListener(new dlgSoubory_btnAdresar_actionAdapter(this));
    btnDokument.addActionListener(new dlgSoubory_btnDokument_actionAdapter(this));
    btnOK.addActionListener(new dlgSoubory_btnOK_actionAdapter(this));
    btnCancel.addActionListener(new dlgSoubory_btnCancel_actionAdapter(this));
    getContentPane().add(PanelSoubory, BorderLayout.CENTER);
    getContentPane().add(PanelTlacitka, BorderLayout.SOUTH);
    lblPrijemce.setText("Příjemce");
    Prijemce.setEditable(false);
    lblAdresar.setText("Adresář pro uložení souborů k předání");
    btnAdresar.setText("...");
    lblDokument.setText("Dokument s informacemi k uveřejnění");
    btnDokument.setText("...");
    PanelSoubory.setLayout(xYLayout1);
    PanelSoubory.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    PanelSoubory.add(lblPrijemce, new XYConstraints(0, 0, -1, -1));
    PanelSoubory.add(Prijemce, new XYConstraints(0, 16, 280, 70));
    PanelSoubory.add(lblAdresar, new XYConstraints(0, 92, -1, -1));
    PanelSoubory.add(Adresar, new XYConstraints(0, 108, 440, -1));
    PanelSoubory.add(btnAdresar, new XYConstraints(442, 108, 40, 20));
    PanelSoubory.add(lblDokument, new XYConstraints(0, 132, -1, -1));
    PanelSoubory.add(Dokument, new XYConstraints(0, 148, 440, -1));
    PanelSoubory.add(btnDokument, new XYConstraints(442, 148, 40, 20));
    btnOK.setText("OK");
    btnCancel.setText("Storno");
    PanelTlacitka.add(btnOK);
    PanelTlacitka.add(btnCancel);
  }

  // Výběr souboru nebo adresáře, při zrušení výběru zůstane pole beze změny
  private void Vybrat(JTextField Pole, int Rezim, String Titulek)
  {
    // Browsing starts from the path currently in the field.
    JFileChooser chooser = new JFileChooser(Pole.getText());
    chooser.setDialogTitle(Titulek);
    // DIRECTORIES_ONLY or FILES_ONLY, so the same helper serves both "..." buttons.
    chooser.setFileSelectionMode(Rezim);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
    {
      Pole.setText(chooser.getSelectedFile().getAbsolutePath());
    }
  }

  public void btnAdresar_actionPerformed(ActionEvent e)
  {
    Vybrat(Adresar, JFileChooser.DIRECTORIES_ONLY, "Adresář pro uložení souborů");
  }

  public void btnDokument_actionPerformed(ActionEvent e)
  {
    Vybrat(Dokument, JFileChooser.FILES_ONLY, "Dokument s informacemi k uveřejnění");
  }

  public void btnCancel_actionPerformed(ActionEvent e)
  {
    setVisible(false);
  }

  // Zápis textu do souboru v adresáři
  private static void Zapsat(String Adresar, String Jmeno, String Text) throws IOException
  {
    // FileOutputStream creates the file or truncates an existing one of the same name; the text is
    // written as UTF-8 bytes.
    FileOutputStream FOS = new FileOutputStream(Global.UnionPathName(Adresar, Jmeno));
    try
    {
      FOS.write(Text.getBytes(StandardCharsets.UTF_8));
    }
    finally
    {
      // Closed in finally so a failed write does not leave the file open; the IOException still
      // reaches the caller.
      FOS.close();
    }
  }

  /**
   * Po kontrole zadání zapíše soubory; při chybě zobrazí zprávu a dialog zůstane otevřený.
   */
  public void btnOK_actionPerformed(ActionEvent e)
  {
    String Adr = Adresar.getText().trim();
    File Dok = new File(Dokument.getText().trim());
    // The checks run in order and stop at the first failure: directory given, document given,
    // document is an existing regular file, document within Global.MaxFileSize bytes.
    if (Adr.equals(""))
    {
      Global.ShowError("Není zadán adresář pro uložení souborů");
      return;
    }
    // The raw field is tested, because Dok is a File object even for empty text.
    if (Dokument.getText().trim().equals(""))
    {
      Global.ShowError("Není zadán dokument s informacemi k uveřejnění");
      return;
    }
    // isFile is false both for a missing path and for a directory.
    if (!Dok.isFile())
    {
      Global.ShowError("Dokument " + Dok.getPath() + " neexistuje");
      return;
    }
    if (Dok.length() > Global.MaxFileSize)
    {
      Global.ShowError("Dokument je větší než " + Global.MaxFileSizeS);
      return;
    }
    File F = new File(Adr);
    // mkdirs also creates missing parents. Its result is not used; isDirectory below catches both
    // a failed creation and a path that names an existing file.
    if (!F.exists()) F.mkdirs();
    if (!F.isDirectory())
    {
      Global.ShowError("Nelze vytvořit adresář " + Adr);
      return;
    }
    // The directory is recorded and saved before any write, so it is remembered even if a write
    // then fails.
    Global.JmenoAdresare = Adr;
    Global.JinaNastaveni[0] = Adr;
    Global.SaveOstatniNastaveni();
    // Fixed names, so each run overwrites the order and data files of an earlier run in the same
    // directory.
    Global.JmenoObjednavky = "Objednavka.rtf";
    Global.JmenoDat = "Objednavka.dat";
    // The copy keeps the document's own file name.
    Global.JmenoDokumentu = Dok.getName();
    try
    {
      Zapsat(Adr, Global.JmenoObjednavky, Objednavka);
      Zapsat(Adr, Global.JmenoDat, Data.getZaznam());
      // CopyFile reports failure by returning false; turning that into an IOException gives all
      // three writes one error path. A failure part way leaves the files already written in place.
      if (!Global.CopyFile(Dok.getPath(), Global.UnionPathName(Adr, Global.JmenoDokumentu))) throw new IOException();
    }
    catch (IOException ex)
    {
      Global.ShowError("Při zápisu souborů do adresáře " + Adr + " nastala chyba");
      return;
    }
    // Reached only after all three files were written.
    result = true;
    setVisible(false);
  }
}
