/*
 * Runs the board screen for every kind of record: onCreate reads the starter's extras and the
 * preferences, then loadByType builds an SgfRecord, a GoBoard and an SgfCursor from one parser, so
 * board and cursor start in step. Moves go through forward, backward, play or tryMove, which move
 * cursor and board together and end in afterMove, which refreshes the estimate and labels and
 * redraws. A tried move saves board and cursor in bdBackup and stepBackup, and quitDiscuss puts
 * them back. Timers are Handler posts, and the static fields pass values to and from other
 * screens.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.app.game.GameInfo;
import com.app.game.GameService;
import com.go.board.GoBoard;
import com.go.board.KanjiNumber;
import com.go.board.MoveList;
import com.go.board.SgfParser;
import com.go.board.SgfPoint;
import com.go.board.TerritoryScorer;
import com.go.util.DirectoryLister;
import com.go.util.SgfNode;
import com.solvatra.coop.Duiyi_sina_com_cn;
import com.solvatra.coop.OnlineGameListA;
import com.solvatra.coop.Weiqi_tom_com;
import com.solvatra.coop.Weiqibar_com;
import com.solvatra.coop.Www_eweiqi_com;
import com.solvatra.util.GoCalc;
import com.solvatra.util.ReviseKifu;
import com.solvatra.util.ReviseKifuData;
import com.solvatra.util.ReviseKifuOne;
import com.solvatra.util.Sounds;
import com.solvatra.util.SpMan;
import com.solvatra.util.Sprite;
import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;
import com.solvatra.util._UI;
import com.solvatra.weiqi.duiyi.ChatActivity;
import com.solvatra.weiqi.duiyi.ReqLoading;
import com.solvatra.weiqi.duiyi.SaveActivity;
import com.solvatra.weiqi.sqlite.SqliteFavItem;
import com.zalnenia.droid.ChatA;
import com.zalnenia.droid.MsgRouter;
import com.zalnenia.droid.PrefA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.igs.ClientHolder;
import app.igs.IgsGame;

/**
 * The board screen. Every starter names a type (local, quiz, study, exam, game, myfavquiz, cloud,
 * online, duiyi, netquiz, igs); the record is replayed on GoBoard through an SgfCursor, and tried
 * moves put the screen in discuss mode until it is quit.
 */
public class BoardActivity extends Activity {

	/**
	 * Request code of the record-info screen; onActivityResult copies header fields back only for
	 * this code.
	 */
	static final int REQ_INFO = 11;
	public final int IGS_RESULT_EXIT = 0;

	// extras of the starter
	public static String title = "", from = "", target = "", subtype = "", proType = "";
	/**
	 * isSgfLoaded is set from outside for duiyi: when true, loadByType and toBegin read
	 * GameService.gameDetail and clear the flag, so each sent game is read in once.
	 */
	public static boolean showDonate = true, gotConfigPay = false, isSgfLoaded = false;
	public static String ret_is_pay_vip_transferred = null;
	/**
	 * When nrt_strChatGameId equals this board's game_id, setViews shows nrt_strChatAppend in
	 * place of the comment.
	 */
	public static String nrt_strChatAppend = "", nrt_strChatGameId = "";
	String type = "local", gn_pro = "", path = null, brief = "", game_id = "", place = "", kid = "";
	String strCloudSgf = "", urlCloudSgf = "", strMatrix = "", toMatrixStep = "", strIdFigure = "";
	/**
	 * pos is the record's index in the caller's list and num that list's length; they decide
	 * whether btnPrev and btnNext show and which index returnPos sends back. toStep is the move a
	 * cloud record opens at.
	 */
	int pos = 0, num = 0, boardSize = 19, level = 0, toStep = 0;
	boolean isTask = false, auto_abwe = false, gotobookmark = false, isAlive = false;
	/**
	 * Favourite items handed over by the caller; when present, prev and next open items from it
	 * instead of returning to the caller.
	 */
	ArrayList alSFI;

	Activity activity;
	SharedPreferences prefs;
	SpMan smDroidweiqi;

	// the record and where the board stands in it
	SgfRecord sgf;
	GoBoard bd;
	/**
	 * steps is the cursor the board follows; each method here that replaces steps sets lastStep to
	 * it as well.
	 */
	public SgfCursor steps, lastStep;
	/**
	 * Non-null only in discuss mode: both are set on the first tried move and cleared together,
	 * and bdBackup == null is how the code tests that no move is being tried.
	 */
	SgfCursor stepBackup;
	GoBoard bdBackup;
	MoveList chooserMoves;
	SgfNode<String> lastIgsStep;
	/**
	 * Territory values drawn over the board; null while neither the influence view nor counting
	 * has set it.
	 */
	float[][] spread;
	/**
	 * Text drawn on each point, indexed [row][column], with "" meaning nothing; invalidateBoard
	 * rebuilds it before redrawing.
	 */
	String[][] labels;
	GoCalc calc = new GoCalc(19);
	VipSoloBoardSettings settings = new VipSoloBoardSettings();
	GradientDrawable gdBoard;
	int style = 0;

	// modes and switches
	boolean isFanAutoRunning, shouldDrawFan, isAutoRunning, isLiveAutoRunning, isComputerTurn,
			sucForward, isQuizTimeRunning, isForwardPressed, isExamed, isQuiz, isInflu,
			isABC, isRecommend;
	public boolean isOver = false;
	/**
	 * autorun, autoReload and computer_delay are seconds, multiplied by 1000 where posted;
	 * currentQuizTimeLeft is -1 until a quiz timer starts; local_abwe is -1 outside setup editing,
	 * else 0 clear, 1 black, 2 white or 3 alternate; cursorStyle is the index chosen in
	 * listCursors.
	 */
	int autorun = 3, autoReload = 20, computer_delay = 1, currentQuizTimeLeft = -1,
			quizTime = 60, jump = 0, pass_dumb = 0, sound = 1, step = 0, local_abwe = -1,
			cursorStyle = 0, readMode = 0;
	String igsRoomDestroyed = "", igsObserveResult = "", abweLoaded = "";
	float gesX, gesY;

	// handlers and the helpers they run
	Handler hdlrFan = new Handler();
	/**
	 * Each runnable and handler keeps a reference to this activity; onDestroy removes the
	 * auto-play, quiz, live and IGS timer posts.
	 */
	Runnable runnableFan = new FanRunnable(this);
	Handler hdlrAuto = new Handler();
	Runnable runnableAuto = new AutoPlayRunnable(this);
	Handler hdlrLive = new Handler();
	Runnable runnableLive = new LiveReloadRunnable(this);
	Handler hdlrCloudSgf = new CloudResponseHandler(this);
	Handler hdlComputer = new ComputerTurnHandler(this);
	Handler hdlrDelay4Next = new NextButtonHandler(this);
	Handler hdlOnline = new OnlineResponseHandler(this);
	Handler hdlrQuizTime = new Handler();
	Runnable runQuizTime = new QuizTimeRunnable(this);
	Handler hdlrIgs = new IgsHandler(this);
	Handler hdlrIgsTimer = new Handler();
	Runnable runIgsTimer = new IgsTimerRunnable(this);
	Handler hdlrShare = new BoardShareHandler(this);
	Handler hdlrGetConfigPay = new ConfigPayHandler(this);

	// views
	BoardView bv;
	TextView tvComment, tvPath, igs_tvTimerBT, igs_tvTimerBU, igs_tvTimerWT, igs_tvTimerWU,
			igs_tvTimerOthers;
	View btnForward, btnB, btnF, btnBranchB, btnBranchF, btnCommentB, btnCommentF, btnPlay,
			btnQuitDiscuss, btnZoomout, btnRecommend, btnPrev, btnNext, btnAuto, btnMore,
			btnDigit, btnSound, btnShare, btnBoardHelp, btnHint, btnQuiz, btnStyles, btnInflu;
	Button igs_btnPlayMove, igs_btnPlayGiveup, igs_btnPlayResult, igs_btnPlayResultConfirm,
			igs_btnPlayResultCancel, igs_btnMore, igs_btnPlayChat;
	public Button nrt_btnPlayMove;
	Button nrt_btnPlayGiveup, nrt_btnPlayResult, nrt_btnPlayResultConfirm,
			nrt_btnPlayResultCancel, nrt_btnMore, nrt_btnOpFavor, nrt_btnPlayChat,
			nrt_btnPlayReload;
	View local_btnABW, local_btnAB, local_btnAW, local_btnAE, local_btnPL, local_btnLoad;
	View igs_controls, nrt_controls, local_controls, igs_timer;
	Dialog menuDialog;
	PopupWindow vsbsWindow;

	/**
	 * Only a record with a source (file or asset) can go into a favourites book.
	 */
	public static boolean canFavorite() {
		return null != target && !target.equals("") && !proType.equals("igs")
				&& !proType.equals("duiyi") && !proType.equals("online");
	}

	/**
	 * The order matters: prefs and the main store come before readPrefs, which reads both;
	 * readPrefs sets sound before findViews picks the sound button's image; the views exist before
	 * loadByType redraws the board; and setViews needs the loaded cursor.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Runs before Settings.sm_droidweiqi is read on the next line.
		Settings.rebuildMainSm(this);
		smDroidweiqi = Settings.sm_droidweiqi;
		readExtras(getIntent());
		readPrefs();
		setContentView(R.layout.board_1);
		findViews();
		// Sound setup runs on its own thread, so playSound may run before it finishes; playSound
		// ignores any failure.
		new AudioInitThread(this).start();
		loadByType();
		setViews();
		new VipCheckThread(this).start();
	}

	/**
	 * proType falls back to type and type to proType, so a starter that sends only a type of
	 * "quiz" gets "quiz" in both, and one that sends neither gets "local".
	 */
	void readExtras(Intent it) {
		// starters other than the file list name only the type
		proType = str(it, "proType", str(it, "type", "local"));
		type = str(it, "type", proType);
		subtype = str(it, "subtype", "");
		target = str(it, "target", "");
		from = str(it, "from", "");
		title = str(it, "title", "");
		brief = str(it, "brief", "");
		path = it.getStringExtra("path");
		game_id = str(it, "game_id", "");
		place = str(it, "place", "");
		strCloudSgf = str(it, "strCloudSgf", "");
		urlCloudSgf = str(it, "urlCloudSgf", "");
		kid = str(it, "kid", "");
		gn_pro = str(it, "gn_pro", "");
		strMatrix = str(it, "strMatrix", "");
		toMatrixStep = str(it, "toMatrixStep", "");
		strIdFigure = str(it, "strIdFigure", "");
		pos = it.getIntExtra("pos", 0);
		num = it.getIntExtra("num", 0);
		boardSize = it.getIntExtra("boardSize", 19);
		level = it.getIntExtra("level", 0);
		toStep = it.getIntExtra("toStep", 0);
		isTask = it.getBooleanExtra("isTask", false);
		auto_abwe = it.getBooleanExtra("auto_abwe", false);
		gotobookmark = it.getBooleanExtra("gotobookmark", false);
		isAlive = it.getBooleanExtra("isAlive", false);
		alSFI = it.getParcelableArrayListExtra("alSFI");
	}

