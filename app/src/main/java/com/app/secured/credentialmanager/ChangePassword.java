/*
 * Lets the user change the master password. onCreate loads the stored password from the "prefs"
 * preferences and creates a database helper. The change button passes this activity to
 * ChangePasswordListener, which reads and writes the activity's package-level fields directly.
 * onPause and onResume use pausedActivity as a flag, so returning to this screen first sends the
 * user through LoginActivity, and a RESULT_OK from it clears the flag.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import net.sqlcipher.database.SQLiteDatabase;

public class ChangePassword extends Activity {

	SharedPreferences prefs;
	EditText oldPassword, newPassword, retypedPassword;
	String savedPassword, confirmPassword;
	CredentialDatabaseHelper databaseHelper;
	SQLiteDatabase database, backupDatabase;
	/**
	 * Set to this in onPause and cleared after a successful re-login; a non-null value on resume
	 * means the password must be asked for again.
	 */
	ChangePassword pausedActivity;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainScreenIntent = new Intent(this, MainScreen.class);
		startActivity(mainScreenIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		prefs = getSharedPreferences("prefs", MODE_PRIVATE);
		savedPassword = prefs.getString("password", null);
		databaseHelper = new CredentialDatabaseHelper(this);

		Button changeButton = (Button) findViewById(R.id.btn_change);
		changeButton.setOnClickListener(new ChangePasswordListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		pausedActivity = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this == pausedActivity) {
			// Ask for the password again once the screen returns after a pause
			startActivityForResult(new Intent(this, LoginActivity.class), 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The password was given again: come back without asking once more
			pausedActivity = null;
		}
	}
}
