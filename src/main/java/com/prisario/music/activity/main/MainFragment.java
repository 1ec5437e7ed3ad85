/*
 * Builds the home screen: a header of summary banners (local songs, albums, artists, genres,
 * folders, playlists) above a RecyclerView of music sets, coloured from a SkinConfig. onCreateView
 * inflates and wires the views, then applySkin colours them and WidgetUtil.loadAsync starts
 * loading. loadData gathers counts and sets from PlayCountManager into a MainInfo, and applyData
 * pushes them into the count labels and the adapter. The "target" argument picks the mode: 0
 * enables clicks, drag reordering and action-bar sizing, while 1 and 2 leave the screen inert and
 * swap in a built skin. MusicItemHolder reads the fragment's target and skin fields.
 */
package com.prisario.music.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.music.activity.MainActivity;
import com.prisario.music.activity.base.BaseFragment;
import com.prisario.music.activity.base.MyApplication;
import com.prisario.music.dialog.PlaylistDialog;
import com.prisario.music.model.data.PlayCountManager;
import com.prisario.music.model.display.DisplayConstants;
import com.prisario.music.model.skin.SkinConfig;
import com.prisario.music.model.skin.SkinItem;
import com.prisario.music.model.skin.SkinUtil;
import com.prisario.music.service.MusicPlayService;
import com.prisario.music.util.MusicUtil;
import com.prisario.music.view.recycle.ItemTouchHelperCallback;
import com.prisario.music.view.recycle.MusicRecyclerView;
import com.prisario.music.widget.WidgetUtil;
import com.lb.library.ScreenUtil;
import com.lb.library.ViewUtil;

public class MainFragment extends BaseFragment implements View.OnClickListener {
	// 歌曲信息栏
	private TextView localCount, artistCount, albumCount, genreCount, folderCount;
	private TextView localName, albumName, artistName, genreName, folderName;
	private ImageView localImage, albumImage, artistImage, genreImage, folderImage;
	private ImageView localPlay;
	private View localBanner, artistBanner, albumBanner, genreBanner, folderBanner;
	private View titleLayout;
	private View rootView;
	// 播放列表栏
	private View listBanner;
	private TextView listName;
	private ImageView playlistEditButton, playlistAddButton;

	/**
	 * Built in onCreateView; null before that, which is why applyData checks it.
	 */
	private MainAdapter adapter;

	private View divider;

	/**
	 * Does nothing when the label is missing; otherwise queues a CountTextRunnable on the label's
	 * message queue, so the update runs on the UI thread.
	 */
	private void animateText(TextView textView, String text) {
		if (textView == null)
			return;
		textView.post(new CountTextRunnable(this, textView, text));
	}

	/**
	 * Casts its argument to MainInfo, the type loadData builds, so any other object makes this
	 * throw ClassCastException. Counts are turned into strings by concatenation, e.g. 42 becomes
	 * "42".
	 */
	@Override
	protected void applyData(Object object) {
		MainInfo info = (MainInfo) object;
		animateText(localCount, info.songCount + "");
		animateText(artistCount, info.artistCount + "");
		animateText(albumCount, info.albumCount + "");
		animateText(genreCount, info.genreCount + "");
		animateText(folderCount, info.folderCount + "");
		// Skips the list update if the view was never created, while the label updates are already
		// null-safe through animateText.
		if (adapter != null)
			adapter.setData(info.musicSets);
	}

	@Override
	protected Object loadData() {
		MainInfo info = new MainInfo();
		// The negative keys are shared with the navigation in onClick: -4, -5 and -8 are the same
		// values passed to MusicSetFragment for the artist, album and genre banners.
		info.songCount = PlayCountManager.getInstance().getCount(-1);
		info.artistCount = PlayCountManager.getInstance().getCount(-4);
		info.albumCount = PlayCountManager.getInstance().getCount(-5);
		info.folderCount = PlayCountManager.getInstance().getCount(-6);
		info.genreCount = PlayCountManager.getInstance().getCount(-8);
		info.musicSets = PlayCountManager.getInstance().getMusicSets(true);
		return info;
	}

	/**
	 * Stores the mode in the arguments bundle under "target", which onCreateView reads back, so
	 * the mode survives fragment re-creation.
	 */
	public static MainFragment newInstance(int target) {
		MainFragment mainFragment = new MainFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("target", target);
		mainFragment.setArguments(bundle);
		return mainFragment;
	}

