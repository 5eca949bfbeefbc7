/*
 * Exposes the SQLite table "merged_contacts" as a content provider. A static UriMatcher sends each
 * people URI to that table, and the id and local-id URIs add an _id filter. The collection URI
 * supports insert, bulk insert, query, update and delete, while the two id forms support only
 * query, update and delete. After each write, observers of the request URI are notified, and
 * cursors returned by query are registered on their URI so they see those changes. The database
 * helper is set up once in onCreate and shared by every operation.
 */
package com.renlenor.mybuilder.data.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

public class ContactsContentProvider extends ContentProvider {

	private static final String AUTHORITY = "renlenor.teamneolife";

	// Paths
	private static final String PEOPLE_PATH = "people";
	private static final String LOCAL_PATH = "local";

	/**
	 * Uris.
	 */

	public static final Uri PEOPLE_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PEOPLE_PATH);
	public static final Uri PEOPLE_LOCAL_CONTENT_URI = Uri.withAppendedPath(PEOPLE_CONTENT_URI, LOCAL_PATH);

	/**
	 * Content types.
	 */
	private static final String PEOPLE_CONTENT_TYPE = "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + PEOPLE_PATH;

	private static final String PEOPLE_CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd." + AUTHORITY + "." + PEOPLE_PATH;

	/**
	 * Codes.
	 */
	private static final int URI_PEOPLE = 1;
	private static final int URI_PEOPLE_ID = 2;

	private static final int URI_PEOPLE_LOCAL_ID = 3;

	/**
	 * URIs that were never registered match NO_MATCH; insert, query, update and delete throw
	 * IllegalArgumentException for them.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * Matcher initialization.
	 */
	static {
		URI_MATCHER.addURI(AUTHORITY, PEOPLE_PATH, URI_PEOPLE);
		// "#" matches only a numeric segment, so people/42 maps to URI_PEOPLE_ID, while people/abc
		// and people/local alone match nothing.
		URI_MATCHER.addURI(AUTHORITY, PEOPLE_PATH + "/#", URI_PEOPLE_ID);
		URI_MATCHER.addURI(AUTHORITY, PEOPLE_PATH + "/" + LOCAL_PATH + "/#", URI_PEOPLE_LOCAL_ID);
	}

	private ContactsDbHelper mDatabase;

	@Override
	public boolean onCreate() {
		// init has to run before getDatabase so that the shared helper exists when it is fetched.
		ContactsDbHelper.init(getContext());
		mDatabase = ContactsDbHelper.getDatabase();
		return true;
	}

	@Override
	public String getType(@NonNull Uri uri) {
		// Local-id URIs fall through to the default case and return null here.
		switch (URI_MATCHER.match(uri)) {
			case URI_PEOPLE:
				return PEOPLE_CONTENT_TYPE;
			case URI_PEOPLE_ID:
				return PEOPLE_CONTENT_ITEM_TYPE;
			default:
				return null;
		}
	}

	@Override
	public Uri insert(@NonNull Uri uri, ContentValues values) {

		long id = 0;
		switch (URI_MATCHER.match(uri)) {
			case URI_PEOPLE:
				// CONFLICT_REPLACE replaces any row that clashes on a unique key, and the returned
				// row id is appended to the collection URI, so id 15 gives .../people/15.
				id = mDatabase.getWritableDatabase().insertWithOnConflict("merged_contacts",
						null, values, SQLiteDatabase.CONFLICT_REPLACE);
				break;
			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}
		Uri newUri;
		newUri = ContentUris.withAppendedId(PEOPLE_CONTENT_URI, id);

		if (getContext() != null) {
			getContext().getContentResolver().notifyChange(newUri, null);
		}

		return newUri;
	}

	@Override
	public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
		SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();
		int rowsAffected = 0;

		// Any URI other than the collection goes to the default bulkInsert, which calls insert
		// once per row.
		if (URI_MATCHER.match(uri) != URI_PEOPLE){
			return super.bulkInsert(uri, values);
		}

		// A single transaction commits every row together; if an exception skips
		// setTransactionSuccessful, endTransaction in the finally block rolls the batch back.
		sqlDB.beginTransaction();
		try {
			long id;
			for (ContentValues value : values) {
				id = sqlDB.insertWithOnConflict("merged_contacts", null, value, SQLiteDatabase.CONFLICT_IGNORE);

				// CONFLICT_IGNORE returns -1 when the row already exists, so the code then updates
				// it by _id and maps the update count to 0 for updated or -1 for unchanged. For
				// example, one new row, one existing row and one row that matches nothing give a
				// count of 2.
				if (id == -1) {
					id = sqlDB.update("merged_contacts", value, "_id = ?",
							new String[]{value.getAsString("_id")}) > 0 ? 0 : -1;
				}

				if (id != -1) {
					++rowsAffected;
				}
			}
			sqlDB.setTransactionSuccessful();
		} finally {
			sqlDB.endTransaction();
		}

		if (getContext() != null) {
			// One notification covers the whole batch and is sent on the request URI.
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return rowsAffected;
	}

	@Override
	public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
						String sortOrder) {
		SQLiteDatabase database = mDatabase.getReadableDatabase();
		String table;
		String finalSelection = selection;

		switch (URI_MATCHER.match(uri)) {
			case URI_PEOPLE:
				table = "merged_contacts";
				break;
			case URI_PEOPLE_ID:
			case URI_PEOPLE_LOCAL_ID:
				table = "merged_contacts";
				// The last segment is the id, so people/local/7 gives "7", and a caller selection
				// "name = ?" becomes "(name = ?) AND (_id = 7)". selectionArgs pass through
				// unchanged because the id is written into the SQL text.
				String id = uri.getLastPathSegment();
				finalSelection = TextUtils.isEmpty(selection)
						? "_id = " + id
						: "(" + selection + ") AND (_id = " + id + ")";
				break;

			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}

		Cursor cursor = database.query(table, projection, finalSelection,
				selectionArgs, null, null, sortOrder);
		if (getContext() != null && cursor != null) {
			// Ties the cursor to the request URI, so notifyChange on it lets observers of the
			// cursor know to reload.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return cursor;
	}

	@Override
	public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase database = mDatabase.getWritableDatabase();
		String table;
		String finalSelection = selection;

		switch (URI_MATCHER.match(uri)) {
			case URI_PEOPLE:
				table = "merged_contacts";
				break;
			case URI_PEOPLE_ID:
			case URI_PEOPLE_LOCAL_ID:
				table = "merged_contacts";
				String id = uri.getLastPathSegment();
				finalSelection = TextUtils.isEmpty(selection)
						? "_id = " + id
						: "(" + selection + ") AND (_id = " + id + ")";
				break;
			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}

		// Under CONFLICT_IGNORE, a row whose update would break a constraint is skipped, and the
		// returned count includes only rows that changed.
		int updated = database.updateWithOnConflict(table, values, finalSelection, selectionArgs,
				SQLiteDatabase.CONFLICT_IGNORE);

		if (getContext() != null) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return updated;
	}

	@Override
	public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase database = mDatabase.getWritableDatabase();
		String table;
		String finalSelection = selection;

		switch (URI_MATCHER.match(uri)) {
			case URI_PEOPLE:
				table = "merged_contacts";
				break;
			case URI_PEOPLE_ID:
			case URI_PEOPLE_LOCAL_ID:
				table = "merged_contacts";
				String id = uri.getLastPathSegment();
				// The id filter works as in query, so "x = 1" with id 7 becomes "(x = 1) AND _id =
				// 7".
				finalSelection = TextUtils.isEmpty(selection)
						? "_id = " + id
						: "(" + selection + ") AND _id = " + id;
				break;
			default:
				throw new IllegalArgumentException("Wrong URI: " + uri);
		}
		// Returns the number of deleted rows; on the collection URI, a null selection removes
		// every row.
		int deleted = database.delete(table, finalSelection, selectionArgs);
		if (getContext() != null) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return deleted;
	}
}
