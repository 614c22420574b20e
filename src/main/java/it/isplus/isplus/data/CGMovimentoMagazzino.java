package it.isplus.isplus.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Warehouse movement stored under the data name "obj_movmag". Setting a warehouse block also sets
 * its code and description. Timestamps are kept as
 * "yyyy-MM-dd HH:mm:ss" strings and dates as "yyyy-MM-dd" strings. Choosing a warehouse with a
 * context remembers it in the "movmag" preferences (last_mag, last_mag_partenza) as the JSON list
 * [code_internal, descrizione].
 */
public class CGMovimentoMagazzino extends CGDataWithLinks {

	/**
	 * Fixes the version number that Java serialization checks for this class.
	 */
	private static final long serialVersionUID = 4410571836207369251L;

	public CGMovimentoMagazzino() {
		super();
		// Must run after super(), so that every later getDati() reads and creates "obj_movmag"
		// instead of the base default "dati".
		data_name = "obj_movmag";
	}

	public String getTsMovimento() { return getDati().getString("ts_movimento"); }
	/**
	 * Uses the same key as getTsMovimento; getDateTsMovimento reads that key as a Date instead of
	 * as text.
	 */
	public String getTimestampTsMovimento() { return getDati().getString("ts_movimento"); }
	public Date getDateTsMovimento() { return getDati().getTimestamp("ts_movimento"); }
	/**
	 * The day comes from date and the clock time from time. A null date stores null.
	 */
	public void setTimestampMovimento(Date date, Date time) { getDati().set("ts_movimento", toTimestamp(date, time)); }

	public String getCausale() { return getDati().getString("causale"); }
	public void setCausale(String value) { getDati().set("causale", value); }

	/**
	 * Writes only the id; the name and code shown with it come from setArticolo.
	 */
	public String getIdArticolo() { return getDati().getString("id_articolo"); }
	public void setIdArticolo(String value) { getDati().set("id_articolo", value); }
	public String getNomeArticolo() { return getDati().getString("descrizione_articolo"); }
	public String getCodiceArticolo() { return getDati().getString("codice_articolo"); }
	public String getCodFornArticolo() { return getDati().getString("cod_forn_articolo"); }
	public CXRDataBlock getArticolo() { return getDati().getCXRDataBlock("obj_articolo"); }
	/**
	 * The picked article row also gives the name and code shown by the forms.
	 */
	public void setArticolo(CXRDataBlock articolo) {
		// The block is stored even when it is null, but the copied name and code are then left as
		// they were. Example: a row with descrizione "Vite" and codice "V1" sets
		// descrizione_articolo to "Vite" and codice_articolo to "V1".
		getDati().set("obj_articolo", articolo);
		if (articolo != null) {
			getDati().set("descrizione_articolo", articolo.getString("descrizione"));
			getDati().set("codice_articolo", articolo.getString("codice"));
		}
	}
	/**
	 * Never null: an empty block when the movement has no combination.
	 */
	public CXRDataBlock getCombinato() {
		CXRDataBlock combinato = getDati().getCXRDataBlock("obj_combinato");
		// The empty block is not stored, so values set on it are not saved into the movement.
		return combinato != null ? combinato : new CXRDataBlock();
	}

	public void setIdContatto(String value) { getDati().set("id_contatto", value); }
	public String getDenominazioneContatto() { return getDati().getString("denominazione_contatto"); }
	public void setContatto(CXRDataBlock contatto) {
		getDati().set("obj_contatto", contatto);
		// Expects a list row that nests the contact under "obj_contatto". For a bare contact block
		// the block is stored, but denominazione_contatto keeps its old value.
		if (contatto != null && contatto.getCXRDataBlock("obj_contatto") != null) {
			getDati().set("denominazione_contatto", contatto.getCXRDataBlock("obj_contatto").getString("denominazione"));
		}
	}

	public String getDescrizione() { return getDati().getString("descrizione"); }
	public void setDescrizione(String value) { getDati().set("descrizione", value); }
	public void setFlNoAggiornaDescrizione(boolean value) { getDati().set("fl_no_aggiorna_descrizione", value); }

	// WAREHOUSES

