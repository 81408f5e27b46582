/*
 * Drives the horizontal progress bar that WebViewA places inside its WebView: hidden at 100,
 * otherwise made visible and set to the current progress.
 */
package com.solvatra.util.weiqi;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient{
	final WebViewA owner;
	
	ProgressChromeClient(WebViewA owner){
		super();
		this.owner = owner;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		 if(newProgress==100){
			  owner.progressbar.setVisibility(View.GONE); 
		   }else{
		   if(owner.progressbar.getVisibility()==View.GONE)
			   owner.progressbar.setVisibility(View.VISIBLE); 
		   owner.progressbar.setProgress(newProgress);
		  }
		 super.onProgressChanged(view, newProgress);
	}
}
