package com.belrorix.friend.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fesko.dasmark.R;
import com.rey.material.widget.Button;
import com.belrorix.friend.activity.MainActivity;

public class DoublingDialogFragment extends AppCompatDialogFragment {
    private int coins;
    private boolean doubled = false;
    private MainActivity activity;

    public static DoublingDialogFragment newInstance(int coins) {
        DoublingDialogFragment fragment = new DoublingDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_KEY_COINS", coins);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            coins = getArguments().getInt("ARG_KEY_COINS", -1);
        }

        if (getActivity() != null)
            activity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (doubled)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_doubling, container, false);
        Button btnDouble = (Button) view.findViewById(R.id.btnDoublingDialogBouble);
        Button btnCancel = (Button) view.findViewById(R.id.btnDoublingDialogCancel);
        Typeface PNSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "Proxima Nova Semibold.otf");
        Typeface PNBold = Typeface.createFromAsset(getActivity().getAssets(), "Proxima Nova Bold.otf");

        btnCancel.setTypeface(PNBold);
        btnDouble.setTypeface(PNBold);
        TextView tvCoins = (TextView) view.findViewById(R.id.tvDoublingDialogCoins);
        tvCoins.setTypeface(PNSemiBold);
        tvCoins.setText(String.valueOf(coins));

        btnDouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleCoins();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.grantReward(coins);
                getDialog().dismiss();
            }
        });

        return view;
    }

    private void doubleCoins() {
        doubled = true;
        activity.adManager.playVideoForReward(coins);
    }
}
