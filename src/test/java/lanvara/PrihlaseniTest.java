/*
 * Covers first log-in, the password check, the lock-out after repeated failures, cancelling, a
 * missing password file, changing the password and saving settings. Most tests restart the program
 * inside one test: zavritVse closes the windows, and spustit starts the program again. The
 * password file JCADRH.cfg is read as text. The tests expect the password followed by "0" after a
 * good log-in, and a first line "Konec" after five failures. konec holds the exit status that the
 * tests wait for.
 */
package lanvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Test;

/** J1 log-in, J2 password change, J3 client settings. */
public class PrihlaseniTest extends GuiTestBase {

  /**
   * Reads the password file as UTF-8 text.
   */
  static String souborHesla() throws Exception {
    return new String(Files.readAllBytes(Paths.get("JCADRH.cfg")), "UTF-8");
  }

  @Test
  public void prvniSpusteniNastaviHesloPakSeHesloOveruje() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    // The first start stores the chosen password as it was typed, with a count of 0.
    assertEquals("tajne\n0\n", souborHesla());
    assertEquals("Obec Lhota", f.ONZadavatelNazev.getText());
    zavritVse();

    Global.Frame = null;
    spustit();
    dlgPassword dlg = (dlgPassword) dialog("Heslo");
    napsat(dlg.Heslo1, "spatne");
    stisknout(dlg, "OK");
    assertEquals("Zadané heslo je neplatné", odpovedet("OK"));
    // After the error message the same password dialog is shown again for another try.
    dialog("Heslo");
    napsat(dlg.Heslo1, "tajne");
    stisknout(dlg, "OK");
    assertEquals("Obec Lhota", hlavniOkno().ONZadavatelNazev.getText());
    // A successful log-in leaves the file as it was, count 0.
    assertEquals("tajne\n0\n", souborHesla());
  }

  @Test
  public void patNeuspechuZamkneAplikaci() throws Exception {
    prvniSpusteni("tajne");
    zavritVse();
    spustit();
    for (int i = 1; i <= 5; i++) {
      dlgPassword dlg = (dlgPassword) dialog("Heslo");
      napsat(dlg.Heslo1, "spatne" + i);
      stisknout(dlg, "OK");
      // The fifth failure shows no message and goes straight to ending the program.
      if (i < 5) assertEquals("Zadané heslo je neplatné", odpovedet("OK"));
    }
    cekat(() -> konec, "konec programu");
    assertTrue(souborHesla().startsWith("Konec\n"));

    // The old exit status is cleared so that the next wait sees the second run's status.
    konec = null;
    spustit();
    // A start after the lock-out only shows the lock-out message and exits with 0.
    assertTrue(odpovedet("OK").startsWith("Opětovné nesprávné zadání hesla"));
    assertEquals(Integer.valueOf(0), cekat(() -> konec, "konec programu"));
  }

  @Test
  public void stornoUkonciProgramBezZapocteniPokusu() throws Exception {
    prvniSpusteni("tajne");
    zavritVse();
    spustit();
    stisknout(dialog("Heslo"), "Storno");
    cekat(() -> konec, "konec programu");
    // Storno counts no failed attempt, so the file keeps count 0.
    assertEquals("tajne\n0\n", souborHesla());
  }

  @Test
  public void chybejiciSouborHeslaUkonciProgram() throws Exception {
    new File("JCADRH.cfg").delete();
    spustit();
    // Without the password file the start reports missing application files and the program ends.
    assertTrue(odpovedet("OK").startsWith("Soubory aplikace nebyly nalezeny"));
    cekat(() -> konec, "konec programu");
  }

  @Test
  public void zmenaHesla() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    menu(f, "Změna hesla");
    dlgPassword dlg = (dlgPassword) dialog("Změna hesla");
    // Heslo1 takes the current password and Heslo2 the new one.
    napsat(dlg.Heslo1, "tajne");
    napsat(dlg.Heslo2, "nove");
    stisknout(dlg, "OK");
    cekat(() -> !dlg.isShowing(), "zavření dialogu");
    // The new password replaces the old one and the count stays 0.
    assertEquals("nove\n0\n", souborHesla());
    zavritVse();
    // prihlasit starts the program again and logs in with the given password.
    assertEquals("Obec Lhota", prihlasit("nove").ONZadavatelNazev.getText());
  }

  @Test
  public void nastaveniVybiraAdresarACryptuAPristiStartJeNacte() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    File adresar = new File("objednavky").getAbsoluteFile();
    adresar.mkdir();
    menu(f, "Nastavení");
    dlgNastaveni n = (dlgNastaveni) dialog("Nastavení");
    // The "..." button opens the directory chooser.
    stisknout(n, "...");
    JDialog volba = dialog("Nastavení adresáře");
    JFileChooser ch = najit(volba, JFileChooser.class).get(0);
    naEDT(() -> {
      ch.setSelectedFile(adresar);
      ch.approveSelection();
    });
    cekat(() -> adresar.getPath().equals(n.NastaveniAdresar.getText()), "vybraný adresář");
    napsat(n.NastaveniNazev, "Město Lhota");
    stisknout(n, "OK");
    // A lastModified above 0 means JCADR.cfg exists; the wait also needs the dialog to be closed.
    cekat(() -> new File("JCADR.cfg").lastModified() > 0 && !n.isShowing(), "uložení nastavení");
    zavritVse();

    MainFrame g = prihlasit("tajne");
    // After the restart the chosen directory and the zadavatel name are read back from the saved
    // settings.
    assertEquals(adresar.getPath(), g.nastaveni.Adresar);
    assertEquals("Město Lhota", g.ONZadavatelNazev.getText());
  }
}
