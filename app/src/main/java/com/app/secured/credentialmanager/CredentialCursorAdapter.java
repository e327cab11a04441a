/*
 * List adapter for MainScreen's credential cursor: each row is inflated from list_item, and its
 * tv_website view shows the row's website name with two leading spaces. The base class binds the
 * from/to columns first, and bindView then overwrites that text.
 */
package com.app.secured.credentialmanager;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CredentialCursorAdapter extends SimpleCursorAdapter {
	private LayoutInflater inflater;

	public CredentialCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.list_item, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		// The query selects rowid and then every column, so index 2 is WebsiteName
		String website = cursor.getString(2);

		TextView txt = (TextView) view.findViewById(R.id.tv_website);

		// Layouts without a tv_website view keep the text the base class bound.
		if (txt != null) {
			txt.setText("  " + website);
		}
	}
}
