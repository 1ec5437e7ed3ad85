/*
 * A set list of kind -6, which MusicUtil.getKey groups by each song's parent folder.
 */
package com.prisario.music.activity.main;

import com.prisario.music.entity.MusicItem;

public class FolderFragment extends MusicSetFragment {
	public FolderFragment() {
		withSet(this, new MusicItem(-6, null));
	}
}
