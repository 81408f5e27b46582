/*
 * Keeps the state of a Go game read from an SGF record: a square grid where 1 is black, 2 is white
 * and 101 is empty, plus marks, labels and a 4567-entry move history. play() is the centre. It
 * applies the move's AB/AW/AE setup stones, snapshots the board into initialBoard on its first
 * call, places the stone, removes enemy groups left without liberties through captureGroup(),
 * rejects occupied, ko and suicide points, and records the move. undo() rebuilds a position by
 * calling reset(), restoring that snapshot and replaying history with replaying set, so recorded
 * moves past that point survive. territoryCenter() must run before getQuadrant(), which reads the
 * bounds it leaves behind.
 */
package com.go.board;

import com.go.util.GridUtils;
import java.util.ArrayList;
import java.util.Vector;

public class GoBoard {

	/**
	 * Values returned by getQuadrant().
	 */
	public static int QUADRANT_TOP_LEFT     = 0;
	public static int QUADRANT_BOTTOM_LEFT  = 1;
	public static int QUADRANT_BOTTOM_RIGHT = 2;
	public static int QUADRANT_TOP_RIGHT    = 3;

	/**
	 * Bounding box of cells holding a stone or a mark, set by territoryCenter() and read by
	 * getQuadrant().
	 */
	public int minRow;
	public int minCol;
	public int maxRow;
	public int maxCol;

	/**
	 * Per-cell overlays sized boardSize by boardSize and written only for on-board points; a marks
	 * value of 0 means no mark.
	 */
	public int[][] marks;
	public String[][] labels;
	public boolean[][] flagged;
	
	public int boardSize;
	protected int nextColor;
	/**
	 * Indexed board[row][column]; holds 1 for black, 2 for white and 101 for empty.
	 */
	public int[][] board;
	/**
	 * Holds 101 unless markFromSgf() found a mark at the cell, which sets it to 0; the bound
	 * finders treat a 0 cell as occupied.
	 */
	public int[][] cellStatus;
	public int blackCaptures;
	public int whiteCaptures;
	public int moveNumber;
	/**
	 * The point the next move may not take. reset() sets it to 101,101 and each played move sets
	 * it to 1000,1000 unless a ko arises; both lie off the board, so they never match a real move.
	 */
	public SgfPoint koPoint;
	public SgfPoint lastMove;
	/**
	 * moveHistory, moveProps and moveColors are parallel arrays indexed by move number; a history
	 * point of 101,101 marks the end of the recorded moves.
	 */
	public SgfPoint[] moveHistory;
	public String[] moveProps;
	protected int[] moveColors;
	protected int startPlayer = 1;
	String startColor = "B";
	public int turnCount;
	public boolean moveAccepted;
	public int lastCapturedCount;
	/**
	 * False until the first play() after initHistory(); that call sets it and takes the
	 * initialBoard snapshot, which happens only once.
	 */
	public boolean territoryComputed;
	protected boolean dirty;
	protected int bonusCount;
	protected boolean canUndo = true;
	protected boolean canRedo = true;
	/**
	 * undo() sets replaying so that play() does not write the end-of-moves marker; suppressRecord
	 * has the same effect on that marker.
	 */
	protected boolean replaying;
	protected boolean suppressRecord;
	/**
	 * The board as it stood at the first play() call, after that move's setup stones; undo()
	 * copies it back when hasSetup is true.
	 */
	protected int initialBoard[][];
	protected boolean hasSetup;

	private String lastMessage;
	protected String illegalMessage = "Illegal";
	protected String koMessage = "Illegal(Ko)";
	protected String deadMessage = "dead";
	protected int mode;

	SgfParser sgf;

	// setup stones parsed from the AB, AW and AE properties of a move
	private ArrayList<String> blackSetup;
	/**
	 * Entries have the form of a colour letter plus a bracketed point, such as B[aa], as built by
	 * parseSetup().
	 */
	private ArrayList<String> whiteSetup;
	private ArrayList<String> emptySetup;

	/**
	 * Rebuilds the position by calling reset() and replaying the first moveNumber - moves recorded
	 * moves. Example: at moveNumber 10, undo(1) gives lastMove 10, and the loop replays indices 0
	 * to 8, so moveNumber ends at 9.
	 */
	public void undo(int moves) {
		int i;
		// nothing to undo before the first move
		if (moveNumber >= 1) {
			int lastMove = moveNumber - moves + 1;
			reset();
			// restore setup stones
			if (hasSetup) {
				for (int z = 0; z < boardSize; z++) {
					for (int t = 0; t < boardSize; t++) {
						board[z][t] = initialBoard[z][t];
					}
				}
			}
			replaying = true;
			for (i = 0; i < (lastMove) - 1; i++) {
				// Restores the colour each move was recorded with; play() still overrides it when
				// the move's properties name B or W.
				nextColor = moveColors[i];
				SgfPoint move = moveHistory[i];
				play(move, moveProps[i]);
			}
			replaying = false;
		}
	}

