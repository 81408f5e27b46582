/*
 * Runs a game of Go against an external engine that speaks GTP, and loads and saves its records.
 * Clicks arrive on the UI thread, and engine() queues each engine call on the Gtp worker thread,
 * so the screen never waits on the engine. Each queued job posts its result back through
 * Globals._mainHandler to onEngineMessage, which clears _busy and redraws the labels. The shared
 * state is Globals._gtp, _gameInfo and _busy, and startEngine must succeed before any job is
 * queued. The load dialogs pass one-element arrays to their adapters and listeners, so all of them
 * see the same selection.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.GoBoard;
import com.go.board.SgfParser;
import com.go.board.SgfPoint;
import com.solvatra.util._Sdcard;
import com.solvatra.util._UI;
import com.solvatra.publicdata.PublicData;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.DroidWeiqiPref;
import com.solvatra.weiqi.Settings;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Play against a computer engine that speaks GTP (GNU Go by default; the command is the
 * preference "key_ai_engine"). New game, undo, pass, save and load of SGF files, replay of a
 * file on the board screen, share.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	static final String _PACKAGE_NAME = "com.solvatra.weiqi";
	static final String KEY_ENGINE = "key_ai_engine";
	static final String SGF = ".sgf";

	/**
	 * Static and assigned in onCreate; loadGame uses it to list both the saved directory and its
	 * problems subdirectory.
	 */
	static FileFilter _sgfFileFilter;

	/**
	 * The current game's settings and record. newGame replaces it, and the load listeners read it
	 * again after calling newGame, so they get the new object.
	 */
	GameInfo _gameInfo;
	SharedPreferences prefs;
	Handler hdlrShare = new ShareHandler(this);
	/**
	 * LoadSgfThread sends message 0 here after parsing, whether parsing succeeded or not.
	 */
	Handler hdlrEnterBoard = new EnterBoardHandler(this);

	/**
	 * Set by engine() before a job is queued and cleared in onEngineMessage. humanMove, undo and
	 * redo do nothing while it is set. MSG_CHOOSE_GAME returns before the clearing step.
	 */
	boolean _busy;
	private TextView _blackCaptures, _whiteCaptures, _message;

	/**
	 * The spinners of the new-game dialog. A "changeable in game" setting may change during a game
	 * (the Apply button); the others need a new game (Start).
	 */
	enum SpinnerEnum {
		/**
		 * Item 0 maps to colour 1 (black), item 1 to colour 2 (white) and item 2 to 0. With 0,
		 * humanMove accepts either colour and Gtp.reply makes no engine move.
		 */
		HUMAN_PLAYS(R.id.newGameDialogHumanPlaysSpinner, R.array.newGameDialogHumanPlaysItems, true) {
			int get(GameInfo gi) { return gi._humanColor == 1 ? 0 : gi._humanColor == 2 ? 1 : 2; }
			void set(GameInfo gi, int i) { gi._humanColor = i == 0 ? 1 : i == 1 ? 2 : 0; }
		},
		STRENGTH(R.id.newGameDialogStrengthSpinner, R.array.newGameDialogStrengthItems, true) {
			// Levels start at 1, so item i stands for level i + 1.
			int get(GameInfo gi) { return gi._level - 1; }
			void set(GameInfo gi, int i) { gi._level = i + 1; }
		},
		KOMI(R.id.newGameDialogKomiSpinner, R.array.newGameDialogKomiItems, false) {
			// Gives -1 when the stored komi matches no item; showNewGameDialog raises that to 0.
			int get(GameInfo gi) { return indexOf(gi._komi); }
			void set(GameInfo gi, int i) { gi._komi = number(i); }
		},
		SCORING(R.id.newGameDialogScoringSpinner, R.array.newGameDialogScoringItems, false) {
			int get(GameInfo gi) { return gi._scoring; }
			void set(GameInfo gi, int i) { gi._scoring = i; }
		},
		BOARD_SIZE(R.id.newGameDialogBoardSizeSpinner, R.array.newGameDialogBoardSizeListWievItems, false) {
			// The size is compared as a digit string against the digits of each item.
			int get(GameInfo gi) { return indexOf("" + gi._boardSize); }
			void set(GameInfo gi, int i) { gi._boardSize = Integer.parseInt(number(i)); }
		},
		HANDICAP(R.id.newGameDialogHandicapSpinner, R.array.newGameDialogHandicapListWievItems, false) {
			int get(GameInfo gi) { return indexOf("" + gi._handicap); }
			void set(GameInfo gi, int i) { gi._handicap = Integer.parseInt(number(i)); }
		};

		final int _spinnerId;
		final int _itemsId;
		final boolean _changeableInGame;
		/**
		 * These three fields live on the enum constants, so every new-game dialog shares them.
		 * showNewGameDialog resets them before it fills each spinner.
		 */
		boolean _changed;
		int _selected;
		String[] _items;

		SpinnerEnum(int spinnerId, int itemsId, boolean changeableInGame) {
			_spinnerId = spinnerId;
			_itemsId = itemsId;
			_changeableInGame = changeableInGame;
		}

		abstract int get(GameInfo gi);

		/** The number in item i ("贴 6.5 目" gives "6.5"). */
		String number(int i) {
			return _items[i].replaceAll("[^0-9.]", "");
		}

		/**
		 * Returns the first item whose digits equal number exactly, else -1.
		 */
		int indexOf(String number) {
			for (int i = 0; i < _items.length; i++)
				if (number(i).equals(number))
					return i;
			return -1;
		}

		abstract void set(GameInfo gi, int i);

		/** Takes the choice of the spinner; it counts as changed when it differs from gi. */
		void select(GameInfo gi, int id) {
			_selected = id;
			// Compares against the value gi holds now. Choosing the current value again therefore
			// leaves _changed false.
			_changed = id != get(gi);
		}

		void setGameInfoValue(GameInfo gi) {
			set(gi, _selected);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.computer_main);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		_sgfFileFilter = new SgfFileFilter(this, SGF);
		Globals._mainActivity = this;
		Globals._resources = getResources();
		Globals._appInfo = new Globals.AppInfo();
		// Bound to the main looper, so messages posted from the engine thread are handled on the
		// UI thread.
		Globals._mainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				onEngineMessage(msg);
			}
		};
		Globals._boardView = (BoardView)findViewById(R.id.boardView);
		Globals._scoreView = findViewById(R.id.scoreView);
		_blackCaptures = (TextView)findViewById(R.id.blackCapturesTextView);
		_whiteCaptures = (TextView)findViewById(R.id.whiteCapturesTextView);
		_message = (TextView)findViewById(R.id.messageScoreTextView);
		for (int id : new int[] { R.id.btnNew, R.id.btnUndo, R.id.btnPass, R.id.btnSave, R.id.btnLoad, R.id.MenuButton,
				R.id.btnCursor, R.id.btnZoom })
			findViewById(id).setOnClickListener(this);
		// Cleared so that the startEngine call inside newGame(TRUE) cannot reuse an engine and
		// always starts a new one.
		Globals._gtp = null;
		newGame(restoreGameInfo(new GameInfo()), Boolean.TRUE);
	}

	/** Starts the engine of the setting key_ai_engine unless it runs already; false when it can't start. */
	boolean startEngine() {
		String command = prefs.getString(KEY_ENGINE, Gtp.DEFAULT_COMMAND);
		// An engine is kept only when its command string is exactly the current preference; a
		// changed setting quits it and starts another.
		if (Globals._gtp != null && Globals._gtp._command.equals(command))
			return true;
		if (Globals._gtp != null)
			Globals._gtp.quit();
		try {
			Globals._gtp = new Gtp(command, Globals._mainHandler);
			Globals._gtp._app = Globals._appInfo._appName + ":" + Globals._appInfo._appVersion;
		} catch (Exception e) {
			// the home screen shows this when it comes back
			Globals._gtp = null;
			// The error text is stored for another screen, and this activity finishes.
			Settings.ERROR_AI = String.valueOf(e.getMessage());
			finish();
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already have replaced Globals._mainActivity in its onCreate. Only
		// the registered instance quits the engine and clears the globals, so an older instance's
		// destroy leaves the newer engine alone.
		if (Globals._mainActivity == this) {
			if (Globals._gtp != null)
				Globals._gtp.quit();
			Globals._gtp = null;
			Globals._mainActivity = null;
			Globals._mainHandler = null;
		}
		super.onDestroy();
	}

	void onEngineMessage(Message msg) {
		// Messages that arrive after the activity began finishing are dropped.
		if (isFinishing() || isDestroyed())
			return;
		if (msg.what == Gtp.MSG_CHOOSE_GAME) {
			chooseGame((GameInfo)msg.obj);
			return;
		}
		_busy = false;
		if (msg.what == Gtp.MSG_ERROR)
			showMessage((String)msg.obj);
		// Only MSG_UPDATE carries text for the label. After an error the dialog shows the text and
		// the label falls back to the turn text.
		updateScore((String)(msg.what == Gtp.MSG_UPDATE ? msg.obj : null));
	}

	void updateScore(String message) {
		Globals._boardView.invalidate();
		GoBoard b = Globals._gtp == null ? null : Globals._gtp._board;
		if (b == null)
			return;
		// GoBoard counts the stones of each colour taken off the board
		_blackCaptures.setText("黑提子 " + b.whiteCaptures);
		_whiteCaptures.setText("白提子 " + b.blackCaptures);
		// The label takes the job's message first, then the thinking text while busy, then whose
		// turn it is.
		_message.setText(message != null ? message : _busy ? "电脑思考中…" : (b.getNextColor() == 1 ? "黑" : "白") + "方下");
	}

	/** Runs an engine job on the engine's thread; it posts MSG_UPDATE with its message. */
	private void engine(final EngineJob job) {
		_busy = true;
		updateScore(null);
		// Taken before queueing, so the job keeps the engine it was queued on even if Globals._gtp
		// changes later.
		final Gtp gtp = Globals._gtp;
		gtp.run(new Runnable() {
			@Override
			public void run() {
				try {
					// A null result is posted as well, because that message is what clears _busy.
					gtp.post(Gtp.MSG_UPDATE, job.run(gtp));
				} catch (Exception e) {
					gtp.post(Gtp.MSG_ERROR, String.valueOf(e.getMessage()));
				}
			}
		});
	}

	private interface EngineJob {
		String run(Gtp gtp) throws Exception;
	}

	/** A move by the human on point p (off the board: a pass), answered by the engine. */
	void humanMove(final SgfPoint p) {
		final Gtp gtp = Globals._gtp;
		if (_busy || gtp == null || gtp._board == null)
			return;
		final int color = gtp._board.getNextColor();
		// When the human has a colour, a tap during the engine's turn is ignored.
		if (_gameInfo._humanColor != 0 && color != _gameInfo._humanColor)
			return;
		final GameInfo gi = _gameInfo;
		engine(new EngineJob() {
			@Override
			public String run(Gtp gtp) throws Exception {
				if (!gtp.play(color, p))
					return "不能下在这里";
				// The redo list is cleared here and not in Gtp.play, because Gtp.redo replays
				// moves through play.
				gtp._undone.clear();
				return gtp.reply(gi);
			}
		});
	}

	void undo() {
		final Gtp gtp = Globals._gtp;
		if (_busy || gtp == null || gtp._board == null)
			return;
		final GameInfo gi = _gameInfo;
		// against the engine, take back its answer too
		final int moves = gi._humanColor != 0 && gtp._board.getNextColor() == gi._humanColor ? 2 : 1;
		// Stops when there are fewer moves on the board than would be taken back.
		if (gtp._board.moveNumber < moves)
			return;
		engine(new EngineJob() {
			@Override
			public String run(Gtp gtp) throws Exception {
				gtp.undo(moves);
				gtp.record(gi);
				return null;
			}
		});
	}

	/** Plays the moves taken back again, up to the human's turn (against the engine, its answer too). */
	void redo() {
		final Gtp gtp = Globals._gtp;
		if (_busy || gtp == null || gtp._board == null || !gtp.canRedo())
			return;
		final GameInfo gi = _gameInfo;
		engine(new EngineJob() {
			@Override
			public String run(Gtp gtp) throws Exception {
				// Redoes at least once and continues while it is the engine's turn. After the
				// two-move undo, _undone holds [white, black]; black is replayed first, then
				// white, and then black is next again, so the loop stops.
				do
					gtp.redo();
				while (gtp.canRedo() && gi._humanColor != 0 && gtp._board.getNextColor() != gi._humanColor);
				return gtp.reply(gi);
			}
		});
	}

	/**
	 * start true: a new game (the engine opens when it has black); false: the settings change in
	 * the running game; null: a new empty game that a load follows.
	 */
	void newGame(final GameInfo gi, final Boolean start) {
		final GameInfo old = _gameInfo;
		_gameInfo = gi;
		// Apply keeps the old record node and only sends the level. reply then lets the engine
		// move if a changed human colour makes it the engine's turn.
		if (Boolean.FALSE.equals(start) && old != null) {
			gi._setupNode = old._setupNode;
			engine(new EngineJob() {
				@Override
				public String run(Gtp gtp) throws Exception {
					gtp.setLevel(gi._level);
					return gtp.reply(gi);
				}
			});
			return;
		}
		// Only a true start starts the engine. A null start expects it to be running already, and
		// a false start without an old game falls through to a new game.
		if (Boolean.TRUE.equals(start) && !startEngine())
			return;
		// the zoomed part belongs to the old board
		findViewById(R.id.btnZoom).setSelected(false);
		Globals._boardView.setZoomed(false);
		engine(new EngineJob() {
			@Override
			public String run(Gtp gtp) throws Exception {
				gtp.newGame(gi);
				// With a null start the engine must not move, because a load follows on the same
				// worker queue.
				return Boolean.TRUE.equals(start) ? gtp.reply(gi) : null;
			}
		});
	}

	GameInfo storeGameInfo(GameInfo gi) {
		// Written with commit, so the values are stored before the method returns.
		prefs.edit().putInt("ai_human_color", gi._humanColor).putInt("ai_level", gi._level)
				.putString("ai_komi", gi._komi).putInt("ai_scoring", gi._scoring)
				.putInt("ai_board_size", gi._boardSize).putInt("ai_handicap", gi._handicap).commit();
		return gi;
	}

	/**
	 * Each field keeps the value gi already has when its key was never stored.
	 */
	GameInfo restoreGameInfo(GameInfo gi) {
		gi._humanColor = prefs.getInt("ai_human_color", gi._humanColor);
		gi._level = prefs.getInt("ai_level", gi._level);
		gi._komi = prefs.getString("ai_komi", gi._komi);
		gi._scoring = prefs.getInt("ai_scoring", gi._scoring);
		gi._boardSize = prefs.getInt("ai_board_size", gi._boardSize);
		gi._handicap = prefs.getInt("ai_handicap", gi._handicap);
		return gi;
	}

	void showNewGameDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("新对局");
		dialog.setContentView(R.layout.new_game);
		View apply = dialog.findViewById(R.id.newGameDialogApplyButton);
		apply.setEnabled(false);
		SpinnerEnum[] spinnerEnums = SpinnerEnum.values();
		Map<View, SpinnerEnum> spinners = new HashMap<View, SpinnerEnum>();
		AdapterView.OnItemSelectedListener listener = new SpinnerItemSelectedListener(this, spinners, spinnerEnums, apply);
		_gameInfo._invalid = true;
		for (SpinnerEnum spinnerEnum : spinnerEnums) {
			spinnerEnum._items = getResources().getStringArray(spinnerEnum._itemsId);
			// An unknown stored value shows as the first item.
			spinnerEnum._selected = Math.max(0, spinnerEnum.get(_gameInfo));
			spinnerEnum._changed = false;
			Spinner spinner = (Spinner)dialog.findViewById(spinnerEnum._spinnerId);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerEnum._items);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(spinnerEnum._selected);
			spinners.put(spinner, spinnerEnum);
			spinner.setOnItemSelectedListener(listener);
		}
		_gameInfo._invalid = false;
		View.OnClickListener onApply = new ApplyClickListener(this, spinnerEnums, apply, dialog);
		apply.setOnClickListener(onApply);
		// Apply and Start get the same listener object.
		dialog.findViewById(R.id.newGameDialogStartButton).setOnClickListener(onApply);
		dialog.show();
	}

	File getSaveLoadGamesDir() {
		File dir = new File(_Sdcard.getPath(), PublicData.DIR_WQBD() + "/ai");
		// Null when the directory neither exists nor can be created.
		return dir.isDirectory() || dir.mkdirs() ? dir : null;
	}

	/** Default record name: date and time, then the players ("~" and "vs" make a valid name). */
	String getDateFileName() {
		// Needs a record node; saveGame checks for one before it calls this.
		String black = SgfParser.getPropertyValue(_gameInfo._setupNode.getValue(), "PB");
		String white = SgfParser.getPropertyValue(_gameInfo._setupNode.getValue(), "PW");
		return formatFileName(new SimpleDateFormat("yyyyMMdd_HHmm").format(new Date()) + "~" + black + "vs" + white);
	}

	static String formatFileName(String name) {
		// Each run of characters that file names may not hold, or of whitespace, becomes one "_".
		// For example "a b:c" becomes "a_b_c".
		return name.replaceAll("[\\\\/:*?\"<>|\\s]+", "_");
	}

	void saveGame(String fileName) {
		if (_gameInfo._setupNode == null)
			return;
		EditText input = new EditText(this);
		input.setSingleLine();
		input.setText(fileName == null ? getDateFileName() : fileName);
		new AlertDialog.Builder(this).setTitle(R.string.save_game_tip).setView(input)
				.setPositiveButton(android.R.string.ok, new SaveGameClickListener(this, input, getResources(), SGF))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	void gtpSaveGame(String path) {
		try {
			Writer w = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
			try {
				// The record node is written inside parentheses to make a one-game SGF collection.
				w.write("(" + _gameInfo._setupNode + ")");
			} finally {
				w.close();
			}
			Toast.makeText(this, path, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			showMessage(getString(R.string.save_game_failed, path));
		}
	}

	Dialog showMessage(String message) {
		return new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	/** The load dialog: saved records newest first, then the problems (no delete). */
	void loadGame() {
		File dir = getSaveLoadGamesDir();
		List<File> files = new ArrayList<File>();
		List<File> problems = new ArrayList<File>();
		if (dir != null) {
			File[] savedFiles = dir.listFiles(_sgfFileFilter);
			// listFiles gives null when the directory is missing or unreadable.
			if (savedFiles != null)
				files.addAll(Arrays.asList(savedFiles));
			// Only the saved records are sorted. The problems are appended after the sort and keep
			// the order listFiles returned.
			Collections.sort(files, new FileModifiedComparator(this));
			File[] problemFiles = new File(dir, "problems").listFiles(_sgfFileFilter);
			if (problemFiles != null)
				problems.addAll(Arrays.asList(problemFiles));
			files.addAll(problems);
		}
		if (files.isEmpty()) {
			showMessage("没有棋谱: " + dir);
			return;
		}
		Dialog dialog = new Dialog(this);
		dialog.setTitle("读取棋谱");
		dialog.setContentView(R.layout.load_game);
		View load = dialog.findViewById(R.id.loadGameDialogButton);
		View dapu = dialog.findViewById(R.id.btnDapu);
		load.setEnabled(false);
		dapu.setEnabled(false);
		// Each one-element array is shared by the adapter and the listeners. The selection and,
		// for the delete listener, the adapter can then be read and replaced through them.
		File[] checkedFile = new File[1];
		Set<View> rows = new HashSet<View>();
		Map<View, File> rowFiles = new HashMap<View, File>();
		Map<View, File> deleteFiles = new HashMap<View, File>();
		ArrayAdapter[] adapter = new ArrayAdapter[1];
		View.OnClickListener select = new FileSelectClickListener(this, load, dapu, rows, checkedFile, rowFiles);
		View.OnClickListener delete = new DeleteClickListener(this, deleteFiles, getResources(), dir, dialog, adapter, load, dapu);
		adapter[0] = new SgfFileAdapter(this, this, R.layout.load_game_list_entry, files, getLayoutInflater(), rows,
				select, delete, checkedFile, rowFiles, problems, new CharSequence[2], getResources(), deleteFiles, SGF,
				"^0\n^1", new String[] { "^0", "^1" });
		((ListView)dialog.findViewById(R.id.fileListView)).setAdapter(adapter[0]);
		// Load plays the chosen file against the engine; the second button replays it on the board
		// screen.
		load.setOnClickListener(new GtpLoadClickListener(this, dialog, checkedFile));
		dapu.setOnClickListener(new LoadSgfClickListener(this, checkedFile));
		dialog.show();
	}

	/** A file with several games: pick one (Gtp posts MSG_CHOOSE_GAME). */
	void chooseGame(GameInfo gi) {
		List<String> names = Gtp.gameNames(gi._collection);
		Dialog dialog = new Dialog(this);
		dialog.setTitle("读取棋谱");
		dialog.setContentView(R.layout.load_game);
		View load = dialog.findViewById(R.id.loadGameDialogButton);
		load.setEnabled(false);
		// A collection game is only played against the engine, so the replay button is hidden.
		dialog.findViewById(R.id.btnDapu).setVisibility(View.GONE);
		String[] checkedName = new String[1];
		Set<View> rows = new HashSet<View>();
		Map<View, String> rowNames = new HashMap<View, String>();
		View.OnClickListener select = new GameNameSelectClickListener(this, load, rows, checkedName, rowNames);
		((ListView)dialog.findViewById(R.id.fileListView)).setAdapter(new GameNameAdapter(this, this,
				R.layout.load_game_list_entry, names.toArray(new String[0]), getLayoutInflater(), rows, select,
				checkedName, rowNames));
		load.setOnClickListener(new LoadGameClickListener(this, dialog, names, checkedName));
		// Cancelling clears the collection flag and opens the file list again.
		dialog.setOnCancelListener(new LoadCancelListener(this, dialog, gi));
		dialog.show();
	}

	/** Replay of a file on the board screen: parsed by LoadSgfThread, then enterBoard. */
	void loadSgf(String path) {
		_UI.showProgDialog(this, "", getString(R.string.loading_dlog_msg));
		new LoadSgfThread(this, path).start();
	}

	void enterBoard() {
		// Reads the static flag that the last SgfParser construction set.
		if (!SgfParser.parsed) {
			showMessage(getString(R.string.save_game_failed, _gameInfo._sgfFileName));
			return;
		}
		Intent it = new Intent(this, BoardActivity.class);
		it.putExtra("type", "local");
		it.putExtra("proType", "local");
		it.putExtra("from", getString(R.string.local_board));
		it.putExtra("title", new File(_gameInfo._sgfFileName).getName());
		it.putExtra("brief", "");
		startActivity(it);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnNew)
			showNewGameDialog();
		else if (id == R.id.btnUndo)
			undo();
		else if (id == R.id.btnPass)
			humanMove(new SgfPoint(100, 100));
		else if (id == R.id.btnSave)
			saveGame(null);
		else if (id == R.id.btnLoad)
			loadGame();
		else if (id == R.id.MenuButton)
			openOptionsMenu();
		else if (id == R.id.btnCursor) {
			// Each tap flips the button's selected state and passes the new state on to the board
			// view.
			v.setSelected(!v.isSelected());
			Globals._boardView.setCursorMode(v.isSelected());
		} else if (id == R.id.btnZoom) {
			v.setSelected(!v.isSelected());
			Globals._boardView.setZoomed(v.isSelected());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menuNewGame)
			showNewGameDialog();
		else if (id == R.id.menuUndo)
			undo();
		else if (id == R.id.menuRedo)
			redo();
		else if (id == R.id.menuPass)
			humanMove(new SgfPoint(100, 100));
		else if (id == R.id.menuSave)
			saveGame(null);
		else if (id == R.id.menuLoad)
			loadGame();
		else if (id == R.id.share) {
			_UI.showProgDialog(this, "", getString(R.string.loading_dlog_msg));
			// The progress dialog is shown before ShareThread starts its work off the UI thread.
			new ShareThread(this).start();
		} else if (id == R.id.menu_settings)
			startActivity(new Intent(this, DroidWeiqiPref.class).putExtra("layout", R.xml.aipref));
		else if (id == R.id.menuExit)
			finish();
		else
			return super.onOptionsItemSelected(item);
		return true;
	}
}
