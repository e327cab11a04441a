/*
 * Handles the cancel button of the restore dialog by dismissing it; nothing is restored and no
 * activity is started.
 */
package com.app.secured.credentialmanager;

import android.content.DialogInterface;

class RestoreCancelClickListener implements
		android.content.DialogInterface.OnClickListener {

	final MainScreen mainScreen;

	RestoreCancelClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();

	}

}
