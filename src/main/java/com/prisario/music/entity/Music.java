/*
 * One song. toString gives the "title - artist" text that song lists show.
 */
package com.prisario.music.entity;

import java.io.Serializable;

public class Music implements Serializable {
	public int id;
	public String title, artist, album, genre, path;

	public String toString() {
		return title + " - " + artist;
	}
}
