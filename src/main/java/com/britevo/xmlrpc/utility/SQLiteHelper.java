package com.britevo.xmlrpc.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.britevo.xmlrpc.data.CXRDataBlock;

import java.io.Serializable;

/**
 * Thin wrapper over the app's private SQLite database dbName. Serializable with its owner: the
 * context and the open database are not kept and come back with setContext.
 */
public class SQLiteHelper implements Serializable {

	private static final long serialVersionUID = -1528375906447021839L;

	private final String dbName;
	private transient Context context;
	private transient SQLiteDatabase db;

	public SQLiteHelper(String dbName) {
		this.dbName = dbName;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	private synchronized SQLiteDatabase getDb() {
		if (db == null || !db.isOpen()) {
			db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		}
		return db;
	}

	public void createTable(String sql) {
		getDb().execSQL(sql);
	}

	/**
	 * First column of the first row found, or null.
	 */
	public String getStringFromDB(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		try (Cursor c = getDb().query(table, columns, selection, selectionArgs, groupBy, having, orderBy)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	/**
	 * First row found as a block (column name to value), or null.
	 */
	public CXRDataBlock getCXRDataBlockFromDB(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		try (Cursor c = getDb().query(table, columns, selection, selectionArgs, groupBy, having, orderBy)) {
			if (!c.moveToFirst()) {
				return null;
			}
			CXRDataBlock block = new CXRDataBlock();
			for (int i = 0; i < c.getColumnCount(); i++) {
				switch (c.getType(i)) {
				case Cursor.FIELD_TYPE_INTEGER:
					block.set(c.getColumnName(i), c.getLong(i));
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					block.set(c.getColumnName(i), c.getDouble(i));
					break;
				case Cursor.FIELD_TYPE_NULL:
					block.set(c.getColumnName(i), null);
					break;
				default:
					block.set(c.getColumnName(i), c.getString(i));
				}
			}
			return block;
		}
	}

	/**
	 * Inserts when whereClause is null, else updates the matching rows (inserting when none match).
	 */
	public long saveInDB(ContentValues values, String table, String whereClause, String[] whereArgs) {
		if (whereClause != null && updateInDB(table, values, whereClause, whereArgs) > 0) {
			return 0;
		}
		return insertInDB(table, null, values);
	}

	public long insertInDB(String table, String nullColumnHack, ContentValues values) {
		return getDb().insert(table, nullColumnHack, values);
	}

	public int updateInDB(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return getDb().update(table, values, whereClause, whereArgs);
	}

	public int deleteInDB(String table, String whereClause, String[] whereArgs) {
		return getDb().delete(table, whereClause, whereArgs);
	}

}
