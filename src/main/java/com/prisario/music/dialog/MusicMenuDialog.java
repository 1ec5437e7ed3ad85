/*
 * newInstance returns a bare DialogFragment and does not store the set in its arguments.
 */
package com.prisario.music.dialog;

import android.support.v4.app.DialogFragment;
import com.prisario.music.entity.MusicItem;

// Not done yet.
public class MusicMenuDialog extends DialogFragment {
	public static MusicMenuDialog newInstance(MusicItem set) {
		return new MusicMenuDialog();
	}
}
