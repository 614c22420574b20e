package com.britevo.xmlrpc.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers: server values are "yyyy-MM-dd" (date), "HH:mm:ss" (time) and
 * "yyyy-MM-dd HH:mm:ss" (timestamp) strings or Date objects.
 */
public class DM {

	private static final String[] DATE = { "yyyy-MM-dd" };
	private static final String[] TIME = { "HH:mm:ss", "HH:mm" };
	private static final String[] TIMESTAMP = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	public static Date convertToDate(Object obj) {
		return convertTo(obj, DATE);
	}

	public static Date convertToTime(Object obj) {
		return convertTo(obj, TIME);
	}

	public static Date convertToTimestamp(Object obj) {
		return convertTo(obj, TIMESTAMP);
	}

	/**
	 * Date as text in the given pattern; null for a null date.
	 */
	public static String convert(Date date, String pattern) {
		if (date == null) return null;
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Text from one pattern to another; null if it does not parse.
	 */
	public static String convert(String value, String fromPattern, String toPattern) {
		if (SM.isEmpty(value)) return null;
		try {
			return convert(new SimpleDateFormat(fromPattern).parse(value), toPattern);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Server timestamp text as text in the given pattern.
	 */
	public static String convertToTimestampString(String value, String pattern) throws ParseException {
		Date d = convertToTimestamp(value);
		if (d == null) throw new ParseException("Unparseable timestamp: \"" + value + "\"", 0);
		return convert(d, pattern);
	}

	private static Date convertTo(Object obj, String[] patterns) {
		if (obj == null) return null;
		if (obj instanceof Date) return (Date) obj;
		String s = obj.toString().trim();
		if (s.isEmpty()) return null;
		for (String p : patterns) {
			try {
				return new SimpleDateFormat(p).parse(s);
			} catch (ParseException e) {
				// next pattern
			}
		}
		return null;
	}

}
