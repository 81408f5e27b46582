/*
 * Holds two pairs of scores, the plain pair and the op_ pair, and checks whether both put the same
 * side ahead. Every score starts at -1000, meaning not yet set. reset clears the plain scores,
 * dead counts, removal list and the size-by-size marks grid, reusing the list and grid, while
 * resetOp clears only the op_ pair.
 */
package com.solvatra.util;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class GoCalc {
	final double OP_NOT_DONE = -1000;
	final double MY_NOT_DONE = -1000;

	public int bDeads = 0;
	public int wDeads = 0;
	public double bScore;
	public double wScore;
	public double op_bScore;
	public double op_wScore;
	public ArrayList<String> alRemoves;
	public boolean isCalcDomain;

	int size;

	public int[][] marks;

	public GoCalc(int size) {
		this.size = size;

		resetOp();
		reset();
	}

	public boolean isMyDone() {
		if (wScore != MY_NOT_DONE || bScore != MY_NOT_DONE) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isOpDone() {
		if (op_wScore != OP_NOT_DONE || op_bScore != OP_NOT_DONE) {
			return true;
		} else {
			return false;
		}
	}

	public void setOpScore(String ratio) {
		try {
			// Expects the w value, then the b value, separated by a space; with "6.5" only
			// op_wScore is set before the index error is swallowed.
			String[] ss = ratio.split(" ");
			op_wScore = Double.parseDouble(ss[0]);
			op_bScore = Double.parseDouble(ss[1]);
		} catch (Exception e) {

		}
	}

	public boolean isResultSameDir() {
		if (!isOpDone() || !isMyDone()) {
			return true;
		} else {
			// Either pair still unset counts as agreement; otherwise the signs of b minus w must
			// match, e.g. op_ w 3.5 b 0 gives -3.5 and plain b 10 w 4 gives 6, so false.
			double op = op_bScore - op_wScore;
			double my = bScore - wScore;
			if ((my > 0 && op > 0) || (my < 0 && op < 0) || (my == 0 && op == 0)) {
				return true;
			} else {
				return false;
			}
		}
	}

	public void reset() {
		if (alRemoves == null)
			alRemoves = new ArrayList<String>();
		else
			alRemoves.clear();
		bDeads = wDeads = 0;
		wScore = MY_NOT_DONE;
		bScore = MY_NOT_DONE;
		if (marks == null) {
			int[] dims = { size, size };
			marks = (int[][]) Array.newInstance(int.class, dims);
		}
		resetMarks();

	}

	public void resetOp() {
		op_bScore = OP_NOT_DONE;
		op_wScore = OP_NOT_DONE;
	}

	private void resetMarks() {
		for (int i = 0; i < marks.length; i++) {
			for (int j = 0; j < marks[0].length; j++) {
				marks[j][i] = 0;
			}
		}
	}
}
