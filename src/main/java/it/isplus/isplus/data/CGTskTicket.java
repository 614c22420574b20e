/*
 * CGTask subtype whose constructors duplicate the parent's, so records keep the data name "task".
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskTicket extends CGTask {

	public CGTskTicket() {
		super();
		data_name = "task";
	}
	public CGTskTicket(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
