/*
 * Reads the logged user's fields from its map by fixed keys, four as text and the contact id as
 * Integer; only the contact id can be written back.
 */
package com.britevo.xmlrpc.data;

import java.util.HashMap;

/**
 * Logged user's data from login: username, denominazione, date/time formats, contact id.
 */
public class CXRUserInfo extends CXRDataBlock {

	private static final long serialVersionUID = 3905227381573214870L;

	public CXRUserInfo() {
		super();
	}

	public CXRUserInfo(HashMap<String, Object> map) {
		super(map);
	}

	public String getUsername() {
		return getString("username");
	}

	public String getDenominazione() {
		return getString("denominazione");
	}

	public String getDateformat() {
		return getString("dateformat");
	}

	public String getTimeformat() {
		return getString("timeformat");
	}

	public Integer getIdContattoIstanza() {
		return getInteger("id_contatto_istanza");
	}

	/**
	 * Writes under the same key that getIdContattoIstanza reads, and null is passed on unchanged.
	 */
	public void setIdContattoIstanza(Integer idContattoIstanza) {
		set("id_contatto_istanza", idContattoIstanza);
	}

}
