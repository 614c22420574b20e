/*
 * Wraps a response struct and reads its outcome through the cxr_result keys. The is* tests compare
 * cxr_result case-insensitively with the four constants, so an absent or unknown result makes all
 * of them false. The three-string constructor fills the same keys in a fresh map, so failures made
 * on the client read like server ones.
 */
package com.britevo.xmlrpc.data;

import java.util.HashMap;

/**
 * Struct returned by one server call. The outcome travels in cxr_result (OK, WARNING, ERROR,
 * SESSION_NOT_FOUND_OR_EXPIRED), cxr_result_code and cxr_result_message.
 */
public class CXRResponse extends CXRDataBlock {

	private static final long serialVersionUID = -3204963217788243915L;

	public static final String RESULT = "cxr_result";
	public static final String RESULT_CODE = "cxr_result_code";
	public static final String RESULT_MESSAGE = "cxr_result_message";

	public static final String OK = "OK";
	public static final String WARNING = "WARNING";
	public static final String ERROR = "ERROR";
	public static final String SESSION_NOT_FOUND_OR_EXPIRED = "SESSION_NOT_FOUND_OR_EXPIRED";

	public CXRResponse(HashMap<String, Object> data) {
		// A null struct becomes an empty map, so the block always has a map to read.
		super(data != null ? data : new HashMap<String, Object>());
	}

	/**
	 * Response made on the client side (transport error, fault, timeout).
	 */
	public CXRResponse(String result, String code, String message) {
		this(new HashMap<String, Object>());
		setInternal(RESULT, result);
		setInternal(RESULT_CODE, code);
		setInternal(RESULT_MESSAGE, message);
	}

	public String getResult() {
		return getString(RESULT);
	}

	public boolean isOk() {
		// Calling equalsIgnoreCase on the constant tolerates a null result: "ok" gives true, and
		// null gives false.
		return OK.equalsIgnoreCase(getResult());
	}

	public boolean isWarning() {
		return WARNING.equalsIgnoreCase(getResult());
	}

	public boolean isError() {
		return ERROR.equalsIgnoreCase(getResult());
	}

	public boolean isSessionNotFoundOrExpired() {
		return SESSION_NOT_FOUND_OR_EXPIRED.equalsIgnoreCase(getResult());
	}

	public String getResultCode() {
		return getString(RESULT_CODE);
	}

	public String getResultMessage() {
		return getString(RESULT_MESSAGE);
	}

}
