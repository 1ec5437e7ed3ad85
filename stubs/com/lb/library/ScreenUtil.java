// Stand-in for com.lb.library, an outside library that no registry serves.
package com.lb.library;

import android.content.Context;

public class ScreenUtil {
	public static boolean isTablet(Context context) {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
