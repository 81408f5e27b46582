/*
 * Tests the partner-site screens, from the launcher, against a local server. `setUp` clears the
 * home's start-up flags so its start-up work runs again. It also gives an empty online-parameter
 * holder and sets the domain that a first home click would set, and `tearDown` clears the holder.
 * The helpers form one loop: click a view or row, `settle` joins the app's threads and runs their
 * posted messages, and `next` builds the screen the click started from its intent. `row` and
 * `rows` read what a list shows.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.go.util.HttpClient;
import com.solvatra.coop.OnlineGameListA;
import com.solvatra.coop.Weiqitv;
import com.solvatra.coop.WeiqibarIntroA;
import com.solvatra.coop.WeiqitvIntroA;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.Webview;
import com.solvatra.weiqi.duiyi.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The partner sites' screens, from the launcher, against the partner-sites stand-in (stubs/server/partners.py). */
@RunWith(RobolectricTestRunner.class)
public class PartnerSitesTest {

	@Before
	public void setUp() throws Exception {
		Screens.standIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// These static flags would otherwise stay set from an earlier test and skip the home's
		// start-up work.
		DroidWeiqiActivity.init_Sm = DroidWeiqiActivity.init_Misc = DroidWeiqiActivity.init_Ad = false;
		GetOnlineParamTask.ui = new UpdateInfo("", "gbk");
		PublicData.domain = PublicData.domainSAE(); // as the home's first click sets it
	}

	@After
	public void tearDown() {
		// The static holder is shared across tests, so it is cleared here.
		GetOnlineParamTask.ui = null;
	}

	static DroidWeiqiActivity launch() {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent it = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		DroidWeiqiActivity a = Robolectric.buildActivity(DroidWeiqiActivity.class, it).setup().get();
		shadowOf(a).getNextStartedActivity(); // the course screen of a first start
		return a;
	}

	/** Runs the app's worker threads, and the messages that they post, to the end. */
	static void settle() throws InterruptedException {
		// A message handled in one round can start another thread, which the next round joins, so
		// three rounds cover such chains. Threads are matched by class name prefix, and each join
		// waits at most 20000 ms. The last idle runs messages from threads joined in the final
		// round.
		for (int round = 0; round < 3; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t.getClass().getName().startsWith("com.solvatra.")) t.join(20000);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen that from started next, built from its Intent and loaded. */
	static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
		Intent it = shadowOf(from).getNextStartedActivity();
		// Fails at once if the click started a screen other than the one expected.
		assertEquals(cls.getName(), it.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, it).setup().get();
		settle();
		return a;
	}