	/**
	 * Only an absent extra takes the default; an empty string is kept as sent.
	 */
	static String str(Intent it, String key, String def) {
		String s = it.getStringExtra(key);
		return null == s ? def : s;
	}

	/**
	 * Preference lists store numbers as text; any failure to read or parse the value gives def, so
	 * "abc" with def 3 gives 3, as does a missing key.
	 */
	int prefInt(String key, int def) {
		try {
			return Integer.parseInt(prefs.getString(key, "" + def));
		} catch (Exception e) {
			return def;
		}
	}

	void readPrefs() {
		// The value kept in smDroidweiqi wins over the preference, and Math.max keeps at least one
		// second, so auto-play never reposts with a zero delay.
		autorun = Math.max(1, smDroidweiqi.getInt("autorun", prefInt("key_autorun", 3)));
		sound = prefInt("key_sound", 1);
		Sounds.setSilent(sound);
		computer_delay = prefInt("key_computer_delay", 1);
		// The boolean preference is kept as 1 or 0.
		jump = prefs.getBoolean("key_jump", false) ? 1 : 0;
		pass_dumb = prefInt("key_pass_dumb", 0);
		readMode = prefInt("key_read_mode", Settings.READ_MODE);
		cursorStyle = prefInt("key_cursor", 0);
		style = Settings.checkStyle(this);
		quizTime = prefInt("key_quiz_time", 60);
	}

