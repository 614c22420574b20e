/*
 * Reads confirmation texts and a disabled flag from a data block. Title, message and both button
 * labels fall back to fixed Italian defaults when SM.isEmpty reports true for the stored value,
 * and disabled falls back to false when the key is absent.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import org.apache.log4j.Logger;

public class CGUserConfirm extends CGData {
	private static final Logger LOGGER = Logger.getLogger(CGUserConfirm.class);
	/**
	 * These fields hold key names, not values; each accessor passes one to get or set.
	 */
	String title = "title";
	String message = "message";
	String continue_button_label = "continue_button_label";
	String cancel_button_label = "cancel_button_label";
	String disabled = "disabled";

	/**
	 * Takes the map from the block's getHashMap as its data instead of going through a setter.
	 */
	public CGUserConfirm(CXRDataBlock pDati) {
		super();
		data = pDati.getHashMap();
	}
	
	public String getTitle() {
		if (!SM.isEmpty(getString(title))) return getString(title);
		else return "Conferma";
	}
	public void setTitle(String value) {
		set(title, value);
	}
	public String getMessage() {
		if (!SM.isEmpty(getString(message))) return getString(message);
		else return "Confermi l'operazione?";
	}
	public void setMessage(String value) {
		set(message, value);
	}
	public String getContinue_button_label() {
		if (!SM.isEmpty(getString(continue_button_label))) return getString(continue_button_label);
		else return "Si";
	}
	public void setContinue_button_label(String value) {
		set(continue_button_label, value);
	}
	public String getCancel_button_label() {
		if (!SM.isEmpty(getString(cancel_button_label))) return getString(cancel_button_label);
		else return "No";
	}
	public void setCancel_button_label(String value) {
		set(cancel_button_label, value);
	}
	/**
	 * Uses a null test rather than SM.isEmpty, so any stored value is handed to getBoolean.
	 */
	public Boolean getDisabled() {
		if (get(disabled) != null) return getBoolean(disabled);
		else return false;
	}
	public void setDisabled(Boolean value) {
		set(disabled, value);
	}
}
