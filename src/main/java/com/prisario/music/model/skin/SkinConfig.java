/*
 * Derives text, icon, divider and item background colours from two settings. With no background
 * drawable, the skin counts as the default and titles and icons use themeColor. Once a background
 * is set, icons switch to a fixed colour and the text, divider and item colours change to other
 * fixed values.
 */
package com.prisario.music.model.skin;

import android.graphics.drawable.*;

public class SkinConfig {
	public Drawable background;
	public int themeColor = SkinUtil.DEFAULT_COLOR;

	public boolean isDefault() {
		return background == null;
	}

	public int getTitleColor() {
		return themeColor;
	}

	public Drawable getItemBackground() {
		// Returns a new drawable on each call, so each view gets its own.
		return new ColorDrawable(isDefault() ? 0xffffffff : 0x33000000);
	}

	public int getIconColor() {
		return isDefault() ? themeColor : 0xffffffff;
	}

	public int getPrimaryTextColor() {
		return isDefault() ? 0xff212121 : 0xffffffff;
	}

	public int getSecondaryTextColor() {
		return isDefault() ? 0xff757575 : 0xffdddddd;
	}

	public int getDividerColor() {
		return isDefault() ? 0xffdddddd : 0x66ffffff;
	}
}
