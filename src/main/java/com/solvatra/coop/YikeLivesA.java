/*
 * Lists live game rooms and opens a chosen game on the board screen. Each page change (home,
 * previous, next, page menu, typed page) sets pageWill and calls loadLives, which fetches rooms on
 * a background thread and hands the result to hdlrloadLives on the main thread to refill the
 * shared titlesMatch list and page button. A list tap stores curPos, and enterLive loads that room
 * the same way through hdlrLoadLive before enterBoard builds the game text and starts
 * BoardActivity.
 */
package com.solvatra.coop;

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
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.HashUtils;
import com.solvatra.util.AsynImageLoader;
import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.URLs;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;
import com.solvatra.util.WebGet;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.util.ArrayList;

public class YikeLivesA extends  ListActivity  {
	/**
	 * Kept so anonymous listeners and handlers can pass this screen as the Activity argument.
	 */
	final Activity activity = this;

	/**
	 * Position of the last tapped row, used by enterLive as an index into Yike.lives.
	 */
	private int curPos = 0;
	/**
	 * The adapter's own copy of the titles, refilled in place after each load so the adapter keeps
	 * the same list object.
	 */
	ArrayList<String> titlesMatch;
	ListAdapter m_adapter;	
	Button btnPage;
	
	/**
	 * Page currently requested, kept as text because it is shown on btnPage and sent as the page
	 * argument; every page control reads and writes it.
	 */
	String pageWill = "1";
	/**
	 * Moves ten pages at a time, matching the ten pages the page menu offers; text that fails to
	 * parse counts as page 1. From "5", next gives "15" and previous gives -5, clamped to "1".
	 */
	final void jumpPage(boolean next) {
		int page = 1;
		try {
			page = Integer.valueOf(pageWill);
		} catch (Exception e) {
		} catch (Error e) {
		}

		if (next) {
			page += 10;
			pageWill = "" + page;
		} else {
			page -= 10;
			pageWill = (page >= 1 ? page : 1) + "";
		}
		loadLives(Yike.URL_ROOMS(), pageWill);		
	}

