/*
 * Shows a searchable list of contacts and opens a contact's profile when one is tapped.
 * onCreateView reads a status flag and the stored contacts from DBHelper. initViewById then either
 * attaches an adapter over those contacts or, when the flag is true and a network is available,
 * starts DownloadTask. DownloadTask fetches the web service response off the UI thread and hands
 * the string to ListViewLoaderTask, which parses it into contacts and a new adapter that its
 * onPostExecute attaches. Both tasks share the fragment's contactList, contactListAdapter,
 * progressDialog and rootView fields, and the dialog opened by the first task is closed by
 * whichever step ends the chain.
 */
package com.jalsalio.raigadmedicalassociation.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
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
import android.widget.ListView;
import android.widget.Toast;

import com.jalsalio.raigadmedicalassociation.R;
import com.jalsalio.raigadmedicalassociation.ShowOthersProfileActivity;
import com.jalsalio.raigadmedicalassociation.adapter.ContactListAdapter;
import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.parser.JasonParser;
import com.jalsalio.raigadmedicalassociation.utils.ContactListJsonParser;
import com.jalsalio.raigadmedicalassociation.utils.NetworkUtil;
import com.jalsalio.raigadmedicalassociation.utils.RaigadMedAssociationLogs;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class HomeFragment extends RootFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
    ListView listview;
    Bundle bundle;
    DBHelper dbHelper;
    View rootView;
    ContactListAdapter contactListAdapter;
    /**
     * Backing data for the adapter: filled from the database in onCreateView, and replaced by
     * ListViewLoaderTask after a download.
     */
    ArrayList<ContactDetailsDTO> contactList;
    EditText search_editText;
    /**
     * Created only in DownloadTask.onPreExecute, so it stays null whenever the list comes from the
     * database.
     */
    private ProgressDialog progressDialog;
    JasonParser jasonParser;
    /**
     * Set from dbHelper.getStatus() in onCreateView; true sends initViewById down the download
     * path instead of showing the stored contacts.
     */
    boolean isEmpty = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because both async tasks later take their Context from rootView rather
        // than from the activity.
        rootView = inflater.inflate(R.layout.all_contact_layout, container, false);

        try {
            // If DBHelper throws, isEmpty stays false and contactList stays null, so initViewById
            // neither downloads nor attaches an adapter.
            dbHelper = new DBHelper(getActivity());
            isEmpty = dbHelper.getStatus();
            contactList = dbHelper.getAllContacts();
        } catch (IOException e) {
            e.printStackTrace();
        }
        initViewById(rootView);
        return rootView;
    }

    public void initViewById(View rootView) {

        search_editText = (EditText) rootView.findViewById(R.id.search_edittext);
        listview = (ListView) rootView.findViewById(R.id.listiview);
        // Taps are routed to this fragment's onItemClick.
        listview.setOnItemClickListener(this);

        search_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes through the current adapter's Filter. If no adapter has been
                // attached yet, for example while a download is still running, the call throws and
                // the catch only prints the stack trace.
                try {
                    if (s.toString() == null) {
                        contactListAdapter = new ContactListAdapter(getActivity(), R.layout.list_item, contactList);
                        listview.setAdapter(contactListAdapter);
                    } else
                        contactListAdapter.getFilter().filter(s.toString());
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

        // Example: getStatus() true with no network shows only the toast and leaves the list
        // without an adapter until the view is recreated.
        if (isEmpty == true) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.execute("");
            } else {
                Toast.makeText(
                        getActivity(),
                        "Please Check your internet connection.",
                        Toast.LENGTH_SHORT).show();

            }
        } else {
            RaigadMedAssociationLogs.logE("Raigad Assocication app", "not empty table");
            // contactList is null only when DBHelper failed in onCreateView; the list then stays
            // without an adapter.
            if(contactList!=null) {
                contactListAdapter = new ContactListAdapter(getActivity(), R.layout.list_item, contactList);
                listview.setAdapter(contactListAdapter);


            }
        }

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
        // The item is read through the list's adapter, so the position refers to the rows
        // currently shown.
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
     * Hands every contact field to ShowOthersProfileActivity as string extras under fixed keys,
     * which the receiving activity has to read back by the same names.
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
        // Finishing the host activity removes this list from the back stack, so Back from the
        // profile does not return here.
        getActivity().finish();
    }

    /**
     * A download still running ends after its window is gone, so its dialog is closed here first;
     * the later dismiss does nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the database path, where no dialog was ever created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * First stage of the download chain: it shows the blocking dialog, fetches the response text
     * and, on success, starts ListViewLoaderTask. It runs only when initViewById's status and
     * network checks both pass.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        String data = null;

        protected void onPreExecute() {
            super.onPreExecute();

            // Stored in the fragment field rather than in the task, so that ListViewLoaderTask and
            // onDestroyView can close the same dialog.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading....");
            // Cannot be cancelled by the user; ListViewLoaderTask.onPostExecute dismisses it, or
            // onDestroyView when the view goes first.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Downloading data in non-ui thread
        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            try {
                jasonParser = new JasonParser("https://203.0.113.10/statistics/index.php/webService/List");
                // The string returned here is later wrapped in a JSONObject, so only a single JSON
                // object, not an array, parses successfully.
                data = jasonParser.parseGet();
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            // On any failure data stays null, and onPostExecute reports it instead of parsing.
            return data;
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        @Override
        protected void onPostExecute(String result) {
            if (result == null) {
                // This failure path has to close the dialog itself, because ListViewLoaderTask,
                // which normally dismisses it, is never started.
                progressDialog.dismiss();
                Toast.makeText(rootView.getContext(), R.string.connection_timeout, Toast.LENGTH_SHORT).show();
                return;
            }
            // A second AsyncTask is started from onPostExecute because that method runs on the UI
            // thread, where execute has to be called.
            ListViewLoaderTask listViewLoaderTask = new ListViewLoaderTask();

            // Start parsing json data
            listViewLoaderTask.execute(result);
        }

    }

    /**
     * A class to parse the JSON data in background thread
     */
    private class ListViewLoaderTask extends AsyncTask<String, Void, ContactListAdapter> {

        /**
         * Each download builds a new task, so this field is null unless the JSON parse below
         * succeeds.
         */
        JSONObject jObject;

        // Doing the parsing of json data in a non-ui thread
        @Override
        protected ContactListAdapter doInBackground(String... strJson) {
            try {
                // If the text is not a valid JSON object, jObject stays null and that null is what
                // the contact parser receives.
                jObject = new JSONObject(strJson[0]);
            } catch (Exception e) {
                Log.d("JSON Exception1", e.toString());
            }

            // Instantiating json parser class
            ContactListJsonParser contactListJsonParser = null;
            try {
                contactListJsonParser = new ContactListJsonParser(rootView.getContext());

            } catch (IOException e) {
                e.printStackTrace();
            }

            // If the parser could not be built or parse throws, contactList keeps its earlier
            // value (the database contents from onCreateView), and the adapter below is built over
            // that list.
            try {
                // Getting the parsed data as a List construct
                contactList = (ArrayList<ContactDetailsDTO>) contactListJsonParser.parse(jObject);

            } catch (Exception e) {
                Log.d("Exception", e.toString());
            }

            // The adapter is built here, but it is only attached to the ListView in onPostExecute,
            // on the UI thread. The view's context stays when the fragment leaves its activity
            // before this runs, as on rotation.
            contactListAdapter = new ContactListAdapter(rootView.getContext(), R.layout.list_item, contactList);
            return contactListAdapter;

        }

        /**
         * Invoked by the Android system on "doInBackground()"
         * completes processing
         */
        @Override
        protected void onPostExecute(ContactListAdapter adapter) {

            // The dialog is dismissed before the adapter is set, and both happen on the UI thread.
            progressDialog.dismiss();
            listview.setAdapter(adapter);
        }

    }
}
