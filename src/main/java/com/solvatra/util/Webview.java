/*
 * Shows the page named by the "url" intent extra in a JavaScript-enabled WebView and watches its
 * navigation for live-game links. Whenever Util.isUrlAlive accepts a loaded resource or clicked
 * URL, loadWeiqicnLiveSgf shows a progress dialog and fetches the game JSON on a worker thread.
 * That thread stores the SGF text and its URL in shared fields and posts a message to
 * hdlrWeiqicnLive, whose main-thread handler either dismisses the dialog or calls enterBoard to
 * open BoardActivity with those fields. The back key reloads the start page while there is history
 * and closes the activity otherwise.
 */
package com.solvatra.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.go.util.HttpClient;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.duiyi.Util;

import org.json.JSONObject;

public class Webview extends Activity {
    String url;
    WebView webView = null;
    /**
     * Set by the back key and consumed in onPageFinished, so history is wiped only after the start
     * page has reloaded.
     */
    boolean clearHistroy = false;
    /**
     * Created on the first page start only; it is dismissed but stays non-null afterwards, so
     * later loads show no dialog.
     */
    ProgressDialog progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout stays visible until the first page finishes, when onPageFinished swaps in
        // the WebView.
        setContentView(R.layout.webview);
        Intent msg = getIntent();
        url = msg.getStringExtra("url");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // Each accepted resource starts its own fetch thread; other resources get the
                // default handling.
                if (Util.isUrlAlive(url))
                    try {
                        loadWeiqicnLiveSgf(url);
                    } catch (Exception e) {
                    } catch (Error e) {
                    }
                else
                    super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    progressBar.dismiss();
                } catch (Exception e) {
                } catch (Error e) {
                }
                if (webView != null) {
                    if (clearHistroy) {
                        webView.clearHistory();
                        clearHistroy = false;
                    }
                    setContentView(webView);
                    webView.requestFocus();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar == null) {
                    progressBar = ProgressDialog.show(Webview.this, "", "Loading...", true, true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from navigating to a handled link; if starting
                // the fetch throws, false lets the WebView load it normally.
                if (Util.isUrlAlive(url))
                    try {
                        loadWeiqicnLiveSgf(url);
                        return true;
                    } catch (Exception e) {
                    } catch (Error e) {
                    }
                return false;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        try {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            if (progressBar != null)
                progressBar.dismiss();
            progressBar = null;
        } catch (Exception e) {
        } catch (Error e) {
        }
        super.onDestroy();
    }

    // 直播观棋weiqi.cn
    String strCloudSgf = "", urlCloudSgf = "";
    /**
     * Created as the activity is constructed, so it is bound to the main thread and handleMessage
     * runs there; its message carries the bundle built by _UI.setRequest in the worker thread.
     */
    Handler hdlrWeiqicnLive = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (!_UI.isResponse(msg))
                    _UI.dismissProgDialog(Webview.this);
                else
                    enterBoard();
            } catch (Exception e) {
            }
        }
    };

    final void enterBoard() {
        Intent msg = new Intent();
        msg.putExtra("type", "cloud");
        msg.putExtra("subtype", "duiyi_live");
        msg.putExtra("isAlive", true);
        msg.putExtra("strCloudSgf", strCloudSgf);
        msg.putExtra("urlCloudSgf", urlCloudSgf);
        msg.setClass(Webview.this, BoardActivity.class);
        startActivity(msg);
        _UI.dismissProgDialog(Webview.this);
    }

    final void loadWeiqicnLiveSgf(final String urlView) {
        _UI.showProgDialog(Webview.this, getString(R.string.loading), getString(R.string.weiqicn_live_detect));
        new Thread() {
            public void run() {
                // urlCloudSgf and strCloudSgf are written on this thread before the message is
                // sent, and read by enterBoard on the main thread.
                urlCloudSgf = Util.urlUpdateSgf(urlView, 0);
                // The key joins this thread object's hash with the SGF URL.
                Bundle b = _UI.setRequest(null, "" + hashCode() + "::" + urlCloudSgf);
                try {
                    HttpClient fetcher = new HttpClient();
                    final String encoding = "UTF-8";
                    String strJson = fetcher.get(urlCloudSgf, encoding);
                    JSONObject sgf_json = new JSONObject(strJson);
                    // If the fetch or parsing throws, strCloudSgf keeps its previous value; a JSON
                    // object without "move" gives the default here.
                    strCloudSgf = _JSON.getJSonStr(sgf_json, "move", "(;FF[4])");
                } catch (Exception e) {
                } catch (Error e) {
                }
                // Sent on every path, so the handler always gets a chance to dismiss the dialog.
                Message msg = new Message();
                msg.setData(b);
                hdlrWeiqicnLive.sendMessage(msg);
            }
        }.start();
    }

    // 返回&音量上按键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Instead of one step back, reloads the start URL; after that load clearHistroy
                // empties the history, so the next back press finishes the activity.
                if (webView.canGoBack()) {
                    webView.loadUrl(url);
                    clearHistroy = true;
                } else {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return true;
            } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                String key_volkey_func = preferences.getString("key_volkey_func",
                        Settings.VOLKEY_FUNC + "");
                // A stored value that is not a number throws here, and the catch then falls
                // through to the default key handling.
                switch (Integer.valueOf(key_volkey_func)) {
                    // 5: the volume key closes the page
                    case 5:
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        return true;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        BaiduStatWrap.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        BaiduStatWrap.onResume(this);
        super.onResume();
    }
}
