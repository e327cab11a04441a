/*
 * Lets the user add a new credential. onCreate opens the encrypted database with the stored
 * password, compiles one reusable insert statement and reads the generator length from the default
 * preferences. It then wires PasswordGeneratorListener, which reads passwordLength and writes into
 * passwordField. The save menu item reads the five fields, rejects an empty account name, binds
 * and executes the insert, then returns to MainScreen. onDestroy closes the statement before the
 * database.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public class DetailsActivity extends Activity {

	private String account, username, password, email, comments;
	private SQLiteDatabase database;
	/**
	 * Compiled once in onCreate and reused for every save; bind indexes 1 to 5 follow the column
	 * order in its SQL.
	 */
	private SQLiteStatement insertStatement;
	EditText passwordField;
	int passwordLength;
	Button generateButton;
	DetailsActivity pausedActivity;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainScreenIntent = new Intent(this, MainScreen.class);
		startActivity(mainScreenIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_activity);
		SharedPreferences prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		String savedPassword = prefs.getString("password", null);

		CredentialDatabaseHelper databaseHelper = new CredentialDatabaseHelper(
				this);

		database = databaseHelper.getWritableDatabase(savedPassword);
		insertStatement = database
				.compileStatement("insert into Credentials(WebsiteName, Username, Password,"
						+ " Email, AdditionalDetails) values (?, ?, ?,"
						+ " ?, ?)");
		final Animation buttonGeneratorAnimation = AnimationUtils
				.loadAnimation(this, R.anim.anim_generator);

		// The preference is stored as a string and defaults to "8"; a non-numeric value makes
		// parseInt throw here.
		passwordLength = Integer.parseInt(PreferenceManager
				.getDefaultSharedPreferences(this).getString("password_length",
						"8"));

		generateButton = (Button) findViewById(R.id.btn_passwordGenerator);
		generateButton.setOnClickListener(new PasswordGeneratorListener(this,
				buttonGeneratorAnimation));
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

			account = ((EditText) findViewById(R.id.et_account)).getText()
					.toString();

			username = ((EditText) findViewById(R.id.et_username)).getText()
					.toString();

			password = ((EditText) findViewById(R.id.et_password)).getText()
					.toString();

			email = ((EditText) findViewById(R.id.et_email)).getText()
					.toString();

			comments = ((EditText) findViewById(R.id.et_comments)).getText()
					.toString();

			// Only the account name is required; the other fields may be empty and are stored as
			// empty strings.
			if (account.isEmpty()) {
				Toast.makeText(getApplicationContext(),
						"Enter an account name", Toast.LENGTH_LONG).show();
			} else {
				// bindString indexes are 1-based and match WebsiteName, Username, Password, Email
				// and AdditionalDetails in that order.
				insertStatement.bindString(1, account);
				insertStatement.bindString(2, username);
				insertStatement.bindString(3, password);
				insertStatement.bindString(4, email);
				insertStatement.bindString(5, comments);
				insertStatement.executeInsert();

				Toast.makeText(getApplicationContext(), "Credentials Saved",
						Toast.LENGTH_LONG).show();
				startActivity(new Intent(this, MainScreen.class));
				finish();
			}
			break;

		default:
			break;
		}
		return false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statement is closed before the database it was compiled on.
		insertStatement.close();
		database.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause sets the flag, and onResume then sees it set and starts LoginActivity for a
		// result. onActivityResult clears it on RESULT_OK so the next resume does not ask again.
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
