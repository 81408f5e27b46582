/*
 * Full-screen WebView screen for a URL passed in the intent's "bdl" bundle. onCreate reads url and
 * quality, builds a hidden progress bar, sets window flags and orientation, and inflates the
 * layout. It then embeds the progress bar in the WebView, applies the settings and attaches
 * ProgressChromeClient and WebErrorClient before loading. Without the bundle it logs and finishes
 * at once, leaving webView null, which the catch blocks in the lifecycle methods absorb.
 */
package com.solvatra.util.weiqi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.solvatra.util.R;

public class WebViewA extends Activity {
	final Activity activity = this;
	private String url;
	private String quality;
	private WebView webView;
	ProgressBar progressbar;
	
	private void initProgressBar(){
		// Starts hidden; ProgressChromeClient shows and updates it as pages load.
		progressbar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		progressbar.setLayoutParams(lp);
		progressbar.setVisibility(View.GONE);
	}
	
	private void initWebSettings(){
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSettings.setLoadsImagesAutomatically(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setPluginState(PluginState.ON);
		mWebSettings.setAllowFileAccess(false);
		// Every load bypasses the cache.
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	}
	
	private void initWindowAttr(){
		getWindow().setFlags(
    			WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
    			WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	  // requestWindowFeature must come before setContentView, which is why onCreate calls this
    	  // method first.
    	  requestWindowFeature(Window.FEATURE_NO_TITLE);
    	  
    	  // Landscape is forced when quality is absent or "1"; any other value leaves the
    	  // orientation as declared.
    	  if( quality == null )
    		  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	  else if( quality.equals("1") )
    		  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	  
    	  getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	///////////////////////
	// Overridden Methods
	///////////////////////
	@Override
    public void finish(){
		// Detaches all decor views before finishing; failures are ignored so that super.finish
		// still runs.
		try{
    	((ViewGroup) getWindow().getDecorView()).removeAllViews();
		}catch(Exception e){
		}catch(Error e){
		}
    	super.finish();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getBundleExtra("bdl");
		if( bundle == null ){
			Log.e("WebVew","No init-bundle.");
			finish();
		}else{
			url = bundle.getString("url");
			quality = bundle.getString("quality");
			
			initProgressBar();
			// Must come after quality is read, because the orientation depends on it.
			initWindowAttr();
			setContentView(R.layout.wvutil);
			webView = (WebView)findViewById(R.id.wvUtil);
			// The bar becomes a child view of the WebView itself.
			webView.addView(progressbar);
			initWebSettings();
			webView.setWebChromeClient(new ProgressChromeClient(this));
			webView.setWebViewClient(new WebErrorClient(this));
			webView.loadUrl(url);
		}
	}
	
	@Override
	protected void onDestroy() {
		try{
		// Hides the view before destroying it; when there was no bundle, webView is null, and the
		// catch lets super.onDestroy still run.
		webView.setVisibility(View.GONE);
		webView.destroy();
		}catch(Exception e){
		}catch(Error e){
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		try{
		webView.onPause();
		 //百度统计页面
		 com.baidu.mobstat.StatService.onPause(this);
		}catch(Exception e){
		}catch(Error e){
		}
		super.onPause();
	}
	@Override
	protected void onResume() {
		try{
		webView.onResume();
		 //百度统计页面
		 com.baidu.mobstat.StatService.onResume(this);
		}catch(Exception e){
		}catch(Error e){
		}
		super.onResume();
	}
}
