/*
 * Lists collection entries read from an ls.info text file in the folder given by the "target"
 * extra, and opens GoListActivity for the chosen entry. onCreate builds the adapter over m_title,
 * fills three parallel lists from the file, then scrolls to the entry last opened from this
 * folder. A click stores that entry's title in the "droidweiqi" store under the target key, and
 * curPos reads it back so the row is reselected on return. Colours and brightness are reapplied on
 * each resume.
 */
package com.solvatra.weiqi;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.go.board.FileTypes;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.SpMan;
import com.solvatra.util._DroidFile;

import java.util.ArrayList;

public class GoListByManActivity extends ListActivity {	
	String me = "GLBMA";
	SpMan smDroidweiqi;
	private ListView m_listView;
	LinearLayout listLayout;
	ListAdapter m_adapter;	
	/**
	 * Parallel lists: index i of each holds the path, title and brief of line i of ls.info. The
	 * adapter shows m_title, so all three must be cleared and refilled together.
	 */
	private ArrayList<String> m_path = new ArrayList<String>();
	private ArrayList<String> m_title = new ArrayList<String>();
	private ArrayList<String> m_brief = new ArrayList<String>();	
			
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		this.setContentView(R.layout.golistbyman);
		
		listLayout = (LinearLayout) findViewById(R.id.list_main_layout);
	
		smDroidweiqi = new SpMan(this, "droidweiqi");	
		
		Intent i = getIntent();
        target = i.getStringExtra("target");
        type = i.getStringExtra("type");
        from = i.getStringExtra("from");	
		
		this.setTitle(from + getString(R.string.by_man_goods));
		
		// initList must run first, because setListData calls notifyDataSetChanged on the adapter
		// it creates.
		initList();
        setListData();
        
