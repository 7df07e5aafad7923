/*
 * Holds fixed code tables as String arrays and their display texts as single strings joined with
 * |, plus two helpers that link them to Swing comboboxes. SplitString fills a JComboBox from a
 * text string in segment order. IndexOf turns a stored code into its position in a code array.
 * Codes and texts are listed in the same order, as the paired trailing comments mark, so that
 * position lines up with the combobox item after filling. Whenever entries are added or moved,
 * keep each code array and its text string in step.
 */
package lanvara;

import java.util.StringTokenizer;

import javax.swing.JComboBox;

/**
 * Číselníky a jejich texty pro nastavení comboboxů
 */
public class Ciselnik {


  /**
   * The i-th code goes with the i-th |-separated segment of the text named in the trailing
   * comment: LI with the first segment of Texty4, DI with the second. Reordering one side alone
   * mislabels every later entry.
   */
  static final String[] Ciselnik4 = {"LI", "DI"};//Texty4
  static final String[] Ciselnik5 = {"A4", "A5", "JI"};//Texty5
  static final String[] Ciselnik8 = {"TA", "TN"};
  /**
   * Codes are right-aligned to six characters with leading spaces, and IndexOf compares with
   * equals, so a lookup must pass the padded form. " 30304" is found at 2, but "30304" is not
   * found, falls back to 0 and selects the first entry instead. The order follows the texts, not
   * numeric value.
   */
  static final String[] Ciselnik12 = {" 30100", " 10000", " 30304", " 30201", "990003", " 30405", "990009", " 30204", " 30404",
                        " 30205", "990008", " 20005", " 30305", " 30104", " 30406", " 40006", " 20001", " 30202", "990004",
                        "990010", " 30403", " 40004", " 10001", "990000", "990005", " 30401", "990011", "     0", " 30203",
                        " 30200", " 30400", "     3", "990012", "990013", "990014", " 40000", " 20002", " 20000", " 30300",
                        "990015", " 30102", " 20004", " 30101", " 40005", " 20003", "     1", "     2", "990016", "990017",
                        "990018", "990019", "990006", " 30000", " 30407", " 30402", "990020", " 40001", "990021", "990002",
                        " 10002", "990022", "990023", " 30301", "990007", " 10003", "990024", " 30302", "990025", "990001",
                        " 30103", "990026", "990027", " 30303", "990028", "990029", " 30105", " 40003", " 40002", "990030"};//Texty12


  /**
   * Same padding rule as Ciselnik12, here to five characters: "   PK" is found at 1, "PK" is not.
   */
  static final String[] Ciselnik13 = {"  PMS", "   PK", "  PVS", "  OOI"};//Texty13
  /**
   * Eleven codes, N00 to N10, split among the four Texty14 groups by Texty14Offset rather than
   * paired with one text string.
   */
  static final String[] Ciselnik14 = {"N00", "N01", "N02", "N03", "N04", "N05", "N06", "N07", "N08", "N09", "N10"};//Texty14
  static final String[] Ciselnik15 = {"OT", "OV", "OX", "OZ"};//Texty15



  /**
   * No text string for these codes appears in this class. Entries are compared as exact strings,
   * and the position IndexOf returns follows this listing order, not numeric order.
   */
  static final String[] CiselnikPravniForma = {"0", "121", "312", "233", "721", "314", "313", "241", "205", "931", "381", "105", "106", "102", "101", "100", "761", "234",
                               "745", "804", "921", "117", "118", "801", "141", "501", "732", "731", "325", "541", "705", "715", "711", "631", "331", "521", "103", "104",
                               "401", "701", "145", "113", "112", "115", "242", "232", "352", "301", "741", "611", "771", "625", "111", "361", "231", "601", "911", "421",
                               "251", "116", "751", "621", "901", "391", "651", "201", "107", "108"};


