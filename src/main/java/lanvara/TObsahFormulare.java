package lanvara;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * <p> Datova vrstva obsahu formularu - spolecny zaklad</p>
 * Obsah formuláře je pole textových položek pevné délky; getZaznam z nich skládá datový záznam.
 */
public abstract class TObsahFormulare
{
    protected String[] Obsah;       // Textové hodnoty položek
    protected char Typ;             // Typ formuláře, první znak záznamu

    /**
     * @param Pocet Počet položek formuláře
     * @param Typ Typ formuláře
     */
    public TObsahFormulare(int Pocet, char Typ)
    {
        Obsah = new String[Pocet];
        Arrays.fill(Obsah, "");
        this.Typ = Typ;
    }

    /**
     * Vrátí maximální délku pro požadovanou položku formuláře.
     */
    protected abstract int Delky(int Ind);

    /**
     * Uloží položku číselníku na pozici Val.
     */
    protected abstract void SetCiselnik(int Ind, int Val);

    // Text se zkrátí na délku položky, null je prázdný text.
    protected void SetString(int Ind, String Val)
    {
        if (Val == null) Val = "";
        if (Val.length() > Delky(Ind)) Val = Val.substring(0, Delky(Ind));
        Obsah[Ind] = Val;
    }

    protected void SetDatum(int Ind, Calendar Val)
    {
        SetString(Ind, Val == null ? "" : Global.CalendarToString(Val));
    }

    protected void SetIC(int Ind, String Val1, String Val2)
    {
        SetString(Ind, Val1 + Val2);
    }

    protected void SetInteger(int Ind, int Val)
    {
        SetString(Ind, String.valueOf(Val));
    }

    // Záporná částka (-1) znamená, že částka není zadána.
    protected void SetFloat(int Ind, double Val)
    {
        SetString(Ind, Val < 0 ? "" : String.format(Locale.ROOT, "%.2f", Val));
    }

    /**
     * Datový záznam: typ formuláře a za ním všechny položky v pořadí, každá doplněná mezerami na
     * svou délku.
     */
    public String getZaznam()
    {
        StringBuilder Zaznam = new StringBuilder().append(Typ);
        for (int i = 0; i < Obsah.length; i++)
        {
            Zaznam.append(Obsah[i]);
            for (int j = Obsah[i].length(); j < Delky(i); j++) Zaznam.append(' ');
        }
        return Zaznam.toString();
    }
}
