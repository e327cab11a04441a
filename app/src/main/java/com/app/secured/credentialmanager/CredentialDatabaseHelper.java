/*
 * Opens the encrypted database file Mydatabase.db at version 1 and creates its single Credentials
 * table on first use; callers supply the password through getWritableDatabase.
 */
package com.app.secured.credentialmanager;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class CredentialDatabaseHelper extends SQLiteOpenHelper {

	public CredentialDatabaseHelper(Context context) {
		super(context, "Mydatabase.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Credentials(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " WebsiteName TEXT, Username TEXT, Password TEXT,"
				+ " Email TEXT, AdditionalDetails TEXT" + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
