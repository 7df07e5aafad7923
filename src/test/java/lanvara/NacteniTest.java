/*
 * Saves orders through the full completion flow and loads them back through the Načíst objednávku
 * dialog. The tests check that the saved fields return, that with no saved order there is only a
 * message, and that a load failing on unreadable data prepares a restore. In that case the load
 * copies the backup script, and the next start restores the database from it.
 * ulozitPrvniObjednavku is the shared setup and leaves order EC-1 in the database.
 */
package lanvara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JList;

import org.junit.Test;

/** J9 loading a saved order, J10 the database restore that a failed load prepares. */
public class NacteniTest extends GuiTestBase {

  /**
   * Logs in for the first time, fills the fields set below for order EC-1, completes it and
   * returns the still-open main window.
   */
  static MainFrame ulozitPrvniObjednavku() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    naEDT(() -> {
      f.ONEvidencniCislo.setText("EC-1");
      f.ONNazev.setText("První");
      f.ONObec.setText("Lhota");
      f.ONPlneniDo.setText("31.12.2027");
      f.ONLhutaDo.setText("28.02.2027");
    });
    dokoncit(f);
    return f;
  }

  @Test
  public void nacteniVybraneObjednavky() throws Exception {
    MainFrame f = ulozitPrvniObjednavku();
    menu(f, "Nová objednávka");
    naEDT(() -> {
      f.ONTyp.setSelectedIndex(1);
      f.ONZnacka.setText("12345678");
      f.ONVitez.setText("Firma a.s.");
      f.ONEvidencniCislo.setText("EC-2");
      f.ONNazev.setText("Druhá");
      f.ONNabidka.setSelectedIndex(2);
      f.ONDruh.setSelectedIndex(1);
      f.ONPredmet.setSelectedIndex(5);
      // The organiser values checked after loading ("Realitní s.r.o.", "0300") come from this
      // helper.
      poverenySubjekt(f);
    });
    dokoncit(f);
    // The form is cleared again so that a successful load shows up as EC-2 coming back.
    menu(f, "Nová objednávka");
    cekat(() -> f.ONNazev.getText().isEmpty(), "nová objednávka");

    menu(f, "Načíst objednávku");
    dlgVyberECD storno = (dlgVyberECD) dialog("Načíst objednávku");
    stisknout(storno, "Storno");
    cekat(() -> !storno.isShowing(), "zavření dialogu");
    // Storno must leave the form untouched, so the evidence number stays empty.
    assertEquals("", f.ONEvidencniCislo.getText());
    menu(f, "Načíst objednávku");
    dlgVyberECD dlg = (dlgVyberECD) dialog("Načíst objednávku");
    // Both saved numbers are listed in order, so index 1 below selects EC-2.
    assertEquals("[EC-1, EC-2]", dlg.Cisla.toString());
    naEDT(() -> najit(dlg, JList.class).get(0).setSelectedIndex(1));
    stisknout(dlg, "OK");
    cekat(() -> "EC-2".equals(f.ONEvidencniCislo.getText()), "načtení objednávky");
    naEDT(() -> {
      assertEquals("12345678", f.ONZnacka.getText());
      assertEquals("Druhá", f.ONNazev.getText());
      assertEquals(2, f.ONNabidka.getSelectedIndex());
      assertEquals(1, f.ONDruh.getSelectedIndex());
      assertEquals(5, f.ONPredmet.getSelectedIndex());
      assertEquals("Realitní s.r.o.", f.ONPoradatelNazev.getText());
      assertEquals("0300", f.ONPoradatelKodBanky.getText());
      // After loading, the type index is expected to be 0 even though 1 was chosen before saving.
      assertEquals(0, f.ONTyp.getSelectedIndex());
      assertEquals("Obec Lhota", f.ONZadavatelNazev.getText());
    });
  }

  @Test
  public void zadnaUlozenaObjednavka() throws Exception {
    menu(prvniSpusteni("tajne"), "Načíst objednávku");
    // With nothing in the database, the menu item only reports that no order was found.
    assertEquals("Nebyla nalezena žádná nabídka", odpovedet("OK"));
  }

  @Test
  public void chybaDatabazePripraviObnovuPriPristimStartu() throws Exception {
    MainFrame f = ulozitPrvniObjednavku();
    // The backup script that completion wrote is read now, before the data is spoiled, to compare
    // with the later copies.
    byte[] zaloha = Files.readAllBytes(Paths.get("BCADRDB.script"));
    // Every stored order text is overwritten with a value that cannot be read back, so the next
    // load fails.
    Global.getHSQLConn().createStatement().execute("UPDATE nabidky SET nabidka = 'XXX'");
    menu(f, "Načíst objednávku");
    dlgVyberECD dlg = (dlgVyberECD) dialog("Načíst objednávku");
    naEDT(() -> najit(dlg, JList.class).get(0).setSelectedIndex(0));
    stisknout(dlg, "OK");
    assertTrue(odpovedet("OK").startsWith("Databáze je poškozena"));
    // The failed load leaves RCADRDB.script byte for byte equal to the backup.
    assertArrayEquals(zaloha, Files.readAllBytes(Paths.get("RCADRDB.script")));
    zavritVse();

    // Global.Frame is cleared before the restart so that spustit begins as a fresh start.
    Global.Frame = null;
    spustit();
    dlgPassword heslo = (dlgPassword) dialog("Heslo");
    napsat(heslo.Heslo1, "tajne");
    stisknout(heslo, "OK");
    // The restore message comes after the password and before the main window opens.
    assertEquals("Byla provedena obnova databáze ze záložní kopie", odpovedet("OK"));
    hlavniOkno();
    // The restore uses up RCADRDB.script, and the live CADRDB.script then equals the backup taken
    // earlier.
    assertFalse(new File("RCADRDB.script").exists());
    assertArrayEquals(zaloha, Files.readAllBytes(Paths.get("CADRDB.script")));
  }
}
