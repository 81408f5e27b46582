/*
 * Shows a 30-day study and review schedule, one row per day, where dayWorks gives each day's study
 * group and review groups. onCreate reads the task bundle from the starting intent and sets up an
 * empty adapter over itemTitle. loadList then posts a message that hdlrloadList handles on the UI
 * thread by building a DayTaskList and filling itemTitle. getTaskData must run before loadList
 * because DayTaskList reads bdlTask and dates_done. Tapping a row opens DayTaskA with that day's
 * groups copied into bdlTask, and a returned handin of "ok" closes this list.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util._Misc;
import com.solvatra.util._UI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleListA extends ListActivity
{
    final Activity activity = this;

    ListView listView;
    ListAdapter listAdapter;
    ArrayList<String> itemTitle;
    /**
     * Request code for DayTaskA; onActivityResult only acts on results that carry it.
     */
    final int REQ = 1001;

    private TextView tvTaskHint;

    /**
     * Holds the number of recorded dates, which is also the row of the next undone day;
     * hdlrloadList sets it and uses it to colour, star and scroll to that row.
     */
    int curTaskIndex; //current TaskIndex
    int todayTaskIndex = -1; //index of today's task, -1 if none

    DayTaskList taskList;
    /**
     * One yyyy-MM-dd date per completed day, in order, split from the bundle's "dates_done"; null
     * when nothing has been recorded.
     */
    String[] dates_done;
    Bundle bdlTask; //task bundle from the intent; add to 'Intent', start DayTaskA

    //#day: [0.学习组号, 1.复习组号]
    //index=day-1
    final String[][] dayWorks = {
            {"1", ""},      //day 1
            {"2", "1"},
            {"3", "1,2"},
            {"4", "2,3"},
            {"5", "1,3,4"},
            {"6", "2,4,5"},
            {"7", "3,5,6"},
            {"8", "1,4,6,7"},
            {"9", "2,5,7,8"},
            {"10", "3,6,8,9"},
            {"11", "4,7,9,10"},
            {"12", "5,8,10,11"},
            {"13", "6,9,11,12"},
            {"14", "7,10,12,13"},
            {"15", "8,11,13,14"},
            {"", "1,9,12,14,15"},
            {"", "2,10,13,15"},
            {"", "3,11,14"},
            {"", "4,12,15"},
            {"", "5,13"},
            {"", "6,14"},
            {"", "7,15"},
            {"", "8"},     //day 23
            {"", "9"},     //day 24
            {"", "10"},    //day 25
            {"", "11"},    //day 26
            {"", "12"},    //day 27
            {"", "13"},    //day 28
            {"", "14"},    //day 29
            {"", "15"}     //day 30
    };

    /**
     * Builds one DayTask per dayWorks row. Each row gets a proposed day counted from the bundle's
     * "createdate" and an actual day, taken from dates_done or projected from the current date.
     * Any failure, including a missing or unparsable creation date, is swallowed and leaves al
     * empty or partly filled.
     */
    static class DayTaskList
    {
        public ArrayList<DayTask> al;

        public DayTaskList(ScheduleListA a)
        {
            try {
                al = new ArrayList<DayTask>();
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.US);

                Date date = new Date();
                long dateCur = date.getTime();
                cal.setTime((sdf.parse(a.bdlTask.getString("createdate"))));
                // Starts one day early because the loop below adds a day before formatting, so
                // with creation day D, row 1 falls on D, row 2 on D+1 and row 30 on D+29.
                cal.add(Calendar.DATE, -1);
                long dateCreate = cal.getTime().getTime();
                // The current time is compared with midnight of D-1, so a creation date no later
                // than tomorrow passes. A later one shows the error and returns with al still
                // empty, which hdlrloadList turns into an empty list.
                if(dateCur<dateCreate) {
                    a.showError(R.string.str_createDate_edit);
                    return;
                }

                for(int i=0;i<a.dayWorks.length;i++) {
                    DayTask task = new DayTask(a);
                    cal.add(Calendar.DATE, 1);
                    long d = cal.getTime().getTime();
                    task.dayPro=sdf.format(cal.getTime());
                    al.add(task);
                }

                // With no recorded dates every actual day stays null, and rows show only the
                // proposed day.
                if(a.dates_done != null) {
                    int j=0;
                    // Recorded dates fill the first rows in order, so three entries fill rows 1 to
                    // 3.
                    for(;j<a.dates_done.length;j++) {
                        DayTask task = al.get(j);
                        task.day = a.dates_done[j];
                    }

                    // Remaining rows get consecutive days from the present. If the last recorded
                    // date is today, the next row starts tomorrow; otherwise the calendar steps
                    // back a day so the next row starts today. For example, with three rows done
                    // and the last one earlier than today, row 4 gets today and row 5 tomorrow.
                    if(j!=a.dayWorks.length) {
                        cal.setTime(date);
                        String today = sdf.format(date);
                        if(!a.dates_done[a.dates_done.length-1].equals(today))
                            cal.add(Calendar.DATE,-1);
                        for(;j<a.dayWorks.length;j++) {
                            cal.add(Calendar.DATE, 1);
                            al.get(j).day = sdf.format(cal.getTime());
                        }
                    }
                }
            } catch(Exception e){
            }
            catch(Error e){
            }
        }

    }

    /**
     * One schedule row: day is when it was done or is planned to be done, and dayPro is the day
     * proposed from the creation date.
     */
    static class DayTask
    {
        // day of study/review schedule, day of proposal schedule
        String day; //day of study or review
        String dayPro; //day of proposal

        String study;
        String reviews;

        public DayTask(ScheduleListA a)
        {
        }

        /**
         * Returns day minus dayPro in milliseconds, which is negative when the actual day falls
         * before the proposed one. A null or unparsable day gives 0, so rows without an actual day
         * count as on schedule.
         */
        public long compare()
        {
            long dateDiff;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date dayDate = sdf.parse(day);
                Date dayProDate = sdf.parse(dayPro);
                dateDiff = dayDate.getTime() - dayProDate.getTime();
            }
            catch (Exception e) {
                dateDiff = 0;
            }
            catch(Error e){
                dateDiff = 0;
            }
            return dateDiff;
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it
     * runs on the UI thread's looper and may touch the views and fields that loadList's worker
     * thread leaves alone.
     */
    Handler hdlrloadList = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Boolean ok=false;
            try {
                // Messages that _UI.isResponse rejects are dropped without touching the list.
                ok = _UI.isResponse(msg);
                if(!ok)
                    return;

                taskList = new DayTaskList(ScheduleListA.this);

                itemTitle.clear();
                int listLen = taskList.al.size();

                // With dates_done of length 3, rows 0 to 2 are done and row 3 is current.
                curTaskIndex = (dates_done == null  ?  0  :  dates_done.length);

                for(int i=0;i < listLen;i++)
                {
                    DayTask dayTask = taskList.al.get(i);
                    String day = dayTask.day;
                    if(day == null)
                        day = "";
                    // Row text is HTML. It starts with a two-digit number (i = 0 gives "01: "),
                    // then the actual and proposed days, a star on the current row, and the study
                    // and review groups from dayWorks[i].
                    String txtTask = String.format("%02d", i + 1) + ": " + day +
                            "(" + dayTask.dayPro + ")" + (curTaskIndex == i  ?  " ★" : "" ) + "<br>" +
                            "学习组号：" + dayWorks[i][0] + "<br>" +
                            "复习组号：" + dayWorks[i][1];

                    // Done rows are green and later rows grey. The current row turns blue and
                    // becomes todayTaskIndex only when nothing has been recorded or its day equals
                    // today; otherwise it stays grey.
                    if(i < curTaskIndex) { // curTaskIndex 已完成任务
                        txtTask = "<font color=\"#007500\">" + txtTask + "</font>";
                    }else if(i == curTaskIndex) {
                        if(dates_done == null) {
                            txtTask = "<font color=\"#2828FF\">" + txtTask + "</font>";
                            todayTaskIndex = i;
                        }
                        else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
                            Date curDate = new Date();
                            String today = sdf.format(curDate);
                            if(dayTask.day.equals(today)) { // 当天学习友和复习任务
                                txtTask = "<font color=\"#2828FF\">" + txtTask + "</font>";
                                todayTaskIndex = i;
                            } else {
                                txtTask = "<font color=\"#7B7B7B\">" + txtTask + "</font>";
                            }
                        }
                    }else
                        txtTask = "<font color=\"#7B7B7B\">" + txtTask + "</font>";

                    itemTitle.add(txtTask);
                }
                // itemTitle is the adapter's own list, so notifying once after the loop redraws
                // every row. The selection then highlights and scrolls to the current row. When
                // every row is done, curTaskIndex equals the row count and no row is current.
                listAdapter.notifyDataSetChanged();
                listAdapter.setSelectItem(curTaskIndex);
                listView.setSelection(curTaskIndex);
            }
            catch(Exception e){
            }
            catch(Error e){
            }
        }
    };

    private void getTaskData()
    {
        try {
            bdlTask = getIntent().getBundleExtra("bdlTask");
            String date_done = bdlTask.getString("dates_done"); //刚才作业的日期代表当前进度
            // A limit of -1 keeps empty pieces, and an empty string yields a single empty piece,
            // which is mapped to null. A missing bundle or key throws and leaves dates_done null.
            dates_done = date_done.split("\\|", -1);
            if(dates_done[0].equals(""))
                dates_done = null;
        } catch(Exception e){
        }catch(Error e){
        }
    }

    private void initList()
    {
        try {
            int style = Settings.checkStyle(this);
            itemTitle = new ArrayList<String>();
            // The adapter keeps itemTitle, which hdlrloadList later fills in place; colours come
            // from the Settings arrays indexed by the current style.
            listAdapter = new ListAdapter(this,
                    R.layout.schedule_list_item,
                    itemTitle,
                    Settings.GOLIST_TEXT[style],
                    Settings.GOLIST_BOOKMARK[style],
                    Settings.GOLIST_BOOKMARK_ALPHA[style]);

            listView = getListView();
            listView.setAdapter(listAdapter);
        } catch(Exception e){
        }catch(Error e){
        }
    }

    private void loadList()
    {
        // The worker only builds a request bundle, tagged with this Thread object's hashCode, and
        // sends it, so all list building happens in hdlrloadList on the UI thread.
        new Thread() {
            @Override
            public void run() {
                Bundle reqBdl = _UI.setRequest(null, hashCode() + "loadList");
                Message msg = new Message();
                msg.setData(reqBdl);
                hdlrloadList.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Shows the message both in the hint text with a shake and as a long toast; its callers run on
     * the UI thread.
     */
    final void showError(int resourceId){
        try {
            tvTaskHint.setText(resourceId);
            tvTaskHint.startAnimation(_Misc.shake);
            Toast.makeText(activity,resourceId, Toast.LENGTH_LONG).show();
        }catch(Exception e){}
        catch(Error e){}
    }

    private void startDayTaskA(int itemIndex, boolean handin)
    {
        try {
            Intent intent = null;

            DayTask dayTask = taskList.al.get(itemIndex);
            long dateDiff = dayTask.compare();
            // A row whose actual day falls before its proposed day is refused with the same error
            // used for a future creation date.
            if (dateDiff < 0) {
                showError(R.string.str_createDate_edit);
                return;
            } else {
                intent = new Intent();
                intent.setClass(this, DayTaskA.class);
                // Writes this row's groups into the shared bdlTask, overwriting those from any
                // earlier click, then passes the whole bundle on.
                bdlTask.putString("study", dayWorks[itemIndex][0]);
                bdlTask.putString("reviews", dayWorks[itemIndex][1]);
                intent.putExtra("bdlTask", bdlTask);
                // handin is true for every row except today's, as set in onListItemClick.
                intent.putExtra("hideHandin", handin);
                startActivityForResult(intent, REQ);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }catch(Exception e){}
        catch(Error e){}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A missing data intent or handin extra throws and is ignored, so only an explicit
            // "ok" closes the list.
            if ((resultCode == Activity.RESULT_OK) && (requestCode == REQ) &&
                    data.getStringExtra("handin").equals("ok"))
                finish();
        } catch(Exception e){}
        catch(Error e){}

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        setContentView(R.layout.schedule_list);
        tvTaskHint = (TextView) findViewById(R.id.tvTaskHint);

        // getTaskData fills bdlTask and dates_done before loadList triggers DayTaskList, and
        // initList creates the adapter that the handler fills.
        getTaskData();

        initList();

        loadList();

        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy()
    {
        listAdapter = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bRet = true;

        if(KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode)
        {
            SharedPreferences prf = PreferenceManager.getDefaultSharedPreferences(this);
            int defVal = Settings.VOLKEY_FUNC;
            // Volume up closes the screen only when the "key_volkey_func" preference, defaulting
            // to Settings.VOLKEY_FUNC, equals 5; otherwise default key handling applies.
            if( 5 == Integer.valueOf(prf.getString("key_volkey_func", "" + defVal)) )
            {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else
                bRet = super.onKeyDown(keyCode, event);
        }
        else
            bRet = super.onKeyDown(keyCode, event);

        return bRet;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        try {
            listAdapter.notifyDataSetChanged();
            listAdapter.setSelectItem(position);

            boolean handin = true;
            // Rows other than todayTaskIndex still open DayTaskA, but they show a hint and pass
            // handin true; today's row clears the hint and passes false.
            if (todayTaskIndex != position) {
                tvTaskHint.setText(R.string.str_des_ret_click);
            } else {
                tvTaskHint.setText("");
                handin = false;
            }

            startDayTaskA(position, handin);
        } catch(Exception e){}
        catch(Error e){}
        super.onListItemClick(l, v, position, id);
    }

    @Override
    protected void onPause()
    {
        BaiduStatWrap.onPause(this);
        super.onPause();
    }

    @Override
    protected void onRestart()
    {
        Settings.rebuildMainSm(this);
        Settings.rebuildPhoneSate(this);
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        BaiduStatWrap.onResume(this);
        super.onResume();
    }

}
