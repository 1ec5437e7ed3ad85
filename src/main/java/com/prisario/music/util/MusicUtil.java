/*
 * Reads songs from the device media store and groups them into sets. A set's id picks the rule: -1
 * keeps every song, and a positive id keeps songs whose path is stored in that playlist. Other
 * negative ids keep songs whose getKey field equals the set's name. getMusicSets builds the sets
 * of one kind by counting songs per key, except kind 0, which reads the stored playlists.
 */
package com.prisario.music.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import com.prisario.music.entity.*;
import com.prisario.music.model.data.PlayCountManager;
import java.io.File;
import java.util.*;

public class MusicUtil {
	public static MusicItem getLocalMusicSet(Context context) {
		return new MusicItem(-1, "Local music");
	}

	static String getKey(Music music, int kind) {
		// -4 gives the artist, -5 the album and -8 the genre. Any other kind, such as -6, gives
		// the parent folder: "/music/rock/rain.mp3" gives "/music/rock".
		return kind == -4 ? music.artist : kind == -5 ? music.album : kind == -8 ? music.genre : new File(music.path).getParent();
	}

	public static List<Music> getMusics(Context context, MusicItem set) {
		// Fetched for any id; an id with no stored rows gives an empty list, which never matches.
		List<String> paths = PlayCountManager.getInstance().getPaths(set.id);
		List<Music> musics = new ArrayList<>();
		Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", "title", "artist", "album", "genre", "_data" }, null, null, "title");
		while (c.moveToNext()) {
			Music music = new Music();
			music.id = c.getInt(0);
			music.title = c.getString(1);
			music.artist = c.getString(2);
			music.album = c.getString(3);
			music.genre = c.getString(4);
			music.path = c.getString(5);
			// && binds tighter than ||, so a song is kept for -1, for a path stored under this id,
			// or, with a negative id, when its key equals the name. Sets of kinds below -1
			// therefore need a non-null name, and songs with a null key never match.
			if (set.id == -1 || paths.contains(music.path) || set.id < 0 && set.name.equals(getKey(music, set.id)))
				musics.add(music);
		}
		c.close();
		return musics;
	}

	public static List<MusicItem> getMusicSets(Context context, int kind) {
		// Kind 0 means the stored playlists, counted by PlayCountManager.
		if (kind == 0)
			return PlayCountManager.getInstance().getMusicSets(true);
		// The TreeMap keeps the sets sorted by key and merges duplicate keys. Three songs by "Ann"
		// and one by "Bo" give Ann (3) and Bo (1).
		TreeMap<String, MusicItem> sets = new TreeMap<>();
		for (Music music : getMusics(context, getLocalMusicSet(context))) {
			String key = getKey(music, kind);
			// Songs with no value for the key are left out of every set.
			if (key != null)
				sets.computeIfAbsent(key, name -> new MusicItem(kind, name)).count++;
		}
		return new ArrayList<>(sets.values());
	}
}
