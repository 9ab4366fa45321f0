package com.belrorix.friend.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fesko.dasmark.R;

import im.delight.android.webview.AdvancedWebView;

public class WebActivity extends Activity implements AdvancedWebView.Listener {
	private AdvancedWebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		
		Intent intent = getIntent();

		// take the url from the intent or fall back to the saved state (if available)
		String url = null;
		if (intent != null && intent.hasExtra("url")) {
			url = intent.getStringExtra("url");
		} else if (savedInstanceState != null) {
			url = savedInstanceState.getString("url");
		}
		
		webView = (AdvancedWebView) findViewById(R.id.webview);
		if (url != null) {
			webView.setListener(this, this);
			webView.loadUrl(url);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onPause() {
		webView.onPause();
		super.onPause();		
	}
	
	@Override
	protected void onDestroy() {
		webView.onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webView.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed() {
		if (!webView.onBackPressed()) {
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onPageStarted(String url, Bitmap favicon) {}

	@Override
	public void onPageFinished(String url) {}

	@Override
	public void onPageError(int errorCode, String description, String failingUrl) {}

	@Override
	public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String extra) {}

	@Override
	public void onExternalPageRequest(String url) {}
}
