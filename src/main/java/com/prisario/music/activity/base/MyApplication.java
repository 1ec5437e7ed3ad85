/*
 * Keeps the running Application in a static field and records the screen width at start.
 * PlayCountManager and readers of DisplayConstants can then reach them without a Context.
 */
package com.prisario.music.activity.base;

import android.app.Application;
import com.prisario.music.model.display.DisplayConstants;
import com.prisario.music.model.skin.SkinConfig;

public class MyApplication extends Application {
	public static MyApplication instance;
	public SkinConfig skinConfig = new SkinConfig();

	public void onCreate() {
		super.onCreate();
		instance = this;
		DisplayConstants.screenWidth = getResources().getDisplayMetrics().widthPixels;
	}
}
