/*
 * Two hooks a list row can implement, one for being selected and one for being cleared.
 */
package com.prisario.music.view.recycle;

public interface ItemTouchCallback {
	void onItemSelected();

	void onItemClear();
}
