package com.prisario.music.model.skin;

public class SkinItem {
	public final int color;

	public SkinItem(int color) {
		this.color = color;
	}
}
