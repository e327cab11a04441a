/*
 * Copies the app's SQLite database file to a backup file on external storage when the backup
 * dialog is confirmed. It then reports the saved location with a toast on MainScreen's application
 * context. Any exception raised while opening or copying the files is caught, and its message is
 * shown instead.
 */
package com.app.secured.credentialmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

class BackupDatabaseClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MainScreen mainScreen;

	BackupDatabaseClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		try {
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			// When the external storage root is not writable, the method returns without copying
			// and without showing any toast.
			if (sd.canWrite()) {
				String currentDBPath = "//data//com.app.secured.credentialmanager//databases//Mydatabase.db";
				String backupDBPath = "/Secured Credential Manager/Backup/backup.db";
				File currentDB = new File(data, currentDBPath);
				// Both paths are resolved against their roots. The Backup folder is not created
				// here, so opening the output stream throws if that folder is missing, and the
				// catch below reports the error.
				File backupDB = new File(sd, backupDBPath);

				// Copy the app database to the backup file on external storage
				try (FileChannel src = new FileInputStream(currentDB).getChannel();
						FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
					// Copies src.size() bytes into dst starting at position 0. Try-with-resources
					// closes both channels even when the copy throws, before the outer catch runs.
					dst.transferFrom(src, 0, src.size());
				}
				Context context = mainScreen.getApplicationContext();
				Toast.makeText(context, "Backup saved as" + backupDB.toString(),
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Context context = mainScreen.getApplicationContext();
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

		}
	}

}
