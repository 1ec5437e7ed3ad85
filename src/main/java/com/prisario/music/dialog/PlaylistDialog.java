package com.prisario.music.dialog;

import android.app.*;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.*;
import com.prisario.music.activity.MainActivity;
import com.prisario.music.activity.base.BaseFragment;
import com.prisario.music.entity.*;
import com.prisario.music.model.data.PlayCountManager;
import java.util.*;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class PlaylistDialog extends DialogFragment {
	public static PlaylistDialog newInstance(MusicItem set, ArrayList<Music> musics, int type) {
		PlaylistDialog dialog = BaseFragment.withSet(new PlaylistDialog(), set);
		dialog.getArguments().putSerializable("musics", musics);
		return dialog;
	}

	@SuppressWarnings("unchecked")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		MusicItem set = (MusicItem) getArguments().getSerializable("set");
		List<Music> musics = (List<Music>) getArguments().getSerializable("musics");
		EditText nameEdit = new EditText(getActivity());
		nameEdit.setText(set == null ? null : set.name);
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.playlist_name).setView(nameEdit)
				.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, (dialog, which) -> {
					String name = nameEdit.getText().toString().trim();
					if (name.isEmpty())
						Toast.makeText(getActivity(), R.string.empty_name, Toast.LENGTH_SHORT).show();
					else if (set == null)
						PlayCountManager.getInstance().addMusicSet(name, musics);
					else
						PlayCountManager.getInstance().renameMusicSet(set, name);
					((MainActivity) getActivity()).onDataChanged();
				}).create();
	}
}
