package lanvara;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * Heslo aplikace a počet neúspěšných pokusů, uložené v souboru JCADRH.cfg v pracovním adresáři.
 * Soubor se dodává ve stavu prvního spuštění (heslo "Nezname", počet 0).
 */
public class Solowka {
  static final String JmenoSouboru = "JCADRH.cfg";       //Soubor s heslem
  String Heslo;                                          //Heslo nebo stav ("Nezname", "Konec")
  int Pocet;                                             //Počet neúspěšných pokusů
  boolean Pripraveno = false;                            //Soubor byl přečten

  public Solowka() {
    try {
      BufferedReader Vstup = new BufferedReader(new FileReader(new File(JmenoSouboru)));
      Heslo = Vstup.readLine();
      Pocet = Integer.parseInt(Vstup.readLine().trim());
      Vstup.close();
      Pripraveno = Heslo != null;
    }
    catch (Exception E) {
      Pripraveno = false;
    }
  }

  public boolean isReady() {
    return Pripraveno;
  }

  public String getHeslo() {
    return Heslo;
  }

  public void setHeslo(String S) {
    Heslo = S;
  }

  public int getPocet() {
    return Pocet;
  }

  public void setPocet(int I) {
    Pocet = I;
  }

  /**
   * Zapíše heslo a počet pokusů zpět do souboru.
   * @return false, nastala-li při zápisu chyba
   */
  public boolean Konzervovat() {
    try {
      FileWriter Vystup = new FileWriter(JmenoSouboru);
      Vystup.write(Heslo + "\n" + Pocet + "\n");
      Vystup.close();
      return true;
    }
    catch (Exception E) {
      return false;
    }
  }
}
