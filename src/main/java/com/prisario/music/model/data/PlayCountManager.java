/*
 * Stores user playlists in the app-private SQLite database music.db. The playlist table holds id,
 * name and sort order, and the song table links a playlist id to file paths. One shared instance
 * is rebuilt whenever MyApplication.instance changes. getCount calls back into MusicUtil to count
 * any kind of set.
 */
package com.prisario.music.model.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.prisario.music.activity.base.MyApplication;
import com.prisario.music.entity.*;
import com.prisario.music.util.MusicUtil;
import java.util.*;

public class PlayCountManager {
	static PlayCountManager instance;
	/**
	 * Read when the object is built, so MyApplication.onCreate must already have run; with a null
	 * app, opening the database below fails.
	 */
	final MyApplication app = MyApplication.instance;
	final SQLiteDatabase db = app.openOrCreateDatabase("music.db", Context.MODE_PRIVATE, null);

	PlayCountManager() {
		// Runs on every construction; "if not exists" keeps the existing tables and rows.
		db.execSQL("create table if not exists playlist(_id integer primary key, name text, sort integer)");
		db.execSQL("create table if not exists song(playlist integer, path text)");
	}

	public static synchronized PlayCountManager getInstance() {
		// Also rebuilt when a new Application object has replaced the old one, so the open
		// database always belongs to the current app.
		if (instance == null || instance.app != MyApplication.instance)
			instance = new PlayCountManager();
		return instance;
	}

	public int getCount(int id) {
		// Positive ids are playlists, counted by their stored paths, including paths that match no
		// song. -1 counts every local song. Any other id is a kind and is counted by its number of
		// sets; for example, -4 gives the number of distinct artists.
		if (id > 0)
			return getPaths(id).size();
		if (id == -1)
			return MusicUtil.getMusics(app, MusicUtil.getLocalMusicSet(app)).size();
		return MusicUtil.getMusicSets(app, id).size();
	}

	public List<MusicItem> getMusicSets(boolean withCount) {
		List<MusicItem> sets = new ArrayList<>();
		// Ordered by sort, with id breaking ties.
		Cursor c = db.rawQuery("select _id, name from playlist order by sort, _id", null);
		while (c.moveToNext())
			sets.add(new MusicItem(c.getInt(0), c.getString(1)));
		c.close();
		// Counting is optional because it runs another query for each playlist.
		for (int i = 0; withCount && i < sets.size(); i++)
			sets.get(i).count = getCount(sets.get(i).id);
		return sets;
	}

	public List<String> getPaths(int id) {
		List<String> paths = new ArrayList<>();
		// A playlist with no rows, or an id that was never stored, gives an empty list.
		Cursor c = db.rawQuery("select path from song where playlist = ?", new String[] { id + "" });
		while (c.moveToNext())
			paths.add(c.getString(0));
		c.close();
		return paths;
	}
}
