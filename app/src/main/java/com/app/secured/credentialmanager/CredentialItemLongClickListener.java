/*
 * Starts the contextual action mode on a long press and records which credential row it was for.
 */
package com.app.secured.credentialmanager;

import android.view.View;
import android.widget.AdapterView;

class CredentialItemLongClickListener implements
		android.widget.AdapterView.OnItemLongClickListener {
	final MainScreen mainScreen;
	CredentialItemLongClickListener(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long id) {
		mainScreen.startActionMode(mainScreen.actionModeCallback);
		// selectedId holds the row's _id taken from the adapter; the edit and delete handlers read
		// it later. Returning true consumes the press.
		mainScreen.selectedId = mainScreen.listAdapter.getItemId(position);
		arg1.setSelected(true);

		return true;
	}
}
