package lanvara;

import java.awt.Color;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping fields changes the serial form,
 * and data serialized earlier may no longer load.
 */
public class Nastaveni implements Serializable{
  String Nazev,         //Název
         IC1,           //První část IČ
         IC2,           //Druhá část IČ
         DIC,           //DIČ
         Sidlo,         //Sídlo
         Kontakt,       //Kontakt
         Telefon,       //Telefon
         AdresaFakturacni,    //Fakturační adresa
         AdresaZasilaci,      //Zasílací adresa
         Ucet,                //Číslo účtu 
         KodBanky;            //Kód banky
  String Adresar;                               // Adresář
   String CentralniAdresa;                       // Centrální adresa
   Color Barva = new Color(128, 128, 128);       // Barva, výchozí šedá
   String AdresaOznameni;                        // Adresa pro oznámení
   String REP;
   String Crypta;
}
