package com.britevo.xmlrpc.data;

import java.util.HashMap;

/**
 * Instance (tenant) info from handshake and login: code, name.
 */
public class CXRIstanzaInfo extends CXRDataBlock {

	private static final long serialVersionUID = 6457217836207441163L;

	public CXRIstanzaInfo() {
		super();
	}

	public CXRIstanzaInfo(HashMap<String, Object> map) {
		super(map);
	}

	public String getName() {
		return getString("name");
	}

}
