/*
 * Feeds MainFragment's RecyclerView. Position 0 is always the header view set by the owner, and
 * each later position shows one MusicItem from data in a MusicItemHolder. MainInfo carries the
 * screen's counts and sets, and CountTextRunnable animates a number counting up in a TextView.
 */
package com.prisario.music.activity.main;

import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import com.prisario.music.entity.MusicItem;
import com.prisario.music.view.BaseViewHolder;
import java.util.*;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

final class MainAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	MainFragment owner;
	LayoutInflater inflater;
	List<MusicItem> data = new ArrayList<>();
	View headerView;
	int itemWidth;

	MainAdapter(MainFragment owner, LayoutInflater inflater) {
		this.owner = owner;
		this.inflater = inflater;
	}

	void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	/**
	 * Must be called before the first onCreateViewHolder of type 0. The layout params make the
	 * header span the full width.
	 */
	void setHeaderView(View headerView) {
		this.headerView = headerView;
		headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	void setData(List<MusicItem> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public int getItemCount() {
		// One more than the data for the header, so an empty list still shows the header; 3 sets
		// give 4 positions.
		return data.size() + 1;
	}

	public int getItemViewType(int position) {
		// Type 0 for the header at position 0, and 1 for every other position.
		return Math.min(position, 1);
	}

	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0)
			return new BaseViewHolder(headerView);
		View view = inflater.inflate(R.layout.item_music, parent, false);
		// Every item cell gets the width from setItemWidth, or 0 if that was never called.
		view.getLayoutParams().width = itemWidth;
		return new MusicItemHolder(owner, view);
	}

	public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
		if (position > 0) {
			MusicItemHolder holder = (MusicItemHolder) viewHolder;
			// Shifted by one because position 0 is the header, so position 1 shows data[0].
			holder.music = data.get(position - 1);
			holder.titleView.setText(holder.music.name);
			holder.artistView.setText(holder.music.count + " songs");
			holder.onItemClear();
		}
	}
}

final class MainInfo {
	int songCount, artistCount, albumCount, genreCount, folderCount;
	List<MusicItem> musicSets;
}

final class CountTextRunnable implements Runnable {
	TextView textView;
	int end;
	int count;

	CountTextRunnable(MainFragment owner, TextView textView, String text) {
		this.textView = textView;
		// Throws NumberFormatException when the text is not a whole number.
		end = Integer.parseInt(text);
	}

	public void run() {
		// Adds end/20 + 1 per step and stops at end. For end 100 it shows 6, 12, … and reaches 100
		// on the 17th step, 30 ms apart; for end 0 it shows 0 once.
		textView.setText((count = Math.min(end, count + end / 20 + 1)) + "");
		if (count < end)
			textView.postDelayed(this, 30);
	}
}

final class ItemMoveListener {
	ItemMoveListener(MainFragment owner) {
	}
}
