package com.prisario.music.model.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.prisario.music.activity.base.MyApplication;
import com.prisario.music.entity.*;
import com.prisario.music.util.MusicUtil;
import java.util.*;

public class PlayCountManager {
	private static PlayCountManager instance;
	private final MyApplication app = MyApplication.instance;
	private final SQLiteDatabase db = app.openOrCreateDatabase("music.db", 0, null);

	private PlayCountManager() {
		write("create table if not exists playlist(_id integer primary key, name text, sort integer)");
		write("create table if not exists song(playlist integer, path text)");
	}

	public static synchronized PlayCountManager getInstance() {
		if (instance == null || instance.app != MyApplication.instance)
			instance = new PlayCountManager();
		return instance;
	}

	private void write(String sql, Object... args) {
		db.execSQL(sql, args);
	}

	public int getCount(int id) {
		if (id > 0)
			return getPaths(id).size();
		if (id == -1)
			return MusicUtil.getMusics(app, MusicUtil.getLocalMusicSet(app)).size();
		return MusicUtil.getMusicSets(app, id).size();
	}

	public List<MusicItem> getMusicSets(boolean withCount) {
		List<MusicItem> sets = new ArrayList<>();
		Cursor c = db.rawQuery("select _id, name from playlist order by sort, _id", null);
		while (c.moveToNext())
			sets.add(new MusicItem(c.getInt(0), c.getString(1)));
		c.close();
		for (MusicItem set : sets)
			set.count = withCount ? getCount(set.id) : 0;
		return sets;
	}

	public List<String> getPaths(int id) {
		List<String> paths = new ArrayList<>();
		Cursor c = db.rawQuery("select path from song where playlist = ?", new String[] { id + "" });
		while (c.moveToNext())
			paths.add(c.getString(0));
		c.close();
		return paths;
	}

	public void addMusicSet(String name, List<Music> musics) {
		write("insert into playlist(name, sort) select ?, count(*) from playlist", name);
		for (int i = 0; musics != null && i < musics.size(); i++)
			write("insert into song select max(_id), ? from playlist", musics.get(i).path);
	}

	public void renameMusicSet(MusicItem set, String name) {
		write("update playlist set name = ? where _id = ?", name, set.id);
	}

	public void deleteMusicSet(MusicItem set) {
		write("delete from song where playlist = ?", set.id);
		write("delete from playlist where _id = ?", set.id);
	}

	public void saveOrder(List<MusicItem> sets) {
		for (int i = 0; i < sets.size(); i++)
			write("update playlist set sort = ? where _id = ?", i, sets.get(i).id);
	}
}
