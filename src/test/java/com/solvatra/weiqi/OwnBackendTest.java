/*
 * Tests the app's own backend through the local server that `Screens.standIn` sets up, with the
 * device identity from `Screens.ownDevice`. `setUp` mounts storage and gives
 * `GetOnlineParamTask.ui` a fresh UpdateInfo, and `tearDown` clears it because that static field
 * is shared with other tests. The tests check the price from a parameter fetch, the home screen's
 * notices and what each notice click starts, and that awards are refused.
 */
package com.solvatra.weiqi;

import static com.solvatra.weiqi.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import com.go.util.HashUtils;
import com.go.util.PrintRClient;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.NetWorkChangeBroadcastReceiver;
import com.solvatra.util.URLs;
import com.solvatra.util._BAE;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The own backend's online parameters, notices and awards, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnBackendTest {

    @Before
    public void setUp() throws Exception {
        Screens.standIn();
        Screens.ownDevice();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An empty parameter holder, so code that reads online parameters finds one already
        // present.
        GetOnlineParamTask.ui = new UpdateInfo("", "gbk");
    }

    @After
    public void tearDown() {
        GetOnlineParamTask.ui = null;
    }

    @Test
    public void theOnlineParametersGiveThePrice() {
        // Building an UpdateInfo with "fetch" loads the parameters, and the price text is expected
        // to land in `PublicData.priceDesc`.
        new UpdateInfo("fetch", "");
        assertEquals("30", PublicData.priceDesc);
    }

    /** Loaded as UpdateInfo loads them when the server's ctrl_hide_vip_vercode lets it; each kind of click. */
    @Test
    public void theNoticesOpenALinkAScreenAndAFunction() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        DroidWeiqiActivity a = Robolectric.buildActivity(DroidWeiqiActivity.class,
                ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup().get();
        // Takes the launch's first started screen off the queue, so the following checks see only
        // what notice clicks start.
        shadowOf(a).getNextStartedActivity();
        // The query's "{md5}" placeholder is filled with the MD5 hex of `Settings.KEY_NOTICE`.
        DroidWeiqiActivity.loadNotices(URLs.urlNotices() + URLs.qryNotices.replace("{md5}", HashUtils.md5Hex(Settings.KEY_NOTICE)));
        settle();
        for (View rl : a.rlNotices) assertEquals(View.VISIBLE, rl.getVisibility());
        // The first notice opens a link, and the second starts an action that exactly one activity
        // in the manifest resolves.
        a.rlNotices.get(0).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/notice.html"));
        a.rlNotices.get(1).performClick();
        Intent act = shadowOf(a).getNextStartedActivity();
        assertEquals("com.solvatra.social.SelectMyUserA", act.getAction());
        assertEquals(1, ctx.getPackageManager().queryIntentActivities(act, 0).size());
        // The third notice's click hides every notice row.
        a.rlNotices.get(2).performClick();
        for (View rl : a.rlNotices) assertEquals(View.GONE, rl.getVisibility());
    }

    @Test
    public void awardsAreRefused() throws Exception {
        GetOnlineParamTask.ui = null; // as at the start: the network receiver sets the app's home site
        NetWorkChangeBroadcastReceiver.setPublicDataHome(RuntimeEnvironment.getApplication());
        settle();
        // The award reply is read from `PrintRClient.lastMessage`, and the award configuration's
        // first value must be "0".
        _BAE.award();
        assertEquals("暂无奖励", PrintRClient.lastMessage.trim());
        assertEquals("0", _BAE.getAwardConf().get(0).get(0));
    }
}