	/**
	 * Turns one AB, AW or AE property into entries made of the property's second letter plus a
	 * four-character bracketed point, stored in the matching list; any other name does nothing.
	 * Points are cut four characters at a time, so each must be two characters. For the text
	 * AB[aa][bb], index starts at 2 and B[aa] is added; character 6 is '[', so the text is cut to
	 * [bb], index becomes 0 and B[bb] is added; then 4 < 4 fails and the loop stops.
	 */
	private void parseSetup(String move, String setup) {
		ArrayList<String> setupMoves;
		int index = 0;
		int offset = 0;
		if (setup.equals("AB") || setup.equals("AW") || setup.equals("AE")) {
			char[] setupPlayer = setup.toCharArray();
			String setupMove = SgfParser.extractPropertyValues(move, setup);
			setupMoves = new ArrayList<String>();
			if (-1 != setupMove.indexOf(setup + "[")) {
				index = setupMove.indexOf(setup + "[") + setup.length();
				try {
					setupMoves.add(setupPlayer[1] + setupMove.substring(index, index + 4));
					int limit = setupMove.length();
					while (index + 4 < limit && '[' == setupMove.charAt(index + 4)) {
						setupMove = setupMove.substring(index + 4);
						offset = index = setupMove.indexOf("[");
						setupMoves.add(setupPlayer[1] + setupMove.substring(offset, offset + 4));
						limit = setupMove.length();
						if ((index + 4 < limit) && (index + 4 >= 0)) {
							// continue to search for moves
						} else {
							break;
						}
					}
				}
				catch (Exception e) {
					// If slicing runs past the end, the error is logged and the new list is not
					// stored, so the list keeps the cleared state from loadSetup().
					DebugLog.log(DebugLog.addTag, setupMove + "[" + index + "," + (index + 4) + "]");
					return;
				}
				if (setup.equals("AB")) {
					blackSetup = setupMoves;
				}
				else if (setup.equals("AW")) {
					whiteSetup = setupMoves;
				}
				else if (setup.equals("AE")) {
					// AE points remove matching black and white entries, so this must run after AB
					// and AW have been parsed, as in loadSetup(). The y-- keeps the index on the
					// element that slid into the removed slot.
					emptySetup = setupMoves;
					for (int x = 0; x < emptySetup.size(); x++) {
						for (int y = 0; y < blackSetup.size(); y++) {
							if (blackSetup.get(y).equals(emptySetup.get(x).replace('E', 'B'))) {
								blackSetup.remove(y);
								y--;
							}
						}
						for (int y = 0; y < whiteSetup.size(); y++) {
							if (whiteSetup.get(y).equals(emptySetup.get(x).replace('E', 'W'))) {
								whiteSetup.remove(y);
								y--;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads one move's AB, AW and AE properties and writes them onto the board. Emptied points go
	 * first (101), then black (1), then white (2), so a point listed in both AB and AW ends up
	 * white. The lists are cleared on each call, so setup from an earlier move is not applied
	 * again. Entries are rebuilt into property text, B[aa] becoming AB[aa], and passed through
	 * extractPropertyValues() again before splitting.
	 */
	private void loadSetup(String move) {
		String blackMoves = "";
		String whiteMoves = "";
		String emptyMoves = "";

		if (blackSetup == null) {
			blackSetup = new ArrayList<String>();
		}
		else {
			blackSetup.clear();
		}
		if (whiteSetup == null) {
			whiteSetup = new ArrayList<String>();
		}
		else {
			whiteSetup.clear();
		}
		if (emptySetup == null) {
			emptySetup = new ArrayList<String>();
		}
		else {
			emptySetup.clear();
		}

		parseSetup(move, "AB");
		parseSetup(move, "AW");
		parseSetup(move, "AE");

		try {
			String tmp;
			tmp = "";
			for (int x = 0; x < blackSetup.size(); x++) {
				tmp += "A" + blackSetup.get(x);
			}
			blackMoves = SgfParser.extractPropertyValues(tmp, "AB");
			tmp = "";
			for (int x = 0; x < whiteSetup.size(); x++) {
				tmp += "A" + whiteSetup.get(x);
			}
			whiteMoves = SgfParser.extractPropertyValues(tmp, "AW");
			tmp = "";
			for (int x = 0; x < emptySetup.size(); x++) {
				tmp += "A" + emptySetup.get(x);
			}
			emptyMoves = SgfParser.extractPropertyValues(tmp, "AE");
		}
		catch (Exception e) {
		} catch (Error e) {
		}

		// A failure in the try block leaves the strings it did not reach empty, so those colours
		// place no stones.
		if (!emptyMoves.equals("")) {
			applyStones(splitCoords(emptyMoves), 101);
		}

		if (!blackMoves.equals("")) {
			applyStones(splitCoords(blackMoves), 1);
		}

		if (!whiteMoves.equals("")) {
			applyStones(splitCoords(whiteMoves), 2);
		}

	}

	/**
	 * Skips index 0, which holds whatever preceded the first '[' after splitCoords(). Writes to
	 * board with no bounds check, unlike setCell().
	 */
	private void applyStones(String[] setupMoves, int color) {
		int j;
		for (j = 1; j < setupMoves.length; j++) {
			SgfPoint stone = SgfPoint.parse(setupMoves[j]);
			board[stone.row][stone.column] = color;
		}
	}

	/**
	 * Returns 1 for a non-empty B value, else 2 for a non-empty W value, else the current
	 * nextColor; B wins when both are present.
	 */
	private int parseColor(String move) {
		String color = SgfParser.getPropertyValue(move, "B");
		if (!color.equals("")) {
			return 1;
		}
		color = SgfParser.getPropertyValue(move, "W");
		if (!color.equals("")) {
			return 2;
		}
		return nextColor;
	}

	/**
	 * Drops every ']' and splits on '[', so [aa][bb] becomes "", "aa" and "bb".
	 */
	private String[] splitCoords(String coords) {
		coords = coords.replaceAll("]","");
		return coords.split("\\[");
	}

	// take a string representation of a board and return its equivalent integer array
	public static int[][] parseBoard(String strBoard, int boardSize) {
		int[][] intBoard = null;
		try {
			// The -1 limit keeps trailing empty strings, so a final newline adds a row and fails
			// the count check. Each character is read as a digit; anything else becomes 0. The
			// first index is the character position and the second is the line: "12\n0x" with size
			// 2 gives [0][0]=1, [1][0]=2, [0][1]=0 and [1][1]=0.
			String[] row = strBoard.split("\n", -1);
			if (boardSize != row.length) {
				return null;
			}
			intBoard = new int[boardSize][boardSize];
			int y, x;
			for (y = 0; y < boardSize; y++) {
				if (boardSize != row[y].length()) {
					return null;
				}
				for (x = 0; x < boardSize; x++) {
					String stone = row[y].charAt(x) + "";
					try {
						intBoard[x][y] = Integer.valueOf(stone);
					}
					catch (Exception e) {
						intBoard[x][y] = 0;
					}
				}
			}
		}
		catch (Exception e) {
			intBoard = null;
		} catch (Error e) {
			intBoard = null;
		}
		return intBoard;
	}

	// apply transformation to a board; unknown ids give null
	public static int[][] transformBoard(int[][] intBoard, int id) {
		try {
			switch (id) {
			// Id 0 returns the same array, not a copy. Ids 1 to 3 apply rotateClockwise that many
			// times; ids 4 to 7 apply reverseEachRow first and then 0 to 3 rotations.
			case 0:
				return intBoard;
			case 1:
				intBoard = GridUtils.rotateClockwise(intBoard);
				break;
			case 2:
				intBoard = GridUtils.rotateClockwise(GridUtils.rotateClockwise(intBoard));
				break;
			case 3:
				intBoard = GridUtils.rotateClockwise(GridUtils.rotateClockwise(GridUtils
						.rotateClockwise(intBoard)));
				break;
			case 4:
				intBoard = GridUtils.reverseEachRow(intBoard);
				break;
			case 5:
				intBoard = GridUtils.rotateClockwise(GridUtils.reverseEachRow(intBoard));
				break;
			case 6:
				intBoard = GridUtils.rotateClockwise(GridUtils.rotateClockwise(GridUtils
						.reverseEachRow(intBoard)));
				break;
			case 7:
				intBoard = GridUtils.rotateClockwise(GridUtils.rotateClockwise(GridUtils
						.rotateClockwise(GridUtils.reverseEachRow(intBoard))));
				break;
			default:
				intBoard = null;
				break;
			}
		}
		catch (Exception e) {
			intBoard = null;
		} catch (Error e) {
			intBoard = null;
		}
		return intBoard;
	}

	// swap transformation ids 1 and 3; other valid ids stay, unknown ids give -1
	public static int flipColor(int id) {
		// Ids 1 and 3 apply one and three rotateClockwise steps in transformBoard(), which
		// together make four, so each maps to the other.
		switch(id) {
		case 0:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
			return id;
		case 1:
			return 3;
		case 3:
			return 1;
		default:
			return -1;
		}
	}

	/**
	 * Copies the current board into initialBoard; cellOrEdge() never returns 3 here, since every
	 * point is in range. Any stone sets hasSetup and resets nextColor to startPlayer, which play()
	 * then overrides from the move's B or W property.
	 */
	private void buildInitialBoard() {
		SgfPoint point;
		int x, y;

		// determine board points
		for (x = 0; x < boardSize; x++) {
			for (y = 0; y < boardSize; y++) {
				point = new SgfPoint(x, y);
				int val = cellOrEdge(point);
				if (val != 101) {
					hasSetup = true;
					nextColor = startPlayer;
				}
				initialBoard[x][y] = val;
			}
		}
	}

	/**
	 * Widest bounds. Each find method narrows one side, so an empty board with no marks keeps
	 * these values.
	 */
	private void resetBounds() {
		minRow = 0;
		minCol = 0;
		maxRow = (boardSize - 1);
		maxCol = (boardSize - 1);
	}

	/**
	 * A cell counts when it holds a stone or carries a mark; the first such row from the top
	 * becomes minRow. The other three finders do the same from their own sides.
	 */
	private void findMinRow() {
		try {
			for (int i = 0; i < boardSize; i++) {
				for (int j = 0; j < boardSize; j++) {
					if ((101 != board[i][j]) || (cellStatus[i][j] == 0)) {
						minRow = i;
						return;
					}
				}
			}
		}
		catch (Exception e) {
		}
	}

	private void findMaxRow() {
		try {
			for (int i = boardSize - 1; i >= 0; i--) {
				for (int j = 0; j < boardSize; j++) {
					if ((101 != board[i][j]) || (cellStatus[i][j] == 0)) {
						maxRow = i;
						return;
					}
				}
			}
		}
		catch (Exception e) {
		}
	}

	private void findMinCol() {
		try {
			for (int j = 0; j < boardSize; j++) {
				for (int i = 0; i < boardSize; i++) {
					if ((101 != board[i][j]) || (cellStatus[i][j] == 0)) {
						minCol = j;
						return;
					}
				}
			}
		}
		catch (Exception e) {
		}
	}

	private void findMaxCol() {
		try {
			for (int j = boardSize - 1; j >= 0; j--) {
				for (int i = 0; i < boardSize; i++) {
					if ((101 != board[i][j]) || (cellStatus[i][j] == 0)) {
						maxCol = j;
						return;
					}
				}
			}
		}
		catch (Exception e) {
		}
	}

	public int valueAt(SgfPoint point) {
		// No bounds check, unlike cellOrEdge().
		return board[point.row][point.column];
	}

	/**
	 * Example: stones or marks spanning rows 3 to 9 and columns 2 to 6 give (3, 2), from (9-3)/2
	 * and (6-2)/2 in integer division.
	 */
	public SgfPoint territoryCenter(String moveProps) {
		// determine the bounding box of stones and marks on the board and return half its size
		markFromSgf(moveProps);
		resetBounds();
		findMinCol();
		findMinRow();
		findMaxCol();
		findMaxRow();
		return new SgfPoint((maxRow - minRow) / 2, (maxCol - minCol) / 2);
	}

	/**
	 * Copies board, history, marks, labels and initialBoard into new arrays, and koPoint into a new
	 * point. lastMove and sgf refer to the same objects as in old. Flags are cleared and cellStatus reset rather than
	 * copied.
	 */
	public GoBoard(GoBoard old) {
		blackSetup = new ArrayList<String>();
		whiteSetup = new ArrayList<String>();
		emptySetup = new ArrayList<String>();

		sgf = old.sgf;
		boardSize = old.boardSize;
		nextColor = old.nextColor;
		board = new int[boardSize][boardSize];
		copyBoard(old.board);
		cellStatus = new int[boardSize][boardSize];
		resetCellStatus();
		blackCaptures = old.blackCaptures;
		whiteCaptures = old.whiteCaptures;
		moveNumber = old.moveNumber;
		// A separate koPoint is needed because play() changes its fields in place, and a shared
		// one would move the ko on both boards.
		koPoint = new SgfPoint(old.koPoint);
		lastMove = old.lastMove;
		// Both boards need history arrays of at least 4567 entries, because setMoveHistory() and
		// setMoveProps() have no catch; the points and strings in them are shared.
		moveHistory = new SgfPoint[4567];
		setMoveHistory(old.moveHistory);
		moveProps = new String[4567];
		setMoveProps(old.moveProps);
		turnCount = old.turnCount;
		moveColors = new int[4567];
		setMoveColors(old.moveColors);
		setMarks(old.marks);
		copyLabels(old.labels);
		clearFlags();
		hasSetup = old.hasSetup;
		initialBoard = new int[boardSize][boardSize];
		copyInitialBoard(old.initialBoard);
		startPlayer = old.startPlayer;
		territoryComputed = old.territoryComputed;
		dirty = old.dirty;
		mode = old.mode;
		bonusCount = old.bonusCount;
		canUndo = old.canUndo;
		canRedo = old.canRedo;
		lastMessage = old.lastMessage;
		replaying = old.replaying;
		suppressRecord = old.suppressRecord;
	}

	/**
	 * After this call, board and the history arrays are null, so play(), undo() and valueAt()
	 * throw on this board. cellStatus and moveColors keep their arrays.
	 */
	public void release() {
		try {
			initialBoard = null;
			marks = null;
			board = null;
			moveHistory = null;
			moveProps = null;
			labels = null;
			flagged = null;
		}
		catch (Exception e) {
		}
	}

	public void setMoveColor(int move, int color) {
		try {
			// An out-of-range index is ignored through the catch.
			moveColors[move] = color;
		}
		catch (Exception e) {
		}
	}

	/**
	 * Off-board points are ignored, so callers can pass neighbour points without checking them
	 * first.
	 */
	public void setCell(SgfPoint point, int color) {
		if (point.row >= 0 && point.row < boardSize && point.column >= 0 && point.column < boardSize) {
			board[point.row][point.column] = color;
		}
	}

	public void setLabel(SgfPoint point, String label) {
		if (isOnBoard(point)) {
			labels[point.row][point.column] = label;
		}
	}

	public void setMoveColors(int[] moves) {
		int i = 0;
		try {
			// A shorter source ends the copy at its end through the caught exception, and the
			// later entries keep their values.
			for (i = 0; i < 4567; i++) {
				moveColors[i] = moves[i];
			}
		}
		catch (Exception e) {
		}
	}

	public void setMoveHistory(SgfPoint[] history) {
		int i;
		for (i = 0; i < 4567; i++) {
			moveHistory[i] = history[i];
		}
	}

	public void setMoveProps(String[] moveProp) {
		int i;
		for (i = 0; i < 4567; i++) {
			moveProps[i] = moveProp[i];
		}
	}

	/**
	 * Copies in place; sourceBoard must be at least boardSize by boardSize.
	 */
	public void copyBoard(int[][] sourceBoard) {
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				board[h][v] = sourceBoard[h][v];
			}
		}
	}

	/**
	 * Allocates a new grid; the label strings are shared with the source.
	 */
	public void copyLabels(String[][] sourceLabels) {
		labels = new String[boardSize][boardSize];
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				labels[h][v] = sourceLabels[h][v];
			}
		}
	}

	public void resetCellStatus() {
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				cellStatus[h][v] = 101; // 101 means unused (no marks)
			}
		}
	}

	public void setStartPlayer(int color) {
		// possible values are 1 and 2 (black, white)
		if (color == 2) {
			startPlayer = color;
			nextColor = 2;
		}
	}

	public void setFlag(SgfPoint p) {
		if (isOnBoard(p)) {
			flagged[p.row][p.column] = true;
		}
	}

	// set the mark value of a point
	public void setMark(SgfPoint p, int mark) {
		if (isOnBoard(p)) {
			marks[p.row][p.column] = mark;
		}
	}

	// load cellStatus[][] with marks
	public void markFromSgf(String movePropery) {
		resetCellStatus();
		try {
			// An exception from any lookup or parse stops the remaining marks, and those already
			// set stay. Points parsed with row 100 are skipped.
			String[] lb = sgf.getMarkValues(movePropery, "LB");
			String[] tr = sgf.getMarkValues(movePropery, "TR");
			String[] cr = sgf.getMarkValues(movePropery, "CR");
			String[] sq = sgf.getMarkValues(movePropery, "SQ");
			String[] ma = sgf.getMarkValues(movePropery, "MA");

			for (int i = 0; i < lb.length; i++) {
				SgfPoint point = SgfPoint.parse(lb[i]);
				if (100 != point.row) {
					cellStatus[point.row][point.column] = 0; // mark
				}
			}
			for (int i = 0; i < tr.length; i++) {
				SgfPoint point = SgfPoint.parse(tr[i]);
				if (100 != point.row) {
					cellStatus[point.row][point.column] = 0; // mark
				}
			}
			for (int i = 0; i < cr.length; i++) {
				SgfPoint point = SgfPoint.parse(cr[i]);
				if (100 != point.row) {
					cellStatus[point.row][point.column] = 0; // mark
				}
			}
			for (int i = 0; i < sq.length; i++) {
				SgfPoint point = SgfPoint.parse(sq[i]);
				if (100 != point.row) {
					cellStatus[point.row][point.column] = 0; // mark
				}
			}
			for (int i = 0; i < ma.length; i++) {
				SgfPoint point = SgfPoint.parse(ma[i]);
				if (100 != point.row) {
					cellStatus[point.row][point.column] = 0; // mark
				}
			}

		}
		catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Copies in place; the parameter hides the board field.
	 */
	public void copyInitialBoard(int[][] board) {
		for (int x = 0; x < boardSize; x++) {
			for (int y = 0; y < boardSize; y++) {
				initialBoard[x][y] = board[x][y];
			}
		}
	}

	// makes move on board 
	public boolean play(SgfPoint thisMove, String moveProps) {
		// Returns true and sets moveAccepted when a move or a pass is recorded. An occupied point,
		// the ko point or a suicide sets lastMessage and returns false, and nothing is recorded.
		boolean moveMade = false;
		int capturedStones = 0;
		lastMessage = null;

		SgfPoint[] neighbor_points;

		neighbor_points = new SgfPoint[4];

		// A 101 coordinate means there is no move, and all state stays unchanged.
		if ((thisMove.row == 101) || (thisMove.column == 101)) {
			// nothing to play
			moveMade = false;
			moveAccepted = false;
		}
		else {
			if (!isOnBoard(thisMove)) {
				// off-board point: recorded without placing a stone
				thisMove.column = 100;
				thisMove.row = 100;
			}
			// Setup stones go down before the snapshot, so the first move's setup becomes part of
			// initialBoard.
			loadSetup(moveProps);
			if (!territoryComputed) {
				territoryComputed = true;
				buildInitialBoard();
			}
			nextColor = parseColor(moveProps);

			if (!(thisMove.row == 100) && !(thisMove.column == 100)) {

				for (int m = 0; m < 4; m++) {
					neighbor_points[m] = new SgfPoint();
				}
				int[] captured_groups = new int[4];

				// cellOrEdge() gives 101 only for an empty on-board point.
				if (cellOrEdge(thisMove) != 101) {
					lastMessage = illegalMessage; // move not on empty intersection
					moveAccepted = false;
					return moveMade;
				}
	
				if ((thisMove.row == koPoint.row) && (thisMove.column == koPoint.column)) {
					lastMessage = koMessage;
					moveAccepted = false;
					return moveMade;
				}
	
				// The stone is placed before the capture checks, so it fills the liberty that the
				// enemy neighbour groups may have relied on.
				setCell(thisMove, nextColor);

				int neighbour_color;
				int own_color = 0;

				if (nextColor == 1) {
					neighbour_color = 2;
					own_color = 1;
				}
				else {
					neighbour_color = 1;
					own_color = 2;
				}

				neighbor_points[0].row = thisMove.row;
				neighbor_points[0].column = thisMove.column + 1;
				neighbor_points[1].row = thisMove.row;
				neighbor_points[1].column = thisMove.column - 1;
				neighbor_points[2].row = thisMove.row + 1;
				neighbor_points[2].column = thisMove.column;
				neighbor_points[3].row = thisMove.row - 1;
				neighbor_points[3].column = thisMove.column;

				// If two neighbours belong to one enemy group, the first call empties it and the
				// second sees 101, so no stone is counted twice.
				for (int s = 0; s < 4; s++) {
					if (cellOrEdge(neighbor_points[s]) == neighbour_color) {
						captured_groups[s] = captureGroup(neighbor_points[s], false);
						capturedStones += captured_groups[s];
					}
					else {
						captured_groups[s] = 0;
					}
				}

				// Runs after the captures, so any move that captured something has the emptied
				// point as a liberty. Only a move with no captures can be suicide, and
				// captureGroup() then removes just the played stone.
				if (captureGroup(thisMove, true) != 0) {
					// move would result in suicide
					lastMessage = illegalMessage;
					moveAccepted = false;
					return moveMade;
				}
	
				koPoint.column = 1000;
				koPoint.row = 1000;

				// A ko arises only when the new stone has no friendly neighbour and exactly one
				// liberty, which is then the point just emptied. Capturing one single stone leaves
				// one liberty and sets koPoint; capturing two single stones leaves two liberties
				// and no ko.
				boolean canTakeKo = true;
				int liberty_count = 0;
				for (int s = 0; s < 4; s++) {
					if (cellOrEdge(neighbor_points[s]) == own_color) {
						canTakeKo = false;
					}
					if (cellOrEdge(neighbor_points[s]) == 101) {
						liberty_count++;
					}
				}

				if (liberty_count >= 2) {
					canTakeKo = false;
				}

				if (canTakeKo) {
					for (int w = 0; w < 4; w++) {
						// if only 1 stone was taken, captured_groups[] records which space
						if (captured_groups[w] == 1) {
							koPoint = neighbor_points[w];
						}
					}
				}
			}
			else {
				// A pass clears any ko.
				koPoint.column = 1000;
				koPoint.row = 1000;
			}

			moveMade = true;

			// record the color of this move
			moveColors[moveNumber] = nextColor;
			// toggle color
			nextColor = nextColor == 1 ? 2 : 1;
	
			// save the last move played
			lastMove = new SgfPoint(thisMove);
			moveHistory[moveNumber] = new SgfPoint(thisMove);
			this.moveProps[moveNumber] = moveProps;
	
			moveNumber++;
			lastMessage = null;
	
			// The 101,101 marker one past the new move cuts off history left over from undone
			// moves. undo() skips it, so those moves stay in the arrays.
			if (!replaying && !suppressRecord) {
				// mark the end of the recorded moves
				moveHistory[moveNumber] = new SgfPoint(101, 101);
				this.moveProps[moveNumber] = "";
			}

			moveAccepted = true;
			// lastCapturedCount holds the number of enemy stones this move removed.
			lastCapturedCount = capturedStones;

		}
		return moveMade;
	}

	// returns 0 if the group at thisMove has a liberty; otherwise removes the group
	// (only the played stone when selfCapture is set) and returns the number of stones removed
	protected int captureGroup(SgfPoint thisMove, boolean selfCapture) {
		// Flood fill: tmpCapture holds stones still to examine and capturedGroup holds those
		// already examined, and a neighbour is queued only if it is in neither list. The first
		// empty neighbour ends the search with nothing removed. Off-board neighbours read 3, so
		// they count as neither group nor liberty.
		int group_color;
		Vector tmpCapture = new Vector();
		Vector capturedGroup = new Vector();
		SgfPoint[] tmpGroup = new SgfPoint[4];
		for (int x = 0; x < 4; x++) {
			tmpGroup[x] = new SgfPoint();
		}
		// Any cell that is not black is treated as white.
		if (cellOrEdge(thisMove) == 1) {
			group_color = 1;
		}
		else {
			group_color = 2;
		}

		int group_size = 0;

		tmpCapture.addElement(new SgfPoint(thisMove));

		while (tmpCapture.size() > 0) {
			SgfPoint thisCapture = (SgfPoint)tmpCapture.firstElement();
			tmpGroup[0].row = thisCapture.row;
			tmpGroup[0].column = thisCapture.column + 1;
			tmpGroup[1].row = thisCapture.row;
			tmpGroup[1].column = thisCapture.column - 1;
			tmpGroup[2].row = thisCapture.row + 1;
			tmpGroup[2].column = thisCapture.column;
			tmpGroup[3].row = thisCapture.row - 1;
			tmpGroup[3].column = thisCapture.column;

			for (int p = 0; p < 4; p++) {
				if (cellOrEdge(tmpGroup[p]) == group_color) {
					boolean record_group = true;
					for (int i = 0; i < capturedGroup.size(); i++) {
						SgfPoint previous = (SgfPoint)capturedGroup.elementAt(i);
						if (previous.row == tmpGroup[p].row && previous.column == tmpGroup[p].column) {
							record_group = false;
							break;
						}
					}
					if (record_group) {
						for (int i = 0; i < tmpCapture.size(); i++) {
							SgfPoint previous = (SgfPoint)tmpCapture.elementAt(i);
							if (previous.row == tmpGroup[p].row && previous.column == tmpGroup[p].column) {
								record_group = false;
								break;
							}
						}
					}

					if (record_group) {
						tmpCapture.addElement(new SgfPoint(tmpGroup[p]));
					}
				}

				if (cellOrEdge(tmpGroup[p]) == 101) {
					// there is at least 1 liberty
					return 0;
				}
			}

			capturedGroup.addElement(new SgfPoint(thisCapture));
			tmpCapture.removeElement(thisCapture);
		}

		if (selfCapture) {
			group_size = 1;
			setCell(thisMove, 101);
		}
		else {
			group_size = 0;
			for (int m = 0; m < capturedGroup.size(); m++) {
				setCell(new SgfPoint((SgfPoint)capturedGroup.elementAt(m)), 101);
				group_size++;
				// The counter for the removed stones' colour grows, so blackCaptures counts black
				// stones lost.
				if (group_color == 1) {
					blackCaptures++;
				}
				else {
					whiteCaptures++;
				}
			}
		}
		return group_size;
	}

	public boolean isOnBoard(SgfPoint point) {
		return (point.row <= (boardSize - 1) && point.column <= (boardSize - 1) && point.row >= 0 && point.column >= 0);
	}

	/**
	 * Returns 3 for any point outside the board, a value that is neither a stone nor empty.
	 */
	protected int cellOrEdge(SgfPoint point) {
		return ((point.row >= 0 && point.row < boardSize && point.column >= 0 && point
				.column < boardSize) ? board[point.row][point.column] : 3);
	}

	public void clearFlags() {
		flagged = new boolean[boardSize][boardSize];
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				flagged[h][v] = false;
			}
		}
	}

