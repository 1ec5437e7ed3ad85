package com.prisario.music.view.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MusicRecyclerView extends RecyclerView {
	private View emptyView;
	private final AdapterDataObserver observer = new AdapterDataObserver() {
		public void onChanged() {
			emptyView.setVisibility(getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
		}
	};

	public MusicRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEmptyView(View view) {
		emptyView = view;
	}

	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter);
		adapter.registerAdapterDataObserver(observer);
		observer.onChanged();
	}
}
