/*
 * Shows a list of articles fetched from the server, filtered by a type and a tag, and opens the
 * tapped one in a browser after sending a click-counter request. onResume calls loadArticleList
 * while nothing is loaded: a worker thread runs _loadArticleList, which fills alist, then posts to
 * handlerArticleList, which rebuilds titles on the UI thread and refreshes the adapter. Tapping
 * the type label runs loadTypeList the same way; its handler shows a tag dialog, and picking an
 * entry sets curTag and reloads the articles. The worker threads and the handlers share alist,
 * alalType, curType and curTag.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;

import tasks.HttpGetTask;

public class ArticleListA extends ListActivity
{
	/**
	 * Both URLs are set in onCreate; the article one already has a query string, since
	 * _loadArticleList appends to it with '&'.
	 */
	String urlAL_;// List articles
	String urlTL_;// Type list
	
	/**
	 * curType stays empty until the type label is tapped, then holds the literal "type";
	 * curTypeName keeps the label text for the tag caption.
	 */
	String curType = "";
	String curTypeName = "";
	/**
	 * Stored URL-encoded because it goes straight into the article query; empty means no tag
	 * filter.
	 */
	String curTag = "";
	
	/**
	 * Replaced by each article load, and null until a load returns at least one row; the row-click
	 * code indexes it by list position.
	 */
	ArticleList alist;
	ArrayList<ArrayList<String>> alalType;
	
	ListView ls;
	ListAdapter la;
	/**
	 * Position of the last tapped row, used by openArticle and for the adapter highlight.
	 */
	int itemPosition=0;
	TextView tvType;
	TextView tvTag;
	
	/**
	 * Set true only by a handler pass that found a non-null alist, and cleared when a load starts;
	 * onResume reloads while it is false.
	 */
	boolean isLoaded = false;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.article_list);
		
		urlAL_ = URLs.urlArticles();// Article List
		urlTL_ = URLs.urlArticleType();// Type List
		
		tvType = (TextView)findViewById(R.id.tvType);
		tvType.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if(v == tvType)
				{
					curType = "type";
					curTypeName = ((TextView)v).getText().toString();
					loadTypeList();
				}
			}
		});
		tvTag = (TextView)findViewById(R.id.tvTag);
		// Creates titles and the adapter, which handlerArticleList needs before any load can
		// finish.
		initList();
	}
	/**
	 * Back, and volume-up when the preference chooses it, close the activity with a fade; every
	 * other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean ret = false;
		
		if(KeyEvent.KEYCODE_BACK == keyCode){
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			ret = true;
		}
		else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode){
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			// The preference is stored as a string, so it is parsed, and it falls back to
			// Settings.VOLKEY_FUNC when unset.
			int nVolumeKeyFunc = Integer.valueOf(sp.getString("key_volkey_func",""+Settings.VOLKEY_FUNC));
			// Function 5 makes the volume key act as back
			if(5 == nVolumeKeyFunc){
				finish();
				overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				ret = true;
			}
			else{
				ret = super.onKeyDown(keyCode, event);
			}
		}
		else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Runs on the UI thread after the worker finishes. Rows are numbered downward, so with 3
	 * articles the first row reads #3 and the last #1; each row is HTML with a colored title, a
	 * line break, a bold date, the click count with an up arrow, and the author.
	 */
	Handler handlerArticleList = new Handler()
	{
		public void handleMessage(Message msg)
		{
			try{
				_UI.dismissProgDialog(ArticleListA.this);
				
				if(_UI.isResponse(msg)){
					// An empty lastMessage counts as success; any other text is shown as a toast
					// and the list is left as it was.
					if(PrintRClient.lastMessage.equals("")){
						titles.clear();
						
						// alist is null when the fetch failed or returned no rows. The list is
						// then shown empty and isLoaded stays false.
						int n = (alist == null) ? 0 : alist.al.size();
						int i = 0;
						while(i<n){
							Article a = alist.al.get(i);
							int id = n - i;
							String sIndex = "#"+id;
							String sTitle = "<font color=\"#AE0000\">"+a.title+"</font>";
							String sPubTime = a.pubtime;
							// A zero date from the server is shown as blank.
							if(sPubTime.equals("0000-00-00"))
								sPubTime = "";
								
							String sClick = "";
							sClick = a.click+"\u2191";
							
							sTitle += "<br>";
							
							String sAuthor = a.author;

							String sText = sIndex +" "+sTitle+" <b>"+sPubTime+"</b> " + sClick + " " + sAuthor+"<br>";
							titles.add(sText);
							
							i++;
						}
						// Notify dataset change
						la.notifyDataSetChanged();
						isLoaded = (alist != null);
					}
					else{
						Toast.makeText(ArticleListA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					}
				}
			}catch(Exception e){
			}
			catch(Error e){
			}
		}
	};
	
	/**
	 * Opens the tag dialog only when the fetch left lastMessage empty.
	 */
	Handler handlerTypeList = new Handler()
	{
		public void handleMessage(Message msg)
		{
			try{
				_UI.dismissProgDialog(ArticleListA.this);
				
				if(_UI.isResponse(msg)){
					if(!PrintRClient.lastMessage.equals(""))
						Toast.makeText(ArticleListA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					else{
						// Generate dialog
						listType();
					}
				}
			}catch(Exception e){
			}
			catch(Error e){
			}
		}
	};
	/**
	 * Runs on the worker thread. alist is cleared first, so a failed fetch leaves it null instead
	 * of the previous list; type and tag go into the query exactly as stored, for example
	 * type=type&tag= followed by the encoded tag.
	 */
	final void _loadArticleList(){
		try{
			alist = null;
			
			String sUrl = urlAL_+"&type="+curType+"&tag="+curTag;
			ArrayList<ArrayList<String>> alal = PrintRClient.fetchPrintR(sUrl, "UTF-8");
			
			// An empty result also leaves alist null, which the handler shows as an empty list.
			if(PrintRClient.lastMessage.equals("") && alal.size() != 0)
				alist = new ArticleList(this, alal);
		}
		catch(Exception e){}
		catch(Error e){}
	}
	
	/**
	 * Fetches the tag rows for curType into alalType, which listType reads; this URL starts its
	 * query with '?'.
	 */
	final void _loadTypeList(){
		try{
			String sUrl = urlTL_+"?type="+curType;
			alalType = PrintRClient.fetchPrintR(sUrl, "UTF-8");
			if(PrintRClient.lastMessage.equals("")){
				int n = alalType.size();
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	
	/**
	 * titles is the list the adapter draws from; the handler clears and refills this same object,
	 * so it must not be replaced once the adapter is built.
	 */
	private void initList(){
		try{
			isLoaded = false;
			itemPosition = 0;
			titles = new ArrayList<String>();
			la =  new ListAdapter(
				this, R.layout.article_list_item, titles,
				"#000000", "#000000", 32
			);
			ls = this.getListView();
			ls.setAdapter(la);
		}
		catch(Exception e){}
		catch(Error e){}
	}
	/**
	 * Builds the dialog entries from the first column of each tag row, with entry 0 as a header
	 * showing the count: 4 tags give 5 entries, and the header ends in (4). Choosing the header
	 * clears the tag and reloads every article; choosing a tag reloads the list filtered by it.
	 */
	final void listType(){
		try{
			ArrayList<String> al = new ArrayList<String>();
			al.add("");
			for(ArrayList<String>event : alalType)
				al.add(event.get(0));
			al.set(0, getString(R.string.disposing_title)+"("+( al.size()-1 )+")");
			final String[] ss = al.toArray(new String[0]);
			new AlertDialog.Builder(ArticleListA.this)
			.setItems(
				ss
				,new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						if(which==0){
							curTag = "";
							tvTag.setText("");
							loadArticleList("", "Loading...");
						}
						else{
							try{
								// The tag is encoded for the query, while its raw text is shown in
								// the label and the progress dialog.
								curTag = URLEncoder.encode(ss[which], "UTF-8");
								tvTag.setText(curTypeName + ": " + ss[which]);
								loadArticleList("", ss[which]);
							}catch(Exception e){}
							catch(Error e){}
						}
					}
				}
			)
			.show();
		}catch(Exception e){}
		catch(Error e){}
	}
	
	/**
	 * Shows a progress dialog, then fetches on a new thread so the network call stays off the UI
	 * thread; the handler dismisses the dialog. isLoaded is cleared first and is set again only by
	 * the handler.
	 */
	final void loadArticleList(String title, String message){
		isLoaded = false;
		try{
			_UI.showProgDialog(ArticleListA.this, title, message);
			(new Thread()
			{
				public void run(){
					// This bundle becomes the data of the reply message that the handler passes to
					// _UI.isResponse.
					Bundle bdl = _UI.setRequest(null, hashCode()+"@loadArticleList");
					_loadArticleList();
					
					Message msg = new Message();
					msg.setData(bdl);
					handlerArticleList.sendMessage(msg);
				}
			}).start();
		}catch(Exception e){}
		catch(Error e){}
	}
	/**
	 * Same pattern as loadArticleList, with a fixed dialog text and the reply going to
	 * handlerTypeList.
	 */
	final void loadTypeList(){
		try{
			_UI.showProgDialog(ArticleListA.this, "", "Loading...");
			(new Thread()
			{
				public void run(){
					Bundle bdl = _UI.setRequest(null, hashCode()+"@loadTypeList");
					_loadTypeList();
					
					Message msg = new Message();
					msg.setData(bdl);
					handlerTypeList.sendMessage(msg);
				}
			}).start();
		}catch(Exception e){}
		catch(Error e){}
	}
	
	/**
	 * Opens the url of the row at itemPosition, so itemPosition must be set before this call.
	 */
	private void openArticle(){
		// Goto url
		String sURL = alist.al.get(itemPosition).url;
		WebGet.openWithBrowsers(this, sURL);
	}
	ArrayList<String> titles;
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		
		// The adapter highlights the row passed to setSelectItem.
		itemPosition=position;
		la.notifyDataSetChanged();
		la.setSelectItem(position);
		
		/**	Up counter	*/
		String sUrl = URLs.urlArticleInc() + "id=" + alist.al.get(itemPosition).id;
		// The counter request runs as a background task, and the article opens without waiting for
		// it.
		new HttpGetTask().execute(new String[]{sUrl, "UTF-8"});
		
		openArticle();
	}
	

	@Override
	protected void onPause(){
	    super.onPause();
	    BaiduStatWrap.onPause(this);
	}

	/**
	 * Loads on the first show and again on any resume after a failed or unfinished load.
	 */
	@Override
	protected void onResume(){
	    super.onResume();

	    BaiduStatWrap.onResume(this);
	    if(!isLoaded)
	    	loadArticleList(getString(R.string.alalwarntitle), getString(R.string.alalwarnmessage));
	}
}
