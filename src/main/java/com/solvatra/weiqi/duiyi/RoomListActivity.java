/*
 * Shows one page of teaching rooms from the shared GameService.teachRoomList and lets the user
 * page through them or open a room. onCreate wires the previous and next buttons. It sends a
 * "rooms" request through ReqLoading, then fills the list from whatever teachRoomList holds at
 * that moment. Page turns and room requests share one reusable Bundle, filled by prepareBundle or
 * prepareReqBundle just before each ReqLoading call. onResume reapplies theme colours, then
 * derives the page label and the enabled state of the page buttons from the zero-based pageIndex
 * and the pageTotal strings.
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
import com.app.game.TeachRoom;
import com.app.game.TeachRoomList;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class RoomListActivity extends ListActivity {

	/**
	 * Page size sent with every page turn; kept as a string because every request value goes into
	 * the Bundle as a string.
	 */
	public String page_item_cnt = page_default_item_cnt;
	/**
	 * Room whose matches are requested; req sets it before prepareReqBundle reads it.
	 */
	public String room_id = "0";
	/**
	 * Shared by page turns and room requests, and cleared before each refill, so keys from an
	 * earlier request never leak into the next.
	 */
	Bundle requestBundle = new Bundle();
	
	//列表本身的ListView
	private ListView m_listView;
	//List要显示的文字 [用于ListView的setAdapter]
	private ArrayList<String> m_room_id = new ArrayList<String>();
	/**
	 * These lists run parallel to m_room_id: index i in each one holds a field of the same room.
	 * setListData clears and refills all six together, so their sizes stay equal, and the adapter
	 * reads them by position.
	 */
	private ArrayList<String> m_name = new ArrayList<String>();
	private ArrayList<String> m_teacher_name = new ArrayList<String>();
	private ArrayList<String> m_teacher_level = new ArrayList<String>();
	private ArrayList<String> m_intro = new ArrayList<String>();
	private ArrayList<String> m_notice = new ArrayList<String>();
	private RoomListAdapter adap;
	
	/**
	 * Row whose detail button was tapped last, written by the adapter; onRestart highlights and
	 * scrolls back to it.
	 */
	public int curPos = 0;
	
	Button nrt_btnPageInfo;
	Button nrt_btnNext;
	Button nrt_btnPrev;
	
	/**
	 * Page indexes are zero-based, so "0" is the first page and also the fallback when the server
	 * sends none.
	 */
	public static String page0 = "0";
	public static String page_default_item_cnt = "10";
	RelativeLayout rootLayout;
	
    /**
     * Theme index sk picks matching entries from the Settings arrays. Setting the adapter again
     * makes the list redraw its rows with the new colours. Any exception, such as adap still being
     * null, is swallowed, so the screen still opens.
     */
    private void changeStyle()
    {
    	try
    	{
    	int sk = Settings.checkStyle(this);
    	rootLayout.setBackgroundResource(Settings.RES_DUIYI_PAGE[sk]);
    	adap.setColorText(Settings.GOLIST_TEXT[sk]);
    	adap.setColorBookmark(Settings.GOLIST_BOOKMARK[sk]);
        m_listView.setAdapter(adap);
        nrt_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[sk]));
        nrt_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[sk]));
		}catch(Exception ex){ }
    }
    
	/**
	 * Never returns null or "", so callers can pass the result straight to Integer.parseInt.
	 */
	private String getPageIndex()
	{
		String pageIndex = GameService.teachRoomList.pageIndex;
	    if(pageIndex==null || pageIndex.equals(""))
	    	pageIndex = page0;
	    return pageIndex;
	}
	
	/**
	 * Falls back to "1" so that an empty total still counts as a single page.
	 */
	private String getPageTotal()
	{
		String pageTotal = GameService.teachRoomList.pageTotal;
	    if(pageTotal==null || pageTotal.equals(""))
	    	pageTotal = "1";
	    return pageTotal;
	}
    
    
	/**
	 * Builds a page-turn request. The dialog title is always the loading text, and the body text
	 * comes from messageId.
	 */
	final void prepareBundle(String action, String room_id, String page_index, int messageId)
    {
    	requestBundle.clear();
    	requestBundle.putString("action", action);
    	requestBundle.putString("title", getString(R.string.loading));
    	requestBundle.putString("message", getString(messageId));
    	requestBundle.putString("room_id", room_id);
    	requestBundle.putString("page_index", page_index);
    	requestBundle.putString("page_item_cnt", page_item_cnt);
    }
	
	/**
	 * Always asks for the first page at the default size, whatever page_item_cnt currently holds.
	 */
	private void prepareReqBundle()
	{
		requestBundle.clear();
    	requestBundle.putString("action", "matches");
    	requestBundle.putString("room_id", room_id);
	    requestBundle.putString("title", getString(R.string.loading));
	    requestBundle.putString("message", getString(R.string.loading_matches_msg));
	    requestBundle.putString("page_index", page0);
	    requestBundle.putString("page_item_cnt", page_default_item_cnt);
	}
	
	/**
	 * Uses its own Bundle with room id "0", so requestBundle is left as it was.
	 */
	private void showRooms()
	{
		Bundle b = new Bundle();
        b.putString("action", "rooms");
        b.putString("room_id", "0");
        b.putString("page_index", page0);
        b.putString("page_item_cnt", page_default_item_cnt);
        b.putString("title", getString(R.string.loading));
        b.putString("message", getString(R.string.loading_rooms_msg));
        new ReqLoading(this).loading(b);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duiyi_roomlist);
		rootLayout = (RelativeLayout)findViewById(R.id.rl_nrt_teachroomlist_layout_rootRelativeLayout);
		nrt_btnPrev = (Button)findViewById(R.id.nrt_btnPrev);
		nrt_btnNext = (Button)findViewById(R.id.nrt_btnNext);
		nrt_btnPageInfo = (Button)findViewById(R.id.nrt_btnPageInfo);
		nrt_btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Asks for the page before the current one: pageIndex "3" gives page_index "2".
				// setPrevNextButton disables this button on page "0".
				prepareBundle("prev_rl", "0", "" + 
	                           (Integer.parseInt(GameService.teachRoomList.pageIndex) - 1), 
	                            R.string.turn_page_largemsg);
			    new ReqLoading(RoomListActivity.this).loading(requestBundle); 
			}
		});		
		nrt_btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				// Asks for the next page: pageIndex "0" (or empty) gives "1". The button is
				// disabled on the last page.
				prepareBundle("next_rl", "0", "" + 
                          (Integer.parseInt(getPageIndex()) + 1), 
                           R.string.turn_page_lesssmsg);
			    new ReqLoading(RoomListActivity.this).loading(requestBundle); 
			}
		});
		// m_listView must be set before setListData, which hands the new adapter to it.
		m_listView = this.getListView();
		showRooms();
		setListData(GameService.teachRoomList);
	}
	@Override
	protected void onRestart() {
		// Restores the highlight on the last tapped room; the adapter draws that row with the
		// bookmark background.
		adap.setSelectItem(this.curPos);
	    m_listView.setSelection(this.curPos);
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		// changeStyle runs first because it paints both page buttons in the theme colour;
		// setPrevNextButton then greys out whichever one is disabled.
		changeStyle();
		Settings.setBrightnessByPref(this);
		
		try
		{
			setPrevNextButton();
			setPageInfoButton();
		}catch(Exception ex){}
	}
	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	
	/**
	 * Called from a row's detail button with that row's room id.
	 */
	public void req(String room_id)
	{ 
		this.room_id = room_id;
		prepareReqBundle();
		(new ReqLoading(this)).loading(requestBundle);
	}
	
	/**
	 * Copies trl.count rooms into the parallel lists, prefixing each name with a star. It then
	 * builds a new adapter with the current theme colours, so any earlier highlight index is lost.
	 * Exceptions are swallowed, and the lists keep whatever rows were added before the failure.
	 */
	public void setListData(TeachRoomList trl)
	{
		try
		{
			m_room_id.clear();
			m_name.clear();
			m_teacher_name.clear();
			m_teacher_level.clear();
			m_intro.clear();
			m_notice.clear();
			for(int trlIdx=0; trlIdx<trl.count; trlIdx++) {
				TeachRoom tr = trl.teachRooms.get(trlIdx);
				
				m_room_id.add(tr.roomId);
				m_name.add("☆" + tr.name);
				m_teacher_name.add(tr.teacherName);
				m_teacher_level.add(tr.teacherLevel);
				m_intro.add(tr.intro);
				m_notice.add(tr.notice);
			}
			
		    int sk = Settings.checkStyle(this);
		    adap = new RoomListAdapter(this, R.layout.duiyi_roomlist_item, m_room_id, m_name, m_teacher_name, 
		    		m_teacher_level, m_intro, m_notice, 
		    		Settings.GOLIST_TEXT[sk], Settings.GOLIST_BOOKMARK[sk], Settings.GOLIST_BOOKMARK_ALPHA[sk]);
		    m_listView.setAdapter(adap);
		    m_listView.invalidate();
		}catch(Exception ex){}
	}
	
	/**
	 * Shows a one-based "current/total" label: pageIndex "2" with pageTotal "5" reads "3/5". A
	 * total of 0 is shown as 1.
	 */
	public void setPageInfoButton()
	{
		String curPageIdx = getPageIndex();
		int idx = Integer.parseInt(curPageIdx) + 1;
		int total = Integer.parseInt(getPageTotal());
		if(total==0) total = 1;
		nrt_btnPageInfo.setText( idx + "/" + total);
	}
	
	/**
	 * Previous is disabled only on page "0". Next is disabled when the one-based index equals the
	 * total: pageIndex "4" with total "5" gives idx 5, so Next is greyed out. A total of 0 counts
	 * as 1, so a single page disables Next as well.
	 */
	public void setPrevNextButton()
	{
		try
		{
			int sk = Settings.checkStyle(this);
			String tmp = getPageIndex();
	        if(tmp.equals(page0))
	        {
	           nrt_btnPrev.setEnabled(false);
	           nrt_btnPrev.setTextColor(Color.GRAY);
	        }
	        else
	        {
	            nrt_btnPrev.setEnabled(true);
	            nrt_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[sk]));
	        }
	        
	        tmp = getPageTotal();
	        int idx = Integer.parseInt(getPageIndex()) + 1;
	        int total = Integer.parseInt(tmp);
	        if(total==0) total = 1;
	        if(total==idx)
	        {
	           nrt_btnNext.setEnabled(false);
	           nrt_btnNext.setTextColor(Color.GRAY);
	        }
	        else
	        {
	            nrt_btnNext.setEnabled(true);
	            nrt_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[sk]));
	        }
		}catch(Exception ex){}
	}
}
