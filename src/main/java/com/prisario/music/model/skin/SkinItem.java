/*
 * One skin choice holding a colour, which starts as SkinUtil.DEFAULT_COLOR.
 */
package com.prisario.music.model.skin;

public class SkinItem {
	int color = SkinUtil.DEFAULT_COLOR;
}
