/*
 * Copies the website shown by DisplayActivity to the system clipboard under the label "website"
 * when the user taps it, then confirms with a toast reading "Account".
 */
package com.app.secured.credentialmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyWebsiteListener implements View.OnClickListener {
	final DisplayActivity activity;

	CopyWebsiteListener(DisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Empty text is skipped, so an empty clip never replaces what is already on the clipboard.
		if (activity.websiteView.getText().toString().length() > 0) {
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(
					"website", activity.websiteView.getText().toString());
			clipboard.setPrimaryClip(clip);
			Toast.makeText(activity.getApplicationContext(),
					"Account copied to clipboard", Toast.LENGTH_SHORT).show();

		}
	}
}
