/*
 * Shows a help text that begins with a centred image followed by the string str_des_stage1,
 * rendered from HTML. The img tag's src holds a drawable resource id written as a decimal number,
 * and imgGetterFromProject turns it back into a Drawable. Back, or volume up when so configured,
 * closes the screen with a fade.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;

public class TaskHelpA extends Activity
{
    private TextView tvHelpMsg;
    final Activity activity = this;

    @Override
    protected void onCreate(Bundle bundle)
    {
        setContentView(R.layout.task_help);
        tvHelpMsg = (TextView)findViewById(R.id.tvHelpMsg);
        // Concatenating the int resource id puts its decimal form into src, which is what the
        // image getter parses.
        tvHelpMsg.setText(Html.fromHtml("<center><img src=\"" + R.drawable.task_desc_01 +
                                                            "\"/></center><br><br>" + getString(R.string.str_des_stage1), imgGetterFromProject, null));
        super.onCreate(bundle);
    }

    // img src holds a drawable resource id
    Html.ImageGetter imgGetterFromProject = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            // The src text must be a plain integer, since parseInt throws on anything else. The
            // bounds are set to the drawable's intrinsic size because TextView draws a Drawable
            // only within bounds set on it.
            int id = Integer.parseInt(s);
            Drawable d = activity.getDrawable(id);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };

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
            // Closes only when the "key_volkey_func" preference, defaulting to
            // Settings.VOLKEY_FUNC, equals 5.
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
        BaiduStatWrap.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        BaiduStatWrap.onResume(this);
        super.onResume();
    }
}