	void findViews() {
		bv = (BoardView) findViewById(R.id.boardView);
		bv.ba = this;
		tvComment = (TextView) findViewById(R.id.tvComment);
		tvPath = (TextView) findViewById(R.id.tvPath);
		BoardClickEvent ce = new BoardClickEvent(this);
		// The order of ids must match the assignments below: R.id.btn becomes btnForward and so
		// on. tvPath, the last id, gets the shared click listener too but is not taken from the
		// array.
		int[] ids = { R.id.btn, R.id.btnB, R.id.btnF, R.id.btnBranchB, R.id.btnBranchF,
				R.id.btnCommentB, R.id.btnCommentF, R.id.btnPlay, R.id.btnQuitDiscuss,
				R.id.btnZoomout, R.id.btnRecommend, R.id.btnPrev, R.id.btnNext, R.id.btnAuto,
				R.id.btnMore, R.id.btnDigit, R.id.btnSound, R.id.btnShare, R.id.btnBoardHelp,
				R.id.btnHint, R.id.btnQuiz, R.id.btnStyles, R.id.btnInflu, R.id.igs_btnPlayMove,
				R.id.igs_btnPlayGiveup, R.id.igs_btnPlayResult, R.id.igs_btnPlayResultConfirm,
				R.id.igs_btnPlayResultCancel, R.id.igs_btnMore, R.id.igs_btnPlayChat,
				R.id.nrt_btnPlayMove, R.id.nrt_btnPlayGiveup, R.id.nrt_btnPlayResult,
				R.id.nrt_btnPlayResultConfirm, R.id.nrt_btnPlayResultCancel, R.id.nrt_btnMore,
				R.id.nrt_btnOpFavor, R.id.nrt_btnPlayChat, R.id.nrt_btnPlayReload, R.id.local_abw,
				R.id.local_ab, R.id.local_aw, R.id.local_ae, R.id.local_pl, R.id.local_load,
				R.id.tvPath };
		View[] v = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// Each id must exist in board_1: a null view would throw at setOnClickListener and end
			// onCreate.
			v[i] = findViewById(ids[i]);
			v[i].setOnClickListener(ce);
		}
		int i = 0;
		btnForward = v[i++]; btnB = v[i++]; btnF = v[i++]; btnBranchB = v[i++]; btnBranchF = v[i++];
		btnCommentB = v[i++]; btnCommentF = v[i++]; btnPlay = v[i++]; btnQuitDiscuss = v[i++];
		btnZoomout = v[i++]; btnRecommend = v[i++]; btnPrev = v[i++]; btnNext = v[i++];
		btnAuto = v[i++]; btnMore = v[i++]; btnDigit = v[i++]; btnSound = v[i++];
		btnShare = v[i++]; btnBoardHelp = v[i++]; btnHint = v[i++]; btnQuiz = v[i++];
		btnStyles = v[i++]; btnInflu = v[i++];
		// These views are cast to Button, so the layout must hold buttons for them.
		igs_btnPlayMove = (Button) v[i++]; igs_btnPlayGiveup = (Button) v[i++];
		igs_btnPlayResult = (Button) v[i++]; igs_btnPlayResultConfirm = (Button) v[i++];
		igs_btnPlayResultCancel = (Button) v[i++]; igs_btnMore = (Button) v[i++];
		igs_btnPlayChat = (Button) v[i++];
		nrt_btnPlayMove = (Button) v[i++]; nrt_btnPlayGiveup = (Button) v[i++];
		nrt_btnPlayResult = (Button) v[i++]; nrt_btnPlayResultConfirm = (Button) v[i++];
		nrt_btnPlayResultCancel = (Button) v[i++]; nrt_btnMore = (Button) v[i++];
		nrt_btnOpFavor = (Button) v[i++]; nrt_btnPlayChat = (Button) v[i++];
		nrt_btnPlayReload = (Button) v[i++];
		local_btnABW = v[i++]; local_btnAB = v[i++]; local_btnAW = v[i++]; local_btnAE = v[i++];
		local_btnPL = v[i++]; local_btnLoad = v[i++];
		igs_controls = findViewById(R.id.igs_controls);
		nrt_controls = findViewById(R.id.nrt_controls);
		local_controls = findViewById(R.id.local_controls);
		igs_timer = findViewById(R.id.igs_timer);
		igs_tvTimerBT = (TextView) findViewById(R.id.igs_tvTimerBT);
		igs_tvTimerBU = (TextView) findViewById(R.id.igs_tvTimerBU);
		igs_tvTimerWT = (TextView) findViewById(R.id.igs_tvTimerWT);
		igs_tvTimerWU = (TextView) findViewById(R.id.igs_tvTimerWU);
		igs_tvTimerOthers = (TextView) findViewById(R.id.igs_tvTimerOthers);
		bv.setOnTouchListener(new BoardTouchListener(this));
		findViewById(R.id.rlBoardMain).setOnTouchListener(new OutsideBoardTouchListener(this));
		// Uses sound from readPrefs, which is why readPrefs runs before findViews.
		btnSound.setBackgroundResource(sound == 0 ? R.drawable.settings_sound_off
				: R.drawable.settings_sound_on);
		// A style index outside RES_STYLE throws and is caught, leaving the image the layout gave.
		try {
			bv.setImageResource(Settings.RES_STYLE[style]);
		} catch (Exception e) {
		}
		settings.load(this, Settings.sm_droidweiqi);
		// With the solid board on, a coloured drawable replaces the style image set just above.
		if (settings.useBoard)
			VipSoloBoardSettings_redrawBoard();
	}

	// ------------------------------------------------------------ loading the record

	void loadByType() {
		// Any exception while loading falls back to an empty 19-line board instead of ending the
		// screen.
		try {
			if (type.equals("local")) {
				// A new record to be saved starts empty at the size the starter sent.
				if (subtype.equals("save"))
					loadSgf(SgfRecord.empty(boardSize).toSgfString());
				else
					loadParser(FileExplorerActivity.lastLocalSgf);
				// auto_abwe opens setup editing at once, from the start of the loaded record.
				if (auto_abwe)
					menuAbwe();
			} else if (type.equals("igs")) {
				igsStart();
			} else if (type.equals("duiyi")) {
				// The flag is cleared after reading so the same sent game is not read again.
				if (isSgfLoaded) {
					loadSgf(nrtGameSgf());
					isSgfLoaded = false;
				} else {
					// opened by game id (search): the game is fetched first
					loadSgf(SgfRecord.empty(19).toSgfString());
					nrtReloadGame();
				}
			} else if (type.equals("online")) {
				loadSgf(onlineSgf());
			} else if (type.equals("netquiz")) {
				// the quiz of the level, loaded by the weiqibar screens
				loadSgf(Weiqibar_com.sgfQuiz);
				isQuiz = true;
			} else if (type.equals("cloud")) {
				// An empty cloud text still gives a board.
				loadSgf(strCloudSgf.equals("") ? SgfRecord.empty(19).toSgfString() : strCloudSgf);
				// toMatrixStep is used only when toStep was not sent and it holds digits only:
				// "12" gives toStep 12, while "12a" is ignored.
				if (toStep == 0 && toMatrixStep.matches("[0-9]+"))
					toStep = Integer.parseInt(toMatrixStep);
				// forward returns false at the end, so a toStep beyond the record stops at its
				// last move.
				if (toStep > 0)
					for (int i = 0; i < toStep && forward(false); i++)
						;
				// A live game needs both the flag and a url: it jumps to the latest move and
				// reloads every autoReload seconds, 20 giving 20000 ms.
				if (isAlive && !urlCloudSgf.equals("")) {
					isLiveAutoRunning = true;
					toEnd(false);
					hdlrLive.postDelayed(runnableLive, autoReload * 1000);
				}
			} else {
				// quiz, study, exam, game, myfavquiz: the record named by target; a study or a game
				// is replayed, the others are quizzes
				loadSgf(readTarget(target));
				// Types other than study and game are quizzes, and only while UserStat.canQuiz
				// allows; otherwise the record is replayed and the toast says the day's quizzes
				// are used up.
				isQuiz = !type.equals("study") && !type.equals("game") && UserStat.canQuiz(this);
				if (isQuiz) {
					smDroidweiqi.inc("quiz", 0L);
					_startQuizTime();
				} else if (!type.equals("study") && !type.equals("game"))
					Toast.makeText(this, "今日做题次数已用完，以打谱方式打开", Toast.LENGTH_LONG).show();
				loadRevised();
			}
		} catch (Exception e) {
			loadSgf(SgfRecord.empty(19).toSgfString());
		}
		// Keeps later code off a null board.
		if (null == bd)
			loadSgf(SgfRecord.empty(19).toSgfString());
	}

	/**
	 * A record that its album's revise list (ReviseKifu.data, loaded by GoListActivity) names is
	 * fetched in its revised form, which then takes the place of the shipped one.
	 */
	void loadRevised() {
		// Nothing happens without a revise list or a folder path.
		final ArrayList<ReviseKifuData> revised = ReviseKifu.data;
		if (null == revised || null == path)
			return;
		// Only the last part of target is compared: "album/q12.sgf" gives "q12.sgf".
		final String file = target.substring(target.lastIndexOf('/') + 1);
		new Thread() {
			public void run() {
				try {
					// The first entry whose file matches and whose revised text loads wins;
					// ReviseKifu.kifu is read right after that successful _loadKifu call.
					for (ReviseKifuData d : revised)
						if (file.equals(d.getFile()) && ReviseKifu._loadKifu(path, file, d.getVersion())) {
							final ReviseKifuOne k = ReviseKifu.kifu;
							// loadSgf touches the views, so the record is shown on the UI thread.
							runOnUiThread(() -> showRevised(k));
							return;
						}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	void showRevised(ReviseKifuOne k) {
		// The revised record replaces the shown one and the board starts over at its beginning.
		loadSgf(k.getSgf());
		setViews();
		Toast.makeText(this, k.getReviser() + "于" + k.getRevise_date() + "修订了本谱", Toast.LENGTH_LONG).show();
	}

	String readTarget(String t) throws Exception {
		if (null == t || t.equals(""))
			return "";
		InputStream in;
		// A path starting with "/" is a file; anything else is an asset name.
		if (t.startsWith("/"))
			in = new java.io.FileInputStream(new File(t));
		else
			in = getAssets().open(t);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// All bytes are collected before decoding as UTF-8, so a multi-byte character split
		// between two reads is not broken.
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	void loadSgf(String text) {
		loadParser(new SgfParser(text, false, false));
	}

	/**
	 * Shows a parsed record from its start; an unparsed one gives an empty board.
	 */
	void loadParser(SgfParser p) {
		// A missing tree or a size outside 1 to 25 gives an empty 19-line record, so later code
		// always has a tree and a size in that range.
		if (null == p || null == p.getTree() || p.getBoardSize() < 1 || p.getBoardSize() > 25)
			p = new SgfParser("(;FF[4]SZ[19])", false, false);
		// Record, board and cursor all come from the same parser, which keeps the board in step
		// with the cursor at the start.
		sgf = new SgfRecord(p);
		bd = new GoBoard(p);
		calc = new GoCalc(bd.boardSize);
		steps = new SgfCursor(sgf.tree);
		lastStep = steps;
		// Old discuss backups belong to the old record, so they are dropped and quitDiscuss then
		// does nothing.
		stepBackup = null;
		bdBackup = null;
		spread = null;
		if (null != bv)
			bv.zoomout();
		afterMove();
	}

	// ------------------------------------------------------------ moving on the board

	boolean playNode(String value) {
		// A null value is played as an empty node.
		SgfPoint point = new SgfPoint(null == value ? "" : value);
		if (!bd.play(point, null == value ? "" : value)) {
			// a node the rules refuse still takes one step, so undo stays in line with the cursor
			return bd.play(new SgfPoint(100, 100), "");
		}
		return true;
	}

	/**
	 * One step forward on the first choice. With computer true, it is the computer's answer.
	 */
	boolean forward(boolean computer) {
		// An IGS record moves only when igsCanForward allows.
		if (type.equals("igs") && !igsCanForward())
			return false;
		// Choice 0 is the line the record goes on with.
		SgfNode<String> node = steps.forward(0);
		if (null == node)
			return false;
		playNode(node.getValue());
		afterMove();
		return true;
	}

	boolean backward() {
		// The board is undone only after the cursor has moved back, so at the start both stay
		// where they are.
		if (!steps.back())
			return false;
		bd.undo(1);
		afterMove();
		return true;
	}

	/**
	 * Follows the variation chosen in the chooser.
	 */
	void play(SgfNode<String> node) {
		if (null == node)
			return;
		// The node must be one of the current choices; its index is what the cursor follows.
		int i = steps.getChoices().indexOf(node);
		if (i < 0 || null == steps.forward(i))
			return;
		playNode(node.getValue());
		afterMove();
		playSound();
	}

	/**
	 * Plays the point waiting in the board view: the record's move when one of the choices is
	 * there, else a tried move (discuss mode).
	 */
	boolean play() {
		// touchRow below 0 means no point is waiting.
		int row = bv.touchRow, col = bv.touchCol;
		if (row < 0)
			return false;
		// Clears the waiting point first, so a second call plays nothing.
		bv.resetTouch();
		ArrayList<SgfNode<String>> choices = steps.getChoices();
		for (int i = 0; i < choices.size(); i++) {
			SgfPoint p = new SgfPoint(choices.get(i).getValue());
			// A choice counts only at the same point and when it holds a move, so a node with only
			// setup or comments is not matched.
			if (p.row == row && p.column == col && SgfParser.hasMove(choices.get(i).getValue())) {
				steps.forward(i);
				playNode(choices.get(i).getValue());
				afterMove();
				// a quiz's variations are its wrong tries, answered on to their end
				if (isQuiz && i > 0)
					answered(false);
				// While the quiz line goes on, the computer answers after computer_delay seconds
				// from its own thread.
				if (isQuiz && !steps.isAtEnd()) {
					isComputerTurn = true;
					new ComputerTurnDelayThread(this).start();
				} else if (isQuiz && steps.isFinished() && steps.isOnMainLine()) {
					answered(true);
					if (prefInt("key_auto_next", 0) == 1)
						new AutoNextDelayThread(this).start();
				}
				return true;
			}
		}
		// A point outside the record's choices is a wrong answer only for the first tried move
		// (bdBackup still null) and only while the record has a next move.
		if (isQuiz && bdBackup == null && !choices.isEmpty())
			answered(false);
		return tryMove(row, col);
	}

	/**
	 * A quiz answered right or wrong. In an exam the first answer to the question (row pos + 1 of
	 * its list) is kept in the store named by the exam's folder, where GoListActivity scores it.
	 */
	void answered(boolean right) {
		Toast.makeText(this, right ? "正确" : "不对", Toast.LENGTH_SHORT).show();
		// Only exams are scored, and only once per opening; without a path there is no store to
		// name.
		if (!type.equals("exam") || isExamed || null == path)
			return;
		isExamed = true;
		// For path "/sdcard/exam/e1/" the store is "e1", and for pos 4 the key is "5".
		String dir = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		String exam = dir.substring(dir.lastIndexOf('/') + 1), q = "" + (pos + 1);
		// Keeps any answer stored by an earlier opening, so only the first answer to a question
		// counts.
		if (!getSharedPreferences(exam, MODE_PRIVATE).contains(q))
			new SpMan(this, exam).putBoolean(q, right);
	}

	/**
	 * The colour after the current move: after black (1) comes W, after white (2) B. A node
	 * without a move falls back to the start player at the start, else to the board's own next
	 * colour.
	 */
	String nextColor() {
		String last = steps.getCurrentMove();
		int c = SgfParser.getMoveColor(last);
		if (c == 1)
			return "W";
		if (c == 2)
			return "B";
		if (steps.isAtStart())
			return bd.getStartPlayer() == 2 ? "W" : "B";
		return bd.getNextColor() == 2 ? "W" : "B";
	}

	boolean tryMove(int row, int col) {
		// Row then column as letters: black at row 2, column 3 gives "B[cd]".
		String move = nextColor() + "[" + (char) ('a' + row) + (char) ('a' + col) + "]";
		// The copy taken before the play restores the board when the move is refused.
		GoBoard copy = new GoBoard(bd);
		if (!bd.play(new SgfPoint(row, col), move)) {
			bd = copy;
			return false;
		}
		// Only the first tried move saves the backup, so quitDiscuss returns to the position
		// before the first try however many moves follow.
		if (null == bdBackup) {
			bdBackup = copy;
			stepBackup = new SgfCursor(steps);
		}
		steps.addMove(move);
		afterMove();
		return true;
	}

	void quitDiscuss() {
		if (null == bdBackup)
			return;
		// Both are put back together, keeping board and cursor in step.
		bd = bdBackup;
		steps = stepBackup;
		lastStep = steps;
		bdBackup = null;
		stepBackup = null;
		setVis(btnQuitDiscuss, View.GONE);
		afterMove();
	}

	public void onBoardTouch(int row, int col) {
		// In setup editing a tap changes the record's setup stones instead of playing. Mode 3
		// cycles the point: empty to black (1), black to white (2), white to empty (0); modes 0, 1
		// and 2 set that value.
		if (local_abwe >= 0) {
			String p = "" + (char) ('a' + row) + (char) ('a' + col);
			int v = bd.board[row][col];
			int c = local_abwe == 3 ? (v == 1 ? 2 : (v == 2 ? 0 : 1)) : (local_abwe == 0 ? 0 : local_abwe);
			sgf.setStone(p, c);
			// The board is rebuilt from the changed record text.
			reloadRecord();
			return;
		}
		// While counting, a tap toggles a group as dead and the score is worked out again.
		if (calc.isCalcDomain) {
			markDeads(row, col, true);
			calcDomain();
			invalidateBoard();
			return;
		}
		// The point waits for btnPlay, unless key_one_touch plays it at once.
		bv.touchRow = row;
		bv.touchCol = col;
		setVis(btnPlay, View.VISIBLE);
		if (prefs.getBoolean("key_one_touch", false)) {
			if (play())
				playSound();
			setComment();
			setPath();
			setVis(btnPlay, View.GONE);
			if (null != bdBackup)
				setVis(btnQuitDiscuss, View.VISIBLE);
		}
		invalidateBoard();
	}

	/**
	 * Re-reads the record from its own text: the rules engine takes setup stones from the parser.
	 */
	void reloadRecord() {
		// Goes through the text so the new board takes its setup stones from a fresh parse; the
		// cursor starts again at the beginning.
		String text = sgf.toSgfString();
		SgfParser p = new SgfParser(text, false, false);
		sgf = new SgfRecord(p);
		bd = new GoBoard(p);
		steps = new SgfCursor(sgf.tree);
		lastStep = steps;
		afterMove();
	}

	void afterMove() {
		// The estimate is worked out again on every move, but only while influence is on.
		spread = isInflu ? estimate() : null;
		// step counts the record's moves only: the cursor's count less the tried moves in extra.
		step = steps.getMoveCount() - steps.extra.size();
		// at a branch the letters of the variations show after a moment
		shouldDrawFan = false;
		// shouldDrawFan was just reset, so letters of a branch left behind are not drawn; each
		// arrival at a branch posts the fan runnable again.
		if (null != steps && steps.isAtBranch()) {
			isFanAutoRunning = true;
			hdlrFan.postDelayed(runnableFan, 500);
		}
		updateChooser();
		invalidateBoard();
	}

	void updateChooser() {
		// Builds parallel lists of index, node and point in choice order, so entry i of the
		// chooser is what steps.forward(i) follows.
		ArrayList<SgfNode<String>> entries = steps.getChoices();
		ArrayList<Integer> indices = new ArrayList<Integer>();
		ArrayList<SgfPoint> points = new ArrayList<SgfPoint>();
		for (int i = 0; i < entries.size(); i++) {
			indices.add(i);
			points.add(new SgfPoint(entries.get(i).getValue()));
		}
		chooserMoves = new MoveList(entries, indices, points);
	}

	/**
	 * Marks and labels of the current node, move numbers, and the letters of the choices in hint
	 * mode or at a branch.
	 */
	void buildLabels() {
		int size = bd.boardSize;
		// A fresh grid each time, so no label outlives the position it was made for.
		labels = new String[size][size];
		for (String[] row : labels)
			java.util.Arrays.fill(row, "");
		// Styles 1 (all), 2 (last ten) and 4 (kanji) number the stones; styles 0 and 3 set no
		// numbers here.
		if (cursorStyle == 1 || cursorStyle == 2 || cursorStyle == 4) {
			// With 57 moves played, style 2 starts at index 47, numbering moves 48 to 57.
			int first = cursorStyle == 2 ? Math.max(0, bd.moveNumber - 10) : 0;
			int n = 0;
			for (int i = 0; i < bd.moveNumber; i++) {
				SgfPoint p = bd.moveHistory[i];
				if (!SgfParser.hasMove(bd.moveProps[i]))
					continue;
				// n counts only nodes with a move, and it still counts moves before first, so a
				// shown number is the real move number.
				n++;
				if (i < first || null == p || !bd.isOnBoard(p))
					continue;
				// Only points that still hold a stone get a number, so captured stones lose
				// theirs; a later stone on the same point overwrites the earlier number.
				if (bd.board[p.row][p.column] == 1 || bd.board[p.row][p.column] == 2)
					labels[p.row][p.column] = cursorStyle == 4 ? new KanjiNumber(n, false).toString() : "" + n;
			}
		}
		SgfNode<String> node = steps.getNode();
		String value = null == node ? null : node.getValue();
		// Marks come from the record's own node, and not while tried moves are on the board.
		if (null != value && !value.equals("") && steps.extra.isEmpty()) {
			String[] marks = { "TR", "CR", "SQ", "MA" };
			String[] signs = { "△", "○", "□", "×" };
			for (int m = 0; m < marks.length; m++)
				for (String s : sgf.parser.getMarkValues(value, marks[m]))
					putLabel(SgfPoint.parse(s), signs[m]);
			for (String s : sgf.parser.getMarkValues(value, "LB")) {
				// An LB value "dd:A" puts "A" on dd; a value with no colon, or one at its very
				// start, is skipped.
				int colon = s.indexOf(':');
				if (colon > 0)
					putLabel(SgfPoint.parse(s.substring(0, colon)), s.substring(colon + 1));
			}
		}
		ArrayList<SgfNode<String>> choices = steps.getChoices();
		// Letters A, B, C follow the order of the choices, as in the chooser, and overwrite move
		// numbers; they show always in ABC mode, and at a branch once shouldDrawFan is on.
		if (isABC || (shouldDrawFan && choices.size() > 1)) {
			for (int i = 0; i < choices.size(); i++)
				putLabel(new SgfPoint(choices.get(i).getValue()), "" + (char) ('A' + i));
		} else if (isRecommend && choices.size() == 1) {
			// Recommend mode with a single next move marks it with "?".
			putLabel(new SgfPoint(choices.get(0).getValue()), "?");
		}
	}

	void putLabel(SgfPoint p, String s) {
		// Null or off-board points are ignored.
		if (null != p && bd.isOnBoard(p))
			labels[p.row][p.column] = s;
	}

	/**
	 * The position is counted as the end of a game: group territory counts at any move number.
	 */
	float[][] estimate() {
		// The result is read from TerritoryScorer's static field right after the call that fills
		// it.
		TerritoryScorer.estimate(bd.board, true, 4, 1.5f, 0.98f, Integer.MAX_VALUE);
		return TerritoryScorer.territory;
	}

	/**
	 * Counting: the estimate of the position with the stones marked dead taken off.
	 */
	void calcDomain() {
		calc.isCalcDomain = true;
		int[][] b = new int[bd.boardSize][bd.boardSize];
		// Points marked dead are passed to the scorer as 101 instead of their colour; the board
		// itself is not changed.
		for (int x = 0; x < bd.boardSize; x++)
			for (int y = 0; y < bd.boardSize; y++)
				b[x][y] = calc.marks[x][y] != 0 ? 101 : bd.board[x][y];
		TerritoryScorer.estimate(b, true, 4, 1.5f, 0.98f, Integer.MAX_VALUE);
		spread = TerritoryScorer.territory;
		// The scores are the scorer's owned counts for each side.
		calc.bScore = TerritoryScorer.positiveOwnedCount;
		calc.wScore = TerritoryScorer.negativeOwnedCount;
		tvComment.setText(getString(R.string.black) + " " + (int) calc.bScore + "  "
				+ getString(R.string.white) + " " + (int) calc.wScore);
	}

	/**
	 * Marks (or clears) the group at the point as dead for counting. A point we mark in an IGS
	 * game is told to the server.
	 */
	void markDeads(int x, int y, boolean mine) {
		try {
			// Only a point marked from this board (mine) is sent to the IGS server.
			if (mine && type.equals("igs"))
				ClientHolder.client.send(IgsGame.coordinateOf(x, y));
			int color = bd.board[x][y];
			// An empty point does nothing.
			if (color != 1 && color != 2)
				return;
			// The tapped point decides the toggle for its whole group: unmarked marks it with its
			// colour, marked clears it.
			int mark = calc.marks[x][y] == 0 ? color : 0;
			ArrayList<int[]> todo = new ArrayList<int[]>();
			todo.add(new int[] { x, y });
			boolean[][] seen = new boolean[bd.boardSize][bd.boardSize];
			// Flood fill over stones of the same colour using a stack of points; off-board and
			// already seen points are skipped, so each point is handled once.
			while (!todo.isEmpty()) {
				int[] p = todo.remove(todo.size() - 1);
				if (p[0] < 0 || p[1] < 0 || p[0] >= bd.boardSize || p[1] >= bd.boardSize)
					continue;
				if (seen[p[0]][p[1]] || bd.board[p[0]][p[1]] != color)
					continue;
				seen[p[0]][p[1]] = true;
				calc.marks[p[0]][p[1]] = mark;
				String point = "" + (char) ('a' + p[0]) + (char) ('a' + p[1]);
				// alRemoves keeps the marked points as SGF letters, e.g. "dd", in step with marks.
				if (mark != 0)
					calc.alRemoves.add(point);
				else
					calc.alRemoves.remove(point);
				todo.add(new int[] { p[0] + 1, p[1] });
				todo.add(new int[] { p[0] - 1, p[1] });
				todo.add(new int[] { p[0], p[1] + 1 });
				todo.add(new int[] { p[0], p[1] - 1 });
			}
			// Only the colour of the tapped group is recounted.
			if (color == 1)
				calc.bDeads = countMarks(1);
			else
				calc.wDeads = countMarks(2);
		} catch (Exception e) {
		}
	}

	int countMarks(int color) {
		int n = 0;
		for (int[] row : calc.marks)
			for (int v : row)
				if (v == color)
					n++;
		return n;
	}

	/**
	 * For duiyi, a game the server sent since (isSgfLoaded) is read in first.
	 */
	public void toBegin() {
		// Auto-play stops and discuss mode ends first, so the fresh board below matches the
		// record.
		stopAutoRun(false);
		quitDiscuss();
		if (type.equals("duiyi") && isSgfLoaded) {
			isSgfLoaded = false;
			loadSgf(nrtGameSgf());
		}
		// a fresh board rather than undoing move by move
		steps.path.clear();
		steps.extra.clear();
		bd = new GoBoard(sgf.parser);
		afterMove();
		setComment();
		setPath();
	}

	public void toEnd(boolean show) {
		// Stops at the end of the record; in IGS it also stops at once during discuss or counting.
		while (forward(false))
			;
		if (show) {
			setComment();
			setPath();
		}
	}

	void toPrevBranch() {
		// The do-while takes at least one step, so pressing again at a branch moves past it to the
		// one before.
		do {
			if (!backward())
				break;
		} while (!steps.isAtStart() && !steps.isAtBranch());
	}

	void toNextBranch() {
		do {
			if (!forward(false))
				break;
		} while (!steps.isAtEnd() && !steps.isAtBranch());
	}

	/**
	 * Up to ten steps; fewer near the start.
	 */
	void backTen() {
		for (int i = 0; i < 10 && backward(); i++)
			;
	}

	void forwardTen() {
		for (int i = 0; i < 10 && forward(false); i++)
			;
	}

	void toPrevComment() {
		// Stops at the nearest earlier node with a comment, or at the start.
		do {
			if (!backward())
				break;
		} while (!steps.isAtStart() && getComment().equals(""));
	}

	void toNextComment() {
		do {
			if (!forward(false))
				break;
		} while (!steps.isAtEnd() && getComment().equals(""));
	}

	void dealBtnBClicked() {
		stopAutoRun(false);
		isForwardPressed = false;
		// At the start nothing moves unless a move is being tried.
		if (steps.isAtStart() && null == bdBackup)
			return;
		if (backward())
			playSound();
		// Leaves discuss once the cursor's step count is back to the one saved with the first
		// tried move, or below it.
		if (null != bdBackup && steps.getStepCount() <= stepBackup.getStepCount())
			quitDiscuss();
	}

	void dealForwardClicked() {
		isForwardPressed = true;
		// At a branch, when allowed and not auto-playing, the chooser replaces the step and its
		// use is counted.
		if (steps.isAtBranch() && !isAutoRunning && UserStat.canViewBranch(this, type)) {
			smDroidweiqi.inc("branches", 0L);
			showChooser();
			return;
		}
		if (forward(false)) {
			playSound();
			// With pass_dumb and read mode, nodes without a comment are passed over until a
			// comment, a branch or the end.
			if (pass_dumb == 1 && useReadMode())
				while (getComment().equals("") && !steps.isAtEnd() && !steps.isAtBranch())
					forward(false);
		}
	}

	/**
	 * The variation chooser: one item per choice, the first being the line the record goes on
	 * with.
	 */
	void showChooser() {
		ArrayList<SgfNode<String>> choices = steps.getChoices();
		String[] items = new String[choices.size()];
		for (int i = 0; i < items.length; i++) {
			String v = choices.get(i).getValue();
			SgfPoint p = new SgfPoint(v);
			String c = SgfParser.getPropertyValue(v, "C");
			items[i] = (char) ('A' + i) + ": "
					+ (SgfParser.getMoveColor(v) == 1 ? getString(R.string.black) : getString(R.string.white))
					+ (p.row < 25 ? " " + (char) ('A' + p.row + (p.row >= 8 ? 1 : 0)) + (bd.boardSize - p.column) : "")
					+ (c.equals("") ? "" : " " + c);
		}
		new AlertDialog.Builder(this).setTitle("变化图").setItems(items, new VariationClickListener(this))
				.show();
	}

	boolean useReadMode() {
		return readMode == 1;
	}

	void backward_read() {
		stopAutoRun(false);
		backward();
	}

	void stopAutoRun(boolean showMsg) {
		// Does nothing when auto-play is not running.
		if (isAutoRunning) {
			isAutoRunning = false;
			hdlrAuto.removeCallbacks(runnableAuto);
			if (showMsg)
				Toast.makeText(this, "自动播放结束", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * btnF: starts auto-play when held still, stops it when running. False when it neither started
	 * nor stopped anything, so the press is one step forward.
	 */
	boolean switchAutoRun() {
		if (isAutoRunning) {
			stopAutoRun(false);
			return true;
		}
		// At the end nothing starts, and the caller treats false as an ordinary step.
		if (steps.isAtEnd())
			return false;
		isAutoRunning = true;
		// The first step comes after autorun seconds; AutoPlayRunnable then reposts itself.
		hdlrAuto.postDelayed(runnableAuto, autorun * 1000);
		Toast.makeText(this, "每" + autorun + "秒自动播放", Toast.LENGTH_SHORT).show();
		return true;
	}

	void _stopFanAutoRun() {
		isFanAutoRunning = false;
		hdlrFan.removeCallbacks(runnableFan);
	}

	void _startQuizTime() {
		// A quiz time of 0 or less means no timer.
		if (quizTime <= 0)
			return;
		currentQuizTimeLeft = quizTime;
		isQuizTimeRunning = true;
		hdlrQuizTime.postDelayed(runQuizTime, 1000);
	}

	void _stopQuizTime() {
		isQuizTimeRunning = false;
		hdlrQuizTime.removeCallbacks(runQuizTime);
	}

	// ------------------------------------------------------------ text

	String getComment() {
		// At the start the comment comes from the record's header.
		if (steps.isAtStart())
			return sgf.get("C");
		return steps.getComment();
	}

	void setComment() {
		String c = getComment();
		// While counting, the score stays in the comment view.
		if (calc.isCalcDomain)
			return;
		if (isInflu) {
			// the estimate's counts stay while it is on
			tvComment.setText(getString(R.string.black) + " " + TerritoryScorer.positiveOwnedCount + "  "
					+ getString(R.string.white) + " " + TerritoryScorer.negativeOwnedCount);
			return;
		}
		// At a branch the number of variations is added on its own line, e.g. "(3个变化)".
		if (steps.isAtBranch())
			c = c + (c.equals("") ? "" : "\n") + "(" + steps.getChoices().size() + "个变化)";
		tvComment.setText(c);
	}

	void setPath() {
		int moves = steps.getMoveCount();
		String branch = steps.getBranchPath();
		// Move count, then the branch path when getBranchPath is not empty, 试下 in discuss mode,
		// and the two capture counts.
		String s = "第" + moves + "手"
				+ (branch.equals("") ? "" : " 变化" + branch)
				+ (null != bdBackup ? " 试下" : "") + "  " + getString(R.string.black) + "提"
				+ bd.whiteCaptures + " " + getString(R.string.white) + "提" + bd.blackCaptures;
		tvPath.setText(s);
	}

	void setPathByTime(String s) {
		// A negative time left shows as 0.
		tvPath.setText(s + "⏱" + Math.max(0, currentQuizTimeLeft) + "s");
	}

	void setVis(View v, int vis) {
		if (null != v)
			v.setVisibility(vis);
	}

	void invalidateBoard() {
		// Labels are rebuilt here before each redraw, so callers only change the state.
		if (null != bd)
			buildLabels();
		if (null != bv)
			bv.invalidate();
	}

	void playSound() {
		try {
			if (sound == 0)
				return;
			// One capture plays mpCapture[0], two [1], three or more [2]; without a capture, a
			// branch or a comment plays the warning sound.
			if (bd.lastCapturedCount > 0)
				Sounds.play(Sounds.mpCapture[Math.min(2, bd.lastCapturedCount - 1)]);
			else if (steps.isAtBranch() || !getComment().equals(""))
				Sounds.warn();
			else
				Sounds.play(Sounds.mpPlay);
			// key_stone_anim fades the board view in from 60% over 200 ms.
			if (prefs.getBoolean("key_stone_anim", false)) {
				Animation a = new AlphaAnimation(0.6f, 1f);
				a.setDuration(200);
				a.setAnimationListener(new CurrentStoneAnimationListener(this));
				bv.startAnimation(a);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the controls of the type and the position's text.
	 */
	public void setViews() {
		// Setup controls show only during setup editing, IGS controls only for igs.
		setVis(local_controls, local_abwe >= 0 ? View.VISIBLE : View.GONE);
		setVis(igs_controls, type.equals("igs") ? View.VISIBLE : View.GONE);
		setVis(igs_timer, type.equals("igs") ? View.VISIBLE : View.GONE);
		// duiyi, online and cloud share one bar; moving, resigning and scoring show only in a
		// duiyi game not yet over.
		boolean nrt = type.equals("duiyi") || type.equals("online") || type.equals("cloud");
		setVis(nrt_controls, nrt ? View.VISIBLE : View.GONE);
		if (nrt) {
			boolean duiyi = type.equals("duiyi");
			setVis(nrt_btnPlayMove, duiyi && !isOver ? View.VISIBLE : View.GONE);
			setVis(nrt_btnPlayGiveup, duiyi && !isOver ? View.VISIBLE : View.GONE);
			setVis(nrt_btnPlayResult, duiyi && !isOver ? View.VISIBLE : View.GONE);
			setVis(nrt_btnPlayChat, duiyi ? View.VISIBLE : View.GONE);
			setVis(nrt_btnOpFavor, duiyi ? View.VISIBLE : View.GONE);
			setVis(nrt_btnPlayResultConfirm, View.GONE);
			setVis(nrt_btnPlayResultCancel, View.GONE);
			if (duiyi)
				switchFavorButton();
		}
		setVis(btnPlay, View.GONE);
		setVis(btnQuitDiscuss, null != bdBackup ? View.VISIBLE : View.GONE);
		// INVISIBLE keeps the space: for pos 0 of 5, prev is hidden and next shown; a list of one
		// hides both.
		setVis(btnPrev, num > 1 && pos > 0 ? View.VISIBLE : View.INVISIBLE);
		setVis(btnNext, num > 1 && pos < num - 1 ? View.VISIBLE : View.INVISIBLE);
		setBtnShareRes();
		// Chat text sent for this very game takes the place of the comment.
		if (!nrt_strChatAppend.equals("") && type.equals("duiyi") && nrt_strChatGameId.equals(game_id))
			tvComment.setText(nrt_strChatAppend);
		else
			setComment();
		setPath();
		invalidateBoard();
	}

	void reloadKeepPlace(String text) {
		// Keeps the step count, reloads, then goes forward that many steps along first choices,
		// stopping early if the new record is shorter.
		int at = null == steps ? 0 : steps.getStepCount();
		loadSgf(text);
		for (int i = 0; i < at && forward(false); i++)
			;
	}

	void setBtnShareRes() {
		setVis(btnShare, View.VISIBLE);
	}

	// ------------------------------------------------------------ buttons of the bars

	void switchRecommend() {
		isRecommend = !isRecommend;
		buildLabels();
		invalidateBoard();
	}

	void switchABC() {
		isABC = !isABC;
		buildLabels();
	}

	void switchQuiz() {
		// Only a permitted switch is counted and made.
		if (!UserStat.canSwitchQuiz(this, type))
			return;
		smDroidweiqi.inc("quiz2study", 0L);
		isQuiz = !isQuiz;
		Toast.makeText(this, isQuiz ? "做题模式" : "打谱模式", Toast.LENGTH_SHORT).show();
	}

	void switchInflu() {
		// Only switching on is limited and counted; switching off always works.
		if (!isInflu && !UserStat.canJudge(this))
			return;
		if (!isInflu)
			smDroidweiqi.inc("judge", 0L);
		isInflu = !isInflu;
		spread = isInflu ? estimate() : null;
		setComment();
	}

	void listCursors() {
		new AlertDialog.Builder(this).setTitle("手数显示")
				.setItems(new String[] { "最后一手", "全部手数", "最近十手", "不标记", "汉字手数" }, new CursorStyleClickListener(this)).show();
	}

	void changeCursor(int which) {
		cursorStyle = which;
		// Stored as text so prefInt reads it back.
		prefs.edit().putString("key_cursor", "" + which).commit();
		buildLabels();
	}

	/**
	 * The style list of the preferences, where the trial and purchase rules of styles apply.
	 */
	void listStyles() {
		enterPref(true);
	}

	void boardHelp() {
		new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dialog_help_board_controls, null))
				.setPositiveButton(R.string.btnOK, null).show();
	}

	/**
	 * Back to the caller with the neighbouring item of its list, which it opens next.
	 */
	void prev() {
		if (pos > 0)
			returnPos(pos - 1);
	}

	void next() {
		if (pos < num - 1)
			returnPos(pos + 1);
	}

	void returnPos(int p) {
		// With favourites, the board restarts itself on the neighbouring item, keeping the other
		// extras of this intent; the title is the part of the name before " - ".
		if (null != alSFI) {
			// a favourite: the board opens the neighbouring item of the book it was handed
			SqliteFavItem f = (SqliteFavItem) alSFI.get(p);
			startActivity(new Intent(getIntent()).putExtra("target", f.getSource()).putExtra("pos", p)
					.putExtra("from", f.getName_from()).putExtra("title", f.getName().split(" - ")[0]));
			finish();
			return;
		}
		// Otherwise the caller gets pos, proType and type back and opens that item itself.
		Intent it = new Intent();
		it.putExtra("pos", p);
		it.putExtra("proType", proType);
		it.putExtra("type", type);
		setResult(RESULT_OK, it);
		finish();
	}

	void info() {
		// A local record's header is edited in another screen, and REQ_INFO brings the ten fields
		// back.
		if (type.equals("local")) {
			Intent it = new Intent(this, LocalSgfInfoActivity.class);
			for (String k : new String[] { "GN", "AN", "DT", "KM", "HA", "PB", "PW", "BR", "WR", "RE" })
				it.putExtra(k, sgf.get(k));
			startActivityForResult(it, REQ_INFO);
		} else {
			new AlertDialog.Builder(this).setTitle(title).setMessage(sgf.parser.getTitle() + "\n"
					+ sgf.get("RE") + "\n" + brief).setPositiveButton(R.string.btnOK, null).show();
		}
	}

	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		super.onActivityResult(req, res, data);
		if (req == REQ_INFO && res == RESULT_OK && null != data) {
			// Only fields sent back are changed.
			for (String k : new String[] { "GN", "AN", "DT", "KM", "HA", "PB", "PW", "BR", "WR", "RE" })
				if (null != data.getStringExtra(k))
					sgf.set(k, data.getStringExtra(k));
			setPath();
		}
	}

	// ------------------------------------------------------------ gear menu

	void menuOpenByGear() {
		// MenuGridClickListener gets the clicked position, so this order is the order it works
		// with.
		String[] names = { "开头", "结尾", "棋谱信息", "跳转", "查找", "放大", "校准", "阅读", "设置", "帮助",
				"自动", "语音", "摆棋" };
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (String n : names) {
			HashMap<String, Object> m = new HashMap<String, Object>();
			m.put("image", R.drawable.icon);
			m.put("text", n);
			data.add(m);
		}
		View view = LayoutInflater.from(this).inflate(R.layout.gridview_menu, null);
		GridView grid = (GridView) view.findViewById(R.id.gridview);
		grid.setAdapter(new SimpleAdapter(this, data, R.layout.item_menu, new String[] { "image", "text" },
				new int[] { R.id.item_image, R.id.item_text }));
		grid.setOnItemClickListener(new MenuGridClickListener(this));
		menuDialog = new AlertDialog.Builder(this).setView(view).create();
		menuDialog.setOnKeyListener(new MenuKeyDismissListener(this));
		menuDialog.show();
	}

	void menuToBegin() {
		toBegin();
	}

	void menuToEnd() {
		stopAutoRun(false);
		toEnd(true);
	}

	void menuInfo() {
		info();
	}

	void menuJump() {
		final EditText et = new EditText(this);
		et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(this).setTitle("跳到第几手").setView(et)
				.setPositiveButton(R.string.btnOK, (d, w) -> {
					// Text that is not a number is caught and nothing moves.
					try {
						jumpTo(Integer.parseInt(et.getText().toString()));
					} catch (Exception e) {
					}
				}).show();
	}

	void jumpTo(int n) {
		// Leaves discuss first, then backs up or goes forward along first choices until the move
		// count reaches n or the record runs out: 500 on a 200-move record stops at 200.
		quitDiscuss();
		while (steps.getMoveCount() > n && backward())
			;
		while (steps.getMoveCount() < n && forward(false))
			;
		setComment();
		setPath();
	}

	void menuFind() {
		final EditText et = new EditText(this);
		new AlertDialog.Builder(this).setTitle("查找评论").setView(et)
				.setPositiveButton(R.string.btnOK, (d, w) -> {
					String s = et.getText().toString();
					// Searches forward only from the current node, taking at least one step; with
					// no match it stops at the end.
					do {
						if (!forward(false))
							break;
					} while (!getComment().contains(s));
					setComment();
					setPath();
				}).show();
	}

	void menuZoom() {
		// A second use zooms out.
		if (bv.isZoomed) {
			bv.zoomout();
			return;
		}
		SgfPoint c = bd.lastMove;
		// Without a last move on the board, the quadrant of the territory centre is used: a right
		// quadrant sets the first coordinate to half + 1 (10 on 19 lines), a bottom one the
		// second, else 0.
		if (null == c || !bd.isOnBoard(c)) {
			bd.territoryCenter("");
			int q = bd.getQuadrant();
			int half = bd.boardSize / 2;
			c = new SgfPoint(q == GoBoard.QUADRANT_TOP_RIGHT || q == GoBoard.QUADRANT_BOTTOM_RIGHT ? half + 1 : 0,
					q == GoBoard.QUADRANT_BOTTOM_LEFT || q == GoBoard.QUADRANT_BOTTOM_RIGHT ? half + 1 : 0);
		}
		bv.zoomTo(c.row, c.column, bd.boardSize);
		bv.hasAutoZoomed = true;
	}

	void menuCali() {
		new AlertDialog.Builder(this).setTitle("校准")
				.setSingleChoiceItems(new String[] { "不校准", "上移", "下移" }, prefInt("key_cali", 0),
						new CaliClickListener(this)).show();
	}

	void switchToCali(int which) {
		prefs.edit().putString("key_cali", "" + which).commit();
		// Moves the board view half a cell up (1), down (2), or back to 0.
		bv.setTranslationY(which == 1 ? -bv.cell() / 2 : (which == 2 ? bv.cell() / 2 : 0));
	}

	void menuRead() {
		// Toggles between 0 and 1 and stores it.
		readMode = useReadMode() ? 0 : 1;
		prefs.edit().putString("key_read_mode", "" + readMode).commit();
		Toast.makeText(this, useReadMode() ? "阅读模式" : "普通模式", Toast.LENGTH_SHORT).show();
	}

	void menuSettings() {
		new AlertDialog.Builder(this)
				.setItems(new String[] { "VIP", "选项", "纯色棋盘", "背景音乐", "加入收藏" }, new SettingsMenuClickListener(this))
				.show();
	}

	void menuHelp() {
		new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.dialog_help_board_settings, null))
				.setPositiveButton(R.string.btnOK, null).show();
	}

	void menuAuto() {
		if (!switchAutoRun())
			Toast.makeText(this, "已到结尾", Toast.LENGTH_SHORT).show();
	}

	void menuVoice() {
		// Only turning sound on is limited and counted; the sound button does the switching.
		if (sound == 0 && !UserStat.canVoice(this)) {
			Toast.makeText(this, "今日语音次数已用完", Toast.LENGTH_LONG).show();
			return;
		}
		if (sound == 0)
			smDroidweiqi.inc("voice", 0L);
		btnSound.performClick();
	}

	/**
	 * Setup-stone editing: local_abwe 3 alternates, 1 black, 2 white, 0 clears.
	 */
	void menuAbwe() {
		// Editing starts from the beginning, and the header is kept so local_load can restore its
		// setup stones.
		toBegin();
		abweLoaded = sgf.headerString();
		local_abwe = 3;
		setVis(local_controls, View.VISIBLE);
		// The alternate button is clicked through its listener as if pressed.
		local_btnABW.performClick();
	}

	void local_select_pl() {
		new AlertDialog.Builder(this).setTitle("轮谁走")
				.setItems(new String[] { getString(R.string.black), getString(R.string.white) }, new AbweToPlayClickListener(this))
				.show();
	}

	void local_quit_abwe(String pl) {
		// pl is "PL[B]" or "PL[W]"; characters 3 to 4 give "B" or "W".
		sgf.pl = pl.substring(3, 4);
		local_abwe = -1;
		reloadRecord();
		setVis(local_controls, View.GONE);
	}

	/**
	 * Loads back the setup stones the editing started from.
	 */
	void local_load() {
		// The saved header is wrapped as a record to be parsed, and only its black and white setup
		// stones are copied back.
		SgfRecord old = new SgfRecord(new SgfParser("(;" + abweLoaded + ")", false, false));
		sgf.black.clear();
		sgf.black.addAll(old.black);
		sgf.white.clear();
		sgf.white.addAll(old.white);
		reloadRecord();
	}

	void enterPref(boolean popupStyle) {
		// igs has its own preferences screen.
		if (type.equals("igs")) {
			// igs_pref is the screen of the IGS client's own preferences
			startActivity(new Intent(this, PrefA.class));
			return;
		}
		Intent it = new Intent(this, DroidWeiqiPref.class);
		it.putExtra("popupStyle", popupStyle);
		// duiyi uses its own preference layout.
		if (type.equals("duiyi"))
			it.putExtra("layout", R.xml.nrt_pref);
		startActivity(it);
	}

	// ------------------------------------------------------------ gestures

	boolean dealGes(MotionEvent e) {
		// DOWN only records the start and returns false, so the touch goes on to other handling.
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			gesX = e.getX();
			gesY = e.getY();
			return false;
		}
		if (e.getAction() != MotionEvent.ACTION_UP)
			return false;
		float dx = e.getX() - gesX, dy = e.getY() - gesY;
		// A swipe needs 80 pixels across and at least twice as much across as down: dx -120, dy 40
		// steps forward; dx 120 steps back; dx 100, dy 60 is ignored.
		if (Math.abs(dx) < 80 || Math.abs(dx) < 2 * Math.abs(dy))
			return false;
		if (dx < 0)
			btnForward.performClick();
		else
			btnB.performClick();
		return true;
	}

	// ------------------------------------------------------------ share and save

	void saveBoardImg() {
		// Any failure is ignored and no new image is written.
		try {
			// At least 1 by 1, so a view not yet laid out still gives a bitmap.
			Bitmap b = Bitmap.createBitmap(Math.max(1, bv.getWidth()), Math.max(1, bv.getHeight()),
					Bitmap.Config.ARGB_8888);
			bv.draw(new Canvas(b));
			File f = new File(getExternalCacheDir(), "board.png");
			FileOutputStream out = new FileOutputStream(f);
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
		}
	}

	void showShares() {
		_UI._showProgDialog(this, "", getString(R.string.loading));
		new ShareThread(this).start();
	}

	/**
	 * Tried moves, e.g. ";B[dd];W[pp]": what the record lacks.
	 */
	String localGetSteps() {
		return steps.getExtraSteps();
	}

	/**
	 * The record with the tried moves, as the game the save screen writes.
	 */
	GameInfo getGameBySgf() {
		GameInfo gi = new GameInfo();
		String text = sgf.toSgfString();
		// Tried moves go before the last ")": "(;SZ[19];B[pd])" with ";W[dd]" gives
		// "(;SZ[19];B[pd];W[dd])", so the record text must end in ")".
		gi.moveSteps = text.substring(0, text.length() - 1) + localGetSteps() + ")";
		gi.pBlack = sgf.get("PB");
		gi.pWhite = sgf.get("PW");
		gi.timeStart = sgf.get("DT");
		gi.overResult = sgf.get("RE");
		return gi;
	}

	void nrtToSave(GameInfo gi, String ap) {
		Intent it = new Intent(this, SaveActivity.class);
		// Blank names become b and w: "b_vs_w_" plus seconds since 1970.
		String name = (gi.pBlack == null || gi.pBlack.equals("") ? "b" : gi.pBlack) + "_vs_"
				+ (gi.pWhite == null || gi.pWhite.equals("") ? "w" : gi.pWhite) + "_"
				+ System.currentTimeMillis() / 1000;
		String text = gi.moveSteps == null ? "" : gi.moveSteps;
		// Bare moves are wrapped in a header with size and players.
		if (!text.startsWith("("))
			text = "(;FF[4]GM[1]SZ[" + gi.gameSize + "]PB[" + gi.pBlack + "]PW[" + gi.pWhite + "]"
					+ text + ")";
		it.putExtra("filename", DirectoryLister.sanitizeName(name, "_") + ".sgf");
		it.putExtra("sgf", text);
		it.putExtra("ap", ap);
		startActivity(it);
	}

	String appendSgfHeader(String text, String header) {
		// Puts the header after "(;": "(;B[aa])" with "SZ[19]" gives "(;SZ[19]B[aa])", and null
		// text gives "(;SZ[19])".
		if (null == text || !text.startsWith("(;"))
			return "(;" + header + (null == text ? "" : text) + ")";
		return "(;" + header + text.substring(2);
	}

	// ------------------------------------------------------------ online (partner sites)

	String onlineSgf() {
		// subtype picks the partner site's loaded text; any other value gives the third site.
		if (subtype.equals("" + Settings.LIVE_SINA))
			return Duiyi_sina_com_cn.sgf;
		if (subtype.equals("" + Settings.LIVE_EWEIQI))
			return Www_eweiqi_com.sgf;
		return Weiqi_tom_com.sgf;
	}

	void onlineLoading(Bundle bdlGetSgf) {
		_UI._showProgDialog(this, bdlGetSgf.getString("title"), bdlGetSgf.getString("message"));
		// A copy, so adding pos leaves the caller's bundle unchanged.
		Bundle b = new Bundle(bdlGetSgf);
		b.putInt("pos", pos);
		new OnlineRequestThread(this, b).start();
	}

	void onlineLoadSgf() {
		// Here the site is taken from OnlineGameListA.urlLive, not from subtype.
		if (OnlineGameListA.urlLive.equals("" + Settings.LIVE_SINA))
			Duiyi_sina_com_cn.loadSgf(Duiyi_sina_com_cn.bdlGetSgf.getString("sgf url"));
		else if (OnlineGameListA.urlLive.equals("" + Settings.LIVE_EWEIQI))
			Www_eweiqi_com.loadSgf(Www_eweiqi_com.bdlGetSgf.getString("sgf url"));
		else
			Weiqi_tom_com.loadSgf(Weiqi_tom_com.bdlGetSgf.getString("sgf url"));
	}

	void onlineEnterBoard(int p) {
		_UI.dismissProgDialog(this);
		// Reloads keeping the step count, then shows the latest move.
		reloadKeepPlace(onlineSgf());
		toEnd(true);
	}

	void onlineMore() {
		new AlertDialog.Builder(this).setItems(new String[] { "保存棋谱" }, new OnlineMoreClickListener(this)).show();
	}

	// ------------------------------------------------------------ cloud (kifu, lives)

	void cloudLoadSgf(String msg) {
		if (null != msg)
			_UI._showProgDialog(this, "", msg);
		new CloudSgfLoadThread(this).start();
	}

	void cloudEnterBoard() {
		_UI.dismissProgDialog(this);
		if (null == strCloudSgf || strCloudSgf.equals(""))
			return;
		// Follows the live game to its new end only when the user was at the end; otherwise the
		// same step count is kept.
		boolean atEnd = steps.isAtEnd();
		reloadKeepPlace(strCloudSgf);
		if (atEnd)
			toEnd(true);
		setViews();
	}

	// ------------------------------------------------------------ duiyi (weiqi.cn play)

	String nrtGameSgf() {
		GameInfo g = GameService.gameDetail;
		String s = null == g.moveSteps ? "" : g.moveSteps;
		// Full SGF passes through; bare moves get a header, with size 19 when none is given.
		if (s.startsWith("("))
			return s;
		return "(;FF[4]GM[1]SZ[" + (null == g.gameSize || g.gameSize.equals("") ? "19" : g.gameSize) + "]PB["
				+ g.pBlack + "]PW[" + g.pWhite + "]KM[" + g.gameKomi + "]" + s + ")";
	}

	void nrtLoading(String action, Bundle extra) {
		Bundle b = null == extra ? new Bundle() : extra;
		b.putString("action", action);
		// The game id from the starter wins over the one of the loaded game.
		b.putString("game_id", game_id.equals("") ? GameService.gameDetail.gameId : game_id);
		b.putString("game_ver", GameService.gameDetail.gameVer);
		b.putString("title", title);
		b.putString("message", "");
		new ReqLoading(this).loading(b);
	}

	boolean nrtCanPlay() {
		// Moving needs a duiyi game not over and the game detail saying it is our turn.
		return type.equals("duiyi") && !isOver && GameService.gameDetail.isTurnToMove();
	}

	void nrtPlayGiveupConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.resign).setOnKeyListener(new BlockAllKeysListener(this))
				.setNegativeButton(R.string.close, new NrtGiveupCancelListener(this))
				.setPositiveButton(R.string.btnOK, new NrtGiveupConfirmListener(this)).show();
	}

	void nrtPlayGiveup() {
		nrtLoading("giveup", null);
	}

	void nrtMore() {
		new AlertDialog.Builder(this).setItems(new String[] { "对局者", "保存棋谱" }, new NrtMoreClickListener(this)).show();
	}

	void nrtUsers() {
		Bundle b = new Bundle();
		b.putString("players", GameService.gameDetail.pBlack + "," + GameService.gameDetail.pWhite);
		nrtLoading("users", b);
	}

	public void nrtShowUsers() {
		tvComment.setText(GameService.gameDetail.describePlayers());
	}

	void nrtOpFavor(String op) {
		Bundle b = new Bundle();
		b.putString("param", op);
		nrtLoading("favour", b);
	}

	public void switchFavorButton() {
		nrt_btnOpFavor.setText("1".equals(GameService.gameDetail.gameFavour) ? "取消收藏" : "收藏");
	}

	void nrtEnterUIPlayResult() {
		setVis(nrt_btnPlayResultConfirm, View.VISIBLE);
		setVis(nrt_btnPlayResultCancel, View.VISIBLE);
		setVis(nrt_btnPlayMove, View.GONE);
		calc.reset();
	}

	void nrtExitUIPlayResult() {
		setVis(nrt_btnPlayResultConfirm, View.GONE);
		setVis(nrt_btnPlayResultCancel, View.GONE);
		setVis(nrt_btnPlayMove, View.VISIBLE);
		invalidateBoard();
	}

	void nrtPlayResult() {
		Bundle b = new Bundle();
		// diff is black less white less komi: 185, 176 and komi 6.5 give 2.5, so win_color "1" and
		// result "2.5"; a diff of 0 or less gives white ("2"). gameKomi must parse as a number.
		double diff = calc.bScore - calc.wScore - Double.parseDouble(GameService.gameDetail.gameKomi);
		b.putString("win_color", diff > 0 ? "1" : "2");
		b.putString("result", "" + Math.abs(diff));
		b.putString("black", "" + (int) calc.bScore);
		b.putString("white", "" + (int) calc.wScore);
		nrtLoading("result", b);
	}

	/**
	 * Sends the moves tried since the last position the server gave.
	 */
	void nrtPlayMoves() {
		// Sends only when moving is allowed, moves were tried, and they were tried from the end of
		// the record (stepBackup at its end), that is, from the latest position.
		if (!nrtCanPlay() || localGetSteps().equals("") || null == stepBackup || !stepBackup.isAtEnd()) {
			Toast.makeText(this, R.string.nrt_can_not_play_giveup_msg, Toast.LENGTH_SHORT).show();
			return;
		}
		Bundle b = new Bundle();
		b.putString("moves", localGetSteps());
		// Disabled before sending, so a second tap cannot send the same moves.
		nrt_btnPlayMove.setEnabled(false);
		nrtLoading("move", b);
	}

	void nrtToChat() {
		Intent it = new Intent(this, ChatActivity.class);
		it.putExtra("gameid", GameService.gameDetail.gameId);
		// The chat is told the current move count.
		it.putExtra("step", "" + steps.getMoveCount());
		startActivity(it);
	}

	void nrtReloadGame() {
		nrtLoading("game", null);
	}

	// ------------------------------------------------------------ IGS

	void igsStart() {
		// The board opens at the latest move of the IGS game.
		loadSgf(IgsGame.buildSgf());
		if (IgsGame.sgfMoves.size() > 0) // the last mover, which startGame set from the handicap
			IgsGame.lastMoverColor = IgsGame.sgfMoves.get(IgsGame.sgfMoves.size() - 1).substring(1, 2);
		toEnd(false);
		lastIgsStep = steps.getNode();
		// With no current node, one step forward is taken so lastIgsStep holds a node.
		if (null == lastIgsStep) {
			forward(false);
			lastIgsStep = steps.getNode();
		}
		igsRoomDestroyed = IgsGame.roomId;
		// Room messages go to hdlrIgs from now on, and any that waited are delivered.
		MsgRouter.setBoardHandler(IgsGame.roomId, hdlrIgs);
		MsgRouter.flushWaitingMessages(IgsGame.roomId, true);
		hdlrIgs.removeMessages(1); // the moves that came before the board opened: the record holds them
		// The clock ticks once a second.
		hdlrIgsTimer.postDelayed(runIgsTimer, 1000);
		setVis(igs_btnPlayResult, View.INVISIBLE);
		setVis(igs_btnPlayResultConfirm, View.INVISIBLE);
		setVis(igs_btnPlayResultCancel, View.INVISIBLE);
		igs_btnPlayMove.setText(R.string.igs_play_pass);
		if (IgsGame.isObserving()) // watching a game opened from the game list
			IgsGame.sendCommand("observe " + IgsGame.roomId);
	}

	boolean igsCanForward() {
		// No forwarding while a move is tried or while counting.
		return null == bdBackup && !calc.isCalcDomain;
	}

	void igsUpdateTimer() {
		// Each tick takes one second off our own colour's clock, down to 0.
		if (IgsGame.myColor.equals("W"))
			IgsGame.whiteTime = Math.max(0, IgsGame.whiteTime - 1);
		else
			IgsGame.blackTime = Math.max(0, IgsGame.blackTime - 1);
		igsResetTimerText();
	}

	void igsResetTimerText() {
		// Seconds as m:ss: 125 shows 2:05.
		igs_tvTimerBT.setText(IgsGame.blackName + " " + IgsGame.blackTime / 60 + ":" + String.format("%02d", IgsGame.blackTime % 60));
		igs_tvTimerWT.setText(IgsGame.whiteName + " " + IgsGame.whiteTime / 60 + ":" + String.format("%02d", IgsGame.whiteTime % 60));
		igs_tvTimerBU.setText("" + IgsGame.captureCount);
		igs_tvTimerWU.setText("" + IgsGame.stoneCount);
		igs_tvTimerOthers.setText(IgsGame.roomId);
	}

	void igsStatusMsg(String s) {
		igs_tvTimerOthers.setText(s);
	}

	/**
	 * "bob W 19 1 10" reads as: bob invites, we play white, 19 lines, 1 minute, 10 byo-yomi.
	 */
	String igsTranslateInvitedMsg(String s) {
		String[] f = igsGetMatchArgs(s).split(" ");
		// Fewer than five fields shows the message as it came.
		if (f.length < 5)
			return s;
		return f[0] + " 邀请你对局\n我方执" + (f[1].equals("W") ? getString(R.string.white) : getString(R.string.black))
				+ "，" + f[2] + "路，" + f[3] + "分钟，读秒" + f[4];
	}

	void igsPopupInvited(String shown, String raw) {
		IgsGame.phase = 1;
		new AlertDialog.Builder(this).setMessage(shown)
				.setPositiveButton("接受", new IgsInviteAcceptListener(this, raw))
				.setNegativeButton("拒绝", new IgsInviteDeclineListener(this, raw))
				.setNeutralButton("忽略", new IgsInviteIgnoreListener(this)).show();
	}

	void igsMsg(int color, String s) {
		tvComment.setTextColor(color);
		tvComment.setText(s);
	}

	void igsMyGameOver(int color, String s) {
		// Stops the clock and records in the store that the board may be left.
		hdlrIgsTimer.removeCallbacks(runIgsTimer);
		smDroidweiqi.putBoolean("board_isExitOk", true);
		igsMsg(color, s);
	}

	void igsShowDomainMsg() {
		// While counting, the score is worked out again before it is shown.
		if (calc.isCalcDomain)
			calcDomain();
		tvComment.setText(getString(R.string.black) + " " + (int) calc.bScore + " / " + (int) calc.op_bScore
				+ "  " + getString(R.string.white) + " " + (int) calc.wScore + " / " + (int) calc.op_wScore);
	}

	String igsObserveResult(String s) {
		igsObserveResult = null == s ? "" : s;
		return igsObserveResult;
	}

	void igsPlayResultCancel(boolean byOp) {
		calc.isCalcDomain = false;
		calc.reset();
		spread = null;
		setVis(igs_btnPlayMove, View.VISIBLE);
		setVis(igs_btnPlayResult, View.INVISIBLE);
		setVis(igs_btnPlayResultConfirm, View.INVISIBLE);
		setVis(igs_btnPlayResultCancel, View.INVISIBLE);
		// Only a cancel made on this side sends "undo" to the server.
		if (!byOp)
			ClientHolder.client.send("undo");
		invalidateBoard();
	}

	void igsPlayPassConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.igs_play_pass)
				.setNegativeButton(R.string.close, new IgsPassCancelListener(this))
				.setPositiveButton(R.string.btnOK, new IgsPassConfirmListener(this)).show();
	}

	void igsPlayGiveupConfirm() {
		new AlertDialog.Builder(this).setMessage(R.string.resign)
				.setNegativeButton(R.string.close, new IgsResignCancelListener(this))
				.setPositiveButton(R.string.btnOK, new IgsResignConfirmListener(this)).show();
	}

	void igsEnterUIPlayResult() {
		setVis(igs_btnPlayResultConfirm, View.VISIBLE);
		setVis(igs_btnPlayResultCancel, View.VISIBLE);
		calc.reset();
	}

	void igsMore() {
		new AlertDialog.Builder(this).setItems(new String[] { "状态", "保存棋谱" }, new IgsMoreClickListener(this)).show();
	}

	void igsToChat() {
		startActivity(new Intent(this, ChatA.class));
	}

	/**
	 * The invitation as "name colour size time byo-yomi", the arguments of a match command:
	 * "bob W 19 1 10 ..." or "... <match bob W 19 1 10> ..." both give "bob W 19 1 10".
	 */
	String igsGetMatchArgs(String msg) {
		// Takes the text after "<match " (7 characters) up to the next ">"; fields are split on
		// runs of spaces and only the first five are kept.
		int b = msg.indexOf("<match ");
		if (b >= 0 && msg.indexOf('>', b) > 0)
			msg = msg.substring(b + 7, msg.indexOf('>', b));
		String[] f = msg.trim().split(" +");
		if (f.length < 5)
			return msg.trim();
		return f[0] + " " + f[1] + " " + f[2] + " " + f[3] + " " + f[4];
	}

	// ------------------------------------------------------------ VIP solid board

	void VipSoloBoardSettings_popup() {
		View view = LayoutInflater.from(this).inflate(R.layout.vip_soloboard_settings, null);
		CheckBox cbUseBoard = (CheckBox) view.findViewById(R.id.cbUseBoard);
		CheckBox cbUseCorner = (CheckBox) view.findViewById(R.id.cbUseCorner);
		CheckBox cbUseStone = (CheckBox) view.findViewById(R.id.cbUseStone);
		SeekBar sbAlpha = (SeekBar) view.findViewById(R.id.sbAlpha);
		SeekBar sbRed = (SeekBar) view.findViewById(R.id.sbRed);
		SeekBar sbGreen = (SeekBar) view.findViewById(R.id.sbGreen);
		SeekBar sbBlue = (SeekBar) view.findViewById(R.id.sbBlue);
		EditText etAlpha = (EditText) view.findViewById(R.id.etAlpha);
		EditText etRed = (EditText) view.findViewById(R.id.etRed);
		EditText etGreen = (EditText) view.findViewById(R.id.etGreen);
		EditText etBlue = (EditText) view.findViewById(R.id.etBlue);
		// Radio order: 0 board, 1 line, 2 coord, 3 guide, 4 mark, 5 cursor, 6 to 9 black, 10 to 13
		// white; the listeners below take them by these indices.
		int[] rbIds = { R.id.rbBoard, R.id.rbLine, R.id.rbCoord, R.id.rbGuide, R.id.rbMark, R.id.rbCursor,
				R.id.rbBlack, R.id.rbBlackBorder, R.id.rbBlackStep, R.id.rbBlackMark, R.id.rbWhite,
				R.id.rbWhiteBorder, R.id.rbWhiteStep, R.id.rbWhiteMark };
		RadioButton[] rb = new RadioButton[rbIds.length];
		for (int i = 0; i < rb.length; i++)
			rb[i] = (RadioButton) view.findViewById(rbIds[i]);
		RadioGroup rgWorkingOn = (RadioGroup) view.findViewById(R.id.rg);
		cbUseBoard.setOnCheckedChangeListener(new UseBoardCheckListener(this, cbUseStone, rb[0], rb[1], rb[2],
				rb[3], rb[4], sbAlpha, sbRed, sbGreen, sbBlue, etAlpha, etRed, etGreen, etBlue, cbUseCorner,
				rb[5], rb[6], rb[7], rb[8], rb[9], rb[10], rb[11], rb[12], rb[13]));
		cbUseCorner.setOnCheckedChangeListener(new UseCornerCheckListener(this));
		cbUseStone.setOnCheckedChangeListener(new UseStoneCheckListener(this, rb[5], rb[6], rb[7], rb[8],
				rb[9], rb[10], rb[11], rb[12], rb[13]));
		rgWorkingOn.setOnCheckedChangeListener(new WorkingOnChangeListener(this, cbUseCorner, sbAlpha, sbRed,
				sbGreen, sbBlue));
		sbAlpha.setOnSeekBarChangeListener(new AlphaSeekBarListener(this, etAlpha, sbAlpha, sbRed, sbGreen, sbBlue));
		sbRed.setOnSeekBarChangeListener(new RedSeekBarListener(this, etRed, sbAlpha, sbRed, sbGreen, sbBlue));
		sbGreen.setOnSeekBarChangeListener(new GreenSeekBarListener(this, etGreen, sbAlpha, sbRed, sbGreen, sbBlue));
		sbBlue.setOnSeekBarChangeListener(new BlueSeekBarListener(this, etBlue, sbAlpha, sbRed, sbGreen, sbBlue));
		etAlpha.addTextChangedListener(new AlphaTextWatcher(this, etAlpha, sbAlpha));
		etRed.addTextChangedListener(new RedTextWatcher(this, etRed, sbRed));
		etGreen.addTextChangedListener(new GreenTextWatcher(this, etGreen, sbGreen));
		etBlue.addTextChangedListener(new BlueTextWatcher(this, etBlue, sbBlue));
		view.findViewById(R.id.btnSavedList).setOnClickListener(new ListSavedFalseClickListener(this, cbUseCorner,
				cbUseStone, rb[0], rb[1]));
		view.findViewById(R.id.btnSave).setOnClickListener(new ListSavedTrueClickListener(this, cbUseCorner,
				cbUseStone, rb[0], rb[1]));
		view.findViewById(R.id.btnApply).setOnClickListener(new ApplySettingsClickListener(this));
		view.findViewById(R.id.vip).setOnClickListener(new VipClickListener(this));
		cbUseBoard.setChecked(settings.useBoard);
		cbUseCorner.setChecked(settings.useCorner);
		cbUseStone.setChecked(settings.useStone);
		// Editing starts on the board colour, and the bars show it.
		settings.workingOn = R.id.rbBoard;
		VipSoloBoardSettings_setARGBprogress(sbAlpha, sbRed, sbGreen, sbBlue, settings.board);
		// Full width at the bottom; true makes the popup focusable so its text fields take input.
		vsbsWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		vsbsWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		vsbsWindow.showAtLocation(bv, android.view.Gravity.BOTTOM, 0, 0);
	}

	void VipSoloBoardSettings_changeColor(int argb) {
		// The radio button being worked on decides which colour changes; only the board colour is
		// drawn again at once.
		int id = settings.workingOn;
		if (id == R.id.rbBoard) settings.board = argb;
		else if (id == R.id.rbLine) settings.line = argb;
		else if (id == R.id.rbCoord) settings.coord = argb;
		else if (id == R.id.rbGuide) settings.guide = argb;
		else if (id == R.id.rbMark) settings.mark = argb;
		else if (id == R.id.rbCursor) settings.cursor = argb;
		else if (id == R.id.rbBlack) settings.black = argb;
		else if (id == R.id.rbBlackBorder) settings.blackBorder = argb;
		else if (id == R.id.rbBlackStep) settings.blackStep = argb;
		else if (id == R.id.rbBlackMark) settings.blackMark = argb;
		else if (id == R.id.rbWhite) settings.white = argb;
		else if (id == R.id.rbWhiteBorder) settings.whiteBorder = argb;
		else if (id == R.id.rbWhiteStep) settings.whiteStep = argb;
		else if (id == R.id.rbWhiteMark) settings.whiteMark = argb;
		if (id == R.id.rbBoard)
			VipSoloBoardSettings_redrawBoard();
	}

	void VipSoloBoardSettings_redrawBoard() {
		gdBoard = new GradientDrawable();
		gdBoard.setColor(settings.board);
		// Corners round by 36 pixels when useCorner is on.
		gdBoard.setCornerRadius(settings.useCorner ? 36 : 0);
		bv.setImageDrawable(gdBoard);
		invalidateBoard();
	}

	void VipSoloBoardSettings_listSaved(boolean save, CheckBox useCorner, CheckBox useStone, RadioButton rbBoard,
			RadioButton rbLine) {
		String[] saved = settings.getDocument(!save, true);
		// With no saved settings, a toast shows and nothing else happens.
		if (null == saved || saved.length == 0) {
			Toast.makeText(this, "没有保存的设置", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] names = new String[saved.length];
		for (int i = 0; i < saved.length; i++)
			names[i] = settings.getNameByPath(saved[i]);
		new AlertDialog.Builder(this).setItems(names,
				new SavedSettingsClickListener(this, save, saved, useCorner, useStone, rbLine, rbBoard)).show();
	}

	void VipSoloBoardSettings_setStoneRadiosEnable(RadioButton r1, RadioButton r2, RadioButton r3, RadioButton r4,
			RadioButton r5, RadioButton r6, RadioButton r7, RadioButton r8, RadioButton r9, boolean enable) {
		for (RadioButton r : new RadioButton[] { r1, r2, r3, r4, r5, r6, r7, r8, r9 })
			r.setEnabled(enable);
	}

	void VipSoloBoardSettings_setARGBprogress(SeekBar a, SeekBar r, SeekBar g, SeekBar b, int color) {
		// 0xFF336699 sets the bars to 255, 51, 102 and 153.
		a.setProgress(Color.alpha(color));
		r.setProgress(Color.red(color));
		g.setProgress(Color.green(color));
		b.setProgress(Color.blue(color));
	}

	// ------------------------------------------------------------ life cycle

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back during a tried move leaves discuss through its button instead of closing, except in
		// IGS.
		if (keyCode == KeyEvent.KEYCODE_BACK && null != bdBackup && !type.equals("igs")) {
			btnQuitDiscuss.performClick();
			return true;
		}
		// In IGS, back sends message 61 with the exit warning to hdlrIgs, and the screen stays
		// open.
		if (keyCode == KeyEvent.KEYCODE_BACK && type.equals("igs")) {
			android.os.Message m = hdlrIgs.obtainMessage(61);
			m.getData().putString("msg", getString(R.string.exit_board_if_it_is_mygame));
			hdlrIgs.sendMessage(m);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			menuOpenByGear();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		String[] funcList = Sprite.getFuncList(this, R.array.sprite_board, R.array.sprite_board_sm,
				Settings.sm_sprite_board);
		if (null != funcList && funcList.length > 0)
			Sprite.setParams("board", funcList, funcList[0]);
	}

	@Override
	public void onConfigurationChanged(Configuration c) {
		super.onConfigurationChanged(c);
		invalidateBoard();
	}

	@Override
	protected void onDestroy() {
		// Removes each timed post so none runs on a destroyed screen.
		stopAutoRun(false);
		_stopQuizTime();
		isLiveAutoRunning = false;
		hdlrLive.removeCallbacks(runnableLive);
		hdlrIgsTimer.removeCallbacks(runIgsTimer);
		// Unregisters by the room saved in igsStart, which holds even if IgsGame.roomId has
		// changed since.
		if (type.equals("igs"))
			MsgRouter.setBoardHandler(igsRoomDestroyed, null);
		super.onDestroy();
	}
}
