package com.jalsalio.raigadmedicalassociation.listener;

public interface OnBackPressListener {
	/**
	 * Returns true when the back press was handled.
	 */
	boolean onBackPressed();
}
