/*
 * One static call swaps screens; because each swap is recorded, Back undoes it, and commit()
 * applies it later on the main thread rather than at once.
 */
package com.belrorix.friend.util;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.fesko.dasmark.R;

public class FragmentNavigator {

    /**
     * Puts the fragment into activity_main's container and onto the back stack.
     */
    public static void navigate(AppCompatActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
