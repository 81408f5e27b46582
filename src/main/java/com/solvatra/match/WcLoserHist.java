/*
 * Shows a table of result rows for the name given in the loser extra, fetched once from onCreate.
 * loadData runs the PrintRClient request on a worker thread into al, and the main-thread handler
 * either toasts the server message or builds one TableRow per row through setTableData. One
 * ClickEvent serves every view: the ok view closes the screen, and a row's first cell opens that
 * row's link in a browser, using the cell's id as the index into al.
 */
package com.solvatra.match;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;

public class WcLoserHist extends Activity
{
	ClickEvent ce;
	ArrayList<ArrayList<String>> al;
	/**
	 * tv is the ok view; ClickEvent compares against it by reference to tell it apart from row
	 * cells.
	 */
	TextView tvTitle,tv;
	TableLayout tl;
	
	String urlLoserHist;
	

	final void _loadData()
	{
		try
		{
			al = PrintRClient.fetchPrintR(urlLoserHist,"UTF-8");
		}
		catch(Exception e){}
		catch(Error e){}
	}

	Handler hdlrData = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				_UI.dismissProgDialog(WcLoserHist.this);

				if(_UI.isResponse(msg)) 
				{
					if(!PrintRClient.lastMessage.equals("")) Toast.makeText(WcLoserHist.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();

					else setTableData();
				}
		    }
			catch(Exception e){}
		    catch(Error e){}
		}};

	private void loadData()
	{
		try
		{
			String msg_progress = getString(R.string.loading); 
			String msg_title = getString(R.string.progress);
			_UI.showProgDialog(this,msg_title, msg_progress);
			new Thread()
			{
				public void run()
				{
					Bundle bundle = _UI.setRequest(null,hashCode()+"@WcLoserHist");
		
					_loadData();
		
					Message msg = new Message();
					msg.setData(bundle);
					hdlrData.sendMessage(msg);
				}
			}.start();
		}
		catch(Exception e){}
		catch(Error e){}
	}

	
	final void setTableData()
	{
		try
		{
			// Each row needs at least six cells; a shorter one throws, and because the catch sits
			// outside the loop no later rows are added.
			for(int i = 0; i < al.size(); i++)
			{
				ArrayList<String> row = al.get(i);
				
				TableRow tabrow= new TableRow(this);  
				tabrow.setGravity(Gravity.CENTER);
				tabrow.setPadding(3, 10, 3, 10);

				// the first cell opens the row's link when clicked; its id is the row index
				TextView tv = new TextView(this);
				// This local tv shadows the field, so the field still refers to the ok view; the
				// id set here is the index ClickEvent reads back.
				tv.setId(i);
				tv.setOnClickListener(ce);
				tv.setText(row.get(0));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(174,0,0));
				tv.setGravity(Gravity.CENTER);
				tabrow.addView(tv);
				
				tv = new TextView(this); 
				tv.setText(row.get(1));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0,0,1));
				tv.setGravity(Gravity.CENTER);
				tabrow.addView(tv);

				tv = new TextView(this); 
				tv.setText(row.get(2));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0,0,1));
				tv.setGravity(Gravity.CENTER);
				tabrow.addView(tv);

				tv = new TextView(this); 
				tv.setText(row.get(3));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0,0,0));
				tv.setGravity(Gravity.CENTER);
				tabrow.addView(tv);

				// Column 4 is skipped, so the cells show columns 0 to 3 and then 5.
				tv = new TextView(this); 
				tv.setText(row.get(5));
				tv.setTextSize(16);
				tv.setTextColor(Color.rgb(0,0,0));
				tv.setGravity(Gravity.CENTER);
				tabrow.addView(tv);
				tl.addView(tabrow, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		    }
		}
		catch(Exception e){}
		catch(Error e){}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wc_loser_hist);

		ce = new ClickEvent(this);

		tvTitle = (TextView)findViewById(R.id.title);

		tv = (TextView)findViewById(R.id.ok);
		tv.setOnClickListener(ce);

		tl = (TableLayout)findViewById(R.id.tablelayout);
	
		tl.setStretchAllColumns(true);

		Intent intent = getIntent();
        String loser  = intent.getStringExtra("loser");
        // A missing extra becomes an empty name, so the query ends in "?loser=" and the title
        // shows only the series_result text.
        if(loser==null) loser = "";
        
        urlLoserHist = URLs.urlWorldCupLoserHist();
        
        try 
        {
			// UTF-8 encoding carries non-ASCII names in the query; if encoding throws, the URL is
			// left without a query.
			urlLoserHist += "?loser=" + URLEncoder.encode(loser, "UTF-8");
		}
        catch (Exception e){}
        catch (Error e){}
        tvTitle.setText(loser+getString(R.string.series_result));
		// Runs once per creation; setTableData only appends rows, so each further load would add
		// another copy of them.
		loadData();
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
	}

	static class ClickEvent implements View.OnClickListener
	{
		final WcLoserHist activity;
	
		ClickEvent(WcLoserHist act) 
		{
			activity = act;
		}

		/**
		 * The ok view closes the screen; any other view is a first cell whose id indexes al.
		 * Column 6 of that row is opened in a browser after a toast naming column 0, and a row
		 * without a column 6 just ends in the catch.
		 */
		public void onClick(View view)
		{
			if(view==activity.tv) activity.finish();
			else
			{
				int i = view.getId();
				try
				{
					Toast.makeText(activity, "loading "+activity.al.get(i).get(0)+" ...", Toast.LENGTH_SHORT).show();
					WebGet.openWithBrowsers(activity,activity.al.get(i).get(6));
				}
				catch(Exception e){}
				catch(Error e){}
			}
		}
	}

}
