/*
 * Tests the list screen that walks the app's shipped content, using Robolectric. The tests cover
 * exam lists and their scoring, a revised record replacing the shipped one, going from book to
 * album to board with footprints, and the floating sprite adding a record to favourites.
 * `clickRow` clicks a real row view and returns the shadow from which the next started intent is
 * read. `build` brings a screen through setup from that intent, and `play` places a stone and
 * waits for the computer's reply. State carries between screens through intents, and through SpMan
 * preferences such as "exam_wylife" and "footprint.pref".
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.solvatra.util.BaeVipTest;
import com.solvatra.util.FavAlbums;
import com.solvatra.util.ReviseKifu;
import com.solvatra.util.SpMan;
import com.solvatra.weiqi.sprite.FloatService;
import com.solvatra.weiqi.sqlite.SqliteFavItem;
import com.solvatra.weiqi.sqlite.SqliteWrap;

import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoListActivityTest {

	/**
	 * Passes the adapter's own row view, so click handlers that read the clicked view get one.
	 */
	private static ShadowActivity clickRow(GoListActivity a, int pos) {
		ListView lv = a.getListView();
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		return shadowOf(a);
	}

	/**
	 * `setup()` takes the activity through create, start, post-create, resume and visible.
	 */
	static <T extends Activity> T build(Class<T> c, Intent it) {
		return Robolectric.buildActivity(c, it).setup().get();
	}

	/** Plays at the SGF point and lets the computer answer. */
	static void play(BoardActivity a, String p) throws InterruptedException {
		// SGF letters become zero-based indexes from 'a'. For example, "ra" gives 17 and 0, with
		// the first letter as the first argument.
		a.onBoardTouch(p.charAt(0) - 'a', p.charAt(1) - 'a');
		BoardActivityTest.click(a.btnPlay);
		// Polls up to 200 times at 10 ms (about 2 s) while it is the computer's turn, idling the
		// main looper so a reply posted from its worker is applied.
		for (int i = 0; i < 200 && a.isComputerTurn; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
	}

	/** As CatalogActivity's exam button starts it. */
	static ActivityController<GoListActivity> examList() {
		// Extras as the catalog's exam button sets them: the exam folder path, the "exam" type and
		// a "from" label.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), GoListActivity.class);
		it.putExtra("target", "weiqi/misc/exam/");
		it.putExtra("type", "exam");
		it.putExtra("from", "测试");
		return Robolectric.buildActivity(GoListActivity.class, it).setup();
	}

	@Test
	public void examAnswersAreScoredInTheExamList() throws Exception {
		ActivityController<GoListActivity> c = examList();
		GoListActivity exams = c.get();
		assertEquals("每题5分 0/200", ((ExamListAdapter) exams.getListView().getAdapter()).detail.get(0));
		GoListActivity questions = build(GoListActivity.class, clickRow(exams, 0).getNextStartedActivity());
		// question 1 on the main line to its end: right
		BoardActivity q1 = build(BoardActivity.class, clickRow(questions, 0).getNextStartedActivityForResult().intent);
		play(q1, "ra");
		play(q1, "qa");
		assertEquals("正确", ShadowToast.getTextOfLatestToast());
		// question 2 into the variation: wrong, and no second answer
		BoardActivity q2 = build(BoardActivity.class, clickRow(questions, 1).getNextStartedActivityForResult().intent);
		play(q2, "sa");
		assertEquals("不对", ShadowToast.getTextOfLatestToast());
		play(q2, "qa");
		// Two moves remain after the second play, so the wrong question takes no further answer.
		assertEquals(2, q2.steps.getMoveCount());
		// question 1 again: the first answer stands
		play(build(BoardActivity.class, clickRow(questions, 0).getNextStartedActivityForResult().intent), "qa");
		SpMan answers = new SpMan(exams, "exam_wylife");
		assertTrue(answers.getBoolean("1", false));
		assertFalse(answers.getBoolean("2", true));
		// Pause, stop, restart and resume so the list reads the stored answers again when it comes
		// back.
		c.pause().stop().restart().start().resume();
		assertEquals("每题5分 5/200", ((ExamListAdapter) exams.getListView().getAdapter()).detail.get(0));
		assertEquals("13K", Grade.getGradeInfo(Grade.getExamID("exam_wylife"), exams.m_score.get(0)).label());
	}

	@Test
	public void examScoreSumsRightQuestionsAndGradesByRange() {
		SpMan answers = new SpMan(RuntimeEnvironment.getApplication(), "exam_wylife");
		for (int q = 1; q <= 33; q++)
			answers.putBoolean("" + q, q != 7);
		assertEquals(160, (int) examList().get().m_score.get(0));
		int id = Grade.getExamID("exam_wylife");
		assertEquals("13K", Grade.getGradeInfo(id, 159).label());
		assertEquals("7K", Grade.getGradeInfo(id, 160).label());
		assertEquals("1K", Grade.getGradeInfo(id, 200).label());
		id = Grade.getExamID("exam_jpquicktest1to2");
		assertEquals(20 + 15, Grade.getScore(id, 1) + Grade.getScore(id, 5));
		assertEquals("4K", Grade.getGradeInfo(id, 120).label());
	}

	@Test
	public void revisedRecordReplacesTheShippedOne() throws Exception {
		BaeVipTest.standIn();
		try {
			// the stand-in's online parameters name a revise page
			assertEquals("1.0", GetOnlineParamTask.fetch("test"));
			Intent it = new Intent(RuntimeEnvironment.getApplication(), GoListActivity.class);
			it.putExtra("target", "weiqi/game/match/zhang/");
			it.putExtra("type", "game");
			it.putExtra("isleaf", "SGF");
			GoListActivity album = build(GoListActivity.class, it);
			// Waits up to 500 × 20 ms (10 s) for the revise list to arrive.
			for (int i = 0; i < 500 && (null == ReviseKifu.data || ReviseKifu.data.isEmpty()); i++)
				Thread.sleep(20);
			assertEquals("01.sgf", ReviseKifu.data.get(0).getFile());
			BoardActivity b = build(BoardActivity.class, clickRow(album, 0).getNextStartedActivityForResult().intent);
			// The board loads the revised comment later, so this idles the main looper each pass
			// until "C" is no longer empty, up to 10 s.
			for (int i = 0; i < 500 && b.sgf.get("C").equals(""); i++) {
				Thread.sleep(20);
				ShadowLooper.idleMainLooper();
			}
			assertEquals("修订版：第6手改正。", b.sgf.get("C"));
			assertEquals("编辑于2026-01-02修订了本谱", ShadowToast.getTextOfLatestToast());
		} finally {
			// Static online-parameter and revise state is cleared even on failure, so later tests
			// start without it.
			GetOnlineParamTask.ui = null;
			GetOnlineParamTask.done = false;
			ReviseKifu.data = null;
		}
	}

	@Test
	public void shippedBookOpensAlbumThenBoard() {
		// as CatalogActivity's study routine button starts it
		Intent it = new Intent(RuntimeEnvironment.getApplication(), GoListActivity.class);
		it.putExtra("target", "weiqi/study/routine/");
		it.putExtra("type", "study");
		it.putExtra("from", "定式");
		GoListActivity books = Robolectric.buildActivity(GoListActivity.class, it).setup().get();
		assertEquals(1, books.getListView().getAdapter().getCount());
		assertEquals("入门定式", books.getListView().getAdapter().getItem(0));

		Intent album = clickRow(books, 0).getNextStartedActivity();
		assertEquals(GoListActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("weiqi/study/routine/basic/", album.getStringExtra("target"));
		assertEquals("SGF", album.getStringExtra("isleaf"));
		assertEquals("定式 > 入门定式", album.getStringExtra("from"));

		GoListActivity sgfs = Robolectric.buildActivity(GoListActivity.class, album).setup().get();
		assertEquals(2, sgfs.getListView().getAdapter().getCount());
		ShadowActivity.IntentForResult board = clickRow(sgfs, 1).getNextStartedActivityForResult();
		Intent b = board.intent;
		assertEquals("com.solvatra.weiqi.BoardActivity", b.getComponent().getClassName());
		assertEquals("weiqi/study/routine/basic/02.sgf", b.getStringExtra("target"));
		assertEquals("study", b.getStringExtra("type"));
		assertEquals("星位点三三", b.getStringExtra("title"));
		assertEquals(1, b.getIntExtra("pos", -1));
		assertEquals(2, b.getIntExtra("num", -1));

		// the board's "previous" hands back row 0, which opens the first record
		Intent back = new Intent().putExtra("pos", 0);
		// The row in the result is the one to open next, so pos 0 leads to 01.sgf.
		shadowOf(sgfs).receiveResult(b, Activity.RESULT_OK, back);
		Intent prev = shadowOf(sgfs).getNextStartedActivityForResult().intent;
		assertEquals("weiqi/study/routine/basic/01.sgf", prev.getStringExtra("target"));

		// the opened album is a footprint that FavAlbumsA lists and reopens
		FavAlbums fp = new FavAlbums(new SpMan(sgfs, "footprint.pref").getString("footprint", ""));
		// `get` returns a non-negative index when the footprint holds this album under
		// "study/routine".
		assertTrue(fp.get("study/routine", "basic") >= 0);
		Intent reopen = new Intent(RuntimeEnvironment.getApplication(), GoListActivity.class);
		reopen.putExtra("target", "weiqi/study/routine/");
		reopen.putExtra("type", "study");
		reopen.putExtra("albumData", fp.al.get(0).toString());
		reopen.putExtra("forFootPrint", true);
		GoListActivity again = Robolectric.buildActivity(GoListActivity.class, reopen).setup().get();
		assertEquals("星位小飞挂", again.getListView().getAdapter().getItem(0));
	}

	@Test
	public void spriteMenusOfTheListAndTheBoardAddTheRecordToFavourites() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Uses a new database in a temporary folder, so the favourites count starts from none on
		// each run.
		SqliteWrap.init(ctx, Files.createTempDirectory("fav").toFile().getPath() + "/weiqibaodian.db");
		Settings.rebuildMainSm(ctx);
		Intent it = new Intent(ctx, GoListActivity.class).putExtra("target", "weiqi/study/routine/basic/")
				.putExtra("type", "study").putExtra("from", "定式 > 入门定式").putExtra("isleaf", "SGF");
		GoListActivity sgfs = Robolectric.buildActivity(GoListActivity.class, it).setup().get();
		assertEquals("list", FloatService.name_act);
		// While the list is shown, the sprite's first entry is the list's help text.
		assertEquals("列表说明", FloatService.list[0]);

		Intent b = clickRow(sgfs, 0).getNextStartedActivityForResult().intent;
		Robolectric.buildActivity(BoardActivity.class, b).setup();
		assertEquals("board", FloatService.name_act);
		FloatService sprite = Robolectric.buildService(FloatService.class).create().get();
		sprite.onMyTouch();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("加入收藏", shadowOf(menu).getItems()[0].toString());
		shadowOf(menu).clickOnItem(0);
		// Reads book 1 ordered by "time_last". Exactly one item with the record's path shows that
		// the menu click stored it once.
		ArrayList<SqliteFavItem> fav = SqliteWrap.getItemsInBook(ctx, 1, "time_last");
		assertEquals(1, fav.size());
		assertEquals("weiqi/study/routine/basic/01.sgf", fav.get(0).getSource());
	}
}
