/*
 * Starts a fragment's loader on AsyncTask's default serial executor, so loads from several
 * fragments run one after another.
 */
package com.prisario.music.widget;

import com.prisario.music.activity.base.BaseFragment;

public class WidgetUtil {
	public static void loadAsync(BaseFragment fragment) {
		fragment.newLoader().execute();
	}
}
