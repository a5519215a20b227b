/*
 * Tests the contacts screen reached from the menu's first entry. A first visit fills the all tab
 * with as many rows as the service's List call returns and stores the same number in the database.
 * A later, offline visit shows that count again without a toast. Other tests cover the category
 * tabs, the search box, back inside the first tab, re-parsing a download, and each row's call
 * button and profile click. The static helpers openContacts, list and names are reused by the
 * profile tests.
 */
package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.await;
import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalsalio.raigadmedicalassociation.database.DBHelper;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.parser.JasonParser;
import com.jalsalio.raigadmedicalassociation.utils.ContactListJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityContainerTest {
    /**
     * The Robolectric application context, used for the database helper and the connectivity
     * shadow below.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.startStandIn();
    }

    /** Opens the contacts from the menu and waits for the first tab's list. */
    static MainActivityContainer openContacts() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.homepage_01).performClick();
        MainActivityContainer contacts = next(menu, MainActivityContainer.class);
        // Waits until the all tab's list has an adapter before handing the screen out, since
        // callers read its rows straight away.
        await(() -> list(contacts, R.id.tab_all).getAdapter() != null);
        return contacts;
    }

    /** Chooses a tab and returns its list. */
    static ListView list(MainActivityContainer contacts, int tab) {
        contacts.findViewById(tab).performClick();
        // Running pending transactions first lets findFragmentById see the fragment that the tab
        // click asked for.
        contacts.getSupportFragmentManager().executePendingTransactions();
        return (ListView) contacts.getSupportFragmentManager().findFragmentById(R.id.tab_content).getView().findViewById(R.id.listiview);
    }

    static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Keeps the adapter's row order, so comparing two of these lists also compares order.
            names.add(((ContactDetailsDTO) adapter.getItem(i)).getContact_name());
        }
        return names;
    }

    int serviceCount() throws Exception {
        // The expected count comes straight from the service's List answer, read with the app's
        // own parser, so the tests follow whatever members the service holds instead of a fixed
        // number.
        return new JSONObject(new JasonParser(AppDriver.SERVICE + "List").parseGet()).getJSONArray("contacts").length();
    }

    @Test
    public void firstVisitDownloadsAndStoresThenLaterVisitsReadTheTable() throws Exception {
        MainActivityContainer contacts = openContacts();
        int count = serviceCount();
        assertEquals(count, list(contacts, R.id.tab_all).getAdapter().getCount());
        assertEquals(count, new DBHelper(app).getAllContacts().size());

        // With no active network the second visit cannot download. The same count and no toast
        // show that it read the table the first visit stored.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        MainActivityContainer again = openContacts();
        assertEquals(count, list(again, R.id.tab_all).getAdapter().getCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void leavingDuringTheFirstDownloadStillStoresTheContacts() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        // Background tasks are collected instead of run, so the activity can be destroyed before
        // any of them starts.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.homepage_01).performClick();
        // Builds the contacts screen from the intent the menu started and takes it through its
        // whole life before any queued task has run.
        Robolectric.buildActivity(MainActivityContainer.class, shadowOf(menu).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // The loop reads tasks.size() on each pass, so a task queued by an earlier one also runs.
        // Idling the main looper after each task delivers what it posted back.
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two tasks are expected from one visit. The stored count then shows that the
        // contacts were saved although their screen was already destroyed.
        assertEquals(2, tasks.size());
        assertEquals(serviceCount(), new DBHelper(app).getAllContacts().size());
    }

    @Test
    public void firstVisitWithoutNetworkOnlyWarns() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.homepage_01).performClick();
        // On a first visit, with nothing stored and no network, the menu starts no activity and
        // only shows the warning toast.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Please Check your internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryTabsListOnlyTheirMembers() throws Exception {
        MainActivityContainer contacts = openContacts();
        int[] tabs = {R.id.tab_alopathy, R.id.tab_ayurvedic, R.id.tab_homoeopathy};
        // The category values exactly as stored, spelling included. Each tab must list the all-tab
        // members with its value, in the same order. There must be at least two of them, so that
        // an empty or single-row tab cannot pass by chance.
        String[] stored = {"Alopathy", "Ayurvadic", "HomeoPathy"};
        ListAdapter all = list(contacts, R.id.tab_all).getAdapter();
        for (int t = 0; t < tabs.length; t++) {
            List<String> expected = new ArrayList<>();
            for (int i = 0; i < all.getCount(); i++) {
                ContactDetailsDTO contact = (ContactDetailsDTO) all.getItem(i);
                if (stored[t].equals(contact.getContact_category())) {
                    expected.add(contact.getContact_name());
                }
            }
            assertTrue(expected.size() >= 2);
            assertEquals(expected, names(list(contacts, tabs[t]).getAdapter()));
        }
    }

    @Test
    public void searchMatchesNameOrLocationAndEmptyShowsAll() throws Exception {
        MainActivityContainer contacts = openContacts();
        ListView listView = list(contacts, R.id.tab_all);
        // The search box is two parents above the list, in the same tab view.
        EditText search = (EditText) ((View) listView.getParent().getParent()).findViewById(R.id.search_edittext);
        int all = listView.getAdapter().getCount();
        // "ANIL" in capitals still finds Dr. Anil Patil, so matching ignores case. "karjat" finds
        // one other member, and "nobody" finds none. Clearing the text brings back every row
        // counted before.
        search.setText("ANIL");
        await(() -> listView.getAdapter().getCount() == 1);
        assertEquals("Dr. Anil Patil", names(listView.getAdapter()).get(0));
        search.setText("karjat");
        await(() -> listView.getAdapter().getCount() == 1);
        assertEquals("Dr. Kavita More", names(listView.getAdapter()).get(0));
        search.setText("nobody");
        await(() -> listView.getAdapter().getCount() == 0);
        search.setText("");
        await(() -> listView.getAdapter().getCount() == all);
    }

    @Test
    public void backPopsTheTabsOwnScreenBeforeLeaving() throws Exception {
        MainActivityContainer contacts = openContacts();
        Fragment home = contacts.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        // Pushes a blank fragment onto the first tab's child back stack, so the tab has a screen
        // of its own for back to pop.
        home.getChildFragmentManager().beginTransaction().replace(R.id.fragment_mainLayout, new Fragment())
                .addToBackStack(null).commit();
        home.getChildFragmentManager().executePendingTransactions();
        // The first back pops that child entry and keeps the activity open. Only once that stack
        // is empty does the second back finish it.
        contacts.onBackPressed();
        home.getChildFragmentManager().executePendingTransactions();
        assertEquals(0, home.getChildFragmentManager().getBackStackEntryCount());
        assertFalse(contacts.isFinishing());
        contacts.onBackPressed();
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void downloadingAgainUpdatesStoredContacts() throws Exception {
        JSONObject answer = new JSONObject(new JasonParser(AppDriver.SERVICE + "List").parseGet());
        // Parses the same answer twice, the second time with contact 0 renamed. The count staying
        // equal to the answer's length, and index 0 holding "Renamed", show that the second pass
        // updates rows instead of adding them.
        new ContactListJsonParser(app).parse(answer);
        answer.getJSONArray("contacts").getJSONObject(0).put("name", "Renamed");
        new ContactListJsonParser(app).parse(answer);
        List<ContactDetailsDTO> stored = new DBHelper(app).getAllContacts();
        assertEquals(answer.getJSONArray("contacts").length(), stored.size());
        assertEquals("Renamed", stored.get(0).getContact_name());
    }

    @Test
    public void rowsOpenTheProfileAndCallASingleNumber() throws Exception {
        MainActivityContainer contacts = openContacts();
        ListView listView = list(contacts, R.id.tab_alopathy);
        // getView builds row 0 of the Alopathy tab outside the list so its call image can be
        // clicked. That must start ACTION_CALL with that member's single number.
        listView.getAdapter().getView(0, null, listView).findViewById(R.id.call_image).performClick();
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822011111", call.getDataString());

        // Row 1 of the Alopathy tab opens that member's profile, and the contacts screen finishes
        // as it does so.
        listView.performItemClick(null, 1, 1);
        ShowOthersProfileActivity profile = next(contacts, ShowOthersProfileActivity.class);
        assertTrue(contacts.isFinishing());
        assertEquals("Dr. Sunita Deshmukh", profile.getIntent().getStringExtra("contact_name"));
    }
}
