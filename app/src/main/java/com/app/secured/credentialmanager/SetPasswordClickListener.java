/*
 * Saves the master password chosen on the MainPassword screen. It reads both entry fields and
 * requires at least six characters and identical entries. It then stores the value under key
 * password in the private prefs file and moves on to LoginActivity.
 */
package com.app.secured.credentialmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SetPasswordClickListener implements
		android.view.View.OnClickListener {
	final MainPassword mainPassword;
	SetPasswordClickListener(MainPassword mainPassword) {
		this.mainPassword = mainPassword;
	}

	@Override
	public void onClick(View v) {
		EditText Pwd = (EditText) mainPassword.findViewById(R.id.main_password);
		EditText Pwd2 = (EditText) mainPassword.findViewById(R.id.retype_et);
		String pwd = Pwd.getText().toString();
		String pwd2 = Pwd2.getText().toString();
		// Length is checked before equality, so a short pair gets the length message even when the
		// two entries match; for example, 12345 typed twice is rejected.
		if (pwd.length() >= 6) {
			if (pwd.equals(pwd2)) {
				SharedPreferences settings = mainPassword.getSharedPreferences(
						"prefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("password", pwd);
				// commit writes synchronously, so the value is saved before LoginActivity starts;
				// finish then ends this screen.
				editor.commit();
				Intent i = new Intent(mainPassword, LoginActivity.class);
				mainPassword.startActivity(i);
				mainPassword.finish();
			} else {
				Context context = mainPassword.getApplicationContext();
				Toast.makeText(context, "Password Mismatch", Toast.LENGTH_LONG)
						.show();
			}
		} else {
			Context context = mainPassword.getApplicationContext();
			Toast.makeText(context,
					"Password length should be atleast 6 digits",
					Toast.LENGTH_LONG).show();
		}
	}
}
