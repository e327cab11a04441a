/*
 * Password prompt used both at launch and as a re-authentication step. checkPassword compares the
 * typed text with the stored password; it is reached from the login button through
 * LoginClickListener and from the keyboard action through onEditorAction. On success it finishes
 * with RESULT_OK, which the protected screens use to clear their pausedActivity flag.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class LoginActivity extends Activity implements
		TextView.OnEditorActionListener {

	EditText loginField;

	public void checkPassword() {
		SharedPreferences prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		String savedPassword = prefs.getString("password", null);

		// Looks up the same view as the loginField field and shadows it with a local variable.
		EditText loginField = (EditText) findViewById(R.id.login_et);
		String typedPassword = loginField.getText().toString();

		// typedPassword is never null, so a null stored password simply fails the comparison.
		if (typedPassword.equals(savedPassword)) {
			// A screen that asked again gets the result; a fresh start opens the main screen
			if (getCallingActivity() == null) {
				Intent mainScreenIntent = new Intent(this, MainScreen.class);
				startActivity(mainScreenIntent);
			}
			setResult(RESULT_OK);
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					"Incorrect password", Toast.LENGTH_LONG).show();
			loginField.setText("");
		}
	}
	
	@Override
	public void onBackPressed() {
		// Leave to the home screen instead of going back to protected screens
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		Button loginButton = (Button) findViewById(R.id.btn_login);
		loginField = (EditText) findViewById(R.id.login_et);
		loginField.setOnEditorActionListener(this);

		loginButton.setOnClickListener(new LoginClickListener(this));
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		checkPassword();
		return true;
	}
}
