/*
 * Checks order completion end to end, together with the pieces it rests on. These are the output
 * files and database row that dokoncit produces, the stop when the name is missing, the
 * fixed-width record of TOstatniNabidky, the input checks of the file dialog, and the page count
 * of the print painter. The GUI tests fill the form on the EDT and then read the results from disk
 * and from the HSQL connection. zaznamMaPevneDelkyPolozek and tiskNaPotrebnyPocetStran build their
 * objects directly, without a window.
 */
package lanvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.GregorianCalendar;

import org.junit.Test;

/** J8: completing an order, and the rules it rests on. */
public class ObjednavkaTest extends GuiTestBase {

  /**
   * Reads the whole file and decodes it as UTF-8.
   */
  static String cist(File f) throws Exception {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  @Test
  public void dokonceniObjednavky() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    naEDT(() -> {
      f.ONEvidencniCislo.setText("EC-1");
      // The name holds "č" and braces so that the RTF escaping can be checked below.
      f.ONNazev.setText("Prodej pozemku č. 5 {A}");
      f.ONObec.setText("Lhota");
      f.ONPlneniDo.setText("31.12.2027");
      f.ONLhutaOd.setText("01.02.2027");
      f.ONLhutaDo.setText("28.02.2027");
      f.ONMena1.setSelectedIndex(1);
      // The space in "1 500" checks that the amount is stored without it.
      f.ONCenaHodnota.setText("1 500");
      poverenySubjekt(f);
    });
    dokoncit(f);
    File adresar = new File("vystup").getAbsoluteFile();

    String rtf = cist(new File(adresar, "Objednavka.rtf"));
    // No "#NAME#" placeholder for any VariableNames value may remain in the RTF.
    for (VariableNames v : VariableNames.values()) assertFalse(v.name(), rtf.contains("#" + v + "#"));
    assertTrue(rtf.contains("Prodej pozemku \\u269?. 5 \\{A\\}"));
    assertTrue(rtf.contains("Zve\\u345?ejn\\u283?n\\u237? nab\\u237?dky") && rtf.contains("28.02.2027"));
    String zaznam = cist(new File(adresar, "Objednavka.dat"));
    // The record is as long as an empty one, so every field has a fixed width whatever it holds.
    assertEquals(new TOstatniNabidky().getZaznam().length(), zaznam.length());
    // The record starts with "N" and today's date, then eight spaces for the empty značka, then
    // "EC-1" left-aligned in its field.
    assertTrue(zaznam.startsWith("N" + Global.CalendarToString() + "        EC-1 "));
    // The amount 1 500 is written with two decimals, left-aligned and padded with spaces.
    assertTrue(zaznam.contains("1500.00     "));
    assertEquals("Informace", cist(new File(adresar, "informace.txt")));
    assertTrue(cist(new File("TEMP", "Objednavka.rtf")).contains("EC-1"));
    // Completion also leaves the database backup script, which NacteniTest relies on.
    assertTrue(new File("BCADRDB.script").exists());
    ResultSet rs = Global.getHSQLConn().createStatement().executeQuery("SELECT typ, poradatelnazev FROM nabidky WHERE ECD = 'EC-1'");
    assertTrue(rs.next());
    // The row keeps the type code OZ and the organiser name filled in by poverenySubjekt.
    assertEquals("OZ", rs.getString(1));
    assertEquals("Realitní s.r.o.", rs.getString(2));
    // The test expects crypta.log to contain the absolute directory that holds crypta.sh.
    assertTrue(cist(new File("crypta.log")).contains(new File("crypta.sh").getAbsoluteFile().getParent()));
  }

