/*
 * Activity that searches the bundled game index and lists the matching titles. onCreate wires the
 * two buttons and builds the adapter, then restores the last mode and keyword and reruns that
 * search. A search runs find on a worker thread, stores the outcome in fr and hands off to
 * FindingHandler, which refreshes the list. A row click then opens GoListActivity on the matched
 * folder, or on the folder holding the matched sgf file.
 */
package com.solvatra.weiqi;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.FileTypes;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util._BAE;
import com.solvatra.util._DroidFile;
import com.solvatra.util._Misc;
import com.solvatra.util._UI;

import java.util.ArrayList;

/** 本地自带棋谱的检索列表, 索引取自 weiqi/FTS.txt (UTF-8, 行分隔符为"\n"). */
public class InnerGameListA extends ListActivity
{
	/**
	 * Kept index-aligned with catalogIDs: getPathFromResId returns a position here and enterAlbum
	 * reads the label at that same position, so both arrays need the same order and length.
	 */
	public static final String[] catalogs= {
		"weiqi/game/art/",
		"weiqi/game/match/",
		"weiqi/quiz/judge/",
		"weiqi/quiz/final/",
		"weiqi/quiz/means/",
		"weiqi/quiz/survive/",
		"weiqi/study/layout/",
		"weiqi/study/final/",
		"weiqi/study/routine/",
	};
	public static final int[] catalogIDs= {
		R.string.s_id_gm_td,
		R.string.s_id_gm_jj,
		R.string.s_id_qz_pd,
		R.string.s_id_qz_js,
		R.string.s_id_qz_yf,
		R.string.s_id_qz_sh,
		R.string.s_id_st_bj,
		R.string.s_id_st_js,
		R.string.s_id_st_cg,
	};
	
	/**<路径>|<标题>@<说明>*/	ArrayList<String> alIndexes;
	/** 1: 含任一关键词即匹配, 0: 须含全部关键词.*/	int					findWay= 1;
	
	/**find结果信息*/
	TextView		tvFindMsg;
	EditText		etFind;
	private Button			btnFind;
	Button			btnFindWay;

	/** 当前点击行.*/
	private int curPos= 0;
	
	private ListView m_listView;

	ListAdapter				m_adapter;

	String keyword;ArrayList<String> titles;
	/** 内检索之结果信息.*/
	FindResult fr= new FindResult(this);
	
	/** find. */Handler handlerFinding= new FindingHandler(this);

	/**
	 * With target null, the row itself is the folder to list. Otherwise target is the folder, and
	 * pathIntend carries the row's file name, e.g. "a.sgf" from "game/art/x/a.sgf". The breadcrumb
	 * is the catalog label, then " > ", then the given title or else the row's own title.
	 */
	private void enterAlbum(int index, String target, String title)
	{
        try {
			Intent intent= new Intent();
			intent.putExtra("type", fr.getPathType(index));
			String path= fr.paths.get(index);
			if(target==null)
				intent.putExtra("target", "weiqi/"+ path+ "/");
			else
			{
				intent.putExtra("target", target);
				intent.putExtra("pathIntend", path.substring(path.lastIndexOf('/')+1));
			}
			String catalog= getString(catalogIDs[fr.getPathFromResId(index)]);
			if(title==null)
				intent.putExtra("from", catalog+ " > "+ fr.titles.get(index));
			else
				intent.putExtra("from", catalog+ " > "+ title);
			intent.putExtra("isleaf", FileTypes.sgf);
			intent.setClass(this, GoListActivity.class);
			startActivity(intent);
        }catch (Exception e) {
        }
        catch (Error e){
        }
	}

	/**
	 * For an sgf row, lists its containing folder: row "game/art/x/a.sgf" opens
	 * "weiqi/game/art/x/", titled by the index line whose path is "game/art/x".
	 */
	private void enterBoard(int index)
	{
        try {
			enterAlbum(index, "weiqi/"+ fr.getAlbumPath(index)+ "/",
					fr.getAlbumName(fr.getAlbumPath(index)));
        }catch (Exception e) {
        }
        catch (Error e){
        }
	}

