/*
 * Shows an intro screen whose text and optional live link come from a site record fetched off the
 * main thread, and which opens a rooms list or a browser on tap. At the end of onCreate, getIntro
 * starts a worker that fills the shared alal table and then signals handler, which reads row 0 on
 * the main thread. loadLives follows the same pattern behind a progress dialog: a worker calls
 * Yike._loadLives, and hdlrloadLives either opens YikeLivesA or shows a toast.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;
import com.go.util.PrintRClient;

import java.util.ArrayList;

public class YikeIntroA extends Activity {
    /**
     * Lets the anonymous handlers, threads and listeners pass the activity as a Context.
     */
    final Activity activity = this;

    Button btnLogo;
    TextView tvLive;
    TextView tvIntro;
    Button btnVod;

    /**
     * Written by the getIntro worker and read by handler and the tvLive click. Row 0 holds intro
     * HTML at column 0, a link at 3 and a label at 4. It stays null until the first fetch returns.
     */
    ArrayList<ArrayList<String>> alal;
    /**
     * Created as a field initializer on the main thread, so it is bound to the main looper and may
     * touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // A non-empty PrintRClient.lastMessage wins: it is shown as a long toast and the
                // views keep their old text.
                if (!PrintRClient.lastMessage.equals(""))
                    Toast.makeText(activity, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
                else {
                    // If alal is null or row 0 has fewer than five columns, the exception is
                    // caught below and the screen stays unchanged.
                    tvIntro.setText(Html.fromHtml(alal.get(0).get(0)));
                    tvLive.setText(alal.get(0).get(4));
                    // An empty link disables tvLive, so a tap on it fires no click. Any other
                    // value enables it in dark red, rgb(174, 0, 0).
                    if (alal.get(0).get(3).equals("")) {
                        tvLive.setEnabled(false);
                        tvLive.setTextColor(Color.BLACK);
                    } else {
                        tvLive.setEnabled(true);
                        tvLive.setTextColor(Color.rgb(174, 0, 0));
                    }
                }

            } catch (Exception e) {
            }
        }
    };

    private void getIntro() {
        Thread thread = new Thread() {
            public void run() {
                final String url = PublicData.home() + "/get_site.php?domain=yike.com";
                alal = PrintRClient.fetchPrintR(url, "UTF-8");
                // The signal is sent only after alal is assigned, so the handler reads the new
                // table.
                handler.sendEmptyMessage(0);
            }

        };
        thread.start();
    }

    Handler hdlrloadLives = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // The dialog is dismissed before the response check, so it closes even when the
                // message is ignored.
                _UI.dismissProgDialog(activity);
                if (_UI.isResponse(msg)) {
                    Bundle data = msg.getData();
                    boolean b = data.getBoolean("result");
                    if (b) {
                        Intent intent = new Intent();
                        intent.setClass(activity, YikeLivesA.class);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in,
                                android.R.anim.fade_out);
                    } else {
                        Toast.makeText(activity, "载入失败\n" + Yike.Message,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {

            } catch (Error error) {

            }
        }
    };
    /**
     * Loads one page of rooms on a worker thread behind a progress dialog. The btnVod tap passes
     * page "1", and the third argument to Yike._loadLives is always "0".
     */
    final void loadLives(final String url, final String page) {

        _UI.showProgDialog(activity, "", this.getString(R.string.loading));

        Thread thread = new Thread() {
            public void run() {
                // Here this is the anonymous Thread, so the request key uses the worker's
                // hashCode.
                Bundle data = _UI.setRequest(null, this.hashCode()
                        + "loadAlbums");

                boolean b = Yike._loadLives(url, page, "0");

                data.putBoolean("result", b);
                Message msg = new Message();
                msg.setData(data);

                // The outcome travels under "result", the key hdlrloadLives reads back.
                hdlrloadLives.sendMessage(msg);
            }
        };
        thread.start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android rejects window features once content is set, so this must precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.yike_intro);

        btnLogo = (Button) findViewById(R.id.btnLogo);
        tvLive = (TextView) findViewById(R.id.tvLive);
        btnVod = (Button) findViewById(R.id.btnVod);

        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single listener serves all three views and dispatches on the identity of the
                // clicked view.
                if (v == btnLogo)
                    WebGet.openWithBrowsers(activity, Settings.URL_YIKE_COM);
                else if (v == btnVod)
                    YikeIntroA.this.loadLives(Yike.URL_ROOMS(), "1");
                else if (v == tvLive && alal != null && !alal.isEmpty())
                    WebGet.openWithBrowsers(activity, alal.get(0).get(3));

            }
        };

        btnLogo.setOnClickListener(ocl);
        btnVod.setOnClickListener(ocl);
        tvLive.setOnClickListener(ocl);

        tvIntro = (TextView) findViewById(R.id.tvIntro);

        // tvIntro is already bound here, before the fetch whose handler writes to it starts.
        getIntro();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with a fade, then still falls through to super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        BaiduStatWrap.onPause(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Settings.rebuildMainSm(this);
        Settings.rebuildPhoneSate(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        BaiduStatWrap.onResume(this);

        super.onResume();
    }
}
