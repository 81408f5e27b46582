/*
 * Shows one page of games from the shared GameService.gameList and changes the view by filling the
 * shared bundle field and handing it to ReqLoading.loading. Button listeners set in onCreate pick
 * the action, states string and page index through prepareBundle, and per-game actions go through
 * prepareOpBundle. setListData rebuilds three parallel lists and a new GameListAdapter from a
 * GameList. onResume restyles the screen, restores the selection, starts a timed refresh that only
 * fires while wifi is connected, and updates the paging and tab buttons from gameList.pageIndex
 * and pageTotal. The static place field is sent with list requests, passed to the board and used
 * to filter and highlight.
 */
package com.solvatra.weiqi.duiyi;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.game.GameInfo;
import com.app.game.GameList;
import com.app.game.GameService;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.Webview;
import com.solvatra.util._Toast;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

/**
 * Lists the games held in GameService.gameList for one of three states (in progress, waiting, done),
 * one page at a time, and sends list and game requests through ReqLoading.
 */
public class GameListActivity extends ListActivity {


	/**
	 * Pages are zero-based, so this is the first page. getPageIndex falls back to it, and
	 * setPrevNextButton compares against it to disable Prev.
	 */
	public static String page0             = "0";
	/**
	 * Page size sent as page_item_cnt. prepareBundle sends the instance field page_item_cnt, while
	 * prepareOpBundle always sends this default.
	 */
	public static String page_default_item_cnt   = "10";
	/**
	 * Static, so every instance shares it. setListData filters only when it is "hall"; the switch
	 * button reads "space"; setFavorSearchRecommendButton highlights on "live", "search" or
	 * "more".
	 */
	public static String place    = "hall";
	/**
	 * onResume clears it before publishing, so the bulletin appears once each time it is set.
	 */
	public static boolean showDt = false;   // publish the news bulletin on next resume
	/**
	 * Set in onCreate and read by runnable to test whether wifi is connected.
	 */
	ConnectivityManager connMan;
	/**
	 * Replaced on every setListData call. onResume and onListItemClick use it, so setListData must
	 * run first, as onCreate does.
	 */
	private GameListAdapter adap;
	private ListView m_listView;
	
	RelativeLayout rootLayout;
    Button nrt_btnIng;
    Button nrt_btnWait;
    Button nrt_btnDone;
    Button nrt_btnCurrent;//currently clicked button among above three buttons
    Button nrt_btnPrev;
    Button nrt_btnNext;
    Button nrt_btnSwitch;
    Button nrt_btnToCreate;
    Button nrt_btnUser;
    Button nrt_btnLive;
    Button nrt_btnSearch;
    Button nrt_btnTeach;
    Button nrt_btnMore;
    
    SharedPreferences prefs;
   
    String accountTag="dGLAc";
    /**
     * Plain label of the highlighted tab, put back on the old button when switchButton moves the
     * highlight; starts as nrt_ing to match nrt_btnCurrent = nrt_btnIng.
     */
    int lastButtonTextRes = R.string.nrt_ing;
    public String page_item_cnt = page_default_item_cnt;
    /**
     * A single bundle is reused for every request, and each prepare method clears it first so no
     * key from an earlier request survives. Any extra key has to be put after the prepare call.
     */
    Bundle bundle=new Bundle();
    /**
     * The three lists are parallel: entry i of each describes the same game, and m_path holds game
     * ids looked up by list position in enterBoard.
     */
    private ArrayList<String> m_path=new ArrayList<String>();
    private ArrayList<String> m_title=new ArrayList<String>();
    private ArrayList<String> m_detail=new ArrayList<String>();

    /**
     * Seconds between automatic refreshes, reread from prefs in onResume; zero or less turns auto
     * refresh off.
     */
    public int         reload = Settings.RELOAD_GAMELIST;
    Handler      handler = new Handler();
	/**
	 * runnable checks this flag, and onPause clears it so a pending run stops rescheduling itself.
	 */
	public boolean isAutoRunning = false;
	/**
	 * Limits the wifi warning to one toast per spell without wifi; it is reset after a successful
	 * refresh.
	 */
	public boolean isWarned = false;
	/**
	 * Last clicked row, restored as the selection in onResume.
	 */
	int                      curPos = 0;
    
