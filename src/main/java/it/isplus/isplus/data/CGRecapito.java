package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

/**
 * Contact detail (phone, e-mail, web...) whose fields are stored by key in the data block.
 */
public class CGRecapito extends CGData {
	private static final long serialVersionUID = 5204468843118526630L;

	public CGRecapito(CXRDataBlock dblock) {
		super();
		setDataBlock(dblock);
	}
	public CGRecapito() {
		super();
	}

	public String getCode() { return getString("code"); }
	public void setCode(String code) { set("code", code); }

	public String getRecapito() { return getString("recapito"); }
	public void setRecapito(String recapito) { set("recapito", recapito); }

	public String getDescrizione() { return getString("descrizione"); }
	public void setDescrizione(String descrizione) { set("descrizione", descrizione); }

	/**
	 * A contact detail needs both its type code and its value.
	 */
	public boolean isValid() {
		if (SM.isEmpty(getCode()))
			return false;
		if (SM.isEmpty(getRecapito()))
			return false;
		return true;
	}
}
