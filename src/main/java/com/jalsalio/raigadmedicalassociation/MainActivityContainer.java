package com.jalsalio.raigadmedicalassociation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalsalio.raigadmedicalassociation.fragments.AloPathyFragment;
import com.jalsalio.raigadmedicalassociation.fragments.AyurvedicFragment;
import com.jalsalio.raigadmedicalassociation.fragments.HomeFragment;
import com.jalsalio.raigadmedicalassociation.fragments.HomoePathyFragment;
import com.jalsalio.raigadmedicalassociation.fragments.RootFragment;

/**
 * The contacts screen: one tab for all contacts and one for each category, shown in one
 * container.
 */
public class MainActivityContainer extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_container_layout);
		RadioGroup tabs = (RadioGroup) findViewById(R.id.tabs);
		tabs.setOnCheckedChangeListener(this);
		if (savedInstanceState == null) {
			// RadioGroup.check would report the change twice, and two lists would start loading.
			((RadioButton) findViewById(R.id.tab_all)).setChecked(true);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RootFragment fragment;
		switch (checkedId) {
		case R.id.tab_alopathy:
			fragment = new AloPathyFragment();
			break;
		case R.id.tab_ayurvedic:
			fragment = new AyurvedicFragment();
			break;
		case R.id.tab_homoeopathy:
			fragment = new HomoePathyFragment();
			break;
		default:
			fragment = new HomeFragment();
			break;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
	}

	/**
	 * The current tab's fragment handles back first; when it does not, the screen closes.
	 */
	@Override
	public void onBackPressed() {
		RootFragment currentFragment = (RootFragment) getSupportFragmentManager()
				.findFragmentById(R.id.tab_content);
		if (currentFragment == null || !currentFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
