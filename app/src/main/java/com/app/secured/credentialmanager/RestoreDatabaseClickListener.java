/*
 * Restores the credential database from the external backup file once the user retypes the app
 * password in RestoreActivity. It compares the typed text with savedPassword, copies the backup
 * over the app's database file, shows a toast and starts MainScreen. It mirrors
 * BackupDatabaseClickListener, using the same two paths with the copy direction reversed.
 */
package com.app.secured.credentialmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

class RestoreDatabaseClickListener implements
		android.view.View.OnClickListener {
	final RestoreActivity restoreActivity;

	RestoreDatabaseClickListener(RestoreActivity restoreActivity) {
		this.restoreActivity = restoreActivity;
	}

	@Override
	public void onClick(View view) {
		// The comparison is exact and case-sensitive. A mismatch does nothing and shows no
		// message.
		if (restoreActivity.loginField.getText().toString().equals(restoreActivity.savedPassword)) {
			try {
				File sd = Environment.getExternalStorageDirectory();
				File data = Environment.getDataDirectory();

				// Only the writability of the storage root is checked. If it is not writable, the
				// method returns without feedback.
				if (sd.canWrite()) {
					String currentDBPath = "//data//com.app.secured.credentialmanager//databases//Mydatabase.db";
					String backupDBPath = "/Secured Credential Manager/Backup/backup.db";
					File currentDB = new File(data, currentDBPath);
					File backupDB = new File(sd, backupDBPath);
					// Overwrite the app database with the backup file
					try (FileChannel src = new FileInputStream(backupDB)
							.getChannel();
							FileChannel dst = new FileOutputStream(currentDB)
									.getChannel()) {
						// Opening the FileOutputStream truncates the live database file, and the
						// backup's bytes then fill it from position 0.
						dst.transferFrom(src, 0, src.size());
					}
					Context context = restoreActivity.getApplicationContext();
					Toast.makeText(context, "Database restored",
							Toast.LENGTH_LONG).show();
					// Starts MainScreen only after a successful copy, because any exception jumps
					// to the catch first.
					Intent i = new Intent(restoreActivity, MainScreen.class);
					restoreActivity.startActivity(i);
				}
			} catch (Exception e) {
				Context context = restoreActivity.getApplicationContext();
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG)
						.show();

			}
		}

	}
}
