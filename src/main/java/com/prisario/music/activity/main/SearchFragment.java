package com.prisario.music.activity.main;

import android.os.Bundle;
import android.text.*;
import android.view.*;
import android.widget.TextView;
import com.prisario.music.entity.*;
import com.prisario.music.util.MusicUtil;
import com.prisario.music.widget.WidgetUtil;
import java.util.*;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class SearchFragment extends MusicListFragment implements TextWatcher {
	private String text = "";

	public static SearchFragment newInstance() {
		return withSet(new SearchFragment(), new MusicItem(-1, null));
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		TextView searchEdit = (TextView) super.onCreateView(inflater, parent, savedInstanceState).findViewById(R.id.list_search);
		searchEdit.setVisibility(View.VISIBLE);
		searchEdit.addTextChangedListener(this);
		return rootView;
	}

	protected Object loadData() {
		List<Music> found = new ArrayList<>();
		for (Music music : text.isEmpty() ? found : MusicUtil.getMusics(activity, set))
			if ((music.title + "\n" + music.artist + "\n" + music.album).toLowerCase().contains(text))
				found.add(music);
		return found;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		text = s.toString().toLowerCase();
		WidgetUtil.loadAsync(this);
	}
}
