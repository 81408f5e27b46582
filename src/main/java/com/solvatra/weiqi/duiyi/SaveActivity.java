/*
 * Lets the user browse folders on a storage card and writes the SGF text passed in the intent as a
 * file in the chosen folder. onCreate reads the filename, the SGF text and the "ap" action, lists
 * the card roots, and either opens the only root or asks the user to choose one. showFileList
 * reopens the last folder, which is stored in preferences relative to the root. Tapping a folder
 * navigates into it and records it. One button saves into the current folder; the other saves into
 * a fixed folder on the default card. After a save the list is rebuilt and the new file selected.
 * When the action matches solvatra_main, the activity parses the SGF, returns the path with
 * RESULT_OK and closes.
 */
package com.solvatra.weiqi.duiyi;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.SgfParser;
import com.go.util.DirectoryLister;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.SpMan;
import com.solvatra.util._Sdcard;
import com.solvatra.util._Toast;
import com.solvatra.weiqi.FileExplorerActivity;
import com.solvatra.weiqi.Settings;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 列出某个文件夹下的文件
 */
public class SaveActivity extends ListActivity {

	/**
	 * Absolute folder that showFileList opens first.
	 */
	private String pathAbs;
	/**
	 * Card root with the default-card tip removed; it must be set before showFileList or
	 * getFileDir runs.
	 */
	String root;
	private String root_default;
	/**
	 * Card paths; the default card's entry carries a tip appended for display in the chooser
	 * dialog, and getRealRoot strips it.
	 */
	String[] roots;
	/**
	 * items and paths are parallel: index i holds a display label and its full path. Below the
	 * root, index 0 is the parent-folder entry.
	 */
	private ArrayList<String> items = null;
	private ArrayList<String> paths = null;
	ListAdapter adpFileList;
	SpMan prefs;
	String filename;
	String sgf;
	private TextView tvWarn;
	TextView tvLocalSaveBtn;
	TextView tvLocalSaveToWeiqibaodianBtn;
	LinearLayout layout;
    
	/**
	 * Linear search for an exact path match; returns -1 when the path is absent or nothing has
	 * been listed yet.
	 */
	private int getPos(String fileFullPath)
	{
		if(null!=paths) {
		for(int ii = 0; ii< paths.size(); ii++)
		{
			if(fileFullPath.equals(paths.get(ii)))
		       return ii;
		}
		}
		return -1;
	}
	
	/**
	 * 根据路径(文件夹)保存文件
	 * @param fullFilename
	 */
	final void save(String fullFilename)
	{ 
		try {
		    // FileWriter replaces any existing file with the same name.
		    File sgfWriteFile = new File(fullFilename);
		    sgfWriteFile.exists();
		    FileWriter fw = new FileWriter(sgfWriteFile);
		    fw.write(sgf);
		    fw.close();
		    
		    new _Toast(this, R.string.save_succ_msg, 1, true);
		    
		    //刷新文件列表, 并且选中刚刚保存的文件
		    getFileDir(currentPath);
		    // Listed paths come from File.getPath, which collapses doubled separators. currentPath
		    // is collapsed the same way so that getPos can match, e.g. "/mnt/sdcard//weiqi"
		    // becomes "/mnt/sdcard/weiqi".
		    currentPath = currentPath.replace("//", "/");
		    int pos = getPos(currentPath + "/" + filename);
		    if(-1!=pos) {
			adpFileList.setSelectItem(pos);
			setSelection(pos);}
		    
		    // Only this caller gets a result; for any other action the activity stays open after
		    // the save.
		    if(action.equals(getString(R.string.solvatra_main))) {
		      FileExplorerActivity.lastLocalSgf = new SgfParser(sgf, false, true);
			  Intent mIntent = new Intent();  
              mIntent.putExtra("filename", currentPath + "/" + filename);  
              setResult(RESULT_OK, mIntent);
			  finish();
			}
		}
		catch(Exception ex)
		{
			// A failed write or parse leaves the activity open and shows the error message in the
			// toast.
			new _Toast(this, getString(R.string.save_fault_msg) + "\n\n" + ex.getMessage(), 1, true);
		}
	}
	
