/*
 * End-to-end checks of the main screen, song lists, set lists and playback, against the songs that
 * Start.launch loads. setUp launches once to create the database tables and adds a playlist "Fav"
 * with two paths. It then starts a fresh MainActivity so its screens read that playlist. Each test
 * drives screens through tap and top and compares the text that Start.text collects.
 */
package com.prisario.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.*;
import android.widget.ListView;
import com.prisario.music.activity.MainActivity;
import com.prisario.music.model.data.PlayCountManager;
import com.prisario.music.service.MusicPlayService;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class JobsTest extends Start {
	MainActivity a;
	ShadowMediaPlayer player;

	@Before
	public void setUp() throws Exception {
		// Every MediaPlayer created stores its shadow in player, so plays checks the one made
		// last, which is the service's.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
		a = launch();
		// Called only so that the playlist and song tables exist before the inserts below.
		PlayCountManager.getInstance();
		android.database.sqlite.SQLiteDatabase db = a.openOrCreateDatabase("music.db", 0, null);
		db.execSQL("insert into playlist values(1, 'Fav', 0)");
		db.execSQL("insert into song values(1, '/music/rock/rain.mp3'), (1, '/music/rock/thunder.mp3')");
		// A new activity, created after the inserts, so its loaders see the new rows.
		a = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * Overrides Start's printing test with an empty body, so JobsTest does not print the screen
	 * again.
	 */
	public void start() { // run on its own
	}

	View top() {
		idle();
		// findFragmentById returns the fragment added last, because showFragment adds screens
		// rather than replacing them.
		return a.getSupportFragmentManager().findFragmentById(R.id.content).getView();
	}

	String tap(int id, int item) {
		top().findViewById(id).performClick();
		if (item >= 0)
			((ListView) top().findViewById(R.id.list)).performItemClick(null, item, 0);
		return text(top());
	}

	void plays(String song) {
		// Only a pending start builds a service. After a completion, the same player has already
		// moved on, so only its data source is checked.
		if (shadowOf(a).peekNextStartedService() != null)
			Robolectric.buildService(MusicPlayService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
		assertEquals(DataSource.toDataSource("/music/" + song + ".mp3"), player.getDataSource());
	}

	@Test
	public void mainScreenCountsSongsAndListsPlaylists() {
		assertEquals("Menu|Search|Local music|6|Play|Albums|4|Artists|5|Genres|2|Folders|3|Playlists|Fav|2 songs|", text(top()));
		DrawerLayout drawer = a.findViewById(R.id.drawer);
		// The first tap opens the drawer and the second closes it; computeScroll and idle let the
		// drawer finish moving.
		for (boolean open : new boolean[] { true, false }) {
			tap(R.id.main_menu, -1);
			drawer.computeScroll();
			idle();
			assertEquals(open, drawer.isDrawerOpen(Gravity.START));
		}
	}

	@Test
	public void localMusicPlaysTappedSongAndPlayAllGoesOn() {
		// Songs are sorted by title, so tapping position 1 starts Dusk.
		assertEquals("Local music|Dawn - Dee|Dusk - Eve|Evening - Ann|Morning - Ann|Rain - Bo|Thunder - Cy|", tap(R.id.main_local_banner, 1));
		plays("dusk");
		a.onBackPressed();
		// The play button starts from the first song by title, Dawn, and a completion moves on to
		// the next, Dusk.
		tap(R.id.main_local_play, -1);
		plays("dawn");
		player.invokeCompletionListener();
		plays("dusk");
	}

	@Test
	public void setsListTheirOwnSongs() {
		assertEquals("Ann|Evening - Ann|Morning - Ann|", tap(R.id.main_artist_banner, 0));
		// Two backs: one pops the song list and one pops the artist list.
		a.onBackPressed();
		a.onBackPressed();
		// Folder sets group by parent directory, so /music holds only Dawn and Dusk; Rain and
		// Thunder sit under /music/rock.
		assertEquals("/music|Dawn - Dee|Dusk - Eve|", tap(R.id.main_folder_banner, 0));
		a.onBackPressed();
		a.onBackPressed();
		// The playlist list shows MusicItem.toString: Fav with its two stored paths.
		assertEquals("Fav (2)|", tap(R.id.main_list_banner, -1));
		// Back on the main screen, the parent of the music_item_splite view is the playlist row.
		// Clicking it opens Fav's songs, matched by stored path.
		a.onBackPressed();
		((View) top().findViewById(R.id.music_item_splite).getParent()).performClick();
		assertEquals("Fav|Rain - Bo|Thunder - Cy|", text(top()));
	}
}
