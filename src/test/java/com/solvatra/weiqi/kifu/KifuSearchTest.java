/*
 * Robolectric tests that drive the game-record list and its search screens end to end, against a
 * local server. Each test builds a screen and taps or clicks its views. await spins the main
 * looper until a background reply has landed, and follow then builds the activity that a screen
 * started, from the same intent. stat reads the list's status text once a load has finished, and
 * it resets the loaded flag so that the next call waits for a fresh load. touch sends a tap to the
 * sequence board, and reply builds a fake response message that is handed straight to a handler.
 */
package com.solvatra.weiqi.kifu;

import static com.solvatra.weiqi.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvatra.match.WcMatchHist;
import com.solvatra.match.WcMatchs;
import com.solvatra.util.DialogA;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.DroidWeiqiActivity;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.UpdateInfo;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The game-record database against the loopback stand-in (stubs/server/kifu.py through
 * backend.py): plain HTTP for the searches, HTTPS (the proxy's CONNECT to its TLS listener, trusted
 * through the pom's trust store) for loading a record and for the figure search.
 */
@RunWith(RobolectricTestRunner.class)
public class KifuSearchTest {
	/**
	 * Taken fresh in setUp for each test; the first test uses it for the launch intent.
	 */
	Context app;

	@BeforeClass
	public static void standIn() throws Exception {
		// Runs once before any test in the class, so it comes before any activity is built.
		com.solvatra.weiqi.Screens.standIn();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Marks external storage as mounted, so code that checks the storage state finds it
		// available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GetOnlineParamTask.ui = new UpdateInfo("", "gbk"); // online parameters as fetched: the default sites
		// Loads the app's shared settings into Settings.sm_droidweiqi; the first test later reads
		// the saved player condition back from there.
		Settings.init_sm_droidweiqi(app);
	}

	@After
	public void tearDown() {
		// The parameters are static, so they are cleared here to keep them from reaching tests in
		// other classes.
		GetOnlineParamTask.ui = null;
	}

	/**
	 * Polls for up to 30 s, idling the main looper each round so that posted handler messages run,
	 * then sleeps 30 ms. The last assert checks the condition again, so a reply that lands in the
	 * final round still passes.
	 */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		assertTrue("no reply in time", done.getAsBoolean());
	}

	/**
	 * getNextStartedActivity consumes the intent, so a second follow on the same activity waits
	 * for a new start. The class is compared by name before the new screen is built from that
	 * intent.
	 */
	public static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent it = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), it.getComponent().getClassName());
		return Robolectric.buildActivity(cls, it).setup().get();
	}

	/**
	 * Blocks until the list reports a finished load, then returns text such as "共12条; 1/3页; 本页5条".
	 */
	static String stat(ListA a) throws InterruptedException {
		await(() -> a.isLoaded);
		a.isLoaded = false; // the next load sets it again
		return a.btnStat.getText().toString();
	}

	static ListA list() {
		return Robolectric.buildActivity(ListA.class).setup().get();
	}

	@Test
	public void listSearchesByConditionsAndHotSearchesPagesAndOpensARecord() throws Exception {
		DroidWeiqiActivity.init_Sm = DroidWeiqiActivity.init_Misc = DroidWeiqiActivity.init_Ad = false;
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity home = Robolectric.buildActivity(DroidWeiqiActivity.class, launch).setup().get();
		home.findViewById(R.id.kifu).performClick();
		// Opens the list the way a user does: the kifu button on the home screen started from the
		// launch intent.
		ListA a = follow(home, ListA.class);
		// no condition: every record, newest first
		assertEquals("共12条; 1/3页; 本页5条", stat(a));
		assertTrue(a.display.get(0), a.display.get(0).contains("第30届三星杯决赛第3局"));
		// the other entries, each by its word
		String[] words = { "系列赛", "围棋吧", "世界杯" };
		Class<?>[] screens = { com.solvatra.match.MatchListA.class, com.solvatra.coop.WeiqibarIntroA.class, WcMatchs.class };
		// words and screens are parallel arrays. Each tap must start the class at the same index,
		// and each check consumes its intent, so the next round sees only its own start.
		for (int i = 0; i < words.length; i++) {
			tap(a, words[i]);
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		// This entry starts a view of a web address instead of an activity class, so its data
		// string is compared.
		tap(a, "AlphaGo");
		assertEquals(Settings.URL_ALPHAGO_TOOLS, shadowOf(a).getNextStartedActivity().getDataString());
		a.btnNextPage.performClick();
		assertEquals("共12条; 2/3页; 本页5条", stat(a));

		tap(a, "条件搜索");
		// Item 0 of the condition-search chooser opens the condition dialog, which the list keeps
		// in dlgCondFind.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog d = a.dlgCondFind;
		((EditText) d.findViewById(R.id.et_p1)).setText("江晓明");
		((TextView) d.findViewById(R.id.tv_c1)).setText("黑");
		((EditText) d.findViewById(R.id.et_gn)).setText("三星杯决赛");
		d.findViewById(R.id.kifu_list_find_btnSearch).performClick();
		// The player, colour and game-name conditions leave three records, which fit on one page.
		assertEquals("共3条; 1/1页; 本页3条", stat(a));
		assertEquals("江晓明(黑) VS (白) () 三星 决赛", a.tvCond.getText().toString());
		// The typed player name is saved in the settings, as well as being shown in the summary
		// line.
		assertEquals("江晓明", Settings.sm_droidweiqi.getString("kifu_condFind_p1", ""));

		a.doSearch("无此人", "", "任意", "任意", "任意", "", "", "");
		// When no record matches, the list reports page 1 of 0 pages.
		assertEquals("共0条; 1/0页; 本页0条", stat(a));

		tap(a, "条件搜索");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Item 1 loads the hot searches in the background. After listHot is set, one more idle
		// lets the dialog built from it show before it is read.
		await(() -> a.listHot != null);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog hot = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("[三星杯决赛, 江晓明执黑, 2025年白胜]", Arrays.toString(hot.getItems()));
		// The third hot search also yields three records.
		hot.clickOnItem(2);
		assertEquals("共3条; 1/1页; 本页3条", stat(a));

		shadowOf(a.getListView()).performItemClick(0); // k002, 林一帆 vs 江晓明, loaded over HTTPS
		BoardActivity b = follow(a, BoardActivity.class);
		// The board receives the downloaded record itself as an SGF string extra, with type
		// "cloud".
		assertEquals("cloud", b.getIntent().getStringExtra("type"));
		assertTrue(b.getIntent().getStringExtra("strCloudSgf").startsWith("(;FF[4]PB[林一帆]PW[江晓明]DT[2025-11-21]"));
		b.toEnd(true);
		// toEnd steps to the last move: ten moves, the last one white's.
		assertEquals(Arrays.asList(10, "W[dj]"), Arrays.asList(b.steps.getMoveCount(), b.steps.getCurrentMove()));
	}

	@Test
	public void figureSearchOpensTheBoardAtTheFiguresMove() throws Exception {
		// The path runs catalogue, conditions, cached figures, board; each screen loads its list
		// in the background, so each step waits for its data size.
		ListA a = list();
		tap(a, "图形搜索");
		FigCataA cata = follow(a, FigCataA.class);
		await(() -> cata.data.size() == 2);
		shadowOf((ListView) cata.findViewById(R.id.fig_cata_a_scrl_view)).performItemClick(0);
		FigCondA cond = follow(cata, FigCondA.class);
		await(() -> cond.data.size() == 2);
		assertEquals("二连星对二连星", cond.data.get(0).getName());
		assertEquals("6", cond.data.get(0).getNum());
		shadowOf((ListView) cond.findViewById(R.id.fig_cond_a_scrl_view)).performItemClick(0);
		FigCacheA cache = follow(cond, FigCacheA.class);
		await(() -> cache.data.size() == 6);
		FigCache mirrored = cache.data.get(2);
		// The third cache entry has reverse set to "1", so this test checks that such an entry
		// still opens on the figure's move.
		assertEquals(Arrays.asList("k003", "1"), Arrays.asList(mirrored.kid, mirrored.reverse));
		shadowOf((ListView) cache.findViewById(R.id.listView)).performItemClick(2);
		BoardActivity b = follow(cache, BoardActivity.class);
		assertEquals("W[pd]", b.steps.getCurrentMove()); // the 4th move, where the figure stands
	}

	@Test
	public void sequenceSearchFollowsTouchedMovesAndOpensAGameAtItsStep() throws Exception {
		ListA a = list();
		tap(a, "按序搜索");
		SeqFindA s = follow(a, SeqFindA.class);
		await(() -> s.alKifus.size() == 12);
		// A width of 32 shows that the cursor image was decoded; a failed decode would not give
		// this width.
		assertEquals(32, s.cursorWidth); // the tab cursor is an image that decodes
		// Each stats line reads letter, next move, count and share: 6 of 12 records is 50%.
		assertEquals("A: B[pd] = 6(50%)", s.alStats.get(0));
		// The first argument is x. SGF letters count from a=0, so pd is (15, 3) and dd is (3, 3).
		touch(s, 15, 3); // B[pd]
		await(() -> s.alKifus.size() == 6);
		touch(s, 3, 3); // W[dd]
		await(() -> s.alKifus.size() == 3);
		assertEquals(Arrays.asList("B[pd]", "W[dd]"), s.alSeqs);
		// After B[pd] W[dd], three records remain, and all three continue with B[pq], which gives
		// 3(100%).
		assertEquals("A: B[pq] = 3(100%)", s.alStats.get(0));
		s.lvKifus.performItemClick(null, 0, 0);
		BoardActivity b = follow(s, BoardActivity.class);
		// toStep equals the length of the touched sequence, so the board opens on its second move,
		// W[dd].
		assertEquals(2, b.getIntent().getIntExtra("toStep", 0));
		assertEquals("W[dd]", b.steps.getCurrentMove());
	}

	@Test
	public void conditionsKeptForTheSequenceSearchLimitItToThosePlayersGames() throws Exception {
		ListA a = list();
		stat(a); // every record first
		a.findViewById(R.id.btnCondFind).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AlertDialog d = a.dlgCondFind;
		((EditText) d.findViewById(R.id.et_p1)).setText("江晓明");
		((TextView) d.findViewById(R.id.tv_c1)).setText("黑");
		((CheckBox) d.findViewById(R.id.cbUseForSeqSearch)).setChecked(true);
		d.findViewById(R.id.kifu_list_find_btnSearch).performClick();
		assertEquals("共3条; 1/1页; 本页3条", stat(a));
		a.findViewById(R.id.btnSeqFind).performClick();
		SeqFindA s = follow(a, SeqFindA.class);
		await(() -> s.alKifus.size() == 3); // the query's UTF-8 name is read as the app sends it
		touch(s, 15, 3); // B[pd]
		await(() -> s.alKifus.size() == 2);
	}

	@Test
	public void aStepBackThatFindsNoGameRestoresTheMovesInTheirOrder() throws Exception {
		ListA a = list();
		tap(a, "按序搜索");
		SeqFindA s = follow(a, SeqFindA.class);
		await(() -> s.alKifus.size() == 12);
		// The moves are added directly, which gives a sequence that matches no record.
		s.alSeqs.addAll(Arrays.asList("B[aa]", "W[bb]", "B[cc]")); // no record starts so
		// Asks for the position two moves back; the test then waits until alSeqs holds the three
		// moves again, in their first order.
		s.backward(2);
		await(() -> s.alSeqs.size() == 3);
		assertEquals(Arrays.asList("B[aa]", "W[bb]", "B[cc]"), s.alSeqs);
	}

	static void touch(SeqFindA s, int row, int column) {
		// The cell size is the shorter side over 19, and the tap lands at a cell centre. On a 380
		// px board, c is 20, so x 15 lands at 310. Only an ACTION_UP is sent, with no DOWN before
		// it.
		float c = Math.min(s.boardView.getWidth(), s.boardView.getHeight()) / 19f;
		long t = SystemClock.uptimeMillis();
		s.boardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, (row + .5f) * c, (column + .5f) * c, 0));
	}

	@Test
	public void worldCupMatchHistoryFindsTheFinalsOfThatMatch() throws Exception {
		// Path: world-cup match list, then that match's history, then the record list filtered to
		// that match's finals.
		WcMatchs m = Robolectric.buildActivity(WcMatchs.class).setup().get();
		await(() -> m.findViewById(10001) != null); // the list's second match: 春兰杯
		m.findViewById(10001).performClick();
		WcMatchHist h = follow(m, WcMatchHist.class);
		tap(h, "棋谱");
		ListA a = follow(h, ListA.class);
		assertEquals("共1条; 1/1页; 本页1条", stat(a));
		assertTrue(a.display.get(0), a.display.get(0).contains("第14届春兰杯决赛"));
	}

	@Test
	public void repliesOnAnEmptyAndAnErrorBody() throws Exception {
		ListA a = list();
		ListA.List empty = a.new List("");
		// An empty body parses to zero records and one page.
		assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(empty.total, empty.pages, empty.al.size()));
		// A plain error text yields no hot searches.
		assertEquals(0, a.new ListHot("搜索失败:校验错误").al.size());

		FigCondA cond = Robolectric.buildActivity(FigCondA.class, new Intent().putExtra("id_fig_cata", "9")).setup().get();
		Intent shown = follow(cond, DialogA.class).getIntent(); // the stand-in's plain error text
		assertEquals("没有此分类", shown.getStringExtra("msg"));
		// follow already consumed the dialog's intent. So a null peek afterwards means that the
		// empty reply started no new screen.
		cond.hdlr.handleMessage(reply(""));
		assertEquals(0, cond.data.size());
		assertEquals(null, shadowOf(cond).peekNextStartedActivity());
	}

	static Message reply(String body) {
		// The handler reads the response under "resp" in the data bundle that _UI.setRequest
		// builds.
		Bundle b = _UI.setRequest(null, "test");
		b.putString("resp", body);
		Message m = new Message();
		m.setData(b);
		return m;
	}
}
