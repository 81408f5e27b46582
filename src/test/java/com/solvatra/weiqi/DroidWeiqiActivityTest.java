/*
 * Launches the home screen from the package's launcher Intent. It checks where each button, menu
 * item and the back key lead, how a notice row behaves, when the sprite service starts, and that a
 * too-old version sends every button to a dialog. setUp clears the static start-up flags and the
 * cached version so each launch redoes the start-up work, and it puts default online parameters in
 * GetOnlineParamTask.ui; tearDown clears ui. next and click return the class name of the next
 * started activity, or null when none was started.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DroidWeiqiActivityTest {

    @Before
    public void setUp() throws Exception {
        // Storage is reported mounted so the bookmark database can be created under the external
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // online parameters at their defaults, as fetched: no click starts a background fetch
        GetOnlineParamTask.ui = new UpdateInfo("", "gbk");
        // a fresh process, as after the home screen's System.exit: the start-up work runs again
        DroidWeiqiActivity.init_Sm = DroidWeiqiActivity.init_Misc = DroidWeiqiActivity.init_Ad = false;
        // The version field is reached by reflection and made accessible, then set back to empty.
        java.lang.reflect.Field version = com.solvatra.util._Sys.class.getDeclaredField("version");
        version.setAccessible(true);
        version.set(null, ""); // nor is the app's version read yet
    }

    @After
    public void tearDown() {
        GetOnlineParamTask.ui = null;
    }

    /** From the launcher Intent, through the start-up work; destroy is never reached (System.exit). */
    private DroidWeiqiActivity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent it = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(DroidWeiqiActivity.class.getName(), it.getComponent().getClassName());
        // Window focus is given too, because the home screen acts on focus; the sprite test calls
        // it again after changing parameters.
        return Robolectric.buildActivity(DroidWeiqiActivity.class, it).setup().windowFocusChanged(true).get();
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        return next(a);
    }

    @Test
    public void homeButtonsMenuAndBackKeyReachTheirScreens() throws Exception {
        DroidWeiqiActivity a = launch();
        assertEquals(" V 1.0", ((android.widget.TextView) a.findViewById(R.id.version)).getText().toString());
        assertNotNull(Settings.sm_droidweiqi);
        com.solvatra.weiqi.sqlite.SqliteWrap.getBooks(a);
        // Opening the books creates the bookmark database at this path under external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "weiqibaodian/bookmark/weiqibaodian.db").exists());
        // The first launch starts the guide screen.
        assertEquals(CourseDroidWeiqiActivity.class.getName(), next(a));

        assertEquals(CatalogActivity.class.getName(), click(a, R.id.main));
        assertEquals("com.solvatra.weiqi.TaskListA", click(a, R.id.room_txt));
        assertEquals("com.solvatra.weiqi.kifu.ListA", click(a, R.id.kifu));
        assertEquals("com.solvatra.social.HomeA", click(a, R.id.social_home));
        assertEquals("com.solvatra.social.VideoAlbumsA", click(a, R.id.video));
        // The online button starts nothing directly. Its screen is started only once
        // Screens.settle has run.
        assertNull(click(a, R.id.online));
        Screens.settle();
        assertEquals("com.solvatra.coop.OnlineGameListA", next(a));
        assertEquals("com.solvatra.social.BulletinA", click(a, R.id.year));

        assertNull(click(a, R.id.duiyi));
        // The game button and the album button each show a chooser first, and the activity comes
        // from item 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("com.zalnenia.droid.MainActivity", next(a));

        assertNull(click(a, R.id.album));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent fav = shadowOf(a).getNextStartedActivity();
        assertEquals("com.solvatra.weiqi.FavAlbumsA", fav.getComponent().getClassName());
        assertTrue(fav.getBooleanExtra("forFootPrints", false));

        // Menu item 1 shows the about message and item 2 finishes the screen.
        shadowOf(a).clickMenuItem(1);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains(a.getString(R.string.about_msg)));
        shadowOf(a).clickMenuItem(2);
        assertTrue(a.isFinishing());

        // A second launch is needed because the first is already finishing.
        DroidWeiqiActivity b = launch();
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
    }

    @Test
    public void aNoticeRowOpensItsLinkAndOnceReadStaysClosed() {
        DroidWeiqiActivity a = launch();
        next(a);
        ArrayList<String> row = new ArrayList<String>(Arrays.asList("7", "1", "1", "http://127.0.0.1/n", "题", "文", "2026-01-01"));
        // The notice list is replaced by one row whose fourth field is the link the click opens.
        DroidWeiqiActivity.notices.set(new ArrayList<ArrayList<String>>(Arrays.asList(row)));
        a.showNotices();
        View rl = a.findViewById(R.id.room_notice0);
        assertEquals(View.VISIBLE, rl.getVisibility());
        rl.performClick();
        assertEquals(Uri.parse("http://127.0.0.1/n"), shadowOf(a).getNextStartedActivity().getData());
        // Clicking the row opens its link and hides it. A later showNotices keeps it hidden once
        // read.
        assertEquals(View.GONE, rl.getVisibility());
        a.showNotices();
        assertEquals(View.GONE, rl.getVisibility());
    }

    @Test
    public void theSpriteStartsOnlyForAVipOrWhenTheServerOpensIt() {
        DroidWeiqiActivity a = launch();
        a.findViewById(R.id.sprite).performClick();
        // Under default parameters the sprite starts no service for a user who is not a VIP.
        assertNull(shadowOf(a).getNextStartedService());

        GetOnlineParamTask.ui.set("droidweiqi{ctrl_hide_vip_vercode=-1;}");
        // After the server parameter changes, focus is given again so the screen reads it. The
        // sprite then starts FloatService.
        a.onWindowFocusChanged(true);
        a.findViewById(R.id.sprite).performClick();
        assertEquals(com.solvatra.weiqi.sprite.FloatService.class.getName(),
                shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theVersionGateStopsEveryButtonWhenTheAppIsTooOld() {
        DroidWeiqiActivity a = launch();
        next(a);
        UpdateInfo ui = GetOnlineParamTask.ui;
        // A lowest allowed version code one above the app's own sends every button to DialogA,
        // with a message about the old version.
        ui.set("droidweiqi{ctrl_lowest_vercode=" + (com.solvatra.util._Sys.vercode() + 1) + ";}");
        a.findViewById(R.id.main).performClick();
        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals("com.solvatra.util.DialogA", shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("msg").contains("太旧"));
        assertEquals("com.solvatra.util.DialogA", click(a, R.id.kifu));

        // A lowest version code equal to the app's own lets the buttons through again.
        ui.set("droidweiqi{ctrl_lowest_vercode=" + com.solvatra.util._Sys.vercode() + ";}");
        assertEquals(CatalogActivity.class.getName(), click(a, R.id.main));
    }
}
