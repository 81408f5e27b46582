/*
 * Drives BoardActivity under Robolectric. It covers record replay, the variation chooser,
 * auto-play, trial moves, estimates and labels, setting up and saving a new board, the gear and
 * settings menus, sharing, counting and the daily usage limits. Most tests start from openLocal or
 * openFinished. Both put a parsed record in FileExplorerActivity.lastLocalSgf before building the
 * activity. Clicks go through click, so posted work has run before the asserts read fields such as
 * bd.board, labels, spread and tvComment. Tests that change static state, such as the proxy
 * properties or UserStat.isActiveUser, restore it in a finally block.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.go.board.SgfParser;
import com.solvatra.util.SpMan;
import com.solvatra.util.UserStat;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

	/** As FileExplorerActivity.enterBoard(int) opens a local record. */
	static BoardActivity openLocal() {
		// Set before buildActivity, because setup() runs onCreate and the board shown is the
		// record parsed here.
		FileExplorerActivity.lastLocalSgf = new SgfParser(SgfCursorTest.SGF, false, false);
		Intent it = new Intent();
		it.putExtra("proType", "local");
		it.putExtra("type", "local");
		it.putExtra("target", "/sdcard/t.sgf");
		it.putExtra("from", "本地");
		it.putExtra("title", "t.sgf");
		it.putExtra("brief", "");
		// Places the record as item 1 of 3. The next button later hands back pos 2 in its result.
		it.putExtra("pos", 1);
		it.putExtra("num", 3);
		it.setClass(RuntimeEnvironment.getApplication(), BoardActivity.class);
		return Robolectric.buildActivity(BoardActivity.class, it).setup().get();
	}

	/**
	 * Idling the main looper runs whatever the click posted, so the state read next has settled.
	 */
	static void click(View v) {
		v.performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void replaysLocalRecordAndReturnsNextItem() {
		BoardActivity a = openLocal();
		// The root node's comment is shown as soon as the record opens.
		assertEquals("开局", a.tvComment.getText().toString());
		click(a.btnForward);
		click(a.btnForward);
		// After two steps forward, point [0][0] holds a white stone (2).
		assertEquals(2, a.bd.board[0][0]);
		click(a.btnForward);
		// The third move captures that stone, and the point then reads 101 rather than 2.
		assertEquals("captured", 101, a.bd.board[0][0]);
		assertEquals("提子", a.tvComment.getText().toString());
		// The path text names the current move number.
		assertTrue(a.tvPath.getText().toString().contains("第3手"));
		click(a.btnB);
		assertEquals("back restores the stone", 2, a.bd.board[0][0]);
		// Branch-back from here lands on the start of the record.
		click(a.btnBranchB);
		assertTrue(a.steps.isAtStart());
		// Comment-forward stops at the next node that carries a comment.
		click(a.btnCommentF);
		assertEquals("白角", a.tvComment.getText().toString());
		click(a.btnBranchF);
		assertTrue(a.steps.isAtBranch());
		// From the branch point, ten moves forward ends on W[cc].
		a.forwardTen();
		assertEquals("W[cc]", a.steps.getCurrentMove());
		a.menuToBegin();
		assertEquals(101, a.bd.board[1][0]);
		// Next finishes the board and returns RESULT_OK with pos one past the 1 it was opened
		// with, plus the same type.
		click(a.btnNext);
		ShadowActivity sa = shadowOf(a);
		assertEquals(Activity.RESULT_OK, sa.getResultCode());
		assertEquals(2, sa.getResultIntent().getIntExtra("pos", -1));
		assertEquals("local", sa.getResultIntent().getStringExtra("type"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void chooserListsVariationsAndFollowsTheChosenOne() {
		BoardActivity a = openLocal();
		// Stepping forward from the branch point opens a chooser with one item per variation. Item
		// 1 follows the second variation, and the path text then names it.
		click(a.btnBranchF);
		click(a.btnForward);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, shadowOf(d).getItems().length);
		shadowOf(d).clickOnItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals(1, a.bd.board[5][5]);
		assertEquals("变化", a.tvComment.getText().toString());
		assertTrue(a.tvPath.getText().toString().contains("变化2"));
	}

	@Test
	public void autoPlayStepsEveryAutorunSecondsUntilForwardStopsIt() {
		BoardActivity a = openLocal();
		// btnF starts auto-play. Each autorun seconds of simulated time plays one move, so two
		// periods give a move count of 2.
		click(a.btnF);
		ShadowLooper.idleMainLooper(a.autorun, TimeUnit.SECONDS);
		ShadowLooper.idleMainLooper(a.autorun, TimeUnit.SECONDS);
		assertEquals(2, a.steps.getMoveCount());
		// A second btnF stops auto-play. Three more periods then leave the count at 2.
		click(a.btnF);
		assertFalse(a.isAutoRunning);
		ShadowLooper.idleMainLooper(3 * a.autorun, TimeUnit.SECONDS);
		assertEquals(2, a.steps.getMoveCount());
	}

	@Test
	public void triedMovesAreQuitBackToTheRecord() {
		BoardActivity a = openLocal();
		click(a.btnForward);
		// A touched point followed by play puts the board in trial mode: the record position is
		// kept in bdBackup and the quit button appears.
		a.onBoardTouch(4, 4);
		click(a.btnPlay);
		assertNotNull(a.bdBackup);
		// The touch becomes a white stone here because it is white's turn after the record's first
		// move.
		assertEquals("white answers off the record", 2, a.bd.board[4][4]);
		assertEquals(View.VISIBLE, a.btnQuitDiscuss.getVisibility());
		a.onBoardTouch(2, 2);
		click(a.btnPlay);
		// Trial moves alternate, so the next touch gives black (1).
		assertEquals(1, a.bd.board[2][2]);
		// Quitting drops bdBackup and brings back the record position and its current move.
		click(a.btnQuitDiscuss);
		assertNull(a.bdBackup);
		assertEquals(101, a.bd.board[4][4]);
		assertEquals("B[ba]", a.steps.getCurrentMove());
	}

	@Test
	public void estimateNumbersHintAndRecommendMarkTheBoard() {
		BoardActivity a = openLocal();
		click(a.btnForward);
		// The estimate fills spread; a positive value at [1][0] is expected at this point.
		click(a.btnInflu);
		assertTrue(a.spread[1][0] > 0);
		click(a.btnDigit);
		// Item 1 of the numbering dialog turns move numbers on. After one more move, the labels
		// show 1 and 2 on the points played.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		click(a.btnForward);
		assertEquals("1", a.labels[1][0]);
		assertEquals("2", a.labels[0][0]);
		// The hint marks its point with "A". After hint is pressed again, recommend marks the same
		// point with "?".
		click(a.btnHint);
		assertEquals("A", a.labels[0][1]);
		click(a.btnHint);
		click(a.btnRecommend);
		assertEquals("?", a.labels[0][1]);
	}

	@Test
	public void newBoardSetupInfoAndSave() {
		// as CatalogActivity.enterABWE starts it
		Intent it = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class);
		it.putExtra("type", "local");
		it.putExtra("subtype", "save");
		it.putExtra("auto_abwe", true);
		it.putExtra("boardSize", 9);
		// The extras match a new local board of size 9 that is saved on quit and starts in
		// stone-setup mode, so the setup controls are shown.
		BoardActivity a = Robolectric.buildActivity(BoardActivity.class, it).setup().get();
		assertEquals(View.VISIBLE, a.local_controls.getVisibility());
		// Each setup button sets the colour for the touches that follow. Touches at (2,2) and
		// (3,3) become AB[cc] and AW[dd], since each index maps to the letter 'a'+index.
		click(a.local_btnAB);
		a.onBoardTouch(2, 2);
		click(a.local_btnAW);
		a.onBoardTouch(3, 3);
		assertEquals(1, a.bd.board[2][2]);
		assertEquals(2, a.bd.board[3][3]);
		click(a.local_btnPL);
		// Item 1 of the player-to-move dialog picks white. That leaves local_abwe at -1, out of
		// setup mode, and writes PL[W].
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(-1, a.local_abwe);
		String text = a.sgf.toSgfString();
		assertTrue(text, text.contains("AB[cc]") && text.contains("AW[dd]") && text.contains("PL[W]"));

		a.menuInfo();
		// menuInfo starts LocalSgfInfoActivity for a result. The PB extra handed back is written
		// into the record's root as PB[...].
		Intent info = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(LocalSgfInfoActivity.class.getName(), info.getComponent().getClassName());
		Intent back = new Intent().putExtra("PB", "张三");
		shadowOf(a).receiveResult(info, Activity.RESULT_OK, back);
		a.onBoardTouch(4, 4);
		click(a.btnPlay);
		assertEquals("white to play after PL[W]", 2, a.bd.board[4][4]);
		// On a board opened for saving, quitting the trial starts SaveActivity with the whole
		// record. The record ends with the trial move at (4,4), which is W[ee], and is parsed
		// again to check that it is well formed.
		click(a.btnQuitDiscuss);
		Intent save = shadowOf(a).getNextStartedActivity();
		assertEquals("com.solvatra.weiqi.duiyi.SaveActivity", save.getComponent().getClassName());
		String saved = save.getStringExtra("sgf");
		assertTrue(saved, saved.contains("PB[张三]") && saved.endsWith(";W[ee])"));
		assertNotNull(new SgfParser(saved, false, false).getTree());
	}

	@Test
	public void gearMenuAndSettingsList() {
		BoardActivity a = openLocal();
		click(a.btnMore);
		GridView grid = (GridView) a.menuDialog.findViewById(R.id.gridview);
		// The gear menu is a grid of 13 entries. Entry 1 jumps to the end of the record and closes
		// the menu.
		assertEquals(13, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		assertTrue(a.steps.isAtEnd());
		assertFalse(a.menuDialog.isShowing());

		a.menuSettings();
		// Item 1 of the settings list opens DroidWeiqiPref with popupStyle set.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pref = shadowOf(a).getNextStartedActivity();
		assertEquals(DroidWeiqiPref.class.getName(), pref.getComponent().getClassName());
		assertTrue(pref.getBooleanExtra("popupStyle", false));

		// the solid board popup: a user who is no VIP cannot keep it
		a.menuSettings();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		// Item 2 shows the solid-board popup. Ticking its box changes settings.useBoard at once.
		assertTrue(a.vsbsWindow.isShowing());
		((android.widget.CheckBox) a.vsbsWindow.getContentView().findViewById(R.id.cbUseBoard)).setChecked(true);
		assertTrue(a.settings.useBoard);
		// For a user who is not a VIP, the confirm view leaves the popup open and stores no
		// useBoard flag.
		a.vsbsWindow.getContentView().findViewById(R.id.vip).performClick();
		assertTrue(a.vsbsWindow.isShowing());
		assertFalse(Settings.sm_droidweiqi.getBoolean("VipSoloBoardSettings_useBoard", false));
	}

	@Test
	public void shareOpensTheShareDialog() throws Exception {
		// the online-parameter fetch of ShareThread goes to a closed loopback port; the pom's
		// proxy settings are put back afterwards
		String[] keys = { "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort" };
		String[] saved = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			saved[i] = System.getProperty(keys[i]);
			// Even indexes are the host keys and odd ones are the port keys.
			System.setProperty(keys[i], i % 2 == 0 ? "127.0.0.1" : "9");
		}
		try {
			BoardActivity a = openLocal();
			ShadowAlertDialog.reset();
			click(a.btnShare);
			// The ShareThread is found by class name and joined for up to a minute, so its result
			// has been posted before the looper is idled.
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t.getClass().getName().equals("com.solvatra.weiqi.ShareThread"))
					t.join(60000);
			ShadowLooper.idleMainLooper();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// The progress dialog must have given way to the share chooser, which has at least two
			// targets.
			assertFalse(d instanceof android.app.ProgressDialog);
			assertTrue(shadowOf(d).getItems().length >= 2);
		} finally {
			// Each property goes back to its earlier value, or is cleared if it was unset, so
			// other tests see the build's settings.
			for (int i = 0; i < keys.length; i++)
				if (saved[i] == null)
					System.clearProperty(keys[i]);
				else
					System.setProperty(keys[i], saved[i]);
		}
	}

	/** 9 lines, a black wall on the fifth line and a white wall on the sixth: 36 to 27. */
	static BoardActivity openFinished(String more) {
		// Column e (index 4) is filled with black and column f (index 5) with white. Black's area
		// is columns 0 to 3, which is 4 × 9 = 36 points; white's is columns 6 to 8, which is 3 × 9
		// = 27.
		StringBuilder sgf = new StringBuilder("(;FF[4]SZ[9]C[终局]AB");
		for (int i = 0; i < 9; i++)
			sgf.append("[e").append((char) ('a' + i)).append(']');
		sgf.append("AW");
		for (int i = 0; i < 9; i++)
			sgf.append("[f").append((char) ('a' + i)).append(']');
		// Text passed as more is appended after the AW list, before the closing parenthesis.
		FileExplorerActivity.lastLocalSgf = new SgfParser(sgf + more + ")", false, false);
		Intent it = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("type", "local");
		return Robolectric.buildActivity(BoardActivity.class, it).setup().get();
	}

	@Test
	public void countingTakesTheStonesMarkedDeadOff() {
		// The extra [bb] joins the AW list, a white stone at (1,1) inside black's area. Touching
		// it once counting has started marks it dead, and the count comes back to 36 to 27.
		BoardActivity a = openFinished("[bb]");
		a.calcDomain();
		a.onBoardTouch(1, 1);
		assertEquals("黑 36  白 27", a.tvComment.getText().toString());
	}

	@Test
	public void estimateCountsAFinishedPositionAndKeepsTheCountsShown() {
		BoardActivity a = openFinished("");
		// On a finished position, the estimate puts the count in the comment view. It also fills
		// spread: positive on black's side at (0,0) and (3,8), negative on white's side at (6,0).
		click(a.btnInflu);
		assertEquals("黑 36  白 27", a.tvComment.getText().toString());
		assertTrue(a.spread[0][0] > 0 && a.spread[3][8] > 0 && a.spread[6][0] < 0);
		// A move forward keeps the count shown. A second estimate click turns it off and brings
		// back the root comment.
		click(a.btnForward);
		assertEquals("黑 36  白 27", a.tvComment.getText().toString());
		click(a.btnInflu);
		assertEquals("终局", a.tvComment.getText().toString());
	}

	@Test
	public void settingsOfAnIgsBoardOpenTheIgsPreferences() throws Exception {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("type", "igs");
		org.robolectric.android.controller.ActivityController<BoardActivity> c = Robolectric
				.buildActivity(BoardActivity.class, it).setup();
		BoardActivity a = c.get();
		a.menuSettings();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pref = shadowOf(a).getNextStartedActivity();
		Class<? extends android.preference.PreferenceActivity> cls = Class.forName(pref.getComponent().getClassName())
				.asSubclass(android.preference.PreferenceActivity.class);
		// Item 1 of the settings list on an igs board starts a PreferenceActivity subclass,
		// resolved by class name, that has a key_server preference.
		assertNotNull(Robolectric.buildActivity(cls, pref).setup().get().findPreference("key_server"));
		c.pause().stop().destroy();
	}

	@Test
	public void usageLimitsCountEachUseAndRefuseAnActiveUserPastTheDailyCount() {
		GetOnlineParamTask.init();
		Settings.init_sm_droidweiqi(RuntimeEnvironment.getApplication());
		SpMan sm = Settings.sm_droidweiqi;
		// a user of ten days, active on each of them
		sm.putLong("msI", System.currentTimeMillis() - 10 * 86400000L);
		sm.putLong("cA", 10L);
		// With its first-use time ten days back and an active count of 10, the user is flagged as
		// active.
		UserStat.dealActiveUser();
		try {
			assertTrue(UserStat.isActiveUser);
			BoardActivity a = openLocal();
			click(a.btnInflu);
			assertNotNull(a.spread);
			// Each estimate used is counted under "judge" in the settings store. The second click
			// turns the estimate off again.
			assertEquals(1, sm.getLong("judge", 0));
			click(a.btnInflu);

			// the day's estimates, variations, mode switches, voice and quizzes are used up
			sm.putLong("judge", 11L);
			sm.putLong("branches", 21L);
			sm.putLong("quiz2study", 11L);
			sm.putLong("voice", 11L);
			sm.putLong("quiz", 21L);
			click(a.btnInflu);
			// A refused estimate leaves spread null and starts DialogA instead.
			assertNull(a.spread);
			assertEquals("com.solvatra.util.DialogA", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			click(a.btnBranchF);
			ShadowAlertDialog.reset();
			// With variations used up, forward from the branch point opens no chooser and simply
			// follows the main line.
			click(a.btnForward);
			assertNull("no chooser: the main line goes on", ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("主变", a.tvComment.getText().toString());
			boolean quiz = a.isQuiz;
			// The quiz toggle leaves isQuiz unchanged, and neither the sound button nor the voice
			// menu turns sound on.
			click(a.btnQuiz);
			assertEquals(quiz, a.isQuiz);
			click(a.btnSound);
			a.menuVoice();
			assertEquals(0, a.sound);

			Intent it = new Intent(RuntimeEnvironment.getApplication(), BoardActivity.class).putExtra("type", "quiz")
					.putExtra("target", "weiqi/study/routine/basic/01.sgf");
			// A quiz record opened with quizzes used up comes up for replay, not as a quiz.
			assertFalse("opens for replay", Robolectric.buildActivity(BoardActivity.class, it).setup().get().isQuiz);
		} finally {
			// isActiveUser is static, so it is reset here or it would carry into later tests.
			UserStat.isActiveUser = false;
		}
	}
}