	/**
	 * Asks for a page number in a numeric field of at most three digits, so at most 999, prefilled
	 * with the last page typed here.
	 */
	final void toJumpPage() {
		try {
			final EditText text = new EditText(this);
			text.setInputType(InputType.TYPE_CLASS_NUMBER);
			InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(3) };
			text.setFilters(filters);

			text.setText(Settings.sm_droidweiqi.getInt("yike_jump_page", 1)
					+ "");
			text.setSelection(text.getText().length());

			new AlertDialog.Builder(this)
					.setTitle("页码")
					.setView(text)
					.setPositiveButton(R.string.jump,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									try {
										String pageJump = text.getText().toString();
										// An empty field means page 1; text that still fails to
										// parse is dropped by the catch, so nothing is saved or
										// loaded.
										pageJump = pageJump.equals("") ? "1" : pageJump;
										int page = 1;
										page = Integer.valueOf(pageJump);
										
										// Saved before loading so the next dialog opens with this
										// number.
										Settings.sm_droidweiqi.putInt("yike_jump_page", page);
										
										pageWill = page + "";
										loadLives(Yike.URL_ROOMS(), pageWill);
										
									} catch (Exception e) {
									} catch (Error e) {
									}
								}
							})
					.setNegativeButton(R.string.cancel, null).show();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Builds a menu whose first entry opens the typed-page dialog and whose next ten entries are
	 * the current page and the nine after it; for pageWill "21" these are 21 to 30.
	 */
	final void showPages() {
		int page = 1;
		try {
			page = Integer.valueOf(pageWill);
		} catch (Exception e) {
		} catch (Error e) {
		}

		final String[] items = new String[] { "跳页",
				(page + 0) + "", (page + 1) + "", (page + 2) + "",
				(page + 3) + "", (page + 4) + "", (page + 5) + "",
				(page + 6) + "", (page + 7) + "", (page + 8) + "",
				(page + 9) + "" };

		new AlertDialog.Builder(this).setItems(items,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Index 0 is the typed-page entry; any other index points straight at its
						// page number in items.
						if (0 == which) {
							toJumpPage();
						} else {
							try {
								pageWill = items[which] + "";
							} catch (Exception e) {
							} catch (Error e) {
							}							
							loadLives(Yike.URL_ROOMS(), pageWill);
						}
					}
				}).show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.yike_live_list);

		ivBanner = (ImageView) findViewById(R.id.ivBanner);
		tvBanner = (TextView) findViewById(R.id.tvBanner);
		
		btnBrowser = (Button) findViewById(R.id.btnBrowser);
		btnBrowser.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				yike_stat();
				WebGet.openWithBrowsers(activity,Settings.URL_YIKE_LIVE);
			}
		});	
		
		// The banner extra holds a title and a link joined by "&"; without "&" the [1] lookup
		// throws, the catch swallows it, and the banner keeps no text or click action.
		String banner = getIntent().getStringExtra("banner");
		if(null!=banner){
			try{
				String title = banner.split("&")[0];
				final String link = banner.split("&")[1];
				tvBanner.setText(title);
				tvBanner.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						WebGet.openWithBrowsers(activity, link);
					}
				});
				ivBanner.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						WebGet.openWithBrowsers(activity, link);
					}
				});				
			}catch(Exception e){} catch(Error e){}
		}
		AsynImageLoader asynImageLoader = new AsynImageLoader();
		// A random query string gives each load of the banner image a different URL.
		asynImageLoader.showImageAsyn(ivBanner, Settings.URL_YIKE_BANNER + "?"+ Math.random(), R.drawable.number);
	
	
		btnHome = (Button) findViewById(R.id.btnHome);
		btnHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pageWill = "1"; 
				loadLives(Yike.URL_ROOMS(), pageWill);
			}
		});

		btnPrev = (Button) findViewById(R.id.btnPrev);
		btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				jumpPage(false);
			}
		});

		btnPage = (Button) findViewById(R.id.btnPage);
		btnPage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPages();
			}
		});

		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				jumpPage(true);
			}
		});

		btnLogo = (Button) findViewById(R.id.btnLogo);
		btnLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WebGet.openWithBrowsers(activity, Settings.URL_YIKE_COM);
			}
		});
		
		// Yike.lives is filled outside this screen; without it the list is never set up, and only
		// the toast tells the user.
		if (Yike.lives == null) {
			Toast.makeText(this, "Quit and try again please.",
					Toast.LENGTH_SHORT).show();
		} else {
			initList();			
		}
		super.onCreate(savedInstanceState);
	}

	// 选中某项时会调用
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Row highlight is updated before the room load starts, so the tap shows at once.
		curPos = position;
		m_adapter.notifyDataSetChanged();
		m_adapter.setSelectItem(position);

		enterLive();
		super.onListItemClick(l, v, position, id);
	}

	private ListView m_listView;
	
	private Button btnNext;
	private Button btnPrev;
	private Button btnLogo;
	private Button btnHome;
	private Button btnBrowser;
	
	private TextView tvBanner;
	private ImageView ivBanner;
	
	/**
	 * Copies the titles into this screen's list and sets the adapter, using text and bookmark
	 * colours chosen by the current style index.
	 */
	private void initList() {
		try {
			int style = Settings.checkStyle(this);

			titlesMatch = new ArrayList<String>();
			for (String title : Yike.titlesMatch) {
				titlesMatch.add(title);
			}

			m_adapter = new ListAdapter(this, R.layout.yike_live_list_item, titlesMatch,
					Settings.GOLIST_TEXT[style],
					Settings.GOLIST_BOOKMARK[style],
					Settings.GOLIST_BOOKMARK_ALPHA[style]);

			m_listView = getListView();
			m_listView.setAdapter(m_adapter);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	protected void onDestroy() {
		m_adapter = null;
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			// The volume-up action comes from preferences as text and falls back to
			// Settings.VOLKEY_FUNC when unset.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String volkey = sp.getString("key_volkey_func", "" + Settings.VOLKEY_FUNC);

			int vol = Integer.valueOf(volkey);
			// 5: the volume key is set to close the screen
			if (5 == vol) {
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Reads the tapped room from Yike.lives and starts loading it by id and result text; an index
	 * out of range is dropped by the catch.
	 */
	private void enterLive() {
		try {
			Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
			YikeLive live = Yike.lives.get(curPos);
			String topic = live.getGameResult();
			String id = live.getId();
			loadLive(id, topic);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * The network call runs off the main thread; only its success flag crosses back, through
	 * hdlrLoadLive.
	 */
	private void loadLive(final String id, final String gameResult) {
		try {
			new Thread() {
				public void run() {
					Bundle bundle = _UI.setRequest(null, hashCode()	+ "loadLive");
					bundle.putBoolean("result", Yike._loadLive(id, gameResult));
					Message msg = new Message();
					msg.setData(bundle);
					hdlrLoadLive.sendMessage(msg);
				}
			}.start();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * Created with the activity, so its messages are handled on the main thread where views and
	 * new screens may be touched. Messages that fail _UI.isResponse are ignored.
	 */
	Handler hdlrLoadLive = new Handler() {
		public void handleMessage(Message msg) {
			try {
				if (_UI.isResponse(msg)) {
					Bundle bundle = msg.getData();
					boolean result = bundle.getBoolean("result");
					if (result) {
						// enterBoard takes its data from Yike.live, not from curPos.
						enterBoard();
					} else {
						Toast.makeText(activity, "载入失败" + "\n" + Yike.Message, Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};
	
	/**
	 * Inserts commentAppend right after the first "(;" of the game text, so the extra properties
	 * join the root node. For "(;GM[1])" and "PB[a]" the result is "(;PB[a]GM[1])"; text without
	 * "(;" comes back unchanged.
	 */
	private String appendSgfHeader(String sgf, String commentAppend){
		int substring = "(;".length();
		int idxSubstring = sgf.indexOf("(;");
		if(idxSubstring>=0){
			substring += idxSubstring;
			String sgfHead = sgf.substring(0,substring);
			String sgfTail = sgf.substring(substring,sgf.length());
			sgf = sgfHead+commentAppend +sgfTail;
		}
		return sgf;
	}

	final void enterBoard() {
		Intent intent = new Intent();    
		intent.putExtra("from", getString(R.string.item_yike_live));
		intent.putExtra("type", "cloud");
		intent.putExtra("subtype", "duiyi_live");
		intent.putExtra("isAlive", true);
		
		// The room id fills the {Id} slot of the reload URL, which the board screen gets as
		// urlCloudSgf.
		String urlCloudSgf = Yike.URL_ROOM_RELOAD().replace("{Id}",Yike.live.getId());
		intent.putExtra("urlCloudSgf", urlCloudSgf);

		String pb = "PB[" + Yike.live.getBlackPlayer() + "]";
		String pw = "PW[" + Yike.live.getWhitePlayer() + "]";
		String dt = "DT[" + Yike.live.getGameDate() + "]";
		String n = "N[" + Yike.live.getGameName() + ", 解说："	+ Yike.live.getLiveMember() + "]";	
		// ASCII parentheses are swapped for full-width ones because in SGF they open and close
		// game trees; a name holding them would change the structure of the game text.
		n = (pb + pw + dt + n).replace("(", "（").replace(")", "）");
		String strCloudSgf = appendSgfHeader(Yike.live.getContent(), n);
		intent.putExtra("strCloudSgf", strCloudSgf);
		
		intent.setClass(activity, BoardActivity.class);

		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * Shows a progress dialog, then loads the page on a background thread; the dialog is closed in
	 * hdlrloadLives, after success or failure.
	 */
	final void loadLives(final String url, final String page) {
		_UI.showProgDialog(this,"", getString(R.string.loading));
		new Thread() {
			public void run() {
				Bundle bundle = _UI.setRequest(null,hashCode() + "loadAlbums");
				bundle.putBoolean("result", Yike._loadLives(url, page, Yike.since));
				Message msg = new Message();
				msg.setData(bundle);
				hdlrloadLives.sendMessage(msg);
			}
		}.start();
	}

	Handler hdlrloadLives = new Handler() {
		public void handleMessage(Message msg) {
			try {
				// Dismissed before the response check, so the dialog closes even for a message
				// that is then ignored.
				_UI.dismissProgDialog(activity);
				if (_UI.isResponse(msg)) {
					Bundle bundle = msg.getData();
					boolean result = bundle.getBoolean("result");
					if (result) {
						// Cleared and refilled rather than replaced, because the adapter holds
						// this exact list.
						titlesMatch.clear();
						for (String title : Yike.titlesMatch) {
							titlesMatch.add(title);
						}
						m_adapter.notifyDataSetChanged();
						// The button shows the page only after a successful load.
						btnPage.setText(pageWill);
					} else {
						Toast.makeText(activity, "载入失败" + "\n" + Yike.Message, Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
			} catch (Error e) {
			}
		}
	};	
	
	protected void onResume() {
		BaiduStatWrap.onResume(this);
		super.onResume();
	}

	protected void onPause() {
		BaiduStatWrap.onPause(this);
		super.onPause();
	}
	
	/**
	 * Coming back from another screen rebuilds the shared settings and phone state before the
	 * screen is shown again.
	 */
	protected void onRestart() {
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		super.onRestart();
	}	
	
	/**
	 * Sends a background statistics request that carries the device's IMEI and Wi-Fi MAC and an
	 * MD5 of an id joined with Settings.KEY_GIBO. The IMEI is used as the id when present, else
	 * the MAC; with neither, no request is sent.
	 */
	final void yike_stat() {
		try {
			String id = "";
			if(!"".equals(_PhoneState.imei)){
				id = _PhoneState.imei; 
			}else if(!"".equals(_PhoneState.wifimac)){
				id = _PhoneState.wifimac;
			}else{
				return;
			}
			String url = URLs.urlYikeStat() + URLs.qryYikeStat
					.replace("{id_phone}", _PhoneState.imei)
					.replace("{id_wifimac}",  _PhoneState.wifimac)
					.replace("{md5}", HashUtils.md5Hex(id + Settings.KEY_GIBO));
			BaeGetInBackground baeGetInBackground = new BaeGetInBackground();
			// The three arguments are the URL, the text encoding, and an empty string.
			baeGetInBackground.execute(new String[] { url, "UTF-8", "" });
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
}
