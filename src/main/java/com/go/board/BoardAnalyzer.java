/*
 * Groups connected regions of the shared TerritoryScorer.territory grid by the sign of each cell
 * (positive, negative or zero) and then rewrites a caller's float board from what borders each
 * group. Either findGroups or analyze runs first: each calls prepare to reset the static group
 * list and the marks grid, then flood-fills regions through StoneGroup.collectAdjacent.
 * markCaptured and assignTerritory then walk that same list, so the grouping pass must come before
 * them. All state is static, so every call works on the one shared list and marks grid.
 */
package com.go.board;

import com.go.util.GridUtils;
import java.util.ArrayList;

// Operates on the TerritoryScorer territory board

public class BoardAnalyzer {
	
	/**
	 * Null until the first prepare call; before that, markCaptured does nothing, assignTerritory
	 * zeroes the board and groupCount returns 0.
	 */
	static private ArrayList<StoneGroup> groups;
	
	/**
	 * Holds 1 where a point has already been put into some group; prepare resizes it and
	 * clearMarks zeroes it.
	 */
	static private int[][] marks;
	
	/**
	 * Sign of the bordering territory found so far for the group that assignTerritory is handling
	 * (1, -1, or 0 for none yet); it carries over from one point of a group to the next.
	 */
	static int currentOwner=0;
	
	public static void findGroups(){
		try{
			// Codes each cell as 1 for positive territory, 2 for negative and 101 for zero.
			int[][] tempBoard = new int[TerritoryScorer.territory[0].length] [TerritoryScorer.territory.length];
			for(int i=0;i<tempBoard.length;i++){
				for(int j=0;j<tempBoard[0].length;j++){
					float t = TerritoryScorer.territory[j][i];
					if(t>0){
						tempBoard[j][i]=1;						
					} else if(t<0){
						tempBoard[j][i]=2;						
					} else {
						tempBoard[j][i]=101;
					}
				}
			}
			prepare(tempBoard);
			for(int i=0;i<tempBoard.length;i++){
				for(int j=0;j<tempBoard[0].length;j++){
					BoardPoint p = new BoardPoint(j,i);
					if(isGrouped(p)) continue;
					StoneGroup group = new StoneGroup();
					float t = TerritoryScorer.territory[p.row][p.col];
					int tColor=0;
					if (t > 0) {
						tColor = 1;
					} else if (t < 0) {
						tColor = 2;
					} else {
						tColor = 101;
					}
					// Only zero-valued regions are kept here; a region with colour 101 spreads
					// only over cells whose territory is also zero.
					if(101==tColor){
						group.color = tColor;
						group.collectAdjacent(p, tempBoard, marks);
						// Regions of more than 8 points are dropped, but their points stay marked,
						// so a later start inside one fails the marks check, collects nothing and
						// is not added.
						if(group.size()>0 && group.size()<=8){
							BoardAnalyzer.addGroup(group);
						}
					}
				}
			}			
		} catch(Exception ex){
			// Discards any partial result.
			if (null != groups) groups.clear();
		}
	}
	
	static void addGroup(StoneGroup group) {
		try {
			groups.add(group);
		} catch (Exception ex) {
		}
	}

