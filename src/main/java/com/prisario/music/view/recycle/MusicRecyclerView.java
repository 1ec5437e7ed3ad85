/*
 * A RecyclerView whose setEmptyView only hides the given view and keeps no reference to it. The
 * empty view therefore stays hidden whatever the item count.
 */
package com.prisario.music.view.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MusicRecyclerView extends RecyclerView {
	public MusicRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEmptyView(View emptyView) {
		emptyView.setVisibility(GONE);
	}
}
