/*
 * Shows one credential read-only. The five values arrive as intent extras and are shown in text
 * views. Taps on the website, username, password and email views go to the matching copy
 * listeners, which read these package-level view fields back. Like the other protected screens, a
 * pause sets pausedActivity, so the next resume asks for the password through LoginActivity.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class DisplayActivity extends Activity {
	String website;
	String username;
	String password;
	String email;
	String additionalDetails;
	TextView websiteView;
	TextView usernameView;
	TextView passwordView;
	TextView emailView;
	TextView additionalDetailsView;
	/**
	 * Non-null only between a pause and a successful re-login.
	 */
	DisplayActivity pausedActivity = null;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainScreenIntent = new Intent(this, MainScreen.class);
		startActivity(mainScreenIntent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display);
		
		// getExtras returns null when the starting intent carries no extras, so this screen must
		// always be started with them.
		Bundle extras = getIntent().getExtras();
		website = extras.getString("website");
		username = extras.getString("username");
		password = extras.getString("password");
		email = extras.getString("email");
		additionalDetails = extras.getString("additionalDetails");

		websiteView = (TextView) findViewById(R.id.websiteText);
		usernameView = (TextView) findViewById(R.id.usernameText);
		passwordView = (TextView) findViewById(R.id.passwordText);
		emailView = (TextView) findViewById(R.id.eamilText);
		additionalDetailsView = (TextView) findViewById(R.id.additionalDetailsText);

		websiteView.setText(website);
		usernameView.setText(username);
		passwordView.setText(password);
		emailView.setText(email);
		additionalDetailsView.setText(additionalDetails);
		
		websiteView.setOnClickListener(new CopyWebsiteListener(this));
		usernameView.setOnClickListener(new CopyUsernameListener(this));
		passwordView.setOnClickListener(new CopyPasswordListener(this));
		// additionalDetailsView gets no listener, so its text cannot be copied by tapping.
		emailView.setOnClickListener(new CopyEmailListener(this));
	}
	@Override
	protected void onPause() {
		super.onPause();
		pausedActivity=this;
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(this==pausedActivity)
		{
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
