package com.belrorix.friend.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.fesko.dasmark.R;
import com.belrorix.friend.manager.UserPrefs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        new CheckUrlTask().execute();
    }


    class CheckUrlTask extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... param) {
            Log.d(TAG, "doInBackground: ");
            String response = "";
            try {
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                URL url = new URL(getString(R.string.check_url) + android_id);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);

                StringBuilder sb = new StringBuilder();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader((connection.getInputStream())));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    response = sb.toString();
                } else {
                    BufferedReader br = new BufferedReader(new InputStreamReader((connection.getErrorStream())));
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                }
                connection.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;
        }

        /**
         * opens main activity or web view activity
         *
         * @param response server response
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.d(TAG, "onPostExecute: ");

            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("id") == 1) {
                        String url = json.getString("url");
                        if (url != null && !url.isEmpty()) {
                            Intent webActivity = new Intent(SplashActivity.this, WebActivity.class);
                            webActivity.putExtra("url", url);
                            startActivity(webActivity);
                            finish();
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            if (new UserPrefs(getApplicationContext()).getUserName().length() > 2) {
                Log.d(TAG, "onPostExecute: (MAIN_ACTIVITY)");
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                Log.d(TAG, "onPostExecute: (LOGIN_ACTIVITY)");
                startActivity(new Intent(SplashActivity.this, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                overridePendingTransition(0, 0);
            }
            finish();
        }
    }
}
