/*
 * Shows one page of matches for a room and lets the user page through them and apply to join one.
 * onCreate reads room_id from the intent, starts a page-0 request through ReqLoading and fills the
 * list from GameService.matchRoomList. Paging and join requests also go through ReqLoading, with
 * their parameters placed in the shared bundle field. The page index and total are read from
 * GameService.matchRoomList on each use, and onResume reapplies the style and recomputes the
 * paging buttons and the "page/total" label.
 */
package com.solvatra.weiqi.duiyi;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.game.GameService;
import com.app.game.MatchRoom;
import com.app.game.MatchRoomList;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

// --------------------------------------------------------------
public class MatchListActivity extends ListActivity {

	private ListView m_listView;
	private MatchListAdapter adap;

	/**
	 * page0 is the zero-based first page index; it is sent by the first request and compared
	 * against in setPrevNextButton. page_default_item_cnt is the page size used by the first
	 * request.
	 */
	public static String page0 = "0";
	public static String page_default_item_cnt = "10";

	/**
	 * Page size sent as page_item_cnt with prev/next requests; it starts at the default of ten.
	 */
	public String page_item_cnt = page_default_item_cnt;
	public String match_id = "0";

	RelativeLayout rootLayout;
	Button nrt_btnPrev, nrt_btnNext, nrt_btnPageInfo;

	String room_id = "0";

	/**
	 * Shared request parameters: prepareBundle and prepareReqBundle clear and refill it before
	 * each ReqLoading call, so join keys such as match_id and handi do not carry over into a
	 * paging request.
	 */
	Bundle bundle = new Bundle();

	/**
	 * Parallel lists: index i in each holds the id, title line and detail line of the same match,
	 * and the adapter is given these same list objects.
	 */
	private ArrayList<String> m_match_id = new ArrayList<String>();
	private ArrayList<String> m_match_title = new ArrayList<String>();
	private ArrayList<String> m_match_detail = new ArrayList<String>();

	// --------------- 生命周期 -----------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -- layout --
		setContentView(R.layout.duiyi_matchlist);

		// -- room_id --
		room_id = this.getIntent().getStringExtra("room_id");
		// An intent without room_id falls back to room "0".
		if (room_id == null) {
			room_id = "0";
		}

