package com.solvatra.weiqi;

import com.go.board.SgfParser;
import com.go.util.SgfNode;

import java.util.ArrayList;

/**
 * Where the board stands in a game tree: the nodes played from the start, then the moves tried
 * off the record (discuss mode, a new board). An empty root is the start itself; a root holding
 * a move or setup is the first node to play.
 */
public class SgfCursor {

	final SgfNode<String> root;
	final ArrayList<SgfNode<String>> path = new ArrayList<SgfNode<String>>();
	final ArrayList<String> extra = new ArrayList<String>();

	public SgfCursor(SgfNode<String> root_) {
		root = root_;
	}

	public SgfCursor(SgfCursor old) {
		root = old.root;
		path.addAll(old.path);
		extra.addAll(old.extra);
	}

	boolean rootIsStart() {
		return null == root || root.isStem();
	}

	/**
	 * The node played last, or null at the start.
	 */
	public SgfNode<String> getNode() {
		if (!path.isEmpty())
			return path.get(path.size() - 1);
		return rootIsStart() ? root : null;
	}

	/**
	 * The nodes that may follow: the rest of the line first, then the variations. None once a move
	 * was tried off the record.
	 */
	public ArrayList<SgfNode<String>> getChoices() {
		ArrayList<SgfNode<String>> list = new ArrayList<SgfNode<String>>();
		if (!extra.isEmpty())
			return list;
		SgfNode<String> node = getNode();
		if (null == node) {
			if (null != root)
				list.add(root);
			return list;
		}
		if (null != node.getNext())
			list.add(node.getNext());
		list.addAll(node.getVariations());
		return list;
	}

	/**
	 * Steps onto choice i; null when there is no such choice.
	 */
	public SgfNode<String> forward(int i) {
		ArrayList<SgfNode<String>> list = getChoices();
		if (i < 0 || i >= list.size())
			return null;
		path.add(list.get(i));
		return list.get(i);
	}

	public void addMove(String move) {
		extra.add(move);
	}

	/**
	 * Takes back the last tried move, else the last node played. False at the start.
	 */
	public boolean back() {
		if (!extra.isEmpty()) {
			extra.remove(extra.size() - 1);
			return true;
		}
		if (path.isEmpty())
			return false;
		path.remove(path.size() - 1);
		return true;
	}

	public boolean isAtStart() {
		return path.isEmpty() && extra.isEmpty();
	}

	public boolean isAtEnd() {
		return getChoices().isEmpty();
	}

	public boolean isAtBranch() {
		return getChoices().size() > 1;
	}

	/**
	 * The line was played out: at least one step made and nothing left to follow.
	 */
	public boolean isFinished() {
		return !isAtStart() && isAtEnd();
	}

	/**
	 * Every step so far took the first choice: the record's main line, a quiz's answer.
	 */
	public boolean isOnMainLine() {
		SgfCursor main = new SgfCursor(root);
		for (SgfNode<String> node : path)
			if (main.forward(0) != node)
				return false;
		return extra.isEmpty();
	}

	/**
	 * Text of the last step, e.g. "B[dp]"; "" at the start.
	 */
	public String getCurrentMove() {
		if (!extra.isEmpty())
			return extra.get(extra.size() - 1);
		SgfNode<String> node = getNode();
		return (null == node || null == node.getValue()) ? "" : node.getValue();
	}

	public int getMoveCount() {
		int count = 0;
		for (SgfNode<String> node : path)
			if (SgfParser.hasMove(node.getValue()))
				count++;
		for (String move : extra)
			if (SgfParser.hasMove(move))
				count++;
		return count;
	}

	/**
	 * Steps from the start: record nodes plus tried moves.
	 */
	public int getStepCount() {
		return path.size() + extra.size();
	}

	public String getComment() {
		if (!extra.isEmpty())
			return "";
		return SgfParser.getPropertyValue(getNode() == null ? "" : getNode().getValue(), "C");
	}

	/**
	 * Tried moves as SGF nodes, e.g. ";B[dd];W[pp]".
	 */
	public String getExtraSteps() {
		StringBuilder sb = new StringBuilder();
		for (String move : extra)
			sb.append(';').append(move);
		return sb.toString();
	}

	/**
	 * The variation taken at each branch passed, e.g. "1-2" for the second variation at the
	 * first branch; "" on the main line.
	 */
	public String getBranchPath() {
		StringBuilder sb = new StringBuilder();
		SgfNode<String> node = rootIsStart() ? root : null;
		for (SgfNode<String> step : path) {
			if (null != node) {
				int n = (null != node.getNext() ? 1 : 0) + node.getVariations().size();
				if (n > 1) {
					int index = (step == node.getNext()) ? 0 : (null != node.getNext() ? 1 : 0)
							+ node.getVariations().indexOf(step);
					if (sb.length() > 0)
						sb.append('-');
					sb.append(index + 1);
				}
			}
			node = step;
		}
		return sb.toString();
	}
}
