package com.britevo.xmlrpc.utility;

/**
 * String helpers.
 */
public class SM {

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

}
