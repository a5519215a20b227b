/*
 * Checks where the splash screen leads. With no session id it opens the login screen, and
 * SplashActivity.regid is then set. Once the shared session has an id, a new splash screen opens
 * the menu instead.
 */
package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.await;
import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensLoginWithoutSessionAndMenuWithOne() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        next(splash, SignUpActivity.class);
        assertNotNull(SplashActivity.regid);

        // Giving the shared session an id is the only change before the second splash, so that id
        // alone sends it to the menu.
        RaigadMedicalAssociation.userSession.setId("1");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, MenuActivity.class);
    }
}
