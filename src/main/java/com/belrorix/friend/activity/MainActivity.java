package com.belrorix.friend.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fesko.dasmark.R;
import com.belrorix.friend.fragment.GiftFragment;
import com.belrorix.friend.fragment.HomeFragment;
import com.belrorix.friend.fragment.OffersFragment;
import com.belrorix.friend.fragment.TwistFragment;
import com.belrorix.friend.manager.DialogHelper;
import com.belrorix.friend.manager.OfferwallManager;
import com.belrorix.friend.manager.UserPrefs;
import com.belrorix.friend.manager.listeners.AdListener;
import com.belrorix.friend.manager.listeners.RewardListener2;
import com.belrorix.friend.util.FragmentNavigator;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnAttachStateChangeListener, View.OnClickListener, AdListener, RewardListener2 {
    public static final String TAG = MainActivity.class.getSimpleName();
    public Toolbar toolbar;
    public TextView titleView;
    public TextView coinsView;
    public OfferwallManager adManager;
    private UserPrefs userStorage;
    private int fragmentPosition = -1;
    private CardView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userStorage = new UserPrefs(getApplicationContext());

        this.adManager = new OfferwallManager(this);
        this.adManager.initOfferwalls(this);
        this.adManager.setRewardListener(this);
        this.adManager.setAdListener(this);

        setupToolbar();
        grantDailyCoin();
        setupBanner();
        showFragment(1);
    }

    private void setupBanner() {
        this.bannerView = (CardView) findViewById(R.id.banner_view);
        this.adManager.attachBannerView(bannerView);
    }

    private void setupToolbar() {
        Typeface PNLight = Typeface.createFromAsset(getAssets(), "Proxima Nova Thin.otf");
        Typeface PNRegular = Typeface.createFromAsset(getAssets(), "Proxima Nova Semibold.otf");

        // Init toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbarId);
        setSupportActionBar(toolbar);

        // Init toolbar views
        coinsView = (TextView) findViewById(R.id.toolbar_coins);
        titleView = (TextView) findViewById(R.id.toolbar_title);

        coinsView.setTypeface(PNRegular);
        titleView.setTypeface(PNRegular);

        coinsView.setText("" + userStorage.getCoins());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    private void handleNotificationClick() {
        String push = getIntent().getStringExtra("PUSH");
        Log.d(TAG, "catchNotificationClick: " + push);

        if (push != null) {
            switch (push) {
                case "EXTRA_PUSH_TWIST":
                    showFragment(4);
                    break;
                case "EXTRA_PUSH_GIFT":
                    if (fragmentPosition == -1)
                        showFragment(1);
                    break;
                case "EXTRA_PUSH_DAY":
                    if (fragmentPosition == -1)
                        showFragment(1);
                    break;
                default:
                    if (fragmentPosition == -1)
                        showFragment(1);
                    break;
            }

            // reset last push type
            setIntent(getIntent().putExtra("PUSH", ""));
        } else {
            if (fragmentPosition == -1)
                showFragment(1);
        }
    }

    public void showFragment(int id) {
        fragmentPosition = id;
        Fragment fragment = null;

        switch (id) {
            case 1:
                fragment = new HomeFragment();
                break;
            case 2:
                fragment = new OffersFragment();
                break;
            case 3:
                fragment = new GiftFragment();
                break;
            case 4:
                fragment = new TwistFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }

        FragmentNavigator.navigate(this, fragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.adManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        this.adManager.onResume();
        handleNotificationClick();
        if (UserPrefs.isGiftReady(this)) {
            DialogHelper.showGiftDialog(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.adManager.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.adManager.onStop(this);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            DialogHelper.showExitDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    private void grantDailyCoin() {
        if (userStorage.getSpinCount() <= 0) {
            long time = userStorage.getTimeToSpin();
            if (time == 0)
                time = Calendar.getInstance().getTimeInMillis();
            if (time < Calendar.getInstance().getTimeInMillis())
                userStorage.setSpinCount(1);
        }
    }

    /**
     * show dialog with coins
     *
     * @param amount coin count
     */
    @Override
    public void addReward(final int amount) {
        Log.d(TAG, "onEarnedCoinsDialog: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (amount <= 100)
                    DialogHelper.showRewardDialog(MainActivity.this, amount);
            }
        });
    }

    /**
     * grand reward and show toast
     *
     * @param amount coins count
     */
    @Override
    public void grantReward(final int amount) {
        Log.d(TAG, "onEarnedCoinsNoDialog: " + amount);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (amount > 0) {
                    Toast.makeText(MainActivity.this.getApplicationContext(),
                            String.format(getString(R.string.toast_give_coins), amount),
                            Toast.LENGTH_LONG).show();
                    addCoins(amount);
                }
            }
        });
    }

    /**
     * adds 'amount' coins
     *
     * @param amount coins count
     */
    public void addCoins(int amount) {
        int newCoins = userStorage.getCoins() + amount;
        coinsView.setText("" + newCoins);
        userStorage.setCoins(newCoins);
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdAvaliable: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onAdFailed() {
        Log.d(TAG, "onAdUnavaliable: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.bannerView.setVisibility(View.INVISIBLE);
            }
        });
    }
}
