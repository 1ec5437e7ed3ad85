package com.prisario.music;

import static com.prisario.music.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.*;

import com.prisario.music.activity.MainActivity;
import com.prisario.music.activity.main.MainFragment;
import com.prisario.music.model.data.PlayCountManager;
import com.prisario.music.util.MusicUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h700dp")
public class JobsTest {
	MainActivity a;
	ShadowMediaPlayer player;

	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
		a = launch();
		PlayCountManager.getInstance().addMusicSet("Fav", MusicUtil.getMusics(a, MusicUtil.getLocalMusicSet(a)).subList(4, 6));
		a.onDataChanged();
	}

	View top() {
		idle();
		List<Fragment> shown = a.getSupportFragmentManager().getFragments();
		return shown.get(shown.size() - 1).getView();
	}

	String tap(View view) {
		view.performClick();
		return text(top());
	}

	String tap(int id) {
		return tap(top().findViewById(id));
	}

	String item(int position) {
		((ListView) top().findViewById(R.id.list)).performItemClick(null, position, 0);
		return text(top());
	}

	View row(int position) {
		return ((RecyclerView) top().findViewById(R.id.recyclerview)).getChildAt(position);
	}

	void name(String name) {
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		tap(dialog.getButton(-1));
	}

	void menu(int row, int item) {
		tap(row(row).findViewById(R.id.music_item_menu));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	void plays(String song) {
		if (shadowOf(a).peekNextStartedService() != null)
			Robolectric.buildService(com.prisario.music.service.MusicPlayService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
		assertEquals(DataSource.toDataSource("/music/" + song + ".mp3"), player.getDataSource());
	}

	@Test
	public void mainScreenCountsSongsAndListsPlaylists() {
		assertEquals("Menu|Search|Local music|6|Play|Albums|4|Artists|5|Genres|2|Folders|3|Playlists|Add|Fav|2 songs|Menu|", text(top()));
	}

	@Test
	public void localMusicAndPlayAllPlayInTurn() {
		assertEquals("Local music|Dawn - Dee|Dusk - Eve|Evening - Ann|Morning - Ann|Rain - Bo|Thunder - Cy|", tap(R.id.main_local_banner));
		item(1);
		plays("dusk");
		a.onBackPressed();
		tap(R.id.main_local_play);
		plays("dawn");
		player.invokeCompletionListener();
		plays("dusk");
	}

	@Test
	public void setsListTheirOwnSongs() {
		assertEquals("Ann (2)|Bo (1)|Cy (1)|Dee (1)|Eve (1)|", tap(R.id.main_artist_banner));
		assertEquals("Ann|Evening - Ann|Morning - Ann|", item(0));
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("/music (2)|/music/folk (2)|/music/rock (2)|", tap(R.id.main_folder_banner));
		assertEquals("/music|Dawn - Dee|Dusk - Eve|", item(0));
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("Fav (2)|", tap(R.id.main_list_banner));
		assertEquals("Fav|Rain - Bo|Thunder - Cy|", item(0));
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("Fav|Rain - Bo|Thunder - Cy|", tap(row(1)));
	}

	@Test
	public void searchMatchesTitleArtistOrAlbum() {
		tap(R.id.main_search);
		EditText search = (EditText) top().findViewById(R.id.list_search);
		search.setText("STORM");
		assertEquals("STORM|Rain - Bo|Thunder - Cy|", text(top()));
		search.setText("");
		assertEquals("No songs|", text(top()));
	}

	@Test
	public void playlistsAreAddedRenamedAndDeleted() {
		tap(R.id.main_playlist_add);
		name(" ");
		assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
		tap(R.id.main_playlist_add);
		name("New");
		menu(1, 1);
		name("Best");
		menu(2, 2);
		assertTrue(text(top()).endsWith("|Best|2 songs|Menu|"));
	}

	@Test
	public void dragMovesPlaylistsButNotHeader() throws Exception {
		PlayCountManager.getInstance().addMusicSet("Two", null);
		a.onDataChanged();
		RecyclerView view = (RecyclerView) row(0).getParent();
		java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
		field.setAccessible(true);
		ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(view.getItemDecorationAt(0));
		RecyclerView.ViewHolder header = view.getChildViewHolder(row(0)), fav = view.getChildViewHolder(row(1));
		assertEquals(0, callback.getMovementFlags(view, header));
		callback.onSelectedChanged(fav, 2);
		assertEquals(0xcccccccc, ((ColorDrawable) fav.itemView.getBackground()).getColor());
		assertFalse(callback.onMove(view, fav, header));
		assertTrue(callback.onMove(view, fav, view.getChildViewHolder(row(2))));
		callback.clearView(view, fav);
		assertEquals(-1, ((ColorDrawable) fav.itemView.getBackground()).getColor());
		assertEquals("Two", PlayCountManager.getInstance().getMusicSets(false).get(0).name);
	}

	@Test
	public void menuOpensClosesAndSwitchesSkins() {
		DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.drawer);
		for (boolean open : new boolean[] { true, false }) {
			tap(R.id.main_menu);
			drawer.computeScroll();
			idle();
			assertEquals(open, drawer.isDrawerOpen(3));
		}
		ImageView image = (ImageView) a.findViewById(R.id.main_local_image);
		tap(a.findViewById(R.id.skin_background));
		assertEquals(-1, ((TextView) a.findViewById(R.id.main_local_name)).getCurrentTextColor());
		assertEquals(R.drawable.ic_local_image_night, shadowOf(image.getDrawable()).getCreatedFromResId());
		tap(a.findViewById(R.id.skin_default));
		assertEquals(R.drawable.ic_local_image, shadowOf(image.getDrawable()).getCreatedFromResId());
		a.showFragment(MainFragment.newInstance(2));
		View title = top().findViewById(R.id.main_title_layout);
		assertEquals(0xff3949ab, ((ColorDrawable) title.getBackground()).getColor());
		tap(a.findViewById(R.id.skin_background));
		assertEquals(0xff00897b, ((ColorDrawable) title.getBackground()).getColor());
		tap(R.id.main_local_banner);
		assertSame(title, top().findViewById(R.id.main_title_layout));
	}
}