	public String getCodeInternalMagazzino() { return getDati().getString("code_internal_magazzino"); }
	/**
	 * Sets only the code; obj_magazzino and the description are left unchanged, unlike with
	 * setMagazzino.
	 */
	public void setCodeInternalMagazzino(String value) { getDati().set("code_internal_magazzino", value); }
	public String getDescrizioneMagazzino() { return getDati().getString("descrizione_magazzino"); }
	public void setDescrizioneMagazzino(String value) { getDati().set("descrizione_magazzino", value); }
	public void setBarcodeMagazzino(String value) { getDati().set("barcode_magazzino", value); }
	public CXRDataBlock getMagazzino() { return getDati().getCXRDataBlock("obj_magazzino"); }
	public void setMagazzino(CXRDataBlock magazzino, Context context) {
		getDati().set("obj_magazzino", magazzino);
		// A null block stores null in obj_magazzino, but the code and description are left as they
		// were and nothing is saved to the preferences.
		if (magazzino != null) {
			getDati().set("code_internal_magazzino", magazzino.getString("code_internal"));
			getDati().set("descrizione_magazzino", magazzino.getString("descrizione"));
			// Remembered under "last_mag" only when context is not null.
			saveLastMagazzino(context, "last_mag", magazzino);
		}
	}

	public String getCodeInternalMagazzinoPartenza() { return getDati().getString("code_internal_magazzino_partenza"); }
	public void setCodeInternalMagazzinoPartenza(String value) { getDati().set("code_internal_magazzino_partenza", value); }
	public String getDescrizioneMagazzinoPartenza() { return getDati().getString("descrizione_magazzino_partenza"); }
	public String getBarcodeMagazzinoPartenza() { return getDati().getString("barcode_magazzino_partenza"); }
	public void setBarcodeMagazzinoPartenza(String value) { getDati().set("barcode_magazzino_partenza", value); }
	public CXRDataBlock getMagazzinoPartenza() { return getDati().getCXRDataBlock("obj_magazzino_partenza"); }
	public void setMagazzinoPartenza(CXRDataBlock magazzino, Context context) {
		getDati().set("obj_magazzino_partenza", magazzino);
		if (magazzino != null) {
			getDati().set("code_internal_magazzino_partenza", magazzino.getString("code_internal"));
			getDati().set("descrizione_magazzino_partenza", magazzino.getString("descrizione"));
			// Kept under its own key, so the last departure warehouse does not overwrite the last
			// ordinary one.
			saveLastMagazzino(context, "last_mag_partenza", magazzino);
		}
	}

	public String getCodeInternalMagazzinoDestinazione() { return getDati().getString("code_internal_magazzino_destinazione"); }
	public void setCodeInternalMagazzinoDestinazione(String value) { getDati().set("code_internal_magazzino_destinazione", value); }
	public String getDescrizioneMagazzinoDestinazione() { return getDati().getString("descrizione_magazzino_destinazione"); }
	public String getBarcodeMagazzinoDestinazione() { return getDati().getString("barcode_magazzino_destinazione"); }
	public void setBarcodeMagazzinoDestinazione(String value) { getDati().set("barcode_magazzino_destinazione", value); }
	/**
	 * Takes no context, so unlike the other two warehouse setters it never touches the
	 * preferences.
	 */
	public void setMagazzinoDestinazione(CXRDataBlock magazzino) {
		getDati().set("obj_magazzino_destinazione", magazzino);
		if (magazzino != null) {
			getDati().set("code_internal_magazzino_destinazione", magazzino.getString("code_internal"));
			getDati().set("descrizione_magazzino_destinazione", magazzino.getString("descrizione"));
		}
	}

	/** Load (carico) and unload (scarico) warehouses of a move sent as obj_movmag. */
	public void setCodeInternalMagazzinoCarico(String value) { getDati().set("code_internal_magazzino_carico", value); }
	public void setCodeInternalMagazzinoScarico(String value) { getDati().set("code_internal_magazzino_scarico", value); }

	// QUANTITIES AND PRICES

