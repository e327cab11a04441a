/*
 * Handles the change button. It checks the typed old password against the stored one, then
 * requires the new password and its retype to match and to be at least six characters long. If
 * they pass, it re-keys the encrypted database, stores the new password, re-keys the backup file
 * if one exists and sends the user to LoginActivity. All input fields and state live on the
 * ChangePassword activity it holds.
 */
package com.app.secured.credentialmanager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

class ChangePasswordListener implements View.OnClickListener {
	final ChangePassword activity;

	ChangePasswordListener(ChangePassword activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.oldPassword = (EditText) activity.findViewById(R.id.et_oldPassword);
		activity.newPassword = (EditText) activity.findViewById(R.id.et_newPassword);
		activity.retypedPassword = (EditText) activity.findViewById(R.id.et_retper_newPassword);

		String typedOldPassword = activity.oldPassword.getText().toString();

		// When the old password is wrong, nothing happens and no message is shown.
		if (activity.savedPassword.equals(typedOldPassword)) {

			SharedPreferences.Editor editor = activity.prefs.edit();
			String newPassword = activity.newPassword.getText().toString();
			activity.confirmPassword = activity.retypedPassword.getText().toString();

			if (newPassword.equals(activity.confirmPassword)) {
				// For example, a five-character password such as abcde ends in the toast below.
				if (newPassword.length() >= 6) {
					// Single quotes are doubled so the password stays inside the SQL literal
					String quotedPassword = newPassword.replace("'", "''");

					activity.database = activity.databaseHelper
							.getWritableDatabase(activity.savedPassword);

					activity.database.rawExecSQL("PRAGMA rekey = '"
							+ quotedPassword + "';");
					activity.database.close();

					// The stored password is replaced only after the rekey has run, so if rekey
					// throws, the preferences still hold the key the database opens with.
					editor.remove("password").commit();
					editor.putString("password", newPassword).commit();

					String backupPath = Environment.getExternalStorageDirectory()
							.getPath()
							+ "/Secured Credential Manager/Backup/backup.db";

					// The backup is re-encrypted only when one has been made
					if (new File(backupPath).exists()) {
						// activity.savedPassword still holds the old password at this point, so
						// the backup must still be keyed with that password to open.
						activity.backupDatabase = SQLiteDatabase
								.openDatabase(backupPath,
										activity.savedPassword, null, 0);

						activity.backupDatabase.rawExecSQL("PRAGMA rekey = '"
								+ quotedPassword + "';");
						activity.backupDatabase.close();
					}

					Intent loginIntent = new Intent(activity, LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.finish();

					Toast.makeText(activity.getApplicationContext(),
							"Password Changed", Toast.LENGTH_SHORT).show();
				}

				else {
					Toast.makeText(activity,
							"Password should be atleast 6 digit long",
							Toast.LENGTH_LONG).show();
				}

			}

			else {
				Toast.makeText(activity.getApplicationContext(),
						"Passwords does not match", Toast.LENGTH_SHORT).show();

			}
		}
	}
}
