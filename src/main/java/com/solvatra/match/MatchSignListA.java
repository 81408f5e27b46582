/*
 * Lists every sign-up for the match named by the match_id extra. On the first onResume,
 * loadSignList fetches rows on a worker thread into a ShortRecordList. The main-thread handler
 * turns each record into an HTML-styled line in titles, the list the ListAdapter shows, and stores
 * the record id at the same index in paths. A server message is shown as a toast instead of
 * updating the list.
 */
package com.solvatra.match;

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
import android.widget.Toast;

import com.b.a.ShortRecord;
import com.b.a.ShortRecordList;
import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class MatchSignListA extends ListActivity
{
    String  match_id,urlSignList;
    
	ListAdapter la;
	ListView    lv;

	int pos;

	boolean isLoaded;
	ArrayList<String> titles,paths;
	
	ShortRecordList msl;
	
	/**
	 * msl is cleared first so it stays null unless this fetch succeeds with at least one row.
	 */
	final void _loadSignList()
	{
		try
		{
			msl = null;
			ArrayList<ArrayList<String>> rows;
			String url = urlSignList
					+ "?match_id=" + match_id;
			
			rows = PrintRClient.fetchPrintR(url,"UTF-8");
			
			if(PrintRClient.lastMessage.equals("")&&rows.size()!=0)
			{
				msl = new ShortRecordList(rows);
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	
	Handler hdlrSignList = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				_UI.dismissProgDialog(MatchSignListA.this);

				if(_UI.isResponse(msg)) 
				{
					if(!PrintRClient.lastMessage.equals("")) Toast.makeText(MatchSignListA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();

					else 
					{
						// Both lists are cleared before refilling, so a repeated load replaces the
						// entries instead of appending to them.
						titles.clear();
						paths.clear();
						
						int sz = msl.records.size();
						
						// Records are numbered counting down: with three records the lines read
						// #3, #2, #1.
						for(int i=0;i<sz;i++)
						{
							ShortRecord sr = msl.records.get(i);
						    titles.add("#"+(sz-i)+" <font color=\"#013ADF\">"+sr.name_qq+"</font> QQ:"+sr.qq+"<br>"+sr.game_at+" "+sr.level_at_game+" "+sr.name_at_game+"<br>"+sr.date+"<br>");
						    paths.add(sr.id);
						}
						la.notifyDataSetChanged();

						// Reached only after a rebuild; when a message was shown or no records
						// came back it stays false, so the next onResume fetches again.
						isLoaded = true;
					}
				}
		    }
			catch(Exception e){}
		    catch(Error e){}
		}};

	private void loadSignList()
	{
		isLoaded = false;
		try
		{
			String msg_progress = getString(R.string.loading); String msg_title = getString(R.string.progress);
			_UI.showProgDialog(this,msg_title, msg_progress);
			new Thread()
			{
				public void run()
				{
					Bundle bundle = _UI.setRequest(null,hashCode()+"@loadSignList");
		
					_loadSignList();
		
					Message msg = new Message();
					msg.setData(bundle);
					hdlrSignList.sendMessage(msg);
				}
			}.start();
		}
		catch(Exception e){}
		catch(Error e){}
	}

    private void initList()
	{
		try
		{
			isLoaded = false;
			pos = 0;
			titles = new ArrayList<String>(); 
			paths = new ArrayList<String>(); 
				
			// titles is handed to the adapter here, and the handler refills this same list rather
			// than replacing it before calling notifyDataSetChanged.
			la = new ListAdapter(this,R.layout.match_sign_list_item,titles, "#000000", "#000000", (int)(32));
				
			lv = getListView();
			lv.setAdapter(la);
		}
		catch(Exception e){}
		catch(Error e){}
	}


    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_sign_list);
 		Intent intent = getIntent();

		match_id = intent.getStringExtra("match_id");
        
        urlSignList = URLs.urlMatchSigns();
		
		initList();
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    if (KeyEvent.KEYCODE_BACK == keyCode)
	    {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	    }
	    else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode)
	    {
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			String f1 = prefs.getString("key_volkey_func", Settings.VOLKEY_FUNC+"");
            int bindKey = Integer.valueOf(f1);
	        if(5==bindKey) 
	        {
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	        }
	        else return super.onKeyDown(keyCode, event);
	    }
	    else return super.onKeyDown(keyCode, event);

	    return true;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id_)
	{
		super.onListItemClick(l, v, position, id_);

		// Remembers the tapped row and passes its position to the adapter's selection.
		pos = position;
		la.notifyDataSetChanged();
		la.setSelectItem(position);

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		BaiduStatWrap.onResume(this);
		// Fetches only while no load has completed, so returning to the screen keeps the current
		// list.
		if(!isLoaded) loadSignList();
	}
}
