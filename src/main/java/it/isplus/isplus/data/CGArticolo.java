/*
 * Wraps one article record, a CXRDataBlock handed in at construction, and offers typed getters and
 * setters over its keys. Most getters turn a missing or empty value into 0, false, null, "-" or an
 * empty table, and some also write that default back into the record. Nested data lives in tables.
 * obj_combinato holds barcodes, generic codes, code_art, code_gtin, the distintabase table, the
 * combi chain and the combination values. lista_prezzi holds prices with prezzo_sca tiers,
 * lista_offerte holds offers whose price rows carry their own tiers, and tab_art_for holds
 * supplier rows with obj_table_prezzi and obj_table_codici. Many lookups hand back a new,
 * unattached block or table when nothing is stored, so an edit is kept only if the container is
 * stored again, which the add methods do after appending; supplier prices pass through
 * controlloFineVal, which closes overlapping validity ranges, and combination-bound prices get a
 * code_combinato key from generaCodiceCombinato.
 */
package it.isplus.isplus.data;

import android.text.TextUtils;
import android.util.Log;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import org.apache.log4j.Logger;

public class CGArticolo extends CGData {

    private static final Logger LOGGER = Logger.getLogger(CGArticolo.class);
	private static final long serialVersionUID = -1251682039441914149L;
	/**
	 * Key of the offers table. Each offer row keeps its price rows under the key in
	 * lista_prezzi_offerte, and each of those price rows keeps its tiers under the key in
	 * lista_sca_prezzi_offerte.
	 */
	String lista_offerte 				= "lista_offerte";
	String lista_prezzi_offerte = "lista_prezzi_offerte";	
	/**
	 * Tier key for offer prices. It is the same text, prezzo_sca, that ordinary prices use for
	 * their tiers in addScaglione, getNumScaglioni and getScaglione, so both levels share one key
	 * name.
	 */
	String lista_sca_prezzi_offerte = "prezzo_sca";
	
	/**
	 * Used by controlloFineVal to write computed end dates as year-month-day text, the same shape
	 * as the inizio_val and fine_val strings copied in from price records.
	 */
	private SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Installs the received block with setDataBlock before any accessor runs. The keyed getters
     * and setters below then operate on that data.
     */
    public CGArticolo(CXRDataBlock dataBlock) {
        super();
        setDataBlock(dataBlock);
    }
    
   // COMBINATO
    
    public CXRDataBlock getObjCombinato() {
    	// Creates and stores an empty container on first access. Setters such as setCodeArt and
    	// the table accessors that go through here therefore find a container to write into even
    	// on a brand-new article.
    	if (get("obj_combinato") == null)
    	{
    		set("obj_combinato", new CXRDataBlock());
    	}
  	 return 	getCXRDataBlock("obj_combinato");
  	
    }
	public void setObjCombinato(CXRDataBlock obj_combinato) {
	   set("obj_combinato", obj_combinato);
	}
	public void removeObjCombinato() {
		remove("obj_combinato");
	}
	
   // FLAG TIPO
	
	public int getFlagTipo() {
	  // When SM.isEmpty reports the stored text as empty, 0 is written back and returned. A plain
	  // read therefore initialises flag_tipo on the record.
	  if (!SM.isEmpty(getString("flag_tipo")))
		  return getInteger("flag_tipo");
		else
		{
			set("flag_tipo", 0);
			return 0;
		}
	}
	
	public void setFlagTipo(int flag_tipo) {
	  set("flag_tipo", flag_tipo);
	}
	
	//PUBBLICO
	
	public void setFlPublic(Boolean fl_public) {
	  set("fl_public", fl_public);
	}
	
	/**
	 * A missing or empty fl_public reads as false rather than being handed to getBoolean. The
	 * deletable and no-update checks below follow the same rule for their own keys.
	 */
	public boolean isPublic() {
		if (!SM.isEmpty(getString("fl_public")))
		  	return getBoolean("fl_public");
			else		
				return false;
		}	
	
	// ELIMINABILE
	
	public boolean isDeletable() {
		if (!SM.isEmpty(getString("articolo_deletable")))
		  	return getBoolean("articolo_deletable");
			else		
				return false;
		}
	
	
	// NON ALLINEABILE
	
	public boolean isSysNoUpdate() {
		if (!SM.isEmpty(getString("sys_no_update")))
		  	return getBoolean("sys_no_update");
			else		
				return false;
		}
	
	public void setsys_no_update(Boolean sys_no_update) {
		 set("sys_no_update", sys_no_update);	
	}	

   // TABELLE
    public CXRDataTable getTableCodiciABarre() {
    	// When no barcode table is stored, a new unattached table is returned. Edits to it are
    	// kept only if it is passed back through setTableCodiciABarre, which addCodiceABarre does.
    	if ( getObjCombinato().get("tab_barcode")==null)
    		return new CXRDataTable();
  		return getObjCombinato().getTable("tab_barcode");
    }

    public void setTableCodiciABarre(CXRDataTable table) {
    	getObjCombinato().set("tab_barcode", table);
    }

    /**
     * Builds a separate table holding a clone of each non-null barcode row, so the copy's rows can
     * be edited without going through the article's own table. Null rows are dropped, so the copy
     * can have fewer rows than the source.
     */
    public CXRDataTable duplicateTableCodiciABarre() {
        CXRDataTable duplicate = new CXRDataTable();
        CXRDataTable real = getTableCodiciABarre();
        for (int i = 0; i < real.getNumRows(); i++) {
            CXRDataBlock row = real.getRow(i);
            if (row != null) {
                CXRDataBlock dup = row.clone();
                duplicate.addRow(dup);
            }
        }
        return duplicate;
    }

    /**
     * Storing the table again is what keeps the new row in the case where getTableCodiciABarre
     * returned a fresh table because none was stored yet.
     */
    public void addCodiceABarre(CXRDataBlock cb) {
        CXRDataTable table = getTableCodiciABarre();
        table.addRow(cb);
        setTableCodiciABarre(table);
    }

    /**
     * Removes only the first row whose id equals the argument and returns removeRow's result. When
     * no row matches, nothing is removed and true is still returned. Each row is expected to carry
     * an id, since its string is dereferenced.
     */
    public boolean removeCodiceABarre(String codiceABarreToDelete) {
        CXRDataTable table = getTableCodiciABarre();
        for (int i = 0; i < table.getNumRows(); i++) {
            CXRDataBlock row = table.getRow(i);
            if (row.getString("id").equals(codiceABarreToDelete))
                return table.removeRow(i);
        }
        return true;
    }

    /**
     * Same pattern as the barcode table but under tab_code_generic: a missing table yields an
     * empty one that is not stored in obj_combinato.
     */
    public CXRDataTable getTableCodici() {
       	if ( getObjCombinato().get("tab_code_generic")==null)
    		return new CXRDataTable();
  		return getObjCombinato().getTable("tab_code_generic");
    }

    public void setTableCodici(CXRDataTable table) {
    	getObjCombinato().set("tab_code_generic", table);
    }

    /**
     * Clones each non-null generic-code row into a new table, as the barcode duplicate does.
     */
    public CXRDataTable duplicateTableCodici() {
        CXRDataTable duplicate = new CXRDataTable();
        CXRDataTable real = getTableCodici();
        for (int i = 0; i < real.getNumRows(); i++) {
            CXRDataBlock row = real.getRow(i);
            if (row != null) {
                CXRDataBlock dup = row.clone();
                duplicate.addRow(dup);
            }
        }
        return duplicate;
    }

    /**
     * Re-stores the table so the appended row survives when no table existed before this call.
     */
    public void addCodice(CXRDataBlock cb) {
        CXRDataTable table = getTableCodici();
        table.addRow(cb);
        setTableCodici(table);
    }

    /**
     * Removes the first row whose id matches; no match returns true and an unmatched id changes
     * nothing.
     */
    public boolean removeCodice(String codiceDaCanc) {
        CXRDataTable table = getTableCodici();
        for (int i = 0; i < table.getNumRows(); i++) {
            CXRDataBlock row = table.getRow(i);
            if (row.getString("id").equals(codiceDaCanc))
                return table.removeRow(i);
        }
        return true;
    }

    // CODICI
    
    public String getCodeArt() {
        // code_art is kept inside obj_combinato, not on the article block itself, so it is read
        // from the container that getObjCombinato provides or creates.
        if (getObjCombinato() != null)
            return getObjCombinato().getString("code_art");
        else {
            LOGGER.warn("OBJ COMBINATO non presente, restituisco NULL");
            return null;
        }
    }

    public void setCodeArt(String code_art) {
        if (getObjCombinato() != null)
            getObjCombinato().set("code_art", code_art);
    }

    public void removeCodeArt() {
        if (getObjCombinato() != null)
            getObjCombinato().remove("code_art");
    }

    /**
     * The GTIN code is likewise kept inside obj_combinato next to code_art.
     */
    public String getCodeGTIN() {
        if (getObjCombinato() != null) {
            return getObjCombinato().getString("code_gtin");
        } else {
            LOGGER.warn("OBJ COMBINATO non presente, restituisco NULL");
            return null;
        }
    }

    public void setCodeGTIN(String code_gtin) {
        if (getObjCombinato() != null)
            getObjCombinato().set("code_gtin", code_gtin);
    }

    public void removeCodeGTIN() {
        if (getObjCombinato() != null)
            getObjCombinato().remove("code_gtin");
    }

    /**
     * Read from the article block. Supplier rows may also carry a codforn key, which removeCodForn
     * strips from them.
     */
    public String getCodiceFornitore() {
        return getString("codforn");
    }

    public void setCodiceFornitore(String codforn) {
        set("codforn", codforn);
    }

    // DESCRIZIONI
    
    public String getNome() {
        return getString("nome");
    }

    public void setNome(String nome) {
        set("nome", nome);
    }

    public String getDescrizione() {
        return getString("descrizione");
    }

    public void setDescrizione(String descrizione) {
        set("descrizione", descrizione);
    }

    public String getDettaglio() {

        return getString("dettaglio");
    }

    public void setDettaglio(String dettaglio) {
        set("dettaglio", dettaglio);
    }

    public String getDettaglioWeb() {

        return getString("dettaglio_html");
    }

    public void setDettaglioWeb(String dettaglio_html) {
        set("dettaglio_html", dettaglio_html);
    }
    
    //ECOMMERCE
    public String getDettaglioBreveWeb() {
    	// Turns an empty or missing short web detail into the empty string, unlike
    	// getDettaglioWeb, which returns whatever getString gives.
    	if (SM.isEmpty(getString("dettaglio_breve_html")))
             return "";
        return getString("dettaglio_breve_html");
    }
    public void setDettaglioBreveWeb(String dettaglio_breve_html) {
        set("dettaglio_breve_html", dettaglio_breve_html);
    }
    public String getDettaglioEsteso() {
        return getString("dettaglio_esteso");
    }

    public void setDettaglioEsteso(String dettaglio_esteso) {
        set("dettaglio_esteso", dettaglio_esteso);
    }
   

    // UNITA'
    
    public String getUnita() {

        return getString("unita");
    }

    public void setUnita(String unita) {
        set("unita", unita);
    }

    public String getUniSca() {
        return getString("unita_sca");
    }
    
    public void setUniSca(String unita) {
        set("unita_sca", unita);
    }


    // URL
    
    public String getUrl() {

        return getString("url_articolo_produttore");
    }

    public void setUrl(String url) {
        if (!SM.isEmpty(url)) {
            if (url.length() > 4) {
                if (url.substring(0, 4).equalsIgnoreCase("http")) {
                    set("url_articolo_produttore", url);
                } else {
                    set("url_articolo_produttore", "http://" + url);
                }
            } else {
                set("url_articolo_produttore", "http://" + url);
            }
        } else {
            set("url_articolo_produttore", "");
        }
    }

    // CODICE IVA
    
    public String getCodiceIva() {

        return getString("codiva");
    }

    public void setCodiceIva(String codiva) {
        set("codiva", codiva);
    }

    public String getCodiceIvaAcquisto() {

        return getString("codiva_acq");
    }

    public void setCodiceIvaAcquisto(String codiva_acq) {
        set("codiva_acq", codiva_acq);
    }
    
    // MODO SCARICO
    
    
    public String getModoScarico() {
       // An empty value makes the getter write null back into metodo_scarico_mag and return null,
       // so reading can change what the record holds.
       if (!SM.isEmpty(getString("metodo_scarico_mag")))
            return getString("metodo_scarico_mag");
        set("metodo_scarico_mag", null);
        return null;
    }

    public void setModoScarico(String modo) {
        set("metodo_scarico_mag", modo);
    }

    public boolean getModoScaricoUpdatable() {
        // Tests only whether the key is present; a present value is then read with getBoolean, and
        // an absent one gives false.
        if (get("metodo_scarico_mag_updatable")!= null)
            return getBoolean("metodo_scarico_mag_updatable");
        return false;
    }
    
    // CODE_INTERNAL_MAGAZZINO
    
    public String getCodeInternalMagazzino() {
        // As with the discharge mode, an empty internal code is written back as null and null is
        // returned.
        if (!SM.isEmpty(getString("code_internal_magazzino")))
            return getString("code_internal_magazzino");
        set("code_internal_magazzino", null);
        return null;
    }

    public void setCodeInternalMagazzino(String code_internal) {
        set("code_internal_magazzino", code_internal);
    }

    
    // MODALITA CALCOLO PREZZO 
    
    public Integer getTipoCalcolo()  {
        // A missing type is stored as 0 before reading, so callers see 0 and the record holds 0
        // afterwards.
        if (SM.isEmpty(getString("tipo_calcolo")))
                setTipoCalcolo(0);
        return getInteger("tipo_calcolo");
    }

    public void setTipoCalcolo(int tipo_calcolo)  {
        set("tipo_calcolo", tipo_calcolo);
    }

    
    public String getTipoCalcoloNome() {
        // For example, a stored 3 yields SCAGLIONI%. Values outside 0 to 4 fall through the switch
        // to FISSO, the same label as 0.
        switch (getTipoCalcolo()) {

            case 0:
                return "FISSO";

            case 1:
                return "SCAGLIONI";

            case 2:
                return "FASCE";

            case 3:
                return "SCAGLIONI%";

            case 4:
                return "FASCE%";
        }
        return "FISSO";
    }

    // IMMATERIALE
    
    public boolean getImmateriale() {

        // Flags of this kind are stored as integers. True needs a non-empty value equal to 1, so
        // 0, 2 or a missing key all read as false.
        return ((!SM.isEmpty(getString("immateriale"))) && (getInteger("immateriale") == 1));
    }

    public void setImmateriale(int immateriale) {

        set("immateriale", immateriale);
    }

    /**
     * The boolean overload maps true to 1 and false to 0, which is what getImmateriale tests. The
     * int overload stores whatever number it is given.
     */
    public void setImmateriale(boolean immateriale) {

        if (immateriale)
            set("immateriale", 1);
        else
            set("immateriale", 0);
    }
    
    // ESPLODI

    public boolean getEsplodiMov() {

        return ((!SM.isEmpty(getString("esplodi_mov"))) && (getInteger("esplodi_mov") == 1));
    }

    /**
     * Stores the raw string, so getEsplodiMov is true only when getInteger reads that text as 1.
     */
    public void setEsplodiMov(String esplodi_mov) {

        set("esplodi_mov", esplodi_mov);
    }

    public void setEsplodiMov(boolean esplodi_mov) {

        if (esplodi_mov)
            set("esplodi_mov", 1);

        else
            set("esplodi_mov", 0);
    }

    // VISUA FATTURA
    
    public boolean getVisuaFatt() {

        return ((!SM.isEmpty(getString("visua_fatt"))) && (getInteger("visua_fatt") == 1));
    }

    /**
     * Raw-string setter; the boolean overload below writes 1 or 0 instead.
     */
    public void setVisuaFatt(String visua_fatt) {

        set("visua_fatt", visua_fatt);
    }

    public void setVisuaFatt(boolean visua_fatt) {

        if (visua_fatt)
            set("visua_fatt", 1);
        else
            set("visua_fatt", 0);
    }

    // MASTER
    
    public boolean getMaster() {

        return ((!SM.isEmpty(getString("master"))) && (getInteger("master") == 1));
    }

    /**
     * Raw-string setter for master, read back through getInteger as in getMaster.
     */
    public void setMaster(String master) {

        set("master", master);
    }

    public void setMaster(boolean master) {

        if (master)
            set("master", 1);
        else
            set("master", 0);
    }

    // NOLEGGIO
    
    public boolean getNoleggio() {

        return ((!SM.isEmpty(getString("noleggio"))) && (getInteger("noleggio") == 1));
    }

    /**
     * Raw-string setter for noleggio, read back through getInteger.
     */
    public void setNoleggio(String noleggio) {

        set("noleggio", noleggio);
    }

    public void setNoleggio(boolean noleggio) {

        if (noleggio)
            set("noleggio", 1);
        else
            set("noleggio", 0);
    }
    
   // FITTIZIO
    
    public boolean getFittizio() {

        return ((!SM.isEmpty(getString("fittizio"))) && (getInteger("fittizio") == 1));
    }
    
    /**
     * Raw-string setter for fittizio; only text read as 1 makes getFittizio true.
     */
    public void setFittizio(String fittizio) {

        set("fittizio", fittizio);
  }
    
    public void setFittizio(boolean fittizio) {

        if (fittizio)
            set("fittizio", 1);
        else
            set("fittizio", 0);
    }
    
    
    // SCARICA SOTTO ARTICOLI
    
    public boolean getScaricaSottoArticoli() {

        return ((!SM.isEmpty(getString("scarica_sottoarticoli"))) && (getInteger("scarica_sottoarticoli") == 1));
    }
    
    /**
     * Raw-string setter for scarica_sottoarticoli, read back through getInteger.
     */
    public void setScaricaSottoArticoli(String scarica_sottoarti) {

        set("scarica_sottoarticoli", scarica_sottoarti);
  }
    
    public void setScaricaSottoArticoli(boolean scarica_sottoarti) {

        if (scarica_sottoarti)
            set("scarica_sottoarticoli", 1);
        else
            set("scarica_sottoarticoli", 0);
    }
    
    
    public boolean getQuaxpre() {

        return ((!SM.isEmpty(getString("quaxpre"))) && (getInteger("quaxpre") == 1));
    }

