/*
 * Copies the username shown by DisplayActivity to the system clipboard under the label "username"
 * when the user taps it, then confirms with a toast.
 */
package com.app.secured.credentialmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyUsernameListener implements View.OnClickListener {
	final DisplayActivity activity;

	CopyUsernameListener(DisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Empty text is skipped, so an empty clip never replaces what is already on the clipboard.
		if (activity.usernameView.getText().toString().length() > 0) {
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(
					"username", activity.usernameView.getText().toString());
			clipboard.setPrimaryClip(clip);
			Toast.makeText(activity.getApplicationContext(),
					"Username copied to clipboard", Toast.LENGTH_SHORT).show();

		}
	}
}
