package com.go.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GoBoardTest {

	static boolean play(GoBoard board, String move) {
		return board.play(SgfPoint.parse(move.substring(1)), move);
	}

	@Test
	public void capturesKoAndSuicide() {
		GoBoard board = new GoBoard(new SgfParser("(;FF[4]SZ[5])", false, false));
		assertEquals(5, board.boardSize);

		// black takes the white stone at bb, then white may not retake at once (ko)
		for (String move : new String[] { "B[ab]", "W[ac]", "B[ba]", "W[cc]", "B[cb]", "W[bd]",
				"B[ee]", "W[bb]" })
			assertTrue(move, play(board, move));
		assertTrue(play(board, "B[bc]"));
		assertEquals(1, board.whiteCaptures);
		assertEquals(1, board.lastCapturedCount);
		assertEquals(101, board.valueAt(new SgfPoint(1, 1)));
		assertFalse(play(board, "W[bb]"));
		assertFalse(board.moveAccepted);
		assertEquals(101, board.valueAt(new SgfPoint(1, 1)));

		// white at aa would have no liberty and capture nothing: suicide
		assertFalse(play(board, "W[aa]"));
		assertEquals(101, board.valueAt(new SgfPoint(0, 0)));
		// an occupied point is refused too
		assertFalse(play(board, "W[ab]"));

		// after a move elsewhere the ko may be taken back
		assertTrue(play(board, "W[ea]"));
		assertTrue(play(board, "B[ae]"));
		assertTrue(play(board, "W[bb]"));
		assertEquals(1, board.blackCaptures);
		assertEquals(101, board.valueAt(new SgfPoint(1, 2)));

		// undo replays the record up to the move before the retake
		int moves = board.moveNumber;
		board.undo(1);
		assertEquals(moves - 1, board.moveNumber);
		assertEquals(1, board.valueAt(new SgfPoint(1, 2)));
		assertEquals(101, board.valueAt(new SgfPoint(1, 1)));
	}

	@Test
	public void aCopyKeepsItsOwnKo() {
		GoBoard board = new GoBoard(new SgfParser("(;FF[4]SZ[5])", false, false));
		for (String move : new String[] { "B[ab]", "W[ac]", "B[ba]", "W[cc]", "B[cb]", "W[bd]",
				"B[ee]", "W[bb]", "B[bc]" })
			assertTrue(move, play(board, move));
		// a move on the copy leaves the original's ko in place
		GoBoard copy = new GoBoard(board);
		assertTrue(play(copy, "W[ea]"));
		assertFalse(play(board, "W[bb]"));
	}
}
