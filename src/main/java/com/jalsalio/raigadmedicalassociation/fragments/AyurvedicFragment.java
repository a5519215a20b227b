/*
 * Shows the contacts that DBHelper returns for the "Ayurvadic" category in a searchable list.
 * onCreateView loads the rows and then calls initViewById, which attaches a ContactListAdapter and
 * sends each change in the search box to the adapter's filter. Tapping a row packs the contact's
 * fields into an Intent for ShowOthersProfileActivity and finishes the host activity.
 * enterNextFragment prepares the same arguments for a ContactDetailsFragment shown inside this
 * one.
 */
package com.jalsalio.raigadmedicalassociation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalsalio.raigadmedicalassociation.R;
import com.jalsalio.raigadmedicalassociation.ShowOthersProfileActivity;
import com.jalsalio.raigadmedicalassociation.adapter.ContactListAdapter;
import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.utils.RaigadMedAssociationLogs;

import java.io.IOException;
import java.util.ArrayList;

public class AyurvedicFragment extends RootFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    View rootView;
    EditText search_editText;
    Bundle bundle;
    ListView listview;
    ArrayList<ContactDetailsDTO> contactList;
    ContactListAdapter contactListAdapter;
    boolean isEmpty = false;
    DBHelper dbHelper;
    LinearLayout textview_ll, listivew_ll;
    public AyurvedicFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_contact_layout, container, false);
        // When the database call throws, this empty list remains, so the list layout is shown with
        // no rows instead of the no-data text.
        contactList = new ArrayList<>();
        try {
            dbHelper = new DBHelper(getActivity());
            // The category string must match the value stored in the database exactly, spelling
            // included.
            contactList = dbHelper.getCategoryWiseContacts("Ayurvadic");
        } catch (IOException e) {
            e.printStackTrace();
        }
        initViewById(rootView);
        return rootView;
    }

    public void initViewById(View rootView) {
        textview_ll = (LinearLayout) rootView.findViewById(R.id.text_ll);
        listivew_ll =(LinearLayout) rootView.findViewById(R.id.listview_ll);

        search_editText = (EditText) rootView.findViewById(R.id.search_edittext);
        listview = (ListView) rootView.findViewById(R.id.listiview);
        listview.setOnItemClickListener(this);

        RaigadMedAssociationLogs.logE("Raigad Assocication app", "not empty table");
        // Only a null result from the helper shows the no-data layout. An empty list still shows
        // the list.
        if (contactList != null) {
            textview_ll.setVisibility(View.GONE);
            listivew_ll.setVisibility(View.VISIBLE);
            // The adapter keeps this very list object and may clear and refill it on the first
            // search.
            contactListAdapter = new ContactListAdapter(getActivity(), R.layout.list_item, contactList);
            listview.setAdapter(contactListAdapter);
        } else {
            textview_ll.setVisibility(View.VISIBLE);
            listivew_ll.setVisibility(View.GONE);
        }

        search_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // toString() on the text never returns null, so every edit goes to the filter.
                    // An empty query restores all rows.
                    if (s.toString() == null) {
                        contactListAdapter = new ContactListAdapter(getActivity(), R.layout.list_item, contactList);
                        listview.setAdapter(contactListAdapter);
                    } else {
                        // Filtering runs in the background and publishes later. The notify call
                        // that follows only redraws the rows already present.
                        contactListAdapter.getFilter().filter(s.toString());
                        contactListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Log.i("", "hello");
        // getItemAtPosition reaches the adapter's getItem, which reads the filtered list, so the
        // tapped row maps to the right contact.
        ContactDetailsDTO contactDetailsDTO = (ContactDetailsDTO) adapterView.getItemAtPosition(position);
        showDetailsPage(contactDetailsDTO);
    }

    private void enterNextFragment(ContactDetailsDTO contactDetailsDTO) {
        bundle = new Bundle();
        ContactDetailsFragment subcategory = new ContactDetailsFragment();
        // Uses the same keys as showDetailsPage, except that contact_category is left out here.
        bundle.putString("id", contactDetailsDTO.getContact_id());
        bundle.putString("image", contactDetailsDTO.getContact_image());
        bundle.putString("contact_name", contactDetailsDTO.getContact_name());
        bundle.putString("contact_number", contactDetailsDTO.getContact_numbers());
        bundle.putString("contact_email", contactDetailsDTO.getContact_email());
        bundle.putString("contact_address", contactDetailsDTO.getContact_address());
        bundle.putString("contact_location", contactDetailsDTO.getContact_location());
        bundle.putString("contact_spec", contactDetailsDTO.getContact_specialization());
        subcategory.setArguments(bundle);
        // The replace happens inside this fragment through the child fragment manager. It is added
        // to the back stack so Back restores the list.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ft.replace(R.id.fragment_mainLayout, subcategory).commit();
    }

    private void showDetailsPage(ContactDetailsDTO contactDetailsDTO) {
        Intent intent = new Intent(getActivity(), ShowOthersProfileActivity.class);
        // ShowOthersProfileActivity looks these extras up by key, so the names must stay in step
        // with that screen.
        intent.putExtra("id", contactDetailsDTO.getContact_id());
        intent.putExtra("image", contactDetailsDTO.getContact_image());
        intent.putExtra("contact_name", contactDetailsDTO.getContact_name());
        intent.putExtra("contact_number", contactDetailsDTO.getContact_numbers());
        intent.putExtra("contact_email", contactDetailsDTO.getContact_email());
        intent.putExtra("contact_address", contactDetailsDTO.getContact_address());
        intent.putExtra("contact_location", contactDetailsDTO.getContact_location());
        intent.putExtra("contact_spec", contactDetailsDTO.getContact_specialization());
        intent.putExtra("contact_category", contactDetailsDTO.getContact_category());

        startActivity(intent);
        // Closing the host activity here means Back from the profile screen does not come back to
        // this list.
        getActivity().finish();
    }
}