  @Test
  public void chybejiciNazevZastaviObjednavku() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    // Only the evidence number is given, so the name check is the first to fail.
    napsat(f.ONEvidencniCislo, "EC-1");
    menu(f, "Dokončit objednávku");
    assertEquals("Není vyplněna položka název nabídky", odpovedet("OK"));
    // The main window is enabled again once the message ends the completion.
    cekat(() -> f.isEnabled(), "konec dokončení");
    // Nothing is written before the name check stops the completion: no TEMP folder, database
    // script or crypta log.
    assertFalse(new File("TEMP").exists() || new File("CADRDB.script").exists() || new File("crypta.log").exists());
  }

  @Test
  public void zaznamMaPevneDelkyPolozek() {
    TOstatniNabidky on = new TOstatniNabidky();
    // GregorianCalendar months start at 0, so 2 is March and the date is written as "05.03.2027".
    on.setDatum(new GregorianCalendar(2027, 2, 5));
    // The nine-character značka is cut to its 8-character field, giving "12345678".
    on.setZnacka("123456789");
    // A null evidence number fills its 50 characters with spaces.
    on.setEvCislo(null);
    // Nabídka 1 is written as "PK", right-aligned in 5 characters; the prefix checked below is
    // 1+10+8+50+5 = 74 characters long.
    on.setNabidka(1);
    // The two parts of the IČ are joined into "1234567890".
    on.setZadavatelIC("12345678", "90");
    on.setPocetStran(12);
    on.setJistota(-1);
    on.setCena(1500.5);
    on.setPlneniOd(null);
    String z = on.getZaznam();
    assertEquals("N05.03.202712345678" + " ".repeat(50) + "   PK", z.substring(0, 1 + 10 + 8 + 50 + 5));
    // The IČ field starts at 829, the sum of the widths of the fields before it.
    int ic = 1 + 10 + 8 + 50 + 5 + 3 + 250 + 2 + 250 + 250;
    assertEquals("1234567890", z.substring(ic, ic + 10));
    // The page count starts at 579 + 2·1248 + 2 = 3077, after two blocks of 1248 characters each.
    int stran = 1 + 10 + 8 + 50 + 5 + 3 + 250 + 2 + 250 + 2 * (250 + 10 + 14 + 250 + 250 + 14 + 150 + 150 + 150 + 10) + 2;
    assertEquals("12 ", z.substring(stran, stran + 3));
    // 3077 + 3 + 2 + 6 + 50 + 50 + 40 = 3228; a jistota of -1 leaves its 12 characters blank, and
    // the price "1500.50" follows, padded to 12.
    int jistota = stran + 3 + 2 + 6 + 50 + 50 + 4 * 10;
    assertEquals(" ".repeat(12) + "1500.50     ", z.substring(jistota, jistota + 24));
    assertTrue(z.endsWith("2.00"));
  }

  @Test
  public void souboryOdmitnouNeuplneZadaniAVelkyDokument() throws Exception {
    dlgSoubory dlg = new dlgSoubory(null);
    File adresar = new File("vystup").getAbsoluteFile();
    File velky = new File("velky.pdf");
    // The file is one byte larger than Global.MaxFileSize, which the dialog reports as 10 MB.
    try (RandomAccessFile r = new RandomAccessFile(velky, "rw")) {
      r.setLength(Global.MaxFileSize + 1);
    }
    Boolean[] vysledek = new Boolean[1];
    // Execute returns only after the dialog closes, so it runs on its own thread and its result
    // lands in the one-element array.
    new Thread(() -> vysledek[0] = dlg.Execute(new TOstatniNabidky(), "{\\rtf1}", "Centrální adresa")).start();
    dialog("Soubory k předání");
    // Each OK press stops at the next bad input in a fixed order: directory, then document, then
    // the document's existence, then its size.
    stisknout(dlg, "OK");
    assertEquals("Není zadán adresář pro uložení souborů", odpovedet("OK"));
    napsat(dlg.Adresar, adresar.getPath());
    stisknout(dlg, "OK");
    assertEquals("Není zadán dokument s informacemi k uveřejnění", odpovedet("OK"));
    napsat(dlg.Dokument, "neni.pdf");
    stisknout(dlg, "OK");
    assertEquals("Dokument neni.pdf neexistuje", odpovedet("OK"));
    napsat(dlg.Dokument, velky.getPath());
    stisknout(dlg, "OK");
    assertEquals("Dokument je větší než 10 MB", odpovedet("OK"));
    // After each refusal the dialog stays open for another try.
    assertTrue(dlg.isShowing());
    stisknout(dlg, "Storno");
    // Storno makes Execute return false.
    assertEquals(Boolean.FALSE, cekat(() -> vysledek[0] == null ? null : new Boolean[] {vysledek[0]}, "návrat z dialogu")[0]);
    // The output directory is not created when the dialog is cancelled.
    assertFalse(adresar.exists());
  }

  @Test
  public void tiskNaPotrebnyPocetStran() throws Exception {
    String text = "";
    for (int i = 1; i <= 120; i++) text += "Řádek " + i + "\n";
    PrintObjednavkaPainter p = new PrintObjednavkaPainter("Centrální adresa", text);
    PageFormat pf = new PageFormat();
    // The painter draws into an image the size of the page, cleared to white, so any ink it lays
    // down can be detected.
    BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, img.getWidth(), img.getHeight());
    g.setColor(Color.BLACK);
    assertEquals(Printable.PAGE_EXISTS, p.print(g, pf, 0));
    int x = (int) pf.getImageableX(), y = (int) pf.getImageableY();
    boolean inkoust = false;
    // The first text line must leave at least one non-white pixel in a 100×12 area at the start of
    // the printable region.
    for (int i = x; i < x + 100; i++) for (int j = y; j < y + 12; j++) inkoust |= img.getRGB(i, j) != Color.WHITE.getRGB();
    // Page 0 was already printed, so the count starts at 1; the cap of 50 ends the loop if the
    // painter never reports that a page is missing.
    int stran = 1;
    while (stran < 50 && p.print(g, pf, stran) == Printable.PAGE_EXISTS) stran++;
    assertTrue("120 řádků na více stranách: " + stran, stran >= 2 && stran < 50);
    assertTrue("první řádek je vytištěn", inkoust);
  }
}
