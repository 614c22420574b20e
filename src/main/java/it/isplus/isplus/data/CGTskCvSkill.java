/*
 * Subclass of CGTask with identical constructors and data name "task"; it has no extra members.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

public class CGTskCvSkill extends CGTask {

	public CGTskCvSkill() {
		super();
		data_name = "task";
	}
	public CGTskCvSkill(CXRDataBlock block) {
		super();
		data_name = "task";
		setDati(block);
	}
}