	/**
	 * Folder being shown and the target of the save button.
	 */
	String currentPath;
	String last_path;
	final void showFileList()
	{
		//显示最后浏览的那个sdcard里面的文件夹内容
		last_path = prefs.getString("local_sgf_last_path", "");
		// last_path is stored relative to the root and already starts with a separator, so root
		// "/mnt/sdcard" with "/weiqi" gives "/mnt/sdcard//weiqi". A folder that no longer exists
		// falls back to the root.
		pathAbs = root + (last_path.equals("")?"":(File.separator+last_path));
		if(!(new File(pathAbs)).exists()) {
			pathAbs = root;
		}
		currentPath = pathAbs;
		getFileDir(pathAbs);
	}
	
	/**
	 * Rebuilds items, paths and a new adapter for filePath. Only at the exact root string is the
	 * parent entry left out and the title switched to the generic prompt. Names starting with "."
	 * are skipped, and folders get a star prefix. Exceptions are swallowed.
	 */
	public void getFileDir(String filePath) {
		try
		{ 
		  items = new ArrayList<String>();
		  paths = new ArrayList<String>();
		  File f = new File(filePath);
		  if(!filePath.equals(root)){
		     items.add(getString(R.string.solvatra_parent_directory));
		     paths.add(f.getParent()); 
		     this.setTitle(filePath.replace("//", "/"));
		  } 
		  else {
			 this.setTitle(R.string.solvatra_select_sgf); 
		  }
		  List<File> file = DirectoryLister.listFiles(filePath, true); 
		  for(int ii=0; ii<file.size(); ii++) {
			 File fff = file.get(ii);
			 if(!fff.getName().startsWith(".")) {
		       items.add(fff.isDirectory()?("★" + fff.getName()):fff.getName());
		       paths.add(fff.getPath()); 
			 } 
		  }  
		  int sk = Settings.checkStyle(this);
		  adpFileList = new ListAdapter(this, R.layout.list_item, items, 
				               Settings.GOLIST_TEXT[sk],
				               Settings.GOLIST_BOOKMARK[sk],
				               Settings.GOLIST_BOOKMARK_ALPHA[sk]);
		  num = items.size();
		  setListAdapter(adpFileList); 
		}catch(Exception ex){}
	} 
	 
	/**
	 * Only entries that are both readable and writable are accepted. Folders are opened and
	 * recorded; files are refused with a hint to pick a folder.
	 */
	public void onListItemClick(ListView l, View v, int position, long id) {  
        try
        { 
        adpFileList.notifyDataSetChanged();
        adpFileList.setSelectItem(position);
        
		File file = new File(paths.get(position)); 
		if (file.canRead() && file.canWrite()){
		    if (file.isDirectory()) {
			    currentPath = paths.get(position);
			    //保存当前浏览的sdcard目录
			    prefs.putString("local_sgf_last_path", currentPath.substring(root.length()));
			    getFileDir(currentPath);
		    } else {
		    	 Toast.makeText(this, R.string.if_dir_dont_select_file, Toast.LENGTH_LONG).show();
		    } 
		}else{
		     new _Toast(this, R.string.dir_or_file_not_have_rw, 1, true); 
		}
        }catch(Exception ex){ }
	} 
	
