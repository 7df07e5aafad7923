/*
 * Drives the main window of a logged-in program through its menu, its toolbar and direct field
 * edits. It checks the about dialog's labels, the exit status after Konec, the reset that a new
 * order performs, and the form's visibility, list and input rules. Each test starts with
 * prvniSpusteni and the password "tajne". Reads and writes of Swing components run inside naEDT,
 * and effects that arrive later are polled with cekat, which takes a description of what it waits
 * for.
 */
package lanvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.DecimalFormatSymbols;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

/** J4 about box, J5 exit, J6 new order, J7 the form's rules. */
public class HlavniOknoTest extends GuiTestBase {

  @Test
  public void oAplikaci() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    menu(f, "O aplikaci");
    JDialog about = dialog("O aplikaci");
    String texty = "";
    // Each label's text is followed by "|", so two labels give "title|Verze n|"; the assertion
    // below therefore fails if the dialog gains, loses or reorders a label.
    for (JLabel l : najit(about, JLabel.class)) texty += l.getText() + "|";
    assertEquals(f.getTitle() + "|Verze " + Global.CisloVerze + "|", texty);
    stisknout(about, "OK");
    // The dialog closes after OK is handled, not at once, so the test polls instead of asserting
    // straight away.
    cekat(() -> !about.isShowing(), "zavření dialogu");
  }

  @Test
  public void konec() throws Exception {
    menu(prvniSpusteni("tajne"), "Konec");
    // The test expects cekat to hand back the first non-null value of konec, the exit status the
    // program asked for, and that value must be 0.
    assertEquals(Integer.valueOf(0), cekat(() -> konec, "konec programu"));
  }

  @Test
  public void novaObjednavkaVymazeFormularAZadavateleVezmeZNastaveni() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    // Every field is set away from its default first, so that the reset after the toolbar press
    // can be seen.
    naEDT(() -> {
      f.ONNazev.setText("Prodej");
      f.ONZadavatelNazev.setText("Jiný");
      f.ONPocetStran.setText("7");
      f.ONTyp.setSelectedIndex(1);
      f.ONNabidka.setSelectedIndex(2);
    });
    // The toolbar button that starts a new order is picked by its empty label.
    stisknout(f.jToolBar, "");
    // An empty ONNazev is the sign that the reset has run, so the default values are read only
    // after it.
    cekat(() -> f.ONNazev.getText().isEmpty(), "vymazání formuláře");
    naEDT(() -> {
      // The typed zadavatel "Jiný" is dropped and the name from the settings returns; the other
      // defaults are 1 page, type 3, category 0 and today's date.
      assertEquals("Obec Lhota", f.ONZadavatelNazev.getText());
      assertEquals("1", f.ONPocetStran.getText());
      assertEquals(3, f.ONTyp.getSelectedIndex());
      assertEquals(0, f.ONNabidka.getSelectedIndex());
      assertEquals(Global.CalendarToString(), f.ONDatum.getText());
    });
  }

  @Test
  public void pravidlaFormulare() throws Exception {
    MainFrame f = prvniSpusteni("tajne");
    // The decimal separator comes from the default locale, so the amount below is built with it
    // rather than a fixed comma or dot.
    char sep = new DecimalFormatSymbols().getDecimalSeparator();
    naEDT(() -> {
      // Typ shows and hides the sections
      f.ONTyp.setSelectedIndex(1);
      // Each type index is checked against its own set of shown and hidden group boxes, so
      // changing the section rules means updating all three cases.
      assertTrue(f.groupBox45.isVisible() && f.groupBox34.isVisible());
      assertFalse(f.groupBox38.isVisible() || f.groupBox40.isVisible() || f.groupBox44.isVisible());
      f.ONTyp.setSelectedIndex(0);
      assertTrue(f.groupBox34.isVisible());
      assertFalse(f.groupBox45.isVisible() || f.groupBox39.isVisible());
      f.ONTyp.setSelectedIndex(3);
      assertTrue(f.groupBox38.isVisible() && f.groupBox43.isVisible() && f.groupBox44.isVisible());
      assertFalse(f.groupBox34.isVisible() || f.groupBox45.isVisible());
      // Kategorie refills Druh
      f.ONNabidka.setSelectedIndex(2);
      // Choosing category 2 replaces Druh's items; for that category there are three items and the
      // last is "Služby".
      assertEquals(3, f.ONDruh.getItemCount());
      assertEquals("Služby", f.ONDruh.getItemAt(2));
      // verifiers
      f.ONPlneniDo.setText("05.03.2027");
      // The verifiers are called directly rather than through a focus change, so only their yes/no
      // result is tested.
      assertTrue(f.ONPlneniDo.getInputVerifier().verify(f.ONPlneniDo));
      f.ONPlneniDo.setText("32.03.2027");
      // A day of 32 is rejected even though the text has the date's shape.
      assertFalse(f.ONPlneniDo.getInputVerifier().verify(f.ONPlneniDo));
      // a date with a single '/' still splits
      JTextField den = new JTextField(), mesic = new JTextField(), rok = new JTextField();
      // With one slash, "03" goes to den and "2027" to rok; mesic is not checked.
      Global.SplitDatum("03/2027", den, mesic, rok);
      assertEquals("03|2027", den.getText() + "|" + rok.getText());
      f.ONZadavatelIC1.setText("1234");
      // Four digits are too few for the first IČ field.
      assertFalse(f.ONZadavatelIC1.getInputVerifier().verify(f.ONZadavatelIC1));
      f.ONZadavatelKodBanky.setText("0100");
      assertTrue(f.ONZadavatelKodBanky.getInputVerifier().verify(f.ONZadavatelKodBanky));
      f.ONZadavatelKodBanky.setText("01A");
      // A letter in the bank code fails the check.
      assertFalse(f.ONZadavatelKodBanky.getInputVerifier().verify(f.ONZadavatelKodBanky));
      // digit-only, length-limited and amount fields
      f.ONPocetStran.setText("1a23x4");
      // Non-digits are dropped as the text goes in and the length limit applies afterwards:
      // "1a23x4" keeps "1234", and the limit of 3 leaves "123".
      assertEquals("123", f.ONPocetStran.getText());
      f.ONZnacka.setText("123456789012");
      // Twelve characters are cut to the first eight.
      assertEquals("12345678", f.ONZnacka.getText());
      f.ONCenaHodnota.setText("1 500" + sep + "50 Kč");
      // " Kč" is filtered out on entry, and getCompressedText then removes the space, so "1 500,50
      // Kč" becomes "1500,50" when the separator is a comma.
      assertEquals("1500" + sep + "50", f.ONCenaHodnota.getCompressedText());
    });
  }
}
