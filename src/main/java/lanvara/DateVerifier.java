/*
 * Swing input verifier for date text fields: it accepts blank text or 00.00.0000 unchanged and
 * rewrites other valid dates through Global. It beeps and refuses anything else.
 */
package lanvara;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Kontrola validity data
 */
public class DateVerifier extends InputVerifier
{

@Override
public boolean verify(JComponent input)
{
    String S = ((JTextField)input).getText().trim();
    if (S.length() == 0) return true; //prazdne pole
    if(S.equals("00.00.0000")) return true; //nulove datum
    if(Global.IsValidDate(S))
    {
      ((JTextField)input).setText(Global.CalendarToString(Global.GetDate(S)));
      return true;
    }
    else
    {
        Toolkit.getDefaultToolkit().beep();
        return false;
    }
}

}
