/*
 * Wraps the app-private preferences file UserSession, which holds the member's id, e-mail and
 * password as strings; the getters return null for a value never set.
 */
package com.jalsalio.raigadmedicalassociation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in member, kept in its own shared preferences. An id is stored once the login
 * succeeds.
 */
public class UserSession {
	private static final String PREF_NAME = "UserSession";
	private SharedPreferences preferences;

	public UserSession(Context context) {
		preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public String getId() {
		return preferences.getString("id", null);
	}

	public void setId(String id) {
		// commit writes to disk before returning, so the value survives even if the process ends
		// right after.
		preferences.edit().putString("id", id).commit();
	}

	public void setEmail_id(String email_id) {
		preferences.edit().putString("email_id", email_id).commit();
	}

	public String getPassword() {
		return preferences.getString("password", null);
	}

	public void setPassword(String password) {
		preferences.edit().putString("password", password).commit();
	}
}
