package com.belrorix.friend.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fesko.dasmark.R;
import com.rey.material.widget.Button;
import com.belrorix.friend.activity.MainActivity;
import com.belrorix.friend.manager.NotificationHelper;
import com.belrorix.friend.manager.offerwalls.OfferwallBase;

public class GiftDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = GiftDialogFragment.class.getSimpleName();
    private int coins;
    private boolean rewarded = false;
    private MainActivity activity;
    private Button getGiftButton;

    public static GiftDialogFragment newInstance(int coins) {
        GiftDialogFragment fragment = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_KEY_COINS", coins);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coins = getArguments().getInt("ARG_KEY_COINS", -1);
        }
        setCancelable(false);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewarded)
            this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_gift, container, false);
        getGiftButton = (Button) view.findViewById(R.id.btnGetGift);
        Typeface PNSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "Proxima Nova Semibold.otf");
        Typeface PNBold = Typeface.createFromAsset(getActivity().getAssets(), "Proxima Nova Bold.otf");
        getGiftButton.setTypeface(PNBold);
        TextView tvCoins = (TextView) view.findViewById(R.id.tvDoublingDialogCoins);
        tvCoins.setTypeface(PNSemiBold);
        tvCoins.setText(String.valueOf(coins));

        getGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rewarded)
                    getGift();
            }
        });

        return view;
    }

    private void getGift() {
        getGiftButton.setEnabled(false);
        if (activity != null) {
            if (activity.adManager.hasVideoAvailable()) {
                Log.d(TAG, "getGift: video is available");
                rewarded = true;
                NotificationHelper.scheduleGiftAlarm(activity);
                activity.adManager.playAnyVideo();
            } else {
                Log.d(TAG, "getGift: video not available");
                rewarded = false;
                activity.grantReward(OfferwallBase.defaultReward);
                NotificationHelper.scheduleGiftAlarm(activity);
                dismiss();
            }
        }
    }
}
