/*
 * Checks the menu's home entries and its exit prompt. The second entry opens the profile form with
 * fromScreen set to "MenuActivity", the third opens the favourites, and the first starts the
 * contacts screen. Back shows a dialog: its negative button keeps the menu open, and its positive
 * button finishes it.
 */
package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void menuOpensEachScreenAndAsksBeforeLeaving() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.homepage_02).performClick();
        assertEquals("MenuActivity", shadowOf(menu).peekNextStartedActivity().getStringExtra("fromScreen"));
        next(menu, EditProfileActivity.class);
        menu.findViewById(R.id.homepage_03).performClick();
        next(menu, FavoriteActivity.class);
        menu.findViewById(R.id.homepage_01).performClick();
        // For the contacts screen only the started intent's class is compared; that screen is
        // never built in this test.
        assertEquals(MainActivityContainer.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons deliver their click through a Handler message, so the main looper
        // must be idled before isFinishing reflects the choice.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