        jumpToPos();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }	
    	
    View albumView;
    private void initList(){
    	try {        	
	    	// The same style index picks the text, bookmark and bookmark alpha colours from the
	    	// per-style arrays in Settings.
	    	int indexStyle =  Settings.checkStyle(this);	    	
	    	m_adapter = new ListAdapter(this, R.layout.list_item, m_title, Settings.GOLIST_TEXT[indexStyle]
	    	        , Settings.GOLIST_BOOKMARK[indexStyle], Settings.GOLIST_BOOKMARK_ALPHA[indexStyle]);
	    	
	        m_listView = getListView();               
	        m_listView.setAdapter( m_adapter );
    	}catch(Exception e){	    		
    	}catch(Error err){
    	}
    }
    
    private void changeStyle(){
		try {			
	    	int indexStyle =  Settings.checkStyle(this);
	    	
            // Called from onResume, so a style changed elsewhere is applied when the user comes
            // back to this screen.
            listLayout.setBackgroundResource(Settings.RES_GOLIST[indexStyle]);
            
            m_adapter.setColorText(Settings.GOLIST_TEXT[indexStyle]);
            m_adapter.setColorBookmark(Settings.GOLIST_BOOKMARK[indexStyle]);
		} catch (Exception e) { 
        } 
    }
    
    String target;
    String type;
    String from;
    
    // Each line of ls.info has the form path|title@brief
    public void setListData(){    	
		// Reads target + "ls.info" as GBK text, so target must end with a separator; enterGoList
		// always appends "/" before passing it on.
		_DroidFile fo = new _DroidFile(getResources(), target + "ls.info", "GBK");
		String strList = fo.toString();
		if(strList != null){
			String[] strsList = strList.split("\r\n");
						
			m_path.clear();
			m_title.clear();
	        m_brief.clear();
			
			for(int i = 0; i < strsList.length; i++){
				String str = strsList[i];                        
				// Example: the line "/a/b|Title@sgf" gives path "/a/b", title "Title" and brief
				// "sgf"; the title runs from after the first '|' to the first '@'.
				m_path.add(str.substring(0, str.indexOf('|')));  
				m_title.add(str.substring(str.indexOf('|') + 1, str.indexOf('@')));
				m_brief.add(str.substring(str.indexOf('@') + 1));
			}
			m_adapter.notifyDataSetChanged();
		}
    }
    
    private void enterGoList(Intent i, int iPos){        	
        String goPath = m_path.get(iPos);
        String goPathSave = target;
        
        // A leading slash makes the path start from the root instead of the current folder. With
        // target "books/", "/a/b" becomes "a/b/", while "c" becomes "books/c/".
        if(goPath.startsWith("/")){
        	goPathSave = goPath.substring(1);
        }else{
        	goPathSave += goPath;
        }
        
        i.putExtra("target", goPathSave +"/");
        // An entry whose brief equals FileTypes.sgfAlt is also given the extra "isleaf" set to
        // FileTypes.sgf.
        if(m_brief.get(iPos).equals(FileTypes.sgfAlt))
        	i.putExtra("isleaf", FileTypes.sgf);
        
        i.putExtra("type", type);
        // The "from" extra accumulates the chain of titles, e.g. "X" then "X > Title", for the
        // next screen's use.
        i.putExtra("from", from + " > " + m_title.get(iPos));        
        i.putExtra("brief", m_brief.get(iPos));
        
        i.setClass(GoListByManActivity.this, GoListActivity.class);
        startActivity(i);
        this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
    
    @Override
    protected void onListItemClick (ListView l, View v, int pos, long id){
    	super.onListItemClick (l, v, pos, id);           
    	
        m_adapter.notifyDataSetChanged(); 
        // Highlights the clicked row and saves its title before leaving, so jumpToPos can restore
        // the selection when this screen is shown again.
        m_adapter.setSelectItem(pos);
                   
        recordPos(pos);
        
    	Intent i = new Intent();
    	enterGoList(i, pos);          
    }
    
    private void jumpToPos(){        
    	int iPos = curPos();
    	
    	if(m_adapter != null && m_listView != null){
	    	 m_adapter.setSelectItem( iPos );
	    	 m_listView.setSelection( iPos );// go to line pos
    	}
    }
    
    private int curPos(){    	
    	int pos = 0;
    	if( m_adapter != null && smDroidweiqi != null){
          	 // The key is the folder path and the value is the last clicked title. The adapter
          	 // maps that title back to a row; with nothing saved, "" is looked up.
          	 String titleTarget = smDroidweiqi.getString(target, "");
	         String special = titleTarget;
	    
	         pos = m_adapter.getPosition(special); 
        }
    	
    	return pos;
    }
    
    private void recordPos(int pos){
    	smDroidweiqi.putString(target, m_title.get(pos));
    }
    
    @Override
    protected void onPause() {
        super.onPause();

        BaiduStatWrap.onPause(this) ;
    }

    @Override    
    protected void onRestart() {
    	// Reloads the list and restores the selection after returning from a child screen, using
    	// the title recorded in onListItemClick.
    	setListData();        
    	
        jumpToPos();
    	
        super.onRestart();
    }
    
    @Override
	protected void onResume() {  
		super.onResume(); 
		
		BaiduStatWrap.onResume(this);
		
		changeStyle();
		
		Settings.setBrightnessByPref(this);
	}
    
    @Override   
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean bReturn = true;
	    if (KeyEvent.KEYCODE_BACK == keyCode) {	
	    	finish();
	    	this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	    } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode){
	    	// The preference is stored as a string. When it parses to 5, volume-up closes the
	    	// screen like back; otherwise the key is handled normally.
	    	String str_func = PreferenceManager.getDefaultSharedPreferences(this).getString("key_volkey_func", "" + Settings.VOLKEY_FUNC);
	    	int vFunc = Integer.valueOf(str_func);
	    	
	    	if (5 == vFunc){
		    	finish();
		    	this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	    	}else{
	    		bReturn = super.onKeyDown(keyCode, event);
	    	}
	    }else {
	        bReturn = super.onKeyDown(keyCode, event);
	    }	    
	    return bReturn;
	}
}
