/*
 * Turns the package's launch intent into a running activity, takes the first intent that activity
 * starts, opens that screen too, and walks its whole view tree. Each step prints the short class
 * name of the activity it opens. Every text view with an id is then printed as its resource name,
 * its text and, if present, its hint.
 */
package com.app.secured.credentialmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does, with Robolectric as Android: opens the
 * manifest's launcher activity, follows it to the screen it leads to and prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves the manifest's launcher activity for this package; with
		// none, this is null and open throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = open(intent);
		print(open(shadowOf(activity).getNextStartedActivity()).getWindow().getDecorView(), "");
	}

	static Activity open(Intent intent) throws Exception {
		System.out.println("Opens " + intent.getComponent().getShortClassName());
		// Loads the class named by the intent, and asSubclass throws if it is not an activity. The
		// intent is passed to the builder so extras carry over.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void print(View view, String indent) {
		// Only views with a positive id have a resource entry name to print. Views without one are
		// skipped, though groups are still walked, and the indent never grows, so output is flat.
		if (view.getId() > 0 && view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + ": \"" + text.getText()
					+ "\" " + (text.getHint() == null ? "" : "(" + text.getHint() + ")"));
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
	}
}
