package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.await;
import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startStandIn();
    }

    /**
     * Each call builds a new menu and clicks its third home entry, so later calls see favourites
     * marked after earlier ones.
     */
    static FavoriteActivity openFavourites() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.homepage_03).performClick();
        return next(menu, FavoriteActivity.class);
    }

    @Test
    public void favouritesListSearchOpenAndBack() throws Exception {
        FavoriteActivity empty = openFavourites();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text_ll).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.listview_ll).getVisibility());

        // Marks the members at rows 0 and 2 of the all-contacts tab through their profile screens.
        // Each open goes through the menu and contacts screens again.
        ShowOthersProfileActivityTest.open(0).findViewById(R.id.favorite_button).performClick();
        ShowOthersProfileActivityTest.open(2).findViewById(R.id.favorite_button).performClick();
        FavoriteActivity favourites = openFavourites();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.listview_ll).getVisibility());
        ListView listView = (ListView) favourites.findViewById(R.id.listiview);
        assertEquals(2, listView.getAdapter().getCount());
        ((EditText) favourites.findViewById(R.id.search_edittext)).setText("pen");
        await(() -> listView.getAdapter().getCount() == 1);
        // The favourites are Dr. Anil Patil from row 0 and the member from row 2. The one row left
        // after "pen" is Dr. Prakash Joshi, so that is the row-2 member.
        listView.performItemClick(null, 0, 0);
        ShowOthersProfileActivity profile = next(favourites, ShowOthersProfileActivity.class);
        assertEquals("Dr. Prakash Joshi", profile.getIntent().getStringExtra("contact_name"));

        FavoriteActivity again = openFavourites();
        // The back button lives in the action bar's custom view, not the activity layout, so it is
        // reached through getActionBar. The screen must then open the menu and finish.
        again.getActionBar().getCustomView().findViewById(R.id.backbutton).performClick();
        next(again, MenuActivity.class);
        assertTrue(again.isFinishing());
    }
}
