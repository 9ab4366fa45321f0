/*
 * Static helpers that put up the app's dialogs from any activity. The exit prompt is a plain
 * AlertDialog whose Yes button finishes the given activity. The other three methods each create a
 * DialogFragment and show it through the activity's support FragmentManager, tagged with the
 * fragment class's simple name. Because those three cast the activity to AppCompatActivity, they
 * need an AppCompatActivity host.
 */
package com.belrorix.friend.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.fesko.dasmark.R;
import com.belrorix.friend.dialog.DoublingDialogFragment;
import com.belrorix.friend.dialog.GiftDialogFragment;
import com.belrorix.friend.dialog.NetworkDialogFragment;
import com.belrorix.friend.manager.offerwalls.OfferwallBase;

public class DialogHelper {

    public static void showExitDialog(final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        alertDialog.setTitle("Exit");
        alertDialog.setMessage("Are you sure?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes finishes only the activity passed in; the anonymous listener captures it,
                // which is why the parameter is final.
                activity.finish();
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No just cancels the dialog and leaves the activity running.
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    public static void showRatingDialog(final Activity activity) {
            NetworkDialogFragment dialog = new NetworkDialogFragment();
            // The cast requires the activity to be an AppCompatActivity. Any other Activity
            // throws ClassCastException here.
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), NetworkDialogFragment.class.getSimpleName());
    }

    public static void showRewardDialog(final Activity activity, int reward) {
        // The reward amount reaches the fragment through its newInstance factory; the tag is the
        // class's simple name, as in the other fragment helpers.
        DoublingDialogFragment dialog = DoublingDialogFragment.newInstance(reward);
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), DoublingDialogFragment.class.getSimpleName());
    }

    public static void showGiftDialog(final Activity activity) {
        // The gift dialog always offers the default reward, whatever the caller's state.
        GiftDialogFragment dialog = GiftDialogFragment.newInstance(OfferwallBase.defaultReward);
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), GiftDialogFragment.class.getSimpleName());
    }
}
