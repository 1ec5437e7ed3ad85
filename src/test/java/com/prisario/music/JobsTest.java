package com.prisario.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.*;
import android.widget.*;

import com.prisario.music.activity.MainActivity;
import com.prisario.music.activity.main.MainFragment;
import com.prisario.music.model.data.PlayCountManager;
import com.prisario.music.util.MusicUtil;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

@Config(qualifiers = "h700dp")
public class JobsTest extends Start {
	MainActivity a;
	ShadowMediaPlayer player;

	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
		a = launch();
		PlayCountManager.getInstance().addMusicSet("Fav", MusicUtil.getMusics(a, MusicUtil.getLocalMusicSet(a)).subList(4, 6));
		a.onDataChanged();
		idle();
	}

	View tap(View view) {
		view.performClick();
		idle();
		return a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1).getView();
	}

	View tap(int id) {
		return tap(a.findViewById(id));
	}

	String list(View screen, int position) {
		idle();
		ListView list = (ListView) screen.findViewById(R.id.list);
		String items = "";
		for (int i = 0; i < list.getCount(); i++)
			items += list.getItemAtPosition(i) + ";";
		if (position >= 0)
			list.performItemClick(null, position, 0);
		idle();
		return items;
	}

	View row(int position) {
		return ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(position);
	}

	void dialog(String name, int item) {
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (name == null)
			shadowOf(dialog).clickOnItem(item);
		else
			((EditText) shadowOf(dialog).getView()).setText(name);
		tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
	}

	void plays(String path) {
		if (path.startsWith("/"))
			Robolectric.buildService(com.prisario.music.service.MusicPlayService.class, shadowOf(a.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		else
			player.invokeCompletionListener();
		assertEquals(DataSource.toDataSource(path.substring(path.indexOf('/'))), player.getDataSource());
	}

	@Test
	public void mainScreenShowsCountsAndPlaylists() {
		String counts = "";
		for (int id : new int[] { R.id.main_local_count, R.id.main_artist_count, R.id.main_album_count, R.id.main_folder_count, R.id.main_genre_count })
			counts += ((TextView) a.findViewById(id)).getText();
		assertEquals("65432", counts);
		assertEquals("2 songs", ((TextView) row(1).findViewById(R.id.music_item_artist)).getText());
	}

	@Test
	public void localMusicAndPlayAllPlayInTurn() {
		assertEquals("Dawn - Dee;Dusk - Eve;Evening - Ann;Morning - Ann;Rain - Bo;Thunder - Cy;", list(tap(R.id.main_local_banner), 1));
		plays("/music/dusk.mp3");
		a.onBackPressed();
		tap(R.id.main_local_play);
		plays("/music/dawn.mp3");
		plays("next/music/dusk.mp3");
	}

	@Test
	public void setsListTheirOwnSongs() {
		assertEquals("Ann (2);Bo (1);Cy (1);Dee (1);Eve (1);", list(tap(R.id.main_artist_banner), 0));
		assertEquals("Evening - Ann;Morning - Ann;", list(tap(a.getWindow().getDecorView()), -1));
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("/music (2);/music/folk (2);/music/rock (2);", list(tap(R.id.main_folder_banner), 0));
		assertEquals("Dawn - Dee;Dusk - Eve;", list(tap(a.getWindow().getDecorView()), -1));
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("Fav (2);", list(tap(R.id.main_list_banner), -1));
		a.onBackPressed();
		assertEquals("Rain - Bo;Thunder - Cy;", list(tap(row(1)), -1));
	}

	@Test
	public void searchMatchesTitleArtistOrAlbum() {
		View screen = tap(R.id.main_search);
		EditText search = (EditText) screen.findViewById(R.id.list_search);
		search.setText("STORM");
		assertEquals("Rain - Bo;Thunder - Cy;", list(screen, -1));
		search.setText("");
		assertEquals("", list(screen, -1));
	}

	@Test
	public void playlistsAreCreatedRenamedAndDeleted() {
		tap(R.id.main_playlist_add);
		dialog(" ", 0);
		assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
		tap(R.id.main_playlist_add);
		dialog("New", 0);
		tap(row(1).findViewById(R.id.music_item_menu));
		dialog(null, 1);
		dialog("Best", 0);
		tap(row(2).findViewById(R.id.music_item_menu));
		dialog(null, 2);
		assertEquals("Best", ((TextView) row(1).findViewById(R.id.music_item_title)).getText());
		assertNull(row(2));
	}

	@Test
	public void dragMovesPlaylistsButNotHeader() throws Exception {
		PlayCountManager.getInstance().addMusicSet("Two", null);
		a.onDataChanged();
		idle();
		RecyclerView view = (RecyclerView) a.findViewById(R.id.recyclerview);
		java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
		field.setAccessible(true);
		ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(view.getItemDecorationAt(0));
		RecyclerView.ViewHolder header = view.getChildViewHolder(row(0)), fav = view.getChildViewHolder(row(1));
		assertEquals(0, callback.getMovementFlags(view, header));
		callback.onSelectedChanged(fav, ItemTouchHelper.ACTION_STATE_DRAG);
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
			assertEquals(open, drawer.isDrawerOpen(Gravity.START));
		}
		ImageView image = (ImageView) a.findViewById(R.id.main_local_image);
		tap(R.id.skin_background);
		assertEquals(-1, ((TextView) a.findViewById(R.id.main_local_name)).getCurrentTextColor());
		assertEquals(R.drawable.ic_local_image_night, shadowOf(image.getDrawable()).getCreatedFromResId());
		tap(R.id.skin_default);
		assertEquals(R.drawable.ic_local_image, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void previewTakesThemeColourAndIgnoresTaps() {
		a.showFragment(MainFragment.newInstance(2));
		View preview = tap(a.getWindow().getDecorView()), title = preview.findViewById(R.id.main_title_layout);
		assertEquals(0xff3949ab, ((ColorDrawable) title.getBackground()).getColor());
		tap(R.id.skin_background);
		assertEquals(0xff00897b, ((ColorDrawable) title.getBackground()).getColor());
		assertSame(preview, tap(preview.findViewById(R.id.main_local_banner)));
	}
}
