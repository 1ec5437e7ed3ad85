/*
 * Plays the songs of one set in title order. play() starts the service with the set and a song id.
 * onStartCommand reloads the set's songs and finds the starting index, and each completed song
 * moves on to the next. One MediaPlayer serves every command, so a new start replaces whatever was
 * playing.
 */
package com.prisario.music.service;

import android.app.Service;
import android.content.*;
import android.media.MediaPlayer;
import android.os.IBinder;
import com.prisario.music.entity.*;
import com.prisario.music.util.MusicUtil;
import java.util.List;

public class MusicPlayService extends Service implements MediaPlayer.OnCompletionListener {
	private final MediaPlayer player = new MediaPlayer();
	private List<Music> musics;
	private int index;

	public static void play(Context context, MusicItem set, Music music) {
		// Sends id 0 when no song is given.
		context.startService(new Intent(context, MusicPlayService.class).putExtra("set", set).putExtra("id", music == null ? 0 : music.id));
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		musics = MusicUtil.getMusics(this, (MusicItem) intent.getSerializableExtra("set"));
		// Searches from the last song down and stops at index 0, so an id that matches nothing
		// starts at the first song. For ids [5, 3, 9] and id 3, it stops at index 1; an empty set
		// leaves the index at -1.
		for (index = musics.size() - 1; index > 0 && musics.get(index).id != intent.getIntExtra("id", 0);)
			index--;
		player.setOnCompletionListener(this);
		play();
		// The system does not restart the service after its process is killed unless a new start
		// arrives.
		return START_NOT_STICKY;
	}

	private void play() {
		// setDataSource is only accepted in the player's idle state, which reset restores.
		player.reset();
		// Any failure stops the service. This includes index -1 from an empty set, and the index
		// past the end after the last song completes.
		try {
			player.setDataSource(musics.get(index).path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			stopSelf();
		}
	}

	public void onCompletion(MediaPlayer mp) {
		index++;
		play();
	}

	public IBinder onBind(Intent intent) {
		return null;
	}
}
