/*
 * Registers for push on a worker thread and, whether or not that works, then chooses the next
 * screen by whether the session holds an id.
 */
package com.jalsalio.raigadmedicalassociation;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;

import java.io.IOException;

/**
 * Launcher screen: registers for push, then opens the menu when a session is stored, else the
 * login.
 */
public class SplashActivity extends Activity {
	/** The push registration id, sent with the login. */
	public static String regid;
	private static final String SENDER_ID = "000000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		new RegisterTask().execute();
	}

	private class RegisterTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// register blocks, hence the worker thread; on IOException regid keeps its old
				// value, null on a first run, and the app still moves on.
				regid = GoogleCloudMessaging.getInstance(getApplicationContext())
						.register(SENDER_ID);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Intent intent;
			// The session is read only after registration ends, so the splash stays up for the
			// whole registration.
			if (RaigadMedicalAssociation.userSession.getId() != null) {
				intent = new Intent(SplashActivity.this, MenuActivity.class);
			} else {
				intent = new Intent(SplashActivity.this, SignUpActivity.class);
			}
			startActivity(intent);
			// Finishing keeps Back on the next screen from returning here.
			finish();
		}
	}
}
