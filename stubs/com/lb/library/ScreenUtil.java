// Stand-in for the outside library com.lb.library, which no registry serves: screen size from the resources.
package com.lb.library;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenUtil {
	public static boolean isTablet(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
