/*
 * Shows a paged list of game records from a remote search service and lets the user filter it by
 * players, colours, result, a range and game-name keywords, or by a server-supplied preset. It
 * also opens a chosen record on the board. Each network call runs on a plain thread and reports
 * back through a Handler: loadList → _loadList → hdlrList for pages, listHots → hdlrHot for
 * presets, and loadKifu → _loadKifu → hdlrLoadKifu → enterKifu for one record. Workers and
 * handlers share state through fields: the filter strings, page and actualPage, list, pos, the SGF
 * parts and error, whose empty value the handlers read as success.
 */
package com.solvatra.weiqi.kifu;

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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.coop.WeiqibarIntroA;
import com.solvatra.match.MatchListA;
import com.solvatra.match.WcMatchs;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.URLs;
import com.solvatra.util.WebGet;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.go.util.ErrorLog;
import com.go.util.HashUtils;
import com.go.util.HttpClient;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class ListA extends ListActivity {

    private TextView btnSeri;
	private TextView btnWorldCup;
    private TextView btnAlphaGo;
	private TextView btnWeiqibarCom;
	private TextView btnCondFind;
	private TextView btnSeqFind;
	private TextView btnFigFind;
	/**
	 * Shows the readable summary of the current filter; setListData writes it only when that
	 * summary is non-empty after the placeholder text is removed.
	 */
	TextView tvCond;

	/**
	 * Status line that setListData fills with the total count, the page position and the number of
	 * rows on this page.
	 */
	Button btnStat;
    /**
     * Requested page, counted from 1. The paging buttons move it before loading, and _loadList
     * puts it back to actualPage when the fetch fails, so a failed next-page request leaves the
     * user on the page still shown.
     */
    int page = 1;
	Button	btnPrevPage;
	Button	btnNextPage;

    private ListAdapter adapter;
    private ListView listView;
    /**
     * Rows the adapter renders; hdlrList clears and refills this same instance, so the adapter it
     * was handed in initList sees the new rows without being replaced.
     */
    ArrayList<String> display;
    /**
     * Index of the tapped row into list.al; _loadKifu and enterKifu read it.
     */
    int pos;
    /**
     * True once hdlrList has shown a page. onResume loads only while it is false, so returning
     * from the board does not fetch the page again.
     */
    boolean isLoaded;
        
    final Activity activity = this;
    /**
     * SGF fragments that _loadKifu builds from the server reply and enterKifu joins: setup stones,
     * the move sequence and the root properties.
     */
    private String add;
    private String seq;
    private String header;

	/**
	 * Filter values sent with every page request: player names p1/p2, colour codes c1/c2 ("pb",
	 * "pw" or empty), the pair d1/d2 shown as "d1 ~ d2", result code re ("b", "w", "d" or empty)
	 * and game-name keywords gn. doSearch sets them, and the match launch path clears them.
	 */
	private String p1 = "";
	private String p2 = "";

	private String c1 = "";
	private String c2 = "";

	private String d1 = "";
	private String d2 = "";

	private String re = "";

	private String gn = "";

    /**
     * Last page that loaded successfully; setListData copies page into it, and _loadList restores
     * page from it on failure.
     */
    private int actualPage = 1;

    	
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.kifu_list);

		btnStat = this.findViewById(R.id.btnStat);
		btnPrevPage = this.findViewById(R.id.btnPrevPage);
		btnPrevPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
					// Throttles paging. A second press within list.actionInterval milliseconds is
					// refused with a toast, and because it returns first it does not restart the
					// timer. Before any page has loaded, list is null, so reading its interval
					// throws and the catch ends the click without paging.
					long lnClickTime = System.currentTimeMillis();
					if (lnClickTime - lastClickTime < list.actionInterval) {
						Toast.makeText(activity, "翻页过于频繁", Toast.LENGTH_SHORT).show();
						return;
					} else
						lastClickTime = lnClickTime;
                	
					// Example: on page 1, pressing back makes page 0, which is clamped to 1 with a
					// first-page toast and no request.
					page--;
					if (page < 1) {
						page = 1;
						Toast.makeText(activity, "已是首页", Toast.LENGTH_SHORT).show();
					}
					else {
	                    loadList(getString(R.string.loading), getString(R.string.loading_dlog_msg));
					}
                }catch(Exception e){}
            }
        });
		btnNextPage = this.findViewById(R.id.btnNextPage);
		btnNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
					long lnClickTime = System.currentTimeMillis();
					if (lnClickTime - lastClickTime < list.actionInterval) {
						Toast.makeText(activity, "翻页过于频繁", Toast.LENGTH_SHORT).show();
						return;
					} else
						lastClickTime = lnClickTime;
					// Example: with list.pages 3 and page 3, page becomes 4, exceeds the count and
					// is stepped back to 3 without a request.
					page++;
					if (page > list.pages) {
						page--;
	                    Toast.makeText(activity, "已是末页", Toast.LENGTH_SHORT).show();
					}
					else {
	                    loadList(getString(R.string.loading), getString(R.string.loading_dlog_msg));
					}
                }catch(Exception e){}
            }
        });


		btnFigFind = (TextView) this.findViewById(R.id.btnFigFind);
		btnFigFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
					Intent intent = new Intent();
					intent.setClass(activity, FigCataA.class);
    	            activity.startActivity(intent);
    	            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }catch(Exception | Error e){}
            }
        });


        btnCondFind = (TextView) this.findViewById(R.id.btnCondFind);
        btnCondFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	showSearchWays();
            }
        });


        btnSeqFind = (TextView) this.findViewById(R.id.btnSeqFind);
        btnSeqFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
					Intent intent = new Intent();
					intent.setClass(activity, SeqFindA.class);
    	            activity.startActivity(intent);
    	            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }catch(Exception | Error e){}
            }
        });
        
        
        btnSeri = (TextView) this.findViewById(R.id.btnSeri);
        btnSeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                	Intent intent = new Intent();
            		intent.setClass(activity, MatchListA.class);
		    		intent.putExtra("from", getString(R.string.title_Seri));
		    		intent.putExtra("type", "seri");
		    		intent.putExtra("level", 5);
			    	startActivity(intent);
            		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }catch(Exception | Error e){}
            }
        });

		btnWeiqibarCom = (TextView) this.findViewById(R.id.btnWeiqibarCom);
		btnWeiqibarCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(activity, WeiqibarIntroA.class);
				startActivity(intent);
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        
        
        btnWorldCup = (TextView) this.findViewById(R.id.btnWorldCup);
        btnWorldCup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               	Intent intent = new Intent();
           		intent.setClass(activity, WcMatchs.class);
		    	startActivity(intent);
           		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });


        btnAlphaGo = (TextView) this.findViewById(R.id.btnAlphaGo);
        btnAlphaGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Opens a link from Settings through WebGet rather than an in-app screen.
				WebGet.openWithBrowsers(activity, Settings.URL_ALPHAGO_TOOLS);
            }
        });
        
        
        tvCond = (TextView) this.findViewById(R.id.tvCond);

        // Only sets up the empty list here; the first page is fetched by onResume, because
        // isLoaded is still false.
        initList();
        
    }
    
    
    private void initList() {

    	try {

            // Resets the loaded state and creates a fresh row list, bound to the adapter once;
            // later loads refill this list instead of building another adapter.
            isLoaded = false;
            pos = 0;
            display = new ArrayList<>();
	        adapter = new ListAdapter(this, R.layout.kifu_list_item, display, "#000000", "#000000", 32);

        	listView = getListView();
        	listView.setAdapter(adapter);

        } catch (Exception | Error e) {}
    	
     }

    /**
     * Shows a progress dialog, then fetches the current page off the main thread. The message to
     * hdlrList is sent after _loadList returns, whatever the outcome, so the dialog is dismissed
     * there every time.
     */
    final void loadList(String title, String message) {

		try {
	    	_UI.showProgDialog(this, title, message);
	    	
			new Thread() {
				public void run() {
					
	        		// Tags the reply bundle through _UI.setRequest so that _UI.isResponse in the
	        		// handler accepts it.
	        		Bundle dataEnv = _UI.setRequest(null, hashCode() + "@loadList");

	        		_loadList();

					Message msg = new Message();
	        		msg.setData(dataEnv);
					hdlrList.sendMessage(msg);

				}
			}.start();
				
		} catch (Exception | Error e) {}
    }

    /**
     * Runs on the worker thread. It rebuilds list from the server reply for the current filter
     * fields and page, or leaves list null and fills error.
     */
    final void _loadList() {
    	isLoaded = false;
    	
    	try {

			// Cleared first so a failed fetch never leaves the previous page's data in list.
			list = null;
			String strUrl;

			Intent in = getIntent();
			// A launch from a match screen passes its name here. Every filter is cleared and the
			// search becomes that name without '杯' plus ' 决赛'. Storing null into the extra
			// afterwards stops later loads, such as page changes, from resetting the filters the
			// user set since.
			String match = in.getStringExtra("match");
			if (null != match) {//由赛事跳转而来
				p1 = "";
				p2 = "";
				c1 = "";
				c2 = "";
				d1 = "";
				d2 = "";
				re = "";
				gn = match.replace("杯", "") + " 决赛";
				in.putExtra("match", (String)null);//消化掉
			}

			// Each search term is percent-encoded on its own, so spaces (as '+'), Chinese and
			// separators such as & or = inside a term stay encoded and the query keeps its shape.
			strUrl = URLs.urlKifuSearch() +
					URLs.qryKifuSearch
					.replace("{p1}", URLEncoder.encode(p1, "UTF-8"))
					.replace("{p2}", URLEncoder.encode(p2, "UTF-8"))
					.replace("{c1}", URLEncoder.encode(c1, "UTF-8"))
					.replace("{c2}", URLEncoder.encode(c2, "UTF-8"))
					.replace("{d1}", URLEncoder.encode(d1, "UTF-8"))
					.replace("{d2}", URLEncoder.encode(d2, "UTF-8"))
					.replace("{re}", URLEncoder.encode(re, "UTF-8"))
					.replace("{gn}", URLEncoder.encode(gn, "UTF-8"))
					.replace("{page}", page + "")
					.replace("{md5}", HashUtils.md5Hex(Settings.KEY_GIBO) + "")
			;
			HttpClient http = new HttpClient();
    		String result = http.get(strUrl, "UTF-8");
    		// Line breaks are stripped before parsing, so only the '^' and '|' separators delimit
    		// records and fields.
    		result = result.replace("\n", "").replace("\r", "");

			// A reply carrying the failure marker, or an empty reply, becomes the error text and
			// page falls back to actualPage; anything else is parsed by List.
			if (result.contains("搜索失败:")) {
				error = result;
				page = actualPage;
				
			} else if (result.equals("")) {
				error = "网络异常，请重试。";
				page = actualPage;
				
			} else {
				list = new List(result);
			}
            
    	}catch(Exception | Error e){}
	}

    
    /**
     * Runs on the main thread from hdlrList after display was refilled. Example status: total 45
     * over 3 pages, on page 2 with 20 rows, reads '共45条; 2/3页; 本页20条'.
     */
    final void setListData() {
    	if (!isLoaded) {
			try {
				adapter.notifyDataSetChanged();
				// The page is committed only here, after a successful parse, so a later failure
				// can return to it.
				actualPage = page;

				btnStat.setText("共" + list.total + "条; " + page + "/" + list.pages + "页; 本页" + list.al.size() + "条");
				// The '(任意)' placeholders for unchosen colours and result are dropped before
				// display. An empty strCond, as before any search, leaves the label unchanged.
				String strCondBak = strCond.replace("(任意)", "");
				if (!strCondBak.equals("")) {
					tvCond.setText(strCondBak);
				}
			}catch(Exception | Error e){}
        }
    }

    /**
     * Builds the filter dialog and prefills each field from the values doSearch last saved under
     * the kifu_condFind_* keys. Search runs doSearch, the hot button opens the preset list, and
     * return just closes.
     */
    final void condFind() {
		try {

			// The EditText given before show keeps the dialog window able to take soft-keyboard
			// input; setContentView after show then swaps in the real layout, whose views are
			// looked up through the window.
			dlgCondFind = new AlertDialog.Builder(activity).create();
			dlgCondFind.setView(new EditText(activity));
			dlgCondFind.show();

			Window window = dlgCondFind.getWindow();
			window.setContentView(R.layout.kifu_cond_find);

			CheckBox chk = (CheckBox) window.findViewById(R.id.cbUseForSeqSearch);
			// The checkbox stores its state under this key; within this class the key is read only
			// to prefill the box.
			chk.setChecked(Settings.sm_droidweiqi.getBoolean("kifu_condFind_use_for_seq_search", false));
			chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
		    		if (isChecked) 
		    			Settings.sm_droidweiqi.putBoolean("kifu_condFind_use_for_seq_search", true);
		    		else
		    			Settings.sm_droidweiqi.putBoolean("kifu_condFind_use_for_seq_search", false);
				}
			});

			TextView tvTips = (TextView) window.findViewById(R.id.kifu_list_find_tvTips);
			tvTips.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bulletin.publish(activity, 
							"如何按比赛搜索", 
							"1. 关键字用空格分开，关键字越多得到的结果越少，示例：~三星 19届 半决赛~~" +
							"2. 关键字尽量简约(不要加“第”、“战”、“赛”、“杯”等，数字不要用汉字)，示例(×为错误，√为正确)：~√三星 ×三星杯 ×三~" +
							"√12轮 ×第十二轮 ×第12轮 ×十二轮 ×12 ×１２轮 ~" +
							"√围甲 ×围棋甲级联赛~" +
							"√棋圣 ×棋圣战~" +
							"√16强 ×十六强~" +
							"~" +
							"3. 注意此项为比赛名，输入人名无效~" +
							"~" +
							"4. 推荐关键字：~" +
							"三星,LG,应氏,春兰,百灵,梦百合,新奥,富士通,丰田,东洋证券,BC,农心,星锐,智英~" +
							"~" +
							"(数字为举例)20届,49期,12轮,3局,9回,10场~" +
							"~" +
							"64强,32强,16强,8强,半决赛,决赛,组,预选,选拔,复赛,加赛,季军~" +
							"~" +
							"围甲,围乙,围丙~" +
							"~" +
							"棋圣,名人,天元,十段,本因坊,王座,碁圣~" +
							"~" +
							"ai,人工,人机,alpha,zen,master,谷歌~" +
							"~" +
							"中国,韩国,日本~" +
							"~" +
							"阿含,理光,倡棋,威孚,同里,烂柯~" +
							"~" +
							"仅列出部分，其余关键字也可尝试。~" +
							"~" +
							"若搜不到请联系support@mail.example",
							null
					);
				}
			});

			final EditText etP1 = (EditText) window.findViewById(R.id.et_p1);
			String strP1 = Settings.sm_droidweiqi.getString("kifu_condFind_p1", "");
			if (!strP1.equals(""))
				etP1.setText(strP1);
				
			final TextView tvC1 = (TextView) window.findViewById(R.id.tv_c1);
			String strC1 = Settings.sm_droidweiqi.getString("kifu_condFind_c1", "");
			if (!strC1.equals(""))
				tvC1.setText(strC1);
			tvC1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new SimpleDialog(activity, tvC1, 
	  					  Settings.icon, 
	  					  R.string.title_buttons_color, 
	  					  colors,
	  					  R.string.menu_item_back_selector, 
	  					  0.8f);
				}
			});
		
			final EditText etP2 = (EditText) window.findViewById(R.id.et_p2);
			String strP2 = Settings.sm_droidweiqi.getString("kifu_condFind_p2", "");
			if (!strP2.equals(""))
				etP2.setText(strP2);
			
			final TextView tvC2 = (TextView) window.findViewById(R.id.tv_c2);
			String strC2 = Settings.sm_droidweiqi.getString("kifu_condFind_c2", "");
			if (!strC2.equals(""))
				tvC2.setText(strC2);
			tvC2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new SimpleDialog(activity, tvC2, 
	  					  Settings.icon,
	  					  R.string.title_buttons_color, 
	  					  colors,
	  					  R.string.menu_item_back_selector, 
	  					  0.8f);
				}
			});

			final TextView tvRe = (TextView) window.findViewById(R.id.tv_re);
			String strRe = Settings.sm_droidweiqi.getString("kifu_condFind_re", "");
			if (!strRe.equals(""))
				tvRe.setText(strRe);
			tvRe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new SimpleDialog(activity, tvRe, 
	  					  Settings.icon, 
	  					  R.string.title_buttons_result, 
	  					  results,
	  					  R.string.menu_item_back_selector, 
	  					  0.8f);
				}
			});

			final EditText etD1 = (EditText) window.findViewById(R.id.et_d1);
			String strD1 = Settings.sm_droidweiqi.getString("kifu_condFind_d1", "");
			if (!strD1.equals(""))
				etD1.setText(strD1);

			final EditText etD2 = (EditText) window.findViewById(R.id.et_d2);
			String strD2 = Settings.sm_droidweiqi.getString("kifu_condFind_d2", "");
			if (!strD2.equals(""))
				etD2.setText(strD2);
			
			final EditText etGn = (EditText) window.findViewById(R.id.et_gn);
			String strGn = Settings.sm_droidweiqi.getString("kifu_condFind_gn", "");
			if (!strGn.equals(""))
				etGn.setText(strGn);

			View btnReset = window.findViewById(R.id.btnReset);
			btnReset.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						etGn.setText("");
						etP1.setText("");
						// Reset sets the colour and result labels to '任意' rather than empty;
						// translateColor and translateResult map that to no filter.
						tvC1.setText("任意");
						etP2.setText("");
						tvC2.setText("任意");
						tvRe.setText("任意");
						etD1.setText("");
						etD2.setText("");
					}catch(Exception | Error e){}
				}
			});

			Button btnSearch = (Button) window.findViewById(R.id.kifu_list_find_btnSearch);
			btnSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						
						String p1 = etP1.getText().toString();
						String p2 = etP2.getText().toString();
						String c1 = tvC1.getText().toString();
						String c2 = tvC2.getText().toString();
						String re = tvRe.getText().toString();
						String d1 = etD1.getText().toString();
						String d2 = etD2.getText().toString();
						// Same keyword normalisation that doSearch applies. Running it twice only
						// adds spaces, and doSearch collapses them.
						String gn = etGn.getText().toString().replace("杯", " ")
								.replace("第", " ")
								.replace("强赛", "强 ")
								.replace("强战", "强 ")
								.replace("届", "届 ")
								.replace("期", "期 ")
						;
						
						doSearch(p1, p2, c1, c2, re, d1, d2, gn);

					}catch(Exception | Error e){}
					// Dismissed outside the try so the dialog closes even if the search throws.
					dlgCondFind.dismiss();
				}
			});
			
			View btnSearchHot = window.findViewById(R.id.kifu_list_find_btnSearchHot);
			btnSearchHot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
		    		dlgCondFind.dismiss();
		    		
		    		listHots();

				}
			});

			View btnReturn = window.findViewById(R.id.kifu_list_find_btnReturn);
			btnReturn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
		    		dlgCondFind.dismiss();
				}
			});

		    
		}catch(Exception | Error e){}
	}

	/**
	 * Kept in a field so the dialog's own button listeners can dismiss it.
	 */
	AlertDialog dlgCondFind = null;
	/**
	 * Choices for the colour and result pickers, with the first entry meaning any; translateColor
	 * and translateResult turn each entry into a server code by the characters it contains.
	 */
	String[] colors = new String[]{"任意", "黑", "白"};
	String[] results = new String[]{"任意", "黑胜", "白胜", "和棋"};

	/**
	 * Normalises and stores a filter, saves it for the next dialog, resets to page 1 and loads.
	 * Worked keywords: '三星杯第19届半决赛' becomes '三星 第19届半决赛', then '三星  19届半决赛', then '三星  19届 半决赛'
	 * after the 届 step, and '三星 19届 半决赛' after trimming and collapsing whitespace.
	 */
	final void doSearch(String p1, String p2, String c1, String c2, String re, String d1, String d2, String gn) {
		try {
			gn = gn.replace("杯"," ")
				.replace("第", " ")
				.replace("强赛", "强 ")
				.replace("强战", "强 ")
				.replace("届", "届 ")
				.replace("期", "期 ")
			;
			
			this.p1 = p1.trim();
			this.c1 = translateColor(c1);
			this.p2 = p2.trim();
			this.c2 = translateColor(c2);
			// Colours are made complementary: black for player one forces white for player two and
			// vice versa, and if only player two's colour is given, player one gets the opposite.
			// The local labels change too, so the summary and the saved dialog show the implied
			// colour; for example, any/黑 becomes 白/黑, with codes pw/pb.
			if (this.c1.equals("pb")) {
				this.c2 = "pw";
				c2 = "白";
			} else if (this.c1.equals("pw")) {
				this.c2 = "pb";
				c2 = "黑";
			} else if (this.c1.equals("")) {
				if (this.c2.equals("pb")) {
					this.c1 = "pw";
					c1 = "白";
				} else if (this.c2.equals("pw")) {
					this.c1 = "pb";
					c1 = "黑";
				}
			}
			this.re = translateResult(re);
			this.d1 = d1.trim();
			this.d2 = d2.trim();
			this.gn = gn.trim();
			this.gn = Pattern.compile("\\s+").matcher(this.gn).replaceAll(" ");

			// A new filter always starts at page 1. actualPage is reset as well, so a failed first
			// fetch does not restore an old page number.
			actualPage = 1;
			page = 1;

			// Example: p1 'X', colours 黑/白, no p2, result any, no range and gn '名人' give 'X(黑) VS
			// (白) (任意) 名人'.
			String txtP1 = p1.equals("") && p2.equals("") ? "" : " VS ";
			String txtD1 = d1.equals("") && d2.equals("") ? "" : " ~ ";
			strCond = p1 + "(" + c1 + ")" + txtP1 + p2 + "(" + c2 + ") " + "(" + re + ")" + d1 + txtD1 + d2 + " " + gn;
			
			// The labels, not the codes, are saved, because condFind puts them straight back into
			// its fields.
			Settings.sm_droidweiqi.putString("kifu_condFind_p1", p1);
			Settings.sm_droidweiqi.putString("kifu_condFind_c1", c1);
			Settings.sm_droidweiqi.putString("kifu_condFind_p2", p2);
			Settings.sm_droidweiqi.putString("kifu_condFind_c2", c2);
			Settings.sm_droidweiqi.putString("kifu_condFind_re", re);
			Settings.sm_droidweiqi.putString("kifu_condFind_d1", d1);
			Settings.sm_droidweiqi.putString("kifu_condFind_d2", d2);
			Settings.sm_droidweiqi.putString("kifu_condFind_gn", gn);
			
			loadList(getString(R.string.loading), getString(R.string.loading_dlog_msg));

		}catch(Exception | Error e){}
	}


    /**
     * Called on the main thread by hdlrLoadKifu after _loadKifu filled header, add and seq for the
     * row at pos. It hands a signed stat link to BaeGetInBackground without waiting, then starts
     * BoardActivity with the assembled SGF.
     */
    final void enterKifu() {

        try {

            String kid = list.al.get(pos).kid;

            String link = URLs.urlKifuStat() +
					URLs.qryKifuStat.replace("{kid}", kid)
							.replace("{id_phone}", _PhoneState.imei)
							.replace("{id_wifimac}", _PhoneState.wifimac)
			        		.replace("{md5}", HashUtils.md5Hex(kid + Settings.KEY_GIBO))
            ;
           	new BaeGetInBackground().execute(link, "UTF-8", "");

			Intent intent = new Intent();
			intent.putExtra("kid", kid);
			intent.putExtra("from", getString(R.string.msg_kifu_cloud));
			intent.putExtra("type", "cloud");
			// Example: header ';FF[4]PB[a]…', add 'AB[pd]AW[dp]' and seq ';B[qd];W[dd]' give
			// '(;FF[4]PB[a]…AB[pd]AW[dp];B[qd];W[dd])'. That is one SGF game tree whose root node
			// holds the properties and setup stones.
			intent.putExtra("strCloudSgf", "(" + header + add + seq + ")");
	    	intent.putExtra("gn_pro", list.al.get(pos).gn_pro);
			intent.setClass(activity, BoardActivity.class);
			startActivity(intent);
			
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		}catch(Exception | Error e){}
    }


    /**
     * Maps a colour label to a server code by containment: anything with 黑 gives 'pb', anything
     * with 白 gives 'pw', and anything else, such as '任意', gives empty. Black is tested first.
     */
    private String translateColor(String color) {
    	if (color.contains("黑")) 
    		return "pb";
    	else if (color.contains("白")) 
    		return "pw";
    	else
    		return "";
	}


	/**
	 * Maps a result label to a code by containment: '黑胜' → 'b', '白胜' → 'w', '和棋' → 'd', anything
	 * else → ''.
	 */
	private String translateResult(String result) {
    	if (result.contains("黑")) 
    		return "b";
    	else if (result.contains("白")) 
    		return "w";
    	else if (result.contains("和")) 
    		return "d";
    	else
    		return "";
	}


    /**
     * Fetches the tapped record off the main thread and posts _loadKifu's success flag in the
     * bundle for hdlrLoadKifu.
     */
    private void loadKifu() {
    	
        try {

           	new Thread(){
           		@Override
           		public void run() {
	        		Bundle dataEnv = _UI.setRequest(null, hashCode() + "loadKifu");

               		dataEnv.putBoolean("result", _loadKifu());
               		
       				Message msg = new Message();
       				msg.setData(dataEnv);
       				hdlrLoadKifu.sendMessage(msg);
				}
	           }.start();

        } catch (Exception | Error e) {}
    }


    Handler hdlrLoadKifu = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// On success, opens the board. On failure, shows error, which holds either the raw
				// reply that could not be decrypted or an exception message, then clears it so the
				// next check starts empty.
				if (_UI.isResponse(msg)) {
	                if (msg.getData().getBoolean("result"))
	                    enterKifu();
	                else {
	                	Bulletin.publish(activity, "", error, R.layout.dlg_confirm2, 0);
	    	    		error = "";
	                }
				}
				
			} catch (Exception | Error e) {}
		}
	};
    

    /**
     * Requests one record by kid. The request is signed with an MD5 of kid, Settings.KEY_GIBO and
     * an encrypted identity string, which is also sent URL-encoded. A null from ErrorLog.decrypt
     * makes the raw reply the error; otherwise the text 'setup|moves' is split into the SGF parts.
     */
    final boolean _loadKifu() {
        boolean result = true;
        try {

            String txtEnc = ErrorLog.encrypt(Settings.KEY_GIBO, _BAE.PAY_VIP_UID + "," + _PhoneState.imei + "," + _PhoneState.wifimac);
            String txtEncUrl = URLEncoder.encode(txtEnc, "UTF-8");
            String kid = list.al.get(pos).kid;
            
    		String response = HttpClient.request(
    				URLs.urlKifuLoad() +
					URLs.qryKifuLoad.replace("{kid}", kid)
					        		.replace("{md5}",
							        		(HashUtils.md5Hex(kid + Settings.KEY_GIBO + txtEnc))
							        		)
									.replace("{rc4}", txtEncUrl)
					, "GET", "", "UTF-8");
    		String decResponse = ErrorLog.decrypt(Settings.KEY_GIBO, response);

    		if (null == decResponse) {
        		result = false;
        		error = response;
    		} else {
        		// The -1 limit keeps empty fields, so a record with no setup still yields two
        		// parts. A reply without '|' has no second part, and the index throws into the
        		// first catch.
        		String[] arrResponse = decResponse.split("\\|", -1);
    			// Adds SGF markers: 'B[pd]W[dp]' becomes 'AB[pd]AW[dp]' for setup, and
    			// 'B[qd]W[dd]' becomes ';B[qd];W[dd]', so each move is its own node. Each replace
    			// makes one pass, so text it inserts is not rewritten by the same call.
    			add = arrResponse[0].replace("B[", "AB[").replace("W[", "AW[");
    			seq = arrResponse[1].replace("B[", ";B[").replace("W[", ";W[");
    			
    			Item kifuItem = list.al.get(pos);
				// The root properties come from the tapped list row, not from the reply.
				header = ";FF[4]PB[" + kifuItem.pb + "]PW[" + kifuItem.pw + "]DT[" + kifuItem.dt + "]RE[" + kifuItem.re_pro + "]GN[" + kifuItem.gn_pro + "]";

    		}

        }catch(Exception e){
    		result = false;
        	error = "出现异常1，请重进棋谱库。";
    		
        }catch(Error e){
    		result = false;
        	error = "出现异常2，请重进棋谱库。";
        	
        }

        return result;
    }


    /**
     * Fetches the preset searches off the main thread; the reply uses the same '^' and '|' layout
     * as the page list and is parsed by ListHot.
     */
    final void listHots() {
        try {
        	_UI.showProgDialog(activity, "Loading", "...");
	       	new Thread(){
	       		@Override
	       		public void run() {
	        		Bundle dataEnv = _UI.setRequest(null, hashCode() + "@loadHot");

					// Cleared before fetching so hdlrHot never offers a previous set.
					listHot = null;
					
					String strUrl = URLs.urlKifuSearchCond() +
							URLs.qryKifuSearchCond
									.replace("{md5}", HashUtils.md5Hex(Settings.KEY_GIBO) + "")
					;

		    		HttpClient http = new HttpClient();
		    		String result = http.get(strUrl, "UTF-8");
		    		result = result.replace("\n", "").replace("\r", "");

					if (result.contains("搜索失败:")) {
						error = result;
						
					} else if (result.equals("")) {
						error = "网络异常，请重试。";
						
					} else {
						listHot = new ListHot(result);		    		
					}

	        		// sent in every case so that the progress dialog is dismissed and errors are shown
		    		Message msg = new Message();
		    		msg.setData(dataEnv);
		    		hdlrHot.sendMessage(msg);

				}
			}.start();

		} catch (Exception | Error e) {}
	}

    ListHot listHot;
    
	final Handler hdlrHot = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(ListA.this);
				
				if (_UI.isResponse(msg)) {
					// Presets are offered by name. Picking one feeds its stored fields through
					// doSearch, which also saves them as the dialog's next defaults and loads page
					// 1.
					if (error.equals("")) {
						int len = listHot.al.size();
						ArrayList<String> items = new ArrayList<>();
						for (int i = 0; i < len; i++) {
							ItemHot item = listHot.al.get(i);
							items.add(item.name);
						}
			            new AlertDialog.Builder(activity).setItems((String[])items.toArray(new String[]{}), new DialogInterface.OnClickListener() {
			            	
			            	public void onClick(DialogInterface dialog, int which) {
								ItemHot item = listHot.al.get(which);
								doSearch(item.p1, item.p2, item.c1, item.c2, item.re, item.d1, item.d2, item.gn);
			            	}
						}).show();
			            
					} else {
						Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
						error = "";
					}
				}
				
			} catch (Exception | Error e) {}
		}
	};


	/**
	 * Parsed current page; null while a fetch runs or after a failed one.
	 */
	List list;

	
   	/**
   	 * Readable summary of the last filter, built by doSearch and shown by setListData.
   	 */
   	private String strCond = "";
	
   	
	/**
	 * Entry 0 of R.array.kifu_search_ways opens the filter dialog and entry 1 the preset list; any
	 * other entry only closes the chooser.
	 */
	final void showSearchWays() {
		try{
        	new AlertDialog.Builder(this).setItems(getResources().getStringArray(R.array.kifu_search_ways), new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int which) {
        			if (which == 0) {
        				condFind();
        				
        			} else if (1 == which) {
        				listHots();
        				
            		}
        			
        			dialog.dismiss();
        		}
        	}).show();
		}catch(Exception | Error e){}
	}


    Handler hdlrList = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				_UI.dismissProgDialog(activity);
				
				if (_UI.isResponse(msg)) {
					// Each row becomes an HTML fragment with the game name, the black and white
					// players, the result and the date on separate lines.
					if (error.equals("")) {
						display.clear();
						int len = list.al.size();
						for (int i = 0; i < len; i++) {
							Item item = list.al.get(i);
			        		display.add(
			        				"<font color=\"#AE0000\">" + item.gn_pro + "</font><br> <font color=\"#4F4F4F\">●</font> " + item.pb + " VS " + item.pw + " <font color=\"#e0e0e0\">●</font><br>" + item.re_pro + " <b>" + item.dt + "</b><br>"
									);
						}
						// Selection returns to the first row of the new page.
						pos = 0;
						
						setListData();
						isLoaded = true;
						
					} else {
						// error is cleared after the toast so the next reply is judged on its own.
						Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
						error = "";
					}
				}
				
			} catch (Exception | Error e) {}
		}
	};


	/**
	 * Shared message slot: workers write failure text, and handlers treat an empty value as
	 * success and reset it after showing it.
	 */
	String error = "";
    
	/**
	 * Stores the row index that _loadKifu and enterKifu read, highlights the row through the
	 * adapter, and starts fetching that record.
	 */
	@Override
	protected void onListItemClick(ListView l, View view, int position, long id) {
		super.onListItemClick(l, view, position, id);
		pos = position;
        if (null != adapter) {
    		adapter.notifyDataSetChanged();
    		adapter.setSelectItem(position);
    	}

        Toast.makeText(this, "载入中...", Toast.LENGTH_SHORT).show();
        loadKifu();

	}
	
	
	/**
	 * Back closes with the same fade used when opening screens. Volume up does the same only when
	 * the stored key_volkey_func preference, which defaults to Settings.VOLKEY_FUNC, equals 5;
	 * otherwise the key keeps its default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;

 		if (KeyEvent.KEYCODE_BACK == keyCode) {
 			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			result = true;

        } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
        	
        	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        	int func = Integer.valueOf(pref.getString("key_volkey_func", Settings.VOLKEY_FUNC + ""));
        	if (5 == func) {
    			finish();
    			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    			result = true;
        	} else
        		result = super.onKeyDown(keyCode, event);
 		} else
            result = super.onKeyDown(keyCode, event);

        return result;
	}


    /**
     * Time of the last accepted paging press. Both paging buttons share it, so alternating between
     * them is throttled too.
     */
    long lastClickTime = 0l;
	
	
	@Override
	protected void onResume() {

		// The first display, or any return before a page has been shown, triggers a load of the
		// current page.
		if (!isLoaded) {
            loadList(getString(R.string.loading), getString(R.string.loading_dlog_msg));
    	}
		
        BaiduStatWrap.onResume(this);
		super.onResume();
	}

	@Override
    protected void onRestart() {
		// Settings state is rebuilt before the restart continues.
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);				
		super.onRestart();
	}
	
	@Override
	protected void onPause() {
		BaiduStatWrap.onPause(this);		
        super.onPause();
	}


	/**
	 * One list row, parsed from a '|'-separated record in the order kid, black player, white
	 * player, result text, date, game name. If the record is short, the index error is caught
	 * after the earlier assignments and the remaining fields stay null.
	 */
	class Item {

		String kid;
		String pb;
		String pw;
		String re_pro;
		String gn_pro;
		String dt;
	    
		public Item(ArrayList<String> items) {
	    	try {
				kid = items.get(0);
				pb = items.get(1);
				pw = items.get(2);
				re_pro = items.get(3);
				dt = items.get(4);
				gn_pro = items.get(5);
	    	} catch (Exception  | Error e) {}
		}
	    
	}


	/**
	 * One preset search in the order name, p1, c1, p2, c2, d1, d2, re, gn, carrying the labels
	 * doSearch accepts; missing trailing fields stay null.
	 */
	class ItemHot {

		String name;
		String p1;
		String c1;
		String p2;
		String c2;
		String d1;
		String d2;
		String re;
		String gn;
	    
		public ItemHot(ArrayList<String> items) {
	    	try {
	    		name = items.get(0);
	    		p1 = items.get(1);
	    		c1 = items.get(2);
	    		p2 = items.get(3);
	    		c2 = items.get(4);
	    		d1 = items.get(5);
	    		d2 = items.get(6);
	    		re = items.get(7);
	    		gn = items.get(8);
	    	} catch (Exception  | Error e) {}
		}
	    
	}


	/**
	 * Parses a page reply: records are separated by '^', the first holds the header and the rest
	 * are item rows.
	 */
	class List {

	    public int total = 0;
	    public int pages = 1;
	    /**
	     * Minimum milliseconds between paging presses, taken from the server header; 1000 until
	     * one is parsed.
	     */
	    public int actionInterval = 1000;
	    public int aes = 1;

	    public ArrayList<Item> al;
	    
		public List(String summary) {
	    	try {
	    		al = new ArrayList<>();

				String[] arrObjs = summary.split("\\^");

				// header: total,itemsPerPage,actionInterval,aes
				String[] arrProps = arrObjs[0].split(",", -1);
				total = Integer.valueOf(arrProps[0]);
				int itemsPerPage = Integer.valueOf(arrProps[1]);
				// Ceiling division: total 45 with 20 per page gives 2 + 1 = 3 pages, and total 40
				// gives exactly 2. A per-page value of 0 throws, leaving pages at 1, the later
				// header fields at their defaults and no rows parsed.
				pages = total / itemsPerPage + (total % itemsPerPage == 0 ? 0 : 1);
				actionInterval = Integer.valueOf(arrProps[2]);
				aes = Integer.valueOf(arrProps[3]);

				for (int i = 1; i < arrObjs.length; i++) {
	                // The -1 limit keeps empty trailing fields, so positions still line up with
	                // Item's order.
	                String[] arrItemProps = arrObjs[i].split("\\|", -1);
	                ArrayList<String> itemProps = new ArrayList<>(Arrays.asList(arrItemProps));
	                Item item = new Item(itemProps);
	                al.add(item);
	            }

	    	} catch (Exception  | Error e) {}
		}
	    
	}


	/**
	 * Parses the preset reply. Its first '^' record is skipped as a header and its contents are
	 * not read.
	 */
	class ListHot {

	    public ArrayList<ItemHot> al;
	    
		public ListHot(String summary) {
	    	try {
	    		al = new ArrayList<>();

				String[] arrObjs = summary.split("\\^");

				for (int i = 1; i < arrObjs.length; i++) {
	                String[] arrItemProps = arrObjs[i].split("\\|", -1);
	                ArrayList<String> itemProps = new ArrayList<>(Arrays.asList(arrItemProps));
	                ItemHot item = new ItemHot(itemProps);
	                al.add(item);
	            }

	    	} catch (Exception  | Error e) {}
		}
	    
	}
}