    /**
     * Returns the zero-based page index as a string, "0" when it is null or empty; callers add 1
     * for display.
     */
    private String getPageIndex()
    {
    	   String pageIndex = GameService.gameList.pageIndex ;
    	   if( pageIndex == null || pageIndex.equals("") )
    		   pageIndex = page0;
    	   return pageIndex;
    }	
    /**
     * Defaults to "1" when null or empty; callers also treat "0" as 1, so an empty list shows page
     * 1/1.
     */
    private String getPageTotal()
    {
    	   String pageTotal = GameService.gameList.pageTotal ;
    	   if( pageTotal == null || pageTotal.equals("") )
    		   pageTotal = "1";
    	   return pageTotal;
    }	

    /**
     * Needs a logged-in user. Loads the first page with the "ing" action and segmentLevels states,
     * but overwrites the place that prepareBundle wrote with "favor". Any Error or Exception is
     * swallowed.
     */
    final void favor()
    {
    	try{
	      	if( ! GameService.selfUser.loaded )
	      		Toast.makeText(this, R.string.warning_unlogin, Toast.LENGTH_SHORT).show();
	      	else
	      	{
	            prepareBundle("ing", GameInfo.segmentLevels, page0, R.string.nrt_bookmarking);
	        	bundle.putString("place", "favor");
	        	new ReqLoading(this).loading( bundle );
	      	}
    	}catch (Error e) {
    	}catch (Exception e) {
    	}
    }
   
