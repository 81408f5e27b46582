/*
 * Scores a square board of int codes. tryMove flood-fills from a piece and turns the connected
 * cells into mark codes, first pushing a board backup and a mark layer that undoAt later uses to
 * restore those cells. solve flood-fills each empty (0) region in turn and labels it 3, 4 or 7,
 * depending on which pieces border it. countPieces counts 3 and 5 for one side and 4 and 6 for the
 * other, and countCells also counts raw 1s, 2s and 7s. The constructor copies the input, so
 * callers see changes only through board or through the array passed to solve.
 */
package com.go.util;

import com.go.board.BoardPoint;
import java.util.ArrayList;

public class BoardSolver {
	String tag = "u_Sp";

	/**
	 * markLayers and boardBackups stay index-aligned: tryMove appends one of each and undoAt
	 * removes both at the same index, so layer i records the cells the i-th fill changed and
	 * backup i holds the board before that fill.
	 */
	ArrayList<int[][]> markLayers = new ArrayList<int[][]>();
	ArrayList<int[][]> boardBackups = new ArrayList<int[][]>();

	private boolean blocked = false;
	public int[][] board;

	/**
	 * Cells of code 1 (firstMoves) or 2 (secondMoves) reached by the latest tryMove fill; tryMove
	 * clears both lists first.
	 */
	public ArrayList<BoardPoint> firstMoves;
	public ArrayList<BoardPoint> secondMoves;
	/**
	 * Tallies from countCells and countPieces; directCount, fallbackCount and doubleCount count
	 * the regions that solve labels 3, 4 and 7, and fillCount counts the cells filled in the
	 * current phase.
	 */
	public int twoCount = 0;
	public int oneCount = 0;
	public int sevenCount = 0;
	public int fallbackCount = 0;
	public int directCount = 0;
	public int doubleCount = 0;
	public int fillCount = 0;
	/**
	 * Set when a flood fill catches StackOverflowError; the region may then be only partly marked.
	 */
	public boolean overflowed;

	/**
	 * phase is the code solve is writing (3, 4 or 7); player is 4 when tryMove got playerNumber 1,
	 * and 3 otherwise.
	 */
	private int phase;
	private int player;
	private int size;

	public BoardSolver(int[][] inputBoard, int size) {
		this.size = size;
		board = new int[size][size];
		loadBoard(inputBoard);
		firstMoves = new ArrayList<BoardPoint>();
		secondMoves = new ArrayList<BoardPoint>();
	}

