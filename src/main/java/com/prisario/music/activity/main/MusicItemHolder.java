/*
 * Binds one music-set row in the home screen list, holding its views and the MusicItem it shows.
 * In mode 0 of its MainFragment it opens the item's menu or list on click, and as an
 * ItemTouchCallback it highlights the row and restores its skin background.
 */
package com.prisario.music.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisario.music.activity.MainActivity;
import com.prisario.music.dialog.MusicMenuDialog;
import com.prisario.music.entity.MusicItem;
import com.prisario.music.view.BaseViewHolder;
import com.prisario.music.view.recycle.ItemTouchCallback;
import com.lb.library.ViewUtil;

import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

final class MusicItemHolder extends BaseViewHolder implements View.OnClickListener, ItemTouchCallback {
	final MainFragment owner;
	ImageView albumImage, menuButton;
	TextView titleView, artistView;
	View splitView;
	MusicItem music;

	public MusicItemHolder(MainFragment owner, View itemView) {
		super(itemView);
		this.owner = owner;
		albumImage = itemView
				.findViewById(R.id.music_item_album);
		menuButton = itemView
				.findViewById(R.id.music_item_menu);
		titleView = itemView
				.findViewById(R.id.music_item_title);
		artistView = itemView
				.findViewById(R.id.music_item_artist);
		splitView = itemView.findViewById(R.id.music_item_splite);
		// Follows the fragment's mode: rows are clickable only when target is 0.
		if (owner.target == 0) {
			this.itemView.setOnClickListener(this);
			menuButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The menu button opens the item menu; any other click comes from the row and opens its
		// music list. Both paths pass music on, so it must be set before the row is tapped.
		if (v == menuButton)
			MusicMenuDialog.newInstance(music).show(owner.getFragmentManager(), null);
		else
			((MainActivity) owner.activity).showFragment(MusicListFragment.newInstance(music));
	}

	@Override
	public void onItemSelected() {
		// Fixed translucent grey (alpha 0xcc) that ignores the skin; onItemClear undoes it.
		itemView.setBackgroundColor(0xcccccccc);
	}

	@Override
	public void onItemClear() {
		// Uses the fragment's current skin, so mode 1 and 2 fragments restore their own built skin
		// rather than the application one.
		ViewUtil.setBackground(itemView, owner.skin.getItemBackground());
	}
}
