package com.solvatra.weiqi;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.FileTypes;
import com.go.util.HashUtils;
import com.go.util.HttpClient;
import com.go.util.LogScrollTask;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.FavAlbum;
import com.solvatra.util.FavAlbums;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.ReviseKifu;
import com.solvatra.util.SpMan;
import com.solvatra.util.Sprite;
import com.solvatra.util.Status;
import com.solvatra.util.URLs;
import com.solvatra.util._DroidFile;
import com.solvatra.util._UI;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Lists the ls.info under target (assets, else the app's files dir), one level at a time. A row
 * of an album list opens the next level; in a leaf list (isleaf) each row is an SGF file and opens
 * the board. The exam folder lists exams with their scores through ExamListAdapter.
 */
public class GoListActivity extends ListActivity {
	String me = "GLA";
	static final int REQ_BOARD = 1;

	SpMan smDroidweiqi;
	/** Answers of the exam chosen by setExamSpEditor: key question number (from 1), value right. */
	SpMan smExam;
	String nameSpExam = "";
	ArrayList<Integer> m_score = new ArrayList<Integer>();

	String target, type, from, brief, pathIntend, isleaf, albumData;
	boolean forFootPrint;
	Bundle bdlTask;
	/** Folder the rows' paths are relative to: target itself, or its copy under the files dir. */
	String base;

	private ArrayList<String> m_path = new ArrayList<String>();
	private ArrayList<String> m_title = new ArrayList<String>();
	private ArrayList<String> m_brief = new ArrayList<String>();

	ListView m_listView;
	ListAdapter m_adapter;
	ExamListAdapter m_examAdapter;
	LinearLayout llGolist;
	TextView tvDesc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golist);
		llGolist = (LinearLayout) findViewById(R.id.llGolist);
		tvDesc = (TextView) findViewById(R.id.tvDesc);
		smDroidweiqi = new SpMan(this, "droidweiqi");

		Intent i = getIntent();
		target = i.getStringExtra("target");
		type = i.getStringExtra("type");
		from = i.getStringExtra("from");
		brief = i.getStringExtra("brief");
		pathIntend = i.getStringExtra("pathIntend");
		isleaf = i.getStringExtra("isleaf");
		albumData = i.getStringExtra("albumData");
		forFootPrint = i.getBooleanExtra("forFootPrint", false);
		bdlTask = i.getBundleExtra("bdlTask");
		if (null == type)
			type = "";
		if (null == from)
			from = "";

		// a favourite or footprint names one album of the catalog folder: open that album
		if (null != albumData) {
			FavAlbums fas = new FavAlbums(albumData);
			if (null != fas.al && fas.al.size() > 0 && null != fas.al.get(0).album) {
				FavAlbum fa = fas.al.get(0);
				target = target + fa.album + "/";
				from = from + " > " + fa.name;
				isleaf = FileTypes.sgf;
			}
		}
		setTitle(from);
		if (null != brief && !brief.equals("") && !isMarker(brief)) {
			tvDesc.setText(brief);
		} else {
			findViewById(R.id.llGolistDesc).setVisibility(View.GONE);
		}

		m_listView = getListView();
		int indexStyle = Settings.checkStyle(this);
		m_adapter = new ListAdapter(this, isLeaf() ? R.layout.golist_item_sgf : R.layout.golist_item,
				m_title, Settings.GOLIST_TEXT[indexStyle], Settings.GOLIST_BOOKMARK[indexStyle],
				Settings.GOLIST_BOOKMARK_ALPHA[indexStyle]);
		setListData(true);

		if (isLeaf() && m_path.size() > 0)
			recordFootPrint();
		if (isLeaf())
			loadRevised();
		// a search hit names the file inside the album: open it at once
		if (null != pathIntend) {
			int pos = m_path.indexOf(pathIntend);
			if (pos >= 0)
				switchToSgfs(null, pos);
		}
	}

	final boolean isLeaf() {
		return FileTypes.sgf.equals(isleaf);
	}

	final boolean isExamList() {
		return type.equals("exam") && !isLeaf();
	}

	static boolean isMarker(String s) {
		return s.equals(FileTypes.sgfAlt) || s.equals(FileTypes.examType) || s.equals(FileTypes.oneByOneType);
	}

	/**
	 * Reads the rows of target's ls.info (GBK, CRLF lines path|title@brief) and shows them. With
	 * jump, the row last opened under this target is selected.
	 */
	public void setListData(boolean jump) {
		m_path.clear();
		m_title.clear();
		m_brief.clear();
		String dir = target.endsWith("/") ? target.substring(0, target.length() - 1) : target;
		String ls = InnerSgf.getLsInfoPath(this, dir);
		String strList = null;
		if (null != ls && !ls.equals("")) {
			Status.golist_useAssets = !ls.startsWith("/");
			Status.golist_lsInfo = ls;
			base = ls.substring(0, ls.length() - "ls.info".length());
			strList = Status.golist_useAssets ? new _DroidFile(getResources(), ls, "GBK").toString()
					: new _DroidFile(ls, "GBK").toString();
			// packaged albums keep their list encrypted
			if (null != strList && target.contains("com.solvatra.weiqi_")) {
				SgfGo.Decryptls(strList, this);
				if (SgfGo.canloadlib)
					strList = LogScrollTask.decodeBase64(SgfGo.lsinfo);
			}
		}
		if (null == strList) {
			tvDesc.setText(null == ls ? R.string.daytask_error_getls : R.string.others_nosgfbuiltin);
			findViewById(R.id.llGolistDesc).setVisibility(View.VISIBLE);
			// an album gone from the device leaves its footprint behind
			if (forFootPrint)
				dropFootPrint();
		} else {
			String[] lines = strList.split("\r\n");
			for (String str : lines) {
				int bar = str.indexOf('|'), at = str.indexOf('@', bar + 1);
				if (bar < 0 || at < 0)
					continue;
				m_path.add(str.substring(0, bar));
				m_title.add(str.substring(bar + 1, at));
				m_brief.add(str.substring(at + 1));
			}
		}
		if (isExamList()) {
			ArrayList<String> details = new ArrayList<String>();
			m_score.clear();
			for (int i = 0; i < m_path.size(); i++) {
				int examID = Grade.getExamID(m_path.get(i));
				SpMan sp = new SpMan(this, m_path.get(i));
				int score = 0;
				for (int q = 1; q <= Grade.num[examID]; q++)
					if (sp.getBoolean("" + q, false))
						score += Grade.getScore(examID, q);
				m_score.add(score);
				details.add(m_brief.get(i) + " " + score + "/" + Grade.totalScore[examID]);
			}
			int indexStyle = Settings.checkStyle(this);
			m_examAdapter = new ExamListAdapter(this, R.layout.examlist_item, m_path, m_title, details,
					Settings.GOLIST_TEXT[indexStyle], Settings.GOLIST_BOOKMARK[indexStyle],
					Settings.GOLIST_BOOKMARK_ALPHA[indexStyle]);
			m_listView.setAdapter(m_examAdapter);
		} else {
			m_listView.setAdapter(m_adapter);
			m_adapter.notifyDataSetChanged();
		}
		if (jump)
			jumpToPos();
	}

	/**
	 * With the online revise page set, the records of this album revised since they were shipped
	 * (ReviseKifu.data), which the board then fetches.
	 */
	final void loadRevised() {
		ReviseKifu.data = null;
		String url = null == GetOnlineParamTask.ui ? null : GetOnlineParamTask.ui.getUrlRevise();
		if (null == url || url.equals(""))
			return;
		new Thread() {
			public void run() {
				ReviseKifu._loadKifus(target);
			}
		}.start();
	}

	/** Makes the exam of row pos the current one. */
	public void setExamSpEditor(int pos) {
		nameSpExam = m_path.get(pos);
		smExam = new SpMan(this, nameSpExam);
	}

	/**
	 * Opens row pos: an SGF file goes to the board, anything else to the next level.
	 */
	public void switchToSgfs(View v, int pos) {
		if (pos < 0 || pos >= m_path.size())
			return;
		if (null != bdlTask && isLeaf()) {
			createTask();
			return;
		}
		smDroidweiqi.putString(target, m_title.get(pos));
		if (null != m_examAdapter)
			m_examAdapter.setSelectItem(pos);
		m_adapter.setSelectItem(pos);
		m_adapter.notifyDataSetChanged();
		String path = m_path.get(pos);
		if (isLeaf() || path.toLowerCase(Locale.US).endsWith(".sgf")) {
			enterBoard(pos);
			return;
		}
		Intent i = new Intent();
		// a leading "/" starts from the root of the books, else the path is under target
		i.putExtra("target", (path.startsWith("/") ? path.substring(1) : target + path) + "/");
		if (m_brief.get(pos).equals(FileTypes.sgfAlt) || type.equals("exam"))
			i.putExtra("isleaf", FileTypes.sgf);
		i.putExtra("type", type);
		i.putExtra("from", from + " > " + m_title.get(pos));
		i.putExtra("brief", m_brief.get(pos));
		if (null != bdlTask)
			i.putExtra("bdlTask", bdlTask);
		i.setClass(this, GoListActivity.class);
		startActivity(i);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Task mode: creates the study plan over this album's records that no plan of the user holds
	 * yet, in TaskListA's 15 groups of step records, and goes back to TaskListA.
	 */
	final void createTask() {
		String dir = target.substring(0, target.length() - 1);
		final String catalog = dir.substring(0, dir.lastIndexOf('/')), album = dir.substring(dir.lastIndexOf('/') + 1);
		final String name = from.substring(from.lastIndexOf('>') + 1).trim().replace(',', ' ').replace('^', ' ');
		final int num = m_path.size();
		_UI.showProgDialog(this, "", getString(R.string.pd_loading));
		new Thread() {
			@Override
			public void run() {
				Bundle bdl = _UI.setRequest(null, hashCode() + "createTask");
				String resp = "";
				try {
					String uid = bdlTask.getString("uid"), imei = bdlTask.getString("id_phone"), mac = bdlTask.getString("id_wifimac");
					String ids = "uid=" + uid + "&id_phone=" + imei + "&id_wifimac=" + mac + "&catalog="
							+ URLEncoder.encode(catalog, "UTF-8") + "&album=" + URLEncoder.encode(album, "UTF-8");
					String md5 = HashUtils.md5Hex(uid + imei + mac + Settings.KEY_TASK);
					resp = new HttpClient().get(URLs.urlTaskLastToId() + URLs.qryTaskLastToId.replaceFirst("uid=.*\\{album\\}", ids)
							.replace("{md5}", md5), "UTF-8").trim();
					if (resp.matches("\\d+")) {
						int fromid = Integer.valueOf(resp) + 1;
						resp = fromid <= num ? "" : getString(R.string.err_create_task_beyond_limit);
						if (fromid <= num)
							resp = new HttpClient().get(URLs.urlTaskCreate() + URLs.qryTaskCreate.replaceFirst("uid=.*\\{album\\}", ids)
									.replace("{name}", URLEncoder.encode(name, "UTF-8"))
									.replace("{createdate}", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()))
									.replace("{fromid}", "" + fromid).replace("{toid}", "" + num)
									.replace("{step}", "" + ((num - fromid + 15) / 15)).replace("{md5}", md5), "UTF-8").trim();
					}
				} catch (Exception e) {
				} catch (Error e) {
				}
				Message msg = new Message();
				bdl.putString("resp", resp);
				msg.setData(bdl);
				hdlrTask.sendMessage(msg);
			}
		}.start();
	}

	final Handler hdlrTask = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			_UI.dismissProgDialog(GoListActivity.this);
			if (!_UI.isResponse(msg))
				return;
			String resp = msg.getData().getString("resp");
			if (resp.equals("1")) {
				Toast.makeText(GoListActivity.this, "计划已创建", Toast.LENGTH_LONG).show();
				startActivity(new Intent(GoListActivity.this, TaskListA.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			} else {
				Toast.makeText(GoListActivity.this, resp.equals("") ? URLs.errNetwork
						: resp.matches("\\d+") ? URLs.errLoadTaskAffectRow : resp, Toast.LENGTH_LONG).show();
			}
		}
	};

	/** Started for a result: the board hands back the row to open next (its prev/next buttons). */
	final void enterBoard(int pos) {
		Intent it = new Intent();
		it.putExtra("path", target);
		it.putExtra("target", base + m_path.get(pos));
		it.putExtra("type", type);
		it.putExtra("from", from);
		it.putExtra("title", m_title.get(pos));
		it.putExtra("brief", m_brief.get(pos));
		it.putExtra("pos", pos);
		it.putExtra("num", m_path.size());
		it.setClass(this, BoardActivity.class);
		startActivityForResult(it, REQ_BOARD);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int req, int res, Intent data) {
		super.onActivityResult(req, res, data);
		if (REQ_BOARD == req && Activity.RESULT_OK == res && null != data)
			switchToSgfs(null, data.getIntExtra("pos", -1));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int pos, long id) {
		super.onListItemClick(l, v, pos, id);
		switchToSgfs(v, pos);
	}

	private void jumpToPos() {
		int pos = m_title.indexOf(smDroidweiqi.getString(target, ""));
		if (pos < 0)
			return;
		m_adapter.setSelectItem(pos);
		if (null != m_examAdapter)
			m_examAdapter.setSelectItem(pos);
		m_listView.setSelection(pos);
	}

	/** The album catalog ("study/routine") and folder of a leaf list, as FavAlbumsA reopens it. */
	private String[] catalogAlbum() {
		String dir = target.startsWith("weiqi/") ? target.substring(6) : target;
		if (dir.endsWith("/"))
			dir = dir.substring(0, dir.length() - 1);
		int slash = dir.lastIndexOf('/');
		if (slash <= 0)
			return null;
		return new String[] { dir.substring(0, slash), dir.substring(slash + 1) };
	}

	/** Puts this album on top of the footprints that FavAlbumsA lists. */
	final void recordFootPrint() {
		try {
			String[] ca = catalogAlbum();
			if (null == ca)
				return;
			SpMan sp = new SpMan(this, "footprint.pref");
			FavAlbums fas = new FavAlbums(sp.getString("footprint", ""));
			String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
			int at = fas.get(ca[0], ca[1]);
			if (at >= 0) {
				fas.setCreateDate(at, date);
			} else {
				String name = from.substring(from.lastIndexOf('>') + 1).trim().replace(',', ' ').replace('^', ' ');
				ArrayList<String> f = new ArrayList<String>();
				f.add("0");
				f.add(ca[0]);
				f.add(ca[1]);
				f.add(name);
				f.add(date);
				fas.al.add(new FavAlbum(f));
			}
			sp.putString("footprint", fas.toString());
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	final void dropFootPrint() {
		try {
			String[] ca = catalogAlbum();
			SpMan sp = new SpMan(this, "footprint.pref");
			FavAlbums fas = new FavAlbums(sp.getString("footprint", ""));
			int at = null == ca ? -1 : fas.get(ca[0], ca[1]);
			if (at >= 0) {
				fas.al.remove(at);
				sp.putString("footprint", fas.toString());
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		String[] funcList = Sprite.getFuncList(this, R.array.sprite_list, R.array.sprite_list_sm,
				Settings.sm_sprite_list);
		if (null != funcList && funcList.length > 0)
			Sprite.setParams("list", funcList, funcList[0]);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// scores of the questions answered meanwhile
		if (isExamList())
			setListData(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		int indexStyle = Settings.checkStyle(this);
		llGolist.setBackgroundResource(Settings.RES_GOLIST[indexStyle]);
		m_adapter.setColorText(Settings.GOLIST_TEXT[indexStyle]);
		m_adapter.setColorBookmark(Settings.GOLIST_BOOKMARK[indexStyle]);
		Settings.setBrightnessByPref(this);
	}
}
