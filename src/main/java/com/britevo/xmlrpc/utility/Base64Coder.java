/*
 * Turns bytes into Base64 text and back with Android's Base64, and adds Java serialization on top,
 * so a Serializable object becomes a string and fromString restores it.
 */
package com.britevo.xmlrpc.utility;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base64 text of bytes and of serialized objects.
 */
public class Base64Coder {

	public static char[] encode(byte[] in) {
		// NO_WRAP leaves out line breaks and gives one unbroken line; decode uses DEFAULT, which
		// accepts that form.
		return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
	}

	public static byte[] decode(String s) {
		return Base64.decode(s, Base64.DEFAULT);
	}

	/**
	 * Java-serializes the object into Base64 text.
	 */
	public static String toString(Serializable o) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(o);
		// Closing flushes the object stream before its bytes are taken.
		oos.close();
		return new String(encode(baos.toByteArray()));
	}

	public static Object fromString(String s) throws IOException, ClassNotFoundException {
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(decode(s)));
		Object o = ois.readObject();
		ois.close();
		return o;
	}

}
