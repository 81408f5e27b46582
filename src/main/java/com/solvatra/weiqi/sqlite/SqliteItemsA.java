/*
 * Shows the items of one favourites book stored in SQLite as a checkable list, and lets the user
 * reorder it, toggle time details, delete checked or all items, and open an item on the board.
 * onResume calls refresh, which calls initData to reload alSFI through SqliteWrap.getItemsInBook
 * and rebuild the parallel list, listDetail and on arrays behind a new CheckBoxListAdapter. The
 * same refresh runs after a deletion, an order change or a time toggle. The book id and type come
 * from the launching intent in onCreate, and the last tapped position is kept in
 * Settings.sm_droidweiqi under "myfav1-1" so the list can scroll back to it.
 */
package com.solvatra.weiqi.sqlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.CBLA_IdHolder;
import com.solvatra.util.CheckBoxListAdapter;
import com.solvatra.util._BAE;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.io.File;
import java.util.ArrayList;

public class SqliteItemsA extends Activity
{

	/**
	 * With all false, at least one row must be checked, otherwise a toast is shown instead of the
	 * dialog; a confirmed deletion goes to SqliteWrap.deleteItemsInBook, and refresh then rebuilds
	 * the list so positions match the database again.
	 */
	final void confirmDeleteFavItems( final boolean all)
    {    	
    	// The ids are collected when the dialog opens, so the deletion uses the selection as it
    	// was at the tap, not at confirmation.
    	final String ids = getCheckedIds();
    	if ( all || !ids.equals("") )
    	{	    	
	    	int resId = 0;
	    	if ( all )
	        	resId = R.string.ms_fav2;
	    	else
	    		resId = R.string.ms_fav1;
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage(resId);
	    	builder.setPositiveButton(R.string.ok, 
            new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id)
                {
					if ( all )
						SqliteWrap.deleteItemsInBook("", bid);
					else
						SqliteWrap.deleteItemsInBook("AND id IN(" + ids + ")", bid);
                	refresh();
				}
			});
	    	builder.setNegativeButton(R.string.cancel,
            new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id)
                {
				}});
	    	AlertDialog alert = builder.create();
	    	alert.show();	
    	}
    	else
        	Toast.makeText(this,R.string.ts_fav2, Toast.LENGTH_LONG).show();
    }
	/**
	 * Rows of the current book in display order; index i matches adapter row i because initData
	 * removes skipped entries before building the list.
	 */
	ArrayList<SqliteFavItem> alSFI;
	/**
	 * Passes the chosen item together with the whole list and its position, so BoardActivity
	 * receives the neighbours as well; any failure is swallowed and the list screen stays as it
	 * is.
	 */
	final void enterBoard( final int pos )
	{
		try 
		{
			Intent intent = new Intent();
			intent.putExtra("target", alSFI.get(pos).source);
			intent.putExtra("type", type);
			intent.putExtra("from", alSFI.get(pos).name_from);
			intent.putExtra("title", sgfName(alSFI.get(pos).name));
			intent.putExtra("pos", pos);
			intent.putExtra("num", alSFI.size());
			intent.putParcelableArrayListExtra("alSFI", alSFI);
			intent.setClass(this, BoardActivity.class);
			startActivity(intent);
			
			overridePendingTransition(android.R.anim.fade_in,
					                  android.R.anim.fade_out);			
		}
		catch ( Exception e ) {}
		catch ( Error e ) {}		
	}
	/**
	 * Walks the adapter's static selection map from 0 to its size, treating each key as a row
	 * position in alSFI, and joins the ids of checked rows with commas, e.g. rows 0 and 2 with ids
	 * 7 and 12 give "7,12"; returns "" when nothing is checked or an error is caught.
	 */
	private String getCheckedIds()
    {
    	String ids = "";
    	try
    	{
	    	SparseBooleanArray on = CheckBoxListAdapter.getIsSelected();
	        for ( int i=0; i<on.size(); ++i)
	        	if ( on.get(i) )
	        		if ( ids.equals("") )
	        			ids += alSFI.get(i).id;
	        		else
	        			ids += "," + alSFI.get(i).id;
    	}	catch (Exception ex) {}
    	catch (Error e) {}
    	return ids;
    }
	private void initData()
	{
		on = new ArrayList<Boolean>();
		list = new ArrayList<String>();
		listDetail = new ArrayList<String>();
		try
		{
			// The query is ordered by the current order text, and for non-VIP users SqliteWrap has
			// already cut the rows at the book upper bound.
			alSFI = SqliteWrap.getItemsInBook(SqliteItemsA.this, bid, order);
			int correCount, wrongCount;
			String from, name, timeAdd, timeLast, disp;
			final String doneStr = getString(R.string.em_done);
			final String lastStr = getString(R.string.em_time_last);
			for ( int i=0; i<alSFI.size(); ++i)
			{
				final String fullpath = alSFI.get(i).source;
				// The i-- keeps the index on the element that shifted into the removed slot, so
				// the next step does not skip it.
				if ( _BAE.isForbidden(this, fullpath) ) { alSFI.remove(i--); continue; }
				name = sgfName(alSFI.get(i).name);
				list.add("△" + name);
				
				correCount = alSFI.get(i).count_right;
				wrongCount = alSFI.get(i).count_wrong;
				
				timeAdd = alSFI.get(i).time_add;
				// Keeps only the text before the first space; a value without a space makes
				// substring throw, which ends the loop through the catch below with the rows built
				// so far.
				int spacePos = timeAdd.indexOf(" ");
				timeAdd = timeAdd.substring(0, spacePos);
				
				timeLast = alSFI.get(i).time_last;
				spacePos = timeLast.indexOf(" ");
				timeLast = timeLast.substring(0, spacePos);
				
				// The add date is always included, the last-practice date only once the item has
				// been tried; with dispTime off all of it is blanked.
				disp = "\n" + doneStr + timeAdd;
				if ( correCount == 0 && wrongCount == 0 )
				{ // do nothing
				}
				else
					disp += "\n" + lastStr + timeLast;					
				if ( !dispTime )
					disp = "";
				
				from = alSFI.get(i).name_from;
				// Untried items show only spacing or the source; tried ones show the score, e.g. 5
				// right and 2 wrong give "√5 - ×2 = 3" followed by the time text and source.
				if ( correCount == 0 && wrongCount == 0 )
					listDetail.add(dispTime ? (disp + "\n") : ("\n" + from));
				else
					listDetail.add("√" + correCount + " - ×" + wrongCount + " = "
					               + (correCount-wrongCount) + disp + "\n" + from);
		        // The initial check state is on when right answers lead wrong ones by at least
		        // threRGTW: 5 right and 2 wrong gives true, 4 right and 2 wrong gives false.
		        if ( correCount >= wrongCount + threRGTW )
		        	on.add(true);
		        else
		        	on.add(false);
			}
			if ( list.size() == 0 )
			{
				tv.setText(R.string.em_item);
			}
			else
				tv.setText(R.string.em_item2);
		}
		catch ( Exception ex)
		{
		}
		catch (Error err)
		{
		}
	}
	/**
	 * Cuts at the first " - ", e.g. "Life 12 - 3" becomes "Life 12", which removes the " - bid"
	 * suffix that SqliteWrap.addItem2Book adds for books other than 1.
	 */
	private String sgfName(String name)
    {
		String subfix = " - ";
		int pos = name.indexOf(subfix);
		if ( -1 != pos )
		{
			name = name.substring(0, pos);
		}
    	return name;
    }
	int lastPos = 0;
	/**
	 * Persists the position so the next refresh can highlight and scroll back to it.
	 */
	final void recordPos( int pos )
	{
		try 
		{
			Settings.sm_droidweiqi.putInt("myfav1-1", pos);
		}
		catch (Exception ex) {}
		catch (Error e) {}
	}
	/**
	 * Builds a new adapter on every call rather than updating the old one, then restores the
	 * highlight and scroll position read from the saved setting.
	 */
	final void refresh()
	{
		try 
		{	
			initData();
			CBLA_IdHolder idHolders = new CBLA_IdHolder(R.layout.cb_lv_item, R.id.item_tv, R.id.item_tvDetail, R.id.item_cb);
			mAdapter = new CheckBoxListAdapter(list, listDetail, on, SqliteItemsA.this, idHolders);
			mAdapter.setHighLight(Color.BLACK, 32);
			lv.setAdapter(mAdapter);
			
			lastPos = Settings.sm_droidweiqi.getInt("myfav1-1", 0);
			mAdapter.setSelectItem(lastPos);
			lv.setSelection(lastPos);		
		}
		catch ( Exception e )
		{
			
		}
		catch (Error err)
		{
		}
	}
	/**
	 * funcs holds the labels and orders the matching sort expressions, both loaded in onCreate as
	 * parallel arrays; the chosen index picks the ORDER BY text.
	 */
	final void selectOrder()
	{
		try 
		{
			new AlertDialog.Builder(this)
				.setItems(funcs, new DialogInterface.OnClickListener()
	                {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							order = orders[which];
							refresh();
						}
	                }).show();			
		}
		catch (Exception ex){}
		catch (Error e) {}
	}
	int bid;
	final int threRGTW = 3;
	boolean dispTime = false;
	Button btnOrder, btnTime, btnDel, btnClear, btnHelp, btnBackup;
	String[] funcs;
	private CheckBoxListAdapter mAdapter;
	private ArrayList<Boolean> on;
    private ArrayList<String> list, listDetail;
	ImageView ivMyfav;
	private ListView lv;
	String orders[];
	/**
	 * Inserted as is after ORDER BY in SqliteWrap.getItemsInBook, so it must be a valid column
	 * expression.
	 */
	String order = "time_last";
	private String type;
	TextView tv;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.sqlite_items);
        
        Intent intent = getIntent();
        // Without an extra the screen shows book 1, the default book created in SqliteWrap.init.
        this.bid = intent.getIntExtra("bid", 1);
        this.type = intent.getStringExtra("type");
        if ( null == type )
        	type ="myfavquiz";
        
        lv = (ListView) findViewById(R.id.lv);
        tv = (TextView) findViewById(R.id.TV_bIntro);
        btnOrder = (Button) findViewById(R.id.btnOrder);
		btnTime = (Button) findViewById(R.id.btnTime);
		btnDel = (Button) findViewById(R.id.btnDel);
		btnClear = (Button) findViewById(R.id.btnClear);
		btnHelp = (Button) findViewById(R.id.btnHelp);
		btnBackup = (Button) findViewById(R.id.btnBackup);
		ivMyfav = (ImageView) findViewById(R.id.ivMyfav);

		ClickEvent evt = new ClickEvent(this);
        btnOrder.setOnClickListener(evt);
		btnTime.setOnClickListener(evt);
		btnDel.setOnClickListener(evt);
		btnClear.setOnClickListener(evt);
		btnHelp.setOnClickListener(evt);
		btnBackup.setOnClickListener(evt);
		ivMyfav.setOnClickListener(evt);
		
		// Paths starting with "/" are local files; a missing one shows a bulletin with the item's
		// source and the position is neither recorded nor opened.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
			{
				try
				{
					String full = alSFI.get(pos).source;
					if ( full.startsWith("/") )
					{
						File file = new File(full);
						if ( !file.exists() )
						{		
							Bulletin.publish(SqliteItemsA.this, 
									         SqliteItemsA.this.getString(R.string.ts_from), 
						            		 SqliteItemsA.this.getString(R.string.sdcard_lost)
						            		 + alSFI.get(pos).name_from, 
		            						 null);
							return;
						 }
					 }
					lastPos = pos;
					recordPos(pos);
					enterBoard( pos );
				}
				catch (Exception e) {}
				catch (Error e) {}
			}
        });
		
		funcs = getResources().getStringArray(R.array.myfav_sort);
		orders = getResources().getStringArray(R.array.myfav_sort_order);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
      // Back always closes the screen with a fade; volume up closes it only when the
      // "key_volkey_func" preference parses to 5, otherwise the key goes to the default handling.
      if (KeyEvent.KEYCODE_BACK == keyCode)
      { 
    	  finish();
    	  overridePendingTransition(android.R.anim.fade_in,
                  					android.R.anim.fade_out);
    		return true ; //capture
      }
      else if ( KeyEvent.KEYCODE_VOLUME_UP == keyCode )
      {
    	  SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(SqliteItemsA.this);
    	  String volkey = shared.getString("key_volkey_func", Settings.VOLKEY_FUNC + "");
    	  if ( 5 == Integer.valueOf(volkey, 10) )
    	  {
    		  finish();
        	  overridePendingTransition(android.R.anim.fade_in,
                      					android.R.anim.fade_out);
        	return true ; //capture
    	  }
        return super.onKeyDown(keyCode, event);
      }
      else
          return super.onKeyDown(keyCode, event);
    } 
    @Override
    protected void onPause()
    {
    	BaiduStatWrap.onPause(this);
    	super.onPause();
    }
