package com.prisario.music.view.recycle;

import static android.support.v7.widget.helper.ItemTouchHelper.*;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;

public class ItemTouchHelperCallback extends Callback {
	public interface OnItemMoveListener {
		void onItemMove(RecyclerView view, int from, int to);
	}

	private final OnItemMoveListener listener;

	public ItemTouchHelperCallback(OnItemMoveListener listener) {
		this.listener = listener;
	}

	public int getMovementFlags(RecyclerView view, ViewHolder holder) {
		return makeMovementFlags(holder instanceof ItemTouchCallback ? UP | DOWN : 0, 0);
	}

	public boolean onMove(RecyclerView view, ViewHolder from, ViewHolder to) {
		if (to instanceof ItemTouchCallback)
			listener.onItemMove(view, from.getAdapterPosition(), to.getAdapterPosition());
		return to instanceof ItemTouchCallback;
	}

	public void onSwiped(ViewHolder holder, int direction) {
	}

	public void onSelectedChanged(ViewHolder holder, int state) {
		super.onSelectedChanged(holder, state);
		if (state == ACTION_STATE_DRAG)
			((ItemTouchCallback) holder).onItemSelected();
	}

	public void clearView(RecyclerView view, ViewHolder holder) {
		super.clearView(view, holder);
		((ItemTouchCallback) holder).onItemClear();
	}
}
