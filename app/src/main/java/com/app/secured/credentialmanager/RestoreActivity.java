/*
 * Password prompt shown before a restore: it loads the stored master password into savedPassword
 * and passes itself to RestoreDatabaseClickListener, which can reach loginField and savedPassword
 * through these package-level fields.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class RestoreActivity extends Activity {
	Button loginButton;
	EditText loginField;
	String savedPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_restore);

		loginButton = (Button) findViewById(R.id.btn_login);
		loginField = ((EditText) findViewById(R.id.login_et));

		SharedPreferences prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		savedPassword = prefs.getString("password", null);

		loginButton.setOnClickListener(new RestoreDatabaseClickListener(this));

	}

}