@Override
protected void onResume()
{
	// Runs on every return to the foreground so the list reloads from the database.
	refresh();
	BaiduStatWrap.onResume(this);
	super.onResume();
}

	/**
	 * Keeps the owning activity and dispatches by comparing the clicked view with its button and
	 * image fields.
	 */
	static class ClickEvent implements View.OnClickListener
	{
	    final SqliteItemsA owner;
	    ClickEvent( final SqliteItemsA owner )
	    {
	    	this.owner = owner;
	    }

	    @Override
	    public void onClick(View v)
	    {
	    	if ( v == owner.btnDel )
	    		owner.confirmDeleteFavItems( false );
	    	else if ( v == owner.btnTime )
	    	{
	    		// Flips the time display and rebuilds the whole list so every detail line is
	    		// regenerated.
	    		owner.dispTime = !owner.dispTime;
	            owner.refresh();
	    	}
	    	else if ( v == owner.btnClear )
	    		owner.confirmDeleteFavItems( true );
	    	else if ( v == owner.btnHelp )
	    	{
	    		Bulletin.publish(owner, owner.getString(R.string.help),
	    				         owner.getString(R.string.my_fav_help),
	    				         null);
	    	}
	    	else if ( v == owner.btnBackup )
	    		Bulletin.publish(owner, owner.getString(R.string.quizbook_backup),
	    				         owner.getString(R.string.my_fav_backup),
	    				         null);
	    	else if ( v == owner.ivMyfav )
	    	{
	    		Bulletin.publish(owner, "Tips",
	    				         owner.getString(R.string.my_fav_tips),
	    				         null);
	    	}
	   	    else if ( v == owner.btnOrder )
	   	    	owner.selectOrder();
	    } 
	}

}
