/*
 * Drives the profile form through the app's own screens, against the service that AppDriver
 * starts, in both ways the form is opened: after a login and from the menu. Each test checks the
 * saved values both in the service's List answer and in the local table, and checks which screen
 * follows the save.
 */
package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.await;
import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;
import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.parser.JasonParser;
import com.jalsalio.raigadmedicalassociation.utils.ContactListJsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started once per run; later calls do nothing.
        AppDriver.startStandIn();
    }

    /**
     * Fills the local table from the service's List through ContactListJsonParser, so the rows are
     * stored as the app stores them.
     */
    static void download() throws Exception {
        new ContactListJsonParser(RuntimeEnvironment.getApplication())
                .parse(new JSONObject(new JasonParser(AppDriver.SERVICE + "List").parseGet()));
    }

    /**
     * Fetches the List anew on each call, so it reflects the latest save; returns null when no
     * contact has the id.
     */
    static JSONObject serviceMember(String id) throws Exception {
        JSONArray contacts = new JSONObject(new JasonParser(AppDriver.SERVICE + "List").parseGet()).getJSONArray("contacts");
        for (int i = 0; i < contacts.length(); i++) {
            if (contacts.getJSONObject(i).getString("id").equals(id)) {
                return contacts.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Reads the table through a new DBHelper; returns null when no row has the id.
     */
    static ContactDetailsDTO storedMember(String id) throws Exception {
        for (ContactDetailsDTO contact : new DBHelper(RuntimeEnvironment.getApplication()).getAllContacts()) {
            if (contact.getContact_id().equals(id)) {
                return contact;
            }
        }
        return null;
    }

    /**
     * The toasts are reset first so a toast from an earlier save isn't taken as this save's
     * result.
     */
    static void save(Activity form) throws Exception {
        ShadowToast.reset();
        form.findViewById(R.id.save_button).performClick();
        // A save ends either with the form finishing or with a toast, whether that comes from the
        // empty-name check or from a failed answer.
        await(() -> form.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void profileAfterLoginIsSentKeptAndOpensTheMenu() throws Exception {
        // The new member's login opens the form with an empty name, so the first save must stop at
        // the name check.
        EditProfileActivity form = next(SignUpActivityTest.logIn("form.member@example.com", "pass"), EditProfileActivity.class);
        String id = RaigadMedicalAssociation.userSession.getId();
        // The member's row must be in the table before the save, since a successful save calls
        // updateToAddressBook.
        download();
        save(form);
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.name_editext)).setText("Dr. Form Member");
        ((EditText) form.findViewById(R.id.location_editext)).setText("Uran");
        ((Spinner) form.findViewById(R.id.category_spinner)).setSelection(2);
        // Position 2 of the categories array is expected to be sent as HomeoPathy.
        save(form);
        next(form, MenuActivity.class);
        // Both the service and the table must hold the new values.
        assertEquals("Dr. Form Member", serviceMember(id).getString("name"));
        assertEquals("HomeoPathy", serviceMember(id).getString("category"));
        assertEquals("Uran", storedMember(id).getContact_location());
        assertEquals("HomeoPathy", storedMember(id).getContact_category());
    }

    @Test
    public void profileFromMenuComesFromTheTableAndGoesBack() throws Exception {
        download();
        // Member 6 is in the downloaded list; opening the form from the menu makes it read that
        // row rather than extras.
        RaigadMedicalAssociation.userSession.setId("6");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.homepage_02).performClick();
        EditProfileActivity form = next(menu, EditProfileActivity.class);
        assertEquals("Dr. Kavita More", ((EditText) form.findViewById(R.id.name_editext)).getText().toString());
        assertEquals("HomeoPathy", ((Spinner) form.findViewById(R.id.category_spinner)).getSelectedItem());

        ((EditText) form.findViewById(R.id.specialization_editext)).setText("Dermatology");
        save(form);
        assertTrue(form.isFinishing());
        // Opened from the menu, the form only finishes and starts no screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("Dermatology", serviceMember("6").getString("specialization"));
        assertEquals("Dermatology", storedMember("6").getContact_specialization());
    }
}
