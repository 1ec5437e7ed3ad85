/*
 * An ItemTouchHelper callback with no drag and no swipe directions, so the helper never starts a
 * gesture and onMove and onSwiped are not reached through it.
 */
package com.prisario.music.view.recycle;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

// Not done yet: nothing moves.
public class ItemTouchHelperCallback extends ItemTouchHelper.SimpleCallback {
	public ItemTouchHelperCallback(Object listener) {
		// Both direction flags are 0, and the listener argument is not kept.
		super(0, 0);
	}

	public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
		return false;
	}

	public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
	}
}
