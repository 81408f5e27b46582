/*
 * Runs study plans end to end against the backend reached through the proxy port. The path goes
 * from the home screen's plan entry to the plan list, then through the catalog and album screens
 * to create a plan. From there it enters the plan's schedule and day task to hand work in, and
 * returns to the list to reset and delete the plan. Screens helpers build each next screen from
 * the Intent the previous one fired and run out its worker threads before each check. setUp resets
 * shared static state, so every test starts from a freshly built home screen.
 */
package com.solvatra.weiqi;

import static com.solvatra.weiqi.Screens.open;
import static com.solvatra.weiqi.Screens.rows;
import static com.solvatra.weiqi.Screens.settle;
import static com.solvatra.weiqi.Screens.tap;
import static com.solvatra.weiqi.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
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

/** Study plans on the backend stand-in, from the home screen's "my plan" as a device without VIP. */
@RunWith(RobolectricTestRunner.class)
public class TaskPlanTest {
    /**
     * The launcher activity built in setUp; each test starts from it.
     */
    DroidWeiqiActivity home;

    @Before
    public void setUp() throws Exception {
        // The backend is started on the proxy port only when nothing listens there yet.
        Screens.standIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An empty UpdateInfo in a static field; the network test calls set on it, and tearDown
        // nulls it so the parameters do not reach other tests.
        GetOnlineParamTask.ui = new UpdateInfo("", "gbk");
        // Static flags outlive a test, so they are set back to false before the home screen is
        // built.
        DroidWeiqiActivity.init_Sm = DroidWeiqiActivity.init_Misc = DroidWeiqiActivity.init_Ad = false;
        // A fresh device id keeps plans left on the backend by earlier runs out of this device's
        // list, which is why the list starts empty.
        Screens.ownDevice();
        Context ctx = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(DroidWeiqiActivity.class,
                ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())).setup().get();
        // Drains the Intent the home screen fires when set up, so a later open(home, ...) sees
        // only the one the tap causes.
        shadowOf(home).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        GetOnlineParamTask.ui = null;
    }

    /**
     * Presses the positive button of the newest alert dialog, then runs out the work it starts.
     */
    private static void ok() throws Exception {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static String hint(TaskListA a) {
        return ((TextView) a.findViewById(R.id.tvTaskHint)).getText().toString();
    }

    @Test
    public void aPlanIsCreatedFromAnAlbumThenHandedInResetAndDeleted() throws Exception {
        home.findViewById(R.id.room_txt).performClick();
        TaskListA list = open(home, TaskListA.class);
        // A new device has no plans, so the hint shows the empty-list text.
        assertEquals(com.solvatra.util.URLs.errLoadTaskListNone, hint(list));

        // a device without VIP may make a plan, after confirming, in the catalog's task mode
        list.findViewById(R.id.btnCreate).performClick();
        // Confirms the dialog shown to a device without VIP before a plan can be made.
        ok();
        CatalogActivity catalog = open(list, CatalogActivity.class);
        catalog.findViewById(R.id.catalog_btn_study_routine).performClick();
        GoListActivity albums = open(catalog, GoListActivity.class);
        // The first album is tapped, then the first record inside it, and that tap creates the
        // plan.
        tap(albums.getListView(), 0);
        GoListActivity album = open(albums, GoListActivity.class);
        tap(album.getListView(), 0);
        assertEquals("计划已创建", toast());
        // Creation returns to the plan list with FLAG_ACTIVITY_CLEAR_TOP.
        Intent back = shadowOf(album).getNextStartedActivity();
        assertEquals(TaskListA.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the album's records all stand in the plan: a second one has none left
        tap(album.getListView(), 1);
        // A second creation is refused with the beyond-limit message.
        assertEquals(album.getString(R.string.err_create_task_beyond_limit), toast());

        // A newly built list loads again from the backend and shows the one new plan at progress
        // 0.
        list = Robolectric.buildActivity(TaskListA.class).setup().get();
        settle();
        assertEquals(1, rows(list.getListView()).size());
        assertEquals("点击计划进入，长按可重置或删除", hint(list));
        assertTrue(rows(list.getListView()).get(0), rows(list.getListView()).get(0).startsWith("入门定式 进度：0 / 30天 题量：2(1~2)"));

        // today's work of the schedule: study group 1, handed in
        tap(list.getListView(), 0);
        ScheduleListA schedule = open(list, ScheduleListA.class);
        // The schedule has one row for each of the plan's 30 days.
        assertEquals(30, rows(schedule.getListView()).size());
        tap(schedule.getListView(), 0);
        DayTaskA day = open(schedule, DayTaskA.class);
        assertEquals(Arrays.asList("学习：组1 - 题：1 星位小飞挂"), rows(day.getListView()));
        // Hand-in asks for confirmation, then posts the day's work; on success it toasts and the
        // day screen finishes.
        day.findViewById(R.id.btnHandin).performClick();
        ok();
        settle();
        assertEquals("记录成功", toast());
        assertTrue(day.isFinishing());
        list = Robolectric.buildActivity(TaskListA.class).setup().get();
        settle();
        // The reloaded list marks the plan with a check, and its progress stands at 1 of 30 days.
        assertTrue(rows(list.getListView()).get(0).startsWith("√ 入门定式 进度：1 / 30天"));

        // reset, then delete, from the row's long-press actions
        list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ok();
        settle();
        assertEquals(list.getString(R.string.info_reset_done), toast());
        assertTrue(rows(list.getListView()).get(0).startsWith("入门定式 进度：0 / 30天"));
        list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ok();
        settle();
        // After deletion, the list shows the empty-list hint again.
        assertEquals(com.solvatra.util.URLs.errLoadTaskListNone, hint(list));

        // an error reply: handing in a plan that is gone
        day.handin();
        settle();
        assertEquals("记录失败:无此计划", ((TextView) day.findViewById(R.id.tvTaskHint)).getText().toString());
    }

    @Test
    public void anUnreachablePlanSiteShowsTheNetworkError() throws Exception {
        // Points site_plan at loopback port 1 through the online parameter string, so the plan
        // list load cannot connect and shows errNetwork.
        GetOnlineParamTask.ui.set("droidweiqi{site_plan=http://127.0.0.1:1;}");
        home.findViewById(R.id.room_txt).performClick();
        assertEquals(com.solvatra.util.URLs.errNetwork, hint(open(home, TaskListA.class)));
    }
}
