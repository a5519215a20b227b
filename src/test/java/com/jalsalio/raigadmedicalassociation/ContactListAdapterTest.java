/*
 * Checks that tapping the adapter's call icon starts no activity when the number field holds two
 * numbers, a dash, or nothing.
 */
package com.jalsalio.raigadmedicalassociation;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalsalio.raigadmedicalassociation.adapter.ContactListAdapter;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactListAdapterTest {

    @Test
    public void twoNumbersDashOrEmptyAreNotCalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ContactDetailsDTO> contacts = new ArrayList<>();
        // Each string is one contact's whole number field; the first holds two numbers separated
        // by a comma.
        for (String number : new String[] {"9822022222,9822033333", "-", ""}) {
            ContactDetailsDTO contact = new ContactDetailsDTO();
            contact.setContact_numbers(number);
            contacts.add(contact);
        }
        ContactListAdapter adapter = new ContactListAdapter(activity, R.layout.list_item, contacts);
        for (int i = 0; i < 3; i++) {
            // getView with no recycled view builds each row anew, and the click on each row must
            // leave no started activity behind.
            adapter.getView(i, null, null).findViewById(R.id.call_image).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
