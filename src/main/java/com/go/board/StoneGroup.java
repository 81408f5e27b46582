/*
 * Holds a list of board points together with a colour code and a liberty counter. Two recursive
 * flood fills add connected points. Each point is marked in a shared marks grid as soon as it is
 * added, so no point goes into two groups that share that grid. Failures, including a
 * StackOverflowError on a deep fill, are caught and simply stop the fill.
 */
package com.go.board;

import com.go.util.GridUtils;
import java.util.ArrayList;

public class StoneGroup {

		private ArrayList<BoardPoint> points = new ArrayList<BoardPoint>();
		public int color;
		/**
		 * Incremented by BoardAnalyzer.touchesColor; nothing here resets it.
		 */
		public int liberties=0;

		public int size() {
			int out = 0;
			try {
				out = points.size();
			} catch (Exception ex) {
			}
			return out;
		}

		/**
		 * Returns null for an index out of range instead of throwing.
		 */
		public BoardPoint pointAt(int i) {
			BoardPoint out = null;
			try {
				out = points.get(i);
			} catch (Exception ex) {
			}
			return out;
		}

		/**
		 * Compares coordinates, not object identity, by a linear scan.
		 */
		public boolean contains(BoardPoint p) {
			boolean out = false;
			try {
				for (int i = 0; i < points.size(); i++) {
					BoardPoint pp = points.get(i);
					if (pp.row == p.row && pp.col == p.col) {
						out = true;
						break;
					}
				}
			} catch (Exception ex) {
			}
			return out;
		}

		/**
		 * Adds cells whose source code equals color; the checks run in order: bounds, already
		 * marked, colour.
		 */
		public void collect(BoardPoint p, int color, int[][] source, int[][] marks) {
			try {

				if (!(GridUtils.isInBounds(p, source))){
					return;
				}
				if (1 == marks[p.row][p.col]){
					return;
				}
				if (!(color == source[p.row][p.col])){
					return;
				}					

				points.add(p);
				// Marking right after adding stops the neighbour calls from recursing back into
				// this cell.
				marks[p.row][p.col] = 1;

				// then process the neighbors

				try {
					BoardPoint topN = new BoardPoint(p.row - 1, p.col);
					collect(topN, color, source, marks);
					BoardPoint leftN = new BoardPoint(p.row, p.col - 1);
					collect(leftN, color, source, marks);
					BoardPoint rightN = new BoardPoint(p.row + 1, p.col);
					collect(rightN, color, source, marks);
					BoardPoint botN = new BoardPoint(p.row, p.col + 1);
					collect(botN, color, source, marks);
				} catch (Exception | Error ex2) {
				}

			}

			catch (Exception | Error ex) {
			}
		}

		public void collectAdjacent(BoardPoint p, int[][] source, int[][] marks) {
			try {
				if (GridUtils.isInBounds(p, source)) {
					// colour of the territory at this point: 1 positive, 2 negative, 101 neither
					float t = TerritoryScorer.territory[p.row][p.col];
					int tColor=0;
					if (t > 0) {
						tColor = 1;
					} else if (t < 0) {
						tColor = 2;
					} else {
						tColor = 101;
					}
					// A coloured group takes a cell whose source code or territory colour matches
					// its own; e.g. colour 1 accepts source 2 on positive territory. A 101 group
					// looks only at the territory and ignores source.
					if (101 != this.color) {
						// we're a color
						if (this.color != source[p.row][p.col] && this.color != tColor)
							return;
					} else {
						if (this.color != tColor){
							return;
						}
					}
					if (1 == marks[p.row][p.col]){
						return;
					}
					points.add(p);
					marks[p.row][p.col] = 1;

					try {
						BoardPoint topN = new BoardPoint(p.row - 1, p.col);
						collectAdjacent(topN, source, marks);
						BoardPoint leftN = new BoardPoint(p.row, p.col - 1);
						collectAdjacent(leftN, source, marks);
						BoardPoint rightN = new BoardPoint(p.row + 1, p.col);
						collectAdjacent(rightN, source, marks);
						BoardPoint botN = new BoardPoint(p.row, p.col + 1);
						collectAdjacent(botN, source, marks);
					} catch (Exception | Error ex2) {
					}
				}
			} catch (Exception | Error ex) {
			}
		}

	
}
