package de.almetix.go;

import android.os.Handler;
import android.util.Log;

import com.go.board.GoBoard;
import com.go.board.SgfParser;
import com.go.board.SgfPoint;
import com.go.util.EncodingDetector;
import com.go.util.SgfNode;
import com.solvatra.util._DroidFile;

import de.almetix.util.Logging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Talks GTP (Go Text Protocol) to an engine process and keeps the position on a GoBoard. Engine
 * calls block, so the screen queues them on run(); results go to the handler as MSG_* messages.
 */
final class Gtp {

	static final String DEFAULT_COMMAND = "/usr/games/gnugo --mode gtp";
	static final int MSG_UPDATE = 1;		// obj: a message to show (game over, ...) or null
	static final int MSG_CHOOSE_GAME = 2;	// obj: the GameInfo whose collection needs a choice
	static final int MSG_ERROR = 3;		// obj: the error text

	private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";
	private static final String TAG = Logging.buildLogTag("de.almetix.go.Gtp");

	private final Process _process;
	private final BufferedWriter _toEngine;
	private final BufferedReader _fromEngine;
	private final ExecutorService _worker = Executors.newSingleThreadExecutor();
	private final Handler _handler;
	private String _lastError;
	private String _root;

	final String _name;
	final String _command;
	String _app = "weiqi"; // the AP[] of the records
	GoBoard _board;
	/** The moves taken back, the last taken back at the end; a new move or game forgets them. */
	final List<Object[]> _undone = new ArrayList<Object[]>();

	Gtp(String command, Handler handler) throws IOException {
		_command = command;
		_handler = handler;
		ProcessBuilder pb = new ProcessBuilder(command.trim().split("\\s+"));
		pb.redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
		_process = pb.start();
		_toEngine = new BufferedWriter(new OutputStreamWriter(_process.getOutputStream(), "UTF-8"));
		_fromEngine = new BufferedReader(new InputStreamReader(_process.getInputStream(), "UTF-8"));
		_name = send("name");
	}

	/**
	 * One command, one answer: the text after '=' (several lines joined by '\n'), or null when the
	 * engine answers '?' (the reason is kept in _lastError).
	 */
	synchronized String ask(String command) throws IOException {
		_toEngine.write(command);
		_toEngine.write('\n');
		_toEngine.flush();
		StringBuilder sb = null;
		String line;
		while ((line = _fromEngine.readLine()) != null) {
			if (line.trim().length() == 0) {
				if (sb != null)
					break;
			} else if (sb == null) {
				sb = new StringBuilder(line);
			} else {
				sb.append('\n').append(line);
			}
		}
		if (sb == null)
			throw new IOException(command + ": " + _name + " closed");
		String answer = sb.toString();
		if (answer.startsWith("?")) {
			_lastError = answer.substring(1).trim();
			Logging.log(TAG, Log.WARN, command + ": " + _lastError);
			return null;
		}
		return answer.substring(1).trim();
	}

	String send(String command) throws IOException {
		String answer = ask(command);
		if (answer == null)
			throw new IOException(command + ": " + _lastError);
		return answer;
	}

	void run(Runnable job) {
		_worker.execute(job);
	}

	void post(int what, Object obj) {
		if (_handler != null)
			_handler.obtainMessage(what, obj).sendToTarget();
	}

	/** Ends the engine at once, also while it is thinking (the job then ends with an error). */
	void quit() {
		_worker.shutdownNow();
		_process.destroy();
	}

	static String colorName(int color) {
		return color == 1 ? "black" : "white";
	}

	/** GTP vertex ("D4", "pass") of a board point; SgfPoint.row is the column letter. */
	String vertex(SgfPoint p) {
		if (!_board.isOnBoard(p))
			return "pass";
		return LETTERS.charAt(p.row) + Integer.toString(_board.boardSize - p.column);
	}

	static SgfPoint point(String vertex, int size) {
		String v = vertex.trim().toUpperCase();
		if (v.equals("PASS"))
			return new SgfPoint(100, 100);
		return new SgfPoint(LETTERS.indexOf(v.charAt(0)), size - Integer.parseInt(v.substring(1)));
	}

