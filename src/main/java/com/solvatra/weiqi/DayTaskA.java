/*
 * Lists one day's task of SGF problems and lets the user record the day as done on a server.
 * onCreate reads the task bundle, sizes the groups, builds an empty adapter and posts a load
 * request. hdlrloadList then parses the album's ls file, fills itemTitle and FileListState in
 * step, and shows either an error or the task hint. Tapping a row opens BoardActivity on the
 * matching file. The submit button asks for confirmation, sends the request on a background
 * thread, and hdlrHandin ends with RESULT_OK when the server reports one updated record.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.FileListState;
import com.go.util.HashUtils;
import com.go.util.HttpClient;
import com.go.util.LogScrollTask;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.Status;
import com.solvatra.util.URLs;
import com.solvatra.util._DroidFile;
import com.solvatra.util._Misc;
import com.solvatra.util._UI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DayTaskA extends ListActivity
{
  private TextView tvTaskHint;
  Button btnHandin;
  
  Bundle bdlTask;
  /**
   * Problem count per group, filled by setNumberOfGroups; index 0 is group 1.
   */
  private ArrayList<Integer> alNumberOfGroups;
  private ArrayList<String> itemTitle;
  /**
   * Lines of the ls file; entry n-1 describes problem id n, each read as path|title@... by
   * setListTitle.
   */
  private String[] itemSgfTitle;
  /**
   * The task range is always split into this many groups.
   */
  final int groupNum = 15;
  /**
   * Label prefixes put before the group number in each study or review row.
   */
  final String ACTION_STUDY = "\u5b66\u4e60\uff1a\u7ec4"; 
  final String ACTION_REVIEW = "\u590d\u4e60\uff1a\u7ec4";

  private void _onListItemClick (int position)
  { 
    try
    {
      // build the SGF file path and pass it to BoardActivity.
      Intent intent = new Intent ();
      intent.setClass (this, BoardActivity.class);
      String catalog = bdlTask.getString ("catalog");
      String album = bdlTask.getString ("album");
      // setListTitle fills FileListState.paths in the same order as itemTitle, so the list position
      // indexes both.
      String path = FileListState.paths.get (position);
      // Joins catalog and album, then collapses doubled slashes: catalog "a/" and album "b" give
      // "a//b/", which becomes "a/b/".
      String pathFull = catalog + File.separator + album + File.separator;
      pathFull = pathFull.replace ("//", "/");
      intent.putExtra ("path", pathFull);
      String target = pathFull + path;
      if (!Status.golist_useAssets)  // files are not in assets.
        target = getFilesDir ().getAbsolutePath () + File.separator + target;
      intent.putExtra ("target", target);
      // A catalog path containing "/quiz/" opens the board in quiz mode.
      intent.putExtra ("type", catalog.contains ("/quiz/") ? "quiz" : "study");
      intent.putExtra ("from", bdlTask.getString ("name"));
      intent.putExtra ("title", itemTitle.get (position));
      intent.putExtra ("brief", "");
      // pos and num give the board the row's place among all loaded items.
      intent.putExtra ("pos", position);
      intent.putExtra ("num", itemTitle.size ());  // item count.
      intent.putExtra ("isTask", true);
      startActivity (intent);
      overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  private ListView listView;
  ListAdapter listAdapter;
  final Activity activity = this;
  
  //==============================AlertDialog (Confirm)==============================
  final void confirmHandin()
  {
    try
    {
      // handin only runs from the positive button; cancel just dismisses the dialog.
      AlertDialog.Builder builder = new AlertDialog.Builder (activity);
      builder.setPositiveButton (R.string.others_ok, 
                                  new DialogInterface.OnClickListener  () 
                                  {
                                    @Override
                                    public void onClick (DialogInterface dialog, int which) 
                                    { handin(); }
                                  }  );
      builder.setNegativeButton (R.string.others_cancel, 
                                  new DialogInterface.OnClickListener  () 
                                  {
                                    @Override
                                    public void onClick (DialogInterface dialog, int which) 
                                    { dialog.dismiss(); }
                                  }  );
      builder.setMessage (R.string.daytask_handin_confirm).create().show();
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  
  /**
   * Adds the sizes of groups 0..g-1 to fromid to get group g's first problem id. With fromid 1 and
   * sizes [7,7,…], g = 2 gives 1+7+7 = 15.
   */
  private int getGroupFromId (int g)  // g: group index.
  { 
    int fromid = bdlTask.getInt ("fromid");
    int result = 0; 
    for (int i = 0; i < alNumberOfGroups.size (); i ++)
      { if (i == g) break; result += alNumberOfGroups.get (i); } 
    result += fromid;
    return result;
  }
  /**
   * Has to run before anything reads bdlTask, because setNumberOfGroups needs fromid, toid and
   * step from it.
   */
  private void getTaskData()
  {
    try
    {
      Intent it = getIntent();
      bdlTask = it.getBundleExtra ("bdlTask");
      hideHandin = it.getBooleanExtra ("hideHandin", false);
      setNumberOfGroups ();
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  
  //==============================Handin, Handler==============================
  boolean hideHandin;
  /**
   * Set by setSgfTitle, then shown and reset to "" by hdlrloadList; onCreate starts it as "" so
   * the equals check has a value.
   */
  String error;
  final void handin()
  {
    // The network call runs off the UI thread, and the reply goes back through hdlrHandin so that
    // views are only changed in handleMessage.
    Thread t = new Thread (  )
    {
      @Override
      public void run()
      {
        // The handler later checks this request bundle with _UI.isResponse before it reads "resp".
        Bundle bdlhandin = _UI.setRequest (null, this.hashCode () + "handin");
        HttpClient hc = new HttpClient();
        String url = URLs.urlTaskHandin () + URLs.qryTaskHandin;
        int id = bdlTask.getInt ("id");
        url = url.replace ("{id}", id + "");
        SimpleDateFormat dtfmt = new SimpleDateFormat ("yyyy-MM-dd", Locale.US);
        String date = dtfmt.format (new Date ());
        String datesDone = bdlTask.getString ("dates_done");
        // Appends today's date in yyyy-MM-dd form to the stored dates, with "|" between entries;
        // an empty list gets just today.
        datesDone = !datesDone.equals ("") ? (datesDone + "|") : "";
        datesDone += date;
        url = url.replace ("{dates_done}", datesDone);
        // The {md5} placeholder gets the MD5 hex of the id joined with Settings.KEY_TASK.
        String md5Key = HashUtils.md5Hex (id + Settings.KEY_TASK);
        url = url.replace ("{md5}", md5Key);
        // Line breaks are stripped so the handler can compare the reply with "" and parse it as a
        // bare integer.
        String body = hc.getAutoCharset (url ).replace ("\n", "").replace ("\r", "");
        
        Message msg = new Message ();
        msg.setData (bdlhandin);
        bdlhandin.putString ("resp", body);
        hdlrHandin.sendMessage (msg);
      }
    };
    t.start();
  }
  final void showError (String error)
  {
    try
    {
      tvTaskHint.setText (error);
      tvTaskHint.startAnimation (_Misc.shake);
      Toast.makeText (activity, error, Toast.LENGTH_LONG).show ();
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  
  Handler hdlrHandin = new Handler()
  {
    public void handleMessage (Message msg)
    {
      try
      {
        if (!_UI.isResponse (msg))   
          { return; }
        Bundle bd = msg.getData ();
        String resp = (String) bd.get ("resp");
        
        // The failure text is checked first, then an empty reply. Anything else must parse as an
        // integer, or the network error is shown.
        if (resp.contains ("记录失败:"))
          showError (resp);
        else if (resp.equals (""))
          showError ("网络异常，请重试。");
        else  // digit.
        {
          // Exactly 1 counts as success; any other number shows the no-change message, and text
          // that isn't a number is caught below as a network error.
          int updated = Integer.valueOf (resp).intValue ();
          if (1 != updated)
            showError ("数据无变化");
          else
          {
            Toast.makeText (activity, "记录成功",
                            Toast.LENGTH_LONG).show ();
            Intent it = new Intent ();
            it.putExtra ("handin", "ok");
            // The result is set before finish so the caller receives handin = "ok".
            activity.setResult (RESULT_OK, it);
            finish();
          }
        }
      }  // try.
      catch (NumberFormatException e) { showError ("网络异常，请重试。"); }
      catch (Exception e) {}
      catch (Error e) {}
    }  // handleMessage.
  };  // Handler.  
  //==============================List==============================
  Handler hdlrloadList = new Handler()
  {
    // setListTitle runs first so that any error from setSgfTitle is known. Then hideHandin wins
    // over an error, an error hides the submit button, and the task hint appears only when neither
    // applies.
    public void handleMessage (Message msg)
    {
      try
      {
        if (!_UI.isResponse (msg))   
          { return; }
        
        setListTitle ();
        if (hideHandin)
          showError (getString (R.string.daytask_handin_hidden));
        else if (!error.equals (""))
        { 
          btnHandin.setVisibility (View.INVISIBLE);
          showError (error);
          error = "";
        }
        else
          setTaskHint ();
        
        // Called after itemTitle is refilled, so the list redraws the new rows.
        listAdapter.notifyDataSetChanged ();
      }
      catch (Exception e) {}
      catch (Error e) {}
    }  // handleMessage.
  };  // Handler. 
  /**
   * The adapter is built over the still-empty itemTitle, with text and bookmark colours picked by
   * the style index from Settings.
   */
  private void initList()
  {
    try
    {
      int style = Settings.checkStyle (this);
      itemTitle = new ArrayList<String> ();
      listAdapter = new ListAdapter (this, R.layout.daytask_item, itemTitle, 
                                     Settings.GOLIST_TEXT[style], 
                                     Settings.GOLIST_BOOKMARK[style], 
                                     Settings.GOLIST_BOOKMARK_ALPHA[style]);
      listView = getListView();
      listView.setAdapter (listAdapter);
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  /**
   * The thread only posts a request; the ls parsing happens in hdlrloadList on the handler's
   * thread.
   */
  private void loadList()
  {
    // post a load request to hdlrloadList from a background thread.
    Thread t = new Thread (  )
    {
      @Override
      public void run()
      {
        Bundle bdlLoad = _UI.setRequest (null, this.hashCode () + "loadList");
        Message msg = new Message ();
        msg.setData (bdlLoad);
        hdlrloadList.sendMessage (msg);
      }
    };
    t.start();
  }
  /**
   * Rebuilds itemTitle and FileListState together, so entry k of names, contents and paths describes
   * the same item. Each ls line reads path|title@..., and a line without '|' or '@' throws and
   * leaves the list cut short.
   */
  final void setListTitle ()
  {    
    try
    {
      setSgfTitle ();
      itemTitle.clear ();
      FileListState.clear ();
      FileListState.contents.clear ();
      //======================Study======================
      String study = bdlTask.getString ("study");
      // study holds one group number, counted from 1.
      if (!study.equals (""))  // not blank.
      {
        int groupIndx = Integer.valueOf (study).intValue ();  // index from 1.
        // For group 2 this reads alNumberOfGroups index 1 and starts at that group's first id.
        int groupTackled = alNumberOfGroups.get (groupIndx-1).intValue ();
        int id = getGroupFromId (groupIndx-1);
        for (int i = 0; i < groupTackled; i ++)
        {
          String result = "<font color=\"#AE0000\">" + 
                          ACTION_STUDY + groupIndx + 
                          " - 题：" + (i+id) + "</font>";
          // Problem id i+id sits on ls line i+id-1, so with fromid 1 the first problem of group 1
          // reads index 0.
          String path = itemSgfTitle[i+id-1];
          String pathTitle = path.substring (path.indexOf ('|') + 1, 
                                             path.indexOf ('@'));
          result += "<br>" + pathTitle;
          // The last row of each group gets an extra line break, which sets groups apart.
          result = (i == groupTackled - 1) ? (result + "<br>") : result;
          itemTitle.add (result);
         
          FileListState.names.add (result);
          FileListState.contents.add ("");
          // Only the part before '|' is kept as the file path that _onListItemClick appends to the
          // album folder.
          path = path.substring (0, path.indexOf ('|'));
          FileListState.paths.add (path);
        }  // for.
      }
      //======================Review======================
      String review = bdlTask.getString ("reviews");
      if (!review.equals (""))  // not blank.
      {
        // reviews is a comma-separated list of group numbers; split with -1 keeps empty entries,
        // and Integer.valueOf throws on them, which ends the loop.
        String[] gs = review.split (",", -1);
        for (int j = 0; j < gs.length; j ++)
        {
          int groupIndx = Integer.valueOf (gs[j]).intValue ();  // index from 1.
          int groupTackled = alNumberOfGroups.get (groupIndx-1).intValue ();
          int id = getGroupFromId (groupIndx-1);
          for (int i = 0; i < groupTackled; i ++)
          {
            String result = "<font color=\"#AE0000\">" + ACTION_REVIEW + 
                                                         groupIndx + 
                                                         " - 题：" + (i+id) + 
                            "</font>";
            String path = itemSgfTitle[i+id-1];
            String pathTitle = path.substring (path.indexOf ('|') + 1, 
                                               path.indexOf ('@'));
            
            result += "<br>" + pathTitle;
            result = (i == groupTackled - 1) ? (result + "<br>") : result;
            itemTitle.add (result);
            
            FileListState.names.add (result);
            FileListState.contents.add ("");
            path = path.substring (0, path.indexOf ('|'));
            FileListState.paths.add (path);
          }
        }  // for.
      }  // if.
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  
  /**
   * Fills groupNum entries with step, or with step-1 past the remainder. With fromid 1, toid 100
   * and step 7, the remainder is 100 % 15 = 10, so 10 groups get 7 and 5 get 6, which adds up to
   * 100. step is read as given, not derived from the range.
   */
  private void setNumberOfGroups ()
  {
    int fromid = bdlTask.getInt ("fromid");
    int toid = bdlTask.getInt ("toid");
    int mul = bdlTask.getInt ("step");
    int divRaw = (toid - fromid + 1);
    int dvRest = divRaw % groupNum;
    alNumberOfGroups = new ArrayList<Integer> ();
    for (int i = 0; i < groupNum; i ++)
      if (dvRest == 0)
        alNumberOfGroups.add (mul);
      else
      {
        if (i < dvRest)
          alNumberOfGroups.add (mul);
        else
          alNumberOfGroups.add (mul - 1);
      }
  }
  /**
   * A null ls path and an empty ls path set different errors. A path starting with "/" is read
   * from the file system, anything else from resources, both as GBK. Status.golist_useAssets is
   * set here and read later by _onListItemClick.
   */
  private void setSgfTitle ()
  {
    try
    {
      String catalog = bdlTask.getString ("catalog");
      String album = bdlTask.getString ("album");
      String lsinfo = InnerSgf.getLsInfoPath (this, catalog + "/" + album);
      if (lsinfo == null)
        { error = getString (R.string.daytask_error_getls); }
      else if (lsinfo.equals (""))
        { error = getString (R.string.others_nosgfbuiltin); }  
      else
      {
        String slsinfo = "";
        if (lsinfo.startsWith ("/"))  // an absolute path means the ls file is not in assets.
        {
          Status.golist_useAssets = false;
          slsinfo = new _DroidFile (lsinfo, "GBK").toString ();  
        }
        else
        {
          Status.golist_useAssets = true;
          slsinfo = new _DroidFile (this.getResources(), lsinfo, "GBK").toString ();  
        }
        // decrypt the ls info of packaged albums.
        if (album.contains ("com.solvatra.weiqi_"))
        {
          SgfGo.Decryptls (slsinfo, this);
          if (SgfGo.canloadlib)
            slsinfo = LogScrollTask.decodeBase64 (SgfGo.lsinfo);
        }   
        // Lines are split on CRLF only.
        itemSgfTitle = slsinfo.split ("\r\n");
      }
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  /**
   * Builds the hint from the study and review group numbers plus the count of loaded items.
   */
  final void setTaskHint () 
  { 
    try
    {
      String study = bdlTask.getString ("study");
      String reviews = bdlTask.getString ("reviews");
      String hint = "";
      if (!study.equals (""))
        hint += "学习：组" + study;
      if (!reviews.equals (""))
        hint += " + 复习：组" + reviews;
      if (FileListState.names != null) 
        hint += "\n共" + FileListState.names.size () + "题，请24点前完成并【记录】";
      
      tvTaskHint.setText (hint);
    }
    catch (Exception e) {}
    catch (Error e) {}
  }
  
  //==============================Override==============================
  @Override
  protected void onCreate (Bundle bdlState)
  {
    // Task data is read before the submit button is looked up, because hideHandin decides its
    // visibility, and initList runs before loadList so the adapter exists when the handler fills
    // it.
    setContentView (R.layout.daytask);
    error = "";
    getTaskData ();
    
    tvTaskHint = (TextView) findViewById (R.id.tvTaskHint);
    btnHandin = (Button) findViewById (R.id.btnHandin);
    if (hideHandin)
      btnHandin.setVisibility (View.INVISIBLE);
    btnHandin.setOnClickListener (new View.OnClickListener ()
    {
      @Override
      public void onClick (View v) { confirmHandin(); }
    });
    
    initList ();
    loadList ();    
    super.onCreate (bdlState);
  }
  @Override
  protected void onDestroy () 
  {
    listAdapter = null;
    super.onDestroy(); 
  }
  /**
   * Back always finishes with a fade. Volume up finishes only when the stored preference is 5.
   * Every other key goes to the superclass.
   */
  @Override
  public boolean onKeyDown (int keyCode, KeyEvent event)
  {
    boolean consumed = true;
    switch (keyCode)
    {
      case KeyEvent.KEYCODE_BACK: finish (); overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);  break;
      case KeyEvent.KEYCODE_VOLUME_UP: 
      {
        SharedPreferences _pref = PreferenceManager.getDefaultSharedPreferences (this);
        // The preference is stored as a string and parsed, falling back to Settings.VOLKEY_FUNC.
        int volkeyFunc = Integer.valueOf (_pref.getString ("key_volkey_func", 
                                                           Settings.VOLKEY_FUNC + "")).intValue ();
        if (5 == volkeyFunc)
          { finish (); overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out); }
        else
          consumed = super.onKeyDown (keyCode,  event);  
      }
      break;
      
      default: consumed = super.onKeyDown (keyCode,  event);  break;
    }
    return consumed; 
  }
  @Override
  protected void onListItemClick (ListView l, View v, int position, long id)
  {
    // The tapped row is marked as selected before the board opens.
    listAdapter.notifyDataSetChanged ();  
    listAdapter.setSelectItem (position);
    
    _onListItemClick (position);
    super.onListItemClick (l, v, position, id);
  }  
  @Override
  protected void onPause () { BaiduStatWrap.onPause(this); super.onPause(); }
  @Override
  protected void onRestart() 
  { 
    // Settings state is rebuilt each time the activity comes back from being stopped.
    Settings.rebuildMainSm (this);
    Settings.rebuildPhoneSate (this);
    
    super.onRestart(); 
  }
  @Override
  protected void onResume () { BaiduStatWrap.onResume(this); super.onResume(); }
}
