/*
 * Lets the logged-in member change their own profile: initViewById fills the form from the
 * intent's extras or from the local table, and Save, once a name is given, runs DoAsynk. The task
 * copies the fields on the UI thread, posts them with the session id through JasonParser on a
 * worker thread, and on a "successful" message writes the same values into the local table before
 * leaving the screen. fromScreen, id and image are set once in initViewById and read by the task,
 * so initViewById must run before any save.
 */
package com.jalsalio.raigadmedicalassociation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;
import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.parser.JasonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's own profile form. After the login its fields come from the intent's extras; from
 * the menu ("fromScreen") they come from the member's row in the local table. Save sends the form
 * to the web service and then keeps it in the local table.
 */
public class EditProfileActivity extends Activity implements View.OnClickListener {
	/**
	 * Form fields, filled by showProfile and read back by the save task's onPreExecute.
	 */
	private EditText name_editext, contact_number_editext, email_id_editext,
			address_editext, location_editext, specialization_editext;
	private Spinner category_spinner;
	private Button save_button;
	/**
	 * fromScreen is null when the login opened this screen. id is the session's member id, sent
	 * with the save and used to find and update the local row. image comes from the intent or the
	 * row and is written back unchanged, as the form has no photo field.
	 */
	private String fromScreen, id, image;
	/**
	 * The spinner's entries, so a category name maps to its position and back.
	 */
	private String[] categories;
	DBHelper dbHelper;
	/**
	 * The last save started; onDestroy reads it.
	 */
	DoAsynk doAsynk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DBHelper's constructor throws IOException; when it does, initViewById never runs, so the
		// form stays empty and Save gets no listener.
		try {
			setContentView(R.layout.edit_profile_layout);
			dbHelper = new DBHelper(this);
			initViewById();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// A save still running, as on rotation, ends after this window is gone: its dialog is
		// closed here, and its own dismiss then does nothing.
		if (doAsynk != null) {
			doAsynk.progressDialog.dismiss();
		}
		super.onDestroy();
	}

	public void initViewById() {
		name_editext = (EditText) findViewById(R.id.name_editext);
		contact_number_editext = (EditText) findViewById(R.id.contact_number_editext);
		email_id_editext = (EditText) findViewById(R.id.email_id_editext);
		address_editext = (EditText) findViewById(R.id.address_editext);
		location_editext = (EditText) findViewById(R.id.location_editext);
		specialization_editext = (EditText) findViewById(R.id.specialization_editext);
		category_spinner = (Spinner) findViewById(R.id.category_spinner);
		save_button = (Button) findViewById(R.id.save_button);
		save_button.setOnClickListener(this);
		categories = getResources().getStringArray(R.array.categories);

		id = RaigadMedicalAssociation.userSession.getId();
		fromScreen = getIntent().getStringExtra("fromScreen");
		if (fromScreen == null) {
			Intent intent = getIntent();
			image = intent.getStringExtra("image");
			showProfile(intent.getStringExtra("name"), intent.getStringExtra("contact_number"),
					intent.getStringExtra("email_id"), intent.getStringExtra("address"),
					intent.getStringExtra("location"), intent.getStringExtra("specialization"),
					intent.getStringExtra("category"));
		} else {
			// ContactDetailsDTO's equals compares ids only, so this finds the member's own row.
			ContactDetailsDTO self = new ContactDetailsDTO();
			self.setContact_id(id);
			ArrayList<ContactDetailsDTO> contacts = dbHelper.getAllContacts();
			// indexOf returns -1 when the member has no row yet; the form then stays empty and
			// image stays null.
			int index = contacts.indexOf(self);
			if (index >= 0) {
				self = contacts.get(index);
				image = self.getContact_image();
				showProfile(self.getContact_name(), self.getContact_numbers(),
						self.getContact_email(), self.getContact_address(),
						self.getContact_location(), self.getContact_specialization(),
						self.getContact_category());
			}
		}
	}

	private void showProfile(String name, String contact_number, String email_id,
			String address, String location, String specialization, String category) {
		name_editext.setText(name);
		contact_number_editext.setText(contact_number);
		email_id_editext.setText(email_id);
		address_editext.setText(address);
		location_editext.setText(location);
		specialization_editext.setText(specialization);
		// An unknown category, as for a new member, leaves the first one chosen.
		category_spinner.setSelection(Math.max(0, Arrays.asList(categories).indexOf(category)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_button:
			// Trimming makes a name of only spaces count as empty; every other field may be left
			// empty.
			if (name_editext.getText().toString().trim().length() > 0) {
				// An AsyncTask runs only once, so each save needs a new one; the non-cancelable
				// dialog keeps another click from starting a second save meanwhile.
				doAsynk = new DoAsynk();
				doAsynk.execute("https://203.0.113.10/statistics/index.php/webService/UpdateProfile");
			} else
				Toast.makeText(this, "Please enter your name.", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	public class DoAsynk extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;
		String name, contact_number, email_id, address, location, specialization, category;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The form is copied here on the UI thread so doInBackground never touches the views;
			// edits made after this point are not sent.
			name = name_editext.getText().toString();
			contact_number = contact_number_editext.getText().toString();
			email_id = email_id_editext.getText().toString();
			address = address_editext.getText().toString();
			location = location_editext.getText().toString();
			specialization = specialization_editext.getText().toString();
			// The selected entry is the category string itself, for example the third entry of
			// categories when position 2 is chosen.
			category = (String) category_spinner.getSelectedItem();
			progressDialog = new ProgressDialog(EditProfileActivity.this);
			progressDialog.setMessage("saving....");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// The capacity matches the eight pairs added below.
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(8);
			nameValuePairs.add(new BasicNameValuePair("id", id));
			nameValuePairs.add(new BasicNameValuePair("name", name));
			nameValuePairs.add(new BasicNameValuePair("contact_number", contact_number));
			nameValuePairs.add(new BasicNameValuePair("email_id", email_id));
			nameValuePairs.add(new BasicNameValuePair("address", address));
			nameValuePairs.add(new BasicNameValuePair("location", location));
			nameValuePairs.add(new BasicNameValuePair("specialization", specialization));
			nameValuePairs.add(new BasicNameValuePair("category", category));
			String response = new JasonParser(params[0], getApplicationContext(),
					nameValuePairs).parse();
			try {
				// getString throws when the answer has no message, so such an answer, like plain
				// text, is passed on whole.
				return new JSONObject(response).getString("message");
			} catch (JSONException e) {
				// Not JSON: the connection_timeout string, or a failed service.
				return response;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Compared without case, so "Successful" also counts; any other text is shown as a
			// toast and the form stays open for another try.
			if (result.equalsIgnoreCase("successful")) {
				// The local row is overwritten with the values sent, plus the image and the
				// session's password, so the table matches the service without a new download.
				dbHelper.updateToAddressBook(id, image, name, contact_number, email_id, address,
						location, specialization,
						RaigadMedicalAssociation.userSession.getPassword(), category);
				// After the login the menu is started next; from the menu this screen only
				// finishes.
				if (fromScreen == null) {
					startActivity(new Intent(EditProfileActivity.this, MenuActivity.class));
				}
				finish();
			} else
				Toast.makeText(EditProfileActivity.this, result, Toast.LENGTH_SHORT).show();
		}
	}
}
