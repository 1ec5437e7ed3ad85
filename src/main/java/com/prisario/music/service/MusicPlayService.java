package com.prisario.music.service;

import android.app.Service;
import android.content.*;
import android.media.MediaPlayer;
import android.os.IBinder;
import com.prisario.music.entity.*;
import com.prisario.music.util.MusicUtil;
import java.io.IOException;
import java.util.List;

public class MusicPlayService extends Service implements MediaPlayer.OnCompletionListener {
	private final MediaPlayer player = new MediaPlayer();
	private List<Music> musics;
	private int index;

	public static void play(Context context, MusicItem set, Music music) {
		context.startService(new Intent(context, MusicPlayService.class).putExtra("set", set).putExtra("id", music == null ? 0 : music.id));
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		musics = MusicUtil.getMusics(this, (MusicItem) intent.getSerializableExtra("set"));
		index = 0;
		for (int i = 0; i < musics.size(); i++)
			if (musics.get(i).id == intent.getIntExtra("id", 0))
				index = i;
		player.setOnCompletionListener(this);
		play();
		return START_NOT_STICKY;
	}

	private void play() {
		player.reset();
		try {
			if (index < musics.size()) {
				player.setDataSource(musics.get(index).path);
				player.prepare();
				player.start();
			} else
				stopSelf();
		} catch (IOException e) {
			stopSelf();
		}
	}

	public void onCompletion(MediaPlayer mp) {
		index++;
		play();
	}

	public void onDestroy() {
		player.release();
	}

	public IBinder onBind(Intent intent) {
		return null;
	}
}
