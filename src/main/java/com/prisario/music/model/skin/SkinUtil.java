/*
 * Supplies skin resources: two fixed drawables for the main screen and its preview, plus a default
 * SkinItem. getItemColor returns the item's colour exactly as stored.
 */
package com.prisario.music.model.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class SkinUtil {
	/**
	 * Package-private, read only by SkinConfig and SkinItem as their starting colour.
	 */
	static final int DEFAULT_COLOR = 0xff3949ab;

	public static Drawable getMainBackground(Context context) {
		// Context.getDrawable needs API level 21 or later.
		return context.getDrawable(R.drawable.skin_main);
	}

	public static Drawable getPreviewBackground(Context context) {
		return context.getDrawable(R.drawable.skin_preview);
	}

	public static SkinItem getDefaultItem(Context context) {
		return new SkinItem();
	}

	public static int getItemColor(Context context, SkinItem item) {
		return item.color;
	}
}
