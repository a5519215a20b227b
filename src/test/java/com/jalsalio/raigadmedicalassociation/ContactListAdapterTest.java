package com.jalsalio.raigadmedicalassociation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
    public void onlyASingleNumberIsCalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ContactDetailsDTO> contacts = new ArrayList<>();
        for (String number : new String[] {"9822022222,9822033333", "-", "", "9822044444"}) {
            ContactDetailsDTO contact = new ContactDetailsDTO();
            contact.setContact_numbers(number);
            contacts.add(contact);
        }
        ContactListAdapter adapter = new ContactListAdapter(activity, R.layout.list_item, contacts);
        for (int i = 0; i < 3; i++) {
            adapter.getView(i, null, null).findViewById(R.id.call_image).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        adapter.getView(3, null, null).findViewById(R.id.call_image).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822044444", call.getDataString());
    }
}