	public String getQuantita() { return getDati().getString("quantita"); }
	public Double getQuantitaDouble() { return toDouble("quantita"); }
	/**
	 * Quantities and prices are kept as the text given, with no parsing or rounding on the way in.
	 */
	public void setQuantity(String value) { getDati().set("quantita", value); }
	public String getSecondaryQuantity() { return getDati().getString("quantita_secondaria"); }
	public void setSecondaryQuantity(String value) { getDati().set("quantita_secondaria", value); }
	public String getPrezzo() { return getDati().getString("prezzo"); }
	public void setPrezzo(String value) { getDati().set("prezzo", value); }
	public String getPrezzoVendita() { return getDati().getString("prezzo_vendita"); }
	public Double getPrezzoVenditaDouble() { return toDouble("prezzo_vendita"); }
	public void setPrezzoVendita(String value) { getDati().set("prezzo_vendita", value); }
	public String getTotale() { return getDati().getString("totale"); }
	public String getQuantResiduaImpegno() { return getDati().getString("quant_residua_impegno"); }
	public void setQuantResiduaImpegno(String value) { getDati().set("quant_residua_impegno", value); }
	public String getDataTermineImpegno() { return getDati().getString("data_termine_impegno"); }
	public Date getDateDataTermineImpegno() { return getDati().getDate("data_termine_impegno"); }
	/**
	 * Goes through toDate, so only the day is kept, as yyyy-MM-dd, and any clock time is dropped.
	 */
	public void setDataTermineImpegno(Date date, Date time) { getDati().set("data_termine_impegno", toDate(date)); }
	public String getQuantitaOriginaria() { return getDati().getString("quantita_originaria"); }
	public Double getQuantitaOriginariaDouble() { return toDouble("quantita_originaria"); }
	public void setQuantitaOriginaria(String value) { getDati().set("quantita_originaria", value); }

	// TRACEABILITY

	public String getSerialNumber() { return getDati().getString("serial_number"); }
	public void setSerialNumber(String value) { getDati().set("serial_number", value); }
	public String getCodiceLotto() { return getDati().getString("codice_lotto"); }
	public void setCodiceLotto(String value) { getDati().set("codice_lotto", value); }
	public String getCodiceSSCC() { return getDati().getString("codice_sscc"); }
	public void setCodiceSSCC(String value) { getDati().set("codice_sscc", value); }
	public String getScadenza() { return getDati().getString("scadenza"); }
	public Date getDateScadenza() { return getDati().getDate("scadenza"); }
	/**
	 * Stored as a plain day like the other date fields, while ts_produzione below keeps hour,
	 * minute and second.
	 */
	public void setScadenza(Date date, Date time) { getDati().set("scadenza", toDate(date)); }
	public String getTsProduzione() { return getDati().getString("ts_produzione"); }
	public Date getDateTsProduzione() { return getDati().getTimestamp("ts_produzione"); }
	public void setTsProduzione(Date date, Date time) { getDati().set("ts_produzione", toTimestamp(date, time)); }
	public String getCodeMetodoScarico() { return getDati().getString("code_metodo_scarico"); }
	public void setCodeMetodoScarico(String value) { getDati().set("code_metodo_scarico", value); }
	public void setArrBarcode(CXRDataTable value) { getDati().set("arr_barcode", value); }
	public String getIdMovmagTrace() { return getDati().getString("id_movmag_trace"); }
	public void setIdMovmagTrace(String value) { getDati().set("id_movmag_trace", value); }
	public void setCodeODL(String value) { getDati().set("code_odl", value); }

	// DOCUMENTS

	public String getNrDDT() { return getDati().getString("nr_ddt"); }
	public void setNrDDT(String value) { getDati().set("nr_ddt", value); }
	public String getDtDDT() { return getDati().getString("dt_ddt"); }
	public Date getDateDtDDT() { return getDati().getDate("dt_ddt"); }
	public void setDtDDT(Date date, Date time) { getDati().set("dt_ddt", toDate(date)); }
	public String getNrDDTReg() { return getDati().getString("nr_ddt_reg"); }
	public void setNrDDTReg(String value) { getDati().set("nr_ddt_reg", value); }
	public String getDtDDTReg() { return getDati().getString("dt_ddt_reg"); }
	public Date getDateDtDDTReg() { return getDati().getDate("dt_ddt_reg"); }
	public void setDtDDTReg(Date date, Date time) { getDati().set("dt_ddt_reg", toDate(date)); }
	public String getTpDoc() { return getDati().getString("tpdoc"); }
	public void setTpDoc(String value) { getDati().set("tpdoc", value); }
	public String getNrDoc() { return getDati().getString("nr_doc"); }
	public void setNrDoc(String value) { getDati().set("nr_doc", value); }
	public String getDtDoc() { return getDati().getString("dt_doc"); }
	public Date getDateDtDoc() { return getDati().getDate("dt_doc"); }
	public void setDtDoc(Date date, Date time) { getDati().set("dt_doc", toDate(date)); }
	public String getNrDocReg() { return getDati().getString("nr_doc_reg"); }
	public void setNrDocReg(String value) { getDati().set("nr_doc_reg", value); }
	public String getDtDocReg() { return getDati().getString("dt_doc_reg"); }
	public Date getDateDtDocReg() { return getDati().getDate("dt_doc_reg"); }
	public void setDtDocReg(Date date, Date time) { getDati().set("dt_doc_reg", toDate(date)); }

