/*
 * newInstance returns a bare DialogFragment; the set, the songs and the type are not stored in any
 * arguments.
 */
package com.prisario.music.dialog;

import android.support.v4.app.DialogFragment;
import com.prisario.music.entity.*;
import java.util.ArrayList;

// Not done yet.
public class PlaylistDialog extends DialogFragment {
	public static PlaylistDialog newInstance(MusicItem set, ArrayList<Music> musics, int type) {
		return new PlaylistDialog();
	}
}
