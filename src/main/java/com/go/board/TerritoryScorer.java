/*
 * Estimates who owns each board point by spreading inverse-square influence from every stone into
 * the static territory grid, then reconciling it with BoardAnalyzer results. estimate drives the
 * whole pass: initialize resets counters and allocates territory and pendingTerritory,
 * spreadInfluence accumulates values, analyzer output written into pendingTerritory is merged by
 * copyPendingTerritory, and contested points are zeroed before the counts are taken. All results
 * live in static fields that each estimate call overwrites, so they are read after estimate
 * returns. Stones marked 1 push cells positive, other non-101 values push them negative, and only
 * cells holding 101 receive influence.
 */
package com.go.board;

import com.go.util.GridUtils;
import java.lang.reflect.Array;

/**
 * Estimates the final result of a game by calculating the territory of
 * each player.
 *
 */
public class TerritoryScorer {
	
	/**
	 * Assigned by countTerritory as the cells left at exactly zero: a 19 by 19 grid with 100
	 * positive and 120 negative cells gives 361 - 100 - 120 = 141.
	 */
	public static int emptyCount;


	/**
	 * Positive values favor the stones marked 1.
	 * Negative values favor the stones marked 2.
	 */
	public static float[][] territory;

	/**
	 * Temporary territory grid, used during computations.
	 */
	public static float[][] pendingTerritory;
	
	/**
	 *  The number of points with a positive value.
	 */
	public static int positiveCount;
	
	/**
	 * The number of points with a negative value.
	 */
	public static int negativeCount;
	
	/**
	 * Filled by countDeadStones: positive cells holding 101 or a stone marked 2, and negative
	 * cells holding 101 or a stone marked 1.
	 */
	public static int positiveOwnedCount;
	public static int negativeOwnedCount;
	
	/**
	 * The number of stones marked 2 inside positive territory.
	 */
	public static int positiveDeadStones;
	
	/**
	 * The number of stones marked 1 inside negative territory.
	 */
	public static int negativeDeadStones;
	
	/**
	 * The number of points around a stone that are affected by 
	 * that stone's strength.
	 */
	static int radius = 4;
	
	/**
	 * Scales the influence each stone spreads to nearby points.
	 */
	static float strength = 1.5f;
	
	/**
	 * Additional factor applied to the influence spread by each stone.
	 */
	static float decay = 0.98f;
	/**
	 * Shared output of isCaptured; it holds the opposing neighbour only after a true result, which
	 * is when clearCapturedStones reads it.
	 */
	static BoardPoint scratchPoint = new BoardPoint();
	
	/**
	 * Maps a cell's territory sign onto the board's stone codes, 1 for positive, 2 for negative
	 * and 101 for zero, so neighbours can be compared directly.
	 */
	static int signAt(BoardPoint point) {
		return(territory[point.row][point.column] > 0.0f) 
		? 1 :
		((territory[point.row][point.column] < 0.0f) 
				? 2 
						: 101);
	}
	
	static void countTerritory() {
		
		// Adds onto counters that initialize zeroes, so it runs once per estimate; zero cells are
		// neither positive nor negative and end up in emptyCount.
		try {

			for(int column = 0; column < territory.length; column++) { // column
				for(int row = 0; row < territory[0].length; row++) { // row

					if(territory[row][column] > 0) {
						positiveCount++;
					}
					else if(territory[row][column] < 0) {
						negativeCount++;
					}
				}
			}

			emptyCount = (territory.length * territory[0].length) - 
			positiveCount - negativeCount;
			
		} catch (Exception e) {
		}
	}
	
	
	static void clearEnclosedGroups(int[][] board) {
		
		try {

			for(int column = 0; column < territory.length; column++) { // column
				for(int row = 0; row < territory[0].length; row++) { // row

					// Only 101 cells that already lean somewhere are tested; a point between
					// stones leaning different ways is reset to neutral.
					if(territory[row][column] != 0
							&& 101 ==	board[row][column]) {
						if(isEnclosed(new BoardPoint(row, column), board)) {
							territory[row][column] = 0;
						}
					}
				}
			}
			
		} catch (Exception e) {
		}
		
	}
		
