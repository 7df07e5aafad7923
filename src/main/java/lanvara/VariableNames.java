/*
 * Declares 21 lowercase form-item names whose order differs from TOstatniNabidky indices:
 * evidencnicislo has ordinal 1 but setEvCislo writes index 2.
 */
package lanvara;

//**************************************
// jmenný prostor obsahu formuláře
//**************************************
enum VariableNames
{
datum,
evidencnicislo,
znacka,
nabidka,
druh,
nazevnabidky,
typ,
lhutaod,
lhutado,
obchodninazev,
ic,
dic,
sidlo,
kontaktniosoba,
telefon,
fakturacniadresa,
zasilaciadresa,
potvrzovaciadresa,
bankovnispojeni,
kodbanky,
pocetstran
}