    public void setQuaxpre(boolean quaxpre) {

        if (quaxpre)
            set("quaxpre", 1);
        else
            set("quaxpre", 0);
    }

    // AUTORIZZA MOV_MAG
    
    public boolean getMovmag() {

        return ((!SM.isEmpty(getString("movmag"))) && (getInteger("movmag") == 1));
    }

    public void setMovmag(boolean movmag) {

        if (movmag)
            set("movmag", 1);
        else
            set("movmag", 0);
    }

    // CATEGORIA
    
    public int getIdCategoria() {

        // An empty category id reads as 0 instead of being handed to getInteger.
        if (!SM.isEmpty(getString("id_categoria")))
            return getInteger("id_categoria");

        else
            return 0;
    }

    public void setIdCategoria(String id_categoria) {

        set("id_categoria", id_categoria);
    }

    /**
     * Reads tipo with no emptiness guard. A missing value is left to getInteger and the int return
     * type.
     */
    public int getTipoCategoria() {
        return getInteger("tipo");
    }

    public void setTipoCategoria(int tipo) {
        set("tipo", tipo);
    }

    public int getCodiceTipo() {
        return getInteger("codice_tipo");
    }

    public void setCodiceTipo(String codice_tipo) {
        set("codice_tipo", codice_tipo);
    }

    // CONTATORE
    
    public String getContatoreDescrizione() {
        return getString("contatore_descrizione");
    }

    public void setContatoreDescrizione(String contatore_descrizione) {
        set("contatore_descrizione", contatore_descrizione);
    }

    public int getIdTipoContatore()  {
        if (!SM.isEmpty(getString("id_tipo_contatore")))
            return getInteger("id_tipo_contatore");

        else
            return 0;
    }

    public void setIdTipoContatore(int tipo_contatore)  {
        set("id_tipo_contatore", tipo_contatore);
    }

    public double getContatorePartenza() {

        if (!SM.isEmpty(getString("contatore_partenza")))
            return getDouble("contatore_partenza");

        else
            return 0;
    }

    public void setContatorePartenza(double contatore_partenza) {

        set("contatore_partenza", contatore_partenza);
    }

    // ENABLED
    
    public boolean getEnabled() {
        return ((!SM.isEmpty(getString("enabled"))) && (getInteger("enabled") == 1));
    }

    /**
     * Writes the given number straight into enabled, the key setEnabled uses; passing 1 makes
     * getEnabled true.
     */
    public void setDisable(int enabled) {
        set("enabled", enabled);
    }

    public void setEnabled(boolean enabled) {
        if (enabled)
            set("enabled", 1);
        else
            set("enabled", 0);
    }
    
    /**
     * Availability is stored negated in not_available. This returns the inverse, so a missing flag
     * reads as available.
     */
    public boolean isAvailable()  {
    	return !getNotAvailable();	
    }

    public boolean getNotAvailable() {

        return ((!SM.isEmpty(getString("not_available"))) && (getInteger("not_available") == 1));
    }
    
    public void setNotAvailable(int not_available) {

        set("not_available", not_available);
    }

    public void setNotAvailable(boolean not_available) {

        if (not_available)
            set("not_available", 1);
        else
            set("not_available", 0);
    }
    
    /**
     * The parameter is the wanted availability and is negated before storing, so
     * setAvailable(true) stores 0 in not_available.
     */
    public void setAvailable(boolean not_available) {
        setNotAvailable(!not_available);
    }
    
    /**
     * An empty sort code reads as 0.
     */
    public Integer getCodsort()  {

        if (!SM.isEmpty(getString("codsort")))
            return getInteger("codsort");
        else
            return 0;

    }
    
    public void setCodsort(int codsort)  {

       set("codsort", codsort);
    }
     
    public String getCodiceABarre() {

        return   getString("codiceabarre");
    }

    public void setCodiceABarre(String codiceabarre) {

        set("codiceabarre", codiceabarre);
    }
    
    public String getDenominazioneFornitore() {

        return   getString("denominazione_fornitore");
    }

    public void setDenominazioneFornitore(String denominazione_fornitore) {

        set("denominazione_fornitore", denominazione_fornitore);
    }

    public String getIdFornitore() {

        return   getString("id_fornitore");
    }


    public void setIdFornitore(String idfornitore) {

        set("id_fornitore", idfornitore);
    }
    
    
    public double getPrezzoConsigliato() {

        if (!SM.isEmpty(getString("prezzoconsigliato")))
            return getDouble("prezzoconsigliato");
        else
            return 0;
    }

    public void setPrezzoConsigliato(double prezzoconsigliato) {

        set("prezzoconsigliato", prezzoconsigliato);
    }

    public double getCostoStandard() {

        if (!SM.isEmpty(getString("costo_standard")))
            return getDouble("costo_standard");
        else
            return 0;
    }

    public void setCostoStandard(double costo_standard){

        set("costo_standard", costo_standard);
    }
    
    public double getQuantMin() {

        // Unlike the string-emptiness checks elsewhere, this tests the Double from getDouble for
        // null, so a missing mini_quant reads as 0.
        if (getDouble("mini_quant") != null)
        	return getDouble("mini_quant");
        else
            return 0;
    }

    public void setQuantMin(double mini_quant)  {

        set("mini_quant", mini_quant);
    }

    public double getQuantMax() {

        if (getDouble("max_quant") != null)
            return getDouble("max_quant");
        else
            return 0;
    }

    public void setQuantMax(double max_quant)  {

        set("max_quant", max_quant);
    }
    
    public String getDecimalPrice() {
        return getString("decimal_price");
    }

    public void setDecimalPrice(String decimal_price) {
        set("decimal_price", decimal_price);
    }

    /**
     * Returns null, not 0, when decimal_in is missing or empty according to Android's
     * TextUtils.isEmpty, so callers can tell an unset precision from a zero one. decimal_out below
     * follows the same rule.
     */
    public Integer getDecimalIn()  {

        if (!TextUtils.isEmpty(getString("decimal_in")))
        	return getInteger("decimal_in");
        return null;
    }

    public Integer getDecimalOut()  {

    	if (!TextUtils.isEmpty(getString("decimal_out")))
            return getInteger("decimal_out");
        return null;
    }
   
    public String getUnitanOrdinabile() {
      return   getString("unita_ordinabile");
    }

    public void setUnitaOrdinabile(String unita_ordinabile) {
         set("unita_ordinabile", unita_ordinabile);
	}

  public double getQuantMinOrdinabile() {
	 
	  	 // The orderable minimum and maximum use the same null test on the Double as the stock
	  	 // quantities and default to 0.
	  	 if (getDouble("mini_quant_ordinabile") != null)
         	return getDouble("mini_quant_ordinabile");
	  	 else
	  		 return 0;
}

  public void setQuantMinOrdinabile(double mini_quant_ordinabile)  {
      set("mini_quant_ordinabile", mini_quant_ordinabile);
 }

  public double getQuantMaxOrdinabile() {
	  if (getDouble("max_quant_ordinabile") != null)
         	return getDouble("max_quant_ordinabile");
	  	 else
	  		return 0;
}

  public void setQuantMaxOrdinabile(double max_quant_ordinabile)  {
      set("max_quant_ordinabile", max_quant_ordinabile);
 }

    public double getQuantMinAllarmeMagazzino() {
        // The stock alarm threshold uses the string emptiness guard and defaults to 0.
        if (!SM.isEmpty(getString("mini_scorta")))
            return getDouble("mini_scorta");
        else
            return 0;
    }

    public void setQuantMinAllarmeMagazzino(double mini_scorta)  {

        set("mini_scorta", mini_scorta);
    }

    /**
     * Returns null when the code_bar value is empty; otherwise it returns the stored blob.
     */
    public CXRDataBlob getCodeBar() {
        CXRDataBlob codeBar = null;
        if (!SM.isEmpty(getString("code_bar")))
        	codeBar = getCXRDataBlob("code_bar");
        return codeBar;
    }

    public void setCodeBar(CXRDataBlob codeBar) {
        set("code_bar", codeBar);
    }

    
      public String getTitleWeb() {
        return getString("web_title");
    }

    public String getAliasWeb() {
        return getString("web_alias");
    }

    public String getDescriptionWeb() {
        return getString("web_description");
    }

	public String getKeywordsWeb() {
        return getString("web_keywords");
    }

    public void setTitleWeb(String web_title) {
        set("web_title", web_title);
    }

    public void setAliasWeb(String web_alias) {
        set("web_alias", web_alias);
    }

    public void setDescriptionWeb(String web_description) {
        set("web_description", web_description);
    }

    public void setKeywordsWeb(String web_keywords) {
        set("web_keywords", web_keywords);
    }
    
    public void setNomeTipoCodeBar(String value) {
        set("nome_tipo_codebar", value);
    }

    public String getNomeTipoCodeBar() {
        return getString("nome_tipo_codebar");
    }

    public void setIdTipoCodeBar(String value) {
        set("id_tipo_codebar", value);
    }

    public String getIdTipoCodeBar() {
        return getString("id_tipo_codebar");
    }
		
	
	/**
	 * The e-commerce flags read as false when missing or empty; a present value goes to
	 * getBoolean.
	 */
	public boolean getFlEcommerceRichiediDataOra() {
        if (!SM.isEmpty(getString("fl_ecommerce_richiedi_dataora")))
        	return getBoolean("fl_ecommerce_richiedi_dataora");
        else
            return false;
    }

    public void setFlEcommerceRichiediDataOra(Boolean fl_ecommerce_richiedi_dataora) {
        set("fl_ecommerce_richiedi_dataora", fl_ecommerce_richiedi_dataora);
    }	
	

	public boolean getFlEcommerceRitiroNegozio() {
        if (!SM.isEmpty(getString("fl_ecommerce_ritiro_negozio")))
            return getBoolean("fl_ecommerce_ritiro_negozio");
        else
            return false;
    }

    public void setFlEcommerceRitiroNegozio(Boolean fl_ecommerce_ritiro_negozio) {
        set("fl_ecommerce_ritiro_negozio", fl_ecommerce_ritiro_negozio);
    }
	
	public void setFlEcommerceConsegna(Boolean fl_ecommerce_consegna) {
        set("fl_ecommerce_consegna", fl_ecommerce_consegna);
    }
	
	public boolean getFlEcommerceConsegna() {
        if (!SM.isEmpty(getString("fl_ecommerce_consegna")))
            return getBoolean("fl_ecommerce_consegna");
        else
            return false;
    }
	
	/**
	 * Converts an empty setting to null, so callers get either a real value or null and never an
	 * empty string.
	 */
	public String getEcommerceVisuaPrezzi() {
        String out = getString("visua_prezzi_ecommerce");
        if (SM.isEmpty(out))
            return null;
        else
            return out;
    }
	
	
	public void setEcommerceVisuaPrezzi(String visua_prezzi_ecommerce) {
        set("visua_prezzi_ecommerce", visua_prezzi_ecommerce);
    }
	
	
	/**
	 * Checks the raw key for null only; a present value is handed to getInteger.
	 */
	public Integer getCountAttributiDistintivi() {
		if (get("count_attributi_distintivi") == null)
			return 0;
		else
			return getInteger("count_attributi_distintivi");
	}

	
	// TREE
	
    public boolean hasTree() {
    	// True only when the albero_cat tree is present and reports sons. A present but childless
    	// tree counts as no tree.
    	return (getCXRDataTree("albero_cat")!=null && getCXRDataTree("albero_cat").hasSons());
      }
	 
	
	// ALERDY TABLE
    public int getTabCategoriaId() {
        // Only row 0 of the categoria table is used. The table must exist and have a row, since
        // the chain is not guarded here.
        return getTable("categoria").getRow(0).getInteger("id");
    }

    public void setTabCategoriaId(int id) {
        getTable("categoria").getRow(0).set("id", id);
    }

    /**
     * A missing table, row or field makes the chain throw NullPointerException, which is caught
     * and turned into the placeholder "-".
     */
    public String getTabCategoriaDescrizione() {
    	try
    	{
    		return getTable("categoria").getRow(0).getString("descrizione");
    	}
    	catch(NullPointerException npe)
        {
    		npe.printStackTrace();
        	return "-";
        }
    }

    public void setTabCategoriaDescrizione(String descrizione) {
        getTable("categoria").getRow(0).set("descrizione", descrizione);
    }

    public int getTabCategoriaStat() {
        return getTable("categoria").getRow(0).getInteger("escludi_stat");
    }	

    public void setTabCategoriaStat(int escludi_stat) {
        getTable("categoria").getRow(0).set("escludi_stat", escludi_stat);
    }
	
		    
    /**
     * Empties the rows but keeps an empty table stored under categoria. Later getTable calls
     * therefore find a table with zero rows rather than none.
     */
    public void removeTabCategoria() {
        CXRDataTable table = getTable("categoria");
        if (table == null)
            return;
        table.removeAllRows();
        setTable("categoria", table);
        LOGGER.debug("categoria eliminato");
    }

    public void addTableCategoria(CXRDataTable table) {
           setTable("categoria", table);
    }
    
    /**
     * Scans tabiva for the first row whose tipo_uso is v in either case and returns its id. No
     * match gives 0. A missing table, or a row without tipo_uso, also gives 0 through the caught
     * NullPointerException.
     */
    public int getTabIvaIdVendita()  {
			       	
        try {
            CXRDataTable tabella = getTable("tabiva");
            for (int i=0; i < tabella.getNumRows();i++) {
            	
            	if (tabella.getRow(i).getString("tipo_uso").equalsIgnoreCase("v"))
            	{
            		return getTable("tabiva").getRow(i).getInteger("id");
            	}
            }
        }
        catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        
        return 0;
    }

    /**
     * Same scan as getTabIvaIdVendita, but returning the row's description. A missing table or
     * field is logged, and the method ends in "-".
     */
    public String getTabIvaDescrizioneVendita() {
        try {
            CXRDataTable table = getTable("tabiva");
        	
            for (int i=0; i < table.getNumRows();i++) {
            	if (table.getRow(i).getString("tipo_uso").equalsIgnoreCase("v"))
            	{
            		return table.getRow(i).getString("descrizione");
            	}
            }
        } catch (NullPointerException npe) {
            LOGGER.error("Gestito NUllPointer getTabIvaDescrizione");
            
        }
        return "-";
    }

    
    /**
     * Reads the flat descrizione_iva field instead of scanning tabiva; an empty value gives "-".
     */
    public String getTabIvaDescrizioneVendita2() {
        if (!SM.isEmpty(getString("descrizione_iva")))
            return getString("descrizione_iva");
        return "-";
    }
    
    /**
     * Guards on the string form of tabiva instead of catching exceptions. It then looks for the
     * first row whose tipo_uso is a, ignoring case. No table or no match gives 0.
     */
    public int getTabIvaIdAcquisto()  {
      
        if (!SM.isEmpty(getString("tabiva"))) {
        	CXRDataTable table = getTable("tabiva");
            for (int i=0; i < table.getNumRows();i++) {
            	
            	if (table.getRow(i).getString("tipo_uso").equalsIgnoreCase("a"))
            	{
            		return getTable("tabiva").getRow(i).getInteger("id");
            	}
            }
        }
        return 0;
    }
    
    /**
     * Same purchase-side scan, returning the description. Both the missing-table branch and the
     * no-match fall-through give "-"; only the first logs.
     */
    public String getTabIvaDescrizioneAcquisto() {
        
        if (!SM.isEmpty(getString("tabiva"))) {
        	CXRDataTable table = getTable("tabiva");
        	
            for (int i=0; i < table.getNumRows();i++) {
            	if (table.getRow(i).getString("tipo_uso").equalsIgnoreCase("a"))
            	{
            		return table.getRow(i).getString("descrizione");
            	}
            }
        }
        else {
            LOGGER.error("Gestito NUllPointer getTabIvaDescrizione");
            return "-";
        }
        return "-";

        
    }
    
    public String getTabIvaDescrizioneAcquisto2() {
        if (!SM.isEmpty(getString("descrizione_iva_acq")))
            return getString("descrizione_iva_acq");
        return "-";
    }

    /**
     * The rate is read from row 0 only, and an empty value gives 0. The tabiva table and its first
     * row must exist.
     */
    public double getTabIvaAliquota() {
        if (!SM.isEmpty(getTable("tabiva").getRow(0).getString("aliquota")))
            return getTable("tabiva").getRow(0).getDouble("aliquota");
        return 0;
    }

    public void setTabIvaAliquota(double aliquota) {
        getTable("tabiva").getRow(0).set("aliquota", aliquota);
    }

    public int getTabIvaCodsort() {
        return getTable("tabiva").getRow(0).getInteger("codsort");
    }


    public void setTabIvaCodsort(int codsort) {
        getTable("tabiva").getRow(0).set("codsort", codsort);
    }


    public int getTabIvaEnabled() {
        return getTable("tabiva").getRow(0).getInteger("enabled");
    }


    public void setTabIvaEnabled(int enabled) {
        getTable("tabiva").getRow(0).set("enabled", enabled);
    }
    
    /**
     * Empties tabiva but keeps the empty table stored, as removeTabCategoria does for categoria.
     */
    public void removeTabIva() {
        CXRDataTable table = getTable("tabiva");
        if (table == null)
            return;
        table.removeAllRows();
        setTable("tabiva", table);
        LOGGER.debug("tabiva eliminato");
    }
    
    public void addTableIva(CXRDataTable table) {
           setTable("tabiva", table);
    }
    