	/**
	 * Loads the index on first use, then tests every line once and collects matches into a new
	 * FindResult. Words are tested against the title-and-detail text with String.contains, while
	 * the click handler upper-cases the words and not the text.
	 */
	final FindResult	find(String[ ] words)
	{
		if(alIndexes==null)
			initIndexes();
		FindResult result= new FindResult(this);
        try {
    		String	tmp,sgf,album,txt;
    		int		s,e,defer_script;
        	Log.d("$DB find begin",System.currentTimeMillis()+"");
		    for(s= 0; s<alIndexes.size(); s++)
		    {
		    	tmp= alIndexes.get(s);
		    	// For "game/art/x/a.sgf|Ko@Notes": sgf is the path, txt is "Ko@Notes", album is
		    	// "Ko", and tmp ends as "Notes". A line lacking '|' or '@' throws, which ends the
		    	// scan with the matches found so far.
		    	sgf= tmp.substring(0, tmp.indexOf('|'));
		    	txt= tmp.substring(tmp.indexOf('|')+1);  // 行-->sgf|txt
				album= tmp.substring(tmp.indexOf('|')+1, tmp.indexOf('@'));
				tmp= tmp.substring(tmp.indexOf('@')+1);  // 行-->sgf|album@说明
				if(findWay==1)
				{
					// Any-word mode: the break stops a line being recorded again when a later word
					// also matches.
					for(e= 0; e<words.length; e++)
					{
						if(txt.contains(words[e]))
						{
							if(sgf.toLowerCase().contains(".sgf"))
								result.sgf++;
							else
								result.album++;
							result.paths.add(sgf);
							result.titles.add(album);
							result.details.add(tmp);
							break;
						}
					}
				}
				else
				{
					// All-words mode: defer_script starts at 1 and drops to 0 at the first missing
					// word, so only lines containing every word are recorded. An empty words array
					// records every line.
					for(e= 0, defer_script= 1;	e<words.length; e++)
						if(!txt.contains(words[e])) {
							defer_script= 0; break;
						}
				if(defer_script==1)   {
					if(sgf.toLowerCase().contains(".sgf"))
						result.sgf++;
					else
						result.album++;
					result.paths.add(sgf);
					result.titles.add(album);
					result.details.add(tmp);
				}}	
				
				
		    }//end for
	        Log.d("$DB find end",System.currentTimeMillis()+"");
        }catch (Exception e) {
        }
        catch (Error e){
        }
        Log.d("$DB find", result.album+","+result.sgf);

        return result;
	}
	
	/**
	 * fr is replaced before the message is sent, so the handler reads the new titles and counts.
	 * The bundle returned by _UI.setRequest, tagged with the worker Thread's hashCode, rides on
	 * the message the handler tests with _UI.isResponse.
	 */
	final void finding(Bundle b)
	{
	    _UI.showProgDialog(this, "", getString(R.string.sV_tip_finding));
	    new Thread(){
	    	public void run() {
    			Bundle  bd= _UI.setRequest(b, ""+ hashCode());
    			fr.clear();
    			fr= find(b.getStringArray("keywords"));
    	
    			Message msg= new Message();
    			msg.setData(bd);
    			handlerFinding.sendMessage(msg);
	    	}
	    }.start();
	}
	
	/**
	 * Splits the text of weiqi/FTS.txt on "\n" and keeps each line that _BAE.isForbidden accepts.
	 * An existing list is emptied first so a reload adds no duplicates.
	 */
	private void initIndexes() 
	{
		if(alIndexes==null)
			alIndexes= new ArrayList<String>();
		else
			alIndexes.clear();
        try {
			String[ ] lines= 
				new _DroidFile(
						getResources(),
						"weiqi/FTS.txt",
						"UTF-8").
					toString().split("\n");
			for(int s= 0; s<lines.length; s++)
			if (!_BAE.isForbidden(this, lines[s]))
				alIndexes.add(lines[s]);
        }catch (Exception e) {
        }
        catch (Error e){
        }
	}

	/**
	 * FindingHandler refills this same titles list in place, so the list must not be replaced once
	 * the adapter holds it.
	 */
	private void					initList() {
        try {
        	int style= Settings.checkStyle(this);
			titles= new ArrayList<String>();
			m_adapter= new ListAdapter(this,
				R.layout.a_list_item, titles,
				Settings.GOLIST_TEXT[style],
				Settings.GOLIST_BOOKMARK[style],
				Settings.GOLIST_BOOKMARK_ALPHA[style]);
	        m_listView= getListView();
	        m_listView.setAdapter(m_adapter);
        } catch (Exception e) {
        } catch (Error e){
        }
	}

	/**
	 * A non-empty saved keyword fires btnFind's click handler. That is why onCreate calls this
	 * only after that listener and the adapter exist.
	 */
	private void					setFindByPref() {
        try {
			findWay= Settings.sm_droidweiqi
			.getInt("inner_find_way", 1);
			if(findWay== 1)
				btnFindWay.setText(R.string.suR_ig_find_way_FUZZY);
			else
				btnFindWay.setText(R.string.suR_ig_find_way_EXACTLY);
			keyword= Settings.sm_droidweiqi
			.getString("inner_find_keyword", "");
			etFind.setText(keyword);
			if(!keyword.equals(""))
				btnFind.performClick();
        }catch (Exception e) {
        }
        catch (Error e){
        }
	}

