/*
 * Shows the contacts stored under the "HomeoPathy" category in a searchable list and opens a
 * contact's profile when one is tapped. Unlike the full contact list, it reads only the local
 * database and never downloads. onCreateView loads the category from DBHelper, and initViewById
 * chooses between the list panel and the text panel before attaching the search watcher that
 * filters the same adapter.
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

public class HomoePathyFragment extends RootFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    ListView listview;
    Bundle bundle;
    DBHelper dbHelper;
    View rootView;
    ContactListAdapter contactListAdapter;
    ArrayList<ContactDetailsDTO> contactList;
    EditText search_editText;
    boolean isEmpty = false;
    /**
     * Two alternative panels; initViewById makes exactly one of them visible.
     */
    LinearLayout textview_ll,listivew_ll;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_contact_layout, container, false);
        // Starting with an empty list means a DBHelper failure leaves contactList empty rather
        // than null.
        contactList=new ArrayList<ContactDetailsDTO>();

        try {
            dbHelper = new DBHelper(getActivity());
            contactList = dbHelper.getCategoryWiseContacts("HomeoPathy");

        } catch (IOException e) {
            e.printStackTrace();
        }
        initViewById(rootView);
        return rootView;
    }

    public void initViewById(View rootView) {

        textview_ll = (LinearLayout) rootView.findViewById(R.id.text_ll);
        listivew_ll = (LinearLayout) rootView.findViewById(R.id.listview_ll);
        search_editText = (EditText) rootView.findViewById(R.id.search_edittext);
        listview = (ListView) rootView.findViewById(R.id.listiview);
        listview.setOnItemClickListener(this);
        RaigadMedAssociationLogs.logE("Raigad Assocication app", "not empty table");
        // Only a null result from getCategoryWiseContacts shows the text panel. An empty list,
        // including the one left after a DBHelper failure, still shows the list panel, just with
        // no rows.
        if(contactList!=null) {
            textview_ll.setVisibility(View.GONE);
            listivew_ll.setVisibility(View.VISIBLE);
            contactListAdapter = new ContactListAdapter(getActivity(), R.layout.list_item, contactList);
            listview.setAdapter(contactListAdapter);


        }
        else
        {
            textview_ll.setVisibility(View.VISIBLE);
            listivew_ll.setVisibility(View.GONE);
        }

        // The watcher is attached after the adapter is created, so the adapter exists here
        // whenever contactList was non-null. With a null list, the filter call throws and the
        // catch prints it.
        search_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.toString() == null) {
                        contactListAdapter = new ContactListAdapter(getActivity(), R.layout.list_item, contactList);
                        listview.setAdapter(contactListAdapter);
                    } else {
                        contactListAdapter.getFilter().filter(s.toString());
                        // Filter.filter publishes its results asynchronously, so this call redraws
                        // the adapter's current rows right away, and the filtered rows replace
                        // them once the filter completes.
                        contactListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("", "hello");
        // The item is read through the adapter, so after filtering, the position maps to the
        // filtered rows.
        ContactDetailsDTO contactDetailsDTO = (ContactDetailsDTO) parent.getItemAtPosition(position);
        showDetailsPage(contactDetailsDTO);

    }
    private void enterNextFragment(ContactDetailsDTO contactDetailsDTO) {
        bundle = new Bundle();
        ContactDetailsFragment subcategory = new ContactDetailsFragment();

        bundle.putString("id", contactDetailsDTO.getContact_id());
        bundle.putString("image",contactDetailsDTO.getContact_image() );
        bundle.putString("contact_name",contactDetailsDTO.getContact_name());
        bundle.putString("contact_number",contactDetailsDTO.getContact_numbers());
        bundle.putString("contact_email",contactDetailsDTO.getContact_email());
        bundle.putString("contact_address",contactDetailsDTO.getContact_address());
        bundle.putString("contact_location",contactDetailsDTO.getContact_location());
        bundle.putString("contact_spec",contactDetailsDTO.getContact_specialization());

        subcategory.setArguments(bundle);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.fragment_mainLayout, subcategory).commit();
    }

    /**
     * Sends the contact's fields to ShowOthersProfileActivity under the same extra keys that
     * HomeFragment uses, then finishes the host activity so that Back from the profile does not
     * return to this list.
     */
    private void showDetailsPage(ContactDetailsDTO contactDetailsDTO) {
        Intent intent = new Intent(getActivity(), ShowOthersProfileActivity.class);
        intent.putExtra("id",contactDetailsDTO.getContact_id());
        intent.putExtra("image",contactDetailsDTO.getContact_image() );
        intent.putExtra("contact_name",contactDetailsDTO.getContact_name());
        intent.putExtra("contact_number",contactDetailsDTO.getContact_numbers());
        intent.putExtra("contact_email",contactDetailsDTO.getContact_email());
        intent.putExtra("contact_address",contactDetailsDTO.getContact_address());
        intent.putExtra("contact_location",contactDetailsDTO.getContact_location());
        intent.putExtra("contact_spec",contactDetailsDTO.getContact_specialization());
        intent.putExtra("contact_category",contactDetailsDTO.getContact_category());
        startActivity(intent);
        getActivity().finish();
    }

}
