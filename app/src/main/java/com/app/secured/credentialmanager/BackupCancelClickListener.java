/*
 * Handles the cancel button of the backup dialog by dismissing it; the stored MainScreen reference
 * is never read here.
 */
package com.app.secured.credentialmanager;

import android.content.DialogInterface;

class BackupCancelClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MainScreen mainScreen;

	BackupCancelClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();

	}

}