	/**
	 * Returns the intent the click started, or null if it started none.
	 */
	static Intent click(Activity a, int id) throws InterruptedException {
		a.findViewById(id).performClick();
		settle();
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Rows that are a bare TextView give their text. Other rows are assumed to use the online list
	 * layout and give title and status joined by a space.
	 */
	static String row(Activity a, int i) {
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		View v = lv.getAdapter().getView(i, null, lv);
		return v instanceof TextView ? ((TextView) v).getText().toString()
				: ((TextView) v.findViewById(R.id.online_tvGLTitle)).getText() + " " + ((TextView) v.findViewById(R.id.online_tvGLStatus)).getText();
	}

	static int rows(Activity a) {
		return ((ListView) a.findViewById(android.R.id.list)).getAdapter().getCount();
	}

	static void clickRow(Activity a, int i) throws InterruptedException {
		// Clicks by position through the shadow, then settles the work that click starts.
		shadowOf((ListView) a.findViewById(android.R.id.list)).performItemClick(i);
		settle();
	}

	@Test
	public void liveRecordsOfTheSiteThatTheOnlineSettingNames() throws Exception {
		DroidWeiqiActivity home = launch();
		GetOnlineParamTask.ui = null; // not fetched yet: the click fetches them, and they name tom
		home.findViewById(R.id.online).performClick();
		settle();
		OnlineGameListA tom = next(home, OnlineGameListA.class);
		assertFalse("the site button is the sina list's alone", tom.findViewById(R.id.btnSite).isShown());
		// The first page has three games, one naming no white player, so two rows are shown.
		assertEquals("a game that names no white is left out", 2, rows(tom));
		assertEquals("张明 vs 李华 春兰杯", row(tom, 0).replaceAll("●\\s*", ""));
		click(tom, R.id.online_btnNext);
		assertEquals(3, rows(tom));
		assertTrue(row(tom, 0).endsWith("名人战"));
		click(tom, R.id.online_btnNext);
		// The third "next" finds no page: a find-empty toast appears and the last page stays
		// shown.
		click(tom, R.id.online_btnNext); // past the last page: nothing there, the page stays
		assertEquals(tom.getString(R.string.find_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(row(tom, 0).endsWith("新人王战"));
		click(tom, R.id.online_btnPrev);
		click(tom, R.id.online_btnRefresh);
		assertTrue(row(tom, 0).endsWith("名人战"));
		clickRow(tom, 1);
		BoardActivity board = next(tom, BoardActivity.class);
		assertEquals("online", board.type);
		assertEquals("孙涛", board.sgf.get("PB"));
		board.nrt_btnMore.performClick();
		// The first item of the board's "more" menu starts a screen given the record in an "sgf"
		// extra.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent save = shadowOf(board).getNextStartedActivity();
		assertTrue(save.getStringExtra("sgf").contains("PW[吴迪]"));

		// Replaces the online parameters in place, so the next home click opens the sina list
		// without a new fetch.
		GetOnlineParamTask.ui.set("droidweiqi{url_live=" + Settings.LIVE_SINA + ";}");
		home.findViewById(R.id.online).performClick();
		settle();
		OnlineGameListA sina = next(home, OnlineGameListA.class);
		assertEquals(2, rows(sina));
		((EditText) sina.findViewById(R.id.etFind)).setText("刘洋");
		click(sina, R.id.btnFind);
		assertEquals(1, rows(sina));
		assertTrue(row(sina, 0).startsWith("陈晨 vs 刘洋"));
		((EditText) sina.findViewById(R.id.etFind)).setText("无此人");
		// A name with no match shows the empty toast and keeps the previous single result.
		click(sina, R.id.btnFind);
		assertEquals(tom.getString(R.string.find_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows(sina));
		Screens.tap(sina, "关键字"); // the find type, to file names
		// Item 1 of the find-type menu switches the search to file names, so a date can be
		// searched.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		((EditText) sina.findViewById(R.id.etFind)).setText("2026-02-20");
		click(sina, R.id.btnFind);
		assertTrue(row(sina, 0).endsWith("天元战"));

		GetOnlineParamTask.ui.set("droidweiqi{url_live=" + Settings.LIVE_EWEIQI + ";}");
		home.findViewById(R.id.online).performClick();
		settle();
		OnlineGameListA eweiqi = next(home, OnlineGameListA.class);
		click(eweiqi, R.id.online_btnNext);
		assertTrue(row(eweiqi, 0).endsWith("名人战"));
		clickRow(eweiqi, 1);
		assertEquals("孙涛", next(eweiqi, BoardActivity.class).sgf.get("PB"));
	}

	/** As the README's command starts it: a stand-in whose online parameters name the sina list and let the notices load. */
	@Test
	public void startedWithTheSinaListAndTheNoticesOn() throws Exception {
		// Starts the local server with parameters naming the sina list and letting notices load.
		// It then clears the fetch state and sends the connectivity broadcast, so launching the
		// home fetches them as at a real start.
		Screens.standIn("url_live=" + Settings.LIVE_SINA + ";ctrl_hide_vip_vercode=2");
		try {
			GetOnlineParamTask.ui = null;
			GetOnlineParamTask.done = false;
			RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			DroidWeiqiActivity home = launch();
			// Waits up to 100 × 100 ms (10 s) for the parameter fetch to report done.
			for (int i = 0; i < 100 && !GetOnlineParamTask.done; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			settle();
			for (View rl : home.rlNotices) assertEquals(View.VISIBLE, rl.getVisibility());
			home.findViewById(R.id.online).performClick();
			settle();
			OnlineGameListA sina = next(home, OnlineGameListA.class);
			assertEquals("新浪围棋 (新谱更及时)", ((TextView) sina.findViewById(R.id.tvSlogan)).getText().toString());
			Screens.tap(sina, "网站");
			assertEquals("http://duiyi.sina.com.cn/gibo/new_gibo.asp", shadowOf(sina).getNextStartedActivity().getDataString());
			click(sina, R.id.online_btnNext);
			assertTrue(row(sina, 0).endsWith("名人战"));
			clickRow(sina, 1);
			assertEquals("孙涛", next(sina, BoardActivity.class).sgf.get("PB"));
		} finally {
			// Restores the proxy port the test run was started with and clears `done`, so later
			// tests start unfetched.
			Screens.proxy(System.getProperty("weiqi.proxyPort"));
			GetOnlineParamTask.done = false;
		}
	}

	@Test
	public void thePartnerGridStartsEachSitesScreenOrTheBrowser() throws Exception {
		DroidWeiqiActivity home = launch();
		home.findViewById(R.id.social_home).performClick();
		com.solvatra.social.HomeA social = next(home, com.solvatra.social.HomeA.class);
		AbsListView grid = (AbsListView) social.findViewById(R.id.gridview);
		grid.performItemClick(null, 2, 0);
		com.solvatra.coop.AllA all = next(social, com.solvatra.coop.AllA.class);
		grid = (AbsListView) all.findViewById(R.id.gridview);
		String[] to = { "com.solvatra.coop.WeiqitvIntroA", "com.solvatra.weiqi.duiyi.IntroActivity",
				"com.solvatra.coop.TopweiqiIntroA", "com.solvatra.coop.WeiqibarIntroA", "com.solvatra.coop.JieqihudongIntroA",
				Settings.URL_YIKE_COM, Settings.URL_IQIDAO_COM, Settings.URL_TIANRANG_COM };
		assertEquals(to.length, grid.getAdapter().getCount());
		for (int i = 0; i < to.length; i++) {
			grid.performItemClick(null, i, 0);
			Intent it = shadowOf(all).getNextStartedActivity();
			// Screens are compared by component class name. Browser intents have no component, so
			// their data string is compared instead.
			assertEquals(to[i], it.getComponent() != null ? it.getComponent().getClassName() : it.getDataString());
		}
		grid.performItemClick(null, 4, 0);
		Activity jqno1 = next(all, com.solvatra.coop.JieqihudongIntroA.class);
		jqno1.findViewById(R.id.btnJqhdVod).performClick();
		Activity videos = next(jqno1, com.solvatra.coop.WeiqitvVideoListA.class);
		assertEquals(2, rows(videos));
		clickRow(videos, 0);
		assertTrue(shadowOf(videos).getNextStartedActivity().getBundleExtra("bdl").getString("url").endsWith("/video/play.php?id=01"));
	}

	@Test
	public void weiqitvIntroCatalogsSpecialsAndMatchVideos() throws Exception {
		WeiqitvIntroA intro = Robolectric.buildActivity(WeiqitvIntroA.class).setup().get();
		settle();
		assertEquals("围棋TV：比赛直播与讲座视频。", ((TextView) intro.findViewById(R.id.tvWeiqitvIntro)).getText().toString());
		Weiqitv.playWay = 1;
		Intent live = click(intro, R.id.tvLive);
		assertEquals("http://weiqitv.com/live", live.getBundleExtra("bdl").getString("url"));

		intro.findViewById(R.id.btnWeiqitvVod).performClick();
		Activity catalogs = next(intro, com.solvatra.coop.WeiqitvCatalogsA.class);
		assertEquals(3, rows(catalogs));
		clickRow(catalogs, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Activity videos = next(catalogs, com.solvatra.coop.WeiqitvVideosA.class);
		assertEquals(3, rows(videos));
		clickRow(videos, 0);
		assertTrue(shadowOf(videos).getNextStartedActivity().getBundleExtra("bdl").getString("url")
				.startsWith("http://weiqitv.com/index/video_play?videoId=v112&"));

		Weiqitv.playWay = 0;
		clickRow(catalogs, 0);
		Activity matches = next(catalogs, com.solvatra.coop.WeiqitvMatchVideosA.class);
		assertEquals(3, rows(matches));
		assertTrue(row(matches, 1).contains("围甲联赛 第1局"));
		clickRow(matches, 1);
		assertEquals("http://weiqitv.com/play/m1?a=1&b=2",
				shadowOf(matches).getNextStartedActivity().getBundleExtra("bdl").getString("url"));
	}

	@Test
	public void jqno1sLiveTapOpensTheLive() throws Exception {
		// The live tap shows an opening toast and passes the live URL in "bdl".
		Activity intro = Robolectric.buildActivity(com.solvatra.coop.JieqihudongIntroA.class).setup().get();
		settle();
		Screens.tap(intro, "讲解直播");
		assertEquals("正在打开直播…", ShadowToast.getTextOfLatestToast());
		assertEquals("http://www.jqno1.com/live", shadowOf(intro).getNextStartedActivity().getBundleExtra("bdl").getString("url"));
	}

	@Test
	public void yikeRoomsFromTheHomeButtonAndALiveRoomReloadsAtItsEnd() throws Exception {
		DroidWeiqiActivity home = launch();
		home.findViewById(R.id.yike).performClick();
		settle();
		Activity rooms = next(home, com.solvatra.coop.YikeLivesA.class);
		assertEquals("弈客直播：围甲联赛", ((TextView) rooms.findViewById(R.id.tvBanner)).getText().toString());
		assertEquals(3, rows(rooms));
		click(rooms, R.id.btnNext);
		assertTrue(row(rooms, 0).contains("讲解31"));
		rooms.findViewById(R.id.btnPage).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		android.app.AlertDialog jump = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(jump).getView()).setText("2");
		jump.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(row(rooms, 0).contains("讲解4"));
		click(rooms, R.id.btnHome);
		clickRow(rooms, 0);
		BoardActivity board = next(rooms, BoardActivity.class);
		assertEquals("duiyi_live", BoardActivity.subtype);
		assertEquals(10, board.steps.getMoveCount());
		// Advances the main looper's clock by `autoReload` seconds, so the reload due at the
		// record's end runs and brings in the 11th move.
		ShadowLooper.idleMainLooper(board.autoReload, TimeUnit.SECONDS);
		settle();
		assertEquals("the next move, at the record's end", 11, board.steps.getMoveCount());
	}

	@Test
	public void weiqibarProblemsOfTodayAndOfADayWithNone() throws Exception {
		// Today's quiz 2 opens a "netquiz" board titled with today's date from the device clock. A
		// day's quiz on the last row of the previous page has no problem, so its board has no
		// title and no moves.
		WeiqibarIntroA intro = Robolectric.buildActivity(WeiqibarIntroA.class).setup().get();
		intro.findViewById(R.id.weiqibar_btnTodayQuiz2).performClick();
		settle();
		BoardActivity board = next(intro, BoardActivity.class);
		assertEquals("netquiz", board.type);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 第2题", board.sgf.get("GN"));

		intro.findViewById(R.id.weiqibar_btnQuizAll).performClick();
		Activity days = next(intro, com.solvatra.coop.WeiqibarGameListA.class);
		click(days, R.id.weiqibar_btnPrev);
		ListView lv = (ListView) days.findViewById(android.R.id.list);
		lv.getAdapter().getView(rows(days) - 1, null, lv).findViewById(R.id.weiqibar_btnQuiz1).performClick();
		settle();
		board = next(days, BoardActivity.class);
		assertEquals("no problem that day: an empty board", "", board.sgf.get("GN"));
		assertEquals(0, board.steps.getMoveCount());
	}

	@Test
	public void aWeiqiCnLiveLinkOpensTheLiveRecord() throws Exception {
		// A weiqi.cn live page's link must be handled by the app rather than the WebView, opening
		// a board that reloads the live record.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), Webview.class).putExtra("url", Util.urlLiveHome);
		Webview page = Robolectric.buildActivity(Webview.class, it).setup().get();
		// Reads the activity's private "webView" field by reflection to reach the WebView it
		// loads.
		java.lang.reflect.Field f = Webview.class.getDeclaredField("webView");
		f.setAccessible(true);
		WebView web = (WebView) f.get(page);
		String html = new HttpClient().get(shadowOf(web).getLastLoadedUrl(), "UTF-8");
		// Takes the first link's href, from the first `href="` to the first `">`, and turns
		// "&amp;" back into "&".
		String link = html.substring(html.indexOf("href=\"") + 6, html.indexOf("\">")).replace("&amp;", "&");
		// A true return means the app handles the link itself, so the board screen is started.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		settle();
		BoardActivity board = next(page, BoardActivity.class);
		// The board's cloud SGF URL is the link turned by `Util.urlUpdateSgf` with 0.
		assertEquals(Util.urlUpdateSgf(link, 0), board.urlCloudSgf);
		assertEquals("陈晨", board.sgf.get("PB"));
		int moves = board.steps.getMoveCount();
		assertTrue(moves >= 15);
		// Runs the reload after `autoReload` seconds, and the board is expected to gain exactly
		// one move.
		ShadowLooper.idleMainLooper(board.autoReload, TimeUnit.SECONDS);
		settle();
		assertEquals("the game goes on: a move more on reload", moves + 1, board.steps.getMoveCount());
	}
}
