package com.go.util;

import com.go.board.Slots;
import java.util.ArrayList;

/**
 * One node of an SGF game tree. Nodes of a line are chained through next and previous; the lines
 * that branch off after a node hang from it as variations, each starting with its own first node.
 */
public class SgfNode<T> {

	private T value;
	private int depth;
	private int position;
	private SgfNode<T> parent;
	private SgfNode<T> previous;
	private SgfNode<T> next;
	private ArrayList<SgfNode<T>> variations = new ArrayList<SgfNode<T>>();
	private int moveNumber;
	private String label = "";

	public SgfNode(T value_, int depth_) {
		value = value_;
		depth = depth_;
	}

	/**
	 * Builds a line with one node per element; this node holds the first element and the move
	 * number after the parent's (1 with no parent). parent is the node the line branches from and
	 * position its index among that node's variations.
	 */
	public SgfNode(ArrayList<T> nodes, SgfNode<T> parent_, int position_, int depth_) {
		this(nodes.isEmpty() ? null : nodes.get(0), depth_);
		moveNumber = null == parent_ ? 1 : parent_.moveNumber + 1;
		parent = parent_;
		position = position_;
		SgfNode<T> last = this;
		for (int i = 1; i < nodes.size(); i++) {
			SgfNode<T> node = new SgfNode<T>(nodes.get(i), depth_);
			node.parent = parent_;
			node.position = position_;
			last.next = node;
			node.previous = last;
			last = node;
		}
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value_) {
		value = value_;
	}

	public SgfNode<T> getNext() {
		return next;
	}

	public SgfNode<T> getPrevious() {
		return previous;
	}

	/**
	 * Links both ways, so the node given leads on to this one.
	 */
	public void setPrevious(SgfNode<T> node) {
		previous = node;
		if (null != node)
			node.next = this;
	}

	public SgfNode<T> getTail() {
		SgfNode<T> node = this;
		while (null != node.next)
			node = node.next;
		return node;
	}

	/**
	 * Nodes from this one to the end of its line, this one included.
	 */
	public int getLength() {
		int length = 0;
		for (SgfNode<T> node = this; null != node; node = node.next)
			length++;
		return length;
	}

	/**
	 * A stem is an empty node: it holds no move and only leads on to the nodes after it.
	 */
	public boolean isStem() {
		return null == value || value.toString().length() == 0;
	}

	/**
	 * A null line (one that failed to build) is left out.
	 */
	public void addVariation(SgfNode<T> variation) {
		if (null != variation)
			variations.add(variation);
	}

	public ArrayList<SgfNode<T>> getVariations() {
		return variations;
	}

	public void clearVariations() {
		variations.clear();
	}

	/**
	 * A new node after this one: it continues the line when nothing follows yet, otherwise it
	 * starts a variation.
	 */
	public void addChild(T value_) {
		if (null == next) {
			new SgfNode<T>(value_, depth).setPrevious(this);
		} else {
			SgfNode<T> node = new SgfNode<T>(value_, depth + 1);
			node.parent = this;
			node.position = variations.size();
			variations.add(node);
		}
	}

	/**
	 * Entry i of the numbering goes to the i-th node of this line. A null numbering changes nothing.
	 */
	public void setMoveNumbering(Slots numbering) {
		if (null == numbering)
			return;
		SgfNode<T> node = this;
		for (int i = 0; i < numbering.size && null != node; i++) {
			node.moveNumber = numbering.values[i];
			node.label = numbering.names[i];
			node = node.next;
		}
	}

	public int getMoveNumber() {
		return moveNumber;
	}

	public void setMoveNumber(int moveNumber_) {
		moveNumber = moveNumber_;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label_) {
		label = label_;
	}

	/**
	 * Unlinks the whole tree from this node on, variations included.
	 */
	public void release() {
		SgfNode<T> node = this;
		while (null != node) {
			for (SgfNode<T> variation : node.variations)
				variation.release();
			node.variations.clear();
			SgfNode<T> following = node.next;
			node.next = null;
			node.previous = null;
			node.parent = null;
			node.value = null;
			node = following;
		}
	}
}
