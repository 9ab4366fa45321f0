/*
 * A prize wheel that spends one stored spin per turn. A click checks the spin count, disables the
 * button and animates the wheel through three full turns plus a random angle. When the animation
 * ends, the count is lowered and saved, the label refreshed, the button enabled again and the
 * prize for that angle handed to MainActivity.addReward. Using the last spin also stores a time
 * one day ahead and schedules the daily alarm.
 */
package com.belrorix.friend.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fesko.dasmark.R;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.manager.NotificationHelper;
import com.belrorix.friend.manager.UserPrefs;
import com.belrorix.friend.util.AngleSpacing;
import com.belrorix.friend.util.ToastThrottle;

import java.util.Calendar;
import java.util.Random;

/**
 * The prize wheel: each spin turns it to a random angle, whose prize goes to the doubling dialog.
 */
public class TwistFragment extends Fragment {
    /**
     * 1080 degrees; the wheel ends at TURNS + angle, so the prize angle is the end rotation minus
     * 1080, e.g. 1125 gives 45.
     */
    private static final int TURNS = 3 * 360;
    private final Random random = new Random();
    private MainActivity activity;
    private UserPrefs userStorage;
    private ImageView wheel;
    private TextView spinsView;
    private View spinButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twist, container, false);
        activity = (MainActivity) getActivity();
        activity.titleView.setText(R.string.twist_title);
        userStorage = new UserPrefs(activity);

        wheel = (ImageView) view.findViewById(R.id.twist_iv_wheel);
        spinsView = (TextView) view.findViewById(R.id.twist_tv_spins);
        spinButton = view.findViewById(R.id.twist_btn_spin);
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
        showSpins();
        return view;
    }

    private void showSpins() {
        spinsView.setText(getString(R.string.twist_spins, userStorage.getSpinCount()));
    }

    private void spin() {
        if (userStorage.getSpinCount() <= 0) {
            ToastThrottle.showToast(activity, R.string.twist_no_spins);
            return;
        }
        // Stays disabled until onSpinEnd, so a second tap cannot start another animation before
        // this spin is counted.
        spinButton.setEnabled(false);
        final int angle = random.nextInt(361);
        // Reset first because rotation() animates to an absolute value: without it a later spin
        // would start from the last end rotation and barely move.
        wheel.setRotation(0);
        wheel.animate().rotation(TURNS + angle).setDuration(3000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onSpinEnd(angle);
            }
        });
    }

    private void onSpinEnd(int angle) {
        // The count is read from storage again and lowered by one; with 1 left it becomes 0 and
        // the branch below runs.
        int spins = userStorage.getSpinCount() - 1;
        userStorage.setSpinCount(spins);
        if (spins <= 0) {
            // the daily spin comes back a day later
            userStorage.setTimeToSpin(Calendar.getInstance().getTimeInMillis() + 24 * 60 * 60 * 1000L);
            NotificationHelper.scheduleDailyAlarm(activity);
        }
        showSpins();
        spinButton.setEnabled(true);
        activity.addReward(AngleSpacing.getStepForAngle(angle));
    }
}
