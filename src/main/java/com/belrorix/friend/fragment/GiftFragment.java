/*
 * Shows when the next gift falls due and opens the gift dialog on request. The due time is read
 * from UserPrefs once, when the view is built, and formatted in the default locale's date and time
 * style. Readiness is checked again at every click, so a change to the stored gift time takes
 * effect on the next click without rebuilding the view.
 */
package com.belrorix.friend.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fesko.dasmark.R;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.manager.DialogHelper;
import com.belrorix.friend.manager.UserPrefs;
import com.belrorix.friend.util.ToastThrottle;

import java.text.DateFormat;
import java.util.Date;

/**
 * The gift screen: when the next gift is due, and the gift dialog once it is.
 */
public class GiftFragment extends Fragment {
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift, container, false);
        // The host must be MainActivity or this cast fails; its shared titleView is then set for
        // this screen.
        activity = (MainActivity) getActivity();
        activity.titleView.setText(R.string.gift_title);

        TextView tvNext = (TextView) view.findViewById(R.id.gift_tv_next);
        String due = DateFormat.getDateTimeInstance().format(new Date(UserPrefs.getGiftTime(activity)));
        tvNext.setText(getString(R.string.gift_next, due));

        view.findViewById(R.id.gift_btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserPrefs.isGiftReady(activity))
                    DialogHelper.showGiftDialog(activity);
                else
                    ToastThrottle.showToast(activity, R.string.gift_not_ready);
            }
        });
        return view;
    }
}
