/*
 * Five buttons each call one load method on the activity's OfferwallManager, and a sixth plays a
 * video only while the manager reports one ready. The manager is held by MainActivity, not by this
 * fragment, so whatever it loads is kept apart from this screen's view. One switch on the clicked
 * view's id routes all six buttons.
 */
package com.belrorix.friend.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fesko.dasmark.R;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.manager.OfferwallManager;
import com.belrorix.friend.util.ToastThrottle;

/**
 * The offers screen: one button for each offer wall and video network.
 */
public class OffersFragment extends Fragment implements View.OnClickListener {
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        activity = (MainActivity) getActivity();
        activity.titleView.setText(R.string.offers_title);

        view.findViewById(R.id.offers_btn_myoffers).setOnClickListener(this);
        view.findViewById(R.id.offers_btn_fyber).setOnClickListener(this);
        view.findViewById(R.id.offers_btn_tapjoy).setOnClickListener(this);
        view.findViewById(R.id.offers_btn_nativex).setOnClickListener(this);
        view.findViewById(R.id.offers_btn_applovin).setOnClickListener(this);
        view.findViewById(R.id.offers_btn_video).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Read from the activity on every click rather than kept in a field.
        OfferwallManager adManager = activity.adManager;
        switch (v.getId()) {
            case R.id.offers_btn_myoffers:
                adManager.loadMyOffersAd();
                break;
            case R.id.offers_btn_fyber:
                adManager.loadFyberAd();
                break;
            case R.id.offers_btn_tapjoy:
                adManager.loadTapjoyAd();
                break;
            case R.id.offers_btn_nativex:
                adManager.loadNativeXAd();
                break;
            case R.id.offers_btn_applovin:
                adManager.loadAppLovinAd();
                break;
            case R.id.offers_btn_video:
                // Checking first means playVideo is reached only while the manager reports a video
                // ready; otherwise the video error toast is shown instead.
                if (adManager.hasVideoAvailable())
                    adManager.playVideo();
                else
                    ToastThrottle.showToast(activity, R.string.video_content_error_toast);
                break;
        }
    }
}
