package com.prisario.music.activity;

import android.os.Bundle;
import android.support.v4.app.*;
import android.support.v4.widget.DrawerLayout;
import android.view.*;
import com.prisario.music.activity.base.*;
import com.prisario.music.activity.main.MainFragment;
import com.prisario.music.model.skin.*;
import playerxmusic.stylex.iphonneexmusique.playermusicmp3.imusicplayer.R;

public class MainActivity extends FragmentActivity {
	private DrawerLayout drawer;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		drawer = (DrawerLayout) findViewById(R.id.drawer);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(R.id.content, MainFragment.newInstance(0)).commit();
	}

	public void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment shown : getSupportFragmentManager().getFragments())
			if (shown instanceof BaseFragment && !shown.isHidden()) {
				((BaseFragment) shown).onHide();
				transaction.hide(shown);
			}
		transaction.add(R.id.content, fragment).addToBackStack(null).commit();
	}

	public void toggleMenu() {
		if (drawer.isDrawerOpen(Gravity.START))
			drawer.closeDrawer(Gravity.START);
		else
			drawer.openDrawer(Gravity.START);
	}

	public void setActionBarHeight(View view) {
		view.getLayoutParams().height = obtainStyledAttributes(new int[] { android.R.attr.actionBarSize }).getDimensionPixelSize(0, 0);
	}

	public void onDataChanged() {
		for (Fragment fragment : getSupportFragmentManager().getFragments())
			if (fragment instanceof BaseFragment)
				((BaseFragment) fragment).onDataChanged();
	}

	public void onSkinClick(View view) {
		SkinConfig skin = MyApplication.instance.skinConfig = new SkinConfig();
		if (view.getId() == R.id.skin_background) {
			skin.background = SkinUtil.getMainBackground(this);
			skin.themeColor = 0xff00897b;
		}
		findViewById(R.id.content).setBackground(skin.background);
		for (Fragment fragment : getSupportFragmentManager().getFragments())
			if (fragment instanceof BaseFragment)
				((BaseFragment) fragment).applySkin();
		drawer.closeDrawer(Gravity.START);
	}
}
