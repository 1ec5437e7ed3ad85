/*
 * Base for screens that load data off the main thread. newLoader runs loadData in the background
 * and passes the result to applyData on the main thread; subclasses override both. The other hooks
 * do nothing here.
 */
package com.prisario.music.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.support.v4.app.Fragment;
import com.prisario.music.entity.MusicItem;

public class BaseFragment extends Fragment {
	public Activity activity;

	/**
	 * Stores the set under the key "set", which MusicListFragment reads back in onCreateView. It
	 * replaces any earlier arguments.
	 */
	public static <T extends Fragment> T withSet(T fragment, MusicItem set) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("set", set);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void onAttach(Context context) {
		super.onAttach(context);
		// Assumes the host context is an Activity. Subclasses use activity in loadData, so a
		// loader must only run after attach.
		activity = (Activity) context;
	}

	protected Object loadData() {
		return null;
	}

	protected void applyData(Object data) {
	}

	public void applySkin() {
	}

	public void onDataChanged() {
	}

	public void onHide() {
	}

	public AsyncTask<Void, Void, Object> newLoader() {
		return new AsyncTask<Void, Void, Object>() {
			protected Object doInBackground(Void... params) {
				return loadData();
			}

			protected void onPostExecute(Object data) {
				// The fragment may have been removed while loading, and then its views are gone.
				if (isAdded())
					applyData(data);
			}
		};
	}
}
