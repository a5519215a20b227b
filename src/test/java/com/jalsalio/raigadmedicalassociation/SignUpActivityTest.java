/*
 * Tests the login screen. A known member's login stores the session and opens the profile form
 * filled with that member's name. An unknown e-mail, and a member without a password, are also let
 * through to the form. An empty form, a wrong password and an unreachable service each end in a
 * toast. The two logIn helpers fill both fields, press the button, and wait until the screen
 * finishes or a toast appears.
 */
package com.jalsalio.raigadmedicalassociation;

import static com.jalsalio.raigadmedicalassociation.AppDriver.await;
import static com.jalsalio.raigadmedicalassociation.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.jalsalio.raigadmedicalassociation.application.RaigadMedicalAssociation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startStandIn();
    }

    /** Logs in on the login screen; returns it after the answer has arrived. */
    static SignUpActivity logIn(String email, String password) throws Exception {
        return logIn(Robolectric.buildActivity(SignUpActivity.class).setup().get(), email, password);
    }

    static SignUpActivity logIn(SignUpActivity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.email_id_editext)).setText(email);
        ((EditText) login.findViewById(R.id.password_editext)).setText(password);
        // Clearing old toasts lets the wait below tell a new toast from one shown earlier in the
        // same test.
        ShadowToast.reset();
        login.findViewById(R.id.signup_button).performClick();
        // Waits for whichever outcome comes: the screen finishing, or a toast.
        await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    @Test
    public void loginStoresSessionAndOpensProfileForm() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // With no session the splash leads to this login screen. Afterwards the shared session
        // holds id "1" and the password that was typed.
        SignUpActivity login = logIn(next(splash, SignUpActivity.class), "anil.patil@example.com", "anil123");
        assertEquals("1", RaigadMedicalAssociation.userSession.getId());
        assertEquals("anil123", RaigadMedicalAssociation.userSession.getPassword());
        EditProfileActivity form = next(login, EditProfileActivity.class);
        assertEquals("Dr. Anil Patil", ((EditText) form.findViewById(R.id.name_editext)).getText().toString());
    }

    @Test
    public void newMemberAndMemberWithoutPasswordAreLoggedIn() throws Exception {
        // The unknown address reaches the form with its e-mail already filled in.
        EditProfileActivity form = next(logIn("new.member@example.com", "secret"), EditProfileActivity.class);
        assertEquals("new.member@example.com", ((EditText) form.findViewById(R.id.email_id_editext)).getText().toString());
        // The tests expect this member to be accepted with a newly chosen password; the session
        // then holds id "2".
        next(logIn("sunita.deshmukh@example.com", "chosen"), EditProfileActivity.class);
        assertEquals("2", RaigadMedicalAssociation.userSession.getId());
    }

    @Test
    public void refusedLoginsShowWhy() throws Exception {
        SignUpActivity login = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The empty form is checked without waiting, so its warning must appear at once.
        login.findViewById(R.id.signup_button).performClick();
        assertEquals("Please enter email id and password.", ShadowToast.getTextOfLatestToast());

        logIn("prakash.joshi@example.com", "wrong");
        assertEquals("Invalid email and password.", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the session id null.
        assertNull(RaigadMedicalAssociation.userSession.getId());

        String port = System.getProperty("https.proxyPort");
        // Moving the HTTPS proxy port to 1 keeps the login call from reaching the service, and the
        // connection-timeout text is expected. The finally restores the old port so later calls in
        // this JVM reach the service again.
        System.setProperty("https.proxyPort", "1");
        try {
            logIn("prakash.joshi@example.com", "prakash123");
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        assertEquals(login.getString(R.string.connection_timeout), ShadowToast.getTextOfLatestToast());
    }
}
