/*
 * Builds the order document as RTF text. getRtfContent loads the ObjednavkaSablona.rtf resource
 * from this class's package, then for each VariableNames constant replaces every #name# marker
 * with a value from the main frame's public fields, escaped by DoRTF. Hodnota maps a constant to
 * its field, and the Text overloads read a text component, trimmed, or a combo's selection. The
 * fields are read when getRtfContent is called, so the result reflects the form at that moment.
 */
package lanvara;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * Objednávka ve formátu RTF: šablona ObjednavkaSablona.rtf, v níž se každá značka #jmeno#
 * (jména z VariableNames) nahradí hodnotou odpovídající položky hlavního formuláře.
 */
public class ObjednavkaRTFExport {
  MainFrame Frame;

  public ObjednavkaRTFExport(MainFrame Frame) {
    this.Frame = Frame;
  }

  public String getRtfContent() throws IOException {
    InputStream Sablona = ObjednavkaRTFExport.class.getResourceAsStream("ObjednavkaSablona.rtf");
    // getResourceAsStream returns null rather than throwing when the resource is missing, so that
    // case becomes an IOException for the caller.
    if (Sablona == null) throw new IOException("Šablonu objednávky se nepodařilo načíst");
    String S;
    try {
      // Decoded as US-ASCII, so the template must be plain RTF with any non-ASCII text already
      // escaped; bytes above 127 would decode to replacement characters.
      S = new String(Sablona.readAllBytes(), StandardCharsets.US_ASCII);
    }
    finally {
      Sablona.close();
    }
    for (VariableNames Jmeno : VariableNames.values()) {
      // The marker is built from the constant's toString, e.g. #datum#. A marker that does not
      // occur in the template leaves the text unchanged, and each occurrence of a marker is
      // replaced.
      S = S.replace("#" + Jmeno + "#", DoRTF(Hodnota(Jmeno)));
    }
    return S;
  }

  // Hodnota položky formuláře odpovídající jménu
  private String Hodnota(VariableNames Jmeno) {
    switch (Jmeno) {
      case datum: return Text(Frame.ONDatum);
      case evidencnicislo: return Text(Frame.ONEvidencniCislo);
      case znacka: return Text(Frame.ONZnacka);
      case nabidka: return Text(Frame.ONNabidka);
      case druh: return Text(Frame.ONDruh);
      case nazevnabidky: return Text(Frame.ONNazev);
      case typ: return Text(Frame.ONTyp);
      case lhutaod: return Text(Frame.ONLhutaOd);
      case lhutado: return Text(Frame.ONLhutaDo);
      case obchodninazev: return Text(Frame.ONZadavatelNazev);
      // IČ is kept in two fields, joined with a space and trimmed, so "12345678" with an empty
      // second part gives "12345678".
      case ic: return (Text(Frame.ONZadavatelIC1) + " " + Text(Frame.ONZadavatelIC2)).trim();
      case dic: return Text(Frame.ONZadavatelDIC);
      case sidlo: return Text(Frame.ONZadavatelSidlo);
      case kontaktniosoba: return Text(Frame.ONZadavatelKontakt);
      case telefon: return Text(Frame.ONZadavatelTelefon);
      case fakturacniadresa: return Text(Frame.ONZadavatelAdresaFakturacni);
      case zasilaciadresa: return Text(Frame.ONZadavatelAdresaZasilaci);
      case potvrzovaciadresa: return Text(Frame.ONZadavatelAdresaOznameni);
      case bankovnispojeni: return Text(Frame.ONZadavatelUcet);
      case kodbanky: return Text(Frame.ONZadavatelKodBanky);
      // pocetstran shares the default branch, so any constant without its own case also yields the
      // page count field.
      case pocetstran:
      default: return Text(Frame.ONPocetStran);
    }
  }

  private static String Text(JTextComponent Pole) {
    return Pole.getText().trim();
  }

  private static String Text(JComboBox Kombo) {
    // A combo with no selection yields an empty string instead of failing on toString.
    return Kombo.getSelectedItem() == null ? "" : Kombo.getSelectedItem().toString();
  }

  // Řídicí znaky RTF se escapují, znaky mimo ASCII se zapíší jako \\uN s náhradním znakem '?'
  static String DoRTF(String S) {
    StringBuilder Vys = new StringBuilder();
    // Each UTF-16 unit is handled on its own, so a character outside the basic plane gives two
    // escapes.
    for (char C : S.toCharArray()) {
      if (C == '\\' || C == '{' || C == '}') Vys.append('\\').append(C);
      else if (C > 127) Vys.append("\\u").append((int) (short) C).append('?');
      else Vys.append(C);
    }
    return Vys.toString();
  }
}
