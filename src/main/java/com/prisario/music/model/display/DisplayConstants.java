/*
 * Screen width in pixels, set in MyApplication.onCreate; it is 0 until then.
 */
package com.prisario.music.model.display;

public class DisplayConstants {
	public static int screenWidth;
}
