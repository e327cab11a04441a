/*
 * Answers the confirm button of the restore dialog by opening RestoreActivity, where a correct
 * password is needed before the restore runs. A toast tells the user to log in.
 */
package com.app.secured.credentialmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class RestoreOpenClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MainScreen mainScreen;

	RestoreOpenClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent i = new Intent(mainScreen, RestoreActivity.class);
		mainScreen.startActivity(i);
		Context context = mainScreen.getApplicationContext();
		Toast.makeText(context, "Login to restore database", Toast.LENGTH_LONG)
				.show();
	}

}
