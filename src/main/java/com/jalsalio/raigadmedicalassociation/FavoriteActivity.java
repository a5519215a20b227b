/*
 * Shows the contacts returned by getWhiteList in a searchable list, under a custom action bar
 * whose back button returns to MenuActivity. onCreate sets the layout, gets the shared
 * RaigadMedicalAssociation from init() and then calls initViewById, which builds the action bar,
 * binds the list and attaches the search watcher. A null list shows the text panel in place of the
 * list panel. Text typed in the search box goes to the adapter's filter. Tapping a row copies that
 * contact's fields into extras for ShowOthersProfileActivity and closes this screen.
 */
package com.jalsalio.raigadmedicalassociation;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalsalio.raigadmedicalassociation.adapter.ContactListAdapter;
import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;
import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.imageloading.ImageLoader;
import com.jalsalio.raigadmedicalassociation.utils.RaigadMedAssociationLogs;

import java.util.ArrayList;

public class FavoriteActivity extends Activity implements AdapterView.OnItemClickListener {

	private ImageView backbutton;
	private ImageView editprofile;
	private LayoutInflater inflater;
	private View view;
	Bundle bundle;
	LinearLayout textview_ll, listivew_ll;
	EditText search_editText;
	ListView listview;
	RaigadMedicalAssociation raigadMedicalAssociation;
	DBHelper dbHelper;
	ArrayList<ContactDetailsDTO> contactList;
	ContactListAdapter contactListAdapter;
	boolean isEmpty = false;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.all_contact_layout);
			// This empty list is replaced in initViewById by the result of getWhiteList.
			contactList = new ArrayList<ContactDetailsDTO>();
			// Must run before initViewById, which calls getWhiteList on this object.
			raigadMedicalAssociation = RaigadMedicalAssociation.init();
			// Any exception from the layout or the binding is only printed, which can leave the
			// screen partly set up.
			initViewById();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initActionBar() {

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The shared action bar layout is inflated without a parent and then handed to the action
		// bar as its custom view.
		view = inflater.inflate(R.layout.action_bar_layout, null);
		backbutton = (ImageView) view.findViewById(R.id.backbutton);
		editprofile = (ImageView) view.findViewById(R.id.edit_profile);
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setCustomView(view);
		// The edit icon in the shared layout is hidden because this screen has nothing to edit.
		editprofile.setVisibility(View.GONE);
		// Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the bar shows just
		// the custom view, with no title or home icon.
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		backbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FavoriteActivity.this,
						MenuActivity.class);
				startActivity(intent);
				// Finishing after starting MenuActivity keeps this screen off the back stack.
				finish();
			}
		});
	}

	public void initViewById() {
		// The action bar is built before the content views are looked up.
		initActionBar();
		textview_ll = (LinearLayout) findViewById(R.id.text_ll);
		listivew_ll = (LinearLayout) findViewById(R.id.listview_ll);
		search_editText = (EditText) findViewById(R.id.search_edittext);
		listview = (ListView) findViewById(R.id.listiview);
		listview.setOnItemClickListener(this);

		contactList = raigadMedicalAssociation.getWhiteList(this);
		RaigadMedAssociationLogs.logE("Raigad Assocication app",
				"not empty table");
		// Only a null list shows the text panel. An empty but non-null list still shows the list
		// panel, with no rows.
		if (contactList != null) {
			textview_ll.setVisibility(View.GONE);
			listivew_ll.setVisibility(View.VISIBLE);
			contactListAdapter = new ContactListAdapter(this,
					R.layout.list_item, contactList);
			listview.setAdapter(contactListAdapter);

		} else {
			textview_ll.setVisibility(View.VISIBLE);
			listivew_ll.setVisibility(View.GONE);
		}

		search_editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				try {
					// toString on the typed text returns a non-null string, so control reaches the
					// filter branch.
					if (s.toString() == null) {
						contactListAdapter = new ContactListAdapter(
								FavoriteActivity.this, R.layout.list_item,
								contactList);
						listview.setAdapter(contactListAdapter);
					}

					else {
						// If the list was null, no adapter was created, and the exception raised
						// here is caught and printed below. Otherwise the filter narrows the rows
						// to match the text.
						contactListAdapter.getFilter().filter(s.toString());
						contactListAdapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("", "hello");
		// The item comes from the adapter, so after a search it is the row as shown in the
		// filtered list.
		ContactDetailsDTO contactDetailsDTO = (ContactDetailsDTO) parent
				.getItemAtPosition(position);
		showDetailsPage(contactDetailsDTO);
	}

	private void showDetailsPage(ContactDetailsDTO contactDetailsDTO) {
		Intent intent = new Intent(FavoriteActivity.this,
				ShowOthersProfileActivity.class);
		// Each field of the contact goes into the intent as a separate extra under its own key.
		intent.putExtra("id", contactDetailsDTO.getContact_id());
		intent.putExtra("image", contactDetailsDTO.getContact_image());
		intent.putExtra("contact_name", contactDetailsDTO.getContact_name());
		intent.putExtra("contact_number",
				contactDetailsDTO.getContact_numbers());
		intent.putExtra("contact_email", contactDetailsDTO.getContact_email());
		intent.putExtra("contact_address",
				contactDetailsDTO.getContact_address());
		intent.putExtra("contact_location",
				contactDetailsDTO.getContact_location());
		intent.putExtra("contact_spec",
				contactDetailsDTO.getContact_specialization());
		intent.putExtra("contact_category",
				contactDetailsDTO.getContact_category());
		startActivity(intent);
		// Closing this screen means that going back from the profile page does not return here.
		finish();

	}

}
