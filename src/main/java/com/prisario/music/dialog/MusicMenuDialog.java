package com.prisario.music.dialog;

import android.app.*;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import com.prisario.music.activity.MainActivity;
import com.prisario.music.activity.base.BaseFragment;
import com.prisario.music.entity.MusicItem;
import com.prisario.music.model.data.PlayCountManager;
import com.prisario.music.service.MusicPlayService;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class MusicMenuDialog extends DialogFragment {
	public static MusicMenuDialog newInstance(MusicItem set) {
		return BaseFragment.withSet(new MusicMenuDialog(), set);
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		MusicItem set = (MusicItem) getArguments().getSerializable("set");
		return new AlertDialog.Builder(getActivity()).setTitle(set.name).setItems(R.array.playlist_menu, (dialog, which) -> {
			if (which == 0)
				MusicPlayService.play(getActivity(), set, null);
			else if (which == 1)
				PlaylistDialog.newInstance(set, null, 0).show(getFragmentManager(), null);
			else
				PlayCountManager.getInstance().deleteMusicSet(set);
			((MainActivity) getActivity()).onDataChanged();
		}).create();
	}
}
