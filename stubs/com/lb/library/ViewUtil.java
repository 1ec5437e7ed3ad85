// Stand-in for the outside library com.lb.library, which no registry serves.
package com.lb.library;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {
	public static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}
}
