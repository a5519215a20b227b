/*
 * Checks the member profile screen opened from a row of the contacts list. It shows the member's
 * name, location and category, and loads the member's photo. Its favourite button adds the member
 * to the application's favourites list and removes them again, its text switching between the add
 * and remove strings. A second test marks a favourite on one profile screen and expects a new
 * screen for the same member to offer removal.
 */
package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.await;
import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowOthersProfileActivityTest {
    /**
     * The application object that holds the favourites. getWhiteList reads them through a Context,
     * given below as either the profile screen or the application.
     */
    RaigadMedicalAssociation favorites = RaigadMedicalAssociation.init();

    @Before
    public void setUp() throws Exception {
        AppDriver.startStandIn();
    }

    /** Opens the profile of the contacts list's row at position. */
    static ShowOthersProfileActivity open(int position) throws Exception {
        MainActivityContainer contacts = MainActivityContainerTest.openContacts();
        ListView listView = MainActivityContainerTest.list(contacts, R.id.tab_all);
        listView.performItemClick(null, position, position);
        return next(contacts, ShowOthersProfileActivity.class);
    }

    static String text(ShowOthersProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMemberWithPhotoAndTogglesFavourite() throws Exception {
        ShowOthersProfileActivity withoutPhoto = open(2);
        // The member at row 2 has no photo. Its image view's drawable is kept so the later check
        // can confirm it never changed.
        Drawable placeholder = ((ImageView) withoutPhoto.findViewById(R.id.profile_image)).getDrawable();
        ShowOthersProfileActivity profile = open(0);
        assertEquals("Dr. Anil Patil", text(profile, R.id.contact_name));
        assertEquals("Alibag", text(profile, R.id.contact_location));
        assertEquals("Alopathy", text(profile, R.id.contact_category));
        ImageView photo = (ImageView) profile.findViewById(R.id.profile_image);
        // Waits until row 0's image drawable is 64 pixels wide, which the test takes as that
        // member's photo having arrived.
        await(() -> photo.getDrawable().getIntrinsicWidth() == 64);
        // The member without a photo was asked for first and keeps the placeholder.
        assertSame(placeholder, ((ImageView) withoutPhoto.findViewById(R.id.profile_image)).getDrawable());

        Button favorite = (Button) profile.findViewById(R.id.favorite_button);
        assertEquals(profile.getString(R.string.add_favorite), favorite.getText().toString());
        favorite.performClick();
        assertEquals(profile.getString(R.string.remove_favorite), favorite.getText().toString());
        // Right after the first click the favourites hold Dr. Anil Patil at index 0, and after the
        // second click they are empty.
        assertEquals("Dr. Anil Patil", favorites.getWhiteList(profile).get(0).getContact_name());
        favorite.performClick();
        assertEquals(0, favorites.getWhiteList(profile).size());
    }

    @Test
    public void reloadedFavouriteIsFoundAndRemoved() throws Exception {
        // The favourite is marked on one screen and checked on a new screen for the same row. The
        // button state must therefore come from the stored favourites, not from the first screen.
        open(1).findViewById(R.id.favorite_button).performClick();
        ShowOthersProfileActivity reloaded = open(1);
        Button favorite = (Button) reloaded.findViewById(R.id.favorite_button);
        assertEquals(reloaded.getString(R.string.remove_favorite), favorite.getText().toString());
        favorite.performClick();
        assertEquals(0, favorites.getWhiteList(RuntimeEnvironment.getApplication()).size());
    }
}
