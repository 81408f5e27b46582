/*
 * Shows a social page that closes when its root layout is tapped and opens Settings.URL_WEIBO
 * through WebGet when the Weibo text is tapped. Back, or volume up when so configured, also closes
 * it with a fade, and statistics are reported on pause and resume.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.WebGet;

public class SocialActivity extends Activity
{
    /**
     * One listener class serves both views and chooses its action by comparing the clicked view
     * with the activity's fields. Those fields must therefore be assigned before any click
     * arrives, which onCreate does right after finding each view.
     */
    static class ClickEvent implements View.OnClickListener
    {
        final SocialActivity activity;

        ClickEvent(SocialActivity a)
        {
            activity = a;
        }

        @Override
        public void onClick(View view)
        {
            if(view == activity.rlSocial)
            {
                activity.finish();
            }
            else if(view == activity.tvWeibo)
            {
                WebGet.openWithBrowsers(activity, Settings.URL_WEIBO);
            }
        }
    }

    RelativeLayout rlSocial;
    TextView tvWeibo; //微博

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setContentView(R.layout.social);
        rlSocial = (RelativeLayout)findViewById(R.id.rlSocial);
        rlSocial.setOnClickListener(new ClickEvent(this));
        tvWeibo = (TextView)findViewById(R.id.tvWeibo);
        tvWeibo.setOnClickListener(new ClickEvent(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bRet = true;

        if(KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode)
        {
            SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(this);
            int defVal = Settings.VOLKEY_FUNC;
            // Volume up closes the page only when the "key_volkey_func" preference, defaulting to
            // Settings.VOLKEY_FUNC, equals 5; other keys get default handling.
            if( 5 == Integer.valueOf(prf.getString("key_volkey_func", "" + defVal)) )
            {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else
                bRet = super.onKeyDown(keyCode, event);
        }
        else
            bRet = super.onKeyDown(keyCode, event);

        return bRet;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        BaiduStatWrap.onPause(this);
    }

    @Override
    protected void onResume()
    {
        // Statistics are reported after the framework's own resume step.
        super.onResume();
        BaiduStatWrap.onResume(this);
    }

}
