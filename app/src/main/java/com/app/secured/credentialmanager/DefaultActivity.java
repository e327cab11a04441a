/*
 * Routes the launch: if no master password has been stored yet it opens MainPassword to set one,
 * otherwise it opens LoginActivity. Either way it finishes itself, so pressing back never returns
 * here.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class DefaultActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		SharedPreferences prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);

		String savedPassword = prefs.getString("password", null);

		// A null value means the "password" key has never been written.
		if (savedPassword == null) {
			Intent setPasswordIntent = new Intent(this, MainPassword.class);
			startActivity(setPasswordIntent);
			finish();
		}

		else {
			Intent loginIntent = new Intent(this, LoginActivity.class);
			startActivity(loginIntent);
			finish();
		}

	}
}
