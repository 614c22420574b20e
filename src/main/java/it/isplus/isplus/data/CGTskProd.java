/*
 * Same data and accessors as CGTask; only the Java type differs, and data_name stays "task".
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskProd extends CGTask {

	public CGTskProd() {
		super();
		data_name = "task";
	}
	public CGTskProd(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
