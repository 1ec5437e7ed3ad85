// Stand-in for com.lb.library, an outside library that no registry serves.
package com.lb.library;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {
	public static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}
}
