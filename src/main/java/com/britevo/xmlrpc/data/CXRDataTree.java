package com.britevo.xmlrpc.data;

import java.util.HashMap;

/**
 * Tree node: its own fields plus the table of its child nodes under "cxr_sons".
 */
public class CXRDataTree extends CXRDataBlock {

	private static final long serialVersionUID = 4170945216337180671L;

	protected String name = null;

	public CXRDataTree(String name, HashMap<String, Object> map) {
		super(map);
		this.name = name;
	}

	public CXRDataTable getSons() {
		return getCXRDataTable("cxr_sons");
	}

	public int getSonsCount() {
		CXRDataTable sons = getSons();
		return sons == null ? 0 : sons.getNumRows();
	}

	public boolean hasSons() {
		return getSonsCount() > 0;
	}

	/**
	 * Child node i (from 0), or null.
	 */
	public CXRDataTree getSon(int i) {
		CXRDataTable sons = getSons();
		if (sons == null) return null;
		CXRDataBlock row = sons.getRow(i);
		if (row == null) return null;
		CXRDataTree son = new CXRDataTree(name, row.getHashMap());
		son.setCxr(getCxr());
		son.setFather(this);
		return son;
	}

	public boolean existsNode() {
		return data != null && !data.isEmpty();
	}

}
