package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;

/**
 * Client-side document (sale cart, purchase cart or a document read from the server): header,
 * customer/supplier, totals and the table of movements under "movimenti".
 */
public class CGFattura extends CGData {

	private static final long serialVersionUID = 4620457364526012397L;

	public CGFattura() {
		super();
	}

	// CLIENTE / FORNITORE

	public Integer getIdCli() { return getInteger("id_cli"); }
	public void setIdCli(Integer val) { set("id_cli", val); }

	/**
	 * The customer id as text, or null when none is set.
	 */
	public String getIdCli2String() { return getIdCli() == null ? null : String.valueOf(getIdCli()); }

	public Integer getIdFor() { return getInteger("id_for"); }
	public void setIdFor(Integer val) { set("id_for", val); }

	public String getCliente() { return getString("cliente"); }

	/**
	 * The customer block; an empty one is created and stored when missing.
	 */
	public CXRDataBlock getobj_contatto() {
		if (getCXRDataBlock("obj_contatto") == null) set("obj_contatto", new CXRDataBlock());
		return getCXRDataBlock("obj_contatto");
	}

	public void setObjContatto(CGContatto val) { set("obj_contatto", val.getDati()); }

	public void setObjSignature(CXRDataBlock val) { set("obj_signature", val); }

	// TESTATA

	public String getSerieDoc() { return getString("serie_doc"); }
	public void setSerieDoc(String val) { set("serie_doc", val); }

	public Integer getNrdoc() { return getInteger("nrdoc"); }

	/**
	 * The document number as shown ("nrdoc_txt"), else the plain number, else null.
	 */
	public String getNrdocString() {
		if (!SM.isEmpty(getString("nrdoc_txt"))) return getString("nrdoc_txt");
		return getString("nrdoc");
	}

	public String getDtdoc() { return getString("dtdoc"); }

	/**
	 * Decimals of prices; "2" when missing.
	 */
	public String getDecimalPrice() {
		return SM.isEmpty(getString("decimal_price")) ? "2" : getString("decimal_price");
	}

	/**
	 * "tax" (prices with VAT), "notax", "no" (no prices) or null.
	 */
	public String getPriceType() { return getString("price_type"); }

	public int getNrNextPayments() { return getIntOrZero("nr_next_payments"); }

	public String getCodePagamento() { return getString("code_pagamento"); }
	public void setCodePagamento(String val) { set("code_pagamento", val); }

	public String getPagam() { return getString("pagam"); }
	public void setPagam(String val) { set("pagam", val); }

	public void setAnnotaz(String val) { set("annotaz", val); }

	// TOTALI (0 when missing)

	public double getTotmov() { return getDoubleOrZero("totmov"); }
	public double getTotmovIvato() { return getDoubleOrZero("totmov_ivato"); }
	public double getTottrasp() { return getDoubleOrZero("tottrasp"); }
	public double getTottraspIvato() { return getDoubleOrZero("tottrasp_ivato"); }
	public double getTotinc() { return getDoubleOrZero("totinc"); }
	public double getTotincIvato() { return getDoubleOrZero("totinc_ivato"); }
	public double getTotimp() { return getDoubleOrZero("totimp"); }
	public double getTotiva() { return getDoubleOrZero("totiva"); }
	public double getTotnetto() { return getDoubleOrZero("totnetto"); }
	public double getApagare() { return getDoubleOrZero("apagare"); }

	// CONSEGNA

	/**
	 * Null when the document has no shipping data.
	 */
	public CXRDataBlock getDatiTrasporto() { return getCXRDataBlock("dati_trasporto"); }

	public CXRDataTable getTableTipiSlot() { return getCXRDataTable("tab_tipi_slot"); }

	public boolean isFlAllDeliveriesSelected() { return getFlag("fl_all_deliveries_selected"); }
	public boolean isFlAllSlotSelected() { return getFlag("fl_all_slot_selected"); }

	public void setFLRicalcolaSlot(boolean val) { set("fl_ricalcola_slot", val); }

	// MOVIMENTI

	/**
	 * Null when the document has no movements table.
	 */
	public CXRDataTable getTableMovimenti() { return getCXRDataTable("movimenti"); }

	public int getNumMovimenti() {
		CXRDataTable lMovimenti = getTableMovimenti();
		return lMovimenti == null ? 0 : lMovimenti.getNumRows();
	}

	/**
	 * The live row: changes to it change the document.
	 */
	public CXRDataBlock getMovimento(int index) {
		CXRDataTable lMovimenti = getTableMovimenti();
		return lMovimenti == null ? null : lMovimenti.getRow(index);
	}

	public void removeMovimento(int index) {
		CXRDataTable lMovimenti = getTableMovimenti();
		if (lMovimenti != null) lMovimenti.removeRow(index);
	}

	/**
	 * Removes the descriptive rows (rows with no article).
	 */
	public void removeMovimentiDescrittivi() {
		CXRDataTable lMovimenti = getTableMovimenti();
		if (lMovimenti == null) return;
		for (int i = lMovimenti.getNumRows() - 1; i >= 0; i--) {
			CXRDataBlock lRow = lMovimenti.getRow(i);
			if (lRow != null && SM.isEmpty(lRow.getString("id_art"))) lMovimenti.removeRow(i);
		}
	}

	/**
	 * Adds an e-commerce movement. With a stock limit above 0, the quantity already in the cart for
	 * the same code_combinato plus the new one may not exceed it. Returns -1 when the row was
	 * added, else the id of the message telling why not.
	 */
	public int addMovimentoEcommerce(CXRDataBlock movimento, double giacenzaMax) {
		if (movimento == null) return R.string.errore;
		CXRDataTable lMovimenti = getTableMovimenti();
		if (lMovimenti == null) {
			lMovimenti = new CXRDataTable();
			set("movimenti", lMovimenti);
		}
		if (giacenzaMax > 0) {
			double lQuantita = getQuantitaMovimento(movimento);
			for (CXRDataBlock lRow : lMovimenti.getRows()) {
				if (SM.isEmpty(movimento.getString("code_combinato")) || !movimento.getString("code_combinato").equals(lRow.getString("code_combinato"))) continue;
				lQuantita += getQuantitaMovimento(lRow);
			}
			if (lQuantita > giacenzaMax) return R.string.ecommerce_product_superata_giacenza;
		}
		lMovimenti.addRow(movimento);
		return -1;
	}

	private static double getQuantitaMovimento(CXRDataBlock movimento) {
		Double lQuantita = movimento.get("quantita_ordinata") != null ? movimento.getDouble("quantita_ordinata") : movimento.getDouble("quantita");
		return lQuantita == null ? 0 : lQuantita;
	}

	private double getDoubleOrZero(String key) {
		Double lValue = SM.isEmpty(getString(key)) ? null : getDouble(key);
		return lValue == null ? 0 : lValue;
	}

	private int getIntOrZero(String key) {
		Integer lValue = SM.isEmpty(getString(key)) ? null : getInteger(key);
		return lValue == null ? 0 : lValue;
	}

	private boolean getFlag(String key) {
		Boolean lValue = SM.isEmpty(getString(key)) ? null : getBoolean(key);
		return lValue != null && lValue;
	}
}
