/*
 * Prints the summary as plain lines. The constructor joins the address, a heading and the text,
 * then splits them into lines. print draws, in 10-point Serif, the run of lines for the requested
 * page that fits the imageable height.
 */
package lanvara;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Tisk přehledu odesílaných údajů: centrální adresa, nadpis a text po řádcích na potřebný počet
 * stran.
 */
public class PrintObjednavkaPainter implements Printable {
  String[] Radky;

  public PrintObjednavkaPainter(String CentralniAdresa, String Text) {
    // Limit -1 keeps trailing empty strings, so blank lines at the end still take a row.
    Radky = (CentralniAdresa + "\n\nPřehled odesílaných údajů\n\n" + Text).split("\n", -1);
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    g.setFont(new Font("Serif", Font.PLAIN, 10));
    FontMetrics FM = g.getFontMetrics();
    int Vyska = FM.getHeight();
    int NaStranu = Math.max(1, (int) pf.getImageableHeight() / Vyska);
    int Od = pageIndex * NaStranu;
    // NO_SUCH_PAGE past the last line tells the print system that the document has ended.
    if (Od >= Radky.length) return NO_SUCH_PAGE;
    int X = (int) pf.getImageableX();
    int Y = (int) pf.getImageableY() + FM.getAscent();
    for (int i = Od; i < Radky.length && i < Od + NaStranu; i++) {
      g.drawString(Radky[i], X, Y);
      Y += Vyska;
    }
    return PAGE_EXISTS;
  }
}
