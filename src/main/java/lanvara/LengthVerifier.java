package lanvara;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Overovac rozsahu - vyuzit ke kontrole splneni predepsaneho maximalniho a/nebo minimalniho poctu znaku
 * @see javax.swing.InputVerifier
 */
public class LengthVerifier extends InputVerifier {
  /** Kontrola na vyber znaku zamezena, povoleno je vse. */
  public static final int NO_SELECT = 0;
  /** Povoleny jsou pouze cifry */
  public static final int DIGIT_SELECT = 1;
  
  /** Nejmensi povoleny pocet znaku */
  int minLength;
  /** Nejvetsi povoleny pocet znaku */
  int maxLength;
  /** Vyber povolenych znaku (NO_SELECT, DIGIT_SELECT) */
  int charSelect;
  /** Hodnota je povolena je-li prazdna */
  boolean allowEmpty;

  /**
   * Konstruktor
   * @param Min Nejmenší povolený počet znaků
   * @param Max Největší povolený počet znaků
   * @param CharSel Výběr povolených znaků (NO_SELECT, DIGIT_SELECT)
   * @param AllowEmpty Je-li true, je povoleno prázdné textové pole
   */
  public LengthVerifier(int Min, int Max, int CharSel, boolean AllowEmpty){
    minLength = Min;
    maxLength = Max;
    charSelect = CharSel;
    allowEmpty = AllowEmpty;
  }

  /**
   * Provede kontrolu splnění podmínek kladených na textové pole
   * a pokud to není OK, vydá pípnutí a vrátí false
   * @param input  Kontrolované textové pole
   * @return True, podmínky splněny.
   */
  @Override
  public boolean verify(JComponent input) {
    // Requires a JTextField. Text is trimmed first, so leading and trailing spaces do not count
    // toward the length.
    String S = ((JTextField)input).getText().trim();
    // If empty input is not allowed, it is judged by minLength like any other length.
    if (S.length() == 0 && allowEmpty){
      return true;
    }
    if (S.length() < minLength || S.length() > maxLength){
      Toolkit.getDefaultToolkit().beep();
      return false;
    }
    switch(charSelect){
    case DIGIT_SELECT:
      for (int i = 0; i < S.length(); i++){
        // Only ASCII digits 0-9 pass; other Unicode digits are rejected.
        if ("0123456789".indexOf(S.charAt(i)) < 0){
          Toolkit.getDefaultToolkit().beep();
          return false;
        }
      }
      break;
    // Any other charSelect value behaves like NO_SELECT.
    default:
      break;
    }
    return true;
  }
}