    /**
     * The explicit guards make a missing or empty tipo_articolo table return 0 before row 0 is
     * read. The catch covers a first row without an id.
     */
    public int getTabTipoArticoloId() {
        try {
            CXRDataTable table = getTable("tipo_articolo");
            if (table== null) return 0;
            if (table.getNumRows() <= 0) return 0;
            return getTable("tipo_articolo").getRow(0).getInteger("id");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setTabTipoArticoloId(int id) {
        getTable("tipo_articolo").getRow(0).set("id", id);
    }

    /**
     * A missing table or row gives "-" through the caught NullPointerException.
     */
    public String getTabTipoArticoloDescrizione() {
        try {
            return getTable("tipo_articolo").getRow(0).getString("descrizione");
        } catch (NullPointerException npe) {
            LOGGER.error("Gestito Nullpointer getTabTipoArticoloDescrizione");
            return "-";
        }
    }

    public void setTabTipoArticoloDescrizione(String descrizione) {
        getTable("tipo_articolo").getRow(0).set("descrizione", descrizione);
    }	

    /**
     * merce counts as set only when it equals 1. A missing table, row or value makes the
     * comparison throw, which is caught and read as false. The prest, spesa, iva, caspre, ritacco,
     * inps and fl_ecommerce getters below follow the same rule.
     */
    public boolean getTabTipoArticoloMerce() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("merce") == 1) {
                return true;
            }
        } catch (NullPointerException npe) {
        }
        return false;
    }

    // TABELLE LISTE COMBINATO

    public CXRDataTable getTableDistintaBase() {
   	 	// Creates an empty table inside obj_combinato on first access and stores it there. The
   	 	// returned table is therefore the stored one, and edits to it persist.
   	 	if (getObjCombinato().get("obj_tab_distintabase") == null) {
          getObjCombinato().set("obj_tab_distintabase", new CXRDataTable());
  		
  	 	}
   	 
   	 return getObjCombinato().getCXRDataTable("obj_tab_distintabase");
   }
     
    /**
     * The combi chain is stored two levels deep: obj_tab_combi_chain holds one row, and that row
     * carries the actual tab_combi_chain table. Both levels are created on demand, so the returned
     * table is the attached one.
     */
    public CXRDataTable getTableCombiChain() {
 	   if (getObjCombinato().get("obj_tab_combi_chain") == null) {
	     getObjCombinato().set("obj_tab_combi_chain", new CXRDataTable());
		
	   }// end if
	    // If the holder table exists but has no first row, a row carrying an empty tab_combi_chain
	    // is added so that the read below has something to return.
	    if (getObjCombinato().getTable("obj_tab_combi_chain").getRow(0) == null)
	    {
	     CXRDataBlock data = new CXRDataBlock();
	     data.set("tab_combi_chain", new CXRDataTable("tab_combi_chain"));
	     getObjCombinato().getTable("obj_tab_combi_chain").addRow(data);
	    }
	    
	 return getObjCombinato().getTable("obj_tab_combi_chain").getRow(0).getTable("tab_combi_chain");
	}
   
  
   
   	/**
   	 * fl_visua_cor must be present on row 0 of tipo_articolo to be read. Its absence, or a missing
   	 * table, gives false.
   	 */
   	public boolean getTipoArticoloCorrispettivi() {
   		  try {
              if (getTable("tipo_articolo").getRow(0).get("fl_visua_cor")!= null) {
                  return getTable("tipo_articolo").getRow(0).getBoolean("fl_visua_cor");
              }
          } catch (NullPointerException npe) {

          }			
		return false;
	}
   	
   
   
   	/**
   	 * Same shape as the corrispettivi check, for fl_visua_ven; the purchase check below uses
   	 * fl_visua_acq.
   	 */
   	public boolean getTipoArticoloVendite() {
        try {
             if (getTable("tipo_articolo").getRow(0).get("fl_visua_ven")!= null) {
                 return getTable("tipo_articolo").getRow(0).getBoolean("fl_visua_ven");
             }
         } catch (NullPointerException npe) {

         }			
		return false;
	}
   	
		
   
   	public boolean getTipoArticoloAcquisti() {
        try {
             if (getTable("tipo_articolo").getRow(0).get("fl_visua_acq")!= null) {
                 return getTable("tipo_articolo").getRow(0).getBoolean("fl_visua_acq");
             }
         } catch (NullPointerException npe) {

         }			
		return false;
	}
   	

   	
    public void setTabTipoArticoloMerce(int merce) {
        getTable("tipo_articolo").getRow(0).set("merce", merce);
    }

    public boolean getTabTipoArticoloPrest() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("prest") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }

    public void setTabTipoArticoloPrest(int prest) {
        getTable("tipo_articolo").getRow(0).set("prest", prest);
    }

    public boolean getTabTipoArticoloSpesa() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("spesa") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }

    public void setTabTipoArticoloSpesa(int spesa) {
        getTable("tipo_articolo").getRow(0).set("spesa", spesa);
    }

    public boolean getTabTipoArticoloIva() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("iva") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }

    public void setTabTipoArticoloIva(int iva) {
        getTable("tipo_articolo").getRow(0).set("iva", iva);
    }

    public boolean getTabTipoArticoloCaspre() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("caspre") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }

    public void setTabTipoArticoloCaspre(int caspre) {
        getTable("tipo_articolo").getRow(0).set("caspre", caspre);
    }

    public boolean getTabTipoArticoloRitacco() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("ritacco") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }
    
    public void setTabTipoArticoloRitacco(int ritacco) {
        getTable("tipo_articolo").getRow(0).set("ritacco", ritacco);
    }
    
    public boolean getTabTipoArticoloInps() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("inps") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }

    public boolean getTabTipoArticoloEcommerce() {
        try {
            if (getTable("tipo_articolo").getRow(0).getInteger("fl_ecommerce") == 1)
                return true;
        } catch (NullPointerException npe) {

        }
        return false;
    }
    
    public void setTabTipoArticoloInps(int inps) {
        getTable("tipo_articolo").getRow(0).set("inps", inps);
    }
    
    public void setTabTipoArticoloEcommerce(int fl_ecommerce) {
        getTable("tipo_articolo").getRow(0).set("fl_ecommerce", fl_ecommerce);
    }
   
    // TABELLE dei PREZZI OFFERTA
    
    public CXRDataTable getPrezziOffertaWithListino(int indexOfferta) {

        CXRDataTable listaPrezziOfferta = new CXRDataTable();
        
        LOGGER.debug("getPrezziOffertaWithListino ");
        LOGGER.debug("indexOfferta = " + indexOfferta);
       
        if (getPrezziOffertaByIndex(indexOfferta) != null)
        {
        	for (int i = 0; i < getPrezziOffertaByIndex(indexOfferta).getNumRows(); i++) {
        		listaPrezziOfferta.addRowUntouched(getPrezziOffertaByIndex(indexOfferta).getRow(i));
        	}
        }
        
            return listaPrezziOfferta;

        
    }

    /**
     * Keeps only the offer prices whose code_combinato string equals the given code exactly. Rows
     * without code_combinato are skipped, and the matches go into a new table.
     */
    public CXRDataTable getPrezziOffertaWithCombinato(String codice_combinato, int indexOfferta) {

        CXRDataTable listaPrezziWithCombinato = new CXRDataTable();
        if (getPrezziOffertaByIndex(indexOfferta) != null)
        {
        	for (int i = 0; i < getPrezziOffertaByIndex(indexOfferta).getNumRows(); i++) {
        		if (getPrezziOffertaByIndex(indexOfferta).getRow(i) != null)
        		{
        		
        			if (getPrezziOffertaByIndex(indexOfferta).getRow(i).get("code_combinato") != null)
        			{
        					if (getPrezziOffertaByIndex(indexOfferta).getRow(i).getString("code_combinato").compareTo(codice_combinato) == 0) {
            					listaPrezziWithCombinato.addRowUntouched( getPrezziOffertaByIndex(indexOfferta).getRow(i));
        			    }
        			}
        		}
        	}
        }
        
         return listaPrezziWithCombinato;

    }


    // TABELLE dei PREZZI
    public CXRDataTable getPrezziWithListino(String codice_listino) {
 
        CXRDataTable listaPrezziWithListino = new CXRDataTable();
        
            for (int i = 0; i < getNumPrezzi(); i++) {
                if (getPrezzo(i).getString("code_listino").compareTo(codice_listino) == 0) 
                    listaPrezziWithListino.addRowUntouched(getPrezzo(i));
            }
       
            return listaPrezziWithListino;
        
    }
    
    /**
     * Same filter over a caller-supplied table, such as a supplier's price rows. A null table
     * gives an empty result.
     */
    public CXRDataTable getPrezziWithListino(String codice_listino, CXRDataTable listaPrezziArticloloForn) {

    	
    	CXRDataTable listaPrezziWithListino = new CXRDataTable();
    	
    	 if (listaPrezziArticloloForn != null) {           
            for (int i = 0; i < listaPrezziArticloloForn.getNumRows(); i++) {
            	CXRDataBlock tmpRecPrezzo = listaPrezziArticloloForn.getRow(i);
                if (tmpRecPrezzo.getString("code_listino").compareTo(codice_listino) == 0) 
                	listaPrezziWithListino.addRowUntouched(tmpRecPrezzo);
            }
        }
        
       
            return listaPrezziWithListino;
        
        
    }

    /**
     * Matches on the toString form of code_combinato, so non-string values still compare; rows
     * without the key are skipped.
     */
    public CXRDataTable getPrezziWithCombinato(String codice_combinato) {

        CXRDataTable listaPrezziWithcombinato = new CXRDataTable();
        for (int i = 0; i < getNumPrezzi(); i++) {
        	{
        		if (getPrezzo(i).get("code_combinato") != null)
        			if (getPrezzo(i).get("code_combinato").toString().compareTo(codice_combinato) == 0)
        				listaPrezziWithcombinato.addRowUntouched( getPrezzo(i));
        	}
        }
        LOGGER.debug("estratto per codice :" + codice_combinato + " la tabella  =  " + listaPrezziWithcombinato);
        
        return listaPrezziWithcombinato;
    }

    public void removeTabTipoArticolo() {
        CXRDataTable table = getTable("tipo_articolo");
        if (table == null)
            return;
        table.removeAllRows();
        setTable("tipo_articolo", table);
        LOGGER.debug("tipo_articolo eliminato");
    }

       public void addTableTipoArticolo(CXRDataTable table) {
           setTable("tipo_articolo", table);
    }

       public void sortAttributi(String nome_attributi, Boolean type)
       {
    		CXRDataTable data = getTable("lista_attributi");
    		if (data == null)
    			data =  new CXRDataTable();
    	
       		
       };
       

       // NUOVI TABLE
       
       public void removeTabAttributiOther(String table_name) {
           CXRDataTable table = getTable("lista_attributi");
           if (table == null)

               return;
           table.removeAllRows();
           setTable("lista_attributi", table);
           LOGGER.debug("lista_attributi eliminato");
       }
       
       
       /**
        * Clears the owner attributes and keeps the empty table stored.
        */
       public void removeTabAttributiProp() {
           CXRDataTable table = getTable("lista_attributi_proprietari");
           if (table == null)
               return;
           table.removeAllRows();
           setTable("lista_attributi_proprietari", table);
           LOGGER.debug("lista_attributi_proprietari eliminato");
       }
    

     /**
      * Counts offers; an absent list counts as 0.
      */
     public int getNumOfferte() {
    	 CXRDataTable table = getTable(this.lista_offerte);
    	    if (table == null)
    	        return 0;
    	    return table.getNumRows(); 
     }
     
     
     
     /**
      * Stores an empty offer list on first access, so the returned table is the attached one.
      */
     public CXRDataTable getListaOfferte() {
    	 CXRDataTable listaOfferte = new CXRDataTable();
    	    if (getTable(this.lista_offerte) == null)
    	        setListaOfferte(new CXRDataTable());
    	    return getCXRDataTable(this.lista_offerte); 
     }
     
     public void setListaOfferte(CXRDataTable listaOfferte) {
  	    set(lista_offerte,listaOfferte); 
     }
     
     

     /**
      * getPrezziOffertaByIndex returns an empty table for an unknown position, so this reports 0
      * there.
      */
     public int getNumPrezziOffertaByRow(int indexOfferta) {
    	 
    	 CXRDataTable table =getPrezziOffertaByIndex(indexOfferta);
    	 if (table== null)
    		 return 0;
    	 
    	 return  table.getNumRows();
     }

     
     
     /**
      * Looks up the offer by its id rather than its position and returns the size of the first
      * match's price table; no match gives 0.
      */
     public int getNumPrezziOffertaById(int idOfferta) {
    	 
    	 if (getTable(this.lista_offerte)==null)
    		 return 0;
    	 
    	 for (int i=0; i < getNumOfferte();i++)
    	 {
    		 if (getOfferta(i).getInteger("id") == idOfferta)
         		return getPrezziOffertaByIndex(i).getNumRows();
    	 }
    	 return 0;
     }
     
    
     /**
      * getFornitori substitutes an empty table when tab_art_for is missing, so an article without
      * suppliers counts 0.
      */
     public int getNumRowArticoloFornitori() {
       	 if (getFornitori()== null)
        		 return 0;
        	
      	 return getFornitori().getNumRows() ;
         }
     
     /**
      * getPrezziFornitoreById returns null both for an unknown supplier and for one without a
      * price table, and both count 0.
      */
     public int getNumPrezziFornitoreById(String id_fornitore)  {
    	if  (getPrezziFornitoreById(id_fornitore)!= null)
    		return getPrezziFornitoreById(id_fornitore).getNumRows() ;
    	else
    		return 0;
     	
	}
     /**
      * Counts the prices of the supplier at a position. An out-of-range position gives an empty
      * block from getRowArticoloFornitore, whose missing obj_table_prezzi is replaced by an empty
      * table, giving 0.
      */
     public int getNumPrezziFornitoreByRow(int index) {
       	
    	 if (getFornitori()== null)
        		 return 0;
        	
    	 	CXRDataBlock row = getRowArticoloFornitore(index);
    	 	if (row != null)
    	 	{
           	 	CXRDataTable tab = row.getCXRDataTable("obj_table_prezzi");
           	 	if (tab== null)
           	 		tab = new CXRDataTable();
           	 	return tab.getNumRows() ;
        	}
    	 	else
    	 		return 0;
           }
     
     
     /**
      * Counts prices; an absent lista_prezzi counts 0. The attribute, owner-attribute,
      * collaborator and photo counters below follow the same rule for their own keys.
      */
     public int getNumPrezzi() {
         CXRDataTable table = getTable("lista_prezzi");
         if (table == null)
             return 0;
         return table.getNumRows();
     }

     public int getNumAttributi() {
         CXRDataTable table = getTable("lista_attributi");
         if (table == null)
             return 0;
         return table.getNumRows();
     }

     public int getNumAttributiProp() {
         CXRDataTable table = getTable("lista_attributi_proprietari");
         if (table == null)
             return 0;
         return table.getNumRows();
     }

     public int getNumAttributiDistintivi() {
         CXRDataTable table = getTable("lista_attributi_distintivi");
         LOGGER.debug("=========> rec 1 : " + table);
         if (table == null) {
             return 0;
         }
         return table.getNumRows();
     }

          /**
           * getTableDistintaBase creates the table when needed, so this count is never taken on a
           * missing table; the combi chain count below works the same way.
           */
          public int getNumDistintabase() {
       
        	return getTableDistintaBase().getNumRows();
    }
          
            public int getNumCombiChain() {
            	
           	return getTableCombiChain().getNumRows();
          }


     public int getNumCollaboratori() {
         CXRDataTable table = getTable("collaboratori");
         if (table == null)
             return 0;
         return table.getNumRows();
     }

     /**
      * Counts the tiers of the price at a position. getPrezzo returns an empty block for an
      * unknown position, whose missing prezzo_sca counts 0. Any exception is printed and also
      * gives 0.
      */
     public int getNumScaglioni(int index_prezzo) {
         try {
             CXRDataTable table = getPrezzo(index_prezzo).getTable("prezzo_sca");
             if (table == null)
                 return 0;
             return table.getNumRows();
         } catch (Exception e) {
             e.printStackTrace();
         }
         return 0;
     }

     public int getNumFoto() {
         CXRDataTable table = getTable("image_list");
         if (table == null)
             return 0;
         return table.getNumRows();
     }

     /**
      * Removal is by position. The result is whatever removeRow reports, or false when there is no
      * offer list.
      */
     public boolean removeOffertaByIndex(int indexOfferta) {
         CXRDataTable table = getTable(this.lista_offerte);
         if (table == null)
             return false;
         return table.removeRow(indexOfferta);
     }
     
     public boolean removePrezzo(int index) {
         CXRDataTable table = getTable("lista_prezzi");
         if (table == null)
             return false;
         return table.removeRow(index);
     }
     /**
      * Two-level search: first the supplier row whose id equals id_fornitore, then, within its
      * obj_table_prezzi, the first price whose id equals id_prezzo. Only that row is removed; no
      * match at either level returns false.
      */
     public boolean removePrezzoFornitore(String id_prezzo,String id_fornitore) {
    	    if (getFornitori() == null)
    	    {
    	    	return false;
    	    }
    	    for (int i = 0; i< getNumRowArticoloFornitori();i++)
    	    {
    	    	if (getRowArticoloFornitore(i).getString("id").equals(id_fornitore))
    	    	{
    	    		for (int k = 0; k< getRowArticoloFornitore(i).getTable("obj_table_prezzi").getNumRows();k++)
    	    		{
    	    			if (getRowArticoloFornitore(i).getTable("obj_table_prezzi").getRow(k).getString("id").equals(id_prezzo))
    	    			{
    	    				return getRowArticoloFornitore(i).getCXRDataTable("obj_table_prezzi").removeRow(k);
    	    			}
    	    			
    	    		}
    	    		
    	    	}
    	    }
    	 return false;
     }
     
     
     /**
      * getPrezziOffertaByIndex does not yield null, so an unknown offer position reaches removeRow
      * on an empty table, and its result is returned.
      */
     public boolean removePrezzoOffertaByIndex(int indexOfferta, int indexPrezzoOfferta) {
    	    CXRDataTable tmpTable = getPrezziOffertaByIndex(indexOfferta);
    	    if (tmpTable == null)
    	        return false;
    	    return tmpTable.removeRow(indexPrezzoOfferta);
    	}
     
     
     /**
      * Removes the first distinctive attribute with the given id. No match returns true; an absent
      * list returns false.
      */
     public boolean removeAttributoDistintivoById(String id) {
         CXRDataTable table = getTable("lista_attributi_distintivi");
         if (table == null)
             return false;
         for (int i = 0; i < table.getNumRows(); i++) {
             if (table.getRow(i).getString("id").equals(id))
                 return table.removeRow(i);
         }
         return true;
     }
     
     public boolean removeAttributoDistintivo(int index) {
         CXRDataTable table = getTable("lista_attributi_distintivi");
         if (table == null)
             return false;
         return table.removeRow(index);
     }

     /**
      * Same first-match removal over lista_attributi: no match returns true, an absent list
      * returns false.
      */
     public boolean removeAttributoById(String id) {
         CXRDataTable table = getTable("lista_attributi");
         if (table == null)
             return false;
         for (int i = 0; i < table.getNumRows(); i++) {
             if (table.getRow(i).getString("id").equals(id))
                 return table.removeRow(i);
         }
         return true;
     }

     public boolean removeAttributo(int index) {
         CXRDataTable table = getTable("lista_attributi");
         if (table == null)
             return false;
         return table.removeRow(index);
     }

     public boolean removeAttributoProp(int index) {
         CXRDataTable table = getTable("lista_attributi_proprietari");
         if (table == null)
             return false;
         return table.removeRow(index);
     }

     /**
      * Returns true after the call whatever removeRow reports. getTableDistintaBase creates the
      * table when needed.
      */
     public boolean removeDistintabase(int index) {
         CXRDataTable table = getTableDistintaBase();
         if (table == null)
             return false;
         table.removeRow(index);
         return true;
     }
     
     /**
      * Returns true after removing, as the distintabase removal does.
      */
     public boolean removeCombiChain(int index) {
         CXRDataTable table = getTableCombiChain();
         if (table == null)
             return false;
         table.removeRow(index);
         return true;
     }
     
     
     public boolean removeCollaboratori(int index) {
         CXRDataTable table = getTable("collaboratori");
         if (table == null)
             return false;
         return table.removeRow(index);
     }

     public boolean removeFoto(int index) {

         CXRDataTable table = getTable("image_list");
         if (table == null)
             return false;
         return table.removeRow(index);
     }

     /**
      * Drops the blob key of the matching photo before removing the row, then returns removeRow's
      * result. Only the first match is handled, and no match returns true.
      */
     public boolean removeFotoById(String id_multimedia) {

         CXRDataTable table = getTable("image_list");
         if (table == null)
             return false;
         for (int i = 0; i < getTable("image_list").getNumRows(); i++) {
             if (getTable("image_list").getRow(i).getString("id").equals(id_multimedia)) {
                 LOGGER.debug("Ho eliminato la riga : " + i);
                 getTable("image_list").getRow(i).remove("blob");
                 return table.removeRow(i);
             }
         }
         return true;
     }
     

     /**
      * Walks offer, then offer price, then its tier table, all by position. The offer and price
      * must exist, because the chain is not guarded before the null test on the tier table.
      */
     public boolean removeRowScaglioneOfferta(int indexOfferta, int indexPrezzoOfferta,
             int indexscaglioneOffierta) {
         CXRDataTable table = getTable(this.lista_offerte);
         table = table.getRow(indexOfferta).getTable(this.lista_prezzi_offerte).getRow(indexPrezzoOfferta)
                 .getTable(this.lista_sca_prezzi_offerte);
         if (table == null)
             return false;
         table.removeRow(indexscaglioneOffierta);
         
         int id_prezzo_offerta_andata = getPrezzoOffertabyIndex(indexOfferta,indexPrezzoOfferta).getInteger("id");
         getPrezzoOffertabyIndex(indexOfferta,indexPrezzoOfferta).set("id", id_prezzo_offerta_andata);

         return true;
     }
     
     /**
      * Returns true once the tier table exists, without looking at removeRow's result.
      */
     public boolean removeRowScaglioni(int indexPrezzo, int indexscaglione) {
         CXRDataTable table = getPrezzo(indexPrezzo).getTable("prezzo_sca");
         if (table == null)
             return false;
         table.removeRow(indexscaglione);
         return true;
     }

     /**
      * Empties the tier table of one price and stores it back on that price row.
      */
     public void removeRowScaglioni(int index_prezzo) {
         CXRDataTable table = getPrezzo(index_prezzo).getTable("prezzo_sca");
         if (table == null)
             return;
         table.removeAllRows();
         getPrezzo(index_prezzo).setTable("prezzo_sca", table);
         LOGGER.debug("scaglioni eliminati");
     }

     public void removeRowPrezziOfferta_SBAGLIATO(int idOfferta) {  // ATT sbagliato non parte dalla offerta
       CXRDataTable temp = getPrezzo(idOfferta).getTable("prezzi_offerta");
       if (temp == null)
         return;
       temp.removeAllRows();
       getPrezzo(idOfferta).setTable("prezzi_offerta", temp);
       LOGGER.debug("prezzi eliminati");
     }
     
     
     
     /**
      * The argument is used as a position in the offer list, through getOfferta. The offer's price
      * table is emptied and stored back.
      */
     public void removeRowPrezziOfferta(int id_offerta) {  
    	       CXRDataTable temp = getOfferta(id_offerta).getTable(this.lista_prezzi_offerte);
    	       if (temp == null)
    	         return;
    	       temp.removeAllRows();
    	       getOfferta(id_offerta).setTable(this.lista_prezzi_offerte, temp);
    	       LOGGER.debug("prezzi eliminati");
    	     }
     
     

     public void removeAllPrezzi() {
        
         CXRDataTable table = getTable("lista_prezzi");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("lista_prezzi", table);
         LOGGER.debug("prezzi eliminati");
     }

     /**
      * Walks each list from its last row to its first, so removing a row does not shift rows still
      * to be visited. A row is dropped only when flag_ereditato is non-empty and reads true. For
      * example, flags true, false, true leave only the middle row.
      */
     public void removeAllAttributiEreditati() {
         LOGGER.debug("lista_attributi 1 : " + getTable("lista_attributi"));
         if (getTable("lista_attributi") != null) {
             for (int i = getTable("lista_attributi").getNumRows() - 1; i >= 0; i--) {
            	 CXRDataBlock tmpRow = getTable("lista_attributi").getRow(i);  
                 LOGGER.debug("i - " + i + "eraditato - " + tmpRow.getBoolean("flag_ereditato"));
            	 	if (!SM.isEmpty(tmpRow.getString("flag_ereditato")))
                       if (tmpRow.getBoolean("flag_ereditato"))
                     getTable("lista_attributi").removeRowUntouched(i);
                        
             }
         } 
         LOGGER.debug("lista_attributi 2 : " + getTable("lista_attributi"));
         if (getTable("lista_attributi_distintivi") != null) {
             for (int i = getTable("lista_attributi_distintivi").getNumRows() - 1; i >= 0; i--) {
            	 CXRDataBlock tmpRow = getTable("lista_attributi_distintivi").getRow(i);  
            	 	if (!SM.isEmpty(tmpRow.getString("flag_ereditato")))
                       if (tmpRow.getBoolean("flag_ereditato"))
                     getTable("lista_attributi_distintivi").removeRowUntouched(i);
                        
             }
         } 

     }

     /**
      * Clears both the plain and the distinctive attribute lists. When lista_attributi is absent,
      * the method returns before reaching the distinctive list, which stays as it was.
      */
     public void removeAllAttributi() {
         CXRDataTable table = getTable("lista_attributi");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("lista_attributi", table);
         LOGGER.debug("attributi eliminati");
         
         CXRDataTable table2 = getTable("lista_attributi_distintivi");
         if (table2 == null)
             return;
         table2.removeAllRows();
         setTable("lista_attributi_distintivi", table2);
         LOGGER.debug("attributi eliminati distintivi");
     }

     /**
      * Clears only the plain attributes, leaving the distinctive list alone.
      */
     public void removeAllAttributiNormali() {
         CXRDataTable table = getTable("lista_attributi");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("lista_attributi", table);
         LOGGER.debug("attributi eliminati");
     }
     
     /**
      * Clears only the distinctive attributes.
      */
     public void removeAllAttributiDistintivi() {
         CXRDataTable table = getTable("lista_attributi_distintivi");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("lista_attributi_distintivi", table);
         LOGGER.debug("attributi eliminati distintivi");
     }


     public void removeAllAttributiProp() {
         CXRDataTable table = getTable("lista_attributi_proprietari");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("lista_attributi_proprietari", table);
         LOGGER.debug("lista_attributi_proprietari eliminati");
     }

     /**
      * getTableDistintaBase creates the table when it is missing, so the emptied table is stored
      * back into obj_combinato.
      */
     public void removeAllDistintabase() {
         CXRDataTable table = getTableDistintaBase();
         if (table == null)
             return;
         table.removeAllRows();
         setTableDistintabase(table);
         LOGGER.debug("distintabase eliminati");
     }
     

     /**
      * The emptied chain is stored back through setTableCombiChain, which finds its holder row
      * because getTableCombiChain has just ensured it exists.
      */
     public void removeAllCombiChain() {
         CXRDataTable table = getTableCombiChain();
         if (table == null)
             return;
         table.removeAllRows();
         setTableCombiChain(table);
         LOGGER.debug("distintabase eliminati");
     }
     
     
     /**
      * Empties the collaborators and keeps the empty table stored; removeAllFoto below does the
      * same for image_list.
      */
     public void removeAllCollaboratori() {
         CXRDataTable table = getTable("collaboratori");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("collaboratori", table);
         LOGGER.debug("collaboratori eliminati");
     }
     public void removeAllFoto() {
         CXRDataTable table = getTable("image_list");
         if (table == null)
             return;
         table.removeAllRows();
         setTable("image_list", table);
     }

     /**
      * Builds a fresh record from selected fields of the input rather than storing the input
      * block, so extra keys are not kept. A new list starts with table_totalrows set to 0. No
      * validity-date adjustment is done here, unlike supplier prices, which go through
      * controlloFineVal.
      */
     public void addPrezzo(CXRDataBlock rec) {
       LOGGER.debug("addPrezzo  prezzoData="+rec);
      
   	    CXRDataTable table 	= getTable("lista_prezzi");
   	    if (table == null)
   	    {
   	    	table = new CXRDataTable();
   	    	table.set("table_totalrows", 0);
   	    }
   	    CXRDataBlock record = new CXRDataBlock();
        record.set("id", rec.getInteger("id"));
        record.set("code_listino", rec.getString("code_listino"));
        record.set("descrizione", rec.getString("descrizione"));
        record.set("inizio_val", rec.getString("inizio_val"));
        record.set("fine_val", rec.getString("fine_val"));
        record.set("prezzo", rec.getString("prezzo"));
        record.set("minimo", rec.getString("minimo"));    
        record.set("massimo", rec.getString("massimo")); 	    
        record.set("obj_combinato", rec.get("obj_combinato")); 
        // The combination key is derived from the price's own obj_combinato, so two prices for the
        // same combination share a code_combinato that getPrezziWithCombinato can match.
        record.set("code_combinato", generaCodiceCombinato(rec.getCXRDataBlock("obj_combinato")));
        table.addRow(record);
   			
   			setTable("lista_prezzi", table);
   			LOGGER.debug("INSERITO IL SEGUENTE PREZZO: ");
   			
   			getTable("lista_prezzi").getNumRows();
       
     }

     /**
      * Builds a key for a combination-bound price: the article id padded to seven characters, a
      * colon, then code_attributo=valore: for each row of obj_tab_combi_val. For example, id 42
      * with rows COL/RED and SIZE/M gives 0000042:COL=RED:SIZE=M:. Without combination values the
      * key is 0000042:, and a null id gives the empty string.
      */
     private String generaCodiceCombinato(CXRDataBlock obj_combinato) {
    	
         String code = "";
           if (this.getId()==null) return "";  // ATT non ho l'id articolo NULLO
           
         try {
         	 // Prefixing seven zeros and cutting as many leading characters as the id has keeps
         	 // the last seven characters. For example, seven zeros plus 42 is nine characters, and
         	 // dropping the first two leaves 0000042.
         	 code = ("0000000"+this.getId()).substring(this.getId().length())+":";
         }
         catch(Exception e)
         {
             e.printStackTrace();
         	return "";
         }
         
         
         if (obj_combinato!=null)
          if (obj_combinato.getCXRDataTable("obj_tab_combi_val") != null) {
              if (obj_combinato.getCXRDataTable("obj_tab_combi_val").getNumRows() > 0) {
                  String code_tmp = "";
                  CXRDataTable tab_combi_val = obj_combinato.getCXRDataTable("obj_tab_combi_val");

                  for (int i = 0; i < tab_combi_val.getNumRows(); i++) {

                      CXRDataBlock row = tab_combi_val.getRow(i);
                      code_tmp += row.getString("code_attributo") + "=" + row.getString("valore") + ":";

                  }

                  code += code_tmp;
              }

          }

         
         LOGGER.debug("GENERATO code combinato= "+code);

         return code;
     }
     

     /**
      * Inserts a dated price while keeping validity ranges from overlapping. All rows take part
      * when conCodListino is false; otherwise only rows whose non-empty code_listino equals the
      * new one do. The new record and each participating row must have inizio_val, since their
      * dates are compared without null checks.
      */
     private void controlloFineVal(CXRDataTable tableListaPrezzi,CXRDataBlock rec_prezzo_nuovo,Boolean conCodListino,CXRDataBlock blockFornitore) {
        LOGGER.debug("muflone controlloFineVal" + "\\n tableListaPrezzi " + tableListaPrezzi);
        LOGGER.debug("rowPrezzoDaAggiungere " + rec_prezzo_nuovo);
    	
        // ieri is the day before the new start and becomes the end date of earlier ranges that are
        // cut. For example, a new start on day 10 gives day 9.
        Date nuovaInizio = rec_prezzo_nuovo.getDate("inizio_val");
         Calendar oggi = Calendar.getInstance();
         oggi.setTime(nuovaInizio);
         oggi.add(Calendar.DAY_OF_MONTH, -1);
         Date ieri = oggi.getTime();
         
         Date nuovaFine = rec_prezzo_nuovo.getDate("fine_val");
         Date dataMinore = null;
         
         // An open-ended new price is closed just before the nearest later start among
         // participating rows. For example, a new start on day 10 with rows starting on days 5 and
         // 20 ends the new price on day 19. With no later row, the end stays empty.
         if (nuovaFine==null) {
        	 CXRDataBlock CXRDataBlocktmp;
            for(int i=0;i<tableListaPrezzi.getNumRows();i++)
            {
              	CXRDataBlocktmp = tableListaPrezzi.getRow(i);
               		if (!conCodListino || (!SM.isEmpty(CXRDataBlocktmp.getString("code_listino")) && (CXRDataBlocktmp.getString("code_listino").equals(rec_prezzo_nuovo.getString("code_listino")))))
               		{
                 		Date dataTableInizio = CXRDataBlocktmp.getDate("inizio_val");
                      
                 		// Only starts strictly after the new start count, and the smallest such
                 		// start is kept in dataMinore.
                 		if (dataTableInizio.compareTo(nuovaInizio) > 0)
                           if (dataMinore == null || dataMinore.compareTo(dataTableInizio) > 0 )
                      dataMinore = dataTableInizio;
               		}
             }
            if (dataMinore != null) {
 
            	  Calendar fine = Calendar.getInstance();
                  fine.setTime(dataMinore);
                  fine.add(Calendar.DAY_OF_MONTH, -1);

                  String val_end_text = formato.format(fine.getTime());
                  rec_prezzo_nuovo.set("fine_val", val_end_text);
            }            
         }
  
         CXRDataBlock DataBlocktmp;
        // The second pass closes earlier ranges still running at the new start. A row starting
        // strictly before it gets ieri as its end when it has no end or ends on or after the new
        // start. For example, a row from day 1 to day 15 with a new start on day 10 now ends on
        // day 9; a row ending on day 8 is untouched.
        for(int i=0;i<tableListaPrezzi.getNumRows();i++)
        {
        	DataBlocktmp = tableListaPrezzi.getRow(i);
     		
        	if(!conCodListino || (!SM.isEmpty(DataBlocktmp.getString("code_listino")) && (DataBlocktmp.getString("code_listino").equals(rec_prezzo_nuovo.getString("code_listino")))))
             {
        	   LOGGER .debug(DataBlocktmp.getString("code_listino")+" -- prezzo tabella fine val = "+DataBlocktmp);
               Date inizio = DataBlocktmp.getDate("inizio_val");
               Date fine = null;

               // The literal zero date text is read as no end date, the same as a missing value,
               // so such a row is treated as open-ended.
               if (!("0000-00-00").equals(DataBlocktmp.getString("fine_val")))
                   fine = DataBlocktmp.getDate("fine_val");

                if (nuovaInizio.compareTo(inizio) > 0)
                   if (fine == null) {

                      Calendar fine_new = Calendar.getInstance();
                      fine_new.setTime(ieri);
                      DataBlocktmp.set("fine_val", formato.format(fine_new.getTime()));
                      LOGGER.debug("Ho settato al prezzo tabella fine val = "+DataBlocktmp);

                  } else
                      if (nuovaInizio.compareTo(fine) <= 0) {

                      Calendar fine_new = Calendar.getInstance();
                      fine_new.setTime(ieri);
                      DataBlocktmp.set("fine_val", formato.format(fine_new.getTime()));
                      LOGGER.debug("Ho settato al prezzo tabella fine val = "+DataBlocktmp);

         }
             }
     }
        // The new record is appended only after both passes, so it is never compared with itself,
        // and it ends up as the last row.
        tableListaPrezzi.addRow(rec_prezzo_nuovo);
         // With conCodListino the table is stored as the article's price list; otherwise it goes
         // onto the supplier block, which must then be non-null.
         if(conCodListino)
	 		setTable("lista_prezzi",tableListaPrezzi);
       else
 		blockFornitore.setTable("obj_table_prezzi",tableListaPrezzi);
     }

     
     // FORNITORI

     
     public boolean removeFornitore(String id_forn) {
    	    if (getFornitori() == null)
    	    {
    	    	return false;
    	    }
    	    for (int i = 0; i< getNumRowArticoloFornitori();i++)
    	    {
    	    	if (getFornitori().getRow(i).getString("id").equals(id_forn))
    	    	{
    	    		LOGGER.debug("Ho eliminato la riga : " + i);
    	    		return getFornitori().removeRow(i);
    	    		
    	    	}
    	    }
    	 return false;
     }
     
	
    /**
     * Empties the whole tab_art_for table and stores it back, so supplier rows go together with
     * their nested prices and codes.
     */
    public void removeAllPrezziFornitore() {
        CXRDataTable table =  getFornitori();
       
        if (table == null)
            return;
        table.removeAllRows();
        setFornitori(table);
        LOGGER.debug("prezzi fornitore eliminati");
    }
    
    /**
     * Builds a supplier row from selected fields and a two-row obj_table_codici: a CODE_FORN_ART
     * row holding codforn, and a BARCODE_ART_FORN row holding the barcode and its type id.
     * getCodiceFornitoreByType later finds these rows by type.
     */
    public void addArticoloFornitore(CXRDataBlock rec_articolo_fornitore) {

    	CXRDataTable article_forn_rec = getFornitori();
		if (article_forn_rec==null)
			article_forn_rec= new CXRDataTable();
	
    	CXRDataBlock record = new CXRDataBlock();
    	
		
		record.set("id",rec_articolo_fornitore.getInteger("id"));
		record.set("fornitore", rec_articolo_fornitore.getString("fornitore"));
		record.set("id_articolo", rec_articolo_fornitore.getInteger("id_articolo"));
		record.set("id_contatto", rec_articolo_fornitore.getInteger("id_contatto"));
	
		
		    CXRDataTable obj_table_codici = new CXRDataTable();
         	//aggiungo un record a obj_table_codici
         	CXRDataBlock record_code_forn = new CXRDataBlock();
         	record_code_forn.set("type", "CODE_FORN_ART");
         	record_code_forn.set("code", rec_articolo_fornitore.getString("codforn"));
         	obj_table_codici.addRow(record_code_forn);
        
         	CXRDataBlock record_bar_code = new CXRDataBlock();
         	record_bar_code.set("type", "BARCODE_ART_FORN");
         	record_bar_code.set("code", rec_articolo_fornitore.getString("barcode"));
         	record_bar_code.set("tipo_code", rec_articolo_fornitore.getString("id_tipo_barcode"));
         	obj_table_codici.addRow(record_bar_code);
		
		record.set("obj_table_codici", obj_table_codici);
 		record.set("max_quant_ord",rec_articolo_fornitore.getString("max_quant_ord"));					
		LOGGER.debug("INSERITO IL SEGUENTE FORNITORE: " + record);
        article_forn_rec.addRow(record);
			
		// Storing the table again attaches it when getFornitori had returned an unstored empty
		// one.
		setFornitori(article_forn_rec);
	
    }
    
    	
	/**
	 * Locates the supplier by id and passes its price table to controlloFineVal, which closes
	 * overlapping ranges, appends the price and stores the table on the supplier. The loop does
	 * not stop at a match, so with duplicate ids the last one wins. With no match, nothing is
	 * added and an error is logged.
	 */
	public void addPrezzoFornitore(CXRDataBlock rec_prezzo_fornitore, String id_fornitore) {

		CXRDataTable rec = getFornitori();
		LOGGER.debug("Ci sono " + getNumRowArticoloFornitori() + " fornitori");
		
		CXRDataBlock forn = null;
		for (int i = 0; i < getNumRowArticoloFornitori(); i++)
		{
			LOGGER.debug("Confronto tra: ");
			LOGGER.debug("this.getFornitore(i).getString(id): " + getRowArticoloFornitore(i).getString("id"));
			LOGGER.debug("id: " + id_fornitore);
			
			if (getRowArticoloFornitore(i).getString("id").equals(id_fornitore))
			{
				LOGGER.debug("Entro nell'if, perchè " + id_fornitore  + " è uguale a this.getFornitore(i).getString('id')" + getRowArticoloFornitore(i).getString("id"));
				forn = getRowArticoloFornitore(i);
				// A supplier without prices gets a new table here; controlloFineVal attaches it to
				// the supplier when storing.
				rec = forn.getCXRDataTable("obj_table_prezzi");
				if (rec== null)
					rec = new CXRDataTable();
				
			}
		}
		LOGGER.debug("forn: " + forn);
		LOGGER.debug("rec: " + rec);
		
		if (forn!=null)
		{		
			CXRDataBlock record = new CXRDataBlock();
			
			record.set("id", rec_prezzo_fornitore.getInteger("id"));
			record.set("inizio_val", rec_prezzo_fornitore.getString("inizio_val"));
			record.set("fine_val", rec_prezzo_fornitore.getString("fine_val"));
			record.set("prezzo", rec_prezzo_fornitore.getString("prezzo"));
		
			controlloFineVal(rec, record,false,forn);
		
			LOGGER.debug("INSERITO IL SEGUENTE PREZZO: ");
		
			// The appended price is the last row, because controlloFineVal adds it at the end. The
			// logs compare that row with the record built here.
			int ultimoIndice = forn.getTable("obj_table_prezzi").getNumRows() -1;
		
			LOGGER.debug("id: " + forn.getTable("obj_table_prezzi").getRow(ultimoIndice).get("id") + " - " + record.get("id"));
			LOGGER.debug("inizio_val: " + forn.getTable("obj_table_prezzi").getRow(ultimoIndice).get("inizio_val") + " -  " + record.get("inizio_val"));
			LOGGER.debug("fine_val: " + forn.getTable("obj_table_prezzi").getRow(ultimoIndice).get("fine_val") + "  - " + record.get("fine_val"));
			LOGGER.debug("prezzo: " + forn.getTable("obj_table_prezzi").getRow(ultimoIndice).get("prezzo") + " -  " + record.get("prezzo"));
			LOGGER.debug("Prezzi per il fornitore: " + forn.getTable("obj_table_prezzi").getNumRows());
		
			
		}
		else
		{
			LOGGER.error("Fornitore NULL");
		}
		
	
	} 
  
    
    /**
     * Looks up the offer by id. A missing price table is replaced by a new one with
     * table_totalrows 0. The offer must already be in lista_offerte, because getOffertaById
     * otherwise returns a detached block and the table set on it is not reachable from the
     * article.
     */
    public void addPrezzoOffertaById(int offerId, CXRDataBlock rec) {
    	
    	 CXRDataTable rec_prezzo_offert= new CXRDataTable();
    	 rec_prezzo_offert = getPrezziOffertaById(offerId);
 
	        if (rec_prezzo_offert == null) {

	        	rec_prezzo_offert = new CXRDataTable();
	        	
	        	rec_prezzo_offert.set("table_totalrows", 0);
	        }
	       
	    
	        CXRDataBlock record = new CXRDataBlock();
	        record.set("id", rec.getInteger("id"));
	        record.set("code_listino", rec.getString("code_listino")); 
	        record.set("descrizione", rec.getString("descrizione"));
	        record.set("inizio_val", rec.getString("inizio_val"));
	        record.set("fine_val", rec.getString("fine_val"));
	        record.set("prezzo", rec.getString("prezzo")); 
	      
	        rec_prezzo_offert.addRow(record);
	        getOffertaById(offerId).setTable(this.lista_prezzi_offerte, rec_prezzo_offert);
	        
	        LOGGER.debug("INSERITO IL SEGUENTE PREZZO: ");
	        
	        int ultimoIndice = rec_prezzo_offert.getNumRows() -1;
		
	        LOGGER.debug("id: " + rec_prezzo_offert.getRow(ultimoIndice).get("id") + " - " + record.get("id"));
	        LOGGER.debug("code_listino: " + rec_prezzo_offert.getRow(ultimoIndice).get("code_listino") + " -  " + record.get("code_listino"));
	        LOGGER.debug("descrizione: " + rec_prezzo_offert.getRow(ultimoIndice).get("descrizione") + "  - " + record.get("descrizione"));
	        LOGGER.debug("inizio_val: " + rec_prezzo_offert.getRow(ultimoIndice).get("inizio_val") + " -  " + record.get("inizio_val"));
	        LOGGER.debug("fine_val: " + rec_prezzo_offert.getRow(ultimoIndice).get("fine_val") + "  - " + record.get("fine_val"));
	        LOGGER.debug("prezzo: " + rec_prezzo_offert.getRow(ultimoIndice).get("prezzo") + " -  " + record.get("prezzo"));
    	
    }
    
    
    /**
     * Appends a new offer built from selected input fields. unita_misura_off and limite are each
     * read inside their own try block, so a failure there is printed and the offer is still added
     * without that field.
     */
    public void addOfferta(CXRDataBlock rec) {

    	 CXRDataTable table = new CXRDataTable();
    	 table = getTable(this.lista_offerte);
    	
	        if (table == null) {
 	        	table = new CXRDataTable();
	        	
	        	table.set("table_totalrows", 0);
	        }
	 
	        
	        CXRDataBlock record = new CXRDataBlock();
	        record.set("id", rec.getInteger("id"));
	        record.set("tipo_calcolo_nome", rec.getString("tipo_calcolo_nome"));
	        try {
	        	record.set("unita_misura_off", rec.getString("unita_misura_off"));
	        }
	        	catch(Exception e)
                {
                    e.printStackTrace();
                }
	        try {
	        	record.set("limite", rec.getDouble("limite"));
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
	        record.set("nome", rec.getString("nome"));
	        record.set("descrizione", rec.getString("descrizione"));
	        record.set("off_from", rec.getString("off_from")); 
	        record.set("off_to", rec.getString("off_to")); 
	        record.set("calcolo_sconto", rec.getString("calcolo_sconto")); 
	        record.set("code_tiposconto", rec.getString("code_tiposconto"));
	        
	        table.addRow(record);
	        // Setting the table again attaches a newly created offer list.
	        setTable(this.lista_offerte, table);
    	
    }
    
    
    
    /**
     * Stores an empty price list on first access, so the returned table is the attached one.
     */
    public CXRDataTable getTablePrezzi() {
        CXRDataTable lista_prezzi = new CXRDataTable();
        if (getTable("lista_prezzi") == null) {
            setTablePrezzi(new CXRDataTable());
        }
        return getCXRDataTable("lista_prezzi");
    }

    public void setTablePrezzi(CXRDataTable table) {
        set("lista_prezzi", table);
    }

    // OFFERTE GESTITE IN TABLE
    
    public boolean checkOfferteSca() {

        try {
            CXRDataTable table = new CXRDataTable();
            table = getTable(this.lista_offerte);
            String code_tipo_sconto = "";

            if (table == null) {
                table = new CXRDataTable();

                table.set("table_totalrows", 0);
            }

            for (int i = 0; i < table.getNumRows(); i++) {
                CXRDataBlock rec = new CXRDataBlock();

                rec.setDataBlock(table.getRow(i));
                code_tipo_sconto = rec.getString("code_tiposconto");
                if (code_tipo_sconto.equalsIgnoreCase("scagl")) {
                    return true;
                }
                if (code_tipo_sconto.equalsIgnoreCase("fasce")) {
                    return true;
                }
                if (code_tipo_sconto.equalsIgnoreCase("scagl%")) {
                    return true;
                }
                if (code_tipo_sconto.equalsIgnoreCase("fasce%")) {
                    return true;
                }
            }// end for
        } catch (Exception e) {
        }
        return false;

    }// end checkOfferteSca

    /**
     * Appends a price to the offer at a position. getPrezziOffertaByIndex returns the stored table
     * or a new empty one, and the record gets a code_combinato from generaCodiceCombinato. An
     * out-of-range offer position makes getOfferta return a detached block.
     */
    public void addPrezzoOffertaByIndex(int index_table_offerta, CXRDataBlock rec) {
   	 CXRDataTable listaprezzi_offerta = new CXRDataTable();
   	 listaprezzi_offerta = getPrezziOffertaByIndex(index_table_offerta);

	        if (listaprezzi_offerta == null) {

	        	listaprezzi_offerta = new CXRDataTable();

	        	listaprezzi_offerta.set("table_totalrows", 0);
	        }
 
	        CXRDataBlock record = new CXRDataBlock();
	        record.set("id", rec.getInteger("id"));
	        record.set("code_listino", rec.getInteger("code_listino"));
	        record.set("descrizione", rec.getString("descrizione"));
	        record.set("inizio_val", rec.getString("inizio_val"));
	        record.set("fine_val", rec.getString("fine_val"));
	        record.set("prezzo", rec.getString("prezzo")); 
	        record.set("sconto", rec.getString("sconto")); 
	        record.set("obj_combinato", rec.get("obj_combinato")); 
	        record.set("code_combinato", generaCodiceCombinato(rec.getCXRDataBlock("obj_combinato"))); 
	        
	        listaprezzi_offerta.addRow(record);
	        // Setting the table back on the offer attaches it when getPrezziOffertaByIndex had
	        // produced a new one.
	        getOfferta(index_table_offerta).setTable(this.lista_prezzi_offerte, listaprezzi_offerta);
        
    	
    }


    // TABELLE ATTRIBUTI DISTINTIVI
    
    public CXRDataTable getTableAttributiDistintivi() {
        // Stores an empty distinctive list on first access, so the returned table is the attached
        // one.
        CXRDataTable table = new CXRDataTable();
        if (getTable("lista_attributi_distintivi") == null) {
            setTableAttributiDistintivi(new CXRDataTable());
        }
        return getCXRDataTable("lista_attributi_distintivi");
    }

    public void setTableAttributiDistintivi(CXRDataTable table) {
        set("lista_attributi_distintivi", table);
    }

    /**
     * Appends the caller's block itself, not a copy, and stores the table so a newly created list
     * is attached.
     */
    public void addAttributoDistintivo(CXRDataBlock rec) {
    	CXRDataTable table = getTable("lista_attributi_distintivi");
        LOGGER.debug("=========> rec : " + table);
        if (table == null)
            table = new CXRDataTable();
        table.addRow(rec);
        setTable("lista_attributi_distintivi", table);
        LOGGER.debug("Aggiunto attributo alla tabella. Ne sono : " + getNumAttributiDistintivi());
    }
    
    /**
     * Writes rec's valore into the first distinctive attribute whose code equals rec's
     * code_attributo, ignoring case. Rows without a code are skipped. Nothing is added when no row
     * matches.
     */
    public void setValueAttributoDistintivo(CXRDataBlock rec)
    {
    	
    	   CXRDataTable table = getTable("lista_attributi_distintivi");
        
           if (table == null) 
              table = new CXRDataTable();
           
           
           for (int i = 0 ;i< table.getNumRows();i++)
           {
        	   CXRDataBlock rowTmp = table.getRow(i);
        	   if (rowTmp != null)
        		   if (!SM.isEmpty(rowTmp.getString("code")))
        			   if (rowTmp.getString("code").equalsIgnoreCase(rec.getString("code_attributo")))
        			   {
        				  table.getRow(i).set("valore", rec.getString("valore"));
        				  break;
        			   }
           }
           
           
           
           // Stored back so a newly created empty table replaces a missing one.
           setTable("lista_attributi_distintivi", table);
           
    	
    }
 

// TABELLE ATTRIBUTI
    
    public void addAttributo(CXRDataBlock rec) {
    	// Appends the given block as is and stores the list, creating it when absent.
    	CXRDataTable table = getTable("lista_attributi");
        if (table == null)

            table = new CXRDataTable();
       
        table.addRow(rec);
       
        
        setTable("lista_attributi", table);
        LOGGER.debug("Aggiunto attributo alla tabella. Ne sono : " + getNumAttributi());
    }

    /**
     * Unlike addAttributo, copies only id_attributo, descrizione, unita and valore into a new
     * record.
     */
    public void addAttributoProp(CXRDataBlock rec) {

    	    CXRDataTable table = getTable("lista_attributi_proprietari");

        if (table == null)
            table = new CXRDataTable();
        CXRDataBlock record = new CXRDataBlock();
        record.set("id_attributo", rec.getInteger("id_attributo"));
        record.set("descrizione", rec.getString("descrizione"));
        record.set("unita", rec.getString("unita"));
        record.set("valore", rec.getDouble("valore"));
        table.addRow(record);
        setTable("lista_attributi_proprietari", table);
    }

    
    // TABELLE DISTINTA BASE
    
    
    public void addElementoDistintabase(CXRDataBlock rec) {
        CXRDataTable table = getTableDistintaBase();
        if (table == null){
            table = new CXRDataTable();
            table.set("table_totalrows", 0);
        }
         // getTableDistintaBase already lives inside obj_combinato, so setTableDistintabase
         // re-stores the same table there.
         table.addRow(rec);
           setTableDistintabase(table);
    }
    
    
    // TABELLE CHAIN     
    
    public void addElementoCombiChain(CXRDataBlock rec) {
       CXRDataTable table = getTableCombiChain();
        
    	if (table == null){
          table = new CXRDataTable();
          table.set("table_totalrows", 0);
        }
        // The holder row exists once getTableCombiChain has run, so setTableCombiChain can store
        // the table.
        table.addRow(rec);
           setTableCombiChain(table);
    	
    }
    
    
    
    // TABELLE COLLABORATORI

    public void addCollaboratore(CXRDataBlock rec) {
        CXRDataTable table = getTable("collaboratori");
        if (table == null) {
            table = new CXRDataTable();

            table.set("table_totalrows", 0);
        }
        CXRDataBlock record = new CXRDataBlock();
        record.set("id_collab", rec.getInteger("id_collab"));
        record.set("collaboratore", rec.getString("collaboratore"));
        record.set("perc", rec.getDouble("perc"));
        table.addRow(record);
        setTable("collaboratori", table);
    }

    public void addFoto(CXRDataBlock rec) {
        CXRDataTable table = getTable("image_list");
        if (table == null)
            table = new CXRDataTable();
        table.addRow(rec);
        LOGGER.debug("aggiunta foto");

        // Stored back so a newly created image list is attached.
        setTable("image_list", table);

    }
    
    
        // TABELLE PREZZO SCAGLIONI
    
    public void addScaglione(int indexPrezzo, CXRDataBlock rec) {

    	    CXRDataTable listaSca = getPrezzo(indexPrezzo).getTable("prezzo_sca");
        if (listaSca == null) {
            listaSca = new CXRDataTable();

            listaSca.set("table_totalrows", 0);
        }
        CXRDataBlock record = new CXRDataBlock();
        record.set("id", rec.getInteger("id"));
        record.set("limite", rec.getDouble("limite"));
        record.set("prezzo", rec.getDouble("prezzo"));
        record.set("percentuale", rec.getDouble("percentuale"));
        record.set("minimo", rec.getDouble("minimo"));
        record.set("massimo", rec.getDouble("massimo"));
        listaSca.addRow(record);
        getPrezzo(indexPrezzo).setTable("prezzo_sca", listaSca);
        LOGGER.debug("AGGIUNTO UN NUOVO SCAGLIONE");
        LOGGER.debug("limite: " + record.getString("limite"));
        LOGGER.debug("prezzo: " + record.get("prezzo"));
        LOGGER.debug("percentuale: " + record.get("percentuale"));
        LOGGER.debug("minimo: " + record.get("minimo"));
        LOGGER.debug("massimo: " + record.get("massimo"));
    }


    /**
     * getPrezzoOffertabyIndex returns null for an unknown offer or price position, so both
     * positions must be valid before the tier table is read. Offer tiers keep only id, limite,
     * prezzo and percentuale.
     */
    public void addScaglioneOfferta(int index_offerta, int indexPrezzoOfferta, CXRDataBlock rec) {
   	 CXRDataTable listaSca_offerta = new CXRDataTable();
   	 listaSca_offerta = getPrezzoOffertabyIndex(index_offerta,indexPrezzoOfferta).getTable(this.lista_sca_prezzi_offerte);

	        if (listaSca_offerta == null) {

	        	listaSca_offerta = new CXRDataTable();	        	
	        }
	       
	        CXRDataBlock record = new CXRDataBlock();
	        record.set("id", rec.getInteger("id"));
	        record.set("limite", rec.getDouble("limite")); 
	        record.set("prezzo", rec.getDouble("prezzo"));
	        record.set("percentuale", rec.getDouble("percentuale"));
	      
	        listaSca_offerta.addRow(record);
            getPrezzoOffertabyIndex(index_offerta,indexPrezzoOfferta).setTable(this.lista_sca_prezzi_offerte, listaSca_offerta);
	        LOGGER.debug("AGGIUNTO UN NUOVO SCAGLIONE OFFERTA");
	        LOGGER.debug("indexOfferta: " + index_offerta);
	        LOGGER.debug("indexPrezzoOfferta: " + indexPrezzoOfferta);
	        LOGGER.debug("limite: " + record.getString("limite"));
	        LOGGER.debug("prezzo: " + record.get("prezzo"));
	        LOGGER.debug("percentuale: " + record.get("percentuale"));
        
    	
    }
    
    
    /**
     * Pairs rows by position: input row i updates price i only when both have the same id. For
     * example, input ids 5 and 7 against stored ids 5 and 8 update the first price and skip the
     * second.
     */
    public void modifyPrezzi(CXRDataTable o) {
        for (int i = 0; i < o.getNumRows(); i++) {
            if (Objects.equals(o.getRow(i).getInteger("id"), getPrezzo(i).getInteger("id")))
                modifyPrezzo(i, o.getRow(i));
        }
    }
    
    
    /**
     * Same positional pairing against the supplier's price table. The supplier must exist and have
     * at least as many prices as the input has rows.
     */
    public void modifyPrezziFornitore(CXRDataTable o, String id_fornitore) {
        for (int i = 0; i < o.getNumRows(); i++) {
            if (Objects.equals(o.getRow(i).getInteger("id"), getPrezziFornitoreById(id_fornitore).getRow(i).getInteger("id")))
                modifyPrezzoFornitore(i, id_fornitore, o.getRow(i));

        }
    }

    
    /**
     * A missing offer price at position i is skipped rather than compared.
     */
    public void modifyPrezziOffertaByIndex(int index_table_offerta, CXRDataTable o) {
        for (int i = 0; i < o.getNumRows(); i++) {
            if (getPrezzoOffertabyIndex(index_table_offerta, i) != null && Objects.equals(o.getRow(i).getInteger("id"), getPrezzoOffertabyIndex(index_table_offerta, i).getInteger("id")))
                modifyPrezzoOffertaByIndex(index_table_offerta,i, o.getRow(i));
        }
    }
    

    /**
     * Overwrites the descriptive fields of the offer at a position; id and limite keep their
     * values.
     */
    public boolean modifyOffertaByIndex(int index_table_offerta, CXRDataBlock rec) {


    	CXRDataBlock record = getOfferta(index_table_offerta);
        if (record != null){
      
        	record.set("code_tiposconto", rec.getString("code_tiposconto"));
        	record.set("tipo_calcolo_nome", rec.getString("tipo_calcolo_nome"));
         	record.set("nome", rec.getString("nome")); 
        	record.set("descrizione", rec.getString("descrizione"));
        	record.set("off_from", rec.getString("off_from")); 
        	record.set("off_to", rec.getString("off_to")); 
        	record.set("calcolo_sconto", rec.getString("calcolo_sconto"));
        	record.set("unita_misura_off", rec.getString("unita_misura_off"));

        	return true;
        } else
            return false;
    }
 
        
    /**
     * Overwrites the price fields, recomputes code_combinato from the new obj_combinato, and
     * removes the id_offerta and flag_offerta keys from the row. getPrezzo returns a detached
     * block for an unknown position, so the position must be valid for the change to stick.
     */
    public void modifyPrezzo(int index_prezzo, CXRDataBlock rec) {
       
    	LOGGER.debug("modifyPrezzo  index=" + index_prezzo +
                "  " +
                "prezzoData="+rec);
    	
    	getPrezzo(index_prezzo).set("code_listino", rec.get("code_listino"));
        getPrezzo(index_prezzo).set("descrizione", rec.get("descrizione"));
        getPrezzo(index_prezzo).set("inizio_val", rec.get("inizio_val"));
        getPrezzo(index_prezzo).set("fine_val", rec.get("fine_val"));
        getPrezzo(index_prezzo).set("prezzo", rec.get("prezzo"));
        getPrezzo(index_prezzo).set("minimo", rec.get("minimo"));    
        getPrezzo(index_prezzo).set("massimo", rec.get("massimo"));
        getPrezzo(index_prezzo).set("obj_combinato", rec.get("obj_combinato"));
        getPrezzo(index_prezzo).set("code_combinato", generaCodiceCombinato(rec.getCXRDataBlock("obj_combinato"))); 
      
        getPrezzo(index_prezzo).remove("id_offerta");
        getPrezzo(index_prezzo).remove("flag_offerta");

    }
    
    /**
     * Applies the same update to the first price whose id equals id_prezzo; later rows with that
     * id are left alone. Each row scanned must have an id.
     */
    public void modifyPrezzoById(int id_prezzo, CXRDataBlock rec) {
       
    	 for (int i=0; i<this.getNumPrezzi();i++)
         {
         	CXRDataBlock prezzo = getPrezzo(i);
         	
         	if (prezzo.getInteger("id").compareTo(id_prezzo)==0) // quindi trovato
         	{
         			
         			    prezzo.set("code_listino", rec.get("code_listino"));
         		        prezzo.set("descrizione", rec.get("descrizione"));
         		        prezzo.set("inizio_val", rec.get("inizio_val"));
         		        prezzo.set("fine_val", rec.get("fine_val"));
         		        prezzo.set("prezzo", rec.get("prezzo"));
         		        prezzo.set("minimo", rec.get("minimo"));    
         		        prezzo.set("massimo", rec.get("massimo"));
         		        prezzo.set("obj_combinato", rec.get("obj_combinato"));
         		        prezzo.set("code_combinato", generaCodiceCombinato(rec.getCXRDataBlock("obj_combinato"))); 
                 
         		        prezzo.remove("id_offerta");
         		        prezzo.remove("flag_offerta");
                break;
         	}
         	
         
         }

    }
    
    /**
     * Returns the prices ordered by inizio_val, earliest first, in a new list of blocks loaded
     * with setDataBlock. Returns null when there is no price list. A failure while sorting is
     * logged, and the list is returned in whatever order it then has.
     */
    public ArrayList<CXRDataBlock> sortPrezzi() {

        LOGGER.debug("HERE: getAliquote");
        ArrayList<CXRDataBlock> list = new ArrayList<CXRDataBlock>();
        if (getTable("lista_prezzi") == null)
            return null;
        CXRDataTable table = new CXRDataTable();
        table = getTablePrezzi();

        for (int i = 0; i < table.getNumRows(); i++) {
            CXRDataBlock rec = new CXRDataBlock();

            rec.setDataBlock(table.getRow(i));

            list.add(rec);
        }// end for

        try {
            Collections.sort(list, new Comparator() {
                public boolean compare(CXRDataBlock objOne, CXRDataBlock objAnother) {

                    if (objOne.getDate("inizio_val") == null)
                        objOne.set("inizio_val", "2100-01-01");

                    if (objAnother.getDate("inizio_val") == null)
                        objAnother.set("inizio_val", "2100-01-01");

                    return objOne.getDate("inizio_val").before(objAnother.getDate("inizio_val"));

                }

				// Collections.sort calls this overload. Rows lacking a start are given the fixed
				// placeholder date written here before comparing, and dates are then compared with
				// Date.compareTo.
				@Override
				public int compare(Object lhs, Object rhs) {
	   
					 CXRDataBlock one = new CXRDataBlock();
			         CXRDataBlock two = new CXRDataBlock();
			         
			         one.setDataBlock((CXRDataBlock) lhs);
			         two.setDataBlock((CXRDataBlock) rhs);
			         
			         if (one.getDate("inizio_val")==null)
                          one.set("inizio_val", "2100-01-01");
			         if (two.getDate("inizio_val")==null)
                          two.set("inizio_val", "2100-01-01");

			         Date dateOne = one.getDate("inizio_val");
			         Date dateTwo = two.getDate("inizio_val");
			         if (dateOne == null || dateTwo == null)
			             return 0;
				        return dateOne.compareTo(dateTwo);
				}

            });
        } // end try
        catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("Ordinamento fallito");
        }
        return list;
    }// end sortPrezzi
    

	/**
	 * Updates a price by supplier id and price position; both the supplier and the row must exist.
	 */
	public void modifyPrezzoFornitore(int index_prezzo, String id_fornitore, CXRDataBlock rec) {
		getPrezziFornitoreById(id_fornitore).getRow(index_prezzo).set("id_prezzo_fornitore", rec.get("id_prezzo_fornitore"));
		getPrezziFornitoreById(id_fornitore).getRow(index_prezzo).set("inizio_val", rec.get("inizio_val"));
		getPrezziFornitoreById(id_fornitore).getRow(index_prezzo).set("fine_val", rec.get("fine_val"));
		getPrezziFornitoreById(id_fornitore).getRow(index_prezzo).set("prezzo", rec.get("prezzo"));
	}
	
	
	/**
	 * Finds the offer by id and the price inside it by id on each set. Both must exist, since
	 * getPrezzoOffertabyId returns null otherwise.
	 */
	public void modifyPrezzoOffertaById(int id_offerta, int id_prezzo, CXRDataBlock rec) {
	
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("code_listino", rec.get("code_listino"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("descrizione", rec.get("descrizione"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("inizio_val", rec.get("inizio_val"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("fine_val", rec.get("fine_val"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("prezzo", rec.get("prezzo"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("sconto", rec.get("sconto"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("obj_combinato", rec.get("obj_combinato"));
		getPrezzoOffertabyId(id_offerta,id_prezzo).set("code_combinato", generaCodiceCombinato(rec.getCXRDataBlock("obj_combinato")));
	
	}
	
	
	/**
	 * Position-based twin of the update above; both positions must point at existing rows.
	 */
	public void modifyPrezzoOffertaByIndex(int index_table_offerta, int index_prezzo_offerta, CXRDataBlock rec) {
	
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("code_listino", rec.get("code_listino"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("descrizione", rec.get("descrizione"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("inizio_val", rec.get("inizio_val"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("fine_val", rec.get("fine_val"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("prezzo", rec.get("prezzo"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("sconto", rec.get("sconto"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("obj_combinato", rec.get("obj_combinato"));
		getPrezzoOffertabyIndex(index_table_offerta,index_prezzo_offerta).set("code_combinato", generaCodiceCombinato(rec.getCXRDataBlock("obj_combinato")));
	}
	
	
	/**
	 * getAttributo returns an empty detached block for an unknown position, so an out-of-range
	 * position updates nothing that is stored.
	 */
	public void modifyAttributo(int index, CXRDataBlock rec) {
        CXRDataBlock attributoData = new CXRDataBlock();
        attributoData = getAttributo(index);
        if (attributoData != null){
         	
            attributoData.set("descrizione", rec.get("descrizione"));
            attributoData.set("type", rec.get("type"));
     
            attributoData.set("valore_string", rec.get("valore_string"));
            attributoData.set("valore_int", rec.get("valore_int"));  
            attributoData.set("valore_data", rec.get("valore_data"));  
            attributoData.set("valore_boolean", rec.get("valore_boolean"));
      
            attributoData.set("unita", rec.get("unita"));
           
            attributoData.set("id_articolo", rec.get("id_articolo"));
            attributoData.set("flag_ere", rec.get("flag_ere"));
            attributoData.set("flag_imp", rec.get("flag_imp")); 
            attributoData.set("flag_stop", rec.get("flag_stop"));   
          
        }
    }

	
	/**
	 * The tier table and row are reached by position; the price must have a tier table.
	 */
	public void modifyScaglione(int indexPrezzo, int indexScaglione, CXRDataBlock rec) {
        CXRDataBlock scaglione = new CXRDataBlock();
        scaglione = getPrezzo(indexPrezzo).getTable("prezzo_sca").getRow(indexScaglione);
        if (scaglione != null){
         	
        	scaglione.set("limite", rec.get("limite"));
        	scaglione.set("prezzo", rec.get("prezzo"));
        	scaglione.set("percentuale", rec.get("percentuale"));
			scaglione.set("minimo", rec.get("minimo"));
        	scaglione.set("massimo", rec.get("massimo"));
          
        }
    }
	
	
	/**
	 * Updates only limite, prezzo and percentuale, the fields that offer tiers hold.
	 */
	public void modifyScaglioneOfferta(int index_offerta, int indexPrezzoOfferta, int indexScaglione, CXRDataBlock rec) {
     CXRDataBlock scaglione = new CXRDataBlock();
        scaglione = getPrezzoOffertabyIndex(index_offerta,indexPrezzoOfferta).getTable(this.lista_sca_prezzi_offerte).getRow(indexScaglione);
        if (scaglione != null){
         	
        	scaglione.set("limite", rec.get("limite"));
        	scaglione.set("prezzo", rec.get("prezzo"));
        	scaglione.set("percentuale", rec.get("percentuale"));
          
        }
    }
    
	/**
	 * Updates every photo whose id equals id_multimedia, not just the first, dropping its blob key
	 * and replacing title, alt, descrizione, sort and enabled. Rows with an empty id are skipped.
	 * Returns false only when there is no image_list.
	 */
	public boolean modifyFoto(String id_multimedia,CXRDataBlock rec) {
        LOGGER.debug("id_ foto : " + id_multimedia);
        CXRDataBlock foto_tmp = null;
        
        CXRDataTable table = getTable("image_list");
        if (table == null)
        	return false;
        LOGGER.debug("num row : " + table.getNumRows());


        int nr = table.getNumRows();
        
        
        for (int i = 0; i< nr;i++)
        {

            LOGGER.debug("CONTROLLO la riga : " + i);
            
            foto_tmp  = table.getRow(i);
            
            String code_tmp_foto = foto_tmp.getString("id");
            if (!SM.isEmpty(code_tmp_foto))
            	if (code_tmp_foto.equals(id_multimedia))
            	{
            		LOGGER.debug("Aggiorno la riga : " + i);
            	
            		foto_tmp.remove("blob");
            		
            		foto_tmp.set("title", rec.getString("title"));
            		foto_tmp.set("alt", rec.getString("alt"));
            		foto_tmp.set("descrizione" , rec.getString("descrizione"));
                    foto_tmp.set("sort", rec.getString("sort"));
            		foto_tmp.set("enabled", rec.getString("enabled"));
            	}
        }
        
        return true;
    }
	
	
	// FOTO LAVORI CON INDICI
    public void swapRowFoto(int index_from, int index_to) {
    	
    	CXRDataBlock recTmp = new CXRDataBlock();
    	recTmp.setDataBlock(getTable("image_list").getRow(index_to));
        getTable("image_list").getRow(index_to).setDataBlock(getTable("image_list").getRow(index_from));
        getTable("image_list").getRow(index_from).setDataBlock(recTmp);
    }
    
    /**
     * Both arguments are compared against stored ids: the first selects the offer by id, the
     * second a price of that offer by id, and that price's tier table is returned. Returns null
     * when either is not found.
     */
    public CXRDataTable getScaPrezzoOffertabyId(int index_offerta, int indexScaglioneOfferta) {
    	CXRDataTable temp = new CXRDataTable();
    	temp = getPrezziOffertaById(index_offerta);
    			

        if (temp == null)
            return null;
        for (int i = 0; i < temp.getNumRows(); i++) {
            if (temp.getRow(i).getInteger("id") == indexScaglioneOfferta)
                return temp.getRow(i).getCXRDataTable(this.lista_sca_prezzi_offerte);
        }// end for
        return null;
    }
    
    
    public CXRDataBlock getPrezzoOffertabyId(int index_offerta, int indexPrezzoOfferta) {
    	CXRDataTable temp = new CXRDataTable();
    	temp = getPrezziOffertaById(index_offerta);

        if (temp == null)
            return null;
        for (int i = 0; i < temp.getNumRows(); i++) {
            if (temp.getRow(i).getInteger("id") == indexPrezzoOfferta)
                return temp.getRow(i);
        }// end for
        return null;
    }
    
    
    // BY INDEX
    
    public CXRDataBlock getPrezzoOffertabyIndex(int index_offerta, int indexPrezzoOfferta) {
    	CXRDataTable temp = new CXRDataTable();
    	temp = getPrezziOffertaByIndex(index_offerta);

        if (temp == null)
            return null;
        
        if (temp.getNumRows()>indexPrezzoOfferta)
                return temp.getRow(indexPrezzoOfferta);
        
        return null;
    }
    
    
    
    /**
     * The argument is a position. For an out-of-range position, getOfferta returns an empty block,
     * and the code is read from that block.
     */
    public String getcodeTiposcontoByRow(int indexOfferta) {
        if (getTable(this.lista_offerte) == null) return null;
            return getOfferta(indexOfferta).getString("code_tiposconto");
    }
    
    
    /**
     * Matches offers by stored id and returns the first match's discount type, or null.
     */
    public String getcode_tiposconto(int id_offerta) {
        if (getTable(this.lista_offerte) == null) return null;
          for (int i=0; i  < getNumOfferte();i++)
           if (getOfferta(i).getInteger("id")==id_offerta) return getOfferta(i).getString("code_tiposconto");
          
          return null;
           
    }
    
    /**
     * Returns null when the offer list or the offer id is missing, whereas getPrezziOffertaByIndex
     * returns an empty table, so callers of this method must test for null.
     */
    public CXRDataTable getPrezziOffertaById(int id_offerta) {
    	if (getTable(this.lista_offerte)==null) return null; // ERRORE OFFERTE NON LISTATE 
  	
	  for (int i=0; i  < getNumOfferte();i++)
	   if (getOfferta(i).getInteger("id")==id_offerta) return getOfferta(i).getCXRDataTable(this.lista_prezzi_offerte);
	   
		  return null;
    }
    
    
    /**
     * Returns the price table of the first supplier with the id, or null.
     */
    public CXRDataTable getPrezziFornitoreById(String id_fornitore) {
    	
 		if  (getFornitori()==  null) return null;
 		
 		for (int i = 0; i< getNumRowArticoloFornitori();i++)
	    	 if (getRowArticoloFornitore(i).getString("id").equals(id_fornitore))
			 return getRowArticoloFornitore(i).getCXRDataTable("obj_table_prezzi");
	    
	  return null;
    }
    
    /**
     * Checks the position against the supplier count before reading that row.
     */
    public CXRDataTable getPrezziFornitoreByIndex(int index) {  
    	
		if  (getFornitori()==  null) return null;
		
		if (getNumRowArticoloFornitori()>index) 
	    	 if (getRowArticoloFornitore(index) != null)
			 return getRowArticoloFornitore(index).getCXRDataTable("obj_table_prezzi");
	    
	  return null;
   }
    
    
    /**
     * Does not return null: a missing offer list, a position past the end or an offer without
     * prices all give a new empty table that is attached to nothing.
     */
    public CXRDataTable getPrezziOffertaByIndex(int indexOfferta) {
    	CXRDataTable rec_prezzo_offert= new CXRDataTable();
    	
    	rec_prezzo_offert = getTable(this.lista_offerte);
    	if (rec_prezzo_offert==null) return new CXRDataTable(); // ERRORE OFFERTA NON LISTATA
    	if (indexOfferta >=rec_prezzo_offert.getNumRows())
    		return new CXRDataTable(); // ERRORE ESTRAGGO OFFERTA TROPPO AVANTI
    
 	   
 	  if( rec_prezzo_offert.getRow(indexOfferta).getCXRDataTable(this.lista_prezzi_offerte) != null)
 	    return rec_prezzo_offert.getRow(indexOfferta).getCXRDataTable(this.lista_prezzi_offerte);
	   
	  else
		  return new CXRDataTable();
    }
    
    
     
    /**
     * Returns a new detached block when no offer has the id, so writes to the result are not kept
     * in that case.
     */
    public CXRDataBlock getOffertaById(int id_offerta) {
    	if (getTable(this.lista_offerte)==null) return new CXRDataBlock(); // ERRORE OFFERTE NON LISTATE 
  	
	  for (int i=0; i  < getNumOfferte();i++)
	   if (getOfferta(i).getInteger("id")==id_offerta) return getOfferta(i);
	   
		  return new CXRDataBlock();
    }
    
    
    /**
     * Does not return null: a missing list or row gives a new detached block.
     */
    public CXRDataBlock getOfferta(int index) {
    	CXRDataTable table = getTable(this.lista_offerte);
    	if (table==null) return new CXRDataBlock();
    	
    	CXRDataBlock offertaRec = table.getRow(index);
    	
    	if (offertaRec==null) return new CXRDataBlock();
    
    	return offertaRec;
    
    }
    
    
    /**
     * Does not return null. Writes made through the result for an invalid position land on a block
     * that is not stored in the article.
     */
    public CXRDataBlock getPrezzo(int index) {
        if (getTable("lista_prezzi") == null)
            return new CXRDataBlock();
        CXRDataBlock tmp = getTable("lista_prezzi").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();
        return tmp;
    }

    
    /**
     * Returns null rather than an empty block when nothing matches, unlike getPrezzo.
     */
    public CXRDataBlock getPrezzoById(int id) {
        if (getTable("lista_prezzi") == null)
            return null;
        for (int i = 0; i < getTable("lista_prezzi").getNumRows(); i++) {
            if (getTable("lista_prezzi").getRow(i).getInteger("id") == id)
                return getTable("lista_prezzi").getRow(i);
        }// end for

        return null;
    }
    
    /**
     * Position of the first price with that id, or null when there is none.
     */
    public Integer getPrezzoIndexById(int id) {
        if (getTable("lista_prezzi") == null)
            return null;
     
        for (int i = 0; i < getTable("lista_prezzi").getNumRows(); i++) {
            if (getTable("lista_prezzi").getRow(i).getInteger("id") == id) 
               return i;
            
        }// end for

        return null;
    }
    
    
    /**
     * Position of a price inside the offer found by id; null when the offer or the price is
     * missing.
     */
    public Integer getPrezzoIndexOffertaById(int id_offerta, int id_prezzo_offerta) {
    	final CXRDataTable listino_da_processare = getPrezziOffertaById(id_offerta);

        if (listino_da_processare == null)
            return null;

        for (int i = 0; i < listino_da_processare.getNumRows(); i++) {
            if (listino_da_processare.getRow(i).getInteger("id") == id_prezzo_offerta) {
                return i;
            }
        }// end for

        return null;
    }
    
    
   /**
    * Position of a price inside the supplier's price table; null when the supplier has no such
    * table or the id is absent.
    */
   public Integer getPrezzoFornitoreIndexById(String id_fornitore, int id_prezzo_forn) {
    	  final CXRDataTable listino_da_processare = getPrezziFornitoreById(id_fornitore);

        if (listino_da_processare == null)
            return null;

        for (int i = 0; i < listino_da_processare.getNumRows(); i++) {
            if (listino_da_processare.getRow(i).getInteger("id") == id_prezzo_forn) {
                return i;
            }
        }// end for

        return null;
    }
    
    
    /**
     * Placeholder empty blocks stand in for a missing list or row; the owner and distinctive
     * getters below behave the same way.
     */
    public CXRDataBlock getAttributo(int index) {

        if (getTable("lista_attributi") == null)
            return new CXRDataBlock();

        CXRDataBlock tmp = getTable("lista_attributi").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();

        return tmp;
    }
    

    public CXRDataBlock getAttributoProp(int index) {

        if (getTable("lista_attributi_proprietari") == null)
            return new CXRDataBlock();

        CXRDataBlock tmp = getTable("lista_attributi_proprietari").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();

        return tmp;

    }

    

    public CXRDataBlock getAttributoDistintivo(int index) {

        if (getTable("lista_attributi_distintivi") == null)
            return new CXRDataBlock();

        CXRDataBlock tmp = getTable("lista_attributi_distintivi").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();

        return tmp;

    }

    /**
     * getTableDistintaBase creates the table on demand, so only an unknown position leads to the
     * empty placeholder.
     */
    public CXRDataBlock getElementoDistintabase(int index) {

      CXRDataBlock tmp = getTableDistintaBase().getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();

        return tmp;

    }


    public CXRDataBlock getElementoCombiChain(int index) {

       CXRDataBlock tmp = getTableCombiChain().getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();

        return tmp;

    }

    public CXRDataBlock getCollaboratore(int index) {
        if (getTable("collaboratori") == null)
            return new CXRDataBlock();
        CXRDataBlock tmp = getTable("collaboratori").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();
        return tmp;
    }
    
    
    /**
     * Replaces a missing tab_art_for with an empty table that is not stored. Rows added to it are
     * kept only after setFornitori, as addArticoloFornitore does.
     */
    public CXRDataTable getFornitori() {
        
    	CXRDataTable tmp = getCXRDataTable("tab_art_for");
        if (tmp == null)
            tmp = new CXRDataTable();
        return tmp;
    }
    
    public void setFornitori(CXRDataTable tab_art_for) {
    	setTable("tab_art_for", tab_art_for);
     }
    
    
    public CXRDataBlock getRowArticoloFornitore(int indexFornitore) {
     	if (getFornitori() == null)
            return new CXRDataBlock();
        
    	CXRDataBlock tmp = getFornitori().getRow(indexFornitore);
        if (tmp == null)
            tmp = new CXRDataBlock();
        return tmp;
    }
    
    
    
    /**
     * Returns the first supplier row with the id, or a new detached block.
     */
    public CXRDataBlock get_row_articolo_fornitoreById(String id_fornitore) {
    	if (getFornitori() == null)
            return new CXRDataBlock();
        
    	for (int i=0; i< getNumRowArticoloFornitori();i++)
    		if (getRowArticoloFornitore(i).getString("id").equals(id_fornitore))
    			return getRowArticoloFornitore(i);
    	
    	return new CXRDataBlock();
    }
    
    

    /**
     * An unknown price position reaches the empty block from getPrezzo, which has no tier table,
     * so the empty placeholder is returned.
     */
    public CXRDataBlock getScaglione(int indexPrezzo, int indexScaglione) {
        if (getPrezzo(indexPrezzo).getTable("prezzo_sca") == null)
            return new CXRDataBlock();
        CXRDataBlock tmp = getPrezzo(indexPrezzo).getTable("prezzo_sca").getRow(indexScaglione);
        if (tmp == null)
            tmp = new CXRDataBlock();
        return tmp;
    }

    public CXRDataBlock getCategoria(int index) {

        if (getTable("categoria") == null)
            return new CXRDataBlock();

        CXRDataBlock tmp = getTable("categoria").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();

        return tmp;
    }

    public CXRDataBlock getFoto(int index) {
        if (getTable("image_list") == null)
            return new CXRDataBlock();
        CXRDataBlock tmp = getTable("image_list").getRow(index);
        if (tmp == null)
            tmp = new CXRDataBlock();
        return tmp;
    }
  
   
  
    /**
     * Replaces the price list outright with the given table.
     */
    public void addTablePrezzi(CXRDataTable tab) {
        setTable("lista_prezzi", tab);

    }

    /**
     * Appends each row through addAttributoDistintivo instead of replacing the list, so existing
     * distinctive attributes stay; a null table is ignored. addTableAttributi below does the same
     * for plain attributes.
     */
    public void addTableAttributiDistintivi(CXRDataTable tab) {
        if (tab == null)
            return;
        for (int i = 0; i < tab.getNumRows(); i++) {

            addAttributoDistintivo(tab.getRow(i));

        }
    }
    public void addTableAttributi(CXRDataTable tab) {
        if (tab == null)
            return;
        for (int i = 0; i < tab.getNumRows(); i++) {

            addAttributo(tab.getRow(i));

        }
    }
    
    /**
     * Unlike the two methods above, replaces the owner-attribute list with the given table.
     */
    public void addTableAttributiProp(CXRDataTable tab) {
        if (tab == null)
            return;
        setTable("lista_attributi_proprietari", tab);
    }
    
    public void setTableDistintabase(CXRDataTable tab) {
        getObjCombinato().set("obj_tab_distintabase", tab);
    }
    
    /**
     * Writes only into an existing holder row; if obj_tab_combi_chain or its first row is missing,
     * the call does nothing. Calling getTableCombiChain first, as removeAllCombiChain does, makes
     * sure the holder is there.
     */
    public void setTableCombiChain(CXRDataTable tab) {
    	if (getObjCombinato().getTable("obj_tab_combi_chain")!=null)
    	   if (getObjCombinato().getTable("obj_tab_combi_chain").getRow(0)!=null)
    		   getObjCombinato().getTable("obj_tab_combi_chain").getRow(0).setTable("tab_combi_chain", tab);
       
    }
    
    
    public void addTableCollaboratori(CXRDataTable tab) {
        setTable("collaboratori", tab);
    }
    public void addTableFoto(CXRDataTable tab) {
        setTable("image_list", tab);
       
    }

    /**
     * Attaches the tiers to the price at a position; an unknown position lands on a detached
     * block.
     */
    public void addTableScaglioni(int indexPrezzo, CXRDataTable tab) {
        getPrezzo(indexPrezzo).setTable("prezzo_sca", tab);

    }
    
    public void addTablePrezziOfferta(int indexOfferta, CXRDataTable tab) {
        getOfferta(indexOfferta).setTable(this.lista_prezzi_offerte, tab);
    }
    
    public CXRDataTable getTableScaglioni(int index_prezzo) {

        return getPrezzo(index_prezzo).getTable("prezzo_sca");

    }
    public CXRDataTable getTableCollaboratori() {

        return getTable("collaboratori");

    }
    public CXRDataTable getTableCategorie() {

        return getTable("categoria");

    }
    
    
    public CXRDataTable getTableFoto() {

        return getTable("image_list");

    }
    
    
    /**
     * True when the price at that position carries a prezzo_sca entry.
     */
    public boolean isLoadScaglioni(Integer index_prezzo) {
        return (getPrezzo(index_prezzo).get("prezzo_sca") != null)
                && (getPrezzo(index_prezzo).getCXRDataTable("prezzo_sca").getNumRows() >= 0);
    }
    
    public boolean isLoadPrezziOfferta(Integer indexOfferta) {
        return this.getOfferta(indexOfferta).get(this.lista_prezzi_offerte) != null;
    }
    
    /**
     * Compares offer ids as strings, ignoring case; false when there is no offer list.
     */
    public boolean isOffertaLoad(String id_offerta) {
    	
    	// controllo se l'offerta è stata caricata
    	if  (this.getCXRDataTable(this.lista_offerte)==null)
    	return false;
    	
    	// qui scorro tutte le offerte e vedo con l'id
    	for (int i = 0; i < this.getCXRDataTable(this.lista_offerte).getNumRows();i++)
    		
    	  if (this.getOfferta(i).getString("id").equalsIgnoreCase(id_offerta))
    		  return true;
    	
        return false;
    }
    
    
    public void setModoValutazione(boolean isPesatura) {
        set("fl_costo_scarico_media", isPesatura);
    }

    /**
     * Tests the string for null rather than for emptiness, as most flag getters here do.
     */
    public boolean getModoValutazione() {
        if (getString("fl_costo_scarico_media")!= null) {
            return getBoolean("fl_costo_scarico_media");
        }
        return false;
    }
    
     
    public boolean getFl_BaseQuant() {

        return ((!SM.isEmpty(getString("fl_basequant"))) && (getInteger("fl_basequant") == 1));
    }

    public void setFl_BaseQuant(boolean fl_basequant) {

        if (fl_basequant)
            set("fl_basequant", 1);
        else
            set("fl_basequant", 0);
    }   
    
    
    public void setQuantitaDaContatori(boolean usaContatori) {
        set("fl_contatore", usaContatori);
    }

    public boolean getQuantitaDaContatori() {
        if (!SM.isEmpty(getString("fl_contatore"))) {

            return getBoolean("fl_contatore");
        } else
            return false;
    }	
    
    
    
    public String getTipologiaArticolo() {
        return getString("tipologia");
    }

    public void setTipologiaArticolo(String s) {
        set("tipologia", s);
    }
    public String getMarca() {
        return getString("marca");
    }

    public void setMarca(String marca) {
        set("marca", marca);
    }
    
    /**
     * Each multilingual table is created empty and stored on first access, so the returned table
     * is the attached one. Rows pair a code_language with a value, as aggiornaTableMl expects. The
     * other multilingual getters below follow the same pattern under their own keys.
     */
    public CXRDataTable getNomeMl() {

        if (this.getTable("nome_ml") == null)
            this.set("nome_ml", new CXRDataTable());
        return this.getTable("nome_ml");

    }

    public CXRDataTable getDescrizioneFatturaMl() {

        if (this.getTable("descrizione_ml") == null)
            this.set("descrizione_ml", new CXRDataTable());
        return this.getTable("descrizione_ml");

    }

    public CXRDataTable getDettaglioMl() {

        if (this.getTable("dettaglio_ml") == null)
            this.set("dettaglio_ml", new CXRDataTable());
        return this.getTable("dettaglio_ml");

    }
    
    public CXRDataTable getWebDettaglioMl() {

        if (this.getTable("dettaglio_html_ml") == null)
            this.set("dettaglio_html_ml", new CXRDataTable());
        return this.getTable("dettaglio_html_ml");

    }
    
    public CXRDataTable getWebDettaglioBreveMl() {

        if (this.getTable("dettaglio_breve_html_ml") == null)
            this.set("dettaglio_breve_html_ml", new CXRDataTable());
        return this.getTable("dettaglio_breve_html_ml");

    }
    
    public CXRDataTable getDettaglioEstesoMl() {

        if (this.getTable("dettaglio_esteso_ml") == null)
            this.set("dettaglio_esteso_ml", new CXRDataTable());
        return this.getTable("dettaglio_esteso_ml");

    }
    
    public CXRDataTable getWebTitleMl() {

        if (this.getTable("web_title_ml") == null)
            this.set("web_title_ml", new CXRDataTable());
        return this.getTable("web_title_ml");

    }

    public CXRDataTable getWebAliasMl() {

        if (this.getTable("web_alias_ml") == null)
            this.set("web_alias_ml", new CXRDataTable());
        return this.getTable("web_alias_ml");

    }

    public CXRDataTable getWebDescriptionMl() {

        if (this.getTable("web_description_ml") == null)
            this.set("web_description_ml", new CXRDataTable());
        return this.getTable("web_description_ml");

    }

    public CXRDataTable getWebKeywordsMl() {

        if (this.getTable("web_keywords_ml") == null)
            this.set("web_keywords_ml", new CXRDataTable());
        return this.getTable("web_keywords_ml");

    }
    
    
    /**
     * Merges language rows of newTable into the table under key. A row whose code_language matches
     * an existing one, ignoring case, overwrites that row's value; otherwise the new row is
     * appended as is. For example, existing it=A with new IT=B and en=C leaves it=B and adds en=C.
     */
    public void aggiornaTableMl(String key, CXRDataTable newTable) {
   	 LOGGER.debug("newTable = "+newTable);
        boolean added;

        if (newTable == null)
            return;

        CXRDataTable tableOld = this.getCXRDataTable(key);

        // A missing target table is created and stored first, so the updates below write into the
        // attached table.
        if (tableOld == null) {
            this.set(key, new CXRDataTable());
            tableOld = this.getCXRDataTable(key);
        }

        for (int k = 0; k < newTable.getNumRows(); k++) {

            CXRDataBlock newRec = newTable.getRow(k);

            if (newRec != null) {
                added = false;
                for (int i = 0; i < tableOld.getNumRows(); i++) {
                    CXRDataBlock recOld = tableOld.getRow(i);

                    if (recOld != null) {
                        // Existing rows must have a code_language, since equalsIgnoreCase is
                        // called on it.
                        if (recOld.getString("code_language").equalsIgnoreCase(newRec.getString("code_language"))) {
                            this.getCXRDataTable(key).getRow(i).set("value", newRec.getString("value"));
                            added = true;
                            break;
                        }
                    }
                }

                if (!added)
                    this.getCXRDataTable(key).addRow(newRec);
            }

        }

    }
    
  
    public boolean getfl_emetti_sottomovimenti()  {
       
        return ((!SM.isEmpty(getString("fl_emetti_sottomovimenti")))&&(getInteger("fl_emetti_sottomovimenti") == 1));         
     }

     public void setfl_emetti_sottomovimenti(boolean emettiSottomovimenti )  {
   	       
     	if (emettiSottomovimenti ) 
        	set("fl_emetti_sottomovimenti", 1);
           else
          	set("fl_emetti_sottomovimenti", 0);
           }
     /**
      * Strips codforn from each supplier row and collects the same row objects into a new table,
      * which then replaces tab_art_for.
      */
     public void removeCodForn() {
    	 LOGGER.debug("removeCodForn");

     	CXRDataTable tab_for = this.getFornitori();
     	CXRDataTable tab_forn_new = new CXRDataTable();

     	for (int i = 0; i< tab_for.getNumRows();i++)
     	{
     		CXRDataBlock rec = tab_for.getRow(i);
     				
     				rec.remove("codforn");
     				
     				tab_forn_new.addRow(rec);
     	}
     	
     	this.setFornitori(tab_forn_new);

     }
     
       
     /**
      * An empty value is stored as 0 and returned, so reading initialises the field; the
      * alert-days getter below does the same.
      */
     public int getgiorni_calcolo_scadenza()  {
    	 if (!SM.isEmpty(getString("giorni_calcolo_scadenza")))
             return getInteger("giorni_calcolo_scadenza");
         else
         { 
             set("giorni_calcolo_scadenza", 0);
             return 0;
         }
     }
     
     public void setgiorni_calcolo_scadenza(int giorni_calcolo_scadenza)  {
   
    	         set("giorni_calcolo_scadenza", giorni_calcolo_scadenza);
        
     }
     
     public int getgiorni_alert_da_scadenza()  {
    	 if (!SM.isEmpty(getString("giorni_alert_da_scadenza")))
             return getInteger("giorni_alert_da_scadenza");
         else
         { 
             set("giorni_alert_da_scadenza", 0);
             return 0;
         }
     }
     
     
     public void setgiorni_alert_da_scadenza(int giorni_alert_da_scadenza)  {
   
    	 set("giorni_alert_da_scadenza", giorni_alert_da_scadenza);
        
     }
    
    /**
     * Empty weight and volume read as 0 without writing anything back.
     */
    public double getPeso() {

        if (!SM.isEmpty( getString("peso")))
            return getDouble("peso");
        else {
            return 0;
        }
    }

    public void setPeso(Double peso_fl) {
        set("peso",peso_fl);
    }

    public String getUnitaPeso() {

        return getString("unita_peso");
    }

    public void setUnitaPeso(String unita_peso) {
        set("unita_peso", unita_peso);
    }

    public double getVolume() {

        if (!SM.isEmpty(getString("volume")))
            return getDouble("volume");
        else {
            return 0;
        }
    }

    public void setVolume(Double volume) {
        set("volume", volume);
    }

    public String getUnitaVolume() {

        return getString("unita_volume");
    }

    public void setUnitaVolume(String unita_volume) {
        set("unita_volume", unita_volume);
    }

    public void setpezzi_per_confezione(int pezzi) {
        set("pezzi_per_confezione", pezzi);
    }

    /**
     * As with the expiry days, an empty count is written back as 0; the pallet and layer counts do
     * the same.
     */
    public int getpezzi_per_confezione() {

        if (!SM.isEmpty(getString("pezzi_per_confezione")))
            return getInteger("pezzi_per_confezione");
        else {
            set("pezzi_per_confezione", 0);
            return 0;
        }
    }

    public void setpezzi_per_pallet(double pezzi) {
        set("pezzi_per_pallet", pezzi);
    }

    public double getpezzi_per_pallet() {

        if (!SM.isEmpty(getString("pezzi_per_pallet")))
            return getDouble("pezzi_per_pallet");
        else {
            set("pezzi_per_pallet", 0);
            return 0;
        }
    }

    public void setpezzi_per_strato(int pezzi) {
        set("pezzi_per_strato", pezzi);
    }

    public int getpezzi_per_strato() {

        if (!SM.isEmpty(getString("pezzi_per_strato")))
            return getInteger("pezzi_per_strato");
        else {
            set("pezzi_per_strato", 0);
            return 0;
        }
    }

    public String getsovrapponibilita() {

        return getString("sovrapponibilita");
    }

    public void setsovrapponibilita(String sovrapp) {
        set("sovrapponibilita", sovrapp);
    }

    public boolean getCostoInMovmag() {

        return ((!SM.isEmpty(getString("fl_costoinmovmag"))) && (getInteger("fl_costoinmovmag") == 1));
    }

    public void setCostoInMovmag(int costoInMM) {
        set("fl_costoinmovmag", costoInMM);
    }
    
    /**
     * Creates and stores an empty lista_padri on first access.
     */
    public CXRDataTable getTablePadri() {

        if (this.get("lista_padri") != null)
         return this.getTable("lista_padri");
        else
        {
        	CXRDataTable tmp =new CXRDataTable();
         setTablePadri(tmp);
         return(tmp);
        }
    }

    public void setTablePadri(CXRDataTable table) {
        setTable("lista_padri", table);
    }
  
    /**
     * Returns the code row of the given type from a supplier row's obj_table_codici, creating the
     * table if it is missing. If no row has that type, a new row holding only the type is appended
     * and returned for the caller to fill. For example, asking for BARCODE_ART_FORN on a row built
     * by addArticoloFornitore returns its barcode row.
     */
    public CXRDataBlock getCodiceFornitoreByType(CXRDataBlock rowArticloFornitore, String typeCode) {
    	CXRDataTable lista_codici;
    	if (rowArticloFornitore.getTable("obj_table_codici") != null) {
            lista_codici = rowArticloFornitore.getTable("obj_table_codici");
        } else {
            lista_codici = new CXRDataTable();
            rowArticloFornitore.set("obj_table_codici", lista_codici);
        }
    	 for (CXRDataBlock rowCodice : lista_codici.getRows()) {
    		     if (typeCode.equals(rowCodice.getString("type")))
                return rowCodice;
            }

            CXRDataBlock newRow = new CXRDataBlock();
            newRow.set("type", typeCode);
            lista_codici.addRow(newRow);
            return newRow;
    }
	
    public String getCodeInternal() {
        return getString("code_internal");
      }
    
    public String getDenominazioneProduttore() {

        return   getString("denominazione_produttore");


    }


    public void setIdProduttore(Integer idproduttore) {

        set("id_produttore", idproduttore);
    }


    public String getIdProduttore_string() {

        return   getString("id_produttore");
    }

    public Integer getIdProduttore_int() {

        return   getInteger("id_produttore");
    }
    
    /**
     * Stores an empty URL list on first access, so the returned table is the attached one.
     */
    public CXRDataTable getUrlList() {
      
        CXRDataTable url = new CXRDataTable();
        if (getTable("url_list") == null) {
            setUrlList(new CXRDataTable());
        }
        return getCXRDataTable("url_list");
    }

    public void setUrlList(CXRDataTable url) {
        set("url_list", url);
    }
        
    

    /**
     * Removes the first URL with that id; no match returns true.
     */
    public boolean removeUrlById(String idUrl) {

        CXRDataTable table = this.getUrlList();
        if (table == null)
            return false;
        for (int i = 0; i < table.getNumRows(); i++) {
        	if (table.getRow(i).getString("id").equals(idUrl))
                return table.removeRow(i);
        }
        return true;
    }

    /**
     * getUrlList creates the list when needed, and the re-store keeps it under url_list.
     */
    public void addUrl(CXRDataBlock url) {
    

        CXRDataTable table = this.getUrlList();
        if (table == null) {
            table = new CXRDataTable();
        }
        
        table.addRow(url);
         this.setUrlList(table);
    }
    
    
    public String getFirstUrlImage() {
    	
    	return this.getString("image_url");
    }
    
    
    public String getDescrizioneEcommerceRitiro() {
	 return	 getString("descrizione_ecommerce_ritiro");
      }
    
    
    public void setDescrizioneEcommerceRitiro(String descrizione_ecommerce_ritiro) {
   	      set("descrizione_ecommerce_ritiro",descrizione_ecommerce_ritiro);
      }

    
    public String getDescrizioneEcommerceConsegna() {
   	 return	 getString("descrizione_ecommerce_consegna");
         }
       
       
      public void setDescrizioneEcommerceConsegna(String descrizione_ecommerce_consegna) {
      	      set("descrizione_ecommerce_consegna",descrizione_ecommerce_consegna);
         }
      
      
      /**
       * A missing list gives an unattached empty table, so hasAttachments sees 0 rows.
       */
      public CXRDataTable getListaAllegati() {
    		CXRDataTable table = this.getCXRDataTable("lista_allegati");
    		if (table == null)
    			table = new CXRDataTable();
    		
    		return(table);
    		
    	}
      
    
    
     public boolean hasAttachments()  {	
    			return (getListaAllegati().getNumRows() > 0);
    			
    	}
     
     
     /**
      * Same empty-table substitution for the distinctive list, without storing it.
      */
     public CXRDataTable getListaAttributiDistintivi() {
 		CXRDataTable table = this.getCXRDataTable("lista_attributi_distintivi");
 		if (table == null)
 			table = new CXRDataTable();
 		
 		return(table);
 		
 	}		
     
     
      public boolean hasAttributiDistintivi()  {	
  			return (getListaAttributiDistintivi().getNumRows() > 0);
  			
  	}
      	
      public CXRDataTable getListaAttributi() {
   		CXRDataTable table = this.getCXRDataTable("lista_attributi");
   		if (table == null)
   			table = new CXRDataTable();
   		
   		return(table);
   		
   	}
  
       
       public boolean hasAttributi()  {	
   			return (getListaAttributi().getNumRows() > 0);
   			
   	}
      
      
      public boolean hasUrls()  {	
 			return (getUrlList().getNumRows() > 0);
 			
 	}
      

      /**
       * Reads obj_combinato directly instead of through getObjCombinato, so the check creates no
       * container or table on an article that lacks them.
       */
      public boolean hasDistintaBase()  {	
  			CXRDataBlock obj_combinato = this.getCXRDataBlock("obj_combinato");
  			
  			return (obj_combinato != null && obj_combinato.getCXRDataTable("obj_tab_distintabase") != null && (obj_combinato.getCXRDataTable("obj_tab_distintabase").getNumRows() > 0));
  			
  	}
      
      
      public boolean getVisuaQuant() {
          if (!SM.isEmpty(getString("visua_quant"))) {
              return    getBoolean("visua_quant");
          }
          else 
           return false;
      }	 
      
     
      /**
       * Goes through getObjCombinato, which creates the container if it is missing.
       */
      public String getCombinatoCode() {
    
         return(this.getObjCombinato().getString("code"));
   
      }

      
    /**
     * A missing obj_tab_combi_val gives a new unattached table, so callers that edit it must pass
     * it to setTabCombiVal.
     */
    public CXRDataTable getTabCombiVal() {

    	CXRDataTable in_table = this.getObjCombinato().getCXRDataTable("obj_tab_combi_val");
    	
    	if (in_table == null)
    		return (new CXRDataTable());
        else
          return(in_table);
   
    }
 
    
    /**
     * Writes the table into obj_combinato and stores the container again under obj_combinato.
     */
    public void setTabCombiVal(CXRDataTable in_table) {

    	CXRDataBlock obj_combinato = this.getObjCombinato();
    	
    	if (obj_combinato == null)
    		obj_combinato  = new CXRDataBlock();
    	  
    	obj_combinato.set("obj_tab_combi_val",in_table  );
    	
    
    	this.set("obj_combinato",obj_combinato);
    	     
    }
    

    /**
     * Calculated and list prices return null, not 0, when empty, so the comparison methods below
     * can tell a missing price apart.
     */
    public Double getPrezzoCalcolato() {
        if (!SM.isEmpty(getString("prezzo_calcolato"))) {
            return getDouble("prezzo_calcolato");
        } 
        else 
            return null;    
     } 
    
    
    public Double getPrezzoCalcolatoIvato() {
        if (!SM.isEmpty(getString("prezzo_calcolato_ivato"))) {
            return getDouble("prezzo_calcolato_ivato");
        } 
        else 
            return null;    
     } 
    


     public Double getPrezzoListino() {
         if (!SM.isEmpty(getString("prezzo_listino"))) {
             return getDouble("prezzo_listino");
         } 
         else 
             return null;    
      } 
     
     
     
     public Double getPrezzoListinoIvato() {
         if (!SM.isEmpty(getString("prezzo_listino_ivato"))) {
             return getDouble("prezzo_listino_ivato");
         } 
         else 
             return null;    
      } 
     
     
     /**
      * True when either price is missing or the two differ under Double.equals, an exact
      * comparison. For example, 10.0 and 10.0 give false, 10.0 and 10.01 give true, and a missing
      * calculated price gives true.
      */
     public boolean isPrezzoListinoDifferentFromCalcolato() {
    	 return ((getPrezzoListino() == null) || (getPrezzoCalcolato() == null) || (!getPrezzoListino().equals(getPrezzoCalcolato())));   
      } 
      
     
     public boolean isPrezzoListinoIvatoDifferentFromCalcolatoIvato() {
    	 return ((getPrezzoListinoIvato()  == null) || (getPrezzoCalcolatoIvato() == null) || (!getPrezzoListinoIvato().equals(getPrezzoCalcolatoIvato())));   
      } 
     
     
     public Double getPrezzoAcqCalcolato() {
         if (!SM.isEmpty(getString("prezzo_acq_calcolato"))) {
             return getDouble("prezzo_acq_calcolato");
         } 
         else 
             return null;    
      } 
   

     public void setPrezzoAcqCalcolato(Double prezzo_acquisto_calcolato ) {
    	    set("prezzo_acq_calcolato",prezzo_acquisto_calcolato);
      } 
     
      public Double getPrezzoAcqCalcolatoIvato() {
          if (!SM.isEmpty(getString("prezzo_acq_calcolato_ivato"))) {
              return getDouble("prezzo_acq_calcolato_ivato");
          } 
          else 
              return null;    
       } 
    

      public void setPrezzoAcqCalcolatoIvato(Double prezzo_acquisto_calcolato_ivato ) {
     	    set("prezzo_acq_calcolato_ivato",prezzo_acquisto_calcolato_ivato);
       } 
      
      

      public boolean getFlUsaPrezziIvatiPurchaseorder() {
    
    	  if (!SM.isEmpty(getString("fl_usa_prezzi_ivati_purchaseorder"))) 
              return getBoolean("fl_usa_prezzi_ivati_purchaseorder");
          else
              return false;
       }	   
    
       
       
       /**
        * True when each combination-value row exists and has a non-empty valore. An empty table
        * gives true, since the loop never runs. Each row is also logged.
        */
       public boolean allDistintiviAreSelected() {
           
           CXRDataTable attributeList = this.getTabCombiVal();
           
           for (int i = 0; i < attributeList.getNumRows(); i++) {
               CXRDataBlock attr = attributeList.getRow(i);
               
               Log.d("ARTARTICOLO", "attr = "+attr);
               if ((attr == null) || SM.isEmpty(attr.getString("valore")))
               {
            	   return false;
               }
         
           }
           
           return true;
       }        
       
       
       /**
        * Sets one distinctive value in the combination values. A null block, or an empty
        * code_attributo or valore, is ignored. The first row with the same code_attributo,
        * ignoring case, gets the new valore; if none matches, the given block itself is appended.
        * Scanned rows must carry code_attributo.
        */
       public void setCombiValValoreAttributoDistintivo(CXRDataBlock attrDistintivo){

           if (attrDistintivo== null) return;
        
        	{
        
        if (SM.isEmpty(attrDistintivo.getString("code_attributo"))) return;
        
        if (SM.isEmpty(attrDistintivo.getString("valore")))  return;
        
        
        CXRDataTable tabCombiVal = this.getTabCombiVal();
       
        
        boolean added = false;
        
        
        	for (int i = 0 ;i < tabCombiVal.getNumRows();i++)
         {
        		CXRDataBlock rowTmp = tabCombiVal.getRow(i);
	        	   if (rowTmp != null)
	        		 if (rowTmp.getString("code_attributo").equalsIgnoreCase(attrDistintivo.getString("code_attributo")))
	        			   {
	        				   tabCombiVal.getRow(i).set("valore",attrDistintivo.getString("valore"));
	        				   added = true;
	        				   break;
	        			}
        	}
	   
		   if (added==false){
			   Log.d("ARTATRTICOLo", "no trovato code =  " + attrDistintivo.getString("code_attributo") );

			   CXRDataBlock recAttributo = attrDistintivo;
			   attrDistintivo.set("valore",attrDistintivo.getString("valore"));
			   tabCombiVal.addRow(recAttributo);
		   }

	        // Storing through setTabCombiVal is needed because getTabCombiVal may have returned a
	        // new table that is not yet inside obj_combinato.
	        this.setTabCombiVal(tabCombiVal);
	       
	           }
        
      }
       
       
}// end class
