/*
 * Subclass of CGTask adding no fields; the inherited clone() gives back a CGTask, not this type.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskProject extends CGTask {

	public CGTskProject() {
		super();
		data_name = "task";
	}
	public CGTskProject(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
