/*
 * Shows the songs of one MusicItem, passed in the arguments under "set", in a ListView.
 * onCreateView reads the set and starts the BaseFragment loader. loadData fetches the entries, and
 * applyData fills a plain adapter that shows each entry's toString. Tapping a Music plays the
 * whole set from that song; tapping a MusicItem opens another list for it on top.
 */
package com.prisario.music.activity.main;

import android.os.Bundle;
import android.view.*;
import android.widget.*;
import com.prisario.music.activity.MainActivity;
import com.prisario.music.activity.base.BaseFragment;
import com.prisario.music.entity.*;
import com.prisario.music.service.MusicPlayService;
import com.prisario.music.util.MusicUtil;
import com.prisario.music.widget.WidgetUtil;
import java.util.List;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class MusicListFragment extends BaseFragment {
	MusicItem set;
	ListView listView;

	public static MusicListFragment newInstance(MusicItem set) {
		return withSet(new MusicListFragment(), set);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// The set is read on every view creation, so it is present before the loader calls
		// loadData.
		set = (MusicItem) getArguments().getSerializable("set");
		View rootView = inflater.inflate(R.layout.fragment_list, parent, false);
		((TextView) rootView.findViewById(R.id.list_title)).setText(set.name);
		listView = rootView.findViewById(R.id.list);
		// ListView shows this view while it has no adapter or the adapter is empty, so it also
		// covers the time before loading ends.
		listView.setEmptyView(rootView.findViewById(R.id.list_empty));
		listView.setOnItemClickListener((view, itemView, position, id) -> {
			Object item = view.getItemAtPosition(position);
			if (item instanceof Music)
				MusicPlayService.play(activity, set, (Music) item);
			else
				((MainActivity) activity).showFragment(newInstance((MusicItem) item));
		});
		// Started last, after listView exists, because applyData writes to it.
		WidgetUtil.loadAsync(this);
		return rootView;
	}

	protected Object loadData() {
		return MusicUtil.getMusics(activity, set);
	}

	protected void applyData(Object data) {
		listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, (List<?>) data));
	}
}