	/** The move as GoBoard records it and the SGF holds it: ";B[dc]", ";W[]" for a pass. */
	String moveProps(int color, SgfPoint p) {
		String xy = _board.isOnBoard(p) ? "" + (char)('a' + p.row) + (char)('a' + p.column) : "";
		return (color == 1 ? ";B[" : ";W[") + xy + "]";
	}

	void setLevel(int level) throws IOException {
		ask("level " + level); // a GNU Go extension; other engines may refuse it
	}

	void newGame(GameInfo gi) throws IOException {
		_undone.clear();
		send("boardsize " + gi._boardSize);
		send("clear_board");
		send("komi " + gi._komi);
		setLevel(gi._level);
		StringBuilder root = rootProperties(gi);
		if (gi._handicap >= 2) {
			root.append("HA[").append(gi._handicap).append("]AB");
			for (String v : send("fixed_handicap " + gi._handicap).split("\\s+")) {
				SgfPoint p = point(v, gi._boardSize);
				root.append('[').append((char)('a' + p.row)).append((char)('a' + p.column)).append(']');
			}
			root.append("PL[W]");
		}
		_root = root.toString();
		_board = new GoBoard(new SgfParser("(;" + _root + ")", false, true));
		record(gi);
	}

	private StringBuilder rootProperties(GameInfo gi) {
		String engine = _name.length() == 0 ? "GTP" : _name;
		return new StringBuilder("GM[1]FF[4]CA[UTF-8]AP[").append(_app).append("]SZ[").append(gi._boardSize)
				.append("]KM[").append(gi._komi).append("]RU[").append(gi._scoring == 0 ? "Chinese" : "Japanese")
				.append("]PB[").append(gi._humanColor == 2 ? engine : "我")
				.append("]PW[").append(gi._humanColor == 1 ? engine : "我").append(']');
	}

	void record(GameInfo gi) {
		gi.setRecord(_root, _board.moveProps, _board.moveNumber);
	}

	/** A move by the human; false when the engine (or the board) refuses it. */
	boolean play(int color, SgfPoint p) throws IOException {
		if (_board.isOnBoard(p) && _board.board[p.row][p.column] != 101)
			return false;
		if (ask("play " + colorName(color) + " " + vertex(p)) == null)
			return false;
		return _board.play(new SgfPoint(p), moveProps(color, p));
	}

	/** The engine's move for color, put on the board; the answer is the vertex, "pass" or "resign". */
	String genmove(int color) throws IOException {
		String v = send("genmove " + colorName(color));
		if (!v.equalsIgnoreCase("resign")) {
			SgfPoint p = point(v, _board.boardSize);
			_board.play(p, moveProps(color, p));
		}
		return v;
	}

	void undo(int moves) throws IOException {
		for (int i = 0; i < moves; i++) {
			send("undo");
			int n = _board.moveNumber - 1 - i;
			_undone.add(new Object[] { _board.moveProps[n].charAt(1) == 'B' ? 1 : 2, _board.moveHistory[n] });
		}
		_board.undo(moves);
	}

	boolean canRedo() {
		return !_undone.isEmpty();
	}

	/** Plays the move taken back last once more. */
	void redo() throws IOException {
		Object[] move = _undone.remove(_undone.size() - 1);
		if (!play((Integer)move[0], (SgfPoint)move[1]))
			throw new IOException("redo: " + _lastError);
	}

	/**
	 * The engine moves while it is its turn. Returns the message to show once the game is over
	 * (two passes in a row: the engine's score; a resignation), else null.
	 */
	String reply(GameInfo gi) throws IOException {
		String over = over();
		while (over == null && gi._humanColor != 0 && _board.getNextColor() != gi._humanColor) {
			int color = _board.getNextColor();
			if ("resign".equalsIgnoreCase(genmove(color))) {
				over = (color == 1 ? "黑" : "白") + "认输";
				break;
			}
			over = over();
		}
		record(gi);
		return over;
	}

	private String over() throws IOException {
		int n = _board.moveNumber;
		if (n >= 2 && _board.moveHistory[n - 1].row == 100 && _board.moveHistory[n - 2].row == 100)
			return "终局 " + send("final_score");
		return null;
	}