	/**
	 * 去掉根路径后面附加的默认卡提示
	 */
	String getRealRoot()
	{
	    String tip = " " + getString(R.string.cur_runtimeDefaultCard);
		if(root.endsWith(tip)) {
			int tipIdx = root.indexOf(tip);
			root = root.substring(0, tipIdx);
		}
		return root;
	}
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.duiyi_save);
	    layout = (LinearLayout)findViewById(R.id.local_llSave);
	    
	    //检查入参
	    Intent intent = getIntent();   
        filename = intent.getStringExtra("filename");  
        sgf = intent.getStringExtra("sgf");
        action = intent.getStringExtra("ap");
        // Without all three extras the screen shows only its layout: no listeners, no card lookup
        // and no list.
        if(null==filename || null==sgf || null==action) {
        	return;
        }
        
	    tvWarn = (TextView)findViewById(R.id.tvWarn);
	    tvLocalSaveBtn= (TextView)findViewById(R.id.tvLocalSaveBtn);
	    tvLocalSaveToWeiqibaodianBtn= (TextView)findViewById(R.id.tvLocalSaveToWeiqibaodianBtn);
	    tvLocalSaveBtn.setOnClickListener(new ClickEvent(this));
	    tvLocalSaveToWeiqibaodianBtn.setOnClickListener(new ClickEvent(this));
	    
	    //首选的卡名
	    root_default = _Sdcard.getPath();
	    
		roots = _Sdcard.getCardPaths(this);   
		for(int ii=0; ii<roots.length; ii++) {
			android.util.Log.i("sdcard save", roots[ii]);
			if(null!=root_default && root_default.equals(roots[ii])) {
			    roots[ii] = roots[ii] + " " + getString(R.string.cur_runtimeDefaultCard);
			}
		}
		// prefs is created before either branch below, because showFileList reads the last folder
		// from it.
		prefs = new SpMan(this, "droidweiqi");
		if(0 == roots.length) {
			new _Toast(this, R.string.no_sdcard_find_msg, 1, true);
			return;
		}
		else if(1 == roots.length) {
			//直接显示list
			root = roots[0];
			root = getRealRoot();
			showFileList();
		}
		else {
			//有2个或2个以上的sdcard,让用户选择
			AlertDialog.Builder dlg = new AlertDialog.Builder(this);
			dlg.setTitle(R.string.solvatra_select_sdcard);
			// This runs after onResume has already called changeStyle while no adapter existed, so
			// the style is applied again once the list is built.
			dlg.setItems(roots, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {  
					root = roots[which]; 
					root = getRealRoot();
					showFileList();
					changeStyle();
					
				}
			});
			dlg.create().show();
		}
	 }
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;
		// Back always closes with a fade. Volume up closes only when the stored key_volkey_func
		// value is 5; every other key gets the default handling.
		if(KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
		    this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		    ret = true;
		}
		else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			//音量键设置为返回时退出
		    if (5 == Integer.valueOf(pref.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC))) {
		    	finish();
			    this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			    ret = true;
			}else{
			   ret = super.onKeyDown(keyCode, event);
			}  
		}
		else {
		   ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	/**
	 * Number of entries in the current listing, set by getFileDir.
	 */
	int num;
	
	/**
	 * Value of the "ap" extra, compared in save to decide whether to return a result and close.
	 */
	String action;
	
	/**
	 * Reapplies theme colours to the background and the file list. This throws, and the throw is
	 * swallowed, while adpFileList is still null.
	 */
	final void changeStyle()
	{
		try {
			int sk = Settings.checkStyle(this);
			layout.setBackgroundResource(Settings.RES_GOLIST[sk]);
			adpFileList.setColorText(Settings.GOLIST_TEXT[sk]);     
			adpFileList.setColorBookmark(Settings.GOLIST_BOOKMARK[sk]);
			this.setListAdapter(adpFileList);  
		}catch(Exception ex){}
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
		changeStyle();
		Settings.setBrightnessByPref(this);
	}
	  
	  /**
	   * One instance per button; onClick tells the two apart by comparing view identity.
	   */
	  class ClickEvent implements View.OnClickListener {
			final SaveActivity activity;
			
			ClickEvent(SaveActivity act) {
				this.activity = act;
			}
			
			public void onClick(View v) {
				if(v == activity.tvLocalSaveBtn) {
					activity.save(activity.currentPath + "/" + activity.filename); 
				}
				else if(v == activity.tvLocalSaveToWeiqibaodianBtn) {
					//保存到默认文件夹
					activity.currentPath = _Sdcard.getPath() + "/" + activity.getString(R.string.solvatra_main);
					activity.save(activity.currentPath + "/" + activity.filename);
					// finish() inside save does not stop this method, so the folder is still
					// recorded and showFileList opens it next time.
					activity.prefs.putString("local_sgf_last_path", "/" + activity.getString(R.string.solvatra_main));
				}
			}
		}
}