		// -- 背景 --
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);

		// -- 两个分页按钮 --
		nrt_btnPrev = (Button) findViewById(R.id.btnPrev);
		nrt_btnNext = (Button) findViewById(R.id.btnNext);

		// -- 分页信息 --
		nrt_btnPageInfo = (Button) findViewById(R.id.nrt_btnPageInfo);

		// Previous page sends the current index minus one, so index "2" requests page "1".
		nrt_btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ------------- 重载数据 -----------------------
				prepareBundle("prev_ml", "" + (Integer.parseInt(GameService.matchRoomList.pageIndex) - 1), R.string.REQP00005);
				new ReqLoading(MatchListActivity.this).loading(bundle);
			}
		});

		// Next page goes through getPageIndex, which treats a missing index as "0", so the first
		// press requests page "1".
		nrt_btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ------------- 重载数据 -----------------------
				prepareBundle("next_ml", "" + (Integer.parseInt(getPageIndex()) + 1), R.string.REQP00006);
				new ReqLoading(MatchListActivity.this).loading(bundle);
			}
		});

		// --------------------------------------
		// ListView 和 Adapter
		// --------------------------------------
		m_listView = getListView();

		// --------------------------
		// 请求并显示对局列表
		// --------------------------
		showMatches(room_id);
		// Renders whatever GameService.matchRoomList holds right now; the request from showMatches
		// has only just been started.
		setListData(GameService.matchRoomList);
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

		// changeStyle needs the adapter built by setListData in onCreate; its own catch keeps a
		// failure there from skipping the brightness and button updates below.
		changeStyle();

		// ---------------------------
		// 按偏好设置亮度
		// ---------------------------
		Settings.setBrightnessByPref(this);

		// 更新按钮状态
		try {
			// Both calls parse the page index and total from GameService.matchRoomList; a parse
			// failure is swallowed and leaves the buttons as they were.
			setPrevNextButton();
			setPageInfoButton();
		} catch (Exception e) {
		}
	}

	// ------------- end 生命周期 -------------------------------

	// /////////////////////////////////

	// --------------------------------
	// --------------------------------
	private void changeStyle() {
		// Applies the background, text colour and bookmark colour for the style index from
		// Settings. Setting the adapter again makes the list redraw in the new colours. Any
		// exception, such as an adapter that was never built, is swallowed.
		try {
			int style = Settings.checkStyle(this);
			rootLayout.setBackgroundResource(Settings.RES_DUIYI_PAGE[style]);
			adap.setColorText(Settings.GOLIST_TEXT[style]);;
			adap.setColorBookmark(Settings.GOLIST_BOOKMARK[style]);
			m_listView.setAdapter(adap);

			// -- 按钮 --
			nrt_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
			nrt_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
		} catch (Exception e) {
		}
	}

	// ----------------
	// 货币类型 -> 名称
	// ----------------
	private String getMoneyName(String moneyType) {
		// Types "1" and "2" map to short currency names. Any other type gives an empty name, so
		// the detail line then starts with ": ".
		if (moneyType.equals("1")) {
			return getString(R.string.VAL_MONEY_TYPE_1_SHORT);
		} else if (moneyType.equals("2")) {
			return getString(R.string.VAL_MONEY_TYPE_2_SHORT);
		} else {
			return "";
		}
	}
	
	// --------------------------------
	// 当前页码
	// --------------------------------
	private String getPageIndex() {
		String v = GameService.matchRoomList.pageIndex;

		// A null or empty page index counts as the first page, "0".
		return (v == null || v.equals("")) ? page0 : v;
	}

	// --------------------------------
	// --------------------------------
	private String getPageTotal() {
		String v = GameService.matchRoomList.pageTotal;

		// A missing total counts as a single page.
		return (v == null || v.equals("")) ? "1" : v;
	} // end getPageTotal

	// ----------------------------------
	// 生成 bundle
	// ----------------------------------
	final void prepareBundle(String action, String page_index, int msg_id) {
		// Clearing first means only the six keys below are present for a paging request.
		bundle.clear();

		bundle.putString("action", action);
		bundle.putString("title", getString(R.string.TAG_CONFIRM_DIALOG_TEXT));
		bundle.putString("message", getString(msg_id));
		bundle.putString("room_id", room_id);
		bundle.putString("page_index", page_index);
		bundle.putString("page_item_cnt", page_item_cnt);
	} 
	
	// ------------------------------------------
	// 申请对弈请求
	// ------------------------------------------
	private void prepareReqBundle(String match_id, String handi) {
		bundle.clear();

		// The join request carries the match id and the chosen handicap, both as strings.
		bundle.putString("action", "match_join");
		bundle.putString("match_id", match_id);
		bundle.putString("title", getString(R.string.TAG_CONFIRM_DIALOG_TEXT));
		bundle.putString("message", getString(R.string.REQP00007));
		bundle.putString("handi", handi);
	}

	// -------------
	// 更新房间列表
	// -------------
	private void showMatches(String teach_room_id) {
		// Uses a local Bundle instead of the shared field and always asks for page 0 with the
		// default page size.
		Bundle bundle = new Bundle();

		bundle.putString("action", "matches");
		bundle.putString("room_id", teach_room_id);

		bundle.putString("page_index", page0);
		bundle.putString("page_item_cnt", page_default_item_cnt);
		bundle.putString("title", getString(R.string.TAG_CONFIRM_DIALOG_TEXT));
		bundle.putString("message", getString(R.string.REQP00004));

		new ReqLoading(this).loading(bundle);
	}

	//################################
	// 申请对弈
	//################################
	public void req(final String match_id, final String handi) {
		prepareReqBundle(match_id, handi);
		new ReqLoading(this).loading(bundle);
	}

	// -----------------------------
	// ------------------------------
	public void setListData(MatchRoomList actObj) {
		try {
			// -- 清空列表 --
			m_match_id.clear();
			m_match_title.clear();
			m_match_detail.clear();
			
			// -- 填充数据 --
			MatchRoom o;
			// Iterates over actObj.count entries of matchRooms, not over the list's size.
			for (int i = 0; i < actObj.count; i++) {
				o = actObj.matchRooms.get(i);

				// The title line joins the title label, the match id and the teacher's name with
				// the rank in brackets, e.g. id "12", name "abc", rank "3d" gives label + "12,
				// abc[3d]".
				m_match_id.add(o.matchId);
				
				// 解析数据
				m_match_title.add(getString(R.string.VAL_MATCH_TITLE) 
						+ o.matchId + ", " 
						+ o.teachUsername + "[" + o.teachRank + "]");
			
				// Example: fee value "100", 3 applicants, limit 8 gives "<money name>: 100,
				// <apply>/<limit>: 3/8, " followed by limitCnt and limitTime joined with no
				// separator.
				m_match_detail.add(getMoneyName(o.moneyType) + ": "
						+ o.moneyValue + ", "
						+ getString(R.string.TAG_GO_APPLY_CNT) + "/"
						+ getString(R.string.TAG_GO_APPLY_LIMIT) + ": "
						+ o.applyCnt + "/"
						+ o.applyLimit + ", "
						+ o.limitCnt + o.limitTime);
			} // end for
			
			int style = Settings.checkStyle(this);
			// A new adapter is built on every call with the current style's colours. It keeps the
			// three lists by reference, and its views array is sized to their length at this
			// point.
			adap = new MatchListAdapter(MatchListActivity.this,
					R.layout.duiyi_matchlist_item, m_match_id, m_match_title,
					m_match_detail, Settings.GOLIST_TEXT[style],
					Settings.GOLIST_BOOKMARK[style], Settings.GOLIST_BOOKMARK_ALPHA[style]);
			m_listView.setAdapter(adap);
			m_listView.invalidate();

		} catch (Exception e) {
		}
	}// end setListData

	// ----------------------------------------
	// -------------
	// 设置分页，当前页面按钮
	// -------------
	public void setPageInfoButton() {
		// The page is shown 1-based: index "0" with total "5" shows "1/5", and a total of "0" is
		// shown as 1.
		int page = Integer.parseInt(getPageIndex()) + 1;
		int total = Integer.parseInt(getPageTotal());
		total = (total == 0) ? 1 : total;

		nrt_btnPageInfo.setText(new StringBuilder().append(page).append("/")
				.append(total).toString());

	}// end setPageInfoButton

	// -------------
	// 设置分页按钮
	// -------------
	public void setPrevNextButton() {
		try {
			int style = Settings.checkStyle(this);
			
			// -------------- 最前页 -------------------------
			String s = getPageIndex();
			// On the first page, prev is disabled and greyed; on any other page it is enabled in
			// the style's text colour.
			if (s.equals(page0)) {
				nrt_btnPrev.setEnabled(false);
				nrt_btnPrev.setTextColor(Color.GRAY);
			} else {
				nrt_btnPrev.setEnabled(true);
				nrt_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
			}

			// --------------- 最后页 ------------------------
			String e = getPageTotal();
			// tail is the 1-based current page, and next is disabled when it equals the total.
			// Index "4" with total "5" gives tail 5, so next is disabled. A total of "0" counts as
			// 1, so a single page disables next on page "0".
			int tail = Integer.parseInt(s) + 1;
			int e0 = Integer.parseInt(e);
			e0 = (e0 == 0) ? 1 : e0;
			if (e0 == tail) {
				nrt_btnNext.setEnabled(false);
				nrt_btnNext.setTextColor(Color.GRAY);
			} else {
				nrt_btnNext.setEnabled(true);
				nrt_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
			}
		} catch (Exception e) {
		}
	}// end setPrevNextButton

} // end MatchListActivity