	/**
	 * Starts as the application's skin; applySkin replaces it, and MusicItemHolder reads it to
	 * restore row backgrounds.
	 */
	SkinConfig skin = MyApplication.instance.skinConfig;
	/**
	 * 0 is the interactive mode; onCreateView overwrites this from the arguments, defaulting to 0
	 * when none are set.
	 */
	int target = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		if (getArguments() != null) {
			target = getArguments().getInt("target", 0);
		}
		// Both layouts are inflated with no parent; the header is not added to the root but handed
		// to the adapter at setHeaderView below.
		rootView = inflater.inflate(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.layout.fragment_main, null);
		View header = inflater.inflate(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.layout.fragment_main_header, null);
		titleLayout = rootView.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_title_layout);
		// 歌曲概述栏
		localBanner = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_banner);
		localName = localBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_name);
		localCount = localBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_count);
		localPlay = localBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_play);
		localImage = localBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_image);

		albumBanner = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_album_banner);
		albumName = albumBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_album_name);
		albumCount = albumBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_album_count);
		albumImage = albumBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_album_image);

		artistBanner = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_artist_banner);
		artistName = artistBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_artist_name);
		artistCount = artistBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_artist_count);
		artistImage = artistBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_artist_image);

		genreBanner = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_genre_banner);
		genreName = genreBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_genre_name);
		genreCount = genreBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_genre_count);
		genreImage = genreBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_genre_image);

		folderBanner = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_folder_banner);
		folderName = folderBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_folder_name);
		folderCount = folderBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_folder_count);
		folderImage = folderBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_folder_image);

		listBanner = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_list_banner);
		listName = listBanner.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_list_name);
		playlistAddButton = listBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_playlist_add);
		playlistEditButton = listBanner
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_playlist_edit);
		divider = header.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_divider);

		MusicRecyclerView recyclerView = rootView
				.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.recyclerview);
		View emptyView = rootView.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.layout_list_empty);
		// The RecyclerView shows this layout in place of the list when there is nothing to
		// display.
		recyclerView.setEmptyView(emptyView);
		adapter = new MainAdapter(this, inflater);
		// Tablets get a four-column grid with each item a quarter of the screen width, e.g. a 1200
		// px screen gives 300 px items; phones get one full-width column.
		isTablet = ScreenUtil.isTablet(activity);
		if (isTablet) {
			adapter.setItemWidth(ScreenUtil.getScreenWidth(activity) / 4);
			recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
		} else {
			adapter.setItemWidth(DisplayConstants.screenWidth);
			recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		}
		adapter.setHeaderView(header);
		recyclerView.setAdapter(adapter);

		// Must come after every findViewById above, since applySkin dereferences all these views
		// and the adapter.
		applySkin();
		// Only mode 0 sizes the title bar for the activity and registers click and drag handlers;
		// other modes render a non-interactive copy of the screen.
		if (target == 0) {
			((MainActivity) activity).setActionBarHeight(titleLayout);
			rootView.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_menu).setOnClickListener(this);
			rootView.findViewById(playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_search).setOnClickListener(this);
			playlistAddButton.setOnClickListener(this);
			listBanner.setOnClickListener(this);
			folderBanner.setOnClickListener(this);
			genreBanner.setOnClickListener(this);
			artistBanner.setOnClickListener(this);
			albumBanner.setOnClickListener(this);
			localPlay.setOnClickListener(this);
			localBanner.setOnClickListener(this);

			// Drag-to-reorder is attached only in mode 0; ItemMoveListener receives the moves.
			ItemTouchHelperCallback callback = new ItemTouchHelperCallback(new ItemMoveListener(this));
			ItemTouchHelper helper = new ItemTouchHelper(callback);
			helper.attachToRecyclerView(recyclerView);
		}
		// Starts loading the MainInfo shown by applyData; onDataChanged repeats this call to
		// refresh.
		WidgetUtil.loadAsync(this);
		return rootView;
	}

	@Override
	public void applySkin() {
		// Chooses the skin by mode: 1 builds one with the main background, 2 builds one with the
		// preview background, and any other value reuses the application skin unchanged.
		SkinConfig newSkin;
		if (target == 1) {
			newSkin = new SkinConfig();
			newSkin.background = SkinUtil.getMainBackground(activity);
		} else if (target == 2) {
			newSkin = new SkinConfig();
			newSkin.background = SkinUtil.getPreviewBackground(activity);
			// 优先沿用非默认皮肤的主题色
			if (!MyApplication.instance.skinConfig.isDefault()) {
				newSkin.themeColor = MyApplication.instance.skinConfig.themeColor;
			} else if (skin != null && !skin.isDefault()) {
				newSkin.themeColor = skin.themeColor;
			} else {
				SkinItem item = SkinUtil.getDefaultItem(activity);
				newSkin.themeColor = SkinUtil.getItemColor(activity, item);
			}
		} else {
			newSkin = MyApplication.instance.skinConfig;
		}
		// Saved so later calls, and rows via MusicItemHolder, see the skin actually applied.
		skin = newSkin;
		// The default skin gets an opaque light grey root; any other skin leaves the root
		// transparent so the background behind it shows through.
		if (skin.isDefault())
			rootView.setBackgroundColor(0xfff1f1f1);
		else
			rootView.setBackgroundColor(Color.TRANSPARENT);
		titleLayout.setBackgroundColor(skin.getTitleColor());
		ViewUtil.setBackground(localBanner, skin.getItemBackground());
		ViewUtil.setBackground(albumBanner, skin.getItemBackground());
		ViewUtil.setBackground(artistBanner, skin.getItemBackground());
		ViewUtil.setBackground(genreBanner, skin.getItemBackground());
		ViewUtil.setBackground(folderBanner, skin.getItemBackground());
		ViewUtil.setBackground(listBanner, skin.getItemBackground());

		// localImage is not tinted here; instead it gets a separate drawable for default and
		// non-default skins just below.
		albumImage.setColorFilter(skin.getIconColor());
		artistImage.setColorFilter(skin.getIconColor());
		genreImage.setColorFilter(skin.getIconColor());
		folderImage.setColorFilter(skin.getIconColor());

		localName.setTextColor(skin.getPrimaryTextColor());
		albumName.setTextColor(skin.getPrimaryTextColor());
		artistName.setTextColor(skin.getPrimaryTextColor());
		genreName.setTextColor(skin.getPrimaryTextColor());
		folderName.setTextColor(skin.getPrimaryTextColor());
		listName.setTextColor(skin.getPrimaryTextColor());

		localCount.setTextColor(skin.getSecondaryTextColor());
		albumCount.setTextColor(skin.getSecondaryTextColor());
		artistCount.setTextColor(skin.getSecondaryTextColor());
		genreCount.setTextColor(skin.getSecondaryTextColor());
		folderCount.setTextColor(skin.getSecondaryTextColor());
		
		// Each icon has two drawables, picked by whether the skin is the default one, rather than
		// a colour filter.
		localImage.setImageResource(skin.isDefault() ? playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_local_image
				: playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_local_image_night);
		localPlay
				.setImageResource(skin.isDefault() ? playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_main_play
						: playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_main_play_night);
		divider.setBackgroundColor(skin.getDividerColor());
		playlistAddButton
				.setImageResource(skin.isDefault() ? playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_list_add
						: playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_list_add_w);
		playlistEditButton
				.setImageResource(skin.isDefault() ? playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_list_arrow
						: playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.drawable.ic_list_arrow_night_2);
		// Forces every list row to rebind so rows pick up the new skin too.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDataChanged() {
		WidgetUtil.loadAsync(this);
	}

	@Override
	public void onClick(View v) {
		// These handlers are registered only in mode 0, so other modes never reach this switch.
		switch (v.getId()) {
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_menu:
			((MainActivity) activity).toggleMenu();
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_search:
			((MainActivity) activity).showFragment(SearchFragment.newInstance());
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_banner:
			((MainActivity) activity).showFragment(MusicListFragment.newInstance(MusicUtil.getLocalMusicSet(activity)));
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_local_play:
			MusicPlayService.play(activity, MusicUtil.getLocalMusicSet(activity), null);
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_album_banner:
			((MainActivity) activity).showFragment(MusicSetFragment.newInstance(-5));
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_artist_banner:
			((MainActivity) activity).showFragment(MusicSetFragment.newInstance(-4));
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_genre_banner:
			((MainActivity) activity).showFragment(MusicSetFragment.newInstance(-8));
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_folder_banner:
			((MainActivity) activity).showFragment(new FolderFragment());
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_list_banner:
			((MainActivity) activity).showFragment(new PlaylistFragment());
			break;
		case playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R.id.main_playlist_add:
			// Shows the playlist dialog with no preset arguments.
			PlaylistDialog.newInstance(null, null, 0).show(getFragmentManager(), null);
			break;
		}
	}

	/**
	 * Set in onCreateView from the screen size and decides grid versus linear layout.
	 */
	boolean isTablet;

	/**
	 * Adds nothing beyond the base class behaviour.
	 */
	@Override
	public void onHide() {
		super.onHide();
	}
}
