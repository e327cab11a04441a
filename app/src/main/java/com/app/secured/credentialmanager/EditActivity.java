/*
 * Lets the user edit an existing credential. onCreate opens the encrypted database with the stored
 * password and fills five fields from intent extras, including the row id under "id". The save
 * menu item gathers the edited fields into ContentValues, updates the Credentials row whose _id
 * equals that id, then returns to MainScreen and finishes. This screen has no pausedActivity
 * check, so resuming it does not ask for the password.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import net.sqlcipher.database.SQLiteDatabase;

public class EditActivity extends Activity {

	String website, username, password, email, additionalDetails, newAccount,
			newUsername, newPassword, newEmail, newComments;
	EditText accountField, usernameField, passwordField, emailField,
			commentsField;
	SQLiteDatabase database;
	/**
	 * Key of the row being edited; getLong returns 0 when the "id" extra is absent.
	 */
	long credentialId;
	Bundle extras;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainScreenIntent = new Intent(this, MainScreen.class);
		startActivity(mainScreenIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit);

		SharedPreferences prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		String savedPassword = prefs.getString("password", null);

		CredentialDatabaseHelper databaseHelper = new CredentialDatabaseHelper(
				this);

		database = databaseHelper.getWritableDatabase(savedPassword);
		accountField = ((EditText) findViewById(R.id.et_account));
		usernameField = ((EditText) findViewById(R.id.et_username));
		passwordField = ((EditText) findViewById(R.id.et_password));
		emailField = ((EditText) findViewById(R.id.et_email));
		commentsField = ((EditText) findViewById(R.id.et_comments));

		extras = getIntent().getExtras();
		website = extras.getString("website");
		username = extras.getString("username");
		password = extras.getString("password");
		email = extras.getString("email");
		additionalDetails = extras.getString("additionalDetails");
		credentialId = extras.getLong("id");

		accountField.setText(website);
		usernameField.setText(username);
		passwordField.setText(password);
		emailField.setText(email);
		commentsField.setText(additionalDetails);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.details_screen, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.btn_save:

			// The views are looked up again by id instead of through the stored field references;
			// both point to the same views.
			newAccount = ((EditText) findViewById(R.id.et_account)).getText()
					.toString();
			newUsername = ((EditText) findViewById(R.id.et_username)).getText()
					.toString();
			newPassword = ((EditText) findViewById(R.id.et_password)).getText()
					.toString();
			newEmail = ((EditText) findViewById(R.id.et_email)).getText()
					.toString();
			newComments = ((EditText) findViewById(R.id.et_comments)).getText()
					.toString();

			// No field is validated here, so an account name left empty is saved as is.
			ContentValues cv = new ContentValues();
			cv.put("WebsiteName", newAccount);
			cv.put("Username", newUsername);
			cv.put("Password", newPassword);
			cv.put("Email", newEmail);
			cv.put("AdditionalDetails", newComments);

			// The where clause is built from the numeric id; for id 7 it reads "_id = 7" and
			// updates at most that one row, so no bind arguments are needed.
			database.update("Credentials", cv, "_id = " + credentialId, null);

			Toast.makeText(getApplicationContext(), "Credentials Updated",
					Toast.LENGTH_LONG).show();
			startActivity(new Intent(this, MainScreen.class));
			finish();
			break;

		default:
			break;
		}
		return false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database opened in onCreate stays open for the activity's whole life and is closed
		// only here.
		database.close();
	}
}
