/*
 * A set list of kind 0, which MusicUtil.getMusicSets reads from the stored playlists, with song
 * counts.
 */
package com.prisario.music.activity.main;

import com.prisario.music.entity.MusicItem;

public class PlaylistFragment extends MusicSetFragment {
	public PlaylistFragment() {
		withSet(this, new MusicItem(0, null));
	}
}
