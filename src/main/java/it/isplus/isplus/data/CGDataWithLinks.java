package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataArray;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * Base of records whose fields live in a sub-block stored under data_name ("task", "hashtag",
 * "commento"...), with their linked objects kept as one table per link type in "links".
 */
public class CGDataWithLinks extends CGData {

	protected String data_name = "dati";

	public CGDataWithLinks() {
		super();
	}

	/**
	 * Creates and stores an empty block under data_name on first read, so setters work on a new
	 * object.
	 */
	public CXRDataArray getDati() {
		CXRDataArray lDati = this.getArray(data_name);
		if (lDati == null) {
			lDati = new CXRDataArray();
			this.set(data_name, lDati);
		}
		return lDati;
	}

	public void setDati(CXRDataBlock dati) {
		this.set(data_name, dati);
	}

	@Override
	public String getId() {
		return getDati().getString("id");
	}

	@Override
	public void setId(String val) {
		getDati().set("id", val);
	}

	public String getType() {
		return getDati().getString("type");
	}

	public void setType(String type) {
		getDati().set("type", type);
	}

	public Integer getPrivate() {
		return getDati().getInteger("private");
	}

	public void setPrivate(Integer value) {
		getDati().set("private", value);
	}

	/**
	 * The table of links of the given type, or null when there is none.
	 */
	public CXRDataTable getSpecificTableFromLinks(String linkType) {
		CXRDataBlock lLinks = getDati().getCXRDataBlock("links");
		if (lLinks == null) return null;
		return lLinks.getCXRDataTable(linkType);
	}

	public void setSpecificTableFromLinks(CXRDataTable table, String linkType) {
		CXRDataBlock lLinks = getDati().getCXRDataBlock("links");
		if (lLinks == null) {
			lLinks = new CXRDataBlock();
			getDati().set("links", lLinks);
		}
		lLinks.set(linkType, table);
	}
}
