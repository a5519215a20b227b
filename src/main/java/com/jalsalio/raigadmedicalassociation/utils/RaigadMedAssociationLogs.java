package com.jalsalio.raigadmedicalassociation.utils;

import android.util.Log;

import com.jalsalio.raigadmedicalassociation.BuildConfig;

/**
 * Error logging that is written only in debug builds.
 */
public class RaigadMedAssociationLogs {

	public static void logE(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.e(tag, msg);
		}
	}
}
