/*
 * Drives the credential manager from end to end under Robolectric. Each test starts from the
 * launch activity or from a screen built directly, types into fields and clicks buttons and menu
 * items. It then follows the intent that each screen starts in order to build the next screen.
 * State is shared through the "prefs" shared preferences, where the master password sits under
 * "password", and through Mydatabase.db, which backup, restore and delete act on. Helpers chain
 * into flows: login stores the password and passes the login screen, add goes through the details
 * screen, and rows reads the list as it is shown.
 */
package com.app.secured.credentialmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CredentialManagerTest {
	/**
	 * Master password that login() stores and types; it has seven characters, above the
	 * six-character minimum that the first test shows the setup screen enforcing.
	 */
	static final String PASSWORD = "secret1";
	/**
	 * Application context, set before each test; used for shared preferences, database paths and
	 * the clipboard service.
	 */
	Context context;

	@Before
	public void linkDataDirectory() throws Exception {
		// Backup and restore look for the database under ANDROID_DATA, as on a device
		context = RuntimeEnvironment.getApplication();
		// The link target is the folder that holds databases/Mydatabase.db, so the database also
		// appears under ANDROID_DATA/data/<package name>/databases.
		Path link = Paths.get(System.getenv("ANDROID_DATA"), "data", context.getPackageName());
		Files.createDirectories(link.getParent());
		// Removes any link already at this path, because createSymbolicLink throws when the path
		// exists.
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, context.getDatabasePath("Mydatabase.db").getParentFile().getParentFile().toPath());
	}

	/**
	 * Builds the activity with no intent, runs it through create, start and resume, and returns
	 * the instance.
	 */
	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Takes the next intent that from started, checks that it targets type, and builds that
	 * activity with the same intent so its extras carry over; if nothing was started, the intent
	 * is null and the assertion line throws.
	 */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Runs the main looper's pending work first, so a toast posted during the last click is shown
	 * before its text is read.
	 */
	static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * button is AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE; idling afterwards lets the click's
	 * effects, such as toasts and started activities, happen before the caller asserts.
	 */
	static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns null when no master password has been saved, which the first-run test relies on
	 * before its matching confirm.
	 */
	String savedPassword() {
		return context.getSharedPreferences("prefs", 0).getString("password", null);
	}

	/**
	 * Storing the password first makes the launch screen lead to login rather than to first-run
	 * setup, which is where it leads when nothing is saved.
	 */
	MainScreen login() {
		context.getSharedPreferences("prefs", 0).edit().putString("password", PASSWORD).commit();
		LoginActivity login = follow(start(DefaultActivity.class), LoginActivity.class);
		type(login, R.id.login_et, PASSWORD);
		login.findViewById(R.id.btn_login).performClick();
		return follow(login, MainScreen.class);
	}

	/**
	 * Opens the add screen through the main screen's add menu item.
	 */
	static DetailsActivity details(MainScreen main) {
		shadowOf(main).clickMenuItem(R.id.btn_add);
		return follow(main, DetailsActivity.class);
	}

	/**
	 * fields are, in order, account, username, password, email and comments, and at least five
	 * must be given. Saving leads to a new main screen, which is returned so that calls can chain.
	 */
	MainScreen add(MainScreen main, String... fields) {
		DetailsActivity details = details(main);
		int[] ids = { R.id.et_account, R.id.et_username, R.id.et_password, R.id.et_email, R.id.et_comments };
		for (int i = 0; i < ids.length; i++)
			type(details, ids[i], fields[i]);
		shadowOf(details).clickMenuItem(R.id.btn_save);
		return follow(details, MainScreen.class);
	}

	/**
	 * populateItems lays out the list's child views from its adapter; without it the list has no
	 * children to read.
	 */
	static List<String> rows(MainScreen main) {
		shadowOf(main.credentialList).populateItems();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < main.credentialList.getChildCount(); i++)
			rows.add(((TextView) main.credentialList.getChildAt(i)).getText().toString().trim());
		return rows;
	}

	/**
	 * Zeta is added before Alpha, so seeing Alpha listed first shows that rows are sorted by name
	 * and not by insertion order.
	 */
	MainScreen twoLogins() {
		MainScreen main = add(login(), "Zeta", "zed", "zpass", "z@mail", "");
		return add(main, "Alpha", "al", "apass", "", "notes");
	}

	/**
	 * Where a confirmed backup writes the copy, under external storage.
	 */
	File backupFile() {
		return new File(Environment.getExternalStorageDirectory(), "Secured Credential Manager/Backup/backup.db");
	}

	/**
	 * Five-character entries are refused for length, and a mismatched retype is refused with
	 * nothing saved. Only equal entries of six or more characters are stored, after which the
	 * screen leads to login.
	 */
	@Test
	public void firstRunSavesMasterPasswordTypedTwice() {
		MainPassword setup = follow(start(DefaultActivity.class), MainPassword.class);
		type(setup, R.id.main_password, "short");
		type(setup, R.id.retype_et, "short");
		setup.findViewById(R.id.btn_confirm).performClick();
		assertEquals("Password length should be atleast 6 digits", toast());
		type(setup, R.id.retype_et, "secret2");
		type(setup, R.id.main_password, PASSWORD);
		setup.findViewById(R.id.btn_confirm).performClick();
		assertEquals("Password Mismatch", toast());
		assertNull(savedPassword());
		type(setup, R.id.retype_et, PASSWORD);
		setup.findViewById(R.id.btn_confirm).performClick();
		assertEquals(PASSWORD, savedPassword());
		follow(setup, LoginActivity.class);
	}

	/**
	 * A wrong password clears the field and starts nothing. The right one, sent through the
	 * keyboard's Done action instead of the button, opens the main screen and finishes the login
	 * screen.
	 */
	@Test
	public void loginTakesOnlyTheSavedPassword() {
		context.getSharedPreferences("prefs", 0).edit().putString("password", PASSWORD).commit();
		LoginActivity login = follow(start(DefaultActivity.class), LoginActivity.class);
		type(login, R.id.login_et, "wrong1");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("Incorrect password", toast());
		assertEquals("", text(login, R.id.login_et));
		assertNull(shadowOf(login).getNextStartedActivity());
		type(login, R.id.login_et, PASSWORD);
		login.loginField.onEditorAction(EditorInfo.IME_ACTION_DONE);
		follow(login, MainScreen.class);
		assertTrue(login.isFinishing());
	}

	@Test
	public void mainScreenListsAccountsByNameAndMakesBackupFolder() {
		MainScreen main = twoLogins();
		assertEquals(List.of("Alpha", "Zeta"), rows(main));
		assertTrue(backupFile().getParentFile().isDirectory());
		// A separate main screen is destroyed to check that teardown closes its list cursor.
		ActivityController<MainScreen> closing = Robolectric.buildActivity(MainScreen.class).setup();
		closing.destroy();
		assertTrue(closing.get().credentialCursor.isClosed());
	}

	/**
	 * Only a username is typed, so saving is refused, the details screen stays, and a new main
	 * screen shows no rows.
	 */
	@Test
	public void addRefusesAnEmptyAccountName() {
		MainScreen main = login();
		DetailsActivity details = details(main);
		type(details, R.id.et_username, "someone");
		shadowOf(details).clickMenuItem(R.id.btn_save);
		assertEquals("Enter an account name", toast());
		assertNull(shadowOf(details).getNextStartedActivity());
		assertEquals(List.of(), rows(start(MainScreen.class)));
	}

	@Test
	public void viewShowsTheTappedRowAndCopiesFields() {
		MainScreen main = twoLogins();
		rows(main);
		// A key press clicks with the row's id alone, leaving the cursor on another row
		long alpha = main.listAdapter.getItemId(0);
		// Reading Zeta's id leaves the adapter's cursor on Zeta, so opening Alpha proves the click
		// is resolved by the id passed in.
		main.listAdapter.getItemId(1);
		main.credentialList.performItemClick(main.credentialList.getChildAt(0), 0, alpha);
		assertEquals("Alpha", text(follow(main, DisplayActivity.class), R.id.websiteText));
		// A position-only click on Zeta, which then shows every field, including the empty
		// comments.
		shadowOf(main.credentialList).performItemClick(1);
		DisplayActivity display = follow(main, DisplayActivity.class);
		assertEquals(List.of("Zeta", "zed", "zpass", "z@mail", ""), List.of(text(display, R.id.websiteText),
				text(display, R.id.usernameText), text(display, R.id.passwordText), text(display, R.id.eamilText),
				text(display, R.id.additionalDetailsText)));
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		display.passwordView.performClick();
		assertEquals("Password copied to clipboard", toast());
		assertEquals("zpass", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		display.usernameView.performClick();
		assertEquals("zed", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// With email emptied, clicking it leaves the clipboard holding the earlier username, so an
		// empty field copies nothing.
		display.additionalDetailsView.setText("");
		display.emailView.setText("");
		display.emailView.performClick();
		assertEquals("zed", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	/**
	 * Lays out the rows, hands the long-click listener the row's position and adapter id, then
	 * starts an action mode with the screen's own callback and returns it so a test can fire its
	 * menu items.
	 */
	ActionMode longPress(MainScreen main, int position) {
		rows(main);
		main.credentialList.getOnItemLongClickListener().onItemLongClick(main.credentialList,
				main.credentialList.getChildAt(position), position, main.listAdapter.getItemId(position));
		return main.startActionMode(main.actionModeCallback);
	}

	@Test
	public void editUpdatesTheLongPressedRow() {
		MainScreen main = twoLogins();
		longPress(main, 1).getMenu().performIdentifierAction(R.id.id_edit, 0);
		EditActivity edit = follow(main, EditActivity.class);
		assertEquals("zpass", text(edit, R.id.et_password));
		type(edit, R.id.et_account, "Beta");
		shadowOf(edit).clickMenuItem(R.id.btn_save);
		assertEquals("Credentials Updated", toast());
		assertEquals(List.of("Alpha", "Beta"), rows(follow(edit, MainScreen.class)));
	}

	@Test
	public void deleteRemovesTheRowOnlyWhenConfirmed() {
		MainScreen main = twoLogins();
		longPress(main, 0).getMenu().performIdentifierAction(R.id.id_delete, 0);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(List.of("Alpha", "Zeta"), rows(main));
		longPress(main, 0).getMenu().performIdentifierAction(R.id.id_delete, 0);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of("Zeta"), rows(main));
	}

	/**
	 * The generator button fills the password field on a fresh add screen, and that text is
	 * returned.
	 */
	String generate(MainScreen main) {
		DetailsActivity details = details(main);
		details.findViewById(R.id.btn_passwordGenerator).performClick();
		return text(details, R.id.et_password);
	}

	@Test
	public void generateFillsPasswordOfTheSetLength() {
		String generated = generate(login());
		assertTrue(generated, generated.matches("[a-zA-Z0-9@#$&*]{8}"));
		assertFalse(generated.equals(generate(login())));
	}

	@Test
	public void settingsSetTheLengthAndLeadToChangePassword() {
		MainScreen main = login();
		shadowOf(main).clickMenuItem(R.id.btn_settings);
		SettingsActivity settings = follow(main, SettingsActivity.class);
		ListPreference length = (ListPreference) settings.findPreference("password_length");
		assertEquals("8", length.getValue());
		length.setValue("16");
		assertEquals(16, generate(main).length());
		Intent change = settings.getPreferenceScreen().getPreference(1).getIntent();
		assertEquals(ChangePassword.class.getName(), change.getComponent().getClassName());
	}

	/**
	 * Starts a backup from the menu and confirms it in the dialog.
	 */
	void backup(MainScreen main) {
		shadowOf(main).clickMenuItem(R.id.btn_backup);
		answer(AlertDialog.BUTTON_POSITIVE);
	}

	/**
	 * Fills in the old, new and retyped fields, in that order, then presses change.
	 */
	void change(ChangePassword change, String old, String password, String retyped) {
		type(change, R.id.et_oldPassword, old);
		type(change, R.id.et_newPassword, password);
		type(change, R.id.et_retper_newPassword, retyped);
		change.findViewById(R.id.btn_change).performClick();
	}

	@Test
	public void changePasswordRekeysAndReplacesTheSavedOne() {
		backup(add(login(), "Alpha", "al", "apass", "", ""));
		ChangePassword change = start(ChangePassword.class);
		change(change, "wrong1", "newpass1", "newpass1");
		change(change, PASSWORD, "newpass1", "newpass2");
		assertEquals("Passwords does not match", toast());
		change(change, PASSWORD, "new1", "new1");
		assertEquals("Password should be atleast 6 digit long", toast());
		assertNull(shadowOf(change).getNextStartedActivity());
		assertEquals(PASSWORD, savedPassword());
		change(change, PASSWORD, "newpass1", "newpass1");
		assertEquals("Password Changed", toast());
		assertEquals("newpass1", savedPassword());
		LoginActivity login = follow(change, LoginActivity.class);
		type(login, R.id.login_et, "newpass1");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(List.of("Alpha"), rows(follow(login, MainScreen.class)));
	}

	@Test
	public void backupCopiesTheDatabaseOnlyWhenConfirmed() throws Exception {
		MainScreen main = add(login(), "Alpha", "al", "apass", "", "");
		shadowOf(main).clickMenuItem(R.id.btn_backup);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(backupFile().exists());
		backup(main);
		assertEquals("Backup saved as" + backupFile(), toast());
		assertArrayEquals(Files.readAllBytes(context.getDatabasePath("Mydatabase.db").toPath()),
				Files.readAllBytes(backupFile().toPath()));
	}

	@Test
	public void restoreBringsBackTheBackupForTheRightPassword() {
		MainScreen main = add(login(), "Alpha", "al", "apass", "", "");
		backup(main);
		main = add(main, "Beta", "be", "bpass", "", "");
		shadowOf(main).clickMenuItem(R.id.btn_restore);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Login to restore database", toast());
		RestoreActivity restore = follow(main, RestoreActivity.class);
		type(restore, R.id.login_et, "wrong1");
		restore.loginButton.performClick();
		assertNull(shadowOf(restore).getNextStartedActivity());
		assertEquals(List.of("Alpha", "Beta"), rows(start(MainScreen.class)));
		type(restore, R.id.login_et, PASSWORD);
		restore.loginButton.performClick();
		assertEquals("Database restored", toast());
		assertEquals(List.of("Alpha"), rows(follow(restore, MainScreen.class)));
	}

	@Test
	public void deleteDatabaseErasesEverythingOnlyWhenConfirmed() {
		MainScreen main = add(login(), "Alpha", "al", "apass", "", "");
		shadowOf(main).clickMenuItem(R.id.btn_delete_database);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(main).getNextStartedActivity());
		shadowOf(main).clickMenuItem(R.id.btn_delete_database);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of(), rows(follow(main, MainScreen.class)));
	}

	@Test
	public void rateAsksToViewTheMarketPage() {
		MainScreen main = login();
		shadowOf(main).clickMenuItem(R.id.btn_rate);
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.app.secured.credentialmanager", rate.getDataString());
	}

	@Test
	public void protectedScreensAskForThePasswordAfterAPause() {
		login();
		// A website extra of "Alpha", passed to each protected screen for those that take one.
		Intent extras = new Intent().putExtra("website", "Alpha");
		for (Class<? extends Activity> type : List.of(MainScreen.class, DetailsActivity.class, DisplayActivity.class,
				ChangePassword.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, extras).setup();
			assertNull(shadowOf(controller.get()).getNextStartedActivity());
			controller.pause().resume();
			// Reading the for-result record shows that a request code was used; the same start is
			// then read from the plain record to get the intent.
			assertTrue(shadowOf(controller.get()).getNextStartedActivityForResult().requestCode >= 0);
			Intent relock = shadowOf(controller.get()).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), relock.getComponent().getClassName());
			// The right password goes back to the same screen, which does not ask again
			controller.pause();
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relock).setup().get();
			// Setting the caller makes the login screen act as if it had been started for a
			// result, so on success it finishes and returns instead of opening the main screen.
			shadowOf(login).setCallingActivity(controller.get().getComponentName());
			type(login, R.id.login_et, PASSWORD);
			login.findViewById(R.id.btn_login).performClick();
			assertNull(shadowOf(login).getNextStartedActivity());
			assertTrue(login.isFinishing());
			// Hands the login's result code back to the waiting screen; a screen that receives it
			// does not ask again on the next resume.
			shadowOf(controller.get()).receiveResult(relock, shadowOf(login).getResultCode(), null);
			controller.resume();
			assertNull(shadowOf(controller.get()).getNextStartedActivity());
		}
	}

	@Test
	public void backGoesHomeFromLoginAndMainScreenAndToMainScreenElsewhere() {
		login();
		for (Class<? extends Activity> type : List.of(LoginActivity.class, MainScreen.class)) {
			Activity activity = start(type);
			activity.onBackPressed();
			assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		}
		Intent extras = new Intent().putExtra("website", "Alpha");
		for (Class<? extends Activity> type : List.of(DetailsActivity.class, DisplayActivity.class, EditActivity.class,
				ChangePassword.class)) {
			Activity activity = Robolectric.buildActivity(type, extras).setup().get();
			activity.onBackPressed();
			assertEquals(MainScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
	}
}
