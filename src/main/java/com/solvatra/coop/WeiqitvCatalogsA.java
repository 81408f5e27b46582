/*
 * Shows the catalog titles in a list, loading them on a background thread when the activity is
 * created. The first entry opens the match videos activity, and any other entry loads that
 * catalog's albums and offers them in a dialog. Picking an album stores it as Weiqitv.curSpecial,
 * sorts its videos, publishes their vids and opens the videos activity. Worker threads call the
 * blocking Weiqitv loaders and post a Bundle result to a Handler. The Handler dismisses the
 * progress dialog and then updates the list or shows a toast. curPos remembers the last clicked
 * row so the highlight and scroll position survive a resume or a rebuilt adapter.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class WeiqitvCatalogsA extends ListActivity
{
	/**
	 * Lets the anonymous listeners and handlers reach the activity.
	 */
	final Activity activity = this;
	
	private ListAdapter m_adapter;
	private ListView m_listView;
	/**
	 * Also indexes Weiqitv.urlsCatalog, because the list shows titlesCatalog in the same order.
	 */
	private int curPos=0;
	
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) 
    {
        // The layout is set before getListView(), so the list comes from weiqitv_catalog_list rather
        // than a default one.
        setContentView(R.layout.weiqitv_catalog_list);
        
        m_listView = (ListView)this.getListView();
        loadCatalogs();
    	
        super.onCreate(savedInstanceState);
    }
    
    @Override  
    protected void onResume()
    {
    	// Does nothing until setListData has built the adapter.
    	jumpToPos();
    	BaiduStatWrap.onResume(this);  
    	
        super.onResume();
    }
    
    @Override  
    protected void onPause()
    {   
    	BaiduStatWrap.onPause(this);  
    	
        super.onPause();
    }
    
    @Override  
    protected void onDestroy()
    {  
    	m_adapter=null;
    	
    	super.onDestroy();
    }
    
    @Override  
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
    	curPos = position;
        m_adapter.notifyDataSetChanged();
        m_adapter.setSelectItem(position);
        
        _onListItemClick();
        super.onListItemClick(l, v, position, id); 
    }
    
    private void jumpToPos()
    {
    	if(m_adapter!=null && m_listView!=null)
        {
            m_adapter.setSelectItem(curPos);
            m_listView.setSelection(curPos);
        }
    }
    
    // the first catalog entry opens the match videos, the others load albums
    private void _onListItemClick()
    {
    	if(curPos==0)
    	{
    		Intent intent=new Intent();
    		intent.setClass(activity,WeiqitvMatchVideosA.class);
    		this.startActivity(intent); 
    	}else
    	{
    		// Runs only when curPos is not 0, so entry 0 of urlsCatalog is never loaded as albums.
    		loadAlbums(Weiqitv.urlsCatalog.get(curPos));
    	}
    }
    
    final void setListData(ArrayList<String> als)
	{
		try
		{
			int i=Settings.checkStyle(this);
			 
			m_adapter = new ListAdapter(this, R.layout.weiqitv_catalog_list_item, als,
					Settings.GOLIST_TEXT[i],
					Settings.GOLIST_BOOKMARK[i],
					Settings.GOLIST_BOOKMARK_ALPHA[i]);
			 
			m_listView.setAdapter(m_adapter);
         
			jumpToPos();
		}catch (Exception e){}
		 catch (Error e){}
	}
    
    /**
     * Dialog items follow the order of specials, so the clicked index selects the same special.
     */
    final void showAlbums()
   	{	
   		try
   		{
   			ArrayList<String> titles=new ArrayList<String>();
   			String[] ss;
   			
   			for(int i=0;i<Weiqitv.specials.size();i++)
   	 		{
   				titles.add(Weiqitv.specials.get(i).getSpecial_name());
   	 		}
   			ss=(String[])titles.toArray(new String[titles.size()]);
   	 		
   	 		new AlertDialog.Builder(this).setItems(ss, 
   				    new DialogInterface.OnClickListener() {
   				        public void onClick(DialogInterface dialog, int item)
   				        {
   				        	Weiqitv.curSpecial=Weiqitv.specials.get(item);
   				        	// Sorting happens before getVideoVids, so urlsVideos follows the
   				        	// sorted order.
   				        	Weiqitv.curSpecial.sortVideoByNumber();
   				  			
   				  			Weiqitv.urlsVideos=Weiqitv.curSpecial.getVideoVids();
   				  			
   				  			Intent intent=new Intent();
   				  			intent.setClass(activity,WeiqitvVideosA.class);
   				  			activity.startActivity(intent);
   				        }
   				    }).show();
   		}catch (Exception e){}
   		 catch (Error e){}
   	}

    private void loadCatalogs()
	{
    	// The dialog stays up until hdlrLoadCatalogs dismisses it, whatever the result.
    	_UI.showProgDialog(this, "", getString(R.string.str_activity_plz_dont_quit));
	    new Thread() 
	    {
	        public void run()
	        {
	        	Bundle data=_UI.setRequest(null, hashCode()+"loadCatalogs");
	 	        data.putBoolean("result", Weiqitv._loadCatalogs());
	            
	            Message msg = new Message();
	            msg.setData(data);
	            hdlrLoadCatalogs.sendMessage(msg);
	        }
	    }.start(); 
	}
    
    /**
     * Created during field initialization on the UI thread, so handleMessage runs there and can
     * touch views. A message is used only when _UI.isResponse accepts it.
     */
    Handler hdlrLoadCatalogs= new Handler()
	{
    	@Override
	    public void handleMessage(Message msg)
	    {
    		try
    		{
    			_UI.dismissProgDialog(activity);
	        
   			 	if(_UI.isResponse(msg))
   			 	{
	   				Bundle data=msg.getData();
	   		
	   				if(data.getBoolean("result"))
	   				{
	   					setListData(Weiqitv.titlesCatalog);
	   				}else{
	   					Toast.makeText(activity,R.string.str_info_empty,Toast.LENGTH_SHORT).show();
	   				}
   			 	}
    		}catch (Exception e){}
			 catch (Error e){}
	    }
	}; 
	 
	 /**
	  * Same thread-and-handler pattern as loadCatalogs, with the result routed to hdlrloadAlbums.
	  */
	 private void loadAlbums(final String url)
	 {
		 _UI.showProgDialog(this, "", getString(R.string.str_activity_plz_dont_quit));
		 new Thread() 
	    {
	        public void run()
	        {
	        	Bundle data=_UI.setRequest(null, hashCode()+"loadAlbums");
	 	        data.putBoolean("result", Weiqitv._loadAlbums(url));
	            
	            Message msg = new Message();
	            msg.setData(data);
	            hdlrloadAlbums.sendMessage(msg);   
	        }
	    }.start(); 
	 }
	 
	 /**
	  * On success, Weiqitv.specials has just been refilled by parseAlbum, so showAlbums lists the
	  * albums of the clicked catalog.
	  */
	 Handler hdlrloadAlbums= new Handler()
		{
		    @Override
		    public void handleMessage(Message msg)
		    {
		    	try
		    	{
		    		_UI.dismissProgDialog(activity);
			        
	   			 	if(_UI.isResponse(msg))
	   			 	{
		   				Bundle data=msg.getData();
		   		
		   				if(data.getBoolean("result"))
		   				{
		   					showAlbums();
		   				}else{
		   					Toast.makeText(activity,R.string.weiqitv_albums_load_fail,Toast.LENGTH_SHORT).show();
		   				}
	   			 	}
		    	}catch (Exception e){}
				 catch (Error e){}
		    }
		}; 
}
