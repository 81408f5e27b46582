package com.go.util;

/**
 * Finds the first opening bracket of a text and the closing bracket that matches it, counting
 * nested pairs.
 */
public class BracketMatcher {

	private char open;
	private char close;

	public BracketMatcher(char open_, char close_) {
		open = open_;
		close = close_;
	}

	/**
	 * -1 when the text holds no opening bracket.
	 */
	public int indexOfBegin(String text) {
		return text.indexOf(open);
	}

	/**
	 * For "a(b(c)d)e" this is 7. -1 when there is no opening bracket or it is never closed.
	 */
	public int indexOfEnd(String text) {
		int begin = indexOfBegin(text);
		if (-1 == begin)
			return -1;
		int depth = 0;
		for (int i = begin; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == open) {
				depth++;
			} else if (c == close) {
				depth--;
				if (0 == depth)
					return i;
			}
		}
		return -1;
	}
}
