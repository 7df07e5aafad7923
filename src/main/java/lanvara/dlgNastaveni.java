/*
 * Settings dialog, modal when built with the one-argument constructor, that edits a Nastaveni
 * object in place. Execute copies its fields into two tabs of text fields, shows the dialog and
 * waits until it is hidden, then returns whether OK was pressed. The OK handler writes every field
 * back into the same Nastaveni and sets result before hiding, while Storno only hides, leaving the
 * object unchanged. Two browse buttons open a JFileChooser and put the chosen absolute path into
 * the matching field.
 */
package lanvara;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.sev.extendedfields.ExtendedTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class dlgNastaveni extends JDialog
{
  char[] msg =
  {
    'N', 'o', 'w', ' ', 'H', 'i', 'r', 'i', 'n', 'g', 0
  };
  /**
   * The same object the caller passed to Execute; OK mutates it directly instead of returning new
   * values, and the OK handler assumes Execute has set it.
   */
  Nastaveni nastaveni;
  /**
   * Only the OK handler sets this to true and Execute does not reset it, so once OK is pressed it
   * stays true for any later showing of this instance.
   */
  boolean result = false;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTabbedPane TabPane = new JTabbedPane();
  JPanel PanelTlacitka = new JPanel();
  JPanel PanelIdentifikace = new JPanel();
  JPanel PanelObecne = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  XYLayout xYLayout2 = new XYLayout();
  ExtendedTextField NastaveniNazev = new ExtendedTextField(250);
  JLabel jLabel3 = new JLabel();
  /**
   * The identification number is edited in two fields, IC1 and IC2, matching the two Nastaveni
   * fields and the two-string SetIC setters.
   */
  ExtendedTextField NastaveniIC1 = new ExtendedTextField(8,1);
  ExtendedTextField NastaveniIC2 = new ExtendedTextField(2,1);
  JLabel jLabel4 = new JLabel();
  ExtendedTextField NastaveniDIC = new ExtendedTextField(14);
  JLabel jLabel5 = new JLabel();
  ExtendedTextField NastaveniSidlo = new ExtendedTextField(250);
  JLabel jLabel6 = new JLabel();
  ExtendedTextField NastaveniKontakt = new ExtendedTextField(250);
  JLabel jLabel7 = new JLabel();
  ExtendedTextField NastaveniTelefon = new ExtendedTextField(14);
  JLabel jLabel8 = new JLabel();
  ExtendedTextField NastaveniAdresaFakturacni = new ExtendedTextField(150);
  JLabel jLabel9 = new JLabel();
  ExtendedTextField NastaveniAdresaZasilaci = new ExtendedTextField(150);
  JLabel lblNastaveniAdresaOznameni = new JLabel();
  ExtendedTextField NastaveniAdresaOznameni = new ExtendedTextField(150);
  JLabel jLabel10 = new JLabel();
  ExtendedTextField NastaveniUcet = new ExtendedTextField(150);
  JLabel jLabel11 = new JLabel();
  ExtendedTextField NastaveniKodBanky = new ExtendedTextField(4);
  JLabel lblOstatniNastaveni = new JLabel("Ostatní nastavení");
  JLabel jLabel12 = new JLabel();
  JTextField NastaveniAdresar = new JTextField();
  JButton btnNastaveniAdresar = new JButton();
  JLabel jLabel13 = new JLabel();
  JTextArea NastaveniCentralniAdresa = new JTextArea();
  JLabel lblNastaveniCrypta = new JLabel();
  JTextField NastaveniCrypta = new JTextField();
  JButton btnNastaveniCrypta = new JButton();
  /**
   * Installed in jbInit as a Swing InputVerifier on NastaveniIC1 and NastaveniKodBanky only; Swing
   * consults it when focus tries to leave that field, so the other fields get no such check.
   */
  LengthVerifier ICVerifier = new LengthVerifier(8,12,LengthVerifier.DIGIT_SELECT,true);
  LengthVerifier KodBankyVerifier = new LengthVerifier(4,4,LengthVerifier.DIGIT_SELECT,true);
  JButton btnOK = new JButton();
  JButton btnCancel = new JButton();

  public dlgNastaveni(Frame owner,
                      String title,
                      boolean modal)
  {
    super(owner, title, modal);
    try
    {
      // Closing through the window's close button disposes the dialog without touching result or
      // Nastaveni, the same effect on data as Storno.
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      jbInit();
      // Runs after jbInit because it sizes the window from the components just added; if jbInit
      // throws, pack is skipped and the exception is only printed.
      pack();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  public dlgNastaveni(Frame owner)
  {
    // The short form is titled Nastavení and modal, which Execute relies on to wait for the user.
    this(owner, "Nastavení", true);
  }


  /**
   * Fills the fields from N, then blocks in setVisible(true) until OK, Storno or closing hides the
   * dialog, and returns result; on a non-modal dialog setVisible returns at once, so result is
   * still false on first use.
   */
  public boolean Execute(Nastaveni N)
  {
    nastaveni = N;
    NastaveniNazev.setText(N.Nazev);
    NastaveniIC1.setText(N.IC1);
    NastaveniIC2.setText(N.IC2);
    NastaveniDIC.setText(N.DIC);
    NastaveniSidlo.setText(N.Sidlo);
    NastaveniKontakt.setText(N.Kontakt);
    NastaveniTelefon.setText(N.Telefon);
    NastaveniAdresaFakturacni.setText(N.AdresaFakturacni);
    NastaveniAdresaZasilaci.setText(N.AdresaZasilaci);
    NastaveniUcet.setText(N.Ucet);
    NastaveniKodBanky.setText(N.KodBanky);
    NastaveniAdresar.setText(N.Adresar);
    // A null or empty central address is replaced by a fixed four-line default, which becomes the
    // saved value if the user presses OK without editing it.
    if ( (N.CentralniAdresa == null) || (N.CentralniAdresa.length() == 0))
    {
      NastaveniCentralniAdresa.setText(
        "Česká pošta, s.p.\nSPRÁVCE CENTRÁLNÍ ADRESY\nWolkerova 480\n749 20 Vítkov");
    }
    else
    {
      NastaveniCentralniAdresa.setText(N.CentralniAdresa);
    }
    NastaveniAdresaOznameni.setText(N.AdresaOznameni);
    NastaveniCrypta.setText(N.Crypta);
    setVisible(true);
    return result;
  }

  private void jbInit() throws Exception
  {
    // BorderLayout gives the SOUTH panel its preferred height, so the 30 set here fixes the height
    // of the button strip.
    PanelTlacitka.setMinimumSize(new Dimension(81, 30));
    PanelTlacitka.setPreferredSize(new Dimension(81, 30));
    btnNastaveniAdresar.addActionListener(new
        dlgNastaveni_btnNastaveniAdresar_actionAdapter(this));
    btnNastaveniCrypta.addActionListener(new
                                         dlgNastaveni_btnNastaveniCrypta_actionAdapter(this));
    btnCancel.addActionListener(new dlgNastaveni_btnCancel_actionAdapter(this));
    btnOK.addActionListener(new dlgNastaveni_btnOK_actionAdapter(this));
    getContentPane().add(TabPane, BorderLayout.CENTER);
    getContentPane().add(PanelTlacitka, BorderLayout.SOUTH);
    TabPane.addTab("Identifikace", PanelIdentifikace);
    TabPane.addTab("Obecné", PanelObecne);
    jLabel1.setText("Identifikace klienta");
    jLabel2.setText("Obch. firma / název");
    jLabel3.setText("IČ");
    jLabel4.setText("DIČ");
    jLabel5.setText("Sídlo");
    jLabel6.setText("Kontaktní osoba - Organizátor");
    jLabel7.setText("Telefon");
    jLabel8.setText("Fakturu vystavit/adresa");
    jLabel9.setText("Fakturu zaslat/adresa");
    lblNastaveniAdresaOznameni.setText(
        "Potvrzení objednávky zaslat (adresa nebo e-mail)");
    jLabel10.setText("Bankovní spojení");
    jLabel11.setText("Kód banky");
    jLabel12.setText("Adresář pro ukládání objednávek");
    jLabel13.setText("Centrální adresa");
    btnNastaveniAdresar.setText("...");
    NastaveniCentralniAdresa.setLineWrap(true);
    lblNastaveniCrypta.setText("Spouštěcí soubor aplikace Crypta");
    btnNastaveniCrypta.setText("...");
    PanelIdentifikace.setLayout(xYLayout1);
    PanelIdentifikace.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // Each row places a label and, 16 pixels lower, its field, with 38 pixels between rows:
    // jLabel2 at 24, its field at 40, then jLabel3 at 62.
    PanelIdentifikace.add(jLabel1, new XYConstraints(0, 0, -1, -1));
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    PanelIdentifikace.add(jLabel2, new XYConstraints(0, 24, -1, -1));
    PanelIdentifikace.add(NastaveniNazev, new XYConstraints(0, 40, 570, -1));
    PanelIdentifikace.add(jLabel3, new XYConstraints(0, 62, -1, -1));
    PanelIdentifikace.add(NastaveniIC1, new XYConstraints(0, 78, 100, -1));
    NastaveniIC1.setInputVerifier(ICVerifier);
    // The second identification-number part starts at x 104, just past the first part's 100-pixel
    // width, and DIČ follows at 133 after this part's 25 pixels.
    PanelIdentifikace.add(NastaveniIC2, new XYConstraints(104, 78, 25, -1));
    PanelIdentifikace.add(jLabel4, new XYConstraints(133, 62, -1, -1));
    PanelIdentifikace.add(NastaveniDIC, new XYConstraints(133, 78, 150, -1));
    PanelIdentifikace.add(jLabel5, new XYConstraints(0, 100, -1, -1));
    PanelIdentifikace.add(NastaveniSidlo, new XYConstraints(0, 116, 416, -1));
    PanelIdentifikace.add(jLabel6, new XYConstraints(0, 138, -1, -1));
    PanelIdentifikace.add(NastaveniKontakt, new XYConstraints(0, 154, 416, -1));
    // Telefon shares the contact row at x 420, right after the 416-pixel Kontakt field, as Kód
    // banky does on the account row.
    PanelIdentifikace.add(jLabel7, new XYConstraints(420, 138, -1, -1));
    PanelIdentifikace.add(NastaveniTelefon, new XYConstraints(420, 154, 150, -1));
    PanelIdentifikace.add(jLabel8, new XYConstraints(0, 176, -1, -1));
    PanelIdentifikace.add(NastaveniAdresaFakturacni,
                          new XYConstraints(0, 192, 570, -1));
    PanelIdentifikace.add(jLabel9, new XYConstraints(0, 214, -1, -1));
    PanelIdentifikace.add(NastaveniAdresaZasilaci,
                          new XYConstraints(0, 230, 570, -1));
    PanelIdentifikace.add(lblNastaveniAdresaOznameni,
                          new XYConstraints(0, 252, -1, -1));
    PanelIdentifikace.add(NastaveniAdresaOznameni,
                          new XYConstraints(0, 268, 570, -1));
    PanelIdentifikace.add(jLabel10, new XYConstraints(0, 290, -1, -1));
    PanelIdentifikace.add(NastaveniUcet, new XYConstraints(0, 306, 416, -1));
    PanelIdentifikace.add(jLabel11, new XYConstraints(420, 290, -1, -1));
    PanelIdentifikace.add(NastaveniKodBanky,
                          new XYConstraints(420, 306, 100, -1));
    NastaveniKodBanky.setInputVerifier(KodBankyVerifier);
    PanelObecne.setLayout(xYLayout2);
    PanelObecne.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    PanelObecne.add(lblOstatniNastaveni, new XYConstraints(0, 0, -1, -1));
    lblOstatniNastaveni.setFont(new Font("Dialog", Font.BOLD, 12));
    PanelObecne.add(jLabel12, new XYConstraints(0, 20, -1, -1));
    PanelObecne.add(NastaveniAdresar, new XYConstraints(0, 36, 525, -1));
    PanelObecne.add(btnNastaveniAdresar, new XYConstraints(527, 36, 40, 20));
    PanelObecne.add(jLabel13, new XYConstraints(0, 58, -1, -1));
    PanelObecne.add(NastaveniCentralniAdresa,
                    new XYConstraints(0, 74, 280, 100));
    PanelObecne.add(lblNastaveniCrypta, new XYConstraints(0, 175, -1, -1));
    PanelObecne.add(btnNastaveniCrypta, new XYConstraints(527, 191, 40, 20));
    PanelObecne.add(NastaveniCrypta, new XYConstraints(0, 191, 525, -1));
    btnOK.setText("OK");
    btnCancel.setText("Storno");
    PanelTlacitka.add(btnOK);
    PanelTlacitka.add(btnCancel);
  }

  public void btnNastaveniAdresar_actionPerformed(ActionEvent e)
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setApproveButtonText("Nastavit");
    chooser.setApproveButtonToolTipText("Nastavit vybraný adresář");
    chooser.setDialogTitle("Nastavení adresáře");
    // Restricting the chooser to directories makes the stored path a folder; the Crypta chooser
    // keeps the default mode and picks files.
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // If the user cancels, the field keeps its previous text.
    if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
    {
      NastaveniAdresar.setText(chooser.getSelectedFile().getAbsolutePath());
    }
  }

  public void btnNastaveniCrypta_actionPerformed(ActionEvent e)
  {
    JFileChooser chooser = new JFileChooser();
    chooser.setApproveButtonText("Nastavit");
    chooser.setApproveButtonToolTipText("Nastavit vybraný soubor pro spouštění aplikace Crypta");
    chooser.setDialogTitle("Nastavení spouštění");
    if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
    {
      NastaveniCrypta.setText(chooser.getSelectedFile().getAbsolutePath());
    }
  }

  public void btnCancel_actionPerformed(ActionEvent e)
  {
    // Hides without copying field values into nastaveni, which lets the waiting Execute call
    // return.
    setVisible(false);
  }

  public void btnOK_actionPerformed(ActionEvent e)
  {
    // Copies back the same fifteen fields Execute loaded, so a field added to one list must also
    // be added to the other.
    nastaveni.Nazev = NastaveniNazev.getText();
    nastaveni.IC1 = NastaveniIC1.getText();
    nastaveni.IC2 = NastaveniIC2.getText();
    nastaveni.DIC = NastaveniDIC.getText();
    nastaveni.Sidlo = NastaveniSidlo.getText();
    nastaveni.Kontakt = NastaveniKontakt.getText();
    nastaveni.Telefon = NastaveniTelefon.getText();
    nastaveni.AdresaFakturacni = NastaveniAdresaFakturacni.getText();
    nastaveni.AdresaZasilaci = NastaveniAdresaZasilaci.getText();
    nastaveni.Ucet = NastaveniUcet.getText();
    nastaveni.KodBanky = NastaveniKodBanky.getText();
    nastaveni.Adresar = NastaveniAdresar.getText();
    nastaveni.CentralniAdresa = NastaveniCentralniAdresa.getText();
    nastaveni.AdresaOznameni = NastaveniAdresaOznameni.getText();
    nastaveni.Crypta = NastaveniCrypta.getText();
    // Set before hiding, because hiding releases the waiting Execute call, which then returns this
    // value.
    result = true;
    setVisible(false);
  }
}
