/*
 * Stand-in for SQLCipher for Android, whose native library is built for Android's own C
 * library and can't load on the JVM that hosts Robolectric. It holds only the members that
 * the app calls and runs their SQL on Android's own android.database.sqlite. It does not
 * encrypt: the password is taken and not used, and "PRAGMA rekey" changes nothing.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

public class SQLiteDatabase {
	final android.database.sqlite.SQLiteDatabase database;

	SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Does nothing in this stub; in SQLCipher, loadLibs loads the native libraries needed before
	 * opening a database.
	 */
	public static void loadLibs(Context context) {
	}

	public static SQLiteDatabase openDatabase(String path, String password,
			CursorFactory factory, int flags) {
		return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase
				.openDatabase(path, factory, flags));
	}

	public void execSQL(String sql) {
		database.execSQL(sql);
	}

	public void rawExecSQL(String sql) {
		database.execSQL(sql);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return database.rawQuery(sql, selectionArgs);
	}

	public SQLiteStatement compileStatement(String sql) {
		return new SQLiteStatement(database.compileStatement(sql));
	}

	public int update(String table, ContentValues values, String whereClause,
			String[] whereArgs) {
		return database.update(table, values, whereClause, whereArgs);
	}

	public void close() {
		database.close();
	}
}
