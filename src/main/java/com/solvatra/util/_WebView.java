/*
 * Activity that loads a URL into a WebView, setting window and WebView options from boolean flags
 * in the "bdl" bundle extra. It finishes without showing anything if that bundle or its url is
 * missing.
 */
package com.solvatra.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solvatra.weiqi.R;

public class _WebView extends Activity {
	private WebView	mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getBundleExtra("bdl");
		if (extras == null) {
			finish();
			return;
		}

		// Absent keys read as false, so each option stays off unless the caller sets it.
		if (extras.getBoolean("FLAG_FULLSCREEN")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if (extras.getBoolean("FLAG_KEEP_SCREEN_ON")) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// Must come before setContentView, after which requestWindowFeature would throw.
		if (extras.getBoolean("FEATURE_NO_TITLE")) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		if (extras.getBoolean("SCREEN_ORIENTATION_LANDSCAPE")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		String url = extras.getString("url");
		if (url == null) {
			finish();
			return;
		}

		setContentView(R.layout._webview);

		mWebView = (WebView) findViewById(R.id.webview);

		WebSettings settings = mWebView.getSettings();

		if (extras.getBoolean("setJavaScriptEnabled")) {
			settings.setJavaScriptEnabled(true);
		}

		if (extras.getBoolean("PluginState")) {
			settings.setPluginState(WebSettings.PluginState.ON);
		}

		if (extras.getBoolean("SINGLE_COLUMN")) {
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}

		mWebView.loadUrl(url);

	}

	@Override
	protected void onDestroy() {
		try {
			// If onCreate finished early, mWebView is still null; the exception is caught so
			// super.onDestroy still runs.
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		} catch (Exception | Error e) {}
		super.onDestroy();
	}

}
