/*
 * Shared helpers for end-to-end GUI tests that start the program through Aplikace.main on a
 * separate thread and drive it by finding windows, buttons and menu items by their visible text.
 * Before each test novaInstalace closes all windows, shuts down the embedded database connection,
 * empties the working directory and restores the shipped password file. A security manager set for
 * the class records the status passed to System.exit and keeps the JVM running. Helpers that wait
 * poll through cekat for up to 20 seconds. Clicks are queued on the event thread, so a modal
 * dialog they open does not block the test thread.
 */
package lanvara;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the program as its start class does, in the scratch working directory target/test-run,
 * and answers its modal dialogs: find the showing window, fill it, press its button.
 * System.exit is caught, so a test can see that the program ended and with which status.
 */
public abstract class GuiTestBase {
  /**
   * Exit status caught by the security manager, null until the program exits; volatile because it
   * is written on the program's thread and read by the test thread.
   */
  static volatile Integer konec;
  /**
   * Project root, from the basedir property or else two levels above the working directory.
   */
  static final Path BASEDIR = Paths.get(System.getProperty("basedir", "../.."));

  @BeforeClass
  public static void zachytitKonec() {
    System.setSecurityManager(new SecurityManager() {
      // Granting every other permission keeps the manager from restricting the program or the
      // test.
      public void checkPermission(Permission p) {
      }
      public void checkExit(int status) {
        // JFrame.setDefaultCloseOperation(EXIT_ON_CLOSE) asks too; only Runtime.exit is caught.
        boolean exit = false;
        for (StackTraceElement e : new Throwable().getStackTrace()) exit |= e.getClassName().equals("java.lang.Runtime");
        if (!exit) return;
        konec = status;
        // Throwing cancels the exit, so the JVM and the test keep running while the exiting thread
        // gets a SecurityException.
        throw new SecurityException("System.exit(" + status + ")");
      }
    });
  }

  @AfterClass
  public static void uvolnitKonec() throws Exception {
    zavritVse();
    // Restores normal exit behaviour after the class's tests.
    System.setSecurityManager(null);
  }

  /** A new install: closed windows and database, an empty working directory, the shipped password file. */
  @Before
  public void novaInstalace() throws Exception {
    zavritVse();
    File cwd = new File(System.getProperty("user.dir"));
    // Guard: the loop below deletes everything in the working directory, so the test stops unless
    // it runs in the scratch directory.
    assertTrue("tests run in target/test-run", cwd.getPath().endsWith("test-run"));
    for (File f : cwd.listFiles()) smazat(f);
    // Files.copy without options fails if the target exists; the loop above has just removed it.
    Files.copy(BASEDIR.resolve("src/main/dist/JCADRH.cfg"), Paths.get("JCADRH.cfg"));
    // Clears the remembered output directory so a dialog that reads it starts with no prefill.
    Global.JinaNastaveni[0] = null;
    konec = null;
  }

