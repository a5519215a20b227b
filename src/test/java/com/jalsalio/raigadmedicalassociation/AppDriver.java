package com.jalsalio.raigadmedicalassociation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;

import webservice.WebService;

/** Runs the app's screens as the app joins them, against the web service stand-in. */
public class AppDriver {
    public static final String SERVICE = "https://203.0.113.10/statistics/index.php/webService/";
    private static boolean started;

    /** Starts the stand-in on the proxy port that surefire's argLine gives, once a run. */
    public static synchronized void startStandIn() throws Exception {
        if (!started) {
            try {
                WebService.start(Integer.getInteger("https.proxyPort"));
            } catch (BindException e) {
                // Started by an earlier sandbox of this run.
            }
            HttpsURLConnection.setDefaultSSLSocketFactory(WebService.tls().getSocketFactory());
            started = true;
        }
    }

    /** Lets the main looper run the results of the app's background work until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen that from started last, which must be of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
