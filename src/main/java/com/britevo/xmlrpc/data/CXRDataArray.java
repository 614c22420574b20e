package com.britevo.xmlrpc.data;

import java.util.HashMap;

/**
 * Named struct read from a block with getArray.
 */
public class CXRDataArray extends CXRDataBlock {

	private static final long serialVersionUID = -6119437266386651229L;

	protected String name = null;

	public CXRDataArray() {
		super();
	}

	public CXRDataArray(String name, HashMap<String, Object> map) {
		super(map);
		this.name = name;
	}

}
