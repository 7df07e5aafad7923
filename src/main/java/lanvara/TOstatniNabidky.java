/*
 * Holds the data of one other-offer form as 57 indexed items, written through typed setters that
 * each pass a fixed index to a superclass helper chosen by the item's kind: text, date, integer,
 * decimal, identification number or code-list value. SetCiselnik resolves code-list items here,
 * turning a numeric choice into an entry of the matching Ciselnik array stored in Obsah at the
 * same index. Delky gives each index its maximum length, so its table order must match the setter
 * indices. The constructor passes 57 and 'N' upward, then stamps the version item.
 */
package lanvara;

import java.util.Calendar;

/**
 * <p> Datova vrstva obsahu formularu</p>
 */
public class TOstatniNabidky extends TObsahFormulare
{
    public TOstatniNabidky()
    {
        super(57, 'N');
        // Index 56 is the version item; "2.00" is four characters, exactly the limit Delky gives
        // index 56.
        setVerze("2.00");
    }

    /**
     * Maps a code-list item to its table: indices 3, 4, 6, 28, 30, 31 and 48 each read a different
     * Ciselnik array, e.g. setDruh(2) stores Ciselnik14[2] in Obsah[4]. Any other index falls
     * through the switch and leaves Obsah untouched, and a Val outside the chosen array's bounds
     * throws ArrayIndexOutOfBoundsException.
     */
    protected void SetCiselnik(int Ind, int Val)
    {
        switch (Ind)
        {
            case 3:
                Obsah[Ind] = Ciselnik.Ciselnik13[Val];
                break;
            case 4:
                Obsah[Ind] = Ciselnik.Ciselnik14[Val];
                break;
            case 6:
                Obsah[Ind] = Ciselnik.Ciselnik15[Val];
                break;
            case 28:
                Obsah[Ind] = Ciselnik.Ciselnik4[Val];
                break;
            case 30:
                Obsah[Ind] = Ciselnik.Ciselnik5[Val];
                break;
            case 31:
                Obsah[Ind] = Ciselnik.Ciselnik12[Val];
                break;
            case 48:
                Obsah[Ind] = Ciselnik.Ciselnik8[Val];
                break;
        }
    }
    
    /**
     * Vrátí maximální délku pro požadovanou položku formuláře.
     * @param Ind Index položky.
     */
    @Override
    protected int Delky(int Ind)
    {
        // One entry per item in setter-index order, 57 in all (indices 0 to 56); the Zadavatel
        // block starts at 8 and the Pořadatel block at 18. The array is rebuilt on every call.
        final int[] DelkyON = 
        {
            10,             // Datum
            8,              // Značka
            50,             // Evidenční číslo
            5,              // Nabídka
            3,              // Druh
            250,            // Název nabídky
            2,              // Typ
            250,            // Věc
        // Zadavatel    
            250,            // Název
            10,             // Identifikační číslo
            14,             // Daňové identifikační číslo
            250,            // Sídlo
            250,            // Kontaktní osoba - organizátor
            14,             // Telefon
            150,            // Fakturu vystavit/adresa
            150,            // Fakturu zaslat/adresa
            150,            // Bankovní spojení
            10,             // Kód banky
        // Pořadatel
            250,            // Název
            10,             // Identifikační číslo
            14,             // Daňové identifikační číslo
            250,            // Sídlo
            250,            // Kontaktní osoba - organizátor
            14,             // Telefon
            150,            // Fakturu vystavit/adresa
            150,            // Fakturu zaslat/adresa
            150,            // Bankovní spojení
            10,             // Kód banky
            2,              // Forma
            3,              // Počet stran
            2,              // Formát
            6,              // ID předmětu
            50,             // Region
            50,             // Obec
            10,             // Plnění od
            10,             // Plnění do
            10,             // Soutěžní lhůta od
            10,             // Soutěžní lhůta do
            12,             // Jistota (výše)
            12,             // Cena (výše)
            250,            // Vlastník
            50,             // Katastrální úřad
            50,             // Katastrální území
            150,            // Kritéria 1
            150,            // Kritéria 2
            150,            // Kritéria 3
            150,            // Kritéria 4
            150,            // Kritéria 5
            2,              // Omezení TO  
            12,             // Nabídnutá cena (výše)
            250,            // Vítěz
            12,             // Skutečná cena (výše)
            12,             // Jistota (EUR)
            12,             // Cena (EUR)
            12,             // Nabídnutá cena (EUR)
            12,             // Skutečná cena (EUR)
            4               // verze formuláře
        };
    	
    	// Ind is used unchecked, so any value below 0 or above 56 throws
    	// ArrayIndexOutOfBoundsException; for example Delky(9) returns 10, the limit for the
    	// Zadavatel identification number.
    	return DelkyON[Ind];
    }
    
    /**
     * Date items (indices 0 and 34 to 37) go through SetDatum and have a 10-character limit in
     * Delky.
     */
    public void setDatum(Calendar Val)
    {
        SetDatum(0, Val);
    }
    public void setZnacka(String Val)
    {
        SetString(1, Val);
    }
    public void setEvCislo(String Val)
    {
        SetString(2, Val); 
    }

