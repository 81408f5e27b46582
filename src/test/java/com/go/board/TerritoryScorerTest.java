/*
 * Runs TerritoryScorer.estimate on a 7×7 board where 1 and 2 mark the stones of the two walls and
 * 101 marks every empty point. It then reads the static counts and the territory grid that the
 * estimate leaves behind.
 */
package com.go.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TerritoryScorerTest {

	@Test
	public void estimatesAFinishedPosition() {
		// 7 lines: a black wall on column 2, a white wall on column 3
		int[][] board = new int[7][7];
		for (int row = 0; row < 7; row++)
			for (int column = 0; column < 7; column++)
				board[row][column] = column == 2 ? 1 : (column == 3 ? 2 : 101);

		TerritoryScorer.estimate(board, true, 4, 1.5f, 0.98f, 40);

		// The two columns left of the black wall make 7 × 2 = 14 points, and the three columns
		// right of the white wall make 7 × 3 = 21. Wall stones are not counted as owned points.
		assertEquals(14, TerritoryScorer.positiveOwnedCount);
		assertEquals(21, TerritoryScorer.negativeOwnedCount);
		assertEquals(0, TerritoryScorer.positiveDeadStones + TerritoryScorer.negativeDeadStones);
		assertEquals(0, TerritoryScorer.emptyCount);
		for (int row = 0; row < 7; row++) {
			assertTrue(TerritoryScorer.territory[row][0] > 0);
			assertTrue(TerritoryScorer.territory[row][6] < 0);
		}
	}
}
