/*
 * Drives SgfCursor and SgfRecord over one 9x9 record parsed by SgfParser, with four moves on a
 * single line and then a two-way branch after W[ee]. The cursor test walks forward and back, picks
 * a branch, copies the cursor and appends a move. The record test writes the tree back out and
 * compares it with the input.
 */
package com.solvatra.weiqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.go.board.SgfParser;

import org.junit.Test;

public class SgfCursorTest {

	// B[ab] takes the white stone at aa; after W[ee] the record branches in two.
	static final String SGF = "(;FF[4]GM[1]SZ[9]PB[黑甲]PW[白乙]C[开局];B[ba];W[aa]C[白角];B[ab]C[提子];W[ee]"
			+ "(;B[dd]C[主变];W[cc])(;B[ff]C[变化];W[gg]))";

	@Test
	public void cursorRulesAtLineEndsAndBranches() {
		SgfCursor c = new SgfCursor(new SgfParser(SGF, false, false).getTree());
		assertTrue(c.isAtStart());
		assertFalse(c.back());
		assertFalse(c.isFinished());
		// The four main-line moves B[ba], W[aa], B[ab] and W[ee] bring the cursor to the branch
		// point.
		for (int i = 0; i < 4; i++)
			assertNotNull(c.forward(0));
		assertTrue(c.isAtBranch());
		assertEquals(2, c.getChoices().size());
		// Index 2 is past the two choices 0 and 1, so forward yields null and the cursor stays on
		// W[ee], as the next forward(1) shows.
		assertNull(c.forward(2));
		// The copy is taken at W[ee]; the last assertion shows it does not move with c.
		SgfCursor copy = new SgfCursor(c);
		assertEquals("B[ff]C[变化]", c.forward(1).getValue());
		// The second choice, index 1, is reported as branch path "2".
		assertEquals("2", c.getBranchPath());
		assertFalse("a quiz's variation is a wrong try", c.isOnMainLine());
		assertTrue(copy.isOnMainLine());
		assertNotNull(c.forward(0));
		assertTrue(c.isAtEnd() && c.isFinished());
		assertNull(c.forward(0));
		c.addMove("B[ii]");
		assertEquals("B[ii]", c.getCurrentMove());
		assertTrue(c.getChoices().isEmpty());
		// Seven moves are counted: four before the branch, then B[ff], W[gg] and the added B[ii].
		assertEquals(7, c.getMoveCount());
		assertTrue(c.back());
		assertEquals("W[gg]", c.getCurrentMove());
		assertEquals("W[ee]", copy.getCurrentMove());
	}

	@Test
	public void recordIsWrittenBackWithItsBranches() {
		String out = new SgfRecord(new SgfParser(SGF, false, false)).toSgfString();
		assertTrue(out, out.startsWith("(;FF[4]GM[1]SZ[9]") && out.contains("PB[黑甲]") && out.contains("C[开局]"));
		// Both variations are written in parentheses after W[ee], in their input order.
		assertTrue(out, out.endsWith(";B[ba];W[aa]C[白角];B[ab]C[提子];W[ee](;B[dd]C[主变];W[cc])(;B[ff]C[变化];W[gg]))"));
	}
}
