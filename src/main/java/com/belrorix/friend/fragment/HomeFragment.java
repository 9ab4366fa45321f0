/*
 * The home screen's three buttons each ask MainActivity to swap in another screen by index: 2 for
 * offers, 3 for gift and 4 for twist. The fragment is its own click listener, so one switch on the
 * clicked view's id routes all three, and any other id does nothing.
 */
package com.belrorix.friend.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fesko.dasmark.R;
import com.belrorix.friend.activity.MainActivity;

/**
 * The home screen: opens the offers, gift and twist screens.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The host must be MainActivity; onClick relies on this field being set here.
        activity = (MainActivity) getActivity();
        activity.titleView.setText(R.string.home_title);

        view.findViewById(R.id.home_btn_offers).setOnClickListener(this);
        view.findViewById(R.id.home_btn_gift).setOnClickListener(this);
        view.findViewById(R.id.home_btn_twist).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_btn_offers:
                activity.showFragment(2);
                break;
            case R.id.home_btn_gift:
                activity.showFragment(3);
                break;
            case R.id.home_btn_twist:
                activity.showFragment(4);
                break;
        }
    }
}
