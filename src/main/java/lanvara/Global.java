package lanvara;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Static state and helpers shared by the whole application; every member is static and the class
 * is never instantiated here.
 */
public class Global {
  // Konstantní hodnoty
  static final int MaxPocetPokusu = 5;                   //Maximální počet pokusů
  static final String CisloVerze = "2.00";               //Číslo verze aplikace
  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes; MaxFileSizeS must be kept in step with this value.
   */
  static final int MaxFileSize = 10 * 1024 * 1024;       //Maximální velikost souboru
  static final String MaxFileSizeS = "10 MB";            //Maximální velikost souboru v textové podobě
  static final int TAB_SIZE = 4;                         //Velikost tabulátoru
  static final String LineSeparator = "\n\r";            //Oddělovač řádků
  /**
   * Relative path, so it resolves against the working directory.
   */
  static final String VZDataDir = "data" + File.separator;    //Adresář, do kterého se ukládají data o VZ
  static final String VZDataExtension = ".VZD";          //Přípona souboru s daty o VZ
    
  static MainFrame Frame;                                //Hlavní formulář
  static String JmenoAdresare;                           //Jméno hlavního adresáře
  static String JmenoObjednavky;                         //Jméno souboru s objednávkou
  static String JmenoDat;                                //Jméno datového souboru
  static String JmenoDokumentu;                          //Jméno souboru s dokumentem
  static Connection HSQLConn = null;                     //Připojení k databázi

  static String PosledniVybranaVZID = null;              //Identifikace posledně vybrané VZ
  /**
   * The array length decides how many lines SaveOstatniNastaveni writes and LoadOstatniNastaveni
   * reads back, matched by position.
   */
  static String[] JinaNastaveni = new String[1];         //Pole ostatních nastavení
  //=========================================================================================================================================
  //Funkce pro konverzi datumu, času a číselných hodnot
  public static String CalendarToString(Calendar K){
    // A null calendar falls back to the current date.
    if (K == null){
      return CalendarToString();
    }
    int Den = K.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH is zero-based, hence +1. 5 March 2021 gives "05.03.2021".
    int Mesic = K.get(Calendar.MONTH) + 1;
    int Rok = K.get(Calendar.YEAR);
    String S = (Den < 10)?"0":"";
    S += String.valueOf(Den) + '.';
    if (Mesic < 10) S += "0";
    S += String.valueOf(Mesic) + "." + String.valueOf(Rok);
    return S;
  }
  //---------------------------------------------------------------------------------------------
  public static String CalendarToString(){
    return CalendarToString(new GregorianCalendar());
  }
  //---------------------------------------------------------------------------------------------
  public static Calendar GetDate(String S, String H, boolean After2000){
    // '/' and ',' are accepted as date separators and '.' as a time separator, so "5/3/2021" with
    // "8.30" parses like "5.3.2021" with "8:30".
    String S1 = S.trim().replace('/', '.');
    String S2 = H.trim().replace('.', ':');
    S1 = S1.replace(',', '.');
    //Vyparsuju datum na jednotlive slozky
    int I1 = S1.indexOf(".");
    int I2 = S1.lastIndexOf(".");
    int I3 = S2.indexOf(":");
    int X, Y, Z, A, B;
    // A missing separator gives index -1, and a single dot gives I1 == I2; both make substring or
    // parseInt throw, so the method returns null.
    try {
      //priradim jednotlive slozky
      X = Integer.parseInt(S1.substring(0, I1));
      Y = Integer.parseInt(S1.substring(I1 + 1, I2));
      Z = Integer.parseInt(S1.substring(I2 + 1));
      A = Integer.parseInt(S2.substring(0, I3));
      B = Integer.parseInt(S2.substring(I3 + 1));
    }
    catch(Exception E){
      return null;
    }
    if (After2000 && Z < 2000){
      return null;
    }
    if (Y < 1 || Y > 12) return null;
    if (X < 1 || X > 31) return null;    
    // 24:00 is accepted, but only with zero minutes; the calendar then holds midnight of the
    // following day.
    if (A < 0 || A > 24) return null;
    if (B < 0 || B > 59) return null;
    if (A == 24 && B > 0) return null;
    // The day is checked only against 1..31, not against the length of the month.
    return new GregorianCalendar(Z, Y - 1, X, A, B);
  }
  //---------------------------------------------------------------------------------------------
  public static Calendar GetDate(String S){
    // Midnight, with years before 2000 rejected.
    return GetDate(S, "00:00", true);
  }
  //---------------------------------------------------------------------------------------------
  public static boolean IsValidDate(String S, boolean After2000){
    // S must not be null, because trim() runs outside GetDate's try block.
    return GetDate(S.trim(), "00:00", After2000) != null;
  }
  //---------------------------------------------------------------------------------------------
  public static boolean IsValidDate(String S){
    return GetDate(S.trim()) != null;
  }
  //---------------------------------------------------------------------------------------------
  public static final double Getdouble(String S){
    try{
      // Converts the locale's decimal separator to '.', so with a comma locale "3,5" becomes 3.5.
      return Double.valueOf(S.trim().replace(new DecimalFormatSymbols().getDecimalSeparator(), '.'));
    }
    catch(Exception e){
      // Null or unparseable input also yields 0, so a result of 0 cannot be told apart from
      // invalid input.
      return 0;
    }
  }
  //---------------------------------------------------------------------------------------------
  public static boolean IsValidDouble(String S){
    try{
      Double.valueOf(S.trim().replace(new DecimalFormatSymbols().getDecimalSeparator(), '.'));
      return true;
    }
    catch(Exception e){
      return false;
    }
  }
  //---------------------------------------------------------------------------------------------
  public static final int GetInt(String S){
    try{
      // No trim here, so " 5" returns 0, as does null.
      return Integer.parseInt(S);
    }
    catch(Exception e){
      return 0;
    }
  }
  //=========================================================================================================================================

