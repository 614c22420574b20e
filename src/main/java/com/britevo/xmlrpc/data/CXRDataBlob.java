package com.britevo.xmlrpc.data;

import java.util.HashMap;

/**
 * File payload inside a block: content, filename, mimetype, size, format, embedded.
 */
public class CXRDataBlob extends CXRDataBlock {

	private static final long serialVersionUID = -2093563581106958172L;

	protected String name = null;

	public CXRDataBlob() {
		super();
	}

	public CXRDataBlob(String name, HashMap<String, Object> map) {
		super(map);
		this.name = name;
	}

	/**
	 * Shares the map of the given block, like CXRDataTable(String, CXRDataBlock).
	 */
	public CXRDataBlob(String name, CXRDataBlock block) {
		this(name, block.getHashMap());
	}

	public byte[] getContent() {
		return getBinary("content");
	}

	/**
	 * Keeps the bytes (sent as XML-RPC base64) and their size.
	 */
	public void setContent(byte[] content) {
		set("content", content);
		set("size", content == null ? null : content.length);
	}

	public String getFilename() {
		return getString("filename");
	}

	public void setFilename(String filename) {
		set("filename", filename);
	}

	public String getMimeType() {
		return getString("mimetype");
	}

	public void setMimeType(String mimeType) {
		set("mimetype", mimeType);
	}

	public Integer getSize() {
		Integer size = getInteger("size");
		if (size == null) {
			byte[] content = getContent();
			if (content != null) size = content.length;
		}
		return size;
	}

	/**
	 * The format sent by the server, else the mime type.
	 */
	public String getFormat() {
		String format = getString("format");
		return format != null ? format : getMimeType();
	}

	public void setEmbedded(boolean embedded) {
		set("embedded", embedded);
	}

}