	/**
	 * Loads game index of the SGF file gi._sgfFileName into the engine and onto the board. A file
	 * holding several games with index -1 posts MSG_CHOOSE_GAME and loads nothing.
	 */
	void loadGame(final GameInfo gi, final int index) {
		run(new Runnable() {
			@Override
			public void run() {
				try {
					if (gi._collection == null) {
						String path = gi._sgfFileName;
						gi._collection = games(new _DroidFile(path, EncodingDetector.detect(path)).toString());
					}
					if (index < 0 && gi._collection.size() > 1) {
						gi._isCollection = true;
						post(MSG_CHOOSE_GAME, gi);
						return;
					}
					load(gi, gi._collection.get(Math.max(index, 0)));
					post(MSG_UPDATE, reply(gi));
				} catch (Exception e) {
					post(MSG_ERROR, String.valueOf(e.getMessage()));
				}
			}
		});
	}

	private void load(GameInfo gi, String text) throws IOException {
		_undone.clear();
		File file = File.createTempFile("gtp", ".sgf");
		try {
			Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				w.write(text);
			} finally {
				w.close();
			}
			send("loadsgf " + file.getAbsolutePath());
		} finally {
			file.delete();
		}
		SgfParser sgf = new SgfParser(text, false, true);
		if (!SgfParser.parsed)
			throw new IOException(gi._sgfFileName);
		gi._boardSize = sgf.getBoardSize();
		if (sgf.getHeaderValue("KM").length() != 0)
			gi._komi = sgf.getHeaderValue("KM");
		setLevel(gi._level);
		StringBuilder root = rootProperties(gi);
		addStones(root, "AB", sgf.getAddBlackPoints());
		addStones(root, "AW", sgf.getAddWhitePoints());
		if (sgf.getHeaderValue("PL").length() != 0)
			root.append("PL[").append(sgf.getHeaderValue("PL")).append(']');
		_root = root.toString();
		_board = new GoBoard(sgf);
		for (SgfNode<String> node = sgf.getTree(); node != null; node = node.getNext()) {
			String value = node.getValue();
			// SgfParser writes a pass as B[zz]; the record keeps B[]
			if (SgfParser.hasMove(value))
				_board.play(new SgfPoint(value), ";" + value.replace("B[zz]", "B[]").replace("W[zz]", "W[]"));
		}
	}

	private static final Pattern NAME = Pattern.compile("(?<![A-Z])(GN|PB|PW)\\[([^\\]]*)\\]");

	private static void addStones(StringBuilder root, String property, String[] stones) {
		if (stones.length == 0)
			return;
		root.append(property);
		for (String stone : stones)
			root.append(stone.substring(1)); // "B[cc]" -> "[cc]"
	}

	/** The games of an SGF collection: each top-level "(...)". */
	static List<String> games(String text) {
		List<String> games = new ArrayList<String>();
		int depth = 0, start = -1;
		boolean inValue = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (inValue) {
				if (c == '\\')
					i++;
				else if (c == ']')
					inValue = false;
			} else if (c == '[') {
				inValue = true;
			} else if (c == '(') {
				if (depth++ == 0)
					start = i;
			} else if (c == ')' && depth > 0 && --depth == 0) {
				games.add(text.substring(start, i + 1));
			}
		}
		return games;
	}

	/** A name for each game of a collection: its number, then GN or "PB vs PW". */
	static List<String> gameNames(List<String> games) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < games.size(); i++) {
			String gn = "", pb = "", pw = "";
			Matcher m = NAME.matcher(games.get(i));
			while (m.find()) {
				if (m.group(1).equals("GN") && gn.length() == 0)
					gn = m.group(2);
				else if (m.group(1).equals("PB") && pb.length() == 0)
					pb = m.group(2);
				else if (m.group(1).equals("PW") && pw.length() == 0)
					pw = m.group(2);
			}
			names.add((i + 1) + ". " + (gn.length() != 0 ? gn : pb + " vs " + pw));
		}
		return names;
	}
}
