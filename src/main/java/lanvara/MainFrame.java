/*
 * Main Swing window that gathers one set of TOstatniNabidky data, checks it, turns it into a text
 * summary and, after the user confirms, writes that summary to an RTF file, offers to print it,
 * stores the marking and poradatel fields in the NABIDKY table, and starts an external program.
 * Construction runs jbInit, which first gates startup behind the password state kept by Solowka,
 * then builds menus, toolbar and absolutely placed GroupBox panels, loads the saved Nastaveni from
 * JCADR.cfg and fills the combo lists. The nastaveni field is shared state: the settings dialog
 * edits it, the form reset copies it into the zadavatel fields, and the save, print and launch
 * steps read paths from it. The ONTyp selection, compared against the Ciselnik15 codes "OZ" and
 * "OV", decides which panels are shown and which branches the check, copy and summary methods
 * take. ObjednavkaString is set by the done action and then read by the show, save and print
 * steps, so those must run after it is built.
 */
package lanvara;

import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.sev.extendedfields.ExtendedTextField;
import com.sev.extendedfields.FloatTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.MaskFormatter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * Every widget is created at declaration so that jbInit only configures and places it; the inputs
 * live inside GroupBox panels on jPanel4, which is the structure VymazaniOstatniNabidky walks when
 * it clears the form.
 */
public class MainFrame extends JFrame {
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenu jMenuHelp = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JToolBar jToolBar = new JToolBar();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  /**
   * getResource returns null when the image is not beside this class, and the ImageIcon URL
   * constructor then throws; field initialisers run before the constructor body, so its try block
   * does not catch that.
   */
  ImageIcon image1 = new ImageIcon(MainFrame.class.getResource("new.png"));
  ImageIcon image2 = new ImageIcon(MainFrame.class.getResource("openFile.png"));
  ImageIcon image3 = new ImageIcon(MainFrame.class.getResource("done.png"));
  JLabel statusBar = new JLabel();
  JMenuItem jMenuFileHeslo = new JMenuItem();
  JMenuItem jMenuFileSettings = new JMenuItem();
  JScrollPane jScrollPane2 = new JScrollPane();
  JPanel jPanel4 = new JPanel();
  XYLayout xYLayout34 = new XYLayout();
  JLabel jLabel120 = new JLabel();
  JLabel jLabel121 = new JLabel();
  JLabel jLabel122 = new JLabel();
  JLabel jLabel123 = new JLabel();
  JLabel jLabel124 = new JLabel();
  /**
   * jbInit gives this and the other four date fields a ##.##.#### mask with '0' as placeholder and
   * attaches DatumVerifier; KontrolaOstatniNabidky still decides validity through
   * Global.IsValidDate.
   */
  JFormattedTextField ONDatum = new JFormattedTextField();
  /**
   * Its text goes through Integer.parseInt when the form is copied into TOstatniNabidky; the check
   * only demands that it is not blank, and the form reset seeds it with "1".
   */
  ExtendedTextField ONPocetStran = new ExtendedTextField(3,1);
  XYLayout xYLayout35 = new XYLayout();
  /**
   * The selected index drives everything type-dependent: other methods map it through Ciselnik15
   * to "OZ" or "OV", while ONTyp_itemStateChanged switches on the raw indexes 1 and 3, so list
   * order and that array must stay aligned.
   */
  JComboBox ONTyp = new JComboBox();
  /**
   * ONForma and ONFormat are hidden in jbInit but still filled and reset, and their selected
   * indexes are still copied into the object.
   */
  JComboBox ONForma = new JComboBox();
  JComboBox ONFormat = new JComboBox();
  GroupBox groupBox31 = new GroupBox();
  /**
   * A label, not a text field, so the reset loop leaves its fixed text in place; that text is
   * copied into the object and into the summary.
   */
  JLabel ONVec = new JLabel();
  XYLayout xYLayout36 = new XYLayout();
  GroupBox groupBox32 = new GroupBox();
  ExtendedTextField ONZadavatelTelefon = new ExtendedTextField(14);
  ExtendedTextField ONZadavatelAdresaFakturacni = new ExtendedTextField(150);
  ExtendedTextField ONZadavatelAdresaOznameni = new ExtendedTextField(150);
  ExtendedTextField ONZadavatelNazev = new ExtendedTextField(250);
  JLabel jLabel1110 = new JLabel();
  JLabel jLabel1111 = new JLabel();
  JLabel jLabel218 = new JLabel();
  JLabel jLabel219 = new JLabel();
  JLabel jLabel274 = new JLabel();
  JLabel jLabel275 = new JLabel();
  JLabel jLabel276 = new JLabel();
  JLabel jLabel277 = new JLabel();
  JLabel jLabel278 = new JLabel();
  JLabel jLabel279 = new JLabel();
  JLabel lblONZadavatelAdresaOznameni = new JLabel();
  ExtendedTextField ONZadavatelKontakt = new ExtendedTextField(250);
  ExtendedTextField ONZadavatelSidlo = new ExtendedTextField(250);
  /**
   * The IC number is split over two fields: the first carries ICVerifier, the second has no
   * verifier and is optional; both parts are handed together to setZadavatelIC.
   */
  ExtendedTextField ONZadavatelIC1 = new ExtendedTextField(8,1);
  ExtendedTextField ONZadavatelIC2 = new ExtendedTextField(2,1);
  ExtendedTextField ONZadavatelKodBanky = new ExtendedTextField(4);
  ExtendedTextField ONZadavatelDIC = new ExtendedTextField(14);
  XYLayout xYLayout37 = new XYLayout();
  ExtendedTextField ONZadavatelAdresaZasilaci = new ExtendedTextField(150);
  ExtendedTextField ONZadavatelUcet = new ExtendedTextField(150);
  GroupBox groupBox33 = new GroupBox();
  /**
   * Panel holding the evidence number and offer name; the evidence number is the key that
   * UlozitData and the load action use for rows in NABIDKY.
   */
  GroupBox ONOznaceniNabidky = new GroupBox();
  XYLayout ONOznaceniNabidkyLayout = new XYLayout();
  JLabel jLabel410 = new JLabel();
  ExtendedTextField ONEvidencniCislo = new ExtendedTextField(50);
  JLabel jLabel413 = new JLabel();
  ExtendedTextField ONNazev = new ExtendedTextField(250);
  /**
   * Shares ICVerifier with the IC fields; required only when the selected type is not "OZ", and
   * its panel is shown only in those cases.
   */
  ExtendedTextField ONZnacka = new ExtendedTextField(8);
  JLabel jLabel310 = new JLabel();
  JLabel jLabel311 = new JLabel();
  XYLayout xYLayout38 = new XYLayout();
  GroupBox groupBox34 = new GroupBox();
  /**
   * Category combo; changing it refills ONDruh from Ciselnik.Texty14 through
   * ONNabidka_itemStateChanged, and its index also selects the Texty14Offset added to the druh
   * index.
   */
  JComboBox ONNabidka = new JComboBox();
  JComboBox ONDruh = new JComboBox();
  JLabel jLabel411 = new JLabel();
  JLabel jLabel412 = new JLabel();
  XYLayout xYLayout39 = new XYLayout();
  GroupBox groupBox35 = new GroupBox();
  ExtendedTextField ONPoradatelKodBanky = new ExtendedTextField(4);
  ExtendedTextField ONPoradatelAdresaZasilaci = new ExtendedTextField(150);
  ExtendedTextField ONPoradatelTelefon = new ExtendedTextField(14);
  JLabel jLabel280 = new JLabel();
  JLabel jLabel281 = new JLabel();
  JLabel jLabel312 = new JLabel();
  JLabel jLabel313 = new JLabel();
  JLabel jLabel314 = new JLabel();
  JLabel jLabel315 = new JLabel();
  JLabel jLabel316 = new JLabel();
  JLabel jLabel317 = new JLabel();
  ExtendedTextField ONPoradatelAdresaFakturacni = new ExtendedTextField(150);
  ExtendedTextField ONPoradatelAdresaOznameni = new ExtendedTextField(150);
  JLabel jLabel318 = new JLabel();
  JLabel jLabel319 = new JLabel();
  JLabel lblONPoradatelAdresaOznameni = new JLabel();
  ExtendedTextField ONPoradatelUcet = new ExtendedTextField(150);
  ExtendedTextField ONPoradatelNazev = new ExtendedTextField(250);
  ExtendedTextField ONPoradatelIC1 = new ExtendedTextField(8,1);
  ExtendedTextField ONPoradatelIC2 = new ExtendedTextField(2,1);
  ExtendedTextField ONPoradatelKontakt = new ExtendedTextField(250);
  XYLayout xYLayout40 = new XYLayout();
  ExtendedTextField ONPoradatelSidlo = new ExtendedTextField(250);
  ExtendedTextField ONPoradatelDIC = new ExtendedTextField(14);
  GroupBox groupBox36 = new GroupBox();
  /**
   * Index into Ciselnik12; UlozitData stores the code found there and the load action searches
   * that array to turn a stored code back into an index.
   */
  JComboBox ONPredmet = new JComboBox();
  XYLayout xYLayout41 = new XYLayout();
  GroupBox groupBox37 = new GroupBox();
  XYLayout xYLayout42 = new XYLayout();
  JLabel jLabel414 = new JLabel();
  JLabel jLabel415 = new JLabel();
  /**
   * Unlike the other combos, the region is stored in the object by its item text, not by index.
   */
  JComboBox ONRegion = new JComboBox();
  ExtendedTextField ONObec = new ExtendedTextField(50);
  GroupBox groupBox38 = new GroupBox();
  XYLayout xYLayout43 = new XYLayout();
  JFormattedTextField ONLhutaOd = new JFormattedTextField();
  JFormattedTextField ONPlneniDo = new JFormattedTextField();
  JLabel jLabel416 = new JLabel();
  JLabel jLabel417 = new JLabel();
  JFormattedTextField ONLhutaDo = new JFormattedTextField();
  JLabel jLabel510 = new JLabel();
  JLabel jLabel511 = new JLabel();
  JLabel jLabel512 = new JLabel();
  JLabel jLabel513 = new JLabel();
  JFormattedTextField ONPlneniOd = new JFormattedTextField();
  GroupBox groupBox39 = new GroupBox();
  GroupBox groupBox40 = new GroupBox();
  XYLayout xYLayout44 = new XYLayout();
  JLabel jLabel514 = new JLabel();
  /**
   * The amount fields are read with getCompressedText for the object but with getText for the
   * summary, so the summary shows the text as the field displays it.
   */
  FloatTextField ONCenaHodnota = new FloatTextField(12);
  JLabel jLabel515 = new JLabel();
  FloatTextField ONJistota = new FloatTextField(12);
  JLabel jLabel516 = new JLabel();
  FloatTextField ONNabidnutaCena = new FloatTextField(12);
  /**
   * Items are added in jbInit as "Kč" then "EUR"; index 0 routes the amounts to the non-EUR
   * setters and index 1 to the EUR setters.
   */
  JComboBox ONMena1 = new JComboBox();
  GroupBox groupBox41 = new GroupBox();
  XYLayout xYLayout45 = new XYLayout();
  JLabel jLabel517 = new JLabel();
  ExtendedTextField ONVlastnik = new ExtendedTextField(250);
  GroupBox groupBox42 = new GroupBox();
  XYLayout xYLayout46 = new XYLayout();
  JLabel jLabel518 = new JLabel();
  JLabel jLabel519 = new JLabel();
  ExtendedTextField ONKatastralniUzemi = new ExtendedTextField(50);
  ExtendedTextField ONKatastralniUrad = new ExtendedTextField(50);
  GroupBox groupBox43 = new GroupBox();
  XYLayout xYLayout47 = new XYLayout();
  JLabel jLabel520 = new JLabel();
  ExtendedTextField ONKriterium01 = new ExtendedTextField(150);
  JLabel jLabel521 = new JLabel();
  ExtendedTextField ONKriterium02 = new ExtendedTextField(150);
  JLabel jLabel522 = new JLabel();
  ExtendedTextField ONKriterium03 = new ExtendedTextField(150);
  JLabel jLabel523 = new JLabel();
  ExtendedTextField ONKriterium04 = new ExtendedTextField(150);
  JLabel jLabel524 = new JLabel();
  ExtendedTextField ONKriterium05 = new ExtendedTextField(150);
  /**
   * Makes the two TuzemskeOsoby radio buttons exclusive; only ONTuzemskeOsobyA.isSelected is read,
   * so N is simply "A not selected".
   */
  ButtonGroup ONButtonGroup = new ButtonGroup();
  GroupBox groupBox44 = new GroupBox();
  XYLayout xYLayout48 = new XYLayout();
  JRadioButton ONTuzemskeOsobyA = new JRadioButton();
  JRadioButton ONTuzemskeOsobyN = new JRadioButton();
  GroupBox groupBox45 = new GroupBox();
  XYLayout xYLayout49 = new XYLayout();
  JLabel jLabel525 = new JLabel();
  ExtendedTextField ONVitez = new ExtendedTextField(250);
  JLabel jLabel526 = new JLabel();
  FloatTextField ONSkutecnaCena = new FloatTextField(12);
  /**
   * Same item order as ONMena1, but governs only the offered price in the "OV" result panel.
   */
  JComboBox ONMena2 = new JComboBox();
  /**
   * One verifier instance is shared by both first IC fields and ONZnacka; InputVerifier is
   * consulted only when focus tries to leave a field.
   */
  LengthVerifier ICVerifier = new LengthVerifier(8, 12, LengthVerifier.DIGIT_SELECT, true);
  /**
   * Attached to both bank code fields.
   */
  LengthVerifier KodBankyVerifier = new LengthVerifier(4, 4, LengthVerifier.DIGIT_SELECT, true);
  /**
   * Shared by all five date fields.
   */
  DateVerifier DatumVerifier = new DateVerifier();
  /**
   * Background for fields the check does not demand unconditionally;
   * NastavitBarvuNepovinnychPolozek applies it once at startup.
   */
  Color BarvaNepovinnych = new Color(192,192,192);
  /**
   * Plain text summary built by OstatniNabidkyDoRTF in the done action; UkazObjednavku,
   * UlozitObjednavku and VytisknoutObjednavku all read this same value afterwards.
   */
  String ObjednavkaString;
  /**
   * Starts as a fresh Nastaveni and is replaced by NacistKlienta when JCADR.cfg can be read; it
   * supplies the zadavatel defaults, the output directory, the central address and the program
   * path.
   */
  Nastaveni nastaveni = new Nastaveni();
  JMenu jMenuObjednavka = new JMenu();
  JMenuItem jMenuObjednavkaNew = new JMenuItem();
  JMenuItem jMenuObjednavkaDone = new JMenuItem();
  JMenuItem jMenuObjednavkaLoad = new JMenuItem();