	/**
	 * Two-item dialog: index 0 calls favor, index 1 calls recommend, and the dialog is dismissed
	 * after either.
	 */
	final void more()
	{
		String [] curAdItems = {  getString(R.string.nrt_bookmark), 
					              getString(R.string.nrt_recommend) };
		new AlertDialog.Builder(GameListActivity.this)
				.setTitle(getString(R.string.nrt_more))
				.setItems(curAdItems, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						    if( 0 == which ) {
						    	favor();
							}
						    else if( 1 == which ) {
						    	recommend(); 
							}
					        dialog.dismiss();
					}
		}).show();			
	}

    /**
     * Clears and refills the shared bundle for a list request. The title is always the loading
     * warning and the message comes from strIndex; callers may add or overwrite keys afterwards.
     */
    final void prepareBundle(final String action, 
    		                 final String states,
			                 final String pageIndex,
			                 final int strIndex)
    {
    	if( bundle == null )
    	   bundle=new Bundle();
    	bundle.clear();
    	bundle.putString("action", action);
    	bundle.putString("place", place);
    	bundle.putString("title", getString(R.string.warning_load));
    	bundle.putString("message", getString(strIndex) );
    	bundle.putString("states",  states );
    	bundle.putString("page_index",  pageIndex );
    	bundle.putString("page_item_cnt", page_item_cnt );
    }
    /**
     * Fills the bundle for an action on a single game, with no place, states or page_index keys.
     * The message is the sending notice for "challenge"; for "invite" it is the accepting notice
     * when param is "accept" and the cancelling notice for any other param; every other action
     * gets an empty message.
     */
    private void prepareOpBundle(final String gameId, final String action, final String param) 
    {
    	bundle.clear();
    	bundle.putString("action",  action);
    	bundle.putString("game_id", gameId);
    	bundle.putString("param",   param);

    	bundle.putString("title",  getString(R.string.warning_load));
    	if( action.equals("challenge"))
    		bundle.putString("message", getString(R.string.nrt_challenge_sending_notice));
    	else if( action.equals("invite") )
    	{
    		if( param.equals("accept") )
    		    bundle.putString("message", getString(R.string.nrt_invite_accepting_notice));
    		else
    			bundle.putString("message", getString(R.string.nrt_invite_cancelling_notice));
    	}
    	else
    		bundle.putString("message", "");
    	bundle.putString("page_item_cnt", page_default_item_cnt );
    }

    
    /**
     * Same request as favor, with place "recommend", but without the login check.
     */
    final void recommend()
    {
    	try{
	       	prepareBundle("ing", GameInfo.segmentLevels, page0, R.string.nrt_recommending);
	    	bundle.putString("place", "recommend");
	       	new ReqLoading(this).loading( bundle );
    	}catch (Error e) {
    	}catch (Exception e) {
    	}
    }
    
    /**
     * Reloads the first page of the states currently shown, using states2action to turn those
     * states back into an action name. runnable calls it on each timed tick.
     */
    final void refresh() 
    {
    	try {
    	     prepareBundle(states2action(), GameService.gameList.states, page0, R.string.nrt_Refreshing );
        	 new ReqLoading(this).loading( bundle );
    	}catch (Exception e) 
    	{
      	}

    }
  
    /**
     * The parameter shadows the field. If the button is already highlighted, only its label is
     * updated with the page; otherwise the old button gets its plain label and color back and the
     * highlight moves. Example: index "2" and total "5" give the label text followed by "3/5" on a
     * second line, and a total of 0 is shown as 1.
     */
    private void switchButton(final Button nrt_btnCurrent, final int stringRes) {
    	try{
    	    final int style = Settings.checkStyle(this);
		    int currentPage = Integer.parseInt(getPageIndex()) + 1;
		    int pageTotal = Integer.parseInt(getPageTotal());
		    pageTotal = pageTotal == 0? 1:pageTotal;
    	       
    	    if( this.nrt_btnCurrent == nrt_btnCurrent )
		    {	   
		    	this.nrt_btnCurrent.setTextColor(Color.parseColor(Settings.DUIYI_TEXT[style]));
		    	this.nrt_btnCurrent.setText( getString( stringRes ) + "\n" + currentPage + "/" + pageTotal );
		    }
		    else
		    {
		    	this.nrt_btnCurrent.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
		    	this.nrt_btnCurrent.setText( lastButtonTextRes );
		    	this.nrt_btnCurrent = nrt_btnCurrent;
		    	this.lastButtonTextRes = stringRes;
		    	
		    	this.nrt_btnCurrent.setTextColor(Color.parseColor(Settings.DUIYI_TEXT[style]));
		    	this.nrt_btnCurrent.setText( getString( stringRes ) + "\n" + currentPage + "/" + pageTotal );
			}

		    // Resets the live, search and more buttons and highlights the one that matches place.
		    setFavorSearchRecommendButton();
    	}catch (Exception e) {
    	}   	
      	
    }

    
	/**
	 * Refuses to open a game when the list is the waiting one (noneState), when the game's state
	 * is sameState, or when the list is the done one and the game has move count "0". Otherwise it
	 * opens BoardActivity with the title and id taken from the same list position.
	 */
	public void enterBoard(int pos)
    {
		String gameId = this.m_path.get(pos);
    	// && binds tighter than ||, so the third test pairs the segmentLevelsAlt list with a move
    	// count of "0".
    	if( GameService.gameList.states.equals(GameInfo.noneState) || 
    	    GameService.gameList.getGame(gameId).gameState.equals(GameInfo.sameState) ||
    	    GameService.gameList.states.equals(GameInfo.segmentLevelsAlt) && 
    	    GameService.gameList.getGame(gameId).moveCount.equals("0")        		)
    		Toast.makeText(this, R.string.warning_open_game_fail, Toast.LENGTH_SHORT).show();
    	else 
    	{
            Intent intent = new Intent();
        	intent.putExtra("type", "duiyi");
        	intent.putExtra("from", getString(R.string.menu_duiyi));
        	intent.putExtra("title", this.m_title.get(pos));
        	intent.putExtra("brief", "");
        	intent.putExtra("game_id", gameId);
        	intent.putExtra("place", place);  //share curPlace with board
        	intent.setClass(this, BoardActivity.class);
    		startActivity(intent);
    	}	
    }
	

    /**
     * Binds the views, installs every click listener, then builds the adapter from the current
     * gameList so adap exists before onResume uses it.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.duiyi_gamelist); 
   		rootLayout = (RelativeLayout)      findViewById (R.id.rlGolist);
   		nrt_btnIng = (Button)              findViewById (R.id.nrt_btnIng);
        nrt_btnWait = (Button)             findViewById (R.id.nrt_btnWait);
        nrt_btnDone = (Button)             findViewById (R.id.nrt_btnDone);
        nrt_btnCurrent = nrt_btnIng;  //default current locate in progressing 
        nrt_btnPrev = (Button)             findViewById (R.id.nrt_btnPrev);
        nrt_btnNext = (Button)             findViewById (R.id.nrt_btnNext);
        nrt_btnSwitch = (Button)           findViewById (R.id.nrt_btnSwitch);
        nrt_btnToCreate = (Button)         findViewById (R.id.nrt_btnToCreate);
        nrt_btnUser = (Button)             findViewById (R.id.nrt_btnUser);
        nrt_btnLive = (Button)             findViewById (R.id.nrt_btnLive);
        nrt_btnSearch = (Button)           findViewById (R.id.nrt_btnSearch);
        nrt_btnTeach = (Button)            findViewById (R.id.nrt_btnTeach);

        nrt_btnMore = (Button)             findViewById (R.id.nrt_btnMore);
        
       nrt_btnIng.setOnClickListener(new View.OnClickListener() {
              public void onClick(View view) {
            	 // Each tab requests page 0 of its states: ing uses segmentLevels, wait uses
            	 // noneState, done uses segmentLevelsAlt. setCurrentButton maps these states back
            	 // to the tabs.
            	 prepareBundle("ing", GameInfo.segmentLevels, page0, R.string.nrt_ing);
            	 new ReqLoading(GameListActivity.this).loading( bundle );
              }
       });
       nrt_btnWait.setOnClickListener(new View.OnClickListener() {
              public void onClick(View view) {
                 	prepareBundle("wait", GameInfo.noneState, page0, R.string.nrt_wait);
                 	new ReqLoading(GameListActivity.this).loading( bundle );
              }
       }); 
       nrt_btnDone.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
            	   prepareBundle("done", GameInfo.segmentLevelsAlt, page0, R.string.nrt_done);
            	   new ReqLoading(GameListActivity.this).loading( bundle );
               }
       });
       // Keeps the current states and asks for the page before this one; setPrevNextButton
       // disables this button on page 0.
       nrt_btnPrev.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
            	   prepareBundle("prev", GameService.gameList.states, ""+(Integer.parseInt(GameService.gameList.pageIndex)-1), R.string.nrt_prev_page);
            	   new ReqLoading(GameListActivity.this).loading( bundle );
               }
       }); 
       nrt_btnNext.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
            	   // Next page from getPageIndex, for example "2" becomes "3", with the current
            	   // states kept.
            	   prepareBundle("next", GameService.gameList.states, ""+(Integer.parseInt(getPageIndex())+1), R.string.nrt_next_page);
            	   new ReqLoading(GameListActivity.this).loading( bundle );
             }
       }); 
       // When logged in, sends a "switch" request whose message depends on place; otherwise it
       // closes the activity, and setSpaceButton has labelled the button for re-authentication.
       nrt_btnSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
		            	if( GameService.selfUser.loaded ) {
		                	prepareBundle("switch", GameInfo.segmentLevels, page0, place.equals("space")?R.string.nrt_switch_page_space_setup:R.string.nrt_switch_page_hall_setup);
		            		bundle.putString("place", place);
		                	new ReqLoading(GameListActivity.this).loading( bundle );
		            	}
		            	else {
		            		GameListActivity.this.finish();
		            	}
            }
        }); 
 
       // Needs login; opens CreateActivity and finishes this activity.
       nrt_btnToCreate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	if( ! GameService.selfUser.loaded )
            		Toast.makeText(GameListActivity.this, R.string.warning_unlogin, Toast.LENGTH_SHORT).show();
            	else {
	                Intent intent = new Intent();
	                intent.setClass(GameListActivity.this, CreateActivity.class);
	                startActivity(intent);
	                GameListActivity.this.finish();
            	}	
             }
       });   

       // Shows the user's own description from selfUser.describe(true) in a dialog.
       nrt_btnUser.setOnClickListener(new View.OnClickListener() {
           public void onClick(View view) {
        	   	if( ! GameService.selfUser.loaded )
            		Toast.makeText(GameListActivity.this, R.string.warning_unlogin, Toast.LENGTH_SHORT).show();
            	else
            	{	
			        String message = getString(R.string.nrt_my_shizi) + GameService.selfUser.describe(true);
			        new SimpleDialog(GameListActivity.this, 
                		             Settings.icon, 
				                     R.string.nrt_my_ranking, 
				                     message,
				                     R.string.btn_confirm, 
				                     0.6f );
               }
          }
       });   
       
       // Opens the Webview activity with a fixed url extra.
       nrt_btnLive.setOnClickListener(new View.OnClickListener() {
           public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://www.weiqi.cn/index.php?app=live&mod=Index&act=mobile&id=");  
                intent.setClass(GameListActivity.this, Webview.class);
                startActivity(intent);
            }
       });
       
       // Opens SearchActivity and finishes this activity.
       nrt_btnSearch.setOnClickListener(new View.OnClickListener() {
    	   public void onClick(View view) {
    		   Intent intent = new Intent();
    		   intent.setClass(GameListActivity.this, SearchActivity.class);
    		   startActivity(intent);   
    		   GameListActivity.this.finish();
    	   }		   
       });
       // Dialog choice: index 0 opens MatchListActivity, index 1 opens RoomListActivity.
       nrt_btnTeach.setOnClickListener(new View.OnClickListener() {
    	   public void onClick(View view) {
    		   try {
		           	String [] caption = { getString(R.string.nrt_match), getString(R.string.nrt_room)};
			        new AlertDialog.Builder(GameListActivity.this).setTitle("")
			        .setItems(caption, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
	                    	Intent intent = new Intent();
									    if( 0 == which ) {
									         intent.setClass(GameListActivity.this, MatchListActivity.class);
										}
									    else if (1 == which ) { 
									    	 intent.setClass(GameListActivity.this, RoomListActivity.class);
										}
									    startActivity(intent);
										dialog.dismiss();
									}
						}
			        	
			        ).show();
    		   }catch (Exception e) {}
    	   }
       });

       nrt_btnMore.setOnClickListener(new View.OnClickListener() {
    	   public void onClick(View view) {
    		   more();
    	   }	   
       });
 	              
       // prefs is read in onResume for the reload interval.
       prefs    = PreferenceManager.getDefaultSharedPreferences(this);
       connMan= (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
 
       // initialize m_listView    
       m_listView = getListView();
       setListData( GameService.gameList );
    }

    /**
     * Back finishes with a fade. Volume up does the same only when the string preference
     * key_volkey_func parses to 5, and otherwise gets default handling. All other keys also get
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	boolean result = true;
    	if( KeyEvent.KEYCODE_BACK == keyCode ) {
    		finish();
    		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    	}
    	else if ( KeyEvent.KEYCODE_VOLUME_UP == keyCode ) {
    		int selected = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString("key_volkey_func", ""+Settings.VOLKEY_FUNC) ).intValue();
    		// 5: volume key acts as back
    		if( 5 == selected ) {
    		    finish();
    		    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    		}
    		else
    			result = super.onKeyDown(keyCode, event);
    	}
    	else
          result = super.onKeyDown(keyCode, event);
    	
    	return result;
    }
    
    /**
     * Records the row so onResume can restore it, highlights it, then opens the game; any
     * exception is ignored.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	try {
          super.onListItemClick(l,v,position,id);
           curPos = position;
          adap.notifyDataSetChanged();

          adap.setSelectItem(position);
          enterBoard( position );
    	}   
        catch (Exception e) 
        {
        }   
    }
    
    /**
     * Removes the pending runnable and clears the flag so no refresh runs while paused.
     */
    @Override
    protected void onPause() {
        	super.onPause();
        	
        	BaiduStatWrap.onPause(this);
        	handler.removeCallbacks(runnable);
        	isAutoRunning = false;
    }
    /**
     * Rebuilds the settings state before the superclass restart handling.
     */
    @Override
    protected void onRestart() 
    {
    	Settings.rebuildMainSm(this);
    	Settings.rebuildPhoneSate(this);
    	super.onRestart();
    }
    
    /**
     * Restyles first, so the later button methods put their highlights on top of the reset colors.
     * Then it restores the selection, sets up auto refresh and updates the paging, tab and switch
     * buttons.
     */
    @Override
    protected void onResume() {
      super.onResume();
        
      BaiduStatWrap.onResume(this);
      try {
            changeStyle();    

	        adap.setSelectItem(curPos);
	    	m_listView.setAdapter(adap);
	    	m_listView.setSelection(curPos);
	    	Settings.setBrightnessByPref(this);
	    	
	        // The interval is stored as a string; for example "30" posts runnable after 30000 ms.
	        reload = new Integer( prefs.getString("key_reload_by_wifi", new Integer(Settings.RELOAD_GAMELIST).toString() ));
            // auto loading
  			if (  reload > 0 ) {
 				handler.postDelayed(runnable, reload*1000);
 				isAutoRunning = true;
 			} else {
 				handler.removeCallbacks(runnable);
 				isAutoRunning = false;
		    }
  			setPrevNextButton();
  			setCurrentButton();
  			setSpaceButton();
  	  	    // Cleared before publishing so the bulletin is shown only once.
  	  	    if( showDt ) {
  	  	    	showDt = false;
                Bulletin.publish(this, null, GameService.newsMessage, null);
   	        }
      } catch (Exception e) {
      }
    }

    /**
     * Stops when auto refresh is off. Without wifi it reschedules and warns once. With wifi it
     * refreshes and reschedules, so it repeats every reload seconds until paused.
     */
    Runnable runnable  = new Runnable() {
        @Override
        public void run() {
        	if( ! isAutoRunning ) {
        		handler.removeCallbacks(runnable);
        	}
        	else if( ! connMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ) {
        		// Keeps polling so refreshing resumes as soon as wifi is back.
        		handler.postDelayed(this, reload*1000);  
        		if( ! isWarned) {
        			new _Toast( GameListActivity.this, R.string.warning_wifi, Toast.LENGTH_LONG, true);
        			isWarned = true;
        		}		
        	}
        	else
        	{
        		refresh();
                handler.postDelayed(this, reload*1000);  
                isWarned = false;
        	}	
        }
    }; 
    
    /**
     * Sends a single-game action built by prepareOpBundle.
     */
    public void op(String gameId, String action, String param) {
    	prepareOpBundle( gameId, action, param );
    	new ReqLoading(GameListActivity.this).loading( bundle );
    }
    
    /**
     * Moves the highlight to the tab that matches gameList.states. Any other states value leaves
     * the highlight unchanged.
     */
    public void setCurrentButton() {
        String states = GameService.gameList.states;
        if( states.equals( GameInfo.noneState) )
        	switchButton(nrt_btnWait, R.string.nrt_wait );    
        else if( states.equals( GameInfo.segmentLevels) )
        	switchButton(nrt_btnIng, R.string.nrt_ing );    
        else if( states.equals( GameInfo.segmentLevelsAlt) )
        	switchButton(nrt_btnDone, R.string.nrt_done); 
    }
    
    
    /**
     * Rebuilds the parallel lists from the first gameCount entries of gameList.games and replaces
     * the adapter with one in the current style colors. Any exception is swallowed, leaving the
     * lists partly filled.
     */
    public void setListData( GameList gameList ) 
    {
       // clear to avoid redundance
       try {
       m_path.clear();
       m_title.clear();
       m_detail.clear();
       GameInfo g;
       for( int i=0; i< gameList.gameCount; i++) 
       {  
    	    g = gameList.games.get(i);
            // In the hall's waiting list, only games with an empty black or white player are kept.
            // Every other place or list keeps all games.
            if( ! GameListActivity.place.equals("hall") ||
            	! GameService.gameList.states.equals(GameInfo.noneState) || 
            	g.pBlack.equals("") || 
            	g.pWhite.equals("")) {
    	        m_path.add (g.gameId);
           	    m_title.add(g.describePlayers() ); 
    	        m_detail.add(g.summary() ); 
    	    }
       }
      int style = Settings.checkStyle(this);
      adap = new GameListAdapter(this, R.layout.duiyi_gamelist_item, m_path, m_title, m_detail
      		               , Settings.GOLIST_TEXT[style]
      		               , Settings.GOLIST_BOOKMARK[style]
      		               , Settings.GOLIST_BOOKMARK_ALPHA[style]);
      m_listView.setAdapter(adap);
      m_listView.invalidate();
       }
       catch (Exception e) 
       {
       }
    }
    
    
    /**
     * Prev is disabled on page 0. Next is disabled when the one-based current page equals the
     * total, with a total of 0 treated as 1. Example: index "4" and total "5" give 5 == 5, so Next
     * is disabled.
     */
    public void setPrevNextButton() {
    	 try{
    	    int style = Settings.checkStyle(this);
		    String pageIndex = getPageIndex();
		       if( pageIndex.equals(page0) ) {
		    	   nrt_btnPrev.setEnabled(false);
		    	   nrt_btnPrev.setTextColor(Color.GRAY);  
		       }
		       else {
		    	   nrt_btnPrev.setEnabled(true);
		    	   nrt_btnPrev.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));  
		       }
		       	       
		       String pageTotal =getPageTotal();
		       int currentPage = Integer.parseInt(pageIndex) + 1 ;
		       int pageCnt     = Integer.parseInt(pageTotal);
		       if( (pageCnt == 0 ? 1 : pageCnt) == currentPage ) { //no more valid game list in list
		    	   nrt_btnNext.setEnabled(false);
		    	   nrt_btnNext.setTextColor(Color.GRAY);  
		       }
		       else {
		    	   nrt_btnNext.setEnabled(true);
		    	   nrt_btnNext.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));  
		       }
       }   
       catch (Exception e) {
       }   	
    }
       

    /**
     * The switch label offers re-authentication when not logged in, and otherwise names the other
     * place setup depending on whether place is "space".
     */
    public void setSpaceButton() {
        if( ! GameService.selfUser.loaded )
        	nrt_btnSwitch.setText(R.string.nrt_switch_page_reauth); 
        else if( place.equals("space") )
        	nrt_btnSwitch.setText(R.string.nrt_switch_page_space_setup); 
        else
           nrt_btnSwitch.setText(R.string.nrt_switch_page_hall_setup); 
    }

    /**
     * Sets the live, search and more buttons to the list color, then gives the one matching place
     * the highlight color.
     */
    private void setFavorSearchRecommendButton() {
       try{
          int style = Settings.checkStyle(this);
          nrt_btnLive.     setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));   
          nrt_btnSearch.   setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));  
          nrt_btnMore.      setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));  
          if( place.equals("live") ) {
        	  nrt_btnLive.    setTextColor(Color.parseColor(Settings.DUIYI_TEXT[style]));  
          }
          else if( place.equals("search")) {
            	  nrt_btnSearch.  setTextColor(Color.parseColor(Settings.DUIYI_TEXT[style]));  
          }
          else if( place.equals("more")) {
        	  nrt_btnMore.     setTextColor(Color.parseColor(Settings.DUIYI_TEXT[style]));  
          }   
       }
       catch (Exception e) {
       }   	
      
     }
    
    /**
     * Inverse of the tab mapping: segmentLevelsAlt gives "done", noneState gives "wait", and
     * anything else, including an exception, gives "ing".
     */
    private String states2action() {
    	  String action = "ing";
    	  
    	  try {
    		  if( GameService.gameList.states.equals(GameInfo.segmentLevelsAlt))
    		      action = "done";
    		  else if( GameService.gameList.states.equals(GameInfo.noneState))
    		  	  action = "wait";
       
    	  } catch (Exception e) 
    	  {
    	  }
    	  return action;
    }

    /**
     * The style index selects the background and colors from the Settings arrays. Every button is
     * reset to the list text color, so the highlights have to be set again after this call.
     */
    private void changeStyle() {
    	try {
    		int style = Settings.checkStyle(this);
    		rootLayout.setBackgroundResource(Settings.RES_DUIYI_PAGE[style]);
            adap.setColorText(Settings.GOLIST_TEXT[style]);
            adap.setColorBookmark(Settings.GOLIST_BOOKMARK[style]);
            nrt_btnIng.    setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnWait.   setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style])); 
            nrt_btnDone.   setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style])); 
            nrt_btnPrev.   setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style])); 
            nrt_btnNext.   setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style])); 
            nrt_btnSwitch. setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnToCreate.setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnUser.    setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnLive.    setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnSearch.  setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnTeach.   setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
            nrt_btnMore.    setTextColor(Color.parseColor(Settings.GOLIST_TEXT[style]));
	    } catch (Exception e) {}
    }

}
