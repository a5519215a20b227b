/*
 * Builds a ContactDetailsDTO from the fragment's arguments, shows its fields and photo, and sets
 * up a favourite button from the app's favourites list. The button's state lives in isFavorite: it
 * is read from the list once when the view is made, then flipped on each click after the list is
 * changed, and showFavorite sets the button text from it each time.
 */
package com.jalsalio.raigadmedicalassociation.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalio.raigadmedicalassociation.R;
import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.imageloading.ImageLoader;

import java.util.ArrayList;

/**
 * A member's profile from the arguments the list screens put in their intent, with a button that
 * adds the member to the favourites or removes it.
 */
public class ContactDetailsFragment extends Fragment implements View.OnClickListener {
	View rootView;
	Button favorite_button;
	ContactDetailsDTO contactDetailsDTO;
	RaigadMedicalAssociation raigadMedicalAssociation;
	/**
	 * True when this member is in the favourites; it drives both what a click does and the button
	 * text.
	 */
	boolean isFavorite = false;

	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.contact_details_layout, container, false);
		// The argument keys, such as "contact_name" and "contact_spec", must match what the list
		// screens put in the intent; a missing key leaves that field null and its view empty.
		Bundle bundle = getArguments();
		contactDetailsDTO = new ContactDetailsDTO();
		contactDetailsDTO.setContact_id(bundle.getString("id"));
		contactDetailsDTO.setContact_image(bundle.getString("image"));
		contactDetailsDTO.setContact_name(bundle.getString("contact_name"));
		contactDetailsDTO.setContact_numbers(bundle.getString("contact_number"));
		contactDetailsDTO.setContact_email(bundle.getString("contact_email"));
		contactDetailsDTO.setContact_address(bundle.getString("contact_address"));
		contactDetailsDTO.setContact_location(bundle.getString("contact_location"));
		contactDetailsDTO.setContact_specialization(bundle.getString("contact_spec"));
		contactDetailsDTO.setContact_category(bundle.getString("contact_category"));

		((TextView) rootView.findViewById(R.id.contact_name)).setText(contactDetailsDTO.getContact_name());
		((TextView) rootView.findViewById(R.id.contact_number)).setText(contactDetailsDTO.getContact_numbers());
		((TextView) rootView.findViewById(R.id.contact_email)).setText(contactDetailsDTO.getContact_email());
		((TextView) rootView.findViewById(R.id.contact_address)).setText(contactDetailsDTO.getContact_address());
		((TextView) rootView.findViewById(R.id.contact_location)).setText(contactDetailsDTO.getContact_location());
		((TextView) rootView.findViewById(R.id.contact_spec)).setText(contactDetailsDTO.getContact_specialization());
		((TextView) rootView.findViewById(R.id.contact_category)).setText(contactDetailsDTO.getContact_category());
		// The photo loads on a worker thread; until then the view shows the placeholder.
		new ImageLoader().displayImage(contactDetailsDTO.getContact_image(),
				(ImageView) rootView.findViewById(R.id.profile_image));

		raigadMedicalAssociation = RaigadMedicalAssociation.init();
		ArrayList<ContactDetailsDTO> favorites = raigadMedicalAssociation.getWhiteList(getActivity());
		// A null list counts as no favourites; contains goes by ContactDetailsDTO's equals.
		isFavorite = favorites != null && favorites.contains(contactDetailsDTO);
		favorite_button = (Button) rootView.findViewById(R.id.favorite_button);
		favorite_button.setOnClickListener(this);
		showFavorite();
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// The list is changed first and isFavorite flipped after, so a second tap undoes the
		// first.
		if (isFavorite) {
			raigadMedicalAssociation.removeFavorite(getActivity(), contactDetailsDTO);
		} else {
			raigadMedicalAssociation.addDeviceToWhiteList(getActivity(), contactDetailsDTO);
		}
		isFavorite = !isFavorite;
		showFavorite();
	}

	private void showFavorite() {
		favorite_button.setText(isFavorite ? R.string.remove_favorite : R.string.add_favorite);
	}
}
