/*
 * Erases the credential store when a reset is confirmed. It deletes Mydatabase.db through the
 * application context and then starts a new MainScreen.
 */
package com.app.secured.credentialmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class ResetDatabaseClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MainScreen mainScreen;
	ResetDatabaseClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Context context = mainScreen.getApplicationContext();
		// deleteDatabase reports success as a boolean, but the result is ignored here.
		context.deleteDatabase("Mydatabase.db");
		Intent i1 = new Intent(mainScreen, MainScreen.class);
		mainScreen.startActivity(i1);
		
	}

}
