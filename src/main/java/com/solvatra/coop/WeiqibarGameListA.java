/*
 * Shows one month of daily quiz entries as a list, newest day first, with prev and next buttons
 * that move the queried month between yyyyMM0 and the current month. Month arithmetic works on
 * yyyy-MM strings through getPrevNextMonth and getLastDayOfMonth, and setListData rebuilds the
 * adapter for each month. A row's quiz button calls loading, which runs Weiqibar_com.loadQuiz on a
 * worker thread and posts the result to handler. handler closes the progress dialog and opens
 * BoardActivity through enterBoard. curPos remembers the tapped row so onResume can restore it.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.Settings;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeiqibarGameListA extends ListActivity {
	private ArrayList<String> m_title = new ArrayList<String>();
	private ListView m_listView;
	private WeiqibarGameListAdapter adap;
	/**
	 * Set by the adapter when a quiz button is tapped; onResume restores selection and highlight
	 * from it.
	 */
	public int curPos = 0;
	RelativeLayout rl;

    Button weiqibar_btnPrev;
    Button weiqibar_btnNext;

    /**
     * Oldest month that can be reached; setPrevNextButton compares against it as a string.
     */
    private String yyyyMM0 = "2013-08"; //最开始由此月起
    String yyyyMMNow = "";//本月
    /**
     * yyyyMMNow is the upper bound for navigation, yyyyMMQuery the month currently listed, both as
     * yyyy-MM.
     */
    String yyyyMMQuery = "";//当前查询月

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiqibar_gamelist);
        rl = (RelativeLayout)findViewById(R.id.weiqibargamelist);
        weiqibar_btnPrev = (Button)findViewById(R.id.weiqibar_btnPrev);
        weiqibar_btnNext = (Button)findViewById(R.id.weiqibar_btnNext);

        weiqibar_btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上月
                int lastDay = getLastDayOfMonth(yyyyMMQuery,"yyyy-MM",-1);
                // lastDay was computed from the unchanged query with the same offset, so it is the
                // length of the month being moved to, and a past month is listed in full.
                yyyyMMQuery = getPrevNextMonth(yyyyMMQuery,"yyyy-MM",-1);
                setListData(yyyyMMQuery,""+lastDay); //上月
                setPrevNextButton(); //设置上下月按钮
            }
        });
        weiqibar_btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下月
                int lastDay = getLastDayOfMonth(yyyyMMQuery,"yyyy-MM",1);
                yyyyMMQuery = getPrevNextMonth(yyyyMMQuery,"yyyy-MM",1);
                // The current month is listed only up to today, so its lastDay is replaced by
                // today's day of month.
                if (yyyyMMQuery.equals(yyyyMMNow)) {
                    Calendar cnow = Calendar.getInstance();
                    lastDay = cnow.get(Calendar.DAY_OF_MONTH);
                }
                setListData(yyyyMMQuery,""+lastDay); //下月
                setPrevNextButton(); //设置上下月按钮
            }
        });

        m_listView = (ListView)this.getListView();
        Date xdate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        yyyyMMQuery     = sdf.format(xdate);
        yyyyMMNow       = yyyyMMQuery;
        sdf = new SimpleDateFormat("dd");
        String dd       = sdf.format(xdate);
        // Starts on the current month, listed from today down to day 1; the buttons are set in
        // onResume, which runs after onCreate.
        setListData(yyyyMMQuery,dd); //显示一个月的列表, 显示到当前天
    }

    final int getLastDayOfMonth(String month, String format, int addMonth) {

        int lastDay = 0;

        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Calendar c = Calendar.getInstance();
            // The shifted yyyy-MM string parses to day 1 of that month. Rolling DATE by -1 wraps
            // within the month instead of borrowing from the one before, so it lands on the last
            // day, e.g. 30 for a 30-day month. Returns 0 on any parse failure, which makes
            // setListData show an empty list.
            c.setTime(df.parse(getPrevNextMonth(month, format, addMonth)));
            c.roll(Calendar.DATE, -1);
            lastDay = c.get(Calendar.DATE);
        } catch (Exception e) {}
        return lastDay;

    }

    final String getPrevNextMonth(String month, String format, int addMonth) {
        String ret = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            Calendar c = Calendar.getInstance();
            // Returns empty text if month does not parse with format; add carries into the year,
            // so month 12 plus one gives month 01 of the next year.
            c.setTime(df.parse(month));
            c.add(Calendar.MONTH, addMonth);
            ret = df.format(c.getTime());
        } catch (Exception e) {}
        return ret;
    }

	private void changeStyle() {
		try {
			// The style index selects matching entries in the Settings resource and colour tables;
			// adap must already exist, which onCreate ensures before onResume calls this.
			int i = Settings.checkStyle(this);
			rl.setBackgroundResource(Settings.RES_DUIYI_PAGE[i]);
			adap.setColorText(Settings.GOLIST_TEXT[i]);
			adap.setColorBookmark(Settings.GOLIST_BOOKMARK[i]);
			weiqibar_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[i]));
			weiqibar_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[i]));
		} catch (Exception ex) {}

	}

    public void loading(final Bundle bdl) {
        // Title and message come from the bundle the adapter filled through
        // Weiqibar_com.initGetQuizBundle.
        _UI.showProgDialog(this, bdl.getString("title"),
                                     bdl.getString("message")+getString(R.string.weiqibar_progress));
        final Bundle b = bdl;
        new Thread() {
            public void run() {
                String action = b.getString("action");
                String date = b.getString("date");
                // Inside the anonymous Thread, hashCode() is the thread's own, which ties the
                // request key to this load.
                Bundle result = _UI.setRequest(b, hashCode() + "::" + action + "," + date);

                // Only the quiz action does work, with level 1 when absent; the message is sent
                // after loadQuiz returns, so the handler sees the loaded data.
                if (action.equals("weiqibar get quiz")) Weiqibar_com.loadQuiz(date,b.getInt("level",1));


                Message msg = new Message();
                msg.setData(result);
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                _UI.dismissProgDialog(WeiqibarGameListA.this);
                // Opens the board only for a message _UI.isResponse accepts and only for the quiz
                // action.
                if (_UI.isResponse(msg)) {
                    Bundle b = msg.getData();
                    String action = b.getString("action");
                    if (action.equals("weiqibar get quiz")) {
                        enterBoard(b.getInt("level"));
                    }
                }
            } catch (Exception e) {}
        }
    };

    final void enterBoard(int level) {
        Intent intent = new Intent();
        // The level chosen by the tapped button also indexes Weiqibar_com.resLoadingMsg for the
        // board title.
        intent.putExtra("type", "netquiz");
        intent.putExtra("from", getString(R.string.help_weiqibar));
        intent.putExtra("level", level);
        intent.putExtra("title", getString(Weiqibar_com.resLoadingMsg[level]));
        intent.putExtra("brief", Weiqibar_com.date);
        intent.setClass(this, BoardActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // The preference is stored as a string and parsed to an int, falling back to
            // Settings.VOLKEY_FUNC when unset.
            int type = Integer.valueOf( pref.getString("key_volkey_func", ""+Settings.VOLKEY_FUNC) );
            //音量键功能为 5 时退出本页
            if (5 == type) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else
                handled = super.onKeyDown(keyCode, event);
        } else
            handled = super.onKeyDown(keyCode, event);

        return handled;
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
        try {
        	// Reapplies style, the remembered row and the button states each time the screen
        	// returns, e.g. after BoardActivity closes; failures are ignored.
        	changeStyle();
        	adap.setSelectItem(curPos);
            m_listView.setAdapter(adap);
            m_listView.setSelection(curPos);
            Settings.setBrightnessByPref(this);
            setPrevNextButton(); //设置上下月按钮
        } catch (Exception ex) {}
    }
    
    /** setListData
     * 显示指定月份从 dayn 日倒数到 1 日的列表
     * @param yyyyMM 月份
     * @param dayn 最后一天
     */
    public void setListData(String yyyyMM, String dayn) {
        try {
            m_title.clear();
            // Builds yyyy-MM-dd labels from dayn down to 1 with a two-digit day: dayn 3 gives
            // ...-03, ...-02, ...-01, and dayn 0 gives an empty list.
            Integer dd = Integer.parseInt(dayn);
            DecimalFormat df = new DecimalFormat("00");
            while (dd > 0){
               m_title.add(""+yyyyMM+"-"+df.format(dd));
               dd--;
            }

            int i = Settings.checkStyle(this);

            // A new adapter is created for each month, since it sizes its view array from the list
            // when built.
            adap = new WeiqibarGameListAdapter(this, R.layout.weiqibar_gamelist_item, m_title,
                   Settings.GOLIST_TEXT[i], Settings.GOLIST_BOOKMARK[i], Settings.GOLIST_BOOKMARK_ALPHA[i]);
            m_listView.setAdapter(adap);
            m_listView.invalidate();
        } catch (Exception e) {}
    }

    /** setPrevNextButton
     * 根据当前查询月设置上月/下月按钮是否可用
     */
    public void setPrevNextButton() {
        try {
            int i = Settings.checkStyle(this);
            // yyyy-MM strings are fixed width and zero padded, so string order matches month
            // order. Prev is disabled when the month before the query is earlier than yyyyMM0,
            // next when the month after is later than the current month.
            if (getPrevNextMonth(yyyyMMQuery,"yyyy-MM",-1).compareTo(yyyyMM0)<0) {
                weiqibar_btnPrev.setEnabled(false);
                weiqibar_btnPrev.setTextColor(Color.GRAY);
            } else {
                weiqibar_btnPrev.setEnabled(true);
                weiqibar_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[i]));
            }
            if (getPrevNextMonth(yyyyMMQuery,"yyyy-MM",1).compareTo(yyyyMMNow)>0) {
                weiqibar_btnNext.setEnabled(false);
                weiqibar_btnNext.setTextColor(Color.GRAY);
            } else {
                weiqibar_btnNext.setEnabled(true);
                weiqibar_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[i]));
            }
        } catch (Exception e) {}
    }


}
