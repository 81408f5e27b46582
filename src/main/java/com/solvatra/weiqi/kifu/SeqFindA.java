/*
 * Searches a server-side collection of game records by opening move sequence. The player picks
 * moves on the board or in a statistics list, and each pick is appended to alSeqs, which getSeqs
 * joins into the query for both the next-move statistics and the matching game list. Network calls
 * run on plain threads, and their results come back through three Handlers, so each load runs
 * guides, then the game list, then re-enables the UI. Optional saved search conditions are added
 * to every query, and choosing a game downloads its moves, builds an SGF string and opens it in
 * BoardActivity.
 */
package com.solvatra.weiqi.kifu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.SgfPoint;
import com.go.util.ErrorLog;
import com.go.util.HashUtils;
import com.go.util.HttpClient;
import com.go.util.MiscUtils;
import com.solvatra.publicdata._Goods;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.KifuSeqFindBoardView;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SeqFindA extends Activity {
	/**
	 * Alias for the activity, used inside anonymous Thread, Handler and listener classes, where
	 * this names the inner object.
	 */
	final Activity activity = this;
	/**
	 * Filled by the worker methods when a load fails, then shown and reset to empty by the
	 * Handlers on the UI thread.
	 */
	String error = "";

	private LinearLayout rootLayout;

	// Background color start
	String background_color;
	// Background color end

	KifuSeqFindBoardView boardView;
	ListView lvStats;
	ListView lvKifus;
	ListAdapter laStats;
	ListAdapter laKifus;
	Button btnBranchB;
	Button btnCommentB;
	Button btnB;
	TextView tvCond;

	/**
	 * Candidate next moves as SGF point strings. These run parallel to alGuideCounts and to
	 * boardView.strGuides, so index i in each refers to the same move.
	 */
	public ArrayList<String> alGuides;
	ArrayList<Integer> alGuideCounts;
	/**
	 * Moves chosen so far, in order. Their concatenation is the seqs query value, and their count
	 * is the step BoardActivity opens at.
	 */
	public ArrayList<String> alSeqs;
	/**
	 * Set to 1 after a forward pick and 0 after going back. _loadGuides reads it to undo that step
	 * when the server finds nothing.
	 */
	public int lastAction;
	/**
	 * Moves removed by the last backward call, oldest first, so they can be appended again in
	 * their old order.
	 */
	public ArrayList<String> alLastActionNodes;
	ArrayList<String> alStats;
	ArrayList<String> alKifus;
	/**
	 * Sum of all candidate counts from the last successful guide load. It is the divisor for the
	 * percentages in changeStats.
	 */
	int total;
	/**
	 * Per-game columns from _loadKifus, all filled row by row so index i in each list describes
	 * the same game.
	 */
	ArrayList<String> alKids;
	ArrayList<String> alPBs;
	ArrayList<String> alPWs;
	ArrayList<String> alREs;
	ArrayList<String> alDTs;
	ArrayList<String> alGNs;

	// card start

	// 横线起点
	int offset = 0;
	/**
	 * Number of pager tabs. The screen width is split evenly between them to place the cursor
	 * line.
	 */
	private final int num_cards = 2;
	ImageView cursorView;
	private TextView tvTitleStats;
	private TextView tvTitleKifus;
	int cursorWidth;
	/**
	 * Page currently selected. MyOnPageChangeListener reads it to choose the cursor animation,
	 * then updates it.
	 */
	int index = 0;
	ViewPager viewPager;
	private View vStats;
	private View vKifus;
	private List<View> pageViews;
	// card end

	private String strCond = "";
	private String p1 = "";
	private String c1 = "";
	private String p2 = "";
	private String c2 = "";
	private String d1 = "";
	private String d2 = "";
	private String re = "";
	private String gn = "";

	int style;
	int light;

	String text_color;
	int colorComment;
	int colorBackground;

	/**
	 * Row chosen in the game list. It must be set before loadKifu, because both _loadKifu and
	 * enterKifu read the same row.
	 */
	int posKifus;
	/**
	 * SGF fragments built by _loadKifu and joined in enterKifu.
	 */
	private String add;
	private String seq;

	private String header;

	/**
	 * Runs on a worker thread. It sends the current sequence and the conditions, with an md5 of
	 * seqs plus Settings.KEY_GIBO as a check value. It replaces alGuides, alGuideCounts and total
	 * with the reply. It returns false with error set on a server failure message, an empty reply
	 * or any thrown exception or error.
	 */
	final boolean _loadGuides() {
		boolean bReturn = true;
		try {
			String seqs = getSeqs();
			// Conditions are mapped to server codes: the any-option word is dropped, black and
			// white become pb and pw, and the results black win, white win and draw become b, w
			// and d. Player and name fields are URL-encoded because they can hold arbitrary text.
			String URL = URLs.urlKifuGuides()
					+ URLs.qryKifuGuides
							.replace("{seqs}", seqs)
							.replace("{md5}",
									HashUtils.md5Hex(seqs + Settings.KEY_GIBO))
							.replace("{p1}", URLEncoder.encode(p1, "UTF-8"))
							.replace("{c1}",
									c1.replace("任意", "")
											.replace("黑", "pb")
											.replace("白", "pw"))
							.replace("{p2}", URLEncoder.encode(p2, "UTF-8"))
							.replace("{c2}",
									c2.replace("任意", "")
											.replace("黑", "pb")
											.replace("白", "pw"))
							.replace("{d1}", d1).replace("{d2}", d2)
							.replace("{re}", re.replace("任意", "")
									.replace("黑胜", "b")
									.replace("白胜", "w")
									.replace("和棋", "d"))
							.replace("{gn}", URLEncoder.encode(gn, "UTF-8"));

			HttpClient httpClient = new HttpClient();

			String strEntity = httpClient.get(URL, "UTF-8");
			// Collapses doubled line breaks so the split below does not yield an empty row between
			// records.
			strEntity = strEntity.replace("\n\n", "\n");

			// The server reports failures as plain text containing this marker, and the whole text
			// is shown to the user.
			if (strEntity.contains("搜索失败:")) {
				error = strEntity;
				bReturn = false;
			} else if (strEntity.equals("")) {
				error = "未找到符合条件的棋谱。";

				// No match, so the step that led here is rolled back to keep the board and the
				// query in agreement. After a backward call the removed moves are appended again
				// in order; after a forward pick the move just added is dropped.
				if (0 == lastAction) {
					for (int i = 0; i < alLastActionNodes.size(); i++) {
						alSeqs.add(alLastActionNodes.get(i));
					}
				} else if (1 == lastAction) {
					alSeqs.remove(alSeqs.size() - 1);
				}
				// postInvalidate is used because this runs off the UI thread.
				boardView.postInvalidate();

				bReturn = false;
			} else {
				// The lists are cleared only on success, so a failed search leaves the previous
				// candidates on the board.
				alGuides.clear();
				alGuideCounts.clear();
				total = 0;

				String[] arSeg = strEntity.split("\n");
				String[] arRow = null;
				// Row 0 is skipped. Each later row is a count, a tab, then a point: "37\tpd" adds
				// "pd" with count 37 and raises total by 37.
				for (int i = 1; i < arSeg.length; i++) {
					arRow = arSeg[i].split("\t", -1);

					alGuides.add(arRow[1]);

					// A non-numeric count throws here and is caught below, which can leave the
					// lists only partly filled.
					int count = Integer.valueOf(arRow[0]);
					alGuideCounts.add(count);
					total = total + count;
				}
			}
		} catch (Exception e) {
			bReturn = false;
			error = "出现异常，请重进。";
		} catch (Error e) {
			bReturn = false;
			error = "出现异常，请重进。";
		}

		return bReturn;
	}

	/**
	 * Same query and check value as _loadGuides, sent to the search endpoint. Unlike _loadGuides,
	 * an empty reply does not roll back alSeqs.
	 */
	final boolean _loadKifus() {
		boolean bReturn = true;
		// Number of the row being parsed, appended to the exception message so a bad row can be
		// located.
		String iTmp = "0";
		try {
			String seqs = getSeqs();
			String URL = URLs.urlKifuSeqSearch()
					+ URLs.qryKifuSeqSearch
							.replace("{seqs}", seqs)
							.replace("{md5}",
									HashUtils.md5Hex(seqs + Settings.KEY_GIBO))
							.replace("{p1}", URLEncoder.encode(p1, "UTF-8"))
							.replace("{c1}",
									c1.replace("任意", "")
											.replace("黑", "pb")
											.replace("白", "pw"))
							.replace("{p2}", URLEncoder.encode(p2, "UTF-8"))
							.replace("{c2}",
									c2.replace("任意", "")
											.replace("黑", "pb")
											.replace("白", "pw"))
							.replace("{d1}", d1).replace("{d2}", d2)
							.replace("{re}", re.replace("任意", "")
									.replace("黑胜", "b")
									.replace("白胜", "w")
									.replace("和棋", "d"))
							.replace("{gn}", URLEncoder.encode(gn, "UTF-8"));

			HttpClient httpClient = new HttpClient();

			String strEntity = httpClient.get(URL, "UTF-8");
			strEntity = strEntity.replace("\n\n", "\n");

			if (strEntity.contains("搜索失败:")) {
				error = strEntity;
				bReturn = false;
			} else if (strEntity.equals("")) {
				error = "未找到符合条件的棋谱。";
				bReturn = false;
			} else {
				String[] arSeg = strEntity.split("\n");
				String[] arRow = null;

				alKids.clear();
				alPBs.clear();
				alPWs.clear();
				alREs.clear();
				alDTs.clear();
				alGNs.clear();

				for (int i = 1; i < arSeg.length; i++) {
					iTmp = "" + i;
					// Each row is kid|PB|PW|RE|DT|GN. The -1 limit keeps trailing empty fields, so
					// a row with an empty last column still yields six entries.
					arRow = arSeg[i].split("\\|", -1);

					alKids.add(arRow[0]);
					alPBs.add(arRow[1]);
					alPWs.add(arRow[2]);
					alREs.add(arRow[3]);
					alDTs.add(arRow[4]);
					alGNs.add(arRow[5]);
				}
			}
		} catch (Exception e) {
			bReturn = false;
			error = "出现异常，请重进。" + iTmp;
		} catch (Error e) {
			bReturn = false;
			error = "出现异常，请重进。";
		}

		return bReturn;
	}

	/**
	 * Encrypts "uid,imei,wifimac" with ErrorLog.encrypt under Settings.KEY_GIBO. It sends the
	 * URL-encoded ciphertext plus an md5 of the kid, the key and the raw ciphertext. The reply is
	 * then decrypted with the same key.
	 */
	final boolean _loadKifu() {
		boolean bReturn = true;
		try {
			String keyValue = "" + Settings.KEY_GIBO;

			String plainText = "" + _BAE.PAY_VIP_UID + ","
					+ _PhoneState.imei + "," + _PhoneState.wifimac;

			String cipherText = ErrorLog.encrypt(keyValue, plainText);
			String cipherTextUrlEncoded = URLEncoder.encode(cipherText,
					"UTF-8");

			String kid = alKids.get(posKifus);

			String qry = URLs.qryKifuLoad
					.replace("{kid}", kid)
					.replace(
							"{md5}",
							HashUtils.md5Hex(kid + Settings.KEY_GIBO
									+ cipherText)).replace("{rc4}",
							cipherTextUrlEncoded);

			String URL = URLs.urlKifuLoad() + qry;

			String strEntity = HttpClient.request(URL, "GET", "", "UTF-8");

			keyValue = "" + Settings.KEY_GIBO;
			String strDecrypted = ErrorLog.decrypt(keyValue, strEntity);

			// 解密后为null,则为服务器返回的错误信息
			if (null == strDecrypted) {
				error = strEntity;
				bReturn = false;
				return bReturn;
			}

			String[] arRow = null;
			// The decrypted reply is the setup stones, a pipe, then the moves.
			arRow = strDecrypted.split("\\|", -1);
			// Setup stones become root-node properties: "B[dd]W[pp]" gives "AB[dd]AW[pp]".
			add = arRow[0].replace("B[", "AB[").replace("W[", "AW[");
			// Moves become separate nodes: "B[pd]W[dp]" gives ";B[pd];W[dp]".
			seq = arRow[1].replace("B[", ";B[").replace("W[", ";W[");

			// Root node built from the chosen list row. enterKifu appends add and seq to it,
			// giving "(;FF[4]PB[..]..GN[..]AB[..];B[..]..)".
			header = ";FF[4]PB[" + alPBs.get(posKifus) + "]PW["
					+ alPWs.get(posKifus) + "]DT[" + alDTs.get(posKifus)
					+ "]RE[" + alREs.get(posKifus) + "]GN["
					+ alGNs.get(posKifus) + "]";
		} catch (Exception e) {
			bReturn = false;
			error = "出现异常1，请重进棋谱库。";
		} catch (Error e) {
			bReturn = false;
			error = "出现异常2，请重进棋谱库。";
		}

		return bReturn;
	}

	/**
	 * Linear scan that parses each entry with SgfPoint. It returns the first entry whose row and
	 * column both match, and null if none does, including for an empty list.
	 */
	public String getNodeIn(ArrayList<String> alTargets, int row, int column) {
		String strReturn = null;
		SgfPoint spTarget;
		for (int i = 0; i < alTargets.size(); i++) {
			spTarget = new SgfPoint(alTargets.get(i));
			if (row == spTarget.row && column == spTarget.column) {
				strReturn = alTargets.get(i);
				break;
			}
		}
		return strReturn;
	}

	/**
	 * Starts the chain of loads: guides, then the game list, then re-enabling the UI.
	 */
	public void loadGuides() {
		// This checks the candidates loaded before the latest pick. If they were exactly one move,
		// seen in exactly one game, further search is pointless. The move just added is taken
		// back, the game list page is shown and no request is made.
		if (1 == lastAction && 1 == alGuides.size()
				&& 1 == alGuideCounts.get(0)) {
			alSeqs.remove(alSeqs.size() - 1);

			tvTitleKifus.performClick();

			boardView.touchColor = 0;
			boardView.postInvalidate();

			Toast.makeText(activity,
					"此序列的棋步搜索已发现唯一棋谱\n请点击进入。",
					Toast.LENGTH_SHORT).show();
		} else {
			try {
				// The UI stays disabled until hdlrLoadKifus calls enableUI at the end of the
				// chain, so no pick can change alSeqs during a request.
				disableUI();

				new Thread() {
					@Override
					public void run() {
						// hashCode here is the anonymous Thread's. The tag goes into the bundle
						// through _UI.setRequest, and the Handler acts only when _UI.isResponse
						// accepts the message.
						Bundle bData = _UI.setRequest(null, hashCode()
								+ "loadGuides");
						bData.putBoolean("result", _loadGuides());
						Message msg = new Message();
						msg.setData(bData);
						hdlrLoadGuides.sendMessage(msg);
					}
				}.start();
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	}

	/**
	 * Called from hdlrLoadGuides whether or not the guide load succeeded.
	 */
	public void loadKifus() {
		try {
			new Thread() {
				@Override
				public void run() {
					Bundle bData = _UI.setRequest(null, hashCode()
							+ "loadKifus");
					bData.putBoolean("result", _loadKifus());
					Message msg = new Message();
					msg.setData(bData);
					hdlrLoadKifus.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	final void loadKifu() {
		try {
			new Thread() {
				@Override
				public void run() {
					Bundle bData = _UI.setRequest(null, hashCode()
							+ "loadKifu");
					bData.putBoolean("result", _loadKifu());
					Message msg = new Message();
					msg.setData(bData);
					hdlrLoadKifu.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Runs on the UI thread. On success it marks the touch red and refreshes the statistics list;
	 * on failure it shows the error and clears it. Either way it starts loadKifus.
	 */
	Handler hdlrLoadGuides = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (_UI.isResponse(msg)) {
					boolean bResult = msg.getData().getBoolean("result");
					if (bResult) {
						boardView.touchColor = Color.RED;
						boardView.postInvalidate();
						changeStats();
					} else {
						Toast.makeText(activity, error, Toast.LENGTH_SHORT)
								.show();
						error = "";
					}
					loadKifus();
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	/**
	 * Re-enables the UI for both outcomes, which ends the chain started by loadGuides.
	 */
	Handler hdlrLoadKifus = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (_UI.isResponse(msg)) {
					boolean bResult = msg.getData().getBoolean("result");
					if (bResult) {
						boardView.touchColor = Color.RED;
						boardView.postInvalidate();
						changeKifus();
					} else {
						Toast.makeText(activity, error, Toast.LENGTH_SHORT)
								.show();
						error = "";
					}

					enableUI();
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	/**
	 * A failure is shown through Bulletin.publish with the failure layout rather than a toast.
	 */
	Handler hdlrLoadKifu = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				if (_UI.isResponse(msg)) {
					boolean bResult = msg.getData().getBoolean("result");
					if (bResult) {
						enterKifu();
					} else {
						Bulletin.publish(activity, "", error,
								R.layout.bulletin_failure, 0);
						error = "";
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};

	/**
	 * Rebuilds each statistics line as "label: point = count(percent%)". For example, a count of
	 * 120 out of a total of 400 shows 30%.
	 */
	final void changeStats() {
		try {
			alStats.clear();
			int iRet;
			String strRet;

			for (int i = 0; i < alGuides.size(); i++) {
				iRet = alGuideCounts.get(i);
				
				// Whole percent, rounded down: 3 of 400 gives 0 and is shown as "&lt;1", escaped
				// because list items are rendered as markup (see "<br>" in changeKifus).
				int rate = iRet * 100 / total;
				if (0 == rate) {
					strRet = "&lt;1";
				} else {
					strRet = "" + rate;
				}
				alStats.add(boardView.strGuides[i] + ": " + alGuides.get(i)
						+ " = " + iRet + "(" + strRet + "%)");
			}
			laStats.notifyDataSetChanged();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Builds one item per game: the black and white players and the result, a "<br>" break, then
	 * the date and game name.
	 */
	final void changeKifus() {
		try {
			alKifus.clear();
			int size = alKids.size();

			for (int i = 0; i < size; i++) {
				alKifus.add("● " + alPBs.get(i) + " VS " + alPWs.get(i)
						+ " ○ " + alREs.get(i) + "<br>" + alDTs.get(i)
						+ " " + alGNs.get(i));
			}
			laKifus.notifyDataSetChanged();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. setColors must run before initStats and initKifus because both
		// adapters receive text_color. The two pages are inflated before initViewPager and the
		// list setup, which look up views inside them.
		super.onCreate(savedInstanceState);

		// Apply saved color start
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Apply saved color end

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Layout start
		setContentView(R.layout.kifu_seq_find);

		rootLayout = (LinearLayout) findViewById(R.id.kifu_seq_search_root_layout);

		// Apply saved color start
		setColors(sp);
		// Apply saved color end

		boardView = (KifuSeqFindBoardView) findViewById(R.id.boardView);

		// Card start
		LayoutInflater inflater = getLayoutInflater();

		// Inflating against a throwaway parent with attach set to false resolves the layout
		// parameters without adding the view anywhere. The ViewPager adds it later.
		RelativeLayout rlDummy = new RelativeLayout(this);
		vStats = inflater.inflate(R.layout.kifu_seq_stats, rlDummy,
				false);

		rlDummy = new RelativeLayout(this);
		vKifus = inflater.inflate(R.layout.kifu_seq_kifus, rlDummy,
				false);

		// card start
		initCardCursor();
		initCardText();
		initViewPager();
		// card end

		// Init list
		initStats();
		initKifus();
		// End init

		// Buttons
		btnBranchB = (Button) findViewById(R.id.btnBranchB);
		btnCommentB = (Button) findViewById(R.id.btnCommentB);
		btnB = (Button) findViewById(R.id.btnB);

		View.OnClickListener onAnyBtn = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v == btnBranchB) {
					backward(0);
				} else if (v == btnCommentB) {
					backward(5);
				} else if (v == btnB) {
					backward(1);
				}
				boardView.resetTouch();
			}
		};

		btnBranchB.setOnClickListener(onAnyBtn);
		btnCommentB.setOnClickListener(onAnyBtn);
		btnB.setOnClickListener(onAnyBtn);
		// end
		tvCond = (TextView) findViewById(R.id.tvCond);
		// Conditions default to empty, which leaves them blank in the queries. Saved
		// condition-search values replace them only when the kifu_condFind_use_for_seq_search flag
		// is set.
		resetCond();
		
		if (Settings.sm_droidweiqi.getBoolean("kifu_condFind_use_for_seq_search", false)) {
			setCond();
			setCondStr();

			if (!strCond.equals("")) {
				tvCond.setText(strCond);
			}
		}

		// These lists are created before loadGuides because its worker reads and writes them.
		alGuides = new ArrayList<String>();
		alGuideCounts = new ArrayList<Integer>();
		alSeqs = new ArrayList<String>();
		alLastActionNodes = new ArrayList<String>();

		// 统计
		stat();

		// 加载第一手sgf
		loadGuides();
	}

	/**
	 * Also called from the statistics list with a point's row and column. A point that is not a
	 * candidate is marked gray. A candidate turns cyan, is appended to alSeqs as a forward step
	 * and triggers loadGuides, and hdlrLoadGuides later turns the mark red.
	 */
	public void touchBoardViewAt(int touchX, int touchY) {
		try {
			ArrayList<String> alTargets = alGuides;
			boardView.touchX = touchX;
			boardView.touchY = touchY;

			String nodeValue = getNodeIn(alTargets, touchX, touchY);
			if (null == nodeValue) {
				boardView.touchColor = Color.GRAY;
			} else {
				boardView.touchColor = Color.CYAN;

				lastAction = 1;
				alSeqs.add(nodeValue);
				loadGuides();
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void resetCond() {
		p1 = "";
		c1 = "";
		p2 = "";
		c2 = "";
		d1 = "";
		d2 = "";
		re = "";
		gn = "";
	}

	/**
	 * Reads the saved condition values. An exception leaves the remaining fields at their previous
	 * values.
	 */
	private void setCond() {
		try {
			p1 = Settings.sm_droidweiqi.getString("kifu_condFind_p1", "");
			c1 = Settings.sm_droidweiqi.getString("kifu_condFind_c1", "");
			p2 = Settings.sm_droidweiqi.getString("kifu_condFind_p2", "");
			c2 = Settings.sm_droidweiqi.getString("kifu_condFind_c2", "");
			d1 = Settings.sm_droidweiqi.getString("kifu_condFind_d1", "");
			d2 = Settings.sm_droidweiqi.getString("kifu_condFind_d2", "");
			re = Settings.sm_droidweiqi.getString("kifu_condFind_re", "");
			gn = Settings.sm_droidweiqi.getString("kifu_condFind_gn", "");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Builds the display text. " VS " appears only when at least one player is set, and " ~ " only
	 * when at least one date is set.
	 */
	private void setCondStr() {
		try {
			String strTmp1 = p1.equals("") && p2.equals("") ? "" : " VS ";
			String strTmp2 = d1.equals("") && d2.equals("") ? "" : " ~ ";

			strCond = p1 + "(" + c1 + ")" + strTmp1 + p2 + "(" + c2 + ") "
					+ "(" + re + ")" + d1 + strTmp2 + d2 + " " + gn;
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private void disableUI() {
		boardView.setEnabled(false);
		lvStats.setEnabled(false);
		lvKifus.setEnabled(false);
		btnBranchB.setEnabled(false);
		btnCommentB.setEnabled(false);
		btnB.setEnabled(false);
	}

	final void enableUI() {
		boardView.setEnabled(true);
		lvStats.setEnabled(true);
		lvKifus.setEnabled(true);
		btnBranchB.setEnabled(true);
		btnCommentB.setEnabled(true);
		btnB.setEnabled(true);
	}

	/**
	 * An argument of 0 removes every move; otherwise up to that many moves are removed from the
	 * end. Example: with [a,b,c] and 5, the loop removes c, b and a, alLastActionNodes becomes
	 * [a,b,c] and alSeqs ends empty. An empty sequence returns without a request.
	 */
	final void backward(int hmCount) {
		if (alSeqs.size() == 0) {
			return;
		}

		lastAction = 0;
		alLastActionNodes.clear();

		if (0 == hmCount) {
			// The clone replaces the list object outright, so the order of the moves is kept as it
			// was.
			alLastActionNodes = (ArrayList<String>) alSeqs.clone();
			
			alSeqs.clear();
		} else {
			while (hmCount > 0 && alSeqs.size() > 0) {
				int lastIndex = alSeqs.size() - 1;

				alLastActionNodes.add(0, alSeqs.get(lastIndex));
				alSeqs.remove(lastIndex);
				hmCount--;
			}
		}

		loadGuides();
	}

	/**
	 * Reports the device identifiers with an md5 of the key in a background GET. The reply is not
	 * read here.
	 */
	private void stat() {
		try {

			String URL = URLs.urlKifuStatSeq()
					+ URLs.qryKifuStatSeq
							.replace("{id_phone}", _PhoneState.imei)
							.replace("{id_wifimac}", _PhoneState.wifimac)
							.replace("{md5}", HashUtils.md5Hex(Settings.KEY_GIBO));

			BaeGetInBackground bae = new BaeGetInBackground();
			bae.execute(URL, "UTF-8", "");
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Plain concatenation with no separator: ["pd","dp"] gives "pddp", and an empty list gives "".
	 */
	private String getSeqs() {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < alSeqs.size(); i++) {
			sb.append(alSeqs.get(i));
		}

		return sb.toString();
	}

	/**
	 * Sends a per-game report in the background, then opens BoardActivity with the assembled SGF
	 * text and the game id.
	 */
	final void enterKifu() {
		try {

			String kid = alKids.get(posKifus);

			String URL = URLs.urlKifuStat()
					+ URLs.qryKifuStat
							.replace("{kid}", kid)
							.replace("{id_phone}", _PhoneState.imei)
							.replace("{id_wifimac}", _PhoneState.wifimac)
							.replace("{md5}",
									HashUtils.md5Hex(kid + Settings.KEY_GIBO));

			BaeGetInBackground bae = new BaeGetInBackground();
			bae.execute(URL, "UTF-8", "");

			Intent intent = new Intent();
			intent.putExtra("kid", kid);
			intent.putExtra("type", "cloud");
			// The number of searched moves, so the board opens at the matched position.
			intent.putExtra("toStep", alSeqs.size());
			intent.putExtra("strCloudSgf", "(" + header + add + seq + ")");
			intent.setClass(activity, BoardActivity.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bReturn = true;
		// Back closes the screen with a fade. Volume up closes it only when key_volkey_func is 5.
		// All other keys get the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			String key_volkey_setting = PreferenceManager
					.getDefaultSharedPreferences(this).getString(
							"key_volkey_func", String.valueOf(
									Settings.VOLKEY_FUNC));
			if (5 == Integer.valueOf(key_volkey_setting)) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else {
				bReturn = super.onKeyDown(keyCode, event);
			}

		} else {
			bReturn = super.onKeyDown(keyCode, event);
		}

		return bReturn;
	}

	/**
	 * Centers the cursor line under the first of num_cards equal tabs. Example: a 720 px screen
	 * gives 360 px tabs, and a 120 px cursor gives an offset of (360-120)/2 = 120.
	 */
	private void initCardCursor() {
		cursorView = (ImageView) findViewById(R.id.cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.cursor_line).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels / num_cards;
		offset = (screenW - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		cursorView.setImageMatrix(matrix);
	}

	private void initCardText() {
		tvTitleStats = (TextView) findViewById(R.id.tvTitleStats);
		tvTitleKifus = (TextView) findViewById(R.id.tvTitleKifus);
		tvTitleStats.setOnClickListener(new MyOnClickListener(0));
		tvTitleKifus.setOnClickListener(new MyOnClickListener(1));
	}

	/**
	 * Tapping a tab title only switches the pager. The page change listener then moves the cursor.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.vPager);

		pageViews = new ArrayList<View>();
		pageViews.add(vStats);
		pageViews.add(vKifus);

		viewPager.setAdapter(new MyPagerAdapter(pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * instantiateItem returns the page view itself as the key, so isViewFromObject can compare by
	 * identity. If the list is null, each callback shows a toast, and the count is 0.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			if (null == mListViews) {
				Toast.makeText(SeqFindA.this,
						getString(R.string.err_illegal_kifu),
						Toast.LENGTH_LONG).show();
			}
			this.mListViews = mListViews;
		}

		@Override
		public int getCount() {
			int nReturn = 0;
			if (null == mListViews) {
				Toast.makeText(SeqFindA.this,
						getString(R.string.err_illegal_kifu),
						Toast.LENGTH_LONG).show();
			} else {
				nReturn = mListViews.size();
			}
			return nReturn;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			Object objReturn = null;
			if (null == mListViews) {
				Toast.makeText(SeqFindA.this,
						getString(R.string.err_illegal_kifu),
						Toast.LENGTH_LONG).show();
			} else {
				((ViewPager) container).addView(mListViews.get(position), 0);
				objReturn = mListViews.get(position);
			}
			return objReturn;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void destroyItem(View container, int position,
				Object object) {
			if (null == mListViews) {
				Toast.makeText(SeqFindA.this,
						getString(R.string.err_illegal_kifu),
						Toast.LENGTH_LONG).show();
			} else {
				((ViewPager) container).removeView(mListViews.get(position));
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	/**
	 * The cursor moves by one, which is 2*offset + cursorWidth, one tab width: 2*120 + 120 = 360
	 * in the example above.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		// 横线移动距离
		int one;

		public MyOnPageChangeListener() {
			one = offset * 2 + cursorWidth;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * Reads and updates the outer index field. setFillAfter keeps the cursor at its end
		 * position after the 300 ms animation.
		 */
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			switch (position) {
			case 0:
				if (index == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				}
				break;
			case 1:
				if (index == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				}
				break;
			}

			index = position;
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursorView.startAnimation(animation);
		}
	}

	/**
	 * Tapping a statistics row acts like touching that candidate point on the board.
	 */
	private void initStats() {
		try {
			alStats = new ArrayList<String>();
			laStats = new ListAdapter(this, R.layout.kifu_seq_stats_item, alStats,
					text_color, "#000001", Gravity.TOP);

			lvStats = (ListView) vStats.findViewById(android.R.id.list);
			if (null != lvStats && null != laStats) {
				lvStats.setAdapter(laStats);
				lvStats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View vi,
							int position, long id) {
						try {
							laStats.notifyDataSetChanged();
							laStats.setSelectItem(position);

							SgfPoint spClicked = new SgfPoint(
									alGuides.get(position));
							touchBoardViewAt(spClicked.row, spClicked.column);
							boardView.postInvalidate();
						} catch (Exception e) {
						}
					}
				});
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Tapping a game row stores its position in posKifus, then starts loadKifu.
	 */
	private void initKifus() {
		try {
			alKids = new ArrayList<String>();
			alPBs = new ArrayList<String>();
			alPWs = new ArrayList<String>();
			alREs = new ArrayList<String>();
			alDTs = new ArrayList<String>();
			alGNs = new ArrayList<String>();
			alKifus = new ArrayList<String>();
			laKifus = new ListAdapter(this, R.layout.kifu_seq_kifus_item, alKifus,
					text_color, "#000001", Gravity.TOP);

			lvKifus = (ListView) vKifus.findViewById(android.R.id.list);
			if (null != lvKifus && null != laKifus) {
				lvKifus.setAdapter(laKifus);
				lvKifus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View vi,
							int position, long id) {
						try {
							laKifus.notifyDataSetChanged();
							laKifus.setSelectItem(position);
							posKifus = position;

							loadKifu();
						} catch (Exception e) {
						}
					}
				});
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onResume() {
		try {
			// Light, style and colors are re-read on every resume, so changes made in settings
			// show on return.
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);

			// Light option start
			light = Integer.valueOf(sp.getString("key_light", "0"));

			// On mobile phone start
			if (Settings.LIGHT == light) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			// On mobile phone end

			// Light option end

			// Style option start
			style = Integer.parseInt(sp.getString("key_style",
					String.valueOf(Settings.STYLE_WOOD)));
			// The style is passed through MiscUtils.checkIndex with _Goods.DEF_TRIAL_COUNT before
			// it indexes RES_STYLE.
			style = MiscUtils.checkIndex(style, _Goods.DEF_TRIAL_COUNT);

			boardView.setImageResource(Settings.RES_STYLE[style]);
			// Style option end

			// Apply saved color start
			setColors(sp);
			// Apply saved color end

			rootLayout.setBackgroundColor(colorBackground);

			tvTitleStats.setTextColor(colorComment);
			tvTitleKifus.setTextColor(colorComment);

			lvStats.setBackgroundColor(colorBackground);
			lvKifus.setBackgroundColor(colorBackground);

		} catch (Exception e) {
		} catch (Error e) {
		}

		// Baidu stat start
		BaiduStatWrap.onResume(this);
		// Baidu stat end

		super.onResume();
	}

	@Override
	protected void onPause() {
		// On mobile phone start
		if (Settings.LIGHT == light) {
			// Clears the flag only when onResume set it for this light setting.
			getWindow()
					.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// On mobile phone end
		// Baidu stat start
		BaiduStatWrap.onPause(this);
		// Baidu stat end

		super.onPause();
	}

	// Set background and text colors start
	private void setColors(SharedPreferences sp) {
		// textColor
		text_color = sp.getString("key_text_color", Settings.TEXT_COLOR);
		colorComment = Color.parseColor(text_color);

		// backgroundColor
		background_color = sp.getString("key_background_color",
				Settings.BACKGROUND_COLOR);

		// Fix color specified by user
		if (background_color.equals("#")) {
			// A bare "#" is replaced with opaque near-black, since Color.parseColor throws
			// IllegalArgumentException on it.
			colorBackground = Color.parseColor("#FF000001");
		} else {
			colorBackground = Color.parseColor(background_color);
		}
	}
	// Set background and text colors end
}