  /**
   * The entries are themselves the shown texts, built from Unicode escapes. IndexOf matches them
   * character for character, spacing included, so a value written with different spacing resolves
   * to position 0.
   */
  static final String[] CiselnikDuvodProRizeniBezUverejneni = {"\u00a727 odst.3 p\u00edsm. a)", "\u00a727 odst.3 p\u00edsm. b)", "\u00a727 odst.3 p\u00edsm. c)", "\u00a727 odst.5", "\u00a728 odst.1 p\u00edsm. a)",
                           "\u00a728 odst.1 p\u00edsm. b)", "\u00a728 odst.1 p\u00edsm. c)", "\u00a728 odst.2", "\u00a729 odst.1 p\u00edsm. d)", "\u00a729 odst.3 p\u00edsm. a)", "\u00a727 odst.3 p\u00edsm. d)", "\u00a727 odst.1 p\u00edsm. a)",
                           "\u00a727 odst.1 p\u00edsm. b)", "\u00a727 odst.1 p\u00edsm. c)", "\u00a727 odst.2 p\u00edsm. a)", "\u00a727 odst.2 p\u00edsm. b)"};


  /**
   * These entries serve as both codes and texts; as with every table here, a value not listed
   * resolves to position 0 through IndexOf.
   */
  static final String[] CiselnikDuvodProRizeniSUverejnenim = {"", "\u00a725 odst.2 p\u00edsm. c)", "\u00a726 odst.1)", "\u00a726 odst.2 p\u00edsm. a)", "\u00a726 odst.2 p\u00edsm. b)"};


