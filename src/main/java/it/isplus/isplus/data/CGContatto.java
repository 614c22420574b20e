/*
 * Wraps a contact data block and reads every contact field through getDati(), so the same getters
 * serve both a list row and a bare contact block. Values are read from the outer row block only in
 * getId(). The four sub-tables (recapiti, indirizzi, legami, allegati) each have a count that
 * treats a missing table as 0 and a row getter that expects an index below that count. getTipo()
 * turns the stored code into one of the TIPO_ constants or -1, and the is-methods compare against
 * that.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.utility.SM;

/**
 * Contact. A list row carries the contact under "obj_contatto" (next to its id, name and address);
 * a contact block on its own (e.g. a document's obj_contatto) holds the fields directly. getDati()
 * returns whichever of the two holds the contact fields.
 */
public class CGContatto extends CGData
{
	/**
	 * Fixes the version number that Java serialization checks, so serialized copies stay readable
	 * after compatible changes to the class.
	 */
	private static final long serialVersionUID = -3760125377430981174L;

	/**
	 * Values of the "tipo" field as returned by getTipo(); none of them matches the -1 of a
	 * missing type, so all three is-checks are then false.
	 */
	public static final int TIPO_AZIENDA = 0;
	public static final int TIPO_DITTA_INDIVIDUALE = 1;
	public static final int TIPO_PRIVATO = 2;

	public CGContatto() {
		super();
	}

	public CGContatto(CXRDataBlock dblock) {
		super();
		setDataBlock(dblock);
	}

	public CXRDataBlock getDati() {
		CXRDataBlock dati = getCXRDataBlock("obj_contatto");
		// Falls back to this block when "obj_contatto" is missing. Once setDati() adds that key to
		// a contact that held its fields directly, every getter reads the new block and ignores
		// the top-level fields.
		return dati != null ? dati : this;
	}

	public void setDati(CXRDataBlock dati) { set("obj_contatto", dati); }

	/**
	 * The row id when there is one, else the contact's own id.
	 */
	@Override
	public String getId() {
		String id = getString("id");
		// With no "obj_contatto", getDati() is this same block, so the fallback reads the same
		// missing "id" again and the result is null.
		return id != null ? id : getDati().getString("id");
	}

	public String getDenominazione() { return getDati().getString("denominazione"); }
	public String getNome() { return getDati().getString("nome"); }
	public String getCognome() { return getDati().getString("cognome"); }
	public String getInsegna() { return getDati().getString("insegna"); }
	public String getDitta() { return getDati().getString("ditta"); }
	public String getAttivita() { return getDati().getString("attivita"); }
	public String getPartitaIva() { return getDati().getString("partita_iva"); }
	public String getCodiceFiscale() { return getDati().getString("codice_fiscale"); }
	public String getApertura() { return getDati().getString("apertura"); }
	public String getSesso() { return getDati().getString("sesso"); }
	public String getcod_stato_civile() { return getDati().getString("cod_stato_civile"); }
	public String getLingua() { return getDati().getString("lingua"); }
	public String getLinguaComunicazioneCode() { return getDati().getString("cod_lingua_comunicazione"); }
	public String getdata_nascita_string() { return getDati().getString("data_nascita"); }
	public String getLuogoNascita() { return getDati().getString("luogo_nascita"); }
	public String getNazioneNascita() { return getDati().getString("nazione_nascita"); }

	/**
	 * VAT number prefixed with its country code (e.g. "IT01234567890"); the bare number when the
	 * code is missing, null when there is no number.
	 */
	public String getPartitaIvaWithNaz() {
		if (SM.isEmpty(getPartitaIva()))
			return null;
		String naz = getDati().getString("cod_naz_partita_iva");
		return SM.isEmpty(naz) ? getPartitaIva() : naz + getPartitaIva();
	}

	/**
	 * 0 azienda, 1 ditta individuale, 2 privato; -1 when not set.
	 */
	public int getTipo() {
		Integer tipo = getDati().getInteger("tipo");
		return tipo == null ? -1 : tipo;
	}
	public boolean isAzienda() { return getTipo() == TIPO_AZIENDA; }
	public boolean isDittaIndividuale() { return getTipo() == TIPO_DITTA_INDIVIDUALE; }
	public boolean isPrivato() { return getTipo() == TIPO_PRIVATO; }

	/**
	 * Boolean.TRUE.equals makes a missing flag read as false instead of failing on unboxing.
	 */
	public boolean isCliente() { return Boolean.TRUE.equals(getDati().getBoolean("fl_cliente")); }
	public boolean isFornitore() { return Boolean.TRUE.equals(getDati().getBoolean("fl_fornitore")); }

	public CXRDataBlob getImage() { return getDati().getCXRDataBlob("image"); }

	public CXRDataTable getTableRecapiti() { return getDati().getCXRDataTable("recapiti"); }
	public CXRDataTable getTableIndirizzi() { return getDati().getCXRDataTable("indirizzi"); }
	public CXRDataTable getTableLegami() { return getDati().getCXRDataTable("legami"); }
	public CXRDataTable getTableAllegati() { return getDati().getCXRDataTable("allegati"); }

	/**
	 * Call getRecapito, getIndirizzo, getLegame and getAllegato only with an index from 0 to the
	 * matching count minus 1. The count is 0 when the table is missing, while the row getters read
	 * the table directly.
	 */
	public int getNumRecapiti() { return getTableRecapiti() == null ? 0 : getTableRecapiti().getNumRows(); }
	public CXRDataBlock getRecapito(int i) { return getTableRecapiti().getRow(i); }

	public int getNumIndirizzi() { return getTableIndirizzi() == null ? 0 : getTableIndirizzi().getNumRows(); }
	public CXRDataBlock getIndirizzo(int i) { return getTableIndirizzi().getRow(i); }

	public int getNumLegami() { return getTableLegami() == null ? 0 : getTableLegami().getNumRows(); }
	public CXRDataBlock getLegame(int i) { return getTableLegami().getRow(i); }

	public int getNumAllegati() { return getTableAllegati() == null ? 0 : getTableAllegati().getNumRows(); }
	public CXRDataBlock getAllegato(int i) { return getTableAllegati().getRow(i); }

	public boolean hasContCatTree() { return getCategorieTree() != null; }
	public CXRDataTree getCategorieTree() { return getDati().getCXRDataTree("cont_cat_tree"); }
}
