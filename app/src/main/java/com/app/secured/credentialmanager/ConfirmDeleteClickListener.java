/*
 * Runs when deletion is confirmed. It removes the Credentials row whose _id equals
 * MainScreen.selectedId, queries the table again, and gives the new cursor to the list adapter so
 * the list is redrawn without that row.
 */
package com.app.secured.credentialmanager;

import android.content.DialogInterface;

class ConfirmDeleteClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MainScreenActionModeCallback actionModeCallback;
	ConfirmDeleteClickListener(MainScreenActionModeCallback actionModeCallback) {
		this.actionModeCallback = actionModeCallback;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		actionModeCallback.mainScreen.database.execSQL("delete from Credentials where _id="
				+ actionModeCallback.mainScreen.selectedId);
		// The new cursor replaces the shared credentialCursor field, which other listeners read by
		// position; changeCursor closes the previous cursor.
		actionModeCallback.mainScreen.credentialCursor = actionModeCallback.mainScreen.database
				.rawQuery("SELECT rowid _id ,* FROM Credentials ORDER BY WebsiteName",
						null);
		actionModeCallback.mainScreen.listAdapter.changeCursor(actionModeCallback.mainScreen.credentialCursor);
	}

}
