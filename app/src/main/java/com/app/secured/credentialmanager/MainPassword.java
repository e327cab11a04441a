/*
 * First-run screen for choosing the master password; its confirm button is handled entirely by
 * SetPasswordClickListener, which receives this activity.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class MainPassword extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_password);

		Button confirmButton = (Button) findViewById(R.id.btn_confirm);

		confirmButton.setOnClickListener(new SetPasswordClickListener(this));
	}
}
