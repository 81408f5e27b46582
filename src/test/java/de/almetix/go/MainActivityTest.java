package de.almetix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.go.board.GoBoard;
import com.solvatra.weiqi.DroidWeiqiPref;
import com.solvatra.weiqi.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game against GNU Go over GTP (the default engine command, /usr/games/gnugo): a tap on the
 * board is the human's black move, and the engine's white answer lands on the board and in the
 * record.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void humanMoveIsAnsweredByTheEngine() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = c.get();
		waitFor(activity, 0);
		GoBoard board = Globals._gtp._board;
		assertEquals(9, board.boardSize);

		// the middle of the board view is the centre point E5
		BoardView view = Globals._boardView;
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		waitFor(activity, 2);

		board = Globals._gtp._board;
		assertEquals(1, board.board[4][4]);
		int white = 0;
		for (int[] column : board.board)
			for (int stone : column)
				white += stone == 2 ? 1 : 0;
		assertEquals(1, white);
		assertEquals(2, board.moveNumber);
		assertEquals(2, board.board[board.lastMove.row][board.lastMove.column]);
		assertTrue(activity._gameInfo._setupNode.toString(), activity._gameInfo._setupNode.toString().matches(";GM\\[1\\].*SZ\\[9\\].*;B\\[ee\\];W\\[[a-i]{2}\\]"));
		assertEquals("黑方下", ((TextView)activity.findViewById(R.id.messageScoreTextView)).getText().toString());
		c.pause().stop().destroy();
	}

	@Test
	public void undoThenRedoCursorAndZoomButtonsAndTheEngineSettingOfTheNextGame() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = c.get();
		waitFor(activity, 0);
		BoardView view = Globals._boardView;

		// in cursor mode the first tap puts the cursor on E5, the second plays there
		activity.findViewById(R.id.btnCursor).performClick();
		tap(view, 4, 4);
		assertEquals(4, view._cursor.row);
		assertEquals(0, Globals._gtp._board.moveNumber);
		tap(view, 4, 4);
		waitFor(activity, 2);
		String record = activity._gameInfo._setupNode.toString();

		// undo takes back the move and the engine's answer, redo plays both again
		shadowOf(activity).clickMenuItem(R.id.menuUndo);
		waitFor(activity, 0);
		assertEquals(0, Globals._gtp._board.moveNumber);
		shadowOf(activity).clickMenuItem(R.id.menuRedo);
		waitFor(activity, 2);
		assertEquals(record, activity._gameInfo._setupNode.toString());

		// zoomed in, 6 of the 9 lines fill the view and a tap lands in the shown part
		activity.findViewById(R.id.btnZoom).performClick();
		assertEquals(6, view._span);
		tap(view, view._left, view._top + 1);
		assertEquals(view._left, view._cursor.row);
		assertEquals(view._top + 1, view._cursor.column);

		// the engine setting, on its screen, runs the next game
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(R.xml.aipref, it.getIntExtra("layout", 0));
		DroidWeiqiPref pref = Robolectric.buildActivity(DroidWeiqiPref.class, it).setup().get();
		String engine = "/usr/games/gnugo --mode gtp --level 1";
		((EditTextPreference) pref.findPreference("key_ai_engine")).setText(engine);
		Gtp old = Globals._gtp;
		activity.findViewById(R.id.btnNew).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.newGameDialogStartButton).performClick();
		waitFor(activity, 0);
		assertEquals(engine, Globals._gtp._command);
		assertTrue(old != Globals._gtp);
		assertEquals(0, Globals._gtp._board.moveNumber);
		c.pause().stop().destroy();
	}

	@Test
	public void collectionNamesShowBothPlayers() {
		assertEquals(Arrays.asList("1. 甲 vs 乙", "2. 名局"),
				Gtp.gameNames(Arrays.asList("(;PB[甲]PW[乙])", "(;GN[名局]PB[丙]PW[丁])")));
	}

	/** A tap on point (x, y) of the part of the board the view shows. */
	private static void tap(BoardView view, int x, int y) {
		float cell = Math.min(view.getWidth(), view.getHeight()) / (float)(view._span == 0 ? 9 : view._span);
		float px = (x - view._left + 0.5f) * cell, py = (y - view._top + 0.5f) * cell;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, py, 0));
	}

	/** Runs the main looper until the engine's answer is shown and the board holds moves moves. */
	private static void waitFor(MainActivity activity, int moves) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while ((Globals._gtp._board == null || Globals._gtp._board.moveNumber < moves || activity._busy)
				&& System.currentTimeMillis() < end);
	}
}
