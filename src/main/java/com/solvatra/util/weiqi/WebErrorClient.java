/*
 * WebViewClient for WebViewA that shows each load error's code, description and failing URL in a
 * long toast, and does nothing when a page finishes.
 */
package com.solvatra.util.weiqi;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebErrorClient extends WebViewClient{
	final WebViewA owner;
	WebErrorClient(WebViewA owner){
		super();
		this.owner = owner;
	}
	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(owner.activity,"Error "+errorCode+":"+description+"\n"+failingUrl, Toast.LENGTH_LONG).show();
    	super.onReceivedError(view, errorCode, description, failingUrl);
    }
	
	@Override
    public void onPageFinished(WebView view, String url) {
    }
}
