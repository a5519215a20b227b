/*
 * Turns the service's List answer into ContactDetailsDTO objects, writes each one into the local
 * table through DBHelper as it is read, and returns them in the answer's order.
 */
package com.jalsalio.raigadmedicalassociation.utils;

import android.content.Context;

import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the contacts of the web service's List answer and keeps each one in the local table.
 */
public class ContactListJsonParser {
	private DBHelper dbHelper;

	/**
	 * DBHelper's constructor can throw IOException, which is passed on to the caller.
	 */
	public ContactListJsonParser(Context context) throws IOException {
		dbHelper = new DBHelper(context);
	}

	/**
	 * A contact whose id is already stored is updated, any other is inserted.
	 */
	public List<ContactDetailsDTO> parse(JSONObject jObject) throws JSONException {
		// A missing contacts array throws before anything is stored; an empty one stores nothing
		// and returns an empty list.
		JSONArray contacts = jObject.getJSONArray("contacts");
		List<ContactDetailsDTO> contactList = new ArrayList<ContactDetailsDTO>();
		for (int i = 0; i < contacts.length(); i++) {
			// Every key below must be present, since getString throws on a missing one; contacts
			// stored before that one stay stored, while no list is returned.
			JSONObject contact = contacts.getJSONObject(i);
			ContactDetailsDTO contactDetailsDTO = new ContactDetailsDTO();
			// The service's keys differ from the argument keys the profile screen reads, for
			// example email_id here against contact_email there.
			contactDetailsDTO.setContact_id(contact.getString("id"));
			contactDetailsDTO.setContact_image(contact.getString("image"));
			contactDetailsDTO.setContact_name(contact.getString("name"));
			contactDetailsDTO.setContact_numbers(contact.getString("contact_number"));
			contactDetailsDTO.setContact_email(contact.getString("email_id"));
			contactDetailsDTO.setContact_address(contact.getString("address"));
			contactDetailsDTO.setContact_location(contact.getString("location"));
			contactDetailsDTO.setContact_specialization(contact.getString("specialization"));
			contactDetailsDTO.setContact_password(contact.getString("password"));
			contactDetailsDTO.setContact_category(contact.getString("category"));
			store(contactDetailsDTO);
			contactList.add(contactDetailsDTO);
		}
		return contactList;
	}

	private void store(ContactDetailsDTO contact) {
		// getCountForid, keyed on the contact's id, decides between update and insert; either call
		// gets the same ten values.
		if (dbHelper.getCountForid(contact.getContact_id())) {
			dbHelper.updateToAddressBook(contact.getContact_id(), contact.getContact_image(),
					contact.getContact_name(), contact.getContact_numbers(),
					contact.getContact_email(), contact.getContact_address(),
					contact.getContact_location(), contact.getContact_specialization(),
					contact.getContact_password(), contact.getContact_category());
		} else {
			dbHelper.insertToAddressBook(contact.getContact_id(), contact.getContact_image(),
					contact.getContact_name(), contact.getContact_numbers(),
					contact.getContact_email(), contact.getContact_address(),
					contact.getContact_location(), contact.getContact_specialization(),
					contact.getContact_password(), contact.getContact_category());
		}
	}
}
