/*
 * Hosts every screen in one content container inside a drawer layout. The first launch adds
 * MainFragment.newInstance(0). Later screens are stacked on top through showFragment, so Back
 * returns to the screen below.
 */
package com.prisario.music.activity;

import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import com.prisario.music.activity.main.MainFragment;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class MainActivity extends FragmentActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Skipped when the activity is recreated, because the fragment manager restores the saved
		// fragments itself; adding here as well would stack a second copy.
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.content, MainFragment.newInstance(0)).commit();
	}

	public void showFragment(Fragment fragment) {
		// This uses add, not replace, so the screen below stays alive and
		// findFragmentById(R.id.content) returns the newest screen.
		getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).addToBackStack(null).commit();
	}

	public void toggleMenu() {
		DrawerLayout drawer = findViewById(R.id.drawer);
		if (drawer.isDrawerOpen(Gravity.START))
			drawer.closeDrawers();
		else
			drawer.openDrawer(Gravity.START);
	}

	public void setActionBarHeight(View view) {
		// Uses the theme's action bar size in pixels, or 0 when the theme does not define it.
		view.getLayoutParams().height = obtainStyledAttributes(new int[] { android.R.attr.actionBarSize }).getDimensionPixelSize(0, 0);
	}
}