  //Construct the frame
  public MainFrame() {
    // jbInit may end the process with System.exit on password or file problems; any other
    // exception is printed here and the frame is returned as far as it got.
    try  {
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  // Nacist klienta
  private void NacistKlienta () {
    try {
      // A relative name, so the file is looked up in the process working directory.
      File F = new File("JCADR.cfg");
      // Pokud konfigurak neexistuje, tak jen ukoncit...
      if (!F.exists()) return;

      // Everything past the existence check is in one try, so an unreadable, corrupt or
      // incompatible file shows the error message and leaves the current nastaveni untouched.
      FileInputStream file = new FileInputStream(F);
      try {
        ObjectInputStream input = new ObjectInputStream(file);
        // nastaveni is replaced only after readObject and the cast both succeed; a failure in
        // either keeps the previous instance.
        nastaveni = (Nastaveni)input.readObject();
        input.close();
      }
      finally {
        // Closes the file even when the ObjectInputStream constructor throws on a bad stream
        // header, in which case input is never created.
        file.close();
      }
    }
    catch(Exception ex) {
      Global.ShowError("Při načítání nastavení klienta došlo k chybě");
    }
  }
  
  // Ulozit klienta
  private void UlozitKlienta() {
    try {
        // Opening with FileOutputStream truncates JCADR.cfg, so the whole nastaveni object is
        // rewritten on each save; it is called only after the settings dialog is confirmed.
        FileOutputStream file = new FileOutputStream("JCADR.cfg");
        try {
          ObjectOutputStream out = new ObjectOutputStream(file);
          out.writeObject(nastaveni);
          // Flushes the object stream's buffer before close; the finally then guarantees the file
          // is closed if the ObjectOutputStream constructor or writeObject throws.
          out.flush();
          out.close();
        }
        finally {
          file.close();
        }
    }
    catch(Exception ex) {
      Global.ShowError("Při ukládání nastavení klienta došlo k chybě");
    }
  }
  
// Nakopirovat data do objektu
private void OstatniNabidkyDoObjektu (TOstatniNabidky Objekt) {
  // Copies every form value into the given object; values that do not apply to the selected type
  // are set to null, -1 or "" rather than left as they were, so the object never keeps stale data
  // from a previous call.
  Objekt.setDatum(Global.GetDate(ONDatum.getText()));
  Objekt.setZnacka(ONZnacka.getText());
  Objekt.setEvCislo(ONEvidencniCislo.getText());
  Objekt.setNabidka(ONNabidka.getSelectedIndex());
  // Druh is stored as a global number: the index within the current category's list plus that
  // category's offset, so druh index 1 under category index 2 is stored as 1 + Texty14Offset[2].
  Objekt.setDruh(ONDruh.getSelectedIndex() + Ciselnik.Texty14Offset[ONNabidka.getSelectedIndex()]);
  Objekt.setNazev(ONNazev.getText());
  Objekt.setTyp(ONTyp.getSelectedIndex());
  Objekt.setVec(ONVec.getText());

  Objekt.setZadavatelNazev(ONZadavatelNazev.getText());
  Objekt.setZadavatelIC(ONZadavatelIC1.getText(),ONZadavatelIC2.getText());
  Objekt.setZadavatelDIC(ONZadavatelDIC.getText());
  Objekt.setZadavatelSidlo(ONZadavatelSidlo.getText());
  Objekt.setZadavatelOrganizator(ONZadavatelKontakt.getText());
  Objekt.setZadavatelTelefon(ONZadavatelTelefon.getText());
  Objekt.setZadavatelFakturaVystavit(ONZadavatelAdresaFakturacni.getText());
  Objekt.setZadavatelFakturaZaslat(ONZadavatelAdresaZasilaci.getText());
  Objekt.setZadavatelBanka(ONZadavatelUcet.getText());
  Objekt.setZadavatelKodBanky(ONZadavatelKodBanky.getText());

  Objekt.setPoradatelNazev(ONPoradatelNazev.getText());
  Objekt.setPoradatelIC(ONPoradatelIC1.getText(),ONPoradatelIC2.getText());
  Objekt.setPoradatelDIC(ONPoradatelDIC.getText());
  Objekt.setPoradatelSidlo(ONPoradatelSidlo.getText());
  Objekt.setPoradatelOrganizator(ONPoradatelKontakt.getText());
  Objekt.setPoradatelTelefon(ONPoradatelTelefon.getText());
  Objekt.setPoradatelFakturaVystavit(ONPoradatelAdresaFakturacni.getText());
  Objekt.setPoradatelFakturaZaslat(ONPoradatelAdresaZasilaci.getText());
  Objekt.setPoradatelBanka(ONPoradatelUcet.getText());
  Objekt.setPoradatelKodBanky(ONPoradatelKodBanky.getText());

  Objekt.setForma(ONForma.getSelectedIndex());
  // parseInt accepts only an integer string; the value came from ONPocetStran, which the reset
  // fills with "1" and the check requires to be non-blank.
  Objekt.setPocetStran(Integer.parseInt(ONPocetStran.getText()));
  Objekt.setFormat(ONFormat.getSelectedIndex());
  Objekt.setIDPredmetu(ONPredmet.getSelectedIndex());
  Objekt.setRegion((String)ONRegion.getSelectedItem());
  Objekt.setObec(ONObec.getText());
  // Only the "OZ" type carries dates, amounts, owner, cadastre and criteria; any other type takes
  // the else branch, which blanks them.
  if (Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OZ")) {
    Objekt.setPlneniOd(Global.GetDate(ONPlneniOd.getText()));
    Objekt.setPlneniDo(Global.GetDate(ONPlneniDo.getText()));
    Objekt.setSoutezniLhutaOd(Global.GetDate(ONLhutaOd.getText()));
    Objekt.setSoutezniLhutaDo(Global.GetDate(ONLhutaDo.getText()));
    // The currency picks which half of each amount pair is filled; the other half becomes -1,
    // which also marks an amount that is blank or not a valid number. For Jistota "1500" with "Kč"
    // the result is Jistota 1500 and JistotaEUR -1; with "EUR" it is the reverse.
    if (ONMena1.getSelectedIndex() == 0) {
      if (!Global.IsValidDouble(ONJistota.getCompressedText())) Objekt.setJistota(-1); else Objekt.setJistota(Global.Getdouble(ONJistota.getCompressedText()));
      if (!Global.IsValidDouble(ONCenaHodnota.getCompressedText())) Objekt.setCena(-1); else Objekt.setCena(Global.Getdouble(ONCenaHodnota.getCompressedText()));
      if (!Global.IsValidDouble(ONSkutecnaCena.getCompressedText())) Objekt.setSkutecnaCena(-1); else Objekt.setSkutecnaCena(Global.Getdouble(ONSkutecnaCena.getCompressedText()));
      Objekt.setSkutecnaCenaEUR(-1);
      Objekt.setJistotaEUR(-1);
      Objekt.setCenaEUR(-1);
    }
    else {
      // Mirror of the branch above for EUR.
      if (!Global.IsValidDouble(ONJistota.getCompressedText())) Objekt.setJistotaEUR(-1); else Objekt.setJistotaEUR(Global.Getdouble(ONJistota.getCompressedText()));
      if (!Global.IsValidDouble(ONCenaHodnota.getCompressedText())) Objekt.setCenaEUR(-1); else Objekt.setCenaEUR(Global.Getdouble(ONCenaHodnota.getCompressedText()));
      if (!Global.IsValidDouble(ONSkutecnaCena.getCompressedText())) Objekt.setSkutecnaCenaEUR(-1); else Objekt.setSkutecnaCenaEUR(Global.Getdouble(ONSkutecnaCena.getCompressedText()));
      Objekt.setSkutecnaCena(-1);
      Objekt.setJistota(-1);
      Objekt.setCena(-1);
    }
    // Text properties that exist only for "OZ"; the else branch sets them to "".
    Objekt.setVlastnikNazev(ONVlastnik.getText());
    Objekt.setKatastralniUrad(ONKatastralniUrad.getText());
    Objekt.setKatastralniUzemi(ONKatastralniUzemi.getText());
    Objekt.setKriteria01(ONKriterium01.getText());
    Objekt.setKriteria02(ONKriterium02.getText());
    Objekt.setKriteria03(ONKriterium03.getText());
    Objekt.setKriteria04(ONKriterium04.getText());
    Objekt.setKriteria05(ONKriterium05.getText());
  }
  else {
      // Non-"OZ" types clear all OZ properties and also NabidnutaCena, NabidnutaCenaEUR,
      // SkutecnaCena and SkutecnaCenaEUR; the "OV" block below runs afterwards and refills
      // NabidnutaCena, so its order after this block matters.
      Objekt.setPlneniOd(null);
      Objekt.setPlneniDo(null);
      Objekt.setSoutezniLhutaOd(null);
      Objekt.setSoutezniLhutaDo(null);
      Objekt.setJistota(-1);
      Objekt.setJistotaEUR(-1);
      Objekt.setCena(-1);
      Objekt.setCenaEUR(-1);
      Objekt.setVlastnikNazev("");
      Objekt.setKatastralniUrad("");
      Objekt.setKatastralniUzemi("");
      Objekt.setKriteria01("");
      Objekt.setKriteria02("");
      Objekt.setKriteria03("");
      Objekt.setKriteria04("");
      Objekt.setKriteria05("");
      Objekt.setNabidnutaCena(-1);
      Objekt.setNabidnutaCenaEUR(-1);
      Objekt.setSkutecnaCena(-1);
      Objekt.setSkutecnaCenaEUR(-1);
    }

  // Stored as 0 when "Ano" is selected and 1 otherwise, whatever the type.
  Objekt.setOmezeniTO(ONTuzemskeOsobyA.isSelected() ? 0 : 1);
  // "OV" is never "OZ", so at this point the else branch above has already set the offered price
  // pair to -1; this block overwrites one side when a valid amount was typed.
  if (Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OV")) {
     Objekt.setVitez(ONVitez.getText());
     // ONMena2 index 0 is "Kč", so the plain setter is used; index 1 fills the EUR setter and
     // resets the plain one to -1.
     if (ONMena2.getSelectedIndex() == 0) {
       if (!Global.IsValidDouble(ONNabidnutaCena.getCompressedText())) Objekt.setNabidnutaCena(-1); else Objekt.setNabidnutaCena(Global.Getdouble(ONNabidnutaCena.getCompressedText()));
       Objekt.setNabidnutaCenaEUR(-1);
     }
     else {
      if (!Global.IsValidDouble(ONNabidnutaCena.getCompressedText())) Objekt.setNabidnutaCenaEUR(-1); else Objekt.setNabidnutaCenaEUR(Global.Getdouble(ONNabidnutaCena.getCompressedText()));
      Objekt.setNabidnutaCena(-1);
     }
  }
  else {
    // Any type other than "OV" clears the winner and the offered price pair.
    Objekt.setVitez("");
    Objekt.setNabidnutaCena(-1);
    Objekt.setNabidnutaCenaEUR(-1);
  }
}

// Vyplnit barvu neovinnych polozek
private void NastavitBarvuNepovinnychPolozek (){
    // Changes background only; it does not change what KontrolaOstatniNabidky demands. The
    // poradatel fields are grey because the whole group is needed only when ONPoradatelNazev is
    // filled, and the start dates because only PlneniDo and LhutaDo are checked.
    ONZadavatelTelefon.setBackground(BarvaNepovinnych);
    ONZadavatelIC2.setBackground(BarvaNepovinnych);
    ONZadavatelDIC.setBackground(BarvaNepovinnych);
    ONPoradatelKodBanky.setBackground(BarvaNepovinnych);
    ONPoradatelAdresaZasilaci.setBackground(BarvaNepovinnych);
    ONPoradatelTelefon.setBackground(BarvaNepovinnych);
    ONPoradatelAdresaFakturacni.setBackground(BarvaNepovinnych);
    ONPoradatelAdresaOznameni.setBackground(BarvaNepovinnych);
    ONPoradatelUcet.setBackground(BarvaNepovinnych);
    ONPoradatelNazev.setBackground(BarvaNepovinnych);
    ONPoradatelIC1.setBackground(BarvaNepovinnych);
    ONPoradatelIC2.setBackground(BarvaNepovinnych);
    ONPoradatelKontakt.setBackground(BarvaNepovinnych);
    ONPoradatelSidlo.setBackground(BarvaNepovinnych);
    ONPoradatelDIC.setBackground(BarvaNepovinnych);
    ONPlneniOd.setBackground(BarvaNepovinnych);
    ONLhutaOd.setBackground(BarvaNepovinnych);
    ONCenaHodnota.setBackground(BarvaNepovinnych);
    ONJistota.setBackground(BarvaNepovinnych);
    ONNabidnutaCena.setBackground(BarvaNepovinnych);
    ONVlastnik.setBackground(BarvaNepovinnych);
    ONKatastralniUzemi.setBackground(BarvaNepovinnych);
    ONKatastralniUrad.setBackground(BarvaNepovinnych);
    ONKriterium01.setBackground(BarvaNepovinnych);
    ONKriterium02.setBackground(BarvaNepovinnych);
    ONKriterium03.setBackground(BarvaNepovinnych);
    ONKriterium04.setBackground(BarvaNepovinnych);
    ONKriterium05.setBackground(BarvaNepovinnych);
    ONSkutecnaCena.setBackground(BarvaNepovinnych);
  }

// Kontrola zadanych udaju
private boolean KontrolaOstatniNabidky () {
  // Checks mandatory fields in a fixed order and stops at the first one that is empty, so the user
  // sees one message per attempt; a trimmed value of "" counts as empty.
  String strChybi = "Není vyplněna položka ";
  String ErrorMessage = null;
  // The date is checked for validity, not just emptiness, because OstatniNabidkyDoRTF and
  // OstatniNabidkyDoObjektu parse it with Global.GetDate.
  if (!Global.IsValidDate(ONDatum.getText())) ErrorMessage = strChybi + "datum";
  else
  if (ONPocetStran.getText().trim().equals("")) ErrorMessage = strChybi + "počet stran zasílaných dokumentů";
  else
  if (ONZadavatelNazev.getText().trim().equals("")) ErrorMessage = strChybi + "název zadavatele";
  else
  if (ONZadavatelIC1.getText().trim().equals("")) ErrorMessage = strChybi + "IČ zadavatele";
  else
  if (ONZadavatelSidlo.getText().trim().equals("")) ErrorMessage = strChybi + "sídlo zadavatele";
  else
  if (ONZadavatelKontakt.getText().trim().equals("")) ErrorMessage = strChybi + "kontaktní osoba zadavatele";
  else
  if (ONZadavatelAdresaFakturacni.getText().trim().equals("")) ErrorMessage = strChybi + "adresa zadavatele pro vystavení faktury";
  else
  if (ONZadavatelAdresaZasilaci.getText().trim().equals("")) ErrorMessage = strChybi + "adresa zadavatele pro zaslání faktury";
  else
  if (ONZadavatelAdresaOznameni.getText().trim().equals("")) ErrorMessage = strChybi + "adresa zadavatele pro zaslání potvrzení objednávky";
  else
  if (ONZadavatelUcet.getText().trim().equals("")) ErrorMessage = strChybi + "bankovní spojení zadavatele";
  else
  if (ONZadavatelKodBanky.getText().trim().equals("")) ErrorMessage = strChybi + "kód banky zadavatele";
  else
  if (ONEvidencniCislo.getText().trim().equals("")) ErrorMessage = strChybi + "evidenční číslo dokumentu";
  else
  if (ONNazev.getText().trim().equals("")) ErrorMessage = strChybi + "název nabídky";
  else
  if (!ONPoradatelNazev.getText().trim().equals(""))
    if (ONPoradatelIC1.getText().trim().equals("")) ErrorMessage = strChybi + "IČ pověřeného subjektu";
    else
    if (ONPoradatelSidlo.getText().trim().equals("")) ErrorMessage = strChybi + "sídlo pověčeného subjektu";
    else
    if (ONPoradatelKontakt.getText().trim().equals("")) ErrorMessage = strChybi + "kontaktní osoba pověřeného subjektu";
    else
    if (ONPoradatelAdresaFakturacni.getText().trim().equals("")) ErrorMessage = strChybi + "adresa pvěřeného subjektu pro vystavení faktury";
    else
    if (ONPoradatelAdresaZasilaci.getText().trim().equals("")) ErrorMessage = strChybi + "adresa pověřeného subjektu pro zaslání faktury";
    else
    if (ONPoradatelAdresaOznameni.getText().trim().equals("")) ErrorMessage = strChybi + "adresa pověřeného subjektu pro zaslání potvrzení objednávky";
    else
    if (ONPoradatelUcet.getText().trim().equals("")) ErrorMessage = strChybi + "bankovní spojení pověřeného subjektu";
    else
    if (ONPoradatelKodBanky.getText().trim().equals("")) ErrorMessage = strChybi + "kód banky pověřeného subjektu";
  // Further groups run only if the common chain found nothing. For "OZ", the municipality, the end
  // of the fulfilment period and the end of the competition period are required; their start dates
  // stay optional.
  if (ErrorMessage == null)
    if (Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OZ"))
      if (ONObec.getText().trim().equals("")) ErrorMessage = strChybi + "místo plnění - obec";
      else
      if (!Global.IsValidDate(ONPlneniDo.getText())) ErrorMessage = strChybi + "konec doby plnění";
      else
      if (!Global.IsValidDate(ONLhutaDo.getText())) ErrorMessage = strChybi + "konec soutěžní lhůty";
  // Every type except "OZ" needs a Znacka, which matches the panels ONTyp_itemStateChanged shows
  // for those types.
  if (ErrorMessage == null)
    if (!Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OZ"))
      if (ONZnacka.getText().trim().equals("")) ErrorMessage = strChybi + "značka";
  // "OV" also needs a winner; an "OV" form with a blank Znacka reports only "značka", and the
  // winner is checked on the next attempt.
  if (ErrorMessage == null)
    if (Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OV"))
      if (ONVitez.getText().trim().equals("")) ErrorMessage = strChybi + "vítěz";

  // Shows the single collected message and returns false, so the done action stops before building
  // the summary.
  if (ErrorMessage != null) {
    Global.ShowError(ErrorMessage);
    return false;
  }
  return true;
}

// Vymazani vsech polozek
private void VymazaniOstatniNabidky () {
  // Clears only JTextField components that sit directly inside a GroupBox on jPanel4; labels such
  // as ONVec are untouched and the amount fields are reset separately below.
  Component[] Komponenty = jPanel4.getComponents();
  for (int i = 0; i < Komponenty.length; i++) {
    if (Komponenty[i] instanceof GroupBox) {
      Component[] Polozky = ((GroupBox)Komponenty[i]).getComponents();
      for (int j = 0; j < Polozky.length; j++) {
        if (Polozky[j] instanceof JTextField) ((JTextField)Polozky[j]).setText("");
      } // for
    } // if
  } // for
  // The date is refilled from Global.CalendarToString() with no argument instead of being left
  // empty after the loop.
  ONDatum.setText(Global.CalendarToString());
  // The category is set before the druh: if the category actually changes, its listener rebuilds
  // ONDruh, and only then does index 0 refer to the new list.
  ONNabidka.setSelectedIndex(0);
  ONDruh.setSelectedIndex(0);
  // Index 3 is the case ONTyp_itemStateChanged treats as "OZ", so a new form starts with all the
  // OZ panels.
  ONTyp.setSelectedIndex(3);
  // Index 1 of ONForma is the second item added in jbInit, "Digitální".
  ONForma.setSelectedIndex(1);
  ONPocetStran.setText("1");
  ONFormat.setSelectedIndex(0);
  ONPredmet.setSelectedIndex(0);
  ONRegion.setSelectedIndex(0);
  // Selecting N through the ButtonGroup deselects A, so the form restarts with no domestic-only
  // restriction.
  ONTuzemskeOsobyN.setSelected(true);
  // Runs after the loop that emptied these fields, so every new form starts with the zadavatel
  // data held in nastaveni.
  ONZadavatelNazev.setText(nastaveni.Nazev);
  ONZadavatelIC1.setText(nastaveni.IC1);
  ONZadavatelIC2.setText(nastaveni.IC2);
  ONZadavatelDIC.setText(nastaveni.DIC);
  ONZadavatelSidlo.setText(nastaveni.Sidlo);
  ONZadavatelKontakt.setText(nastaveni.Kontakt);
  ONZadavatelTelefon.setText(nastaveni.Telefon);
  ONZadavatelAdresaFakturacni.setText(nastaveni.AdresaFakturacni);
  ONZadavatelAdresaZasilaci.setText(nastaveni.AdresaZasilaci);
  ONZadavatelAdresaOznameni.setText(nastaveni.AdresaOznameni);
  ONZadavatelUcet.setText(nastaveni.Ucet);
  ONZadavatelKodBanky.setText(nastaveni.KodBanky);
  // setSelectedIndex fires no event when the index is already 3, so the handler is called directly
  // with null to make panel visibility match the type every time.
  ONTyp_itemStateChanged(null);
  // The four FloatTextField amounts are reset through their own clear method.
  ONJistota.clear();
  ONCenaHodnota.clear();
  ONSkutecnaCena.clear();
  ONNabidnutaCena.clear();
}

// Pripravit data ve formatu RTF
private String OstatniNabidkyDoRTF () {
  // Despite the name, the result is plain text with '\n' line breaks; UlozitObjednavku and the
  // print painter add styling. The date is parsed and re-formatted, so the summary uses
  // CalendarToString's format.
  String Vys = Global.CalendarToString(Global.GetDate(ONDatum.getText().trim())) + '\n';
  String S = "";
  // For non-"OZ" types the assigned Znacka heads the block, and the evidence number follows when
  // present; the block with its blank line is emitted only when S ended up non-empty.
  if (!Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OZ")) S = "Přidělená značka: " + ONZnacka.getText().trim() + '\n';
  if (!ONEvidencniCislo.getText().trim().equals("")) S = S + "Evidenční číslo: " + ONEvidencniCislo.getText().trim();
  if (!S.equals("")) Vys = Vys + S + "\n\n";
  Vys = Vys + "Věc:\n";
  Vys = Vys + ONVec.getText() + "\n\n";
  Vys = Vys + "Kategorie: " + ONNabidka.getSelectedItem() + '\n';
  // Combo values appear by their item text, not by the codes that are stored in the database.
  Vys = Vys + "Druh: " + ONDruh.getSelectedItem() + "     Typ: " + ONTyp.getSelectedItem() + '\n';
  Vys = Vys + "Počet stran, které požadujeme uveřejnit: " + ONPocetStran.getText().trim() + '\n';
  Vys = Vys + "Název nabídky:\n";
  Vys = Vys + ONNazev.getText().trim() + '\n';
  Vys = Vys + "Předmět nabídky: " + ONPredmet.getSelectedItem() + "\n\n";

  Vys = Vys + "Zadavatel:\n";
  Vys = Vys + "Název: " + ONZadavatelNazev.getText().trim() + '\n';
  // The two IC parts are joined by one space; DIČ is appended on the same line only when it is
  // filled.
  S = "IČ: " + ONZadavatelIC1.getText().trim() + ' ' + ONZadavatelIC2.getText().trim();
  if (!ONZadavatelDIC.getText().trim().equals("")) S = S +  "  " + "DIČ: " + ONZadavatelDIC.getText().trim();
  Vys = Vys + S + '\n';
  Vys = Vys + "Sídlo: " + ONZadavatelSidlo.getText().trim() + '\n';
  Vys = Vys + "Kontaktní osoba: " + ONZadavatelKontakt.getText().trim() + '\n';
  // Telephone is optional, so its line is emitted only when filled.
  if (!ONZadavatelTelefon.getText().trim().equals("")) Vys = Vys + "Telefon: " + ONZadavatelTelefon.getText().trim() + '\n';
  Vys = Vys + "Fakturu vystavit/Adresa: " + ONZadavatelAdresaFakturacni.getText().trim() + '\n';
  Vys = Vys + "Fakturu zaslat/Adresa: " + ONZadavatelAdresaZasilaci.getText().trim() + '\n';
  Vys = Vys + "Potvrzení objednávky zaslat (adresa nebo e-mail): " + ONZadavatelAdresaOznameni.getText().trim() + '\n';
  Vys = Vys + "Bankovní spojení: " + ONZadavatelUcet.getText().trim() + "  " + "Kód banky: " + ONZadavatelKodBanky.getText().trim() + "\n\n";
  
  // The poradatel section appears only when its name is filled, the same condition under which
  // KontrolaOstatniNabidky requires the rest of that group.
  if (!ONPoradatelNazev.getText().trim().equals("")) {
    Vys = Vys + "Pověřený subjekt - pořadatel:\n";
    Vys = Vys + "Název: " + ONPoradatelNazev.getText().trim() + '\n';
    S = "IČ: " + ONPoradatelIC1.getText().trim() + ' ' + ONPoradatelIC2.getText().trim();
    if (!ONPoradatelDIC.getText().trim().equals("")) S = S +  "  " + "DIČ: " + ONPoradatelDIC.getText().trim();
    Vys = Vys + S + '\n';
    Vys = Vys + "Sídlo: " + ONPoradatelSidlo.getText().trim() + '\n';
    Vys = Vys + "Kontaktní osoba: " + ONPoradatelKontakt.getText().trim() + '\n';
    if (!ONPoradatelTelefon.getText().trim().equals("")) Vys = Vys + "Telefon: " + ONPoradatelTelefon.getText().trim() + '\n';
    Vys = Vys + "Fakturu vystavit/Adresa: " + ONPoradatelAdresaFakturacni.getText().trim() + '\n';
    Vys = Vys + "Fakturu zaslat/Adresa: " + ONPoradatelAdresaZasilaci.getText().trim() + '\n';
    Vys = Vys + "Potvrzení objednávky zaslat (adresa nebo e-mail): " + ONPoradatelAdresaOznameni.getText().trim() + '\n';
    Vys = Vys + "Bankovní spojení: " + ONPoradatelUcet.getText().trim() + "  " + "Kód banky: " + ONPoradatelKodBanky.getText().trim() + "\n";
  }

  Vys = Vys + '\n';
  // The OZ section appears only for that type; the check has already required PlneniDo and LhutaDo
  // to be valid dates, so only the "od" parts need a validity test here.
  if (Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OZ")) {
    Vys = Vys + "Místo plnění:\n";
    Vys = Vys + "Region: " + ONRegion.getSelectedItem() + "  " + "Obec: " + ONObec.getText().trim() + "\n\n";
    S = "Doba plnění";
    // With only an end date the line reads "Doba plnění do <date>"; with both it reads "Doba
    // plnění od <date> do <date>".
    if (Global.IsValidDate(ONPlneniOd.getText().trim())) S = S + " od " + Global.CalendarToString(Global.GetDate(ONPlneniOd.getText().trim()));
    S = S +  " do " + Global.CalendarToString(Global.GetDate(ONPlneniDo.getText().trim()));
    Vys = Vys + S + '\n';
    S = "Soutěžní lhůta";
    if (Global.IsValidDate(ONLhutaOd.getText().trim())) S = S + " od " + Global.CalendarToString(Global.GetDate(ONLhutaOd.getText().trim()));
    S = S +  " do " + Global.CalendarToString(Global.GetDate(ONLhutaDo.getText().trim()));
    Vys = Vys + S + "\n\n";
    // Amounts are printed as displayed by the field, followed by the ONMena1 item text, and only
    // when non-blank.
    if (!ONJistota.getText().trim().equals("")) Vys = Vys + "Výše jistoty: " + ONJistota.getText().trim() + ' ' + ONMena1.getSelectedItem() + '\n';
    if (!ONCenaHodnota.getText().trim().equals("")) Vys = Vys + "Cena, nebo hodnota, která se váže k předmětu nabídky: " + ONCenaHodnota.getText().trim() + ' ' + ONMena1.getSelectedItem() + "\n\n";
    if (!ONVlastnik.getText().trim().equals("")) Vys = Vys + "Vlastník: " + ONVlastnik.getText().trim() + '\n';
    Vys = Vys + '\n';
    if (!ONKatastralniUzemi.getText().trim().equals("")) Vys = Vys + "Katastrální území: " + ONKatastralniUzemi.getText().trim() + '\n';
    if (!ONKatastralniUrad.getText().trim().equals("")) Vys = Vys + "Katastrální úřad: " + ONKatastralniUrad.getText().trim() + '\n';
    // The heading and the whole list depend on criterion 01 alone: if 01 is blank, criteria 02 to
    // 05 are left out even when filled; otherwise each filled one is printed with its own fixed
    // number.
    if (!ONKriterium01.getText().trim().equals("")) {
      Vys = Vys + "Kriteria hodnocení:\n";
      if (!ONKriterium01.getText().trim().equals("")) Vys = Vys + "1. " + ONKriterium01.getText().trim() + '\n';
      if (!ONKriterium02.getText().trim().equals("")) Vys = Vys + "2. " + ONKriterium02.getText().trim() + '\n';
      if (!ONKriterium03.getText().trim().equals("")) Vys = Vys + "3. " + ONKriterium03.getText().trim() + '\n';
      if (!ONKriterium04.getText().trim().equals("")) Vys = Vys + "4. " + ONKriterium04.getText().trim() + '\n';
      if (!ONKriterium05.getText().trim().equals("")) Vys = Vys + "5. " + ONKriterium05.getText().trim() + '\n';
      Vys = Vys + '\n';
    }
    // Printed for "OZ" only, although OstatniNabidkyDoObjektu stores the restriction for every
    // type.
    if (ONTuzemskeOsobyA.isSelected()) S = "Ano"; else S = "Ne";
    Vys = Vys + "Omezení na tuzemské osoby: " + S + "\n\n";
  }

  // The "OV" result section gives the winner and, when filled, the offered price with the ONMena2
  // item text.
  if (Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()].equals("OV")) {
    Vys = Vys + "Vítěz: " + ONVitez.getText().trim() + '\n';
    if (!ONNabidnutaCena.getText().trim().equals("")) Vys = Vys + "Nabídnutá cena: " + ONNabidnutaCena.getText().trim() + ' ' + ONMena2.getSelectedItem() + '\n';
  }

  return Vys;
}

// Ukazat objednavku
private boolean UkazObjednavku (){
  // Shows ObjednavkaString in dlgObjednavka and returns its verdict; any exception while building
  // or running the dialog is treated as a refusal, so the done action ends quietly.
  try {
    dlgObjednavka dlg = new dlgObjednavka(this);
    return dlg.Execute(ObjednavkaString);
  }
  catch (Exception e) {
    return false;
  }
}

// Ulozit objednavku
private void UlozitObjednavku() {
  // An empty output directory is replaced by TEMP under the working directory and written back
  // into nastaveni, so later calls reuse it; it reaches JCADR.cfg only if the settings are saved
  // afterwards.
  if (nastaveni.Adresar.trim().equals("")) nastaveni.Adresar = Global.UnionPathName(System.getProperty("user.dir"),"TEMP");
  File F = new File(nastaveni.Adresar.trim());
  // mkdirs also creates missing parents; exists is checked again afterwards because that is how a
  // failed creation shows up here.
  if (!F.exists()) F.mkdirs();
  if (!F.exists()) {
    Global.ShowError("Nelze vytvořit adresář pro uložení objednávky");
    return;
  }
  else {
    try {
      // The document has three blocks: the central address right aligned, a bold italic centred
      // heading, then the summary left aligned; one attribute set is changed between inserts, so
      // each insert takes the values set just before it, and the 600 left indent applies to all
      // three.
      RTFEditorKit RtfEditor = new RTFEditorKit();
      Document doc = RtfEditor.createDefaultDocument();
      SimpleAttributeSet attr = new SimpleAttributeSet();
      StyleConstants.setFontFamily(attr, "Times New Roman");
      StyleConstants.setFontSize(attr,11);
      StyleConstants.setLeftIndent(attr,600);
      StyleConstants.setAlignment(attr,StyleConstants.ALIGN_RIGHT);
      doc.insertString(0,nastaveni.CentralniAdresa.trim(),attr);
      StyleConstants.setAlignment(attr,StyleConstants.ALIGN_CENTER);
      StyleConstants.setBold(attr,true);
      StyleConstants.setItalic(attr,true);
      // getEndPosition lies one past the document's implicit final newline, so offset minus one
      // appends each block just before it.
      doc.insertString(doc.getEndPosition().getOffset() - 1,"\n\nPřehled odesílaných údajů\n\n",attr);
      StyleConstants.setItalic(attr,false);
      StyleConstants.setBold(attr,false);
      StyleConstants.setAlignment(attr,StyleConstants.ALIGN_LEFT);
      doc.insertString(doc.getEndPosition().getOffset() - 1,ObjednavkaString,attr);
      // The fixed name Global.JmenoObjednavky is reused, so each finished form overwrites the
      // previous file in that directory.
      FileOutputStream FOS = new FileOutputStream(Global.UnionPathName(nastaveni.Adresar,Global.JmenoObjednavky));
      try {
        // Writes the whole document, offset 0 through its length; the finally closes the file even
        // if writing throws.
        RtfEditor.write(FOS,doc,0,doc.getLength());
      }
      finally {
        FOS.close();
      }
    }
    catch (IOException e) {
      Global.ShowError("Při ukládání do souboru nastala chyba");
    }
    catch (BadLocationException ble) {
      Global.ShowError("Při vytváření RTF přehledu odesílaných údajů nastala chyba:\n" + ble);
    }
  }
}

// Vytisknout objednavku
private void VytisknoutObjednavku() {
  // "Ne" is the default button; showOptionDialog returns the index of the chosen option, so "Ano"
  // at index 0 equals YES_OPTION, and closing the dialog returns -1, which also skips printing.
  Object[] options = {"Ano", "Ne"};
  if (JOptionPane.showOptionDialog (this, "Přejete si vytisknout přehled dat odesílaných k uveřejnění?", "Tisk odesílaných údajů",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[1]) == JOptionPane.YES_OPTION) {
    PrinterJob job = PrinterJob.getPrinterJob();
    // The painter gets the same central address and summary text that were written to the RTF
    // file.
    job.setPrintable(new PrintObjednavkaPainter(nastaveni.CentralniAdresa.trim(),ObjednavkaString),job.defaultPage());
    job.setCopies(1);
    // printDialog returns false when the user cancels, in which case nothing is printed; errors
    // while printing are ignored.
    if(job.printDialog()) {
      try {
        job.print();
      } catch(Exception err){}
    }
  }
}

// Zápis do databáze
private void UlozitData(){
  // Inserts or updates one NABIDKY row keyed by the trimmed evidence number, creating the table
  // the first time, then trims the table and refreshes the backup script.
  boolean nalezeno = false;
  try {
    // Scroll-insensitive so the count query later can call first() on its result.
    Statement stmt = Global.getHSQLConn().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    ResultSet rs;
    // Zjistim jestli db obsahuje tabulku nabidky
    try {
      DatabaseMetaData MetaData = Global.getHSQLConn().getMetaData();
      // Lists every table and scans for NABIDKY; the comparison is upper case because the unquoted
      // name in CREATE TABLE is stored upper case.
      rs = MetaData.getTables(null, null, null, null);
    } catch (SQLException eSQL) {
      Global.ShowError("Nepodařilo se získat metadata databáze.");
      eSQL.printStackTrace();
      return;
    }      
    while (rs.next()) {
      if (rs.getString("TABLE_NAME").equals("NABIDKY")) nalezeno = true;
    }
    rs.close();
    if (!nalezeno) {
      // Vytvorim tabulku
      Statement st = Global.getHSQLConn().createStatement();
      // The table holds only the marking fields and the poradatel group; zadavatel data, amounts
      // and OZ details are not stored. The IDENTITY id grows with each insert, which the trimming
      // step below relies on.
      st.executeQuery("CREATE TABLE NABIDKY (id INTEGER IDENTITY, datum VARCHAR(10), znacka VARCHAR(8), ECD VARCHAR(50), nabidka VARCHAR(5), druh VARCHAR(3), typ VARCHAR(2), nazev VARCHAR(250), predmet VARCHAR(6), poradatelnazev VARCHAR(250), poradatelic1 VARCHAR(8), poradatelic2 VARCHAR(2), poradateldic VARCHAR(14), poradatelsidlo VARCHAR(250), poradatelkontakt VARCHAR(250), poradateltelefon VARCHAR(14), poradateladresafakturacni VARCHAR(150), poradateladresazasilaci VARCHAR(150), poradateladresaoznameni VARCHAR(150), poradatelucet VARCHAR(150), poradatelkodbanky VARCHAR(10))");
      st.close();
    }
    // Nactu tabulku
    PreparedStatement dotaz = Global.getHSQLConn().prepareStatement("SELECT * FROM nabidky where ECD = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    dotaz.setString(1, ONEvidencniCislo.getText().trim());
    ResultSet Tabulka = dotaz.executeQuery();
    // Vyzkousim jestli existuje radek se zadanym cislem, jestli jo tak updatovat jestli ne tak insert nove hodnoty
    Statement st = Global.getHSQLConn().createStatement();
    // On an empty result first() leaves no current row and getRow returns 0, which selects the
    // insert path.
    Tabulka.first();
    if (Tabulka.getRow() == 0) {
      // Vlozim novy radek
      String[] Hodnoty = {ONDatum.getText(), ONZnacka.getText(), ONEvidencniCislo.getText().trim(), Ciselnik.Ciselnik13[ONNabidka.getSelectedIndex()], Ciselnik.Ciselnik14[ONDruh.getSelectedIndex()], Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()], ONNazev.getText().trim(), Ciselnik.Ciselnik12[ONPredmet.getSelectedIndex()], ONPoradatelUcet.getText().trim(), ONPoradatelTelefon.getText().trim(), ONPoradatelAdresaFakturacni.getText().trim(), ONPoradatelAdresaOznameni.getText().trim(), ONPoradatelNazev.getText().trim(), ONPoradatelKontakt.getText().trim(), ONPoradatelSidlo.getText().trim(), ONPoradatelIC1.getText().trim(), ONPoradatelIC2.getText().trim(), ONPoradatelKodBanky.getText().trim(), ONPoradatelDIC.getText().trim(), ONPoradatelAdresaZasilaci.getText().trim()};
      PreparedStatement vlozit = Global.getHSQLConn().prepareStatement("INSERT INTO nabidky (datum, znacka, ECD, nabidka, druh, typ, nazev, predmet, poradatelucet, poradateltelefon, poradateladresafakturacni, poradateladresaoznameni, poradatelnazev, poradatelkontakt, poradatelsidlo, poradatelic1, poradatelic2, poradatelkodbanky, poradateldic, poradateladresazasilaci)values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
      // JDBC parameters are numbered from 1, hence k + 1.
      for (int k = 0; k < Hodnoty.length; k++) vlozit.setString(k + 1, Hodnoty[k]);
      vlozit.executeUpdate();
      vlozit.close();
    } else {
      // Aktualizuji existujici radek
      String[] Hodnoty = {ONDatum.getText(), ONZnacka.getText(), Ciselnik.Ciselnik13[ONNabidka.getSelectedIndex()], Ciselnik.Ciselnik14[ONDruh.getSelectedIndex()], Ciselnik.Ciselnik15[ONTyp.getSelectedIndex()], ONNazev.getText().trim(), Ciselnik.Ciselnik12[ONPredmet.getSelectedIndex()], ONPoradatelUcet.getText().trim(), ONPoradatelTelefon.getText().trim(), ONPoradatelAdresaFakturacni.getText().trim(), ONPoradatelAdresaOznameni.getText().trim(), ONPoradatelNazev.getText().trim(), ONPoradatelKontakt.getText().trim(), ONPoradatelSidlo.getText().trim(), ONPoradatelIC1.getText().trim(), ONPoradatelIC2.getText().trim(), ONPoradatelKodBanky.getText().trim(), ONPoradatelDIC.getText().trim(), ONPoradatelAdresaZasilaci.getText().trim(), ONEvidencniCislo.getText().trim()};
      PreparedStatement zmenit = Global.getHSQLConn().prepareStatement("UPDATE nabidky set datum=?, znacka=?, nabidka=?, druh=?, typ=?, nazev=?, predmet=?, poradatelucet=?, poradateltelefon=?, poradateladresafakturacni=?, " +
                                                            "poradateladresaoznameni=?, poradatelnazev=?, poradatelkontakt=?, poradatelsidlo=?, poradatelic1=?, poradatelic2=?, poradatelkodbanky=?, poradateldic=?, poradateladresazasilaci=? where ECD=?");
      for (int k = 0; k < Hodnoty.length; k++) zmenit.setString(k + 1, Hodnoty[k]);
      zmenit.executeUpdate();
      zmenit.close();
    }
    // Smazat nejstarsi radek kdyz je tabulka vetsi jak 100 radku
    Tabulka = stmt.executeQuery("select count(ID) as pocet, min(ID) as minimum from nabidky");
    Tabulka.first();
    if (Tabulka.getInt("pocet") > 100) { 
      st.executeQuery("DELETE FROM nabidky where ID = " + Tabulka.getInt("minimum"));
    }
    dotaz.close();
    st.close();
    stmt.close();
    // Kazde procedovani tabulky odzalohovat script databaze
    ZalohaDatabase();
  }
  catch (Exception ex) {
    Global.ShowError("Při zápisu do databáze došlo k chybě.");
    ex.printStackTrace();
  }
}

// Funkce zalohuje databazi
void ZalohaDatabase() {
  // Smaznout zalohu a prekopirovat databazi do zalohy
  File zaloha = new File("BCADRDB.script");
  // The old backup is deleted first so the copy starts from a fresh file; both names are relative
  // to the working directory.
  if (zaloha.exists()) zaloha.delete();
  // BCADRDB.script is the file the load action copies to RCADRDB.script when the database fails,
  // and jbInit restores from that at the next start.
  Global.CopyFile("CADRDB.script","BCADRDB.script");
}

// Spusti aplikaci Crypta
private void SpustitCryptu() {
  // Path from nastaveni; a missing file produces a message and no launch attempt.
  String Program = nastaveni.Crypta.trim();
  if (!(new File(Program)).exists()) {
    Global.ShowError("Spouštěcí soubor aplikace Crypta nebyl nalezen.");
    return;
  }
  // The program runs in the directory that holds it; a bare file name is taken from the working
  // directory.
  try {
    // Aplikace se spousti v adresari, ve kterem lezi jeji spousteci soubor
    File Soubor = new File(Program).getAbsoluteFile();
    // The array form of exec passes the path as a single command element without a shell, and the
    // null environment makes the child inherit this process's environment.
    Runtime.getRuntime().exec(new String[] {Soubor.getPath()},null,Soubor.getParentFile());
  }
  catch (IOException e) {
    Global.ShowError("Aplikaci Crypta se nepodařilo spustit");
  }
}

  //Component initialization
private void jbInit() throws Exception  {

    // Startup is gated by a password held by Solowka; the stored value "Konec" means locked and
    // "Nezname" means no password set yet, and every exit path here ends the process before any
    // window is built.
    Solowka PWD = new Solowka();
    if (!PWD.isReady()) {
      Global.ShowError("Soubory aplikace nebyly nalezeny, nebo jsou poškozeny.\nProsím, proveďte odinstalaci a nainstalujte produkt znovu");
      System.exit(0);
    }

    if (PWD.getHeslo().equals("Konec")) {
      Global.ShowError("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace.\nPro odblokování je potřeba aplikaci odinstalovat a znovu nainstalovat");
      System.exit(0);
    }

    int Styl;
    // Style 1 asks the dialog to set a new password; style 2 asks for the existing one.
    if (PWD.getHeslo().equals("Nezname")) {
      Styl = 1;
      Global.ShowInfo("Při prvním spuštění aplikace je potřeba inicializovat uživatelské heslo.\nHeslem, které nyní vložíte, se budete muset přihlásit při každém následujícím spuštění.\nPozději můžete toto heslo změnit pomocí nabídky CADR PCJ ON / Změna hesla");
    }
    else Styl = 2;

    dlgPassword dlg = new dlgPassword(this, Styl);
    boolean PokracovatVeSpusteni = dlg.Execute();
    if (PokracovatVeSpusteni) {
      // On first run the entered password is stored with a zero counter; Konzervovat must succeed,
      // otherwise the process exits.
      if (Styl == 1) {
        PWD.setHeslo(dlg.getHeslo(1));
        PWD.setPocet(0);
        if (!PWD.Konzervovat()) {
          Global.ShowError("Při nastavování nového hesla nastala chyba, pravděpodobně\nbude nutné celou aplikaci přeinstalovat");
          System.exit(0);
        }
      }
      else {
        // The attempt counter is persisted, so it spans launches: each shown dialog adds one, and
        // the loop re-prompts while the count is below 5, the entry is wrong and the user has not
        // cancelled.
        PWD.setPocet(PWD.getPocet() + 1);
        while (PWD.getPocet() < 5 && !dlg.getHeslo(1).trim().equals(PWD.getHeslo()) && PokracovatVeSpusteni){
          Global.ShowError("Zadané heslo je neplatné");
          PokracovatVeSpusteni = dlg.Execute();
          PWD.setPocet(PWD.getPocet() + 1);
        }
        // A wrong entry that reached 5 attempts locks the application by storing "Konec";
        // PokracovatVeSpusteni becomes false, so the exit check after the dialog is disposed ends
        // the process.
        if (PokracovatVeSpusteni && !dlg.getHeslo(1).trim().equals(PWD.getHeslo()) && PWD.getPocet() >= 5) {
          PokracovatVeSpusteni = false;
          PWD.setHeslo("Konec");
          if (!PWD.Konzervovat()) {
            Global.ShowError("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace.\nPro odblokování je potřeba aplikaci odinstalovat a znovu nainstalovat");
            System.exit(0);
          }
        }
        else {
          // A correct entry resets the counter. A cancel inside the loop removes the count added
          // for the cancelled dialog: stored 0, one wrong try (1), cancel at the next (2) leaves 1
          // stored for the next launch.
          if (PokracovatVeSpusteni && dlg.getHeslo(1).trim().equals(PWD.getHeslo())) PWD.setPocet(0);
          if (!PokracovatVeSpusteni) PWD.setPocet(PWD.getPocet() - 1);
          if (!PWD.Konzervovat()) {
            Global.ShowError("Při nastavování nového hesla nastala chyba, pravděpodobně\nbude nutné celou aplikaci přeinstalovat");
            System.exit(0);
          }
        }
      }
    }

  // The dialog is disposed on every path before the exit check and the frame setup.
  dlg.dispose();
  if (!PokracovatVeSpusteni) System.exit(0);

  // Nastavim panely
  contentPane = (JPanel) this.getContentPane();
  contentPane.setLayout(borderLayout1);
  // Initial size; the form itself is taller and scrolls inside jScrollPane2.
  this.setSize(new Dimension(620, 447));
  this.setTitle("CADR PCJ ON");
  statusBar.setText(" ");
  jMenuFile.setText("CADR PCJ ON");
  jMenuFileExit.setText("Konec");
  jMenuFileExit.addActionListener(new MainFrame_jMenuFileExit_ActionAdapter(this));
  jMenuHelp.setAction(null);
  jMenuHelp.setText("Nápověda");
  jMenuHelpAbout.setText("O aplikaci");
  jMenuHelpAbout.addActionListener(new MainFrame_jMenuHelpAbout_ActionAdapter(this));
  jMenuFileHeslo.setText("Změna hesla");
  jMenuFileHeslo.addActionListener(new MainFrame_jMenuFileHeslo_actionAdapter(this));
  jMenuFileSettings.setText("Nastavení");
  jMenuFileSettings.addActionListener(new MainFrame_jMenuFileSettings_ActionAdapter(this));
  // Listeners are attached before the combos are filled, so filling them in SplitString can
  // already fire the handlers; the guard when ONDruh is filled accounts for that.
  ONTyp.addItemListener(new MainFrame_ONTyp_itemAdapter(this));
  ONNabidka.addItemListener(new MainFrame_ONNabidka_itemAdapter(this));
  jMenuObjednavka.setText("Objednávka");
  jMenuObjednavkaNew.setText("Nová objednávka");
  jMenuObjednavkaNew.addActionListener(new MainFrame_jMenuObjednavkaNew_actionAdapter(this));
  jMenuObjednavkaDone.setText("Dokončit objednávku");
  jMenuObjednavkaDone.addActionListener(new MainFrame_jMenuObjednavkaDone_actionAdapter(this));
  jMenuObjednavkaLoad.setText("Načíst objednávku");
  jMenuObjednavkaLoad.addActionListener(new MainFrame_jMenuObjednavkaLoad_actionAdapter(this));

  // Nastavim menu
  jMenuBar1.add(jMenuFile);
  jMenuBar1.add(jMenuObjednavka);
  jMenuFile.add(jMenuFileHeslo);
  jMenuFile.add(jMenuFileSettings);
  jMenuFile.add(jMenuFileExit);
  jMenuBar1.add(jMenuHelp);
  jMenuHelp.add(jMenuHelpAbout);
  this.setJMenuBar(jMenuBar1);

  // Nastavim toolbar
  jButton1.setIcon(image1);
  jButton1.setToolTipText("Nová objednávka");
  // Toolbar buttons use the same adapter classes as the menu items, so both routes reach the same
  // handlers.
  jButton1.addActionListener(new MainFrame_jMenuObjednavkaNew_actionAdapter(this));
  jButton2.setIcon(image2);
  jButton2.setToolTipText("Načíst objednávku");
  jButton2.addActionListener(new MainFrame_jMenuObjednavkaLoad_actionAdapter(this));
  jButton3.setIcon(image3);
  jButton3.setToolTipText("Dokončit objednávku");
  jButton3.addActionListener(new MainFrame_jMenuObjednavkaDone_actionAdapter(this));
  jToolBar.add(jButton1);
  jToolBar.add(jButton2);
  jToolBar.add(jButton3);

  contentPane.add(jToolBar, BorderLayout.NORTH);
  contentPane.add(statusBar, BorderLayout.SOUTH);

  jLabel120.setText("Datum");
  jLabel121.setText("Typ zasílaných informací");
  jLabel122.setText("Forma");
  // The Forma and Format labels and combos are hidden, yet their values still flow into the
  // object.
  jLabel122.setVisible(false);
  jLabel123.setText("Počet stran, které požadujeme uveřejnit");
  jLabel124.setText("Formát");
  jLabel124.setVisible(false);
  ONDatum.setInputVerifier(DatumVerifier);
  // The MaskFormatter constructor throws ParseException on a bad mask, which jbInit lets escape
  // through its throws clause to the constructor.
  ONDatum.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
  ((MaskFormatter)ONDatum.getFormatter()).setPlaceholderCharacter('0');
  ONForma.setVisible(false);
  ONFormat.setVisible(false);

  jLabel1110.setText("Bankovní spojení");
  jLabel1111.setText("Kód banky");
  jLabel218.setText("Název");
  jLabel219.setText("IČ");
  jLabel274.setText("DIČ");
  jLabel275.setText("Sídlo");
  jLabel276.setText("Kontaktní osoba - Organizátor");
  jLabel277.setText("Telefon");
  jLabel278.setText("Fakturu vystavit/adresa");
  jLabel279.setText("Fakturu zaslat/adresa");
  lblONZadavatelAdresaOznameni.setText("Potvrzení objednávky zaslat (adresa nebo e-mail)");
  groupBox33.setLayout(xYLayout37);
  groupBox33.setLabel(" Zadavatel ");
  ONOznaceniNabidky.setLayout(ONOznaceniNabidkyLayout);
  ONOznaceniNabidky.setLabel(" Označení nabídky ");
  jLabel410.setText("Vaše evidenční číslo dokumentu");
  jLabel411.setText("Kategorie");
  jLabel412.setText("Druh");
  jLabel413.setText("Název nabídky");
  groupBox35.setLayout(xYLayout39);
  groupBox35.setLabel(" Nabídka ");
  jLabel280.setText("Název");
  jLabel281.setText("IČ");
  jLabel312.setText("DIČ");
  jLabel313.setText("Sídlo");
  jLabel314.setText("Kontaktní osoba - Organizátor");
  jLabel315.setText("Telefon");
  jLabel316.setText("Fakturu vystavit/adresa");
  jLabel317.setText("Fakturu zaslat/adresa");
  lblONPoradatelAdresaOznameni.setText("Potvrzení objednávky zaslat (adresa nebo e-mail)");
  jLabel318.setText("Bankovní spojení");
  jLabel319.setText("Kód banky");
  groupBox36.setLayout(xYLayout40);
  // groupBox36 holds the poradatel inputs; its whole group becomes required once its name is
  // filled.
  groupBox36.setLabel(" Pověřený subjekt - Pořadatel  ( Uveďte jen je-li aktuální a v případě obchodní veřejné soutěže.) ");
  groupBox37.setLayout(xYLayout41);
  groupBox37.setLabel(" Předmět nabídky ");
  jLabel414.setText("Region");
  jLabel415.setText("Obec");
  groupBox38.setLayout(xYLayout42);
  groupBox38.setLabel(" Místo plnění ");
  ONLhutaOd.setInputVerifier(DatumVerifier);
  ONLhutaOd.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
  ((MaskFormatter)ONLhutaOd.getFormatter()).setPlaceholderCharacter('0');
  ONPlneniDo.setInputVerifier(DatumVerifier);
  ONPlneniDo.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
  ((MaskFormatter)ONPlneniDo.getFormatter()).setPlaceholderCharacter('0');
  jLabel416.setText("Doba plnění");
  jLabel417.setText("začátek");
  ONLhutaDo.setInputVerifier(DatumVerifier);
  ONLhutaDo.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
  ((MaskFormatter)ONLhutaDo.getFormatter()).setPlaceholderCharacter('0');
  jLabel510.setText("konec");
  jLabel511.setText("Soutěžní lhůta");
  jLabel512.setText("začátek");
  jLabel513.setText("konec");
  ONPlneniOd.setInputVerifier(DatumVerifier);
  ONPlneniOd.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
  ((MaskFormatter)ONPlneniOd.getFormatter()).setPlaceholderCharacter('0');
  groupBox39.setLayout(xYLayout43);
  groupBox39.setLabel(" Lhůty ");
  jLabel310.setText("Značka");
  jLabel311.setText("Uveďte přidělenou značku nabídky pro určení vztahu k předcházející objednávce.");
  groupBox34.setLayout(xYLayout38);
  groupBox34.setLabel(" Značka ");
  groupBox31.setLayout(xYLayout35);
  groupBox31.setLabel(" Data k uveřejnění ");
  ONVec.setText("Objednávám uveřejnění přiložených informací na centrální adrese v bloku ostatní nabídky");
  groupBox32.setLayout(xYLayout36);
  groupBox32.setLabel(" Věc ");
  jPanel4.setLayout(xYLayout34);
  groupBox40.setLayout(xYLayout44);
  groupBox40.setLabel(" Cena, nebo hodnota, která se váže k předmětu nabídky ");
  jLabel514.setText("Cena, hodnota");
  jLabel515.setText("Výše jistoty");
  jLabel516.setText("Nabídnutá cena");
  // The amount fields start cleared; the form reset clears them again.
  ONCenaHodnota.clear();
  ONJistota.clear();
  ONNabidnutaCena.clear();
  // The order of these two items defines the currency indexes that OstatniNabidkyDoObjektu tests
  // against 0.
  ONMena1.addItem("Kč");
  ONMena1.addItem("EUR");
  groupBox41.setLayout(xYLayout45);
  groupBox41.setLabel(" Vlastník ");
  jLabel517.setText("Vlastník");
  groupBox42.setLayout(xYLayout46);
  groupBox42.setLabel(" Katastrální území, úřad ");
  jLabel518.setText("Katastrální území");
  jLabel519.setText("Katastrální úřad");
  groupBox43.setLayout(xYLayout47);
  groupBox43.setLabel(" Kriteria hodnocení ");
  jLabel520.setText("Kriterium hodnocení 01");
  jLabel521.setText("Kriterium hodnocení 02");
  jLabel522.setText("Kriterium hodnocení 03");
  jLabel523.setText("Kriterium hodnocení 04");
  jLabel524.setText("Kriterium hodnocení 05");
  groupBox44.setLayout(xYLayout48);
  groupBox44.setLabel(" Omezení na tuzemské osoby ");
  ONTuzemskeOsobyA.setText("Ano - pouze tuzemské osoby");
  ONTuzemskeOsobyA.setFont(new Font("Dialog", Font.PLAIN, 12));
  ONButtonGroup.add(ONTuzemskeOsobyA);
  // N is selected before both buttons join the group, so the group starts with N as its selection.
  ONTuzemskeOsobyN.setSelected(true);
  ONTuzemskeOsobyN.setText("Ne - bez omezení");
  ONTuzemskeOsobyN.setFont(new Font("Dialog", Font.PLAIN, 12));
  ONButtonGroup.add(ONTuzemskeOsobyN);
  groupBox45.setLayout(xYLayout49);
  groupBox45.setLabel(" Výsledek nabídky ");
  jLabel525.setText("Vítěz");
  jLabel526.setText("Skutečná cena");
  ONMena2.addItem("Kč");
  ONMena2.addItem("EUR");

  // Rozmistim panely a jejich polozky
  contentPane.add(jScrollPane2, BorderLayout.CENTER);
  // jPanel4 uses XYLayout, so each GroupBox has fixed coordinates; the panels are stacked by their
  // y values and the scroll pane shows whatever part fits.
  jScrollPane2.getViewport().add(jPanel4, null);
  jPanel4.add(groupBox31, new XYConstraints(0, 0, 578, 102));
  groupBox31.add(jLabel120, new XYConstraints(0, 0, -1, -1));
  groupBox31.add(jLabel121, new XYConstraints(78, 0, -1, -1));
  groupBox31.add(jLabel122, new XYConstraints(78, 38, -1, -1));
  groupBox31.add(jLabel123, new XYConstraints(0, 38, -1, -1));
  groupBox31.add(jLabel124, new XYConstraints(277, 38, -1, -1));
  groupBox31.add(ONDatum, new XYConstraints(0, 16, 74, 20));
  groupBox31.add(ONTyp, new XYConstraints(78, 16, 200, 20));
  groupBox31.add(ONForma, new XYConstraints(78, 54, 200, 20));
  groupBox31.add(ONPocetStran, new XYConstraints(0, 54, 74, 20));
  groupBox31.add(ONFormat, new XYConstraints(277, 54, 200, 20));
  jPanel4.add(groupBox32, new XYConstraints(0, 101, 578, 42));
  groupBox32.add(ONVec, new XYConstraints(0, 0, -1, -1));
  jPanel4.add(groupBox33, new XYConstraints(0, 143, 578, 330));
  groupBox33.add(jLabel218, new XYConstraints(0, 0, -1, -1));
  groupBox33.add(jLabel219, new XYConstraints(0, 38, -1, -1));
  groupBox33.add(jLabel274, new XYConstraints(133, 38, -1, -1));
  groupBox33.add(jLabel275, new XYConstraints(0, 76, -1, -1));
  groupBox33.add(jLabel276, new XYConstraints(0, 114, -1, -1));
  groupBox33.add(jLabel277, new XYConstraints(400, 114, -1, -1));
  groupBox33.add(jLabel278, new XYConstraints(0, 152, -1, -1));
  groupBox33.add(jLabel279, new XYConstraints(0, 190, -1, -1));
  groupBox33.add(ONZadavatelAdresaZasilaci, new XYConstraints(0, 206, 548, 20));
  groupBox33.add(jLabel1110, new XYConstraints(0, 266, -1, -1));
  groupBox33.add(jLabel1111, new XYConstraints(400, 266, -1, -1));
  groupBox33.add(ONZadavatelAdresaFakturacni, new XYConstraints(0, 168, 548, 20));
  groupBox33.add(ONZadavatelIC1, new XYConstraints(0, 54, 100, 20));
  // Verifiers are attached right after the fields are placed; they act on focus change and do not
  // replace the checks in KontrolaOstatniNabidky.
  ONZadavatelIC1.setInputVerifier(ICVerifier);
  groupBox33.add(ONZadavatelIC2, new XYConstraints(104, 54, 25, 20));
  groupBox33.add(ONZadavatelTelefon, new XYConstraints(400, 130, 150, 20));
  groupBox33.add(ONZadavatelDIC, new XYConstraints(133, 54, 150, 20));
  groupBox33.add(ONZadavatelUcet, new XYConstraints(0, 282, 396, 20));
  groupBox33.add(ONZadavatelSidlo, new XYConstraints(0, 92, 548, 20));
  groupBox33.add(ONZadavatelKodBanky, new XYConstraints(400, 282, 100, 20));
  ONZadavatelKodBanky.setInputVerifier(KodBankyVerifier);
  groupBox33.add(ONZadavatelNazev, new XYConstraints(0, 16, 548, 20));
  groupBox33.add(ONZadavatelKontakt, new XYConstraints(0, 130, 396, 20));
  groupBox33.add(lblONZadavatelAdresaOznameni, new XYConstraints(0, 228, -1, -1));
  groupBox33.add(ONZadavatelAdresaOznameni, new XYConstraints(0, 244, 548, 20));
  jPanel4.add(ONOznaceniNabidky, new XYConstraints(0, 471, 578, 102));
  ONOznaceniNabidky.add(jLabel410, new XYConstraints(0, 0, -1, -1));
  ONOznaceniNabidky.add(ONEvidencniCislo, new XYConstraints(0, 16, 200, 20));
  ONOznaceniNabidky.add(jLabel413, new XYConstraints(0, 38, -1, -1));
  ONOznaceniNabidky.add(ONNazev, new XYConstraints(0, 54, 548, 20));
  // groupBox34 starts at y 1010, the position ONTyp_itemStateChanged also gives it for "OV"; for
  // other non-"OZ" types it is moved to y 572.
  jPanel4.add(groupBox34, new XYConstraints(0, 1010, 578, 64));
  groupBox34.add(jLabel310, new XYConstraints(0, 0, -1, -1));
  groupBox34.add(ONZnacka, new XYConstraints(0, 16, 100, 20));
  ONZnacka.setInputVerifier(ICVerifier);
  groupBox34.add(jLabel311, new XYConstraints(104, 20, -1, -1));
  jPanel4.add(groupBox35, new XYConstraints(0, 571, 578, 64));
  groupBox35.add(jLabel411, new XYConstraints(0, 0, -1, -1));
  groupBox35.add(ONNabidka, new XYConstraints(0, 16, 220, 20));
  groupBox35.add(jLabel412, new XYConstraints(224, 0, -1, -1));
  groupBox35.add(ONDruh, new XYConstraints(224, 16, 250, 20));
  jPanel4.add(groupBox36, new XYConstraints(0, 634, 578, 330));
  groupBox36.add(jLabel280, new XYConstraints(0, 0, -1, -1));
  groupBox36.add(jLabel281, new XYConstraints(0, 38, -1, -1));
  groupBox36.add(jLabel312, new XYConstraints(133, 38, -1, -1));
  groupBox36.add(jLabel313, new XYConstraints(0, 76, -1, -1));
  groupBox36.add(jLabel314, new XYConstraints(0, 114, -1, -1));
  groupBox36.add(jLabel315, new XYConstraints(400, 114, -1, -1));
  groupBox36.add(jLabel316, new XYConstraints(0, 152, -1, -1));
  groupBox36.add(jLabel317, new XYConstraints(0, 190, -1, -1));
  groupBox36.add(ONPoradatelAdresaZasilaci, new XYConstraints(0, 206, 548, 20));
  groupBox36.add(jLabel318, new XYConstraints(0, 266, -1, -1));
  groupBox36.add(jLabel319, new XYConstraints(400, 266, -1, -1));
  groupBox36.add(ONPoradatelAdresaFakturacni, new XYConstraints(0, 168, 548, 20));
  groupBox36.add(ONPoradatelIC1, new XYConstraints(0, 54, 100, 20));
  ONPoradatelIC1.setInputVerifier(ICVerifier);
  groupBox36.add(ONPoradatelIC2, new XYConstraints(104, 54, 25, 20));
  groupBox36.add(ONPoradatelTelefon, new XYConstraints(400, 130, 150, 20));
  groupBox36.add(ONPoradatelDIC, new XYConstraints(133, 54, 150, 20));
  groupBox36.add(ONPoradatelUcet, new XYConstraints(0, 282, 396, 20));
  groupBox36.add(ONPoradatelSidlo, new XYConstraints(0, 92, 548, 20));
  groupBox36.add(ONPoradatelKodBanky, new XYConstraints(400, 282, 100, 20));
  ONPoradatelKodBanky.setInputVerifier(KodBankyVerifier);
  groupBox36.add(ONPoradatelNazev, new XYConstraints(0, 16, 548, 20));
  groupBox36.add(ONPoradatelKontakt, new XYConstraints(0, 130, 396, 20));
  groupBox36.add(lblONPoradatelAdresaOznameni, new XYConstraints(0, 228, 548, 20));
  groupBox36.add(ONPoradatelAdresaOznameni, new XYConstraints(0, 244, 548, 20));
  jPanel4.add(groupBox37, new XYConstraints(0, 963, 578, 48));
  groupBox37.add(ONPredmet, new XYConstraints(0, 0, 548, 20));
  jPanel4.add(groupBox38, new XYConstraints(0, 1010, 578, 64));
  groupBox38.add(jLabel414, new XYConstraints(0, 0, -1, -1));
  groupBox38.add(ONRegion, new XYConstraints(0, 16, 350, 20));
  groupBox38.add(jLabel415, new XYConstraints(354, 0, -1, -1));
  groupBox38.add(ONObec, new XYConstraints(354, 16, 194, 20));
  jPanel4.add(groupBox39, new XYConstraints(0, 1073, 578, 64));
  groupBox39.add(jLabel416, new XYConstraints(0, 0, -1, -1));
  groupBox39.add(jLabel417, new XYConstraints(0, 20, -1, -1));
  groupBox39.add(ONPlneniOd, new XYConstraints(45, 16, 74, 20));
  groupBox39.add(jLabel510, new XYConstraints(125, 20, -1, -1));
  groupBox39.add(ONPlneniDo, new XYConstraints(163, 16, 74, 20));
  groupBox39.add(jLabel511, new XYConstraints(246, 0, -1, -1));
  groupBox39.add(jLabel512, new XYConstraints(246, 20, -1, -1));
  groupBox39.add(ONLhutaOd, new XYConstraints(291, 16, 74, 20));
  groupBox39.add(jLabel513, new XYConstraints(371, 20, -1, -1));
  groupBox39.add(ONLhutaDo, new XYConstraints(409, 16, 74, 20));
  jPanel4.add(groupBox40, new XYConstraints(0, 1136, 578, 64));
  groupBox40.add(jLabel514, new XYConstraints(0, 0, -1, -1));
  groupBox40.add(ONCenaHodnota, new XYConstraints(0, 16, 150, 20));
  groupBox40.add(jLabel515, new XYConstraints(154, 0, -1, -1));
  groupBox40.add(ONJistota, new XYConstraints(154, 16, 150, 20));
  groupBox40.add(jLabel526, new XYConstraints(308, 0, -1, -1));
  groupBox40.add(ONSkutecnaCena, new XYConstraints(308, 16, 150, 20));
  groupBox40.add(ONMena1, new XYConstraints(462, 16, 50, 20));
  jPanel4.add(groupBox41, new XYConstraints(0, 1199, 578, 64));
  groupBox41.add(jLabel517, new XYConstraints(0, 0, -1, -1));
  groupBox41.add(ONVlastnik, new XYConstraints(0, 16, 548, 20));
  jPanel4.add(groupBox42, new XYConstraints(0, 1262, 578, 64));
  groupBox42.add(jLabel518, new XYConstraints(0, 0, -1, -1));
  groupBox42.add(jLabel519, new XYConstraints(276, 0, -1, -1));
  groupBox42.add(ONKatastralniUzemi, new XYConstraints(0, 16, 272, 20));
  groupBox42.add(ONKatastralniUrad, new XYConstraints(276, 16, 272, 20));
  jPanel4.add(groupBox43, new XYConstraints(0, 1324, 578, 216));
  groupBox43.add(jLabel520, new XYConstraints(0, 0, -1, -1));
  groupBox43.add(ONKriterium01, new XYConstraints(0, 16, 548, 20));
  groupBox43.add(jLabel521, new XYConstraints(0, 38, -1, -1));
  groupBox43.add(ONKriterium02, new XYConstraints(0, 54, 548, 20));
  groupBox43.add(jLabel522, new XYConstraints(0, 76, -1, -1));
  groupBox43.add(ONKriterium03, new XYConstraints(0, 92, 548, 20));
  groupBox43.add(jLabel523, new XYConstraints(0, 114, -1, -1));
  groupBox43.add(ONKriterium04, new XYConstraints(0, 130, 548, 20));
  groupBox43.add(jLabel524, new XYConstraints(0, 152, -1, -1));
  groupBox43.add(ONKriterium05, new XYConstraints(0, 168, 548, 20));
  jPanel4.add(groupBox44, new XYConstraints(0, 1541, 578, 48));
  groupBox44.add(ONTuzemskeOsobyA, new XYConstraints(0, 0, -1, 20));
  groupBox44.add(ONTuzemskeOsobyN, new XYConstraints(289, 0, -1, 20));
  // The result panel starts at y 1074, matching the bounds ONTyp_itemStateChanged sets when
  // showing it for "OV".
  jPanel4.add(groupBox45, new XYConstraints(0, 1074, 578, 102));
  groupBox45.add(jLabel525, new XYConstraints(0, 0, -1, -1));
  groupBox45.add(ONVitez, new XYConstraints(0, 16, 548, 20));
  groupBox45.add(jLabel516, new XYConstraints(0, 38, -1, -1));
  groupBox45.add(ONNabidnutaCena, new XYConstraints(0, 54, 150, 20));
  groupBox45.add(ONMena2, new XYConstraints(154, 54, 50, 20));
  jMenuObjednavka.add(jMenuObjednavkaNew);
  jMenuObjednavka.add(jMenuObjednavkaDone);
  jMenuObjednavka.add(jMenuObjednavkaLoad);
  
  ONDatum.requestFocus();
  // Settings are loaded before the settings dialog below and before the final form reset, which
  // copies nastaveni into the zadavatel fields.
  NacistKlienta();
  Global.LoadOstatniNastaveni(); 
  
  // On first run the settings dialog opens immediately, so nastaveni holds the user's data before
  // the first reset uses it.
  if (Styl == 1) {
    Global.ShowInfo("Údaje vyplněné v dialogu Nastavení se použijí při každé nové objednávce.\nPozději můžete tyto údaje změnit pomocí nabídky CADR PCJ ON / Nastavení");
    jMenuFileSettings_actionPerformed(null);
  }
  
  NastavitBarvuNepovinnychPolozek();
  
  // Pokud je pripravena obnova databaze ze zalohy, nahradim jí databazi a smazu ji
  File obnova = new File("RCADRDB.script");
  // A pending restore replaces CADRDB.script with RCADRDB.script by deleting the current file and
  // renaming the restore file; this runs during startup, before any form action can open the
  // database.
  if (obnova.exists()) {
     File data = new File("CADRDB.script");
     data.delete();
     if (obnova.renameTo(data)) {
       Global.ShowError("Byla provedena obnova databáze ze záložní kopie");
       obnova.delete();
     }
  }
  
  // Nastaveni globalni promnenne k nastrojum aplikace
  Global.Frame = this;
  
  // The item order of each list defines the indexes that other code maps through Ciselnik13,
  // Ciselnik14, Ciselnik15 and Ciselnik12, so reordering items changes stored codes.
  Ciselnik.SplitString("Převody majetku státu|Prodej - koupě|Práce, výkony, služby|Ostatní informace","|",ONNabidka);
  // Filling ONNabidka may already have fired its listener and filled ONDruh; the guard prevents a
  // second fill in that case.
  if (ONDruh.getItemCount() == 0) Ciselnik.SplitString(Ciselnik.Texty14[ONNabidka.getSelectedIndex()],"|",ONDruh);
  // In this list index 1 is the case ONTyp_itemStateChanged treats as "OV" and index 3 the one it
  // treats as "OZ".
  Ciselnik.SplitString("Dodatek k nabídce|Výsledek nabídky|Zrušení nabídky|Zveřejnění nabídky","|",ONTyp);
  Ciselnik.SplitString("Listinná|Digitální","|",ONForma);
  Ciselnik.SplitString("A4|A5|Ostatní","|",ONFormat);
  Ciselnik.SplitString("BYDLENÍ A REKREACE - VĚCI NEMOVITÉ|BYTY - VĚCI NEMOVITÉ|čerpací stanice - VĚCI NEMOVITÉ|činžovní dům - VĚCI NEMOVITÉ|dopravní prostředky - VĚCI MOVITÉ|garáž - VĚCI NEMOVITÉ|historické předměty - VĚCI MOVITÉ|hotel, restaurace - VĚCI NEMOVITÉ|inženýrské a speciální stavby - VĚCI NEMOVITÉ|jiné komerční budovy - VĚCI NEMOVITÉ|jiné movité věci - VĚCI MOVITÉ|jiné prostory - VĚCI NEMOVITÉ|jiné provozní budovy, objekty - VĚCI NEMOVITÉ|jiné rekreační budovy - VĚCI NEMOVITÉ|jiné stavby - VĚCI NEMOVITÉ|jiný pozemek - VĚCI NEMOVITÉ|kanceláře - VĚCI NEMOVITÉ|kancelářská budova - VĚCI NEMOVITÉ|kancelářská technika, výpočetní - VĚCI MOVITÉ|knihy a tisky - VĚCI MOVITÉ|kulturní památky, historické stavby a objekty - VĚCI NEMOVITÉ|lesní pozemek - VĚCI NEMOVITÉ|malý byt - VĚCI NEMOVITÉ|MOVITÉ VĚCI|Nábytek - VĚCI MOVITÉ|nedostavěné stavby - VĚCI NEMOVITÉ|nerostné suroviny - VĚCI MOVITÉ|NEZADANÝ PŘEDMĚT|obchod - VĚCI NEMOVITÉ|OBCHOD A SLUŽBY - VĚCI NEMOVITÉ|OSTATNÍ BUDOVY, PLOCHY - VĚCI NEMOVITÉ|OSTATNÍ|paliva a ropné produkty - VĚCI MOVITÉ|pohledávky, dluhopisy, zástavní práva, směnky, cenné papíry, podílové listy - VĚCI MOVITÉ|potravinářské výrobky - VĚCI MOVITÉ|POZEMKY - VĚCI NEMOVITÉ|prodejna - VĚCI NEMOVITÉ|PROSTORY - VĚCI NEMOVITÉ|PROVOZNÍ BUDOVY - VĚCI NEMOVITÉ|přístroje a zařízení - VĚCI MOVITÉ|rekreační chalupa, domek, chata - VĚCI NEMOVITÉ|restaurace, jídelna - VĚCI NEMOVITÉ|rodinný dům - VĚCI NEMOVITÉ|rybník, vodní nádrž, vodní tok - VĚCI NEMOVITÉ|sklad - VĚCI NEMOVITÉ|SOUBOR VĚCÍ MOVITÝCH A NEMOVITÝCH|SOUBOR VĚCÍ NEMOVITÝCH|SOUBORY VĚCÍ MOVITÝCH|speciální stroje a strojní zařízení - VĚCI MOVITÉ|spotřební elektronika - VĚCI MOVITÉ|spotřební materiál a výrobky - VĚCI MOVITÉ|Starožitnosti - VĚCI MOVITÉ|STAVBY - VĚCI NEMOVITÉ|stavby a objekty nekomerčního využití - VĚCI NEMOVITÉ|stavby určené k odstranění - VĚCI NEMOVITÉ|stavební hmoty a materiál - VĚCI MOVITÉ|stavební pozemek - VĚCI NEMOVITÉ|stavební stroje - VĚCI MOVITÉ|stroje a strojní zařízení - VĚCI MOVITÉ|střední byt (3+1) - VĚCI NEMOVITÉ|šperky a drahé kovy - VĚCI MOVITÉ|telekomunikační a spojovací přístroje a zařízení - VĚCI MOVITÉ|tovární objekty - VĚCI NEMOVITÉ|umělecká díla a předměty - VĚCI MOVITÉ|velký byt (4+1 a větší) - VĚCI NEMOVITÉ|vybavení objektů a zařízení - VĚCI MOVITÉ|výrobní haly - VĚCI NEMOVITÉ|výrobní materiál - VĚCI MOVITÉ|výrobní zařízení - VĚCI MOVITÉ|zahrádkářská chata - VĚCI NEMOVITÉ|zbraně a vojenský materiál - VĚCI MOVITÉ|zemědělská technika - VĚCI MOVITÉ|zemědělská výroba - VĚCI NEMOVITÉ|zemědělské plodiny - VĚCI MOVITÉ|zemědělské produkty - VĚCI MOVITÉ|zemědělské stavby a usedlosti - VĚCI NEMOVITÉ|zemědělský pozemek - VĚCI NEMOVITÉ|zpevněné plochy - VĚCI NEMOVITÉ|živá zvířata - VĚCI MOVITÉ","|",ONPredmet);
  Ciselnik.SplitString("Nezadaný region|Benešov|Beroun|Blansko|Brno - město|Brno - venkov|Bruntál|Břeclav|Česká Lípa|České Budějovice|Český Krumlov|Děčín|Domažlice|Frýdek - Místek|Havlíčkův Brod|hlavní město Praha|Hodonín|Hradec Králové|Cheb|Chomutov|Chrudim|Jablonec nad Nisou|Jeseník|Jihlava|Jihočeský kraj|Jihomoravský kraj|Jindřichův Hradec|Karlovarský kraj|Karlovy Vary|Karviná|Kladno|Klatovy|Kolín|Královéhradecký kraj|Kroměříž|Kutná Hora|Liberec|Liberecký kraj|Litoměřice|Louny|Mělník|Mladá Boleslav|Moravskoslezský kraj|Most|Náchod|Nový Jičín|Nymburk|Olomouc|Olomoucký kraj|Opava|Ostrava-město|Pardubice|Pardubický kraj|Pelhřimov|Písek|Plzeňský kraj|Plzeň - jih|Plzeň - město|Plzeň - sever|Praha|Praha 1|Praha 2|Praha 3|Praha 4|Praha 5|Praha 6|Praha 7|Praha 8|Praha 9|Praha 10|Praha 11|Praha 12|Praha 13|Praha 14|Praha 15|Praha - východ|Praha - západ|Prachatice|Prostějov|Přerov|Příbram|Rakovník|Rokycany|Rychnov nad Kněžnou|Semily|Sokolov|Strakonice|Středočeský kraj|Svitavy|Šumperk|Tábor|Tachov|Teplice|Trutnov|Třebíč|Uherské Hradiště|Ústecký kraj|Ústí nad Labem|Ústí nad Orlicí|Vsetín|Vysočina|Vyškov|Zlín|Zlínský kraj|Znojmo|Žďár nad Sázavou","|",ONRegion);
  
  // The reset runs last because it selects indexes in every combo, and setSelectedIndex throws for
  // an index beyond an empty list.
  VymazaniOstatniNabidky();
}

  //File | Exit action performed
  void jMenuFileExit_actionPerformed(ActionEvent actionEvent) {
    // Ends the process directly; nastaveni is written only when the settings dialog is confirmed,
    // not here.
    System.exit(0);
  }

  //Help | About action performed
  void jMenuHelpAbout_actionPerformed(ActionEvent actionEvent) {
    MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Centres the dialog over the frame: a 620 by 447 frame at (100, 50) with a 300 by 200 dialog
    // gives x = 320 / 2 + 100 = 260 and y = 247 / 2 + 50 = 173 with integer division.
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.pack();
    dlg.setVisible(true);
  }

  // Dialog nastaveni, po potvrzeni se nastaveni ulozi
  void jMenuFileSettings_actionPerformed(ActionEvent actionEvent) {
    dlgNastaveni dlg = new dlgNastaveni(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.pack();
    // Execute receives the shared nastaveni instance; the settings file is rewritten only when it
    // returns true.
    if (dlg.Execute(nastaveni)) UlozitKlienta();
  }

  /**
   * Changes the password only after the current one is confirmed, reusing the persisted attempt
   * counter and lockout of the startup check; getHeslo(1) is compared with the stored password and
   * getHeslo(2) becomes the new one.
   */
  void jMenuFileHeslo_actionPerformed(ActionEvent actionEvent) {
    Solowka PWD= new Solowka();
    String S = PWD.getHeslo();
    int Poc = PWD.getPocet();
    dlgPassword dlg = new dlgPassword(this, 0);
    boolean ProvestZmenu = dlg.Execute();
    Poc++;
    // Same retry rule as at startup: re-prompt while fewer than 5 attempts are counted, the entry
    // is wrong and the user has not cancelled.
    while (Poc < 5 && !dlg.getHeslo(1).trim().equals(S) && ProvestZmenu){
      Global.ShowError("Zadané heslo je neplatné");
      ProvestZmenu = dlg.Execute();
      Poc++;
    }

    // Reaching 5 attempts with a wrong entry stores "Konec"; because ProvestZmenu becomes false,
    // the cancel block below also runs and stores the counter minus one, while "Konec" stays.
    if (Poc >= 5 && !dlg.getHeslo(1).trim().equals(S) && ProvestZmenu) {
       ProvestZmenu = false;
       PWD.setHeslo("Konec");
       PWD.setPocet(Poc);
       PWD.Konzervovat();
       Global.ShowError("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace. Pro odblokování je potřeba aplikaci odinstalovat a znovu nainstalovat");
    }

    // A cancel stores the counter minus one, so the cancelled dialog is not counted as a failed
    // try.
    if (!ProvestZmenu) {
        Poc--;
        PWD.setPocet(Poc);
        PWD.Konzervovat();
    }

    // On success the new password is stored trimmed and the counter reset to 0.
    if (ProvestZmenu && dlg.getHeslo(1).trim().equals(S)) {
        PWD.setHeslo(dlg.getHeslo(2).trim());
        PWD.setPocet(0);
        PWD.Konzervovat();
    }

    dlg.dispose();
    // After a lockout the process ends, because the stored password is now "Konec".
    if (PWD.getHeslo().equals("Konec")) System.exit(0);
  }

  void ONTyp_itemStateChanged(ItemEvent e) {
  // A null event means a direct call from the form reset or the load action. DESELECTED events are
  // skipped so a user's change, which fires a deselect and a select, is handled once.
  if (e == null || e.getStateChange() != ItemEvent.DESELECTED) {
    switch (ONTyp.getSelectedIndex()) {
      case 1 : // OV
        // "OV" hides the OZ panels and shows the Znacka and result panels; visibility is changed
        // only when it differs, and bounds are set only when a panel becomes visible.
        if (groupBox38.isVisible()) groupBox38.setVisible(false);
        if (groupBox39.isVisible()) groupBox39.setVisible(false);
        if (groupBox40.isVisible()) groupBox40.setVisible(false);
        if (groupBox41.isVisible()) groupBox41.setVisible(false);
        if (groupBox42.isVisible()) groupBox42.setVisible(false);
        if (groupBox43.isVisible()) groupBox43.setVisible(false);
        if (groupBox44.isVisible()) groupBox44.setVisible(false);
        if (!groupBox34.isVisible()) {
          groupBox34.setVisible(true);
          groupBox34.setBounds(0, 1010, 578, 64);
        }
        if (!groupBox45.isVisible()) {
          groupBox45.setVisible(true);
          groupBox45.setBounds(0, 1074, 578, 102);
        }
        break;
      case 3 : // OZ
        // "OZ" hides Znacka and the result and shows the seven OZ panels at their jbInit
        // positions.
        if (groupBox34.isVisible()) groupBox34.setVisible(false);
        if (groupBox45.isVisible()) groupBox45.setVisible(false);
        if (!groupBox38.isVisible()) groupBox38.setVisible(true);
        if (!groupBox39.isVisible()) groupBox39.setVisible(true);
        if (!groupBox40.isVisible()) groupBox40.setVisible(true);
        if (!groupBox41.isVisible()) groupBox41.setVisible(true);
        if (!groupBox42.isVisible()) groupBox42.setVisible(true);
        if (!groupBox43.isVisible()) groupBox43.setVisible(true);
        if (!groupBox44.isVisible()) groupBox44.setVisible(true);
        break;
      default:
        // Every other type shows only the Znacka panel, moved up to y 572 so it sits near the
        // category panel.
        if (groupBox38.isVisible()) groupBox38.setVisible(false);
        if (groupBox39.isVisible()) groupBox39.setVisible(false);
        if (groupBox40.isVisible()) groupBox40.setVisible(false);
        if (groupBox41.isVisible()) groupBox41.setVisible(false);
        if (groupBox42.isVisible()) groupBox42.setVisible(false);
        if (groupBox43.isVisible()) groupBox43.setVisible(false);
        if (groupBox44.isVisible()) groupBox44.setVisible(false);
        if (groupBox45.isVisible()) groupBox45.setVisible(false);
        if (!groupBox34.isVisible()) {
          groupBox34.setVisible(true);
          groupBox34.setBounds(0, 572, 578, 64);
        }
        break;
      } // switch
    } // if
  }

  // Nova objednavka
  public void jMenuObjednavkaNew_actionPerformed(ActionEvent e) {
    // Starts a new form by resetting every field to the defaults and the nastaveni data.
    VymazaniOstatniNabidky();
  }

  // Objednavka hotova
  public void jMenuObjednavkaDone_actionPerformed(ActionEvent e) {
    boolean Res = false;
    // The frame is disabled for the whole sequence, and the finally re-enables it even after the
    // early returns.
    setEnabled(false);
    try {
      // Order matters: validation first, because the summary and the object copy parse dates and
      // numbers; then the summary, which the preview shows.
      if (!KontrolaOstatniNabidky()) return;
      ObjednavkaString = OstatniNabidkyDoRTF();
      // If the user rejects the preview, nothing is copied, saved or sent.
      if (!UkazObjednavku()) return;
      TOstatniNabidky ON = new TOstatniNabidky();
      OstatniNabidkyDoObjektu(ON);
      ObjednavkaRTFExport objRtf = new ObjednavkaRTFExport(this);
      // dlgSoubory receives the filled object, the RTF produced by ObjednavkaRTFExport and the
      // central address; only a true result continues with file output, printing, database storage
      // and launching the external program, in that order.
      Res = new dlgSoubory(this).Execute(ON,objRtf.getRtfContent(),nastaveni.CentralniAdresa.trim());

      if (Res) {
          // Ulozit objednavku do adresare objednavek
          UlozitObjednavku();
          // tisk objednavky
          VytisknoutObjednavku();
          // Ulozit do db
          UlozitData();
          // spustit aplikaci Crypta
          SpustitCryptu();
      }
    }
    catch (IOException ioe) {
      // Only IOException is handled here, shown with its localised message.
      Global.ShowError(ioe.getLocalizedMessage());
    }
    finally {
      setEnabled(true);
    }
  }

  // Objednavka z databaze
  public void jMenuObjednavkaLoad_actionPerformed(ActionEvent e) {
    // Refills the form from a stored NABIDKY row that the user picks by evidence number; it starts
    // from a full reset, so fields not stored in the table keep their default values.
    boolean nalezeno = false;
    try {
        Statement stmt = Global.getHSQLConn().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        ResultSet rs;
        // Zjistim jestli db obsahuje tabulku nabidky
        try {
          DatabaseMetaData MetaData = Global.getHSQLConn().getMetaData();
          rs = MetaData.getTables(null, null, null, null);
        } catch (SQLException eSQL) {
          Global.ShowError("Nepodařilo se získat metadata databáze.");
          eSQL.printStackTrace();
          return;
        }      
        while (rs.next()) {
          if (rs.getString("TABLE_NAME").equals("NABIDKY")) nalezeno = true;
        }
        rs.close();
        // A database without the table is reported as having no stored offers.
        if (!nalezeno) {
          stmt.close();
          Global.ShowError("Nebyla nalezena žádná nabídka");
          return;
        } else {
          // vybrat si z vyskakovaciho panelu vhodnou ze zaznamu v databazi
          ResultSet Tabulka = stmt.executeQuery("SELECT ECD FROM nabidky order by ECD");
          // The selection dialog reads the result set, so the statement is closed only after it
          // returns; closing a statement also closes its result set. An empty string means nothing
          // was chosen.
          String EvidencniCislo = new dlgVyberECD(this).Execute(Tabulka);
          stmt.close();
          if (EvidencniCislo.length() == 0) return;
          
          PreparedStatement dotaz = Global.getHSQLConn().prepareStatement("SELECT * FROM nabidky where ECD = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
          dotaz.setString(1, EvidencniCislo.trim());
          Tabulka = dotaz.executeQuery();
          Tabulka.first();
          // The chosen ECD may no longer match a row, for example after the trimming in
          // UlozitData.
          if (Tabulka.getRow() == 0) {
            dotaz.close();
            Global.ShowError("Nebyla nalezena odpovídající nabídka");
            return;
          }
            
          // Znovu nastavim hodnoty
          // Vymazat hodnoty z nabidky
          VymazaniOstatniNabidky();
            
          // Nastavim hodnoty z nabidky (nektere ke zmene)
          ONZnacka.setText(Tabulka.getString("znacka"));
          ONEvidencniCislo.setText(Tabulka.getString("ECD"));
          String Hodnota = Tabulka.getString("nabidka");
          // Each stored code is turned back into a combo index by a linear search through its
          // Ciselnik array. Category goes first so its listener rebuilds ONDruh before the druh
          // index is applied.
          int i = 0;
          while (!Ciselnik.Ciselnik13[i].equals(Hodnota)) i++;
          ONNabidka.setSelectedIndex(i);
          Hodnota = Tabulka.getString("druh");
          i = 0;
          while (!Ciselnik.Ciselnik14[i].equals(Hodnota)) i++;
          ONDruh.setSelectedIndex(i);
          ONNazev.setText(Tabulka.getString("nazev"));
          Hodnota = Tabulka.getString("predmet");
          i = 0;
          while (!Ciselnik.Ciselnik12[i].equals(Hodnota)) i++;
          ONPredmet.setSelectedIndex(i);
          ONPoradatelUcet.setText(Tabulka.getString("poradatelucet"));
          ONPoradatelTelefon.setText(Tabulka.getString("poradateltelefon"));
          ONPoradatelAdresaFakturacni.setText(Tabulka.getString("poradateladresafakturacni"));
          ONPoradatelAdresaOznameni.setText(Tabulka.getString("poradateladresaoznameni"));
          ONPoradatelNazev.setText(Tabulka.getString("poradatelnazev"));
          ONPoradatelKontakt.setText(Tabulka.getString("poradatelkontakt"));
          ONPoradatelSidlo.setText(Tabulka.getString("poradatelsidlo"));
          ONPoradatelIC1.setText(Tabulka.getString("poradatelic1"));
          ONPoradatelIC2.setText(Tabulka.getString("poradatelic2"));
          ONPoradatelKodBanky.setText(Tabulka.getString("poradatelkodbanky"));
          ONPoradatelDIC.setText(Tabulka.getString("poradateldic"));
          ONPoradatelAdresaZasilaci.setText(Tabulka.getString("poradateladresazasilaci"));
          // The type is always set to index 0 after loading, whatever the original row was for,
          // and the handler is called directly so the panels follow that type.
          ONTyp.setSelectedIndex(0);
          ONTyp_itemStateChanged(null);
          dotaz.close();
        } 
    } catch (Exception ex) {
      // pri chybe databaze pripravim obnovu ze zalohy pri pristim spusteni
      File zaloha = new File("BCADRDB.script");
      if (zaloha.exists()) {
        Global.CopyFile("BCADRDB.script","RCADRDB.script");
        Global.ShowError("Databáze je poškozena a nelze s ní pracovat. Po restartu aplikace \nbude provedena obnova databáze ze záložní kopie");
      }
      ex.printStackTrace();  
    }
  }

  // Zmena kategorie - naplnit seznam druhu
  void ONNabidka_itemStateChanged(ItemEvent e) {
    // Refills the druh list from the Texty14 entry of the current category; removeAllItems comes
    // first, so the deselect and select events of one change both rebuild the same list instead of
    // appending to it. The size check skips calls made while ONNabidka is still empty.
    if (ONNabidka.getItemCount() > 0) {
      ONDruh.removeAllItems();
      Ciselnik.SplitString(Ciselnik.Texty14[ONNabidka.getSelectedIndex()],"|",ONDruh);
    }
  }

}
