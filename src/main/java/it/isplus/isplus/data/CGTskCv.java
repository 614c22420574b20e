/*
 * Behaves as CGTask, with the same constructors, data_name still "task" and no further accessors.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskCv extends CGTask {

	public CGTskCv() {
		super();
		data_name = "task";
	}
	public CGTskCv(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
