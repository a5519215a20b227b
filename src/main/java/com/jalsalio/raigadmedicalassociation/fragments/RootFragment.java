/*
 * Base fragment whose onBackPressed delegates to a new BackPressImpl wrapping this fragment and
 * returns its result.
 */
package com.jalsalio.raigadmedicalassociation.fragments;

import android.support.v4.app.Fragment;

import com.jalsalio.raigadmedicalassociation.listener.BackPressImpl;
import com.jalsalio.raigadmedicalassociation.listener.OnBackPressListener;

public class RootFragment extends Fragment implements OnBackPressListener {
    /**
     * Implements {@link OnBackPressListener} and offers
     * {@link OnBackPressListener#onBackPressed()} like
     * Activity.
     */

    public boolean onBackPressed() {
        return new BackPressImpl(this).onBackPressed();
    }
}