  static final String Texty4 = "Listinn\u00e1|Digit\u00e1ln\u00ed";//Ciselnik4
  static final String Texty5 = "A4|A5|Ostatn\u00ed";//Ciselnik5
  /**
   * Texty7 has no matching code array in this class, so only SplitString turns it into combobox
   * items.
   */
  static final String Texty7 = "Nezadan\u00fd region|Bene\u0161ov|Beroun|Blansko|Brno - m\u011bsto|Brno - venkov|Brunt\u00e1l|B\u0159eclav|\u010cesk\u00e1 L\u00edpa|\u010cesk\u00e9 Bud\u011bjovice|\u010cesk\u00fd Krumlov|D\u011b\u010d\u00edn|Doma\u017elice|Fr\u00fddek - M\u00edstek|Havl\u00ed\u010dk\u016fv Brod|hlavn\u00ed m\u011bsto Praha|Hodon\u00edn|Hradec Kr\u00e1lov\u00e9|Cheb|Chomutov|Chrudim|Jablonec nad Nisou|Jesen\u00edk|Jihlava|Jiho\u010desk\u00fd kraj|Jihomoravsk\u00fd kraj|Jind\u0159ich\u016fv Hradec|Karlovarsk\u00fd kraj|Karlovy Vary|Karvin\u00e1|Kladno|Klatovy|Kol\u00edn|Kr\u00e1lov\u00e9hradeck\u00fd kraj|Krom\u011b\u0159\u00ed\u017e|Kutn\u00e1 Hora|Liberec|Libereck\u00fd kraj|Litom\u011b\u0159ice|Louny|M\u011bln\u00edk|Mlad\u00e1 Boleslav|Moravskoslezsk\u00fd kraj|Most|N\u00e1chod|Nov\u00fd Ji\u010d\u00edn|Nymburk|Olomouc|Olomouck\u00fd kraj|Opava|Ostrava-m\u011bsto|Pardubice|Pardubick\u00fd kraj|Pelh\u0159imov|P\u00edsek|Plze\u0148sk\u00fd kraj|Plze\u0148 - jih|Plze\u0148 - m\u011bsto|Plze\u0148 - sever|Praha|Praha 1|Praha 2|Praha 3|Praha 4|Praha 5|Praha 6|Praha 7|Praha 8|Praha 9|Praha 10|Praha 11|Praha 12|Praha 13|Praha 14|Praha 15|Praha - v\u00fdchod|Praha - z\u00e1pad|Prachatice|Prost\u011bjov|P\u0159erov|P\u0159\u00edbram|Rakovn\u00edk|Rokycany|Rychnov nad Kn\u011b\u017enou|Semily|Sokolov|Strakonice|St\u0159edo\u010desk\u00fd kraj|Svitavy|\u0160umperk|T\u00e1bor|Tachov|Teplice|Trutnov|T\u0159eb\u00ed\u010d|Uhersk\u00e9 Hradi\u0161t\u011b|\u00dasteck\u00fd kraj|\u00dast\u00ed nad Labem|\u00dast\u00ed nad Orlic\u00ed|Vset\u00edn|Vyso\u010dina|Vy\u0161kov|Zl\u00edn|Zl\u00ednsk\u00fd kraj|Znojmo|\u017d\u010f\u00e1r nad S\u00e1zavou";
  /**
   * Once split, each segment lines up with the code at the same position in Ciselnik12, so an
   * IndexOf result on that array is the item position after SplitString fills a combobox.
   */
  static final String Texty12 = "BYDLEN\u00cd A REKREACE - V\u011aCI NEMOVIT\u00c9|BYTY - V\u011aCI NEMOVIT\u00c9|\u010derpac\u00ed stanice - V\u011aCI NEMOVIT\u00c9|\u010din\u017eovn\u00ed d\u016fm - V\u011aCI NEMOVIT\u00c9|dopravn\u00ed prost\u0159edky - V\u011aCI MOVIT\u00c9|gar\u00e1\u017e - V\u011aCI NEMOVIT\u00c9|historick\u00e9 p\u0159edm\u011bty - V\u011aCI MOVIT\u00c9|hotel, restaurace - V\u011aCI NEMOVIT\u00c9|in\u017een\u00fdrsk\u00e9 a speci\u00e1ln\u00ed stavby - V\u011aCI NEMOVIT\u00c9|jin\u00e9 komer\u010dn\u00ed budovy - V\u011aCI NEMOVIT\u00c9|jin\u00e9 movit\u00e9 v\u011bci - V\u011aCI MOVIT\u00c9|jin\u00e9 prostory - V\u011aCI NEMOVIT\u00c9|jin\u00e9 provozn\u00ed budovy, objekty - V\u011aCI NEMOVIT\u00c9|jin\u00e9 rekrea\u010dn\u00ed budovy - V\u011aCI NEMOVIT\u00c9|jin\u00e9 stavby - V\u011aCI NEMOVIT\u00c9|jin\u00fd pozemek - V\u011aCI NEMOVIT\u00c9|kancel\u00e1\u0159e - V\u011aCI NEMOVIT\u00c9|kancel\u00e1\u0159sk\u00e1 budova - V\u011aCI NEMOVIT\u00c9|kancel\u00e1\u0159sk\u00e1 technika, v\u00fdpo\u010detn\u00ed - V\u011aCI MOVIT\u00c9|knihy a tisky - V\u011aCI MOVIT\u00c9|kulturn\u00ed pam\u00e1tky, historick\u00e9 stavby a objekty - V\u011aCI NEMOVIT\u00c9|lesn\u00ed pozemek - V\u011aCI NEMOVIT\u00c9|mal\u00fd byt - V\u011aCI NEMOVIT\u00c9|MOVIT\u00c9 V\u011aCI|N\u00e1bytek - V\u011aCI MOVIT\u00c9|nedostav\u011bn\u00e9 stavby - V\u011aCI NEMOVIT\u00c9|nerostn\u00e9 suroviny - V\u011aCI MOVIT\u00c9|NEZADAN\u00dd P\u0158EDM\u011aT|obchod - V\u011aCI NEMOVIT\u00c9|OBCHOD A SLU\u017dBY - V\u011aCI NEMOVIT\u00c9|OSTATN\u00cd BUDOVY, PLOCHY - V\u011aCI NEMOVIT\u00c9|OSTATN\u00cd|paliva a ropn\u00e9 produkty - V\u011aCI MOVIT\u00c9|pohled\u00e1vky, dluhopisy, z\u00e1stavn\u00ed pr\u00e1va, sm\u011bnky, cenn\u00e9 pap\u00edry, pod\u00edlov\u00e9 listy - V\u011aCI MOVIT\u00c9|potravin\u00e1\u0159sk\u00e9 v\u00fdrobky - V\u011aCI MOVIT\u00c9|POZEMKY - V\u011aCI NEMOVIT\u00c9|prodejna - V\u011aCI NEMOVIT\u00c9|PROSTORY - V\u011aCI NEMOVIT\u00c9|PROVOZN\u00cd BUDOVY - V\u011aCI NEMOVIT\u00c9|p\u0159\u00edstroje a za\u0159\u00edzen\u00ed - V\u011aCI MOVIT\u00c9|rekrea\u010dn\u00ed chalupa, domek, chata - V\u011aCI NEMOVIT\u00c9|restaurace, j\u00eddelna - V\u011aCI NEMOVIT\u00c9|rodinn\u00fd d\u016fm - V\u011aCI NEMOVIT\u00c9|rybn\u00edk, vodn\u00ed n\u00e1dr\u017e, vodn\u00ed tok - V\u011aCI NEMOVIT\u00c9|sklad - V\u011aCI NEMOVIT\u00c9|SOUBOR V\u011aC\u00cd MOVIT\u00ddCH A NEMOVIT\u00ddCH|SOUBOR V\u011aC\u00cd NEMOVIT\u00ddCH|SOUBORY V\u011aC\u00cd MOVIT\u00ddCH|speci\u00e1ln\u00ed stroje a strojn\u00ed za\u0159\u00edzen\u00ed - V\u011aCI MOVIT\u00c9|spot\u0159ebn\u00ed elektronika - V\u011aCI MOVIT\u00c9|spot\u0159ebn\u00ed materi\u00e1l a v\u00fdrobky - V\u011aCI MOVIT\u00c9|Staro\u017eitnosti - V\u011aCI MOVIT\u00c9|STAVBY - V\u011aCI NEMOVIT\u00c9|stavby a objekty nekomer\u010dn\u00edho vyu\u017eit\u00ed - V\u011aCI NEMOVIT\u00c9|stavby ur\u010den\u00e9 k odstran\u011bn\u00ed - V\u011aCI NEMOVIT\u00c9|stavebn\u00ed hmoty a materi\u00e1l - V\u011aCI MOVIT\u00c9|stavebn\u00ed pozemek - V\u011aCI NEMOVIT\u00c9|stavebn\u00ed stroje - V\u011aCI MOVIT\u00c9|stroje a strojn\u00ed za\u0159\u00edzen\u00ed - V\u011aCI MOVIT\u00c9|st\u0159edn\u00ed byt (3+1) - V\u011aCI NEMOVIT\u00c9|\u0161perky a drah\u00e9 kovy - V\u011aCI MOVIT\u00c9|telekomunika\u010dn\u00ed a spojovac\u00ed p\u0159\u00edstroje a za\u0159\u00edzen\u00ed - V\u011aCI MOVIT\u00c9|tov\u00e1rn\u00ed objekty - V\u011aCI NEMOVIT\u00c9|um\u011bleck\u00e1 d\u00edla a p\u0159edm\u011bty - V\u011aCI MOVIT\u00c9|velk\u00fd byt (4+1 a v\u011bt\u0161\u00ed) - V\u011aCI NEMOVIT\u00c9|vybaven\u00ed objekt\u016f a za\u0159\u00edzen\u00ed - V\u011aCI MOVIT\u00c9|v\u00fdrobn\u00ed haly - V\u011aCI NEMOVIT\u00c9|v\u00fdrobn\u00ed materi\u00e1l - V\u011aCI MOVIT\u00c9|v\u00fdrobn\u00ed za\u0159\u00edzen\u00ed - V\u011aCI MOVIT\u00c9|zahr\u00e1dk\u00e1\u0159sk\u00e1 chata - V\u011aCI NEMOVIT\u00c9|zbran\u011b a vojensk\u00fd materi\u00e1l - V\u011aCI MOVIT\u00c9|zem\u011bd\u011blsk\u00e1 technika - V\u011aCI MOVIT\u00c9|zem\u011bd\u011blsk\u00e1 v\u00fdroba - V\u011aCI NEMOVIT\u00c9|zem\u011bd\u011blsk\u00e9 plodiny - V\u011aCI MOVIT\u00c9|zem\u011bd\u011blsk\u00e9 produkty - V\u011aCI MOVIT\u00c9|zem\u011bd\u011blsk\u00e9 stavby a usedlosti - V\u011aCI NEMOVIT\u00c9|zem\u011bd\u011blsk\u00fd pozemek - V\u011aCI NEMOVIT\u00c9|zpevn\u011bn\u00e9 plochy - V\u011aCI NEMOVIT\u00c9|\u017eiv\u00e1 zv\u00ed\u0159ata - V\u011aCI MOVIT\u00c9";  //Ciselnik12
  static final String Texty13 = "P\u0159evody majetku st\u00e1tu|Prodej - koup\u011b|Pr\u00e1ce, v\u00fdkony, slu\u017eby|Ostatn\u00ed informace";//Ciselnik13
  static final String Texty14a = "Pro st\u00e1tn\u00ed organizace a slo\u017eky|Bez omezen\u00ed";//Ciselnik14
  static final String Texty14b = "Prodej|Koup\u011b";//Ciselnik14
  static final String Texty14c = "Pr\u00e1ce|V\u00fdkony|Slu\u017eby";//Ciselnik14
  static final String Texty14d = "P\u0159evody majetku st\u00e1tu|Prodej - koup\u011b|Pr\u00e1ce, V\u00fdkony, Slu\u017eby";//Ciselnik14
  /**
   * Groups the four texts so that one can be picked by index; Texty14Offset holds the matching
   * start positions.
   */
  static final String[] Texty14 = {Texty14a, Texty14b, Texty14c, Texty14d};
  /**
   * Each offset plus its group's item count gives the next offset: 1+2=3, 3+2=5, 5+3=8, and
   * 8+3=11, the length of Ciselnik14. So group a covers N01-N02, b N03-N04, c N05-N07 and d
   * N08-N10, and N00 falls in no group. An offset plus a zero-based item position, e.g. 5+1=6 for
   * the second item of Texty14c, lands on N06.
   */
  static final int[] Texty14Offset = {1,3,5,8};
  static final String Texty15 = "Dodatek k nab\u00eddce|V\u00fdsledek nab\u00eddky|Zru\u0161en\u00ed nab\u00eddky|Zve\u0159ejn\u011bn\u00ed nab\u00eddky";//Ciselnik15
  //------------------------------------------------------------------------------------------
  public static final void SplitString( String Source, String SplitChar, JComboBox Kombo )
  //naplnění comboboxu položkami textu rozděleného oddělovačem
  {
    // StringTokenizer treats every character of SplitChar as a delimiter and skips runs of them.
    // An empty segment, as in "A||B", therefore yields no item, and every later item moves up one
    // place, breaking the position match with the code array.
    StringTokenizer ST = new StringTokenizer (Source, SplitChar);
    while(ST.hasMoreTokens())
    {
      // Items are appended after whatever the combobox already holds. Filling the same combobox
      // twice duplicates the list, so positions equal code indexes only when it starts empty.
      Kombo.addItem(ST.nextToken());
    }
  }
  //-----------------------------------------------------------------------------------------
  public static final int IndexOf(String[] ciselnik, String Hodnota)
  //vyhledání polohy v číselníku, nenalezená hodnota vrací 0
  {
    // -1 means not found yet and also ends the loop once a match sets result, so with duplicate
    // entries the first position wins.
    int result = -1;
    for (int i = 0;i < ciselnik.length && result < 0;i++)
      if (ciselnik[i].equals(Hodnota)) result = i;
    // Not found maps to 0, which cannot be told apart from a real match at position 0.
    // IndexOf(Ciselnik5, "A5") gives 1, but IndexOf(Ciselnik5, "XX") gives 0 and so selects A4.
    if (result == -1) result = 0;
    return result;
  }

}
