/*
 * Copies the email shown by DisplayActivity to the system clipboard under the label "email" when
 * the user taps it, then confirms with a toast.
 */
package com.app.secured.credentialmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyEmailListener implements View.OnClickListener {
	final DisplayActivity activity;

	CopyEmailListener(DisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		// Empty text is skipped, so an empty clip never replaces what is already on the clipboard.
		if (activity.emailView.getText().toString().length() > 0) {
			ClipboardManager clipboard = (ClipboardManager) activity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(
					"email", activity.emailView.getText().toString());
			clipboard.setPrimaryClip(clip);
			Toast.makeText(activity.getApplicationContext(),
					"Email copied to clipboard", Toast.LENGTH_SHORT).show();

		}
	}
}
