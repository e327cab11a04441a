/*
 * Drives the contextual action bar shown after a long press on a credential. Edit copies the
 * cursor's current row and selectedId into an intent for EditActivity. Delete asks for
 * confirmation in a dialog whose buttons are ConfirmDeleteClickListener and
 * CancelDeleteClickListener. Both listeners reach MainScreen through this callback.
 */
package com.app.secured.credentialmanager;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

class MainScreenActionModeCallback implements ActionMode.Callback {
	final MainScreen mainScreen;
	MainScreenActionModeCallback(MainScreen mainScreen) {
		this.mainScreen = mainScreen;
	}

	@Override
	public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.id_edit:
			Intent i = new Intent(mainScreen, EditActivity.class);
			// Reads whichever row the shared cursor is currently positioned on, because this
			// handler never moves the cursor. The id, by contrast, comes from selectedId.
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
			i.putExtra("id", mainScreen.selectedId);
			mainScreen.startActivity(i);
			break;
		case R.id.id_delete:
			AlertDialog.Builder ab = new AlertDialog.Builder(mainScreen);
			ab.setTitle("Are you sure?");
			ab.setPositiveButton("Yes",
					new ConfirmDeleteClickListener(this));
			ab.setNegativeButton("No",
					new CancelDeleteClickListener(this));
			// The action mode is closed before the dialog appears. The dialog's listeners hold
			// this callback, not the mode, so they still work after the mode has finished.
			mode.finish();
			ab.show();
			break;
		}
		return true;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.setTitle("Options");
		mode.getMenuInflater().inflate(R.menu.action_mode, menu);
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu did not change, because onCreateActionMode
		// builds all of it.
		return false;
	}

}
