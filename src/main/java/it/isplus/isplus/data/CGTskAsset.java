/*
 * Adds nothing to CGTask; the constructors mirror it, and the inherited clone() returns a plain
 * CGTask.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskAsset extends CGTask {

	public CGTskAsset() {
		super();
		data_name = "task";
	}
	public CGTskAsset(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
