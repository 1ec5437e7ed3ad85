/*
 * Sets up the app under Robolectric with a media store filled from a tab-separated song file, and
 * provides helpers the tests share. launch builds the provider, the player data and the activity;
 * idle drains the main looper; text flattens the visible text. The test here prints the launched
 * screen, one text per line.
 */
package com.prisario.music;

import android.content.ContentValues;
import android.view.*;
import android.widget.TextView;
import com.prisario.music.activity.MainActivity;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

// The start (README.md): plays the host's part, shows the main screen.
@RunWith(RobolectricTestRunner.class)
public class Start {
	static MainActivity launch() throws Exception {
		// Runs AsyncTasks on the calling thread, so loaders finish within launch and idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Registers the provider under the authority "media", which MediaStore URIs point at.
		Robolectric.setupContentProvider(host.MediaProvider.class, "media");
		// The path comes from the songs system property, or else the default. Each line holds
		// title, artist, album, genre and path, separated by tabs.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("songs", "src/test/resources/songs.tsv")))) {
			String[] fields = line.split("\t");
			ContentValues values = new ContentValues();
			for (int i = 0; i < 5; i++)
				values.put("title artist album genre _data".split(" ")[i], fields[i]);
			RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			// Gives each path a 180000 ms track with no preparation delay, so prepare and start
			// succeed for it.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fields[4]), new ShadowMediaPlayer.MediaInfo(180000, 0));
		}
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle();
		return activity;
	}

	static void idle() {
		// Runs every task due within nine seconds of virtual time, which covers chains of delayed
		// posts such as CountTextRunnable's 30 ms steps.
		ShadowLooper.idleMainLooper(9, java.util.concurrent.TimeUnit.SECONDS);
	}

	static String text(View view) {
		// Depth-first: a visible, non-empty TextView adds its text and a bar, then its children
		// follow in order.
		String text = view instanceof TextView && view.isShown() && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "|" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			text += text(((ViewGroup) view).getChildAt(i));
		return text;
	}

	@Test
	public void start() throws Exception {
		System.out.println(text(launch().getWindow().getDecorView()).replace('|', '\n'));
	}
}
