/*
 * Lists the sets of one kind instead of songs. The set's id is passed as the kind to
 * MusicUtil.getMusicSets, and tapping a set opens its songs.
 */
package com.prisario.music.activity.main;

import com.prisario.music.entity.MusicItem;
import com.prisario.music.util.MusicUtil;

public class MusicSetFragment extends MusicListFragment {
	public static MusicSetFragment newInstance(int kind) {
		return withSet(new MusicSetFragment(), new MusicItem(kind, null));
	}

	protected Object loadData() {
		return MusicUtil.getMusicSets(activity, set.id);
	}
}
