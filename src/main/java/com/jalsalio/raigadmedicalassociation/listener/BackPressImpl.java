package com.jalsalio.raigadmedicalassociation.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Back for a fragment that shows screens in its own child container: pops the child back stack.
 */
public class BackPressImpl implements OnBackPressListener {
	private Fragment parentFragment;

	public BackPressImpl(Fragment parentFragment) {
		this.parentFragment = parentFragment;
	}

	@Override
	public boolean onBackPressed() {
		FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
		if (childFragmentManager.getBackStackEntryCount() > 0) {
			childFragmentManager.popBackStack();
			return true;
		}
		return false;
	}
}
