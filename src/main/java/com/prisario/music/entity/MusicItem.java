/*
 * A set with an id and a song count. It is Serializable for fragment arguments and intent extras,
 * and toString gives "name (count)", such as "Fav (2)".
 */
package com.prisario.music.entity;

import java.io.Serializable;

public class MusicItem implements Serializable {
	public int id;
	public String name;
	public int count;

	public MusicItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public String toString() {
		return name + " (" + count + ")";
	}
}
