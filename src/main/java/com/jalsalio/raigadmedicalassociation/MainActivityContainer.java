package com.jalsalio.raigadmedicalassociation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.jalsalio.raigadmedicalassociation.fragments.AloPathyFragment;
import com.jalsalio.raigadmedicalassociation.fragments.AyurvedicFragment;
import com.jalsalio.raigadmedicalassociation.fragments.HomeFragment;
import com.jalsalio.raigadmedicalassociation.fragments.HomoePathyFragment;
import com.jalsalio.raigadmedicalassociation.fragments.RootFragment;

/**
 * The contacts screen: one tab for all contacts and one for each category, shown in one
 * container.
 */
public class MainActivityContainer extends FragmentActivity {
	FragmentTabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_container_layout);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		tabHost.addTab(tabHost.newTabSpec("All").setIndicator("All"), HomeFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("Alopathy").setIndicator("Alopathy"),
				AloPathyFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("Ayurvedic").setIndicator("Ayurvedic"),
				AyurvedicFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("Homoeopathy").setIndicator("Homoeopathy"),
				HomoePathyFragment.class, null);
	}

	/**
	 * The current tab's fragment handles back first; when it does not, the screen closes.
	 */
	@Override
	public void onBackPressed() {
		RootFragment currentFragment = (RootFragment) getSupportFragmentManager()
				.findFragmentByTag(tabHost.getCurrentTabTag());
		if (currentFragment == null || !currentFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
