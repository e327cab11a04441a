/*
 * Lists the saved credentials. onCreate reads the master password, makes sure the backup folder
 * exists on external storage and loads the SQLCipher native libraries. It then opens the encrypted
 * database and binds a cursor over all rows, sorted by website name, to a CredentialCursorAdapter.
 * Item clicks and long clicks go to CredentialItemClickListener and
 * CredentialItemLongClickListener, which receive this activity. The options menu opens the add and
 * settings screens, or confirms backup, restore and delete through dialogs. The cursor and
 * database stay open until onDestroy.
 */
package com.app.secured.credentialmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public class MainScreen extends Activity {

	CredentialCursorAdapter listAdapter;
	ListView credentialList;
	MainScreen pausedActivity = null;
	SQLiteDatabase database;
	Cursor credentialCursor;
	long selectedId;
	String password, username, website, additionalDetails,
			email;
	String[] columnNames;
	int[] viewIds;
	ActionMode.Callback actionModeCallback = new MainScreenActionModeCallback(
			this);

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
		// Only _id and WebsiteName are mapped, and only the website goes to a view; the adapter
		// overwrites that text in bindView.
		columnNames = new String[] { "_id", "WebsiteName" };
		viewIds = new int[] { R.id.tv_website };

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);

		SharedPreferences prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		password = prefs.getString("password", null);

		File sd = Environment.getExternalStorageDirectory();
		// The folder is created on each start if it is missing; mkdirs also creates the parent
		// directory.
		File backupFolder = new File(sd + "/Secured Credential Manager/Backup");
		if (!backupFolder.exists()) {
			backupFolder.mkdirs();
		}

		credentialList = (ListView) findViewById(R.id.listView);
		credentialList.setTextFilterEnabled(true);

		CredentialDatabaseHelper mDbHelper = new CredentialDatabaseHelper(this);
		// loadLibs must run before the first encrypted database is opened, so it comes before
		// getWritableDatabase.
		SQLiteDatabase.loadLibs(this);

		database = mDbHelper.getWritableDatabase(password);

		// rowid is aliased to _id because CursorAdapter needs an _id column. The * that follows
		// returns the table's own _id again, so WebsiteName lands at index 2, which
		// CredentialCursorAdapter relies on.
		credentialCursor = database.rawQuery(
				"SELECT rowid _id ,* FROM Credentials ORDER BY WebsiteName",
				null);

		listAdapter = new CredentialCursorAdapter(this, R.layout.list_item,
				credentialCursor, columnNames, viewIds, 0);

		credentialList.setAdapter(listAdapter);

		credentialList.setOnItemClickListener(new CredentialItemClickListener(
				this));
		credentialList
				.setOnItemLongClickListener(new CredentialItemLongClickListener(
						this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_screen, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.btn_add:
			Intent detailsIntent = new Intent(this, DetailsActivity.class);
			startActivity(detailsIntent);

			break;
		case R.id.btn_settings:

			Intent settingsIntent = new Intent(this, SettingsActivity.class);
			startActivity(settingsIntent);

			break;
		case R.id.btn_backup:
			// Backup, restore and delete each ask for confirmation first, and each dialog's
			// buttons hand control to their own listener objects.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Are you sure you want to backup the database to SD Card?");

			builder.setPositiveButton("Yes",
					new BackupDatabaseClickListener(this));

			builder.setNegativeButton("No", new BackupCancelClickListener(this));

			builder.show();
			break;

		case R.id.btn_restore:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle("Are you sure you want to restore the database?");

			builder1.setPositiveButton("Yes", new RestoreOpenClickListener(
					this));

			builder1.setNegativeButton("No",
					new RestoreCancelClickListener(this));

			builder1.show();
			break;

		case R.id.btn_delete_database:

			AlertDialog.Builder builderDelete = new AlertDialog.Builder(this);
			builderDelete
					.setTitle("Deleting database will erase all your saved data");

			builderDelete.setPositiveButton("Delete",
					new ResetDatabaseClickListener(this));

			builderDelete.setNegativeButton("Cancel",
					new ResetCancelClickListener(this));

			builderDelete.show();
			break;

		case R.id.btn_rate:

			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.app.secured.credentialmanager")));

			break;

		default:
			break;
		}
		return false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed before the database it reads from.
		credentialCursor.close();
		database.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sets the flag that onResume checks; the first onResume after onCreate finds it null and
		// asks for nothing.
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
