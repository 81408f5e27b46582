package com.solvatra.weiqi;

import com.go.board.SgfParser;
import com.go.util.SgfNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The record shown on the board: the parsed game (SgfParser and its tree) plus the header as it is
 * edited (game info, setup stones, player to move), written back out by toSgfString().
 */
public class SgfRecord {

	static final String[] HEADER_KEYS = { "GN", "EV", "DT", "PC", "PB", "BR", "PW", "WR", "KM",
			"HA", "RE", "TM", "AN", "AP", "C" };

	public SgfParser parser;
	public SgfNode<String> tree;
	public int size;
	final LinkedHashMap<String, String> header = new LinkedHashMap<String, String>();
	final ArrayList<String> black = new ArrayList<String>();
	final ArrayList<String> white = new ArrayList<String>();
	String pl = "";

	public SgfRecord(SgfParser p) {
		parser = p;
		tree = p.getTree();
		size = p.getBoardSize();
		for (String key : HEADER_KEYS) {
			String value = p.getHeaderValue(key);
			if (!value.equals(""))
				header.put(key, value);
		}
		pl = p.getHeaderValue("PL");
		// entries are the colour letter and the point, e.g. "B[pd]"
		for (String s : p.getAddBlackPoints())
			black.add(s.substring(2, 4));
		for (String s : p.getAddWhitePoints())
			white.add(s.substring(2, 4));
	}

	/**
	 * An empty record of the given size.
	 */
	public static SgfRecord empty(int size) {
		return new SgfRecord(new SgfParser("(;FF[4]GM[1]SZ[" + size + "])", false, false));
	}

	public String get(String key) {
		String value = header.get(key);
		return null == value ? "" : value;
	}

	/**
	 * Sets a header value in the record and in the parser, which the rules engine reads.
	 */
	public void set(String key, String value) {
		if (null == value || value.equals(""))
			header.remove(key);
		else
			header.put(key, value);
		parser.setProperty(key, null == value ? "" : value);
	}

	/**
	 * Setup edit at one point: 1 black, 2 white, anything else clears it.
	 */
	public void setStone(String point, int color) {
		black.remove(point);
		white.remove(point);
		if (1 == color)
			black.add(point);
		else if (2 == color)
			white.add(point);
	}

	public String headerString() {
		StringBuilder sb = new StringBuilder("FF[4]GM[1]SZ[" + size + "]");
		for (Map.Entry<String, String> e : header.entrySet())
			sb.append(e.getKey()).append('[').append(e.getValue()).append(']');
		if (!black.isEmpty()) {
			sb.append("AB");
			for (String s : black)
				sb.append('[').append(s).append(']');
		}
		if (!white.isEmpty()) {
			sb.append("AW");
			for (String s : white)
				sb.append('[').append(s).append(']');
		}
		if (!pl.equals(""))
			sb.append("PL[").append(pl).append(']');
		return sb.toString();
	}

	public String toSgfString() {
		StringBuilder sb = new StringBuilder("(;");
		sb.append(headerString());
		if (null != tree)
			appendLine(sb, tree);
		sb.append(')');
		return sb.toString();
	}

	static void appendLine(StringBuilder sb, SgfNode<String> node) {
		SgfNode<String> last = node;
		for (; null != node; node = node.getNext()) {
			if (null != node.getValue() && node.getValue().length() > 0)
				sb.append(';').append(node.getValue());
			last = node;
			if (null != node.getNext() && !node.getVariations().isEmpty()) {
				// a line that goes on and also branches: the rest of the line is the first variation
				sb.append('(');
				appendLine(sb, node.getNext());
				sb.append(')');
				for (SgfNode<String> v : node.getVariations()) {
					sb.append('(');
					appendLine(sb, v);
					sb.append(')');
				}
				return;
			}
		}
		for (SgfNode<String> v : last.getVariations()) {
			sb.append('(');
			appendLine(sb, v);
			sb.append(')');
		}
	}
}
