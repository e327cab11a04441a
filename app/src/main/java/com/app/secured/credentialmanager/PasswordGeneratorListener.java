/*
 * After starting the button animation, fills DetailsActivity's password field with a random string
 * of passwordLength characters. The characters are drawn with SecureRandom from a 67-character set
 * of letters, digits and five symbols.
 */
package com.app.secured.credentialmanager;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import java.security.SecureRandom;

class PasswordGeneratorListener implements View.OnClickListener {
	private final Animation animation;
	final DetailsActivity activity;

	PasswordGeneratorListener(
			DetailsActivity activity,
			Animation animation) {
		this.activity = activity;
		this.animation = animation;
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(animation);

		char[] chars = "abcdefghijklmnopqrstuvwxyz1234567890@#$&*ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
		StringBuilder sb = new StringBuilder();
		SecureRandom random = new SecureRandom();

		for (int i = 0; i < activity.passwordLength; i++) {
			// nextInt(67) picks each index uniformly, so with the default length of 8 there are
			// 67^8 possible outputs. A length of 0 or less gives an empty string.
			char c = chars[random.nextInt(chars.length)];
			sb.append(c);
		}
		String output = sb.toString();

		activity.passwordField = (EditText) activity.findViewById(R.id.et_password);
		activity.passwordField.setText(output);
	}
}