	public void clearLabels() {
		labels = new String[boardSize][boardSize];
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				labels[h][v] = "";
			}
		}
	}

	/**
	 * Every entry shares the single endOfMoves object. Clearing territoryComputed and hasSetup
	 * makes the next play() take a fresh initialBoard snapshot.
	 */
	protected void initHistory() {
		territoryComputed = false;
		hasSetup = false;
		SgfPoint endOfMoves = new SgfPoint(101, 101);
		moveHistory = new SgfPoint[4567];
		moveProps = new String[4567];
		moveColors = new int[4567];
		int i;
		for (i = 0; i < 4567; i++) {
			moveHistory[i] = endOfMoves;
			moveProps[i] = "";
			moveColors[i] = 101;
		}
	}

	/**
	 * The grids must be allocated and sgf assigned before reset(), which writes cells through
	 * setCell() and reads the header through sgf.
	 */
	public GoBoard(SgfParser sgfp) {
		blackSetup = new ArrayList<String>();
		whiteSetup = new ArrayList<String>();
		emptySetup = new ArrayList<String>();
		this.boardSize = sgfp.getBoardSize();
		board = new int[boardSize][boardSize];
		cellStatus = new int[boardSize][boardSize];
		resetCellStatus();
		initialBoard = new int[boardSize][boardSize];
		setMarks();
		clearLabels();
		clearFlags();
		this.sgf = sgfp;
		initHistory();
		reset();
	}

	// number of setup stones placed by the last reset()
	public static int setupStoneCount = 0;

	/**
	 * Returns the board and counters to the header position. The history arrays are left alone,
	 * which undo() relies on. hasSetup can be set here but is never cleared.
	 */
	public void reset() {
		int z;
		nextColor = startPlayer;
		blackCaptures = 0;
		whiteCaptures = 0;
		koPoint = new SgfPoint(101, 101);
		lastMove = new SgfPoint(101, 101);
		moveNumber = 0;
		lastMessage = null;
		turnCount = 0;

		SgfPoint point = new SgfPoint();

		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				point.row = h;
				point.column = v;
				setCell(point, 101);
			}
		}

		// reset board with setup stones if they are present in the header
		if (sgf.getHeaderValue("PL").equals("W") || ('W' == sgf.getNextColor())) {
			setStartPlayer(2);
		}
		if (sgf.getAddBlackPoints().length != 0 || sgf.getAddWhitePoints().length != 0) {
			hasSetup = true;
		}
		setupStoneCount = 0;

		for (z = 0; z < sgf.getAddBlackPoints().length; z++) {
			setCell(new SgfPoint(sgf.getAddBlackPoint(z)), 1);
		}
		// After the loop, z equals the number of AB points, so 3 AB and 2 AW points give a count
		// of 5.
		setupStoneCount = z + setupStoneCount;

		for (z = 0; z < sgf.getAddWhitePoints().length; z++) {
			setCell(new SgfPoint(sgf.getAddWhitePoint(z)), 2);
		}
		setupStoneCount = z + setupStoneCount;
	}

	public void setMarks() {
		marks = new int[boardSize][boardSize];
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				marks[h][v] = 0; // 0 means no mark in this cell
			}
		}
	}

	public void setMarks(int[][] sourceMarks) {
		marks = new int[boardSize][boardSize];
		for (int h = 0; h < boardSize; h++) {
			for (int v = 0; v < boardSize; v++) {
				marks[h][v] = sourceMarks[h][v];
			}
		}
	}

	public int getNextColor() {
		return nextColor;
	}

	public void toggleColor() {
		nextColor = (nextColor == 1 ? 2 : 1);
	}

	public int getStartPlayer() {
		return startPlayer;
	}

	/**
	 * Uses the bounds left by territoryCenter(). On 19 lines, midPoint is 9; rows 10 to 16 and
	 * columns 2 to 8 give the centre (13, 5), which is bottom left. A centre on the midpoint
	 * counts as top or left, and any remaining case is top right.
	 */
	public int getQuadrant() {
		try {
			int midPoint = boardSize / 2;
			SgfPoint centerPoint = new SgfPoint(minRow + (maxRow - minRow) / 2, minCol + (maxCol - minCol) / 2);
			return (centerPoint.row <= midPoint && centerPoint.column <= midPoint ? QUADRANT_TOP_LEFT
					: (centerPoint.row > midPoint && centerPoint.column <= midPoint ? QUADRANT_BOTTOM_LEFT
							: (centerPoint.row > midPoint && centerPoint.column > midPoint ? QUADRANT_BOTTOM_RIGHT
									: QUADRANT_TOP_RIGHT)));
		}
		catch (Exception e) {
			return QUADRANT_TOP_LEFT;
		}
	}

	@Override
	public String toString() {
		// Colours alternate from B, whatever moveColors or startPlayer hold; each point prints as
		// row and column numbers, so a pass shows 100, 100.
		StringBuffer moves = new StringBuffer();

		moves.append("SIZE[");
		moves.append(boardSize);
		moves.append("]\n");

		int color = 1;
		for (int i = 0; i < moveNumber; i++) {
			if (color == 1) {
				moves.append("B[");
				color = 2;
			}
			else {
				moves.append("W[");
				color = 1;
			}
			SgfPoint s = moveHistory[i];
			moves.append(s.row);
			moves.append(", ");
			moves.append(s.column);
			moves.append("]\n");
		}

		return moves.toString();
	}

}