	/**
	 * copy elements of source to target
	 */
	private void copyGrid(int[][] target, int[][] source) {
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				target[i][j] = source[i][j];
			}
		}
	}

	/**
	 * check if map equals board at the cell
	 */
	private boolean matchesBoard(int[][] map, int x, int y) {
		return map[x][y] == board[x][y];
	}

	/**
	 * find the first empty cell
	 */
	private Point findEmptyCell(int[][] source) {
		Point result = new Point(-1, -1);
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				if (source[i][j] == 0) {
					result.setPosition(i, j);
					return result;
				}
			}
		}
		return result;
	}

	/**
	 * flood fill from the point, marking cells on the map and board
	 */
	private void fillRegion(int idx, int x, int y) {
		if (isOutOfBounds(x, y)) {
			return;
		}
		if (isCellOwnedBy(idx, x, y)) {
			// fill idx cell
			if (7 == board[x][y]) {
				idx = 7;
			}
			if (this.player == 3) {
				if (2 == board[x][y]) {
					secondMoves.add(new BoardPoint(x, y));
					idx = 2;
				}
			} else {
				if (1 == board[x][y]) {
					firstMoves.add(new BoardPoint(x, y));
					idx = 1;
				}
			}
			markCell(idx, x, y);
			// check around neighbor cell
			try {
				fillRegion(idx, x, y - 1);
				fillRegion(idx, x, y + 1);
				fillRegion(idx, x - 1, y);
				fillRegion(idx, x + 1, y);
				return;
			} catch (StackOverflowError e) {
				overflowed = true;
			}
			return;
		}
	}

	/**
	 * Fills the 0 cells connected to (x,y) with the current phase code. isEmptyCell also raises
	 * blocked when a cell it probes holds the piece that rules this phase out.
	 */
	private void fillRegionOnGrid(int[][] grid, int x, int y) {
		if (isOutOfBounds(x, y)) {
			return;
		}
		if (isEmptyCell(grid, x, y)) {
			// fill cell in grid
			markGridCell(grid, x, y);
			fillCount++;
			// check around neighbor cell
			try {
				fillRegionOnGrid(grid, x, y - 1);
				fillRegionOnGrid(grid, x, y + 1);
				fillRegionOnGrid(grid, x - 1, y);
				fillRegionOnGrid(grid, x + 1, y);
				return;
			} catch (StackOverflowError e) {
				overflowed = true;
			}
			return;
		}
	}

	/**
	 * restore the cells marked in map from the board copy
	 */
	private void applyMarks(int[][] boardCopy, int[][] map) {
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				if (map[i][j] != -1) {
					board[i][j] = boardCopy[i][j];
				}
			}
		}
	}

	/**
	 * mark on the map and board
	 */
	private void markCell(int idx, int x, int y) {
		try {
			int[][] map = markLayers.get(markLayers.size() - 1);

			if (this.player == 4) {
				if (idx == 1) {
					board[x][y] = map[x][y] = 6;
				} else {
					if (idx == 7) {
						board[x][y] = map[x][y] = 4;
					}
				}
			} else {
				if (this.player == 3) {
					if (idx == 2) {
						board[x][y] = map[x][y] = 5;
					} else {
						if (idx == 7) {
							board[x][y] = map[x][y] = 3;
						}
					}
				}
			}
		} catch (Exception lol) {
		}
	}

	/**
	 * load board
	 */
	private void loadBoard(int[][] $inputBoard) {
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				board[i][j] = $inputBoard[i][j];
			}
		}
	}

	/**
	 * mark the cell by phase
	 */
	private void markGridCell(int[][] grid, int x, int y) {
		if (this.phase == 4) {
			grid[x][y] = 4;
		} else if (this.phase == 3) {
			grid[x][y] = 3;
		} else if (this.phase == 7) {
			grid[x][y] = 7;
		}
	}

	/**
	 * create a empty maps
	 */
	private int[][] newMarkGrid() {
		int[][] result = new int[this.size][this.size];
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				result[i][j] = -1;
			}
		}
		return result;
	}

	/**
	 * 判断是否出界
	 */
	private boolean isOutOfBounds(int x, int y) {
		if (x < 0 || y < 0 || this.size <= x || this.size <= y) {
			return true;
		}
		return false;
	}

	/**
	 * 判断该格是否属于当前填充的区域
	 */
	private boolean isCellOwnedBy(int idx, int x, int y) {
		int opponent = (this.player == 4) ? 3 : 4;
		// 对于不同的floodfill我们有不同的region。
		int mine = (this.player == 4) ? 1 : 2;
		if (idx == board[x][y] || 7 == board[x][y] || opponent == board[x][y]
				|| mine == board[x][y]) {
			return true;
		}
		return false;
	}

	/**
	 * 空点定义 遇到当前阶段对方的棋子时记为blocked
	 */
	private boolean isEmptyCell(int[][] grid, int x, int y) {
		if (this.phase == 3) {
			if (2 == grid[x][y]) {
				this.blocked = true;
			}
		} else if (this.phase == 4) {
			if (1 == grid[x][y]) {
				this.blocked = true;
			}
		}

		if (grid[x][y] == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 将自己的Board类拷贝一份出来
	 */
	private int[][] copyBoard() {
		int[][] counterBoard = new int[this.size][this.size];
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				counterBoard[i][j] = board[i][j];
			}
		}
		return counterBoard;
	}

	/**
	 * 统计board单元格信息
	 */
	public void countCells() {
		sevenCount = 0;
		oneCount = 0;
		twoCount = 0;
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				switch (board[i][j]) {
					case 1 :
					case 3 :
					case 5 : {
						oneCount++;
						break;
					}
					case 2 :
					case 4 :
					case 6 : {
						twoCount++;
						break;
					}
					case 7 :
						sevenCount++;
				}
			}
		}
	}

	/**
	 * True for codes 5 and 6, the codes markCell gives to pieces; undoAt acts only on these cells.
	 */
	public boolean isMarkedCell(int x, int y) {
		if (board[x][y] == 6 || board[x][y] == 5) {
			return true;
		}
		return false;
	}

	public boolean isPlayerPiece(int x, int y) {
		if (board[x][y] == 1 || board[x][y] == 2) {
			return true;
		}
		return false;
	}

	/**
	 * 清除掉record相关的备份，并从备份还原棋盘
	 */
	public void undoAt(int x, int y) {
		try {
			if (isMarkedCell(x, y)) {
				// 去查这个想去的棋盘点在哪个mark返回较好
				// 找到以后，在棋盘还原备份，并删掉mark和备份
				boolean found = false;
				int idx = 0;
				for (idx = 0; idx < markLayers.size(); idx++) {
					int[][] map = markLayers.get(idx);
					if (matchesBoard(map, x, y)) {
						applyMarks(boardBackups.get(idx), map);
						found = true;
						break;
					}
				}
				if (found) {
					markLayers.remove(idx);
					boardBackups.remove(idx);
				}
			}
		} catch (Exception lol) {
		}
	}

	/**
	 * 想落子执行这个函数
	 */
	public void tryMove(int playerNumber, int x, int y) {
		this.firstMoves.clear();
		this.secondMoves.clear();
		this.overflowed = false;
		if (isPlayerPiece(x, y)) {
			boardBackups.add(copyBoard());
			markLayers.add(newMarkGrid());
			this.player = (playerNumber == 1) ? 4 : 3;
			fillRegion(playerNumber, x, y);
		}
	}

	/**
	 * 逐个填充空白区域并按阶段标记其归属
	 */
	public void solve(int[][] initialBoard) {
		this.overflowed = false;
		int[][] grid = new int[this.size][this.size];
		copyGrid(grid, initialBoard);
		Point emptyLoc = findEmptyCell(grid);
		if (emptyLoc.isUnset()) { // 棋盘上无空格
			return;
		} else {
			this.phase = 3;
			this.fillCount = 0;

			fillRegionOnGrid(grid, emptyLoc.getX(), emptyLoc.getY());
			if (this.blocked) { // 被Blocked时换下一个阶段重新填充这一块

				copyGrid(grid, initialBoard);
				this.blocked = false;
				this.phase = 4;
				this.fillCount = 0;
				fillRegionOnGrid(grid, emptyLoc.getX(), emptyLoc.getY());
				if (this.blocked) {

					// 把上一阶段填成4的格子还原

					for (int i = 0; i < this.size; i++) {
						for (int j = 0; j < this.size; j++) {
							if (grid[i][j] == 4) {
								grid[i][j] = initialBoard[i][j];
							}
						}
					}

					this.blocked = false;
					this.phase = 7;
					this.fillCount = 0;
					fillRegionOnGrid(grid, emptyLoc.getX(), emptyLoc.getY());
					copyGrid(initialBoard, grid);
					this.doubleCount++;
				} else {
					copyGrid(initialBoard, grid);
					this.fallbackCount++;
				}
			} else {
				copyGrid(initialBoard, grid);
				this.directCount++;
			}
			// Each call resets overflowed at its start, so the flag is saved here and OR-ed back
			// to report an overflow from any region.
			boolean wasOverflowed = this.overflowed;
			solve(initialBoard);
			this.overflowed |= wasOverflowed;
			copyGrid(this.board, initialBoard);
		}
	}

	/**
	 * 统计棋盘上已标记的单元格
	 */
	public void countPieces() {
		oneCount = 0;
		twoCount = 0;
		for (int i = 0; i < this.size; i++) {
			for (int j = 0; j < this.size; j++) {
				switch (board[i][j]) {
					case 3 :
					case 5 :
						oneCount++;
						break;
					case 4 :
					case 6 :
						twoCount++;
						break;
				}
			}
		}
	}
}
