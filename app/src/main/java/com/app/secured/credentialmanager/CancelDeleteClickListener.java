/*
 * Handles the No button of the delete confirmation dialog built by MainScreenActionModeCallback.
 * It only dismisses the dialog, so the credential row is left untouched.
 */
package com.app.secured.credentialmanager;

import android.content.DialogInterface;

class CancelDeleteClickListener implements
		android.content.DialogInterface.OnClickListener {
	final MainScreenActionModeCallback actionModeCallback;
	CancelDeleteClickListener(MainScreenActionModeCallback actionModeCallback) {
		this.actionModeCallback = actionModeCallback;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