	static void spreadInfluence(int[][] board, int row, int column) {

		try {

			// Covers a square of side 2*radius+1, not a circle, so with radius 4 the corner cells
			// at squared distance 32 are still reached.
			for(int i=row-radius; i<=row+radius; i++) {
				for(int j=column-radius; j<=column+radius; j++) {
		
					if(GridUtils.isInBounds(new BoardPoint(i, j), territory) 
							&& 101 != board[row][column]) {

						if((i != row) || (j != column)) {

							// Influence is decay*strength*strength/d^2: with the defaults 1.5 and
							// 0.98 it is 2.205 at distance 1, 1.1025 diagonally and about 0.138 at
							// distance 4.
							if(101 == board[i][j]) {

								int x = Math.abs(row-i);
								int y = Math.abs(column-j);
								double distance = Math.sqrt((x * x) + (y * y));
								// Stones marked 1 add to the cell and any other non-101 value
								// subtracts, so nearby stones of both kinds cancel.
								if(1 == board[row][column]) {
									territory[i][j] = (float)((decay * strength * strength)/
										(distance * distance) + territory[i][j]);
								} else {
									territory[i][j] = (float)(territory[i][j] -
										(decay * strength * strength)/
										(distance * distance));									
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	public static void estimate(int[][] board, boolean usePureNumbers, int distance, float stren, float deca, int totalMoveCount) {				
		
		// Any exception ends the pass silently, leaving whatever grids and counters had been
		// reached.
		try {
			
			// The passed tuning values replace the defaults and stay set after this call returns.
			radius = distance;
			strength = stren;
			decay = deca;

			// Must come first: it resets the counters and gives fresh zeroed grids sized to this
			// board before influence accumulates.
			initialize(board);
			
			for(int row = 0; row < board[0].length; row++) { // row
				for(int column = 0; column < board.length; column++) { // column
					spreadInfluence(board, row, column);
				}
			}
			
			// Rounds by magnitude so signs round alike: 2.5 becomes 3 and -2.5 becomes -3, where
			// Math.round(-2.5) alone would give -2.
			if(usePureNumbers) {
				for(int row = 0; row < territory[0].length; row++) { // row
					for(int column = 0; column < territory.length; column++) { // column
						float delta = territory[row][column];
						if(delta >= 0) {
							territory[row][column] = Math.round(delta);
						} else {
							territory[row][column] = 0-Math.round(Math.abs(delta));
						}					
					}
				}
			}
			
			// BoardAnalyzer writes its corrections into pendingTerritory; the copy then lays only
			// its nonzero cells over the influence values.
			BoardAnalyzer.analyze(board, 3);		
			BoardAnalyzer.markCaptured(TerritoryScorer.pendingTerritory);
			TerritoryScorer.copyPendingTerritory();
			
			// Any stone still on a zero cell gets the minimal lean of its own side, +1 for a stone
			// marked 1 and -1 for a stone marked 2.
			for(int row = 0; row < territory[0].length; row++) { // row
				for(int column = 0; column < territory.length; column++) { // column
					if(territory[row][column] == 0) {
						if(board[row][column] == 1) {
							territory[row][column] = 1;
						} else {
							if(board[row][column] == 2) {
								territory[row][column] = -1;
							}
						}
					}
				}
			}
			
			// The second BoardAnalyzer pass, which assigns territory by groups, runs only when
			// more than 30 moves have been played.
			if(totalMoveCount > 30) {
				BoardAnalyzer.findGroups();
				BoardAnalyzer.assignTerritory(TerritoryScorer.pendingTerritory);
				TerritoryScorer.copyPendingTerritory();	
			}
			
			// Contested points are cleared before dead stones and territory are counted, so the
			// counts reflect the cleared grid.
			clearEnclosedGroups(board);	
			clearCapturedStones(board);
			countDeadStones(board);
			countTerritory();
		
		} catch (Exception e) {
			
		}
		
	}
	
	/**
	 * Returns true if the stones next to the point lean to different sides.
	 */
	static boolean isEnclosed(BoardPoint point, int[][] board) {
		try {
			int row = point.row;
			int column = point.column;
			
			BoardPoint up = new BoardPoint(row-1, column);
			BoardPoint left = new BoardPoint(row, column-1);
			BoardPoint down = new BoardPoint(row+1, column);	
			BoardPoint right = new BoardPoint(row, column+1);
			
			// 101 means no reference sign yet. Neighbours are checked up, left, down, right,
			// skipping off-grid and 101 cells; the first stone's sign becomes the reference and
			// any later stone with another sign returns true. A stone on a zero cell gives 101
			// from signAt, so after a signed stone it also counts as different; up positive with
			// left negative returns true.
			int last = 101;
			int sign = 101;
			
			if((GridUtils.isInBounds(up, territory))
					&& (101 != board[up.row][up.column])) {
				sign = signAt(up);	
				last = sign;
			}
	
			if((GridUtils.isInBounds(left, territory))
					&& (101 != board[left.row][left.column])) {
				sign = signAt(left);	
				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						return true;
					}
				}
			}
			
			if((GridUtils.isInBounds(down, territory))
					&& (101 != board[down.row][down.column])) {
				sign = signAt(down);	
				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						return true;
					}
				}
			}
			
			
			if((GridUtils.isInBounds(right, territory))
					&& (101 != board[right.row][right.column])) {
				sign = signAt(right);	
				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			// Out-of-range indexing lands here and reports the point as not enclosed.
			return false;
		}
		
		return false;
	}

	/**
	 * Merges the pending changes with the current changes.
	 * 
	 */
	static void copyPendingTerritory() {
		
		try {

			for(int column = 0; column < territory.length; column++) { 
				for(int row = 0; row < territory[0].length; row++) {
			
					// A zero pending cell means no change, so this merge can never reset a
					// territory cell to zero.
					if(0.0f != pendingTerritory[row][column]) {
						territory[row][column] = pendingTerritory[row][column];
					}
				}
			}
		} catch (Exception e) {
		}
	}		
	
	static void clearCapturedStones(int[][] board) {
		
		try {

			// Starts from a freshly allocated, zeroed pending grid.
			resetPendingTerritory(board);

			for(int column = 0; column < territory.length; column++) { // column
				for(int row = 0; row < territory[0].length; row++) { // row

					if(territory[row][column] != 0
							&& 101 ==	board[row][column]) {
						// When a leaning 101 cell has a 101 neighbour leaning the other way, both
						// are reset; a +0.8 cell next to a -1.2 cell makes both 0.
						if(isCaptured(new BoardPoint(row, column), board)) {
							territory[row][column] = 0;
							territory[scratchPoint.row][scratchPoint.column]  = 0;
						}
					}
				}
			}
			
		} catch (Exception e) {
		}
		
	}

	/**
	 * Returns true if an empty neighbour leans to the other side;
	 * that neighbour is stored in scratchPoint.
	 */
	static boolean isCaptured(BoardPoint point, int[][] board) {
		try {
		
			int sign = 101;
			// Called only on nonzero cells, so anything not positive here is negative and gets 2.
			if(territory[point.row][point.column] > 0) {
				sign = 1;
			} else {
				sign = 2;
			}
			// last starts from the point's own sign, so each leaning 101 neighbour is compared
			// with the point itself; checks run up, left, down, right and only the first mismatch
			// is stored.
			int last = sign;
			
			int row = point.row;
			int column = point.column;
			
			BoardPoint up = new BoardPoint(row-1, column);
			BoardPoint left = new BoardPoint(row, column-1);
			BoardPoint down = new BoardPoint(row+1, column);
			BoardPoint right = new BoardPoint(row, column+1);

			
			if((GridUtils.isInBounds(up, territory))
					&& (101 == board[up.row][up.column])
					&& (0 != territory[up.row][up.column])) {
				
				if(territory[up.row][up.column] > 0 ) {
					sign = 1;
				} 
				else {
					sign = 2;					
				}

				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						scratchPoint.row = up.row;
						scratchPoint.column  = up.column;
						return true;
					}
				}
			}
	
			if((GridUtils.isInBounds(left, territory))
					&& (101 == board[left.row][left.column])
					&& (0 != territory[left.row][left.column])) {
				
				if(territory[left.row][left.column] > 0 ) {
					sign = 1;
				} 
				else {
					sign = 2;					
				}

				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						scratchPoint.row = left.row;
						scratchPoint.column  = left.column;
						return true;
					}
				}
			}
			
			
			if((GridUtils.isInBounds(down, territory))
					&& (101 == board[down.row][down.column])
					&& (0 != territory[down.row][down.column])) {
				
				if(territory[down.row][down.column] > 0 ) {
					sign = 1;
				} 
				else {
					sign = 2;					
				}

				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						scratchPoint.row = down.row;
						scratchPoint.column  = down.column;
						return true;
					}
				}
			}

			
			if((GridUtils.isInBounds(right, territory))
					&& (101 == board[right.row][right.column])
					&& (0 != territory[right.row][right.column])) {

				if(territory[right.row][right.column] > 0 ) {
					sign = 1;
				} 
				else {
					sign = 2;					
				}
				if(101 == last) {
					last = sign;
				} else {
					if(last != sign) {
						scratchPoint.row = right.row;
						scratchPoint.column  = right.column;
						return true;
					}
				}			
			}
		} catch (Exception e) {
			return false;
		}
		return false;				
	}
	
	/**
	 * Resets the counters and allocates empty territory grids.
	 * 
	 */
	public static void initialize(int[][] board) {
		
		try {

			// emptyCount is not reset here because countTerritory assigns it outright.
			positiveDeadStones = 0;
			negativeDeadStones = 0;
	
			negativeOwnedCount = 0;
			positiveOwnedCount = 0;
			negativeCount = 0;
			positiveCount = 0;		
			// An empty board makes board[0] throw, which is swallowed: the counters are already
			// zeroed but the previous grids stay.
			territory = (float[][]) Array.newInstance(float.class, new int[] {board.length, board[0].length });
			pendingTerritory = (float[][]) Array.newInstance(float.class, new int[] {board.length, board[0].length });

			for(int column = 0; column < territory.length; column++) { 
				for(int row = 0; row < territory[0].length; row++) {
	
					territory[row][column] = 0;
					pendingTerritory[row][column] = 0;
				}
			}	
		} catch (Exception e) {
		}
		
	}
	
	static void resetPendingTerritory(int[][] board) {

		try {

			pendingTerritory = (float[][]) Array.newInstance(float.class, new int[] {board.length, board[0].length });
			for(int column = 0; column < pendingTerritory.length; column++) { 
				for(int row = 0; row < pendingTerritory[0].length; row++) {
	
					pendingTerritory[row][column] = 0;
				}
			}
			
		} catch (Exception e) {
		}
		
	}
	
	
	/**
	 * Counts owned points and dead stones of each side.
	 */
	static void countDeadStones(int[][] board) {

		try {

		
			for(int column = 0; column < territory.length; column++) { // column
				for(int row = 0; row < territory[0].length; row++) { // row

					// Stones of the side owning the cell are not counted; a stone marked 2 on a
					// positive cell adds one to both positiveOwnedCount and positiveDeadStones.
					if(territory[row][column] > 0) {
						if(board[row][column] == 101) {
							positiveOwnedCount++;
						}
						else if(board[row][column] == 2) {
							positiveOwnedCount++;
							positiveDeadStones++;
						} 
					}
					else if (territory[row][column] < 0) {
						if(board[row][column] == 101) {
							negativeOwnedCount++;
						}
						else if(board[row][column] == 1) {
							negativeOwnedCount++;
							negativeDeadStones++;
						}					
					}
				}
			}
		} catch (Exception e) {
		}
	}	
}
