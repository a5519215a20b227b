/*
 * Login screen. The email and password, together with the registration id held by SplashActivity,
 * are posted to the login web service in a background task. onPreExecute shows a dialog that
 * cannot be cancelled. doInBackground parses the reply into a message string, or into null when
 * the parser reports the connection-timeout text. onPostExecute closes the dialog. On one of three
 * success messages, it stores the user's id, email and password in the shared session and passes
 * the full profile to EditProfileActivity. Otherwise it shows an error toast.
 */
package com.jalsalio.raigadmedicalassociation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;
import com.jalsalio.raigadmedicalassociation.parser.JasonParser;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends Activity implements View.OnClickListener {
	Button signup_button;
	private EditText password_editext, email_id_editext;
	ArrayList<NameValuePair> nameValuePairs;
	private JSONObject jobj, jsonUserObject;
	DoAsynk doAsynk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The action bar feature has to be requested before setContentView, because Android
			// rejects a feature request once content has been added.
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			getActionBar().hide();
			setContentView(R.layout.login_page);
			initViewById();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Intialize the views and add click listener.
	 */
	public void initViewById() {

		email_id_editext = (EditText) findViewById(R.id.email_id_editext);
		password_editext = (EditText) findViewById(R.id.password_editext);
		signup_button = (Button) findViewById(R.id.signup_button);
		signup_button.setOnClickListener(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// A login still running, as on rotation, ends after this window is gone: its dialog is
		// closed here, and its own dismiss then does nothing.
		if (doAsynk != null) {
			doAsynk.progressDialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.signup_button:
			// Both fields only need to be non-empty, so text made only of spaces passes this
			// check.
			if (email_id_editext.getText().toString().length() > 0
					&& password_editext.getText().toString().length() > 0) {
				// A new task is created for each click, because an AsyncTask instance can be
				// executed only once.
				doAsynk = new DoAsynk();
				doAsynk.execute("https://203.0.113.10/statistics/index.php/webService/Login");
			} else
				Toast.makeText(this, "Please enter email id and password.",
						Toast.LENGTH_SHORT).show();
			break;

		}
	}

	public class DoAsynk extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;
		JasonParser parser;
		String response;
		String message, id, name, contact_number, email_id, address, image,
				location, specialization, password, status, category;
		JSONObject mobj;
		JSONArray marray;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(SignUpActivity.this);
			progressDialog.setMessage("logging in....");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// The list is sized for the three pairs added below: username, password and reg_id.
			nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("username",
					email_id_editext.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("password",
					password_editext.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("reg_id",
					SplashActivity.regid));
			parser = new JasonParser(params[0], getApplicationContext(),
					nameValuePairs);
			response = parser.parse();
			// A match with the connection_timeout resource string leads to a null result, which
			// onPostExecute shows as the timeout toast.
			if (!response
					.equalsIgnoreCase(getResources().getString(
							R.string.connection_timeout))) {
				try {
					jobj = new JSONObject(response);
					// The "user" value is read before the message is checked. If the reply has no
					// "user", the exception leaves status null, so the catch sets message to null
					// and the timeout toast is shown.
					status = jobj.getString("user");
					if (jobj.getString("message").equalsIgnoreCase("password updated")
							|| jobj.getString("message").equalsIgnoreCase("user created")
							|| jobj.getString("message").equalsIgnoreCase("successful")) {
						// The "user" value is itself JSON text, so it is parsed a second time to
						// reach the profile fields.
						jsonUserObject = new JSONObject(status);
						id = jsonUserObject.getString("id");
						name = jsonUserObject.getString("name");
						contact_number = jsonUserObject
								.getString("contact_number");
						email_id = jsonUserObject.getString("email_id");
						address = jsonUserObject.getString("address");
						image = jsonUserObject.getString("image");
						location = jsonUserObject.getString("location");
						specialization = jsonUserObject
								.getString("specialization");
						password = jsonUserObject.getString("password");
						category = jsonUserObject
								.getString("category");
						message = jobj.getString("message");
						
					}

					else {
						message = jobj.getString("message");
					}

				} catch (JSONException e) {
					e.printStackTrace();
					// If "user" was present but "message" was missing, message becomes the raw
					// user text, which matches none of the success strings, so the invalid-login
					// toast is shown.
					message = status;
				}

			} else
				message = null;

			return message;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is closed before any branch, so it goes away on success, failure and
			// timeout alike.
			progressDialog.dismiss();
			if (result != null) {
				// The result is the server message, checked against the same three success strings
				// used in doInBackground.
				if (result.equalsIgnoreCase("password updated")||result.equalsIgnoreCase("user created")||result.equalsIgnoreCase("successful")) {
					// The session keeps only the password, email and id. The other profile fields
					// travel to EditProfileActivity as extras.
					RaigadMedicalAssociation.userSession.setPassword(password);
					RaigadMedicalAssociation.userSession.setEmail_id(email_id);
					RaigadMedicalAssociation.userSession.setId(id);

					Intent intent = new Intent(SignUpActivity.this,
							EditProfileActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("name", name);
					intent.putExtra("contact_number", contact_number);
					intent.putExtra("email_id", email_id);
					intent.putExtra("address", address);

					intent.putExtra("location", location);
					intent.putExtra("specialization", specialization);
					intent.putExtra("category", category);			
					intent.putExtra("image", image);
					startActivity(intent);
					// Finishing after a successful login keeps the login screen off the back
					// stack.
					finish();
				}

				else {
					Toast.makeText(SignUpActivity.this,
							"Invalid email and password.", Toast.LENGTH_SHORT)
							.show();
				}
			} else
				Toast.makeText(SignUpActivity.this,
						getResources().getString(R.string.connection_timeout),
						Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
