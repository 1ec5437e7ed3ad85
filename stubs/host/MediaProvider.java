// Stand-in for the device's media library (authority "media"): a table of songs.
package host;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaProvider extends ContentProvider {
	SQLiteDatabase db = SQLiteDatabase.create(null);

	public boolean onCreate() {
		db.execSQL("create table audio(_id integer primary key, title, artist, album, genre, _data)");
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		return db.query("audio", projection, selection, args, null, null, order);
	}

	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
	}

	/**
	 * Changes nothing and returns 0 here, unlike the device's media provider, which updates
	 * matching rows.
	 */
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}

	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	public String getType(Uri uri) {
		return null;
	}
}
