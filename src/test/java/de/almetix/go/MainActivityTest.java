package de.almetix.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.go.board.GoBoard;
import com.solvatra.weiqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
