/*
 * Checks DroidWeiqiPref. A list setting's summary follows its value, and the key last clicked is
 * stored. popupStyle opens the style chooser at once. A paid style is refused or offered on trial
 * depending on the trial count kept by Goods. Auto-play speed, jump, pass and read mode set here
 * take effect on a BoardActivity opened afterwards. setUp initialises the settings store that the
 * screen and the board read.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DroidWeiqiPrefTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        Settings.init_sm_droidweiqi(ctx);
    }

    private DroidWeiqiPref open() {
        return open(false);
    }

    private DroidWeiqiPref open(boolean popupStyle) {
        Intent it = new Intent(ctx, DroidWeiqiPref.class).putExtra("popupStyle", popupStyle);
        return Robolectric.buildActivity(DroidWeiqiPref.class, it).create().start().resume().get();
    }

    @Test
    public void editsASettingWithItsSummaryAndRemembersTheLastClicked() {
        DroidWeiqiPref p = open();
        ListPreference vol = (ListPreference) p.findPreference("key_volkey_func");
        assertEquals("调节音量", vol.getSummary().toString());
        vol.setValue("5");
        // The value is saved in the default shared preferences, and the summary shows that entry's
        // label.
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(ctx).getString("key_volkey_func", ""));
        assertEquals("返回", vol.getSummary().toString());
        p.onPreferenceTreeClick(p.getPreferenceScreen(), vol);
        // A click on a preference stores its key under pref_last_click in the app's own settings
        // store.
        assertEquals("key_volkey_func", Settings.sm_droidweiqi.getString("pref_last_click", ""));

        DroidWeiqiPref fromBoardShop = open(true);
        // With popupStyle set, the style list's dialog is already showing when the screen opens.
        assertTrue(fromBoardShop.Style.getDialog().isShowing());
    }

    private AlertDialog chooseStyle(DroidWeiqiPref p, String style) {
        p.Style.setValue(style);
        // Setting the value shows a dialog by posting to the main looper, so the looper is idled
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aPaidStyleWithNoCoinsAndNoTrialLeftIsRefused() {
        // Style 2 is set to zero trials left, so its dialog hides the try button and offers buy.
        Goods.setTrialCount(ctx, 2, 0);
        DroidWeiqiPref p = open();
        AlertDialog d = chooseStyle(p, "2");
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals(p.getString(R.string.btnBuy), d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(ctx).getString("key_style", ""));
        assertEquals(Settings.STYLE_WOOD, Settings.checkStyle(ctx));
    }

    @Test
    public void aPaidStyleWithTrialsLeftCanBeTried() {
        // With three trials left, the try button is shown. Pressing it applies style 2 and puts
        // the style's name at the start of the summary.
        Goods.setTrialCount(ctx, 2, 3);
        DroidWeiqiPref p = open();
        AlertDialog d = chooseStyle(p, "2");
        assertEquals(View.VISIBLE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Settings.checkStyle(ctx));
        assertTrue(p.Style.getSummary().toString().startsWith(p.getString(R.string.style_ice)));
    }

    @Test
    public void autoPlaySpeedJumpAndPassDumbAreSetHereAndActOnTheBoard() {
        // Sets auto-play to 5 seconds, turns jump on, and sets pass to skip moves without
        // comments.
        DroidWeiqiPref p = open();
        ((android.preference.EditTextPreference) p.findPreference("key_autorun")).setText("5");
        ((android.preference.CheckBoxPreference) p.findPreference("key_jump")).setChecked(true);
        ((ListPreference) p.findPreference("key_pass_dumb")).setValue("1");
        ((ListPreference) p.findPreference("key_read_mode")).setValue("1");
        assertEquals("跳过", p.findPreference("key_pass_dumb").getSummary().toString());

        BoardActivity a = BoardActivityTest.openLocal();
        // Forward skips moves without comments and stops on the first move that has one.
        BoardActivityTest.click(a.btnForward);
        assertEquals("the move without a comment is passed", "白角", a.tvComment.getText().toString());
        a.menuToBegin();
        // With jump on, comment-forward moves ten moves on, but the record ends after 6.
        BoardActivityTest.click(a.btnCommentF);
        assertEquals("ten moves on, to the end", 6, a.steps.getMoveCount());
        a.menuToBegin();
        BoardActivityTest.click(a.btnF);
        // With a 5-second interval, 4 seconds plays nothing. One more second plays on to the
        // commented move.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, a.steps.getMoveCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("白角", a.tvComment.getText().toString());
    }
}