  static void zavritVse() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) w.dispose();
    });
    if (Global.HSQLConn != null) {
      // SHUTDOWN makes the embedded database close its files before the next test deletes them.
      Global.HSQLConn.createStatement().execute("SHUTDOWN");
      Global.HSQLConn = null;
    }
  }

  static void smazat(File f) {
    // Children are deleted first, because File.delete removes only empty directories.
    if (f.isDirectory()) for (File g : f.listFiles()) smazat(g);
    f.delete();
  }

  static <T> T cekat(Supplier<T> co, String popis) throws InterruptedException {
    long konecCekani = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < konecCekani) {
      T t = co.get();
      // A value counts as ready when it is non-null and not Boolean.FALSE, so a supplier may
      // return either an object or a condition.
      if (t != null && !Boolean.FALSE.equals(t)) return t;
      Thread.sleep(50);
    }
    // fail throws, so the null return is only there to satisfy the compiler.
    fail("Nedočkali jsme se: " + popis);
    return null;
  }

  static void naEDT(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** Starts the program as its users do. */
  static void spustit() {
    // A separate thread keeps the test thread free while the program waits in its modal dialogs.
    new Thread(() -> Aplikace.main(new String[0])).start();
  }

  /**
   * Searches nested containers depth first and returns matches in that order, not only direct
   * children.
   */
  static <T extends Component> List<T> najit(Container c, Class<T> typ) {
    List<T> vys = new ArrayList<T>();
    for (Component k : c.getComponents()) {
      if (typ.isInstance(k)) vys.add(typ.cast(k));
      if (k instanceof Container) vys.addAll(najit((Container) k, typ));
    }
    return vys;
  }

  static JDialog dialog(String titulek) throws InterruptedException {
    return cekat(() -> {
      for (Window w : Window.getWindows()) {
        // Only a dialog that is showing and has exactly this title matches.
        if (w.isShowing() && w instanceof JDialog && titulek.equals(((JDialog) w).getTitle())) return (JDialog) w;
      }
      return null;
    }, "dialog " + titulek);
  }

  static void stisknout(Container c, String text) {
    for (AbstractButton b : najit(c, AbstractButton.class)) {
      if (text.equals(b.getText())) {
        // invokeLater rather than invokeAndWait, because doClick may open a modal dialog, which
        // would block this thread until it closed.
        SwingUtilities.invokeLater(b::doClick);
        return;
      }
    }
    fail("Tlačítko " + text + " nenalezeno");
  }

  static void menu(MainFrame f, String text) {
    // Looks only at the items directly in each top-level menu of the bar.
    for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
      for (int j = 0; j < f.getJMenuBar().getMenu(i).getItemCount(); j++) {
        JMenuItem m = f.getJMenuBar().getMenu(i).getItem(j);
        if (text.equals(m.getText())) {
          SwingUtilities.invokeLater(m::doClick);
          return;
        }
      }
    }
    fail("Položka menu " + text + " nenalezena");
  }

  /** Waits for a message box, presses the button and returns the message. */
  static String odpovedet(String tlacitko) throws InterruptedException {
    JOptionPane pane = cekat(() -> {
      for (Window w : Window.getWindows()) {
        // Takes the first showing dialog that contains an option pane, and that dialog's first
        // pane.
        if (w.isShowing() && w instanceof JDialog && !najit((JDialog) w, JOptionPane.class).isEmpty()) {
          return najit((JDialog) w, JOptionPane.class).get(0);
        }
      }
      return null;
    }, "zpráva");
    stisknout(pane, tlacitko);
    // The click is only queued, so the pane and its message can still be read here.
    return String.valueOf(pane.getMessage());
  }

  static void napsat(JTextComponent pole, String text) throws Exception {
    // Text is set on the event thread like any Swing change.
    naEDT(() -> pole.setText(text));
  }

  static MainFrame hlavniOkno() throws InterruptedException {
    // Global.Frame is set by the program; this waits until that frame is also on screen.
    return cekat(() -> Global.Frame != null && Global.Frame.isShowing() ? Global.Frame : null, "hlavní okno");
  }

  /** Logs in with the password dialog of a later start. */
  static MainFrame prihlasit(String heslo) throws Exception {
    // Cleared first so hlavniOkno waits for the frame of this start, not one from an earlier
    // start.
    Global.Frame = null;
    spustit();
    dlgPassword dlg = (dlgPassword) dialog("Heslo");
    napsat(dlg.Heslo1, heslo);
    stisknout(dlg, "OK");
    return hlavniOkno();
  }

  /** First start: sets the password, then fills Nastavení with a complete client. */
  static MainFrame prvniSpusteni(String heslo) throws Exception {
    Global.Frame = null;
    spustit();
    // A first start shows one message before the password dialog and another after it, each
    // answered with OK, before Nastavení opens.
    odpovedet("OK");
    dlgPassword dlg = (dlgPassword) dialog("Heslo");
    napsat(dlg.Heslo1, heslo);
    stisknout(dlg, "OK");
    odpovedet("OK");
    dlgNastaveni n = (dlgNastaveni) dialog("Nastavení");
    Path crypta = Paths.get("crypta.sh");
    // COPY_ATTRIBUTES keeps the script's file attributes, such as its execute permission, and the
    // Nastavení field then points at this copy.
    Files.copy(BASEDIR.resolve("stubs/crypta.sh"), crypta, StandardCopyOption.COPY_ATTRIBUTES);
    // All fields of the complete client are filled in one event-thread task before OK is pressed.
    naEDT(() -> {
      n.NastaveniNazev.setText("Obec Lhota");
      n.NastaveniIC1.setText("12345678");
      n.NastaveniSidlo.setText("Lhota 1");
      n.NastaveniKontakt.setText("Jan Novák");
      n.NastaveniAdresaFakturacni.setText("Lhota 1");
      n.NastaveniAdresaZasilaci.setText("Lhota 2");
      n.NastaveniAdresaOznameni.setText("podatelna@lhota.cz");
      n.NastaveniUcet.setText("123456789");
      n.NastaveniKodBanky.setText("0100");
      n.NastaveniCrypta.setText(crypta.toAbsolutePath().toString());
    });
    stisknout(n, "OK");
    return hlavniOkno();
  }

  static long radkuLogu() throws Exception {
    File log = new File("crypta.log");
    // Returns 0 when the log does not exist yet; dokoncit treats a rise in this count as proof
    // that the script ran.
    return log.exists() ? Files.readAllLines(log.toPath()).size() : 0;
  }

  /** Fills the Pověřený subjekt completely; call on the EDT. */
  static void poverenySubjekt(MainFrame f) {
    f.ONPoradatelNazev.setText("Realitní s.r.o.");
    f.ONPoradatelIC1.setText("87654321");
    f.ONPoradatelSidlo.setText("Praha");
    f.ONPoradatelKontakt.setText("Eva");
    f.ONPoradatelAdresaFakturacni.setText("Praha 1");
    f.ONPoradatelAdresaZasilaci.setText("Praha 2");
    f.ONPoradatelAdresaOznameni.setText("eva@realitni.cz");
    f.ONPoradatelUcet.setText("987654321");
    f.ONPoradatelKodBanky.setText("0300");
  }

  /**
   * Completes the order in the form with the document informace.txt and the directory vystup:
   * preview, files dialog, "Ne" to printing; waits for Crypta.
   */
  static void dokoncit(MainFrame f) throws Exception {
    File adresar = new File("vystup").getAbsoluteFile();
    File dokument = new File("informace.txt");
    Files.write(dokument.toPath(), "Informace".getBytes("UTF-8"));
    // Baseline taken before the menu action, so only a line added by this run ends the wait.
    long pred = radkuLogu();
    menu(f, "Dokončit objednávku");
    stisknout(dialog("Přehled odesílaných údajů"), "Pokračovat");
    dlgSoubory s = (dlgSoubory) dialog("Soubory k předání");
    napsat(s.Adresar, adresar.getPath());
    napsat(s.Dokument, dokument.getPath());
    stisknout(s, "OK");
    odpovedet("Ne");
    // Waits until the log has gained a line; a read error counts as not yet.
    cekat(() -> {
      try {
        return radkuLogu() > pred;
      } catch (Exception e) {
        return false;
      }
    }, "spuštění Crypty");
  }
}
