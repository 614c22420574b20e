/*
 * A CGTask subtype with no added members; both constructors repeat CGTask's, keeping data_name
 * "task".
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskActivitySheet extends CGTask {

	public CGTskActivitySheet() {
		super();
		data_name = "task";
	}
	public CGTskActivitySheet(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