			final   void			setFindPref() {
        try {
			Settings.sm_droidweiqi.putInt("inner_find_way", findWay);
			Settings.sm_droidweiqi.putString("inner_find_keyword", keyword);
        }catch (Exception e) {
        }
        catch (Error e){
        }
	}

       @Override
        protected void onCreate(Bundle icicle) {super.onCreate(icicle);
        setContentView(R.layout.inner_gamelist);
		etFind= (EditText)  findViewById(R.id.etFind);
			btnFindWay= (Button)  findViewById(R.id.btnFindWay);
			btnFindWay.setOnClickListener(new View.OnClickListener(){
				
				// The toggle keys on the label text: the fuzzy label switches to exact with
				// findWay 0, and any other label switches to fuzzy with findWay 1.
				public void onClick(View v) {
			        try {
						if(btnFindWay.getText().toString().equals
								(getString(R.string.suR_ig_find_way_FUZZY))) {
							btnFindWay.setText(R.string.suR_ig_find_way_EXACTLY);
							findWay= 0;
						}
						else {
							btnFindWay.setText(R.string.suR_ig_find_way_FUZZY);
							findWay= 1;
						}
			        }catch (Exception e) {
			        }
			        catch (Error e){
			        }
				}
			});
			
		btnFind= (Button)  findViewById(R.id.btnFind);
		btnFind.setOnClickListener(new View.OnClickListener(){public void onClick(View v) {
			_Misc.closeSoftInput(InnerGameListA.this, etFind.getWindowToken());    	// 先关输入法
			try {
	   		// Trims the input and collapses runs of spaces, e.g. "  ko  fight " becomes "ko
	   		// fight", which is split below into {"KO", "FIGHT"}.
	   		keyword= etFind.getText().toString().trim().replaceAll(" +", " ");
			if(keyword.equals("")) {
				Toast.makeText(InnerGameListA.this,
					"keyword can't be empty.",
					Toast.LENGTH_SHORT).show();
				return;
			}
			
			setFindPref();
			String[ ] keywords= keyword.toUpperCase().split(" ");
			
			Bundle  b= new Bundle();
			b.putStringArray("keywords", keywords);
			finding(b);
			}catch (Exception e) {
		    }
		    catch (Error e){}
		}});
		
		tvFindMsg= (TextView)  findViewById(R.id.tvFindMsg);
		initList();
		  setFindByPref();
		}	
		
	@Override
	protected void onDestroy() {
		// With alIndexes null, any later find reloads the index through initIndexes.
		m_adapter= null;
		alIndexes= null;
		super.onDestroy();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {boolean ret= true;
	    if (KeyEvent.KEYCODE_BACK== keyCode)
	    {
			finish();
			overridePendingTransition(android.R.anim.fade_in, 
										android.R.anim.fade_out);
	    }
	    else if (KeyEvent.KEYCODE_VOLUME_UP== keyCode)
	    {
			SharedPreferences  sp= PreferenceManager
					.getDefaultSharedPreferences(this);
			// Volume up closes the screen only when key_volkey_func parses to 5; the default value
			// comes from Settings.VOLKEY_FUNC.
			if(5== Integer.valueOf(sp.getString("key_volkey_func",
					"" + Settings.VOLKEY_FUNC)))
			{
				finish();
				overridePendingTransition(android.R.anim.fade_in, 
											android.R.anim.fade_out);
			}
			else
				ret= super.onKeyDown(keyCode, event);
	    }
	    else ret= super.onKeyDown(keyCode, event);

    return ret;}

	@Override
    protected void onListItemClick(ListView l, View v, int position, long id)
	{try {
		super.onListItemClick(l, v, position, id);
    	curPos= position;
        m_adapter.notifyDataSetChanged();
        m_adapter.setSelectItem(position);
    	
        // 0 opens the folder row itself, 1 opens the folder holding an sgf row, and -1 (bad index)
        // shows the path in a toast.
        switch (fr.getPathAttr(curPos)){
		case 0:                	enterAlbum(curPos, null, null);		    
							break;
		case 1:                	enterBoard(curPos);					
							break;
		
		default:				Toast.makeText(this,
									"Error data at line: "+
									curPos+ "\n"+ fr.paths.get(curPos),
									Toast.LENGTH_LONG).
								show();				break;
		}
		}catch (Exception e) {
		}catch (Error e) {
		}
	}
	
	@Override protected void onPause() {
    	super.onPause();
	    BaiduStatWrap.onPause(this);
    }
     
    @Override protected void onResume() {
    super.onResume();
	    BaiduStatWrap.onResume(this);
    
    }
}
