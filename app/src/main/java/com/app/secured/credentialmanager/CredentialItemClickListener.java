/*
 * Opens DisplayActivity for a tapped credential row. It moves the shared cursor to the tapped
 * position and copies result columns 2 to 6 into MainScreen's fields. The same five values are
 * passed as intent extras under matching keys.
 */
package com.app.secured.credentialmanager;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CredentialItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final MainScreen mainScreen;
	CredentialItemClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		Intent i = new Intent(mainScreen, DisplayActivity.class);
		// Moving the shared cursor here also leaves it on this row for any later reader. Column 0
		// of the list query is the rowid aliased as _id.
		mainScreen.credentialCursor.moveToPosition(position);
		mainScreen.website = mainScreen.credentialCursor.getString(2);
		mainScreen.username = mainScreen.credentialCursor.getString(3);
		mainScreen.password = mainScreen.credentialCursor.getString(4);
		mainScreen.email = mainScreen.credentialCursor.getString(5);
		mainScreen.additionalDetails = mainScreen.credentialCursor.getString(6);
		i.putExtra("website", mainScreen.website);
		i.putExtra("username", mainScreen.username);
		i.putExtra("password", mainScreen.password);
		i.putExtra("email", mainScreen.email);
		i.putExtra("additionalDetails", mainScreen.additionalDetails);
		mainScreen.startActivity(i);

	}
}