    /**
     * Code-list setters take a position in the Ciselnik array that SetCiselnik picks for the
     * index, not the text to store.
     */
    public void setNabidka(int Val)
    {
        SetCiselnik(3, Val);
    }
    public void setDruh(int Val)
    {
        SetCiselnik(4, Val);
    }
    public void setNazev(String Val)
    {
        SetString(5, Val);
    }
    public void setTyp(int Val)
    {
        SetCiselnik(6, Val);
    }
    public void setVec(String Val)
    {
        SetString(7, Val);
    }
    /**
     * Indices 8 to 17 describe the Zadavatel; 18 to 27 repeat the same ten items in the same order
     * for the Pořadatel.
     */
    public void setZadavatelNazev(String Val)
    {
        SetString(8, Val);
    }
    /**
     * The identification number is handed as two strings to the superclass SetIC; the Pořadatel
     * version does the same at index 19.
     */
    public void setZadavatelIC(String Val1, String Val2)
    {
        SetIC(9, Val1, Val2);
    }
    public void setZadavatelDIC(String Val)
    {
        SetString(10, Val);
    }
    public void setZadavatelSidlo(String Val)
    {
        SetString(11, Val);
    }
    public void setZadavatelOrganizator(String Val)
    {
        SetString(12, Val);
    }
    public void setZadavatelTelefon(String Val)
    {
        SetString(13, Val);
    }
    public void setZadavatelFakturaVystavit(String Val)
    {
        SetString(14, Val);
    }
    public void setZadavatelFakturaZaslat(String Val)
    {
        SetString(15, Val);
    }
    public void setZadavatelBanka(String Val)
    {
        SetString(16, Val);
    }
    public void setZadavatelKodBanky(String Val)
    {
        SetString(17, Val);
    }
    public void setPoradatelNazev(String Val)
    {
        SetString(18, Val);
    }
    public void setPoradatelIC(String Val1, String Val2)
    {
        SetIC(19, Val1, Val2);
    }
    public void setPoradatelDIC(String Val)
    {
        SetString(20, Val);
    }
    public void setPoradatelSidlo(String Val)
    {
        SetString(21, Val);
    }
    public void setPoradatelOrganizator(String Val)
    {
        SetString(22, Val);
    }
    public void setPoradatelTelefon(String Val)
    {
        SetString(23, Val);
    }
    public void setPoradatelFakturaVystavit(String Val)
    {
        SetString(24, Val);
    }
    public void setPoradatelFakturaZaslat(String Val)
    {
        SetString(25, Val);
    }
    public void setPoradatelBanka(String Val)
    {
        SetString(26, Val);
    }
    public void setPoradatelKodBanky(String Val)
    {
        SetString(27, Val);
    }
    public void setForma(int Val)
    {
        SetCiselnik(28, Val);
    }
    /**
     * Počet stran is stored with SetInteger, not through a code list, although its neighbours at
     * 28 and 30 are code-list items.
     */
    public void setPocetStran(int Val)
    {
        SetInteger(29, Val); 
    }
    public void setFormat(int Val)
    {
        SetCiselnik(30, Val);
    }
    /**
     * Despite taking an int identifier, this goes through SetCiselnik, so Val must be a valid
     * position in Ciselnik12.
     */
    public void setIDPredmetu(int Val)
    {
        SetCiselnik(31, Val);
    }
    public void setRegion(String Val)
    {
        SetString(32, Val);
    }
    public void setObec(String Val)
    {
        SetString(33, Val);
    }
    public void setPlneniOd(Calendar Val)
    {
        SetDatum(34, Val);
    }
    public void setPlneniDo(Calendar Val)
    {
        SetDatum(35, Val);
    }
    public void setSoutezniLhutaOd(Calendar Val)
    {
        SetDatum(36, Val);
    }
    public void setSoutezniLhutaDo(Calendar Val)
    {
        SetDatum(37, Val);
    }
    /**
     * Amounts use SetFloat with a 12-character limit; indices 38, 39, 49 and 51 hold the plain
     * amounts and 52 to 55 their EUR counterparts in the same order.
     */
    public void setJistota(double Val)
    {
        SetFloat(38, Val);
    }
    public void setCena(double Val)
    {
        SetFloat(39, Val);
    }
    public void setVlastnikNazev(String Val)
    {
        SetString(40, Val);
    }
    public void setKatastralniUrad(String Val)
    {
        SetString(41, Val);
    }
    public void setKatastralniUzemi(String Val)
    {
        SetString(42, Val);
    }
    public void setKriteria01(String Val)
    {
        SetString(43, Val);
    }
    public void setKriteria02(String Val)
    {
        SetString(44, Val);
    }
    public void setKriteria03(String Val)
    {
        SetString(45, Val);
    }
    public void setKriteria04(String Val)
    {
        SetString(46, Val);
    }
    public void setKriteria05(String Val)
    {
        SetString(47, Val);
    }
    /**
     * Index 48 is the last code-list item, resolved through Ciselnik8.
     */
    public void setOmezeniTO(int Val)
    {
        SetCiselnik(48, Val);
    }

    public void setNabidnutaCena(double Val)
    {
        SetFloat(49, Val);
    }
    
    public void setVitez(String Val)
    {
        SetString(50, Val);
    }
    
    public void setSkutecnaCena(double Val)
    {
        SetFloat(51, Val);
    }
    
    public void setJistotaEUR(double Val)
    {
        SetFloat(52, Val);
    }
    public void setCenaEUR(double Val)
    {
        SetFloat(53, Val);
    }
    public void setNabidnutaCenaEUR(double Val)
    {
        SetFloat(54, Val);
    }
    public void setSkutecnaCenaEUR(double Val)
    {
        SetFloat(55, Val);
    }
    /**
     * Called by the constructor and can be called again to overwrite index 56; Delky allows at
     * most 4 characters there.
     */
    public void setVerze(String Val)
    {
        SetString(56, Val);
    }
}