  /**====================================================================================
   * Spojení adresáře a jména.
   * Vstup: Path     cesta
   *        Name     jméno souboru
   * Je-li Path prázdný, je vráceno Name,
   * jinak, není-li na konci Path znak separátoru, je na něj přidán,
   * vráceno je Path+Name.
   *====================================================================================*/
  public static String UnionPathName(final String Path, final String Name)
  { if(Path.length()==0)
    { return(Name);
    }
    else if(Path.endsWith(File.separator))
    { return(Path+Name);
    }
    else
    { return(Path+File.separator+Name);
    }
  }
//=========================================================================================================================================
/** Metoda pro zkopírování souboru
* @param Src    Jméno zdrojového souboru
* @param Dst    Jméno cílového souboru
* @return       false nastala-li při kopírování chyba, true bylo-li kopírování v pořádku
*/      
public static final boolean CopyFile(String Src, String Dst){
  byte[] Buff = new byte[2048];
  File SrcF = new File(Src);
  File DstF = new File(Dst);
  FileInputStream SrcS = null;
  FileOutputStream DstS = null;
  int Precteno;
  // A missing source returns false before the destination file is created or truncated.
  if (!SrcF.exists()){
    return false;
  }
  try{
    SrcS = new FileInputStream(SrcF);
    // An existing destination file is overwritten.
    DstS = new FileOutputStream(DstF);
    do {
      Precteno = SrcS.read(Buff);
      if (Precteno > 0){
        DstS.write(Buff, 0, Precteno);
      }
    }
    while (Precteno == 2048);
    SrcS.close();
    DstS.close();
    return true;
  }
  catch(Exception E){
    return false;
  }
  finally{
    try { if (SrcS != null) SrcS.close(); } catch(IOException E){}
    try { if (DstS != null) DstS.close(); } catch(IOException E){}
  }
}
/** Procedura pro rozdělení řetězce na dvě části podle zadaného 
 * oddělovače a jejich přiřazení do jednotlivých polí 
 * @param S   Rozdělovaný řetězec
 * @param Rozdelovac Oddělovací znak
 * @param Pole1  První textové pole, pro první část
 * @param Pole2  Druhé textové pole, pro druhou část
 */
  public static final void Rozpulit(String S, String Rozdelovac, JTextField Pole1, JTextField Pole2){
    if (S == null) S = "";
    int I = S.indexOf(Rozdelovac);
    if (I >= 0){
      Pole1.setText(S.substring(0, I));
    }
    else{
      Pole1.setText("");
    }
    // A separator in the last position leaves Pole2 empty.
    if (I < S.length() - 1){
      Pole2.setText(S.substring(I + 1, S.length()));
    }
    else{
      Pole2.setText("");
    }
  }
/** Procedura pro rozdělení rodného čísla 
 * @param S   Rodné číslo ve formátu <číslo>/<číslo>
 * @param Pole1  První textové pole, pro první část
 * @param Pole2  Druhé textové pole, pro druhou část
 */
  public static final void SplitRC(String S, JTextField Pole1, JTextField Pole2){
    Rozpulit(S, "/", Pole1, Pole2);
  }
/** Procedura pro rozdělení emailové adresy 
 * @param S   Emailová adresa ve formátu login@hostname
 * @param Pole1  První textové pole, pro první část (login)
 * @param Pole2  Druhé textové pole, pro druhou část (hostname)
 */
  public static final void SplitEmail(String S, JTextField Pole1, JTextField Pole2){
    Rozpulit(S, "@", Pole1, Pole2);
  }
/** Procedura pro rozdělení data 
 * @param S   Datum ve formátu dd/mm/yyyy
 * @param Pole1  První textové pole, pro první část
 * @param Pole2  Druhé textové pole, pro druhou část
 * @param Pole3  Třetí textové pole, pro třetí část
 */
  public static final void SplitDatum(String S, JTextField Pole1, JTextField Pole2, JTextField Pole3){
    if (S == null) S = "";
    // With no '/', Pole1 is cleared, Pole2 keeps its previous text and the whole string goes to
    // Pole3.
    int I = S.indexOf("/");
    int J = S.lastIndexOf("/");
    if (I >= 0){
      Pole1.setText(S.substring(0, I));
    }
    else{
      Pole1.setText("");
    }
    // Pole2 is set only when two separators exist and the date does not end with one; otherwise
    // its text is left unchanged.
    if (I < J && J < S.length() - 1){
      Pole2.setText(S.substring(I + 1, J));
    }
    if (J < S.length() - 1){
      Pole3.setText(S.substring(J + 1, S.length()));
    }
    else{
      Pole3.setText("");
    }
  }
//=========================================================================================================================================
/** Vytvoření dosud neexistujícího jména souboru s daty o VZ
* @return      Jméno nového souboru s daty o VZ (bez přípony)
*/      
public static final String getVZFileName(){
   char[] Znaky = {'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z','0','1','2','3','4','5','6','7','8','9'};
   Random RAN = new Random();
   boolean Existuje = true;
   String Jmeno = "";
   File F;
   while (Existuje){
     Jmeno = "";
     // Six characters from 36 symbols allow 36^6 = 2,176,782,336 names; the loop keeps drawing
     // until no .VZD file of that name exists.
     for (int i = 0; i <= 5; i++){
       Jmeno += Znaky[RAN.nextInt(Znaky.length)];
     }
     F = new File(Global.VZDataDir +Jmeno+Global.VZDataExtension);
     Existuje = F.exists();
   }
   return Jmeno;
 }
//========================================================================================================================================= 
/** Vytvoření dosud neexistujícího jména souboru s daty o VZ odvozeného od zadaného jména
* @param Soubor Základ jména souboru, ke kterému jsou připojeny dva náhodné znaky
* @return       Jméno nového souboru s daty o VZ (bez přípony)
*/      
public static final String getVZAFileName(String Soubor){
   char[] Znaky = {'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z','0','1','2','3','4','5','6','7','8','9'};
   Random RAN = new Random();
   boolean Existuje = true;
   String Jmeno = "";
   File F;
   while (Existuje){
     Jmeno = Soubor;
     // Only two characters are appended, which gives 36^2 = 1296 possible suffixes for each base
     // name.
     for (int i = 0; i <= 1; i++){
       Jmeno += Znaky[RAN.nextInt(Znaky.length)];
     }
     F = new File(Global.VZDataDir +Jmeno+Global.VZDataExtension);
     Existuje = F.exists();
   }
   return Jmeno;
 }
//=========================================================================================================================================
/** Procedura pro zobrazení chybové zprávy 
* @param Zprava Text zprávy
*/
  public static final void ShowError(String Zprava){
    JOptionPane.showMessageDialog(Frame, Zprava, "CADR PCJ ON", JOptionPane.ERROR_MESSAGE);
  }

/** Procedura pro zobrazení informující zprávy 
* @param Zprava Text zprávy
*/
  public static final void ShowInfo(String Zprava){
    JOptionPane.showMessageDialog(Frame, Zprava, "CADR PCJ ON", JOptionPane.INFORMATION_MESSAGE);
  }
/** Procedura pro zobrazení upozornění a potvrzení
* @param Zprava Text zprávy
* @return Je-li vybrána volba "Ano", vrátí hodnotu true, jinak false.
*/
public static final boolean ShowConfirmation(String Zprava){
    Object[] possibleValues = { "Ano", "Ne" };
    int n = JOptionPane.showOptionDialog(Global.Frame,
       Zprava, "Potvrzen\u00ed",
       JOptionPane.DEFAULT_OPTION,
       JOptionPane.QUESTION_MESSAGE,
       null,
       possibleValues,
       possibleValues[0]);
  // Only the "Ano" button returns index 0; "Ne" returns 1, and closing the dialog returns
  // CLOSED_OPTION (-1), so both count as false.
  return n == 0;
}
//=========================================================================================================================================
/** Získá text tlačítka, které je vybráno v radio button skupině
* @param Grupa Radio button skupina
* @return Text vybraného tlačítka s úvodní mezerou, jinak prázdný řetězec
*/
public static final String getGroupSelectionText(ButtonGroup Grupa){
  String Result = "";
  JRadioButton BUTO;
  // Every element must be a JRadioButton or the cast throws. If several were selected, the last
  // one wins.
  for(Enumeration e = Grupa.getElements(); e.hasMoreElements();){
    BUTO = (JRadioButton)e.nextElement();
    if(BUTO.isSelected()){
      Result = " " + BUTO.getText();
     }
  }
  return Result;
}
/** Otevření spojení s databází, pokud ještě není otevřeno
 *
 * @return Otevřené spojení
 */
public static final Connection getHSQLConn(){
  // The connection is opened lazily and then reused. After a failure it stays null, so the next
  // call tries again.
  if(HSQLConn==null)
    {
      {
        try
        { Class.forName("org.hsqldb.jdbcDriver");
        }
        catch(Exception ex)
        { ShowError("Nepoda\u0159ilo se na\u010d\u00edst ovlada\u010d datab\u00e1ze HSQLDB JDBC.");
          ex.printStackTrace();
        }
        try
        { HSQLConn = DriverManager.getConnection("jdbc:hsqldb:" + "CADRDB", "sa", "");
        }
        catch( Exception ex  )
        { ShowError("Nelze se p\u0159ipojit k datab\u00e1zi");
          ex.printStackTrace();
        }
      }
    }
  return HSQLConn;
}
//---------------------------------------------------------------------------------------------
 /* Uložení pole ostatních nastavení, každá hodnota na samostatném řádku
  */
public static void SaveOstatniNastaveni(){
  FileWriter FOS = null;
  try {
    FOS = new FileWriter("JCADRM.cfg");
    for (int i = 0; i < JinaNastaveni.length; i++){
      // A null entry is still written as an empty line, so the line count always equals the array
      // length.
      if(Global.JinaNastaveni[i]!=null) FOS.write(Global.JinaNastaveni[i]);
      FOS.write("\n");
    }
    FOS.close();
  } catch (IOException e) {
    ShowError("P\u0159i ukl\u00e1d\u00e1n\u00ed nastaven\u00ed nastala chyba");
  } finally {
    try { if (FOS != null) FOS.close(); } catch (IOException e) {}
  }
}
//---------------------------------------------------------------------------------------------
  /** Načtení ostatních hodnot nastavení, jak byly uloženy v SaveOstatniNastaveni
  */
public static void LoadOstatniNastaveni(){
  char[] Buff = new char[2048];
  int Precteno;
  String Obsah = "";
  File SrcF = new File("JCADRM.cfg");
  FileReader SrcS = null;
  if (!SrcF.exists()){
    return;
  }
  try {
    SrcS = new FileReader(SrcF);
    do{
      Precteno = SrcS.read(Buff);
      if (Precteno > 0){
        Obsah += String.valueOf(Buff, 0, Precteno);
      }
    }
    while (Precteno == 2048);
    SrcS.close();
    // An empty file leaves JinaNastaveni unchanged.
    if (Obsah.length() > 0){
      for(int i=0; i < Global.JinaNastaveni.length; i++){
        int I = Obsah.indexOf("\n");
        switch(I){
        // Without a terminating newline, an entry is set to "", so a final line lacking "\n" is
        // not read back; SaveOstatniNastaveni always ends each line with "\n".
        case -1:
          Global.JinaNastaveni[i] = "";
          break;
        // An empty line gives an empty entry, and parsing moves past it.
        case 0:
          Global.JinaNastaveni[i] = "";
          Obsah = Obsah.substring(1);
          break;
        default:
          Global.JinaNastaveni[i] = Obsah.substring(0,I);
          Obsah = Obsah.substring(I+1);
          break;
        }
      }
    }
  }
  catch(Exception E){
  }
  finally{
    try { if (SrcS != null) SrcS.close(); } catch(IOException E){}
  }
}

}
