/*
 * Shows one member's profile by handing the intent's extras, unchanged, to a
 * ContactDetailsFragment placed in the window's content view.
 */
package com.jalsalio.raigadmedicalassociation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jalsalio.raigadmedicalassociation.fragments.ContactDetailsFragment;

/**
 * A member's profile: hosts ContactDetailsFragment with the intent's extras as its arguments.
 */
public class ShowOthersProfileActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment with its arguments, so
		// adding it again would show two copies.
		if (savedInstanceState == null) {
			ContactDetailsFragment contactDetailsFragment = new ContactDetailsFragment();
			contactDetailsFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, contactDetailsFragment).commit();
		}
	}
}
