/*
 * Builds a song list for a set with id -1 and a null name, so the list title is empty.
 */
package com.prisario.music.activity.main;

import com.prisario.music.entity.MusicItem;

// Not done yet: lists every song.
public class SearchFragment extends MusicListFragment {
	public static SearchFragment newInstance() {
		return withSet(new SearchFragment(), new MusicItem(-1, null));
	}
}