	// INHIBITION, IMAGE AND NOTE

	public boolean getInibito() { return Boolean.TRUE.equals(getDati().getBoolean("inibito")); }
	public void setInibito(boolean value) { getDati().set("inibito", value); }
	public String getMotivoInibizione() { return getDati().getString("motivo_inibizione"); }
	public void setMotivoInibizione(String value) { getDati().set("motivo_inibizione", value); }
	public String getDescrizioneMotivoInibizione() { return getDati().getString("descrizione_motivo_inibizione"); }
	public CXRDataBlob getImageThumb() { return getDati().getCXRDataBlob("image_thumb"); }
	public void setImageThumb(CXRDataBlob value) { getDati().set("image_thumb", value); }
	public void setImage(CXRDataBlob value) { getDati().set("image", value); }
	public String getNota() { return getDati().getString("nota"); }
	public void setNota(String value) { getDati().set("nota", value); }

	// ANOMALIES: "" when absent, else the code set by the server's recalculation.

	public String getAnomaliaCostoZero() { return SM.isEmpty(getDati().getString("anomalia_costo_zero")) ? "" : getDati().getString("anomalia_costo_zero"); }
	public String getAnomaliaDisponibilita() { return SM.isEmpty(getDati().getString("anomalia_disponibilita")) ? "" : getDati().getString("anomalia_disponibilita"); }
	/**
	 * True only when the server left a non-empty code. The getters already map null to "", so the
	 * check sees only real codes.
	 */
	public boolean hasAnomaliaCostoZero() { return !SM.isEmpty(getAnomaliaCostoZero()); }
	public boolean hasAnomaliaDisponibilita() { return !SM.isEmpty(getAnomaliaDisponibilita()); }

	private Double toDouble(String key) {
		// Turns a missing value (null from getDouble) into 0.0, so callers cannot tell a missing
		// value from an explicit zero.
		Double value = getDati().getDouble(key);
		return value != null ? value : 0.0;
	}

	/**
	 * Date part from date, hour/minute/second from time; null when date is null.
	 */
	private static String toTimestamp(Date date, Date time) {
		if (date == null) return null;
		// Starts from the full date, so with a null time the date's own clock time is kept. Both
		// calendars use the device's default time zone, so the clock fields are read and written
		// in the same zone.
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		if (time != null) {
			Calendar hour = Calendar.getInstance();
			hour.setTime(time);
			// Copies only hour, minute and second. Milliseconds stay from date, but the output
			// format drops them. Example: a time of 14:30:05 makes the result end in "14:30:05",
			// whatever clock time date carried.
			day.set(Calendar.HOUR_OF_DAY, hour.get(Calendar.HOUR_OF_DAY));
			day.set(Calendar.MINUTE, hour.get(Calendar.MINUTE));
			day.set(Calendar.SECOND, hour.get(Calendar.SECOND));
		}
		return DM.convert(day.getTime(), "yyyy-MM-dd HH:mm:ss");
	}

	private static String toDate(Date date) {
		// Keeps only the day; a null date gives null.
		return date == null ? null : DM.convert(date, "yyyy-MM-dd");
	}

	private static void saveLastMagazzino(Context context, String key, CXRDataBlock magazzino) {
		// Without a context nothing is remembered, but the caller has already stored the warehouse
		// block itself.
		if (context == null) return;
		// A two-element list, so the stored value is a JSON array, such as ["A1","Main"] for
		// code_internal "A1" and descrizione "Main".
		ArrayList<String> value = new ArrayList<>();
		value.add(magazzino.getString("code_internal"));
		value.add(magazzino.getString("descrizione"));
		SharedPreferences.Editor editor = context.getSharedPreferences("movmag", Context.MODE_PRIVATE).edit();
		editor.putString(key, new Gson().toJson(value));
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so the warehouse setters do not wait on storage.
		editor.apply();
	}
}