	/**
	 * For each group of colour 1 or 2, tests its points in turn until one has a neighbour of the
	 * group's own sign; if none does (j reaches size), every point of that group is written with
	 * the opposite sign: -1 for colour 1 and 1 for colour 2.
	 */
	public static void markCaptured(float[][] board) {
		try {
			for (int i = 0; i < groups.size(); i++) {
				StoneGroup a = groups.get(i);
				BoardPoint liberty = new BoardPoint();
				if (1 == a.color) {
					int j = 0;
					while (j < a.size()) {
						if (touchesColor(a, j))
							break;
						j++;
					}
					if (a.size() == j) {
						for (int k = 0; k < a.size(); k++) {
							BoardPoint p = a.pointAt(k);
							board[p.row][p.col] = -1;
						}
					}
				} else if (2 == a.color) {
					int j = 0;
					while (j < a.size()) {
						if (touchesColor(a, j))
							break;
						j++;
					}
					if (a.size() == j) {
						for (int k = 0; k < a.size(); k++) {
							BoardPoint p = a.pointAt(k);
							board[p.row][p.col] = 1;
						}
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Reuses the group list if one exists, so groups from an earlier pass are always discarded.
	 */
	public static void prepare(int[][] temp) {
		try {
			if (null == groups) {
				groups = new ArrayList<StoneGroup>();
			} else {
				groups.clear();
			}

			marks = new int[temp[0].length][temp.length];
			clearMarks();
		} catch (Exception ex) {
		}
	}

	/**
	 * Unlike findGroups, this takes each region's colour from the caller's coded board, skips 101
	 * cells and keeps every non-empty region whatever its size.
	 */
	public static void analyze(int[][] tempBoard, int tileColor){
		try{
			prepare(tempBoard);
			for(int i=0;i<tempBoard.length;i++){
				for(int j=0;j<tempBoard[0].length;j++){
					if(101==tempBoard[j][i]) continue;
					BoardPoint p = new BoardPoint(j,i);
					if(BoardAnalyzer.isGrouped(p)) continue;
					StoneGroup a = new StoneGroup();
					float t = TerritoryScorer.territory[p.row][p.col];
					int tColor=0;
					if(t>0){
						tColor=1;
					} else if(t<0){
						tColor=2;
					} else {
						tColor=101;
					}
					if(101!=tempBoard[p.row][p.col]){
						a.color=tempBoard[p.row][p.col];
					} else {
						a.color=tColor;
					}
					a.collectAdjacent(p, tempBoard, marks);
					if(a.size()>0 ) BoardAnalyzer.addGroup(a);					
				}
			}
		} catch(Exception ex) {
		}
	}
	
	/**
	 * Adds one to the group's liberties for each in-bounds orthogonal neighbour whose territory
	 * sign matches the group colour, including neighbours inside the group. The count is never
	 * reset, so once it is positive every later call on that group returns true.
	 */
	static boolean touchesColor(StoneGroup a, int i){
		boolean out=false;
		try{
			BoardPoint p = a.pointAt(i);
			int col = a.color;
			BoardPoint topN = new BoardPoint(p.row-1,p.col);
			BoardPoint leftN = new BoardPoint(p.row,p.col-1);
			BoardPoint rightN = new BoardPoint(p.row+1,p.col);
			BoardPoint botN = new BoardPoint(p.row,p.col+1);
			
			if(hasColor(topN,col)){
				a.liberties++;
			}
			if(hasColor(leftN,col)){
				a.liberties++;
			}
			if(hasColor(rightN,col)){
				a.liberties++;
			}
			if(hasColor(botN,col)){
				a.liberties++;
			}
			if(a.liberties>=1) out = true;
		} catch(Exception ex) {
		}
		return out;
	}
	
	static boolean isGrouped(BoardPoint p){
		boolean out = false;
		try{
			for(int i=0;i<groups.size();i++){
				StoneGroup a = groups.get(i);				
				if(a.contains(p)){
					out=true;
					break;
				}
			}
		} catch(Exception ex) {
		}
		return out;
	}
	// Does not look at the marks
	static boolean hasColor(BoardPoint p,int col){
		boolean out=false;
		try{
			if(GridUtils.isInBounds(p, TerritoryScorer.territory)){
				if (1 == col){
					if (TerritoryScorer.territory[p.row][p.col] > 0)
						out = true;
				} else {
					if(TerritoryScorer.territory[p.row][p.col]<0)
						out=true;
				}
			}
		} catch (Exception ex){
		}
		return out;
	}	
	
	// sign-positive, neg or zero
	static int colorSign(BoardPoint p,int col){
		int out=0;
		try{
			if(GridUtils.isInBounds(p, TerritoryScorer.territory)){
				if (TerritoryScorer.territory[p.row][p.col] > 0)
					out = 1;
				else if(TerritoryScorer.territory[p.row][p.col]<0)
					out=-1;
				else
					out=0;
			}
		} catch (Exception ex){
		}
		return out;
	}	
	
	static void clearMarks(){
		try{
			for(int i=0;i<marks.length;i++){
				for(int j=0;j<marks[0].length;j++){
					marks[j][i]=0;
				}
			}
		} catch (Exception ex){
		}
	}	
	
	/**
	 * For each group, checks its points until one borders two different signs; if none does, every
	 * point gets the single sign it borders. Example: a two-point zero region whose neighbours are
	 * +, + and 0 is written as 1, and a region with no signed neighbour is written as 0. A group
	 * with a conflict is left unchanged.
	 */
	public static void assignTerritory(float[][] board) {
		try {
			for (int i = 0; i < groups.size(); i++) {
				StoneGroup a = groups.get(i);
				BoardPoint liberty = new BoardPoint();
				currentOwner=0;
				int j = 0;
				while (j < a.size()) {
					if (BoardAnalyzer.bordersOneColor(a, j))
						break;
					j++;
				}
				if (a.size() == j) {
					for (int k = 0; k < a.size(); k++) {
						BoardPoint p = a.pointAt(k);
						board[p.row][p.col] = currentOwner;
					}
				}
			}
		} catch (Exception ex) {
			// Any failure zeroes the whole board, so no partial territory is returned.
			for (int i = 0; i < board.length; i++) {
				for (int j = 0; j < board[0].length; j++) {
					board[j][i]=0;
				}
			}
		}
	}

	/**
	 * Checks neighbours in the order above, below, left, right along rows and columns, and returns
	 * true at the first sign that differs from currentOwner; otherwise it folds each nonzero sign
	 * into currentOwner. An exception counts as no conflict.
	 */
	static boolean bordersOneColor(StoneGroup a, int i) {
		boolean out=true;
		try {
			BoardPoint p = a.pointAt(i);
			int col = a.color;
			BoardPoint topN = new BoardPoint(p.row - 1, p.col);
			BoardPoint leftN = new BoardPoint(p.row, p.col - 1);
			BoardPoint rightN = new BoardPoint(p.row + 1, p.col);
			BoardPoint botN = new BoardPoint(p.row, p.col + 1);
			
			int tempC = colorSign(topN, col);
			if(0!=tempC) {
				if (0 != currentOwner && tempC != currentOwner) {
					return out;
				}
				currentOwner=tempC;
			}
			tempC = colorSign(leftN, col);
			if(0!=tempC) {
				if (0 != currentOwner && tempC != currentOwner) {
					return out;
				}
				currentOwner=tempC;
			}
			tempC = colorSign(rightN, col);
			if(0!=tempC) {
				if (0 != currentOwner && tempC != currentOwner) {
					return out;
				}
				currentOwner=tempC;
			}
			tempC = colorSign(botN, col);
			if(0!=tempC) {
				if (0 != currentOwner && tempC != currentOwner) {
					return out;
				}
				currentOwner=tempC;
			}
			// no neighbour of a different owner found
			out=false;
		} catch (Exception ex) {
			out=false;
		}
		return out;
	}
	
	public static int groupCount(){
		int out;
		try{
			out = groups.size();
		} catch(Exception ex){
			return 0;
		}
		return out;
	}
}
