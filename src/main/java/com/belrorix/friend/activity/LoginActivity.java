package com.belrorix.friend.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fesko.dasmark.R;
import com.rey.material.widget.Button;
import com.belrorix.friend.manager.NotificationHelper;
import com.belrorix.friend.manager.UserPrefs;

public class LoginActivity extends AppCompatActivity {
    private EditText usernameField;
    private TextView titleView;
    private Button startButton;
    private UserPrefs userStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Login Activity", "onCreate: ");
        setContentView(R.layout.activity_login);
        setFinishOnTouchOutside(true);

        userStorage = new UserPrefs(getApplicationContext());
        if (!userStorage.getUserName().isEmpty()) {
            if (!userStorage.getUserName().contains("un"))
                openMainActivity();
        }

        initViews();
    }

    private void initViews() {
        //init title
        titleView = (TextView) findViewById(R.id.textView);

        // init start button
        startButton = (Button) findViewById(R.id.login_btn_start_now);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        // init username field
        usernameField = (EditText) findViewById(R.id.login_et_username);
        usernameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    usernameField.setHint("");
                else
                    usernameField.setHint("username");
            }
        });
        usernameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    handled = true;
                }
                return handled;
            }
        });

        // hide the keyboard when the screen is touched outside the username field
        findViewById(R.id.activity_login).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (usernameField.isFocused()) {
                        Rect outRect = new Rect();
                        usernameField.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            usernameField.clearFocus();
                            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                    }
                }
                return false;
            }
        });

        animateViews();
    }

    private void animateViews() {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_bottom);
        titleView.startAnimation(anim);
        usernameField.startAnimation(anim);
        startButton.startAnimation(anim);
    }

    private void attemptLogin() {
        String username = usernameField.getText().toString();
        if (!username.isEmpty()) {
            if (username.length() >= 3) {
                userStorage.setUserName(username);
                resetRewardState();
                openMainActivity();
            } else {
                Toast.makeText(getApplicationContext(), "Username must contain 3 symbols or more", Toast.LENGTH_LONG).show();
            }
        } else
            Toast.makeText(getApplicationContext(), "Username must be not empty", Toast.LENGTH_LONG).show();
    }

    private void openMainActivity() {
        Intent mainActivity = new Intent(LoginActivity.this, MainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);
        finish();
    }

    private void resetRewardState() {
        NotificationHelper.scheduleGiftAlarm(getApplicationContext());
        NotificationHelper.scheduleTwistAlarm(getApplicationContext());
    }
}
