/*
 * Shows a paged list of game records fetched from the server and opens the chosen record in
 * BoardActivity. load runs _load on a worker thread, and hdlr receives the raw response on the
 * main thread, decrypts it, refills the shared data list and refreshes the adapter. Tapping a row
 * stores pos and calls loadKifu, whose worker runs _loadKifu to fetch and convert the record into
 * header, add and seq. hdlrLoadKifu then calls enterBoardA on success, or shows error. The page
 * buttons and load share page, pages and jumpPageDir.
 */
package com.solvatra.weiqi.kifu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.ErrorLog;
import com.go.util.HttpClient;
import com.go.util.HashUtils;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaeGetInBackground;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FigCacheA extends Activity {

	Activity act = this;
	private final int numPerPage = 20;

	Handler hdlr;
	String error = "";
	Handler hdlrLoadKifu;
	/**
	 * 1 after a next-page move, -1 after a previous-page move. btnStat jumps jumpPages pages in
	 * that direction.
	 */
	int jumpPageDir = 1;
	int jumpPages = 10;
	/**
	 * 1-based page substituted into the list URL; the buttons keep it within 1..pages.
	 */
	int page = 1;
	int pages;
	int num = 0;
	private String id_cond;
	private String strNum;
	private String title;
	private TextView tvTitle;
	Button btnStat;
	private Button btnPrevPage;
	private Button btnNextPage;
	private ListView listView;
	List<FigCache> data;
	FigCacheAdapter adapter;

	/**
	 * Read from the intent and forwarded to the board as toMatrixStep.
	 */
	private String toStep;
	/**
	 * add, seq and header are written by _loadKifu on the worker thread and read by enterBoardA on
	 * the main thread. enterBoardA relies on a preceding successful _loadKifu.
	 */
	private String add;
	private String seq;
	private String header;
	private String strMatrix;

	/**
	 * Index of the tapped row. loadKifu copies data.get(pos) into picked before the worker starts,
	 * so the worker reads a fixed record even if data is refilled.
	 */
	int pos;
	FigCache picked;

	public FigCacheA() {
		hdlr = new Handler() {
			public void handleMessage(Message msg) {
				_UI.dismissProgDialog(act);
				try {
					if (_UI.isResponse(msg)) {
						String resp = msg.getData().getString("resp");
						// When decrypt returns null, resp is shown as is in a bulletin. This
						// includes the load-failure text produced by _load.
						String negotiated = ErrorLog.decrypt(FigAux.KEY_AES(), resp);
						if (negotiated != null) {
							data.clear();
							// Rows are separated by '^', and item 0 is skipped. Each row holds
							// nine '|' fields in FigCache constructor order. The -1 limit keeps
							// trailing empty fields. A row with fewer fields throws, and the catch
							// refreshes the adapter with the rows added so far.
							String[] items = negotiated.split("\\^",
									-1);
							for (int i=1; i<items.length; i++) {
								String[] segs = items[i].split("\\|",
										-1);
								FigCache s = new FigCache(segs[0]
										, segs[1]
										, segs[2]
										, segs[3]
										, segs[4]
										, segs[5]
										, segs[6]
										, segs[7]
										, segs[8]
										);
								data.add(s);								
							}
							adapter.notifyDataSetChanged();
							// Example: page 3 of 7 holding 20 rows reads "点此跳页 → 3/7页; 本页20".
							btnStat.setText("点此跳页 → "+page+"/"+pages+"页; 本页"+data.size());
						}
						else {
							Bulletin.publish(act, "", resp, R.layout.dialog_alert, 0);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
				} catch (Error e) {}
			}
		};
		hdlrLoadKifu = new Handler() {
			public void handleMessage(Message msg) {
				try {
					if (_UI.isResponse(msg)) {
						boolean result = msg.getData().getBoolean("result");
						if (result) {
							enterBoardA();
						}
						else {
							// _loadKifu sets error on every false return. It is reset after being
							// shown.
							Bulletin.publish(act, "", error, R.layout.dialog_alert, 0);
							error = "";
						}
					}
				}
				catch(Exception|Error e) {
				}
			}
		};
	}
	
	/**
	 * Fills {id_cond}, {num} and {page} into the list URL template and makes a blocking GET, so it
	 * must run off the main thread. Failures become a message string, so hdlr always receives
	 * text.
	 */
	final String _load() {
		String resp = null;
		try {
			resp = HttpClient.request(
					URLs.urlFigCache().replace("{id_cond}",id_cond).replace("{num}",strNum)
					.replace("{page}",""+page)
					, "GET", "", "UTF-8");
		}
		catch(Exception|Error e) {
			resp = "加载失败，请重试。";
		}
		return resp;
	}	
	
	final boolean _loadKifu() {
		try {
			// Identity code: "uid,imei,wifimac" encrypted with KEY_GIBO. It is sent URL-encoded as
			// {rc4} and is also hashed with kid and the key into {md5}.
			String code = ErrorLog.encrypt(Settings.KEY_GIBO
					, _BAE.PAY_VIP_UID
					+","+_PhoneState.imei
					+","+_PhoneState.wifimac
					);
			String codeEncoded = URLEncoder.encode(code, "UTF-8");

			FigCache fc = picked;
			String kid = fc.getKid();
			String url_qry_sgf = URLs.urlKifuLoad()
					+URLs.qryKifuLoad.replace("{kid}",kid)
					.replace("{md5}", HashUtils.md5Hex(kid+Settings.KEY_GIBO+code))
					.replace("{rc4}", codeEncoded)
							;	
			String resp = HttpClient.request(url_qry_sgf, "GET", "", "UTF-8");
			String plain = ErrorLog.decrypt(Settings.KEY_GIBO, resp);
			if (plain==null) { //resp为出错提示
				error = resp; return false;
			}
			plain = plain.replace("\n", ""); //移除换行符
			plain = plain.replace("\r", ""); //移除换行符
			// segs[0] holds setup stones and segs[1] the moves. A missing second field throws and
			// is reported through the first exception message.
			String[] segs = plain.split("\\|", -1);
			
			//摆子转为AB/AW，着手转为;B/;W节点
			add = segs[0].replace("B[", "AB[");
			// Example: segs[0] "B[dd]W[pp]" becomes "AB[dd]AW[pp]", and segs[1] "B[qd]W[dc]"
			// becomes ";B[qd];W[dc]".
			add = add.replace("W[", "AW[");
			seq = segs[1].replace("B[", ";B[");
			seq = seq.replace("W[", ";W[");		
			// The header opens the root node. enterBoardA sends "(" + header + add + seq + ")", so
			// the setup stones join the root node and each move becomes its own node.
			header = ";FF[4]"
					+"PB["+fc.pb+"]"
					+"PW["+fc.pw+"]"
					+"DT["+fc.dt+"]"
					+"RE["+fc.re_pro+"]"
					+"GN["+fc.gn_pro+"]"
					;
			return true;
		}
		catch(Exception e) {
			error = "出现异常1，请重进棋谱库。";
		}
		catch(Error e) {
			error = "出现异常2，请重进棋谱库。";
		}
		return false;
	}

	final void enterBoardA() {
	    try {
	    	String kid = picked.kid;

			String url_qry_stat = URLs.urlKifuStat()
					+URLs.qryKifuStat.replace("{kid}",kid)
					.replace("{id_phone}",_PhoneState.imei)
					.replace("{id_wifimac}",_PhoneState.wifimac)
					.replace("{md5}", HashUtils.md5Hex(kid+Settings.KEY_GIBO))
					;	
			// The stat request is started through BaeGetInBackground, and its outcome is not
			// checked before the board opens.
			new BaeGetInBackground().execute(url_qry_stat, "UTF-8", "");
			
		    Intent i = new Intent();
		    i.putExtra("kid", kid);
		    i.putExtra("from",getString(R.string.origin_pro));
		    i.putExtra("type", "cloud");
		    i.putExtra("strCloudSgf", "("+header+add+seq+")");
		    i.putExtra("gn_pro", picked.gn_pro);
		    i.putExtra("strMatrix", strMatrix);
		    i.putExtra("toMatrixStep", toStep);
		    
		    i.putExtra("strIdFigure", picked.id_figure);
		    
		    i.setClass(act, BoardActivity.class);
		    startActivity(i);
		    
		    overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		catch(Exception|Error e) {}
	}	
	

	final void load() {
		// The dialog is dismissed at the start of hdlr, whatever the response.
		_UI.showProgDialog(this, "", getString(R.string.loading));
		new Thread() {
			public void run() {
				// The network call runs on a plain thread. Results return through hdlr, which was
				// created with the activity, so list and button updates happen on the main thread.
				Bundle resp = _UI.setRequest(null, hashCode()+"load");
				resp.putString("resp", _load());
				Message msg = new Message();
				msg.setData(resp);
				hdlr.sendMessage(msg);
			}
		}.start();
	}

	final void loadKifu() {
		try {
		// picked is captured on the main thread. If pos is outside data, this throws, the catch
		// ignores the tap and no thread starts.
		picked = data.get(pos);
		new Thread() {
			public void run() {
				Bundle resp = _UI.setRequest(null, hashCode()+"loadKifu");
				resp.putBoolean("result", _loadKifu());
				Message msg = new Message();
				msg.setData(resp);
				hdlrLoadKifu.sendMessage(msg);
			}
		}.start();
		}
		catch (Exception|Error e) {}
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.fig_caches);
		Intent aintent = getIntent();
		title = aintent.getStringExtra("title");
		id_cond = aintent.getStringExtra("id_cond");
		// Each required extra is checked in turn. A missing one shows a toast and finishes before
		// any view is wired.
		if (id_cond==null) {
			Toast.makeText(act, "Can not get id_cond", Toast.LENGTH_LONG).show();
			finish();
		}
		else {
			toStep = aintent.getStringExtra("toStep");
			if (toStep==null) {
				Toast.makeText(act, "Can not get toStep", Toast.LENGTH_LONG).show();
				finish();
			}
			else {
				strNum = aintent.getStringExtra("strNum");
				if (strNum==null) {
					Toast.makeText(act, "Can not get strNum", Toast.LENGTH_LONG).show();
					finish();
				}
				else {
				    // A non-numeric value or "0" leaves num at 0.
				    try { num = Integer.valueOf(strNum); } catch(Exception e) {}
				    if (num==0) {
						Toast.makeText(act, "strNum"+strNum+" is a fool", Toast.LENGTH_LONG).show();
						finish();
				    }
				    // Ceiling of num / numPerPage: num 45 gives 2 + 1 = 3 pages, num 40 gives 2.
				    pages = num/numPerPage + (0==num%numPerPage?0:1);
				    
					strMatrix = aintent.getStringExtra("strMatrix");
					if (strMatrix==null) {
						Toast.makeText(act, "Can not get strMatrix", Toast.LENGTH_LONG).show();
						finish();
					}
					else {
						tvTitle = (TextView)findViewById(R.id.title);
						tvTitle.setText(title+"("+num+")");
						
						btnStat = (Button)findViewById(R.id.btnStat);
						btnStat.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								// Jumps are clamped to 1..pages and do nothing at that end.
								// Example: on page 3 of 30 after a forward move, the jump goes to
								// page 13.
								if (-1 == jumpPageDir) {
									if (1 != page) {
										page -= jumpPages;
										if (page < 1) page = 1;
										load();
									}
								}
								else if (1 == jumpPageDir) {
									if (page != pages) {
										page += jumpPages;
										if (page > pages) page = pages;
										load();
									}
								}
							}
						});
		
						btnPrevPage = (Button)findViewById(R.id.btnPrevPage);
						btnPrevPage.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								try {
									// page is changed first and restored if it leaves range, so
									// jumpPageDir changes only on a real move.
									page--;
									if (page < 1) {
									    page = 1;
									    Toast.makeText(act, "已是首页", Toast.LENGTH_SHORT).show();
									}
									else {
									    jumpPageDir = -1;
									    load();
									}
								} catch(Exception e) {}
							}
						});
		
				    	btnNextPage = (Button)findViewById(R.id.btnNextPage);
					    btnNextPage.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								try {
									page++;
									if (page > pages) {
									    page--;
									    Toast.makeText(act, "已是末页", Toast.LENGTH_SHORT).show();
									}
									else {
									    jumpPageDir = 1;
									    load();
									}
								} catch(Exception e) {}
							}
						});
				    	
					    listView = (ListView)findViewById(R.id.listView);
					    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        					public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
	        					
	        						// The index is kept in the field that loadKifu reads, and the
	        						// adapter is told which row to highlight.
	        						FigCacheA.this.pos = pos;
	        		  			    adapter.notifyDataSetChanged();
	        		  			    adapter.setSelectItem(pos);
	        		  			    
	        					    // load sgf
	        						loadKifu();
	        				}
	        			});
					    
					    // data and adapter are created after all listeners, and the first page is
					    // requested straight away.
					    data = new ArrayList<FigCache>();
					    adapter = new FigCacheAdapter(this, data, R.layout.fig_caches_item);
					    listView.setAdapter(adapter);
					    
					    load();
					    
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always consumes the key and closes the screen with a fade.
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			// Volume-up closes the screen only when the key_volkey_func preference, defaulting to
			// Settings.VOLKEY_FUNC, parses to 5. Otherwise the key gets default handling.
			String key_volkey_func = "" + Settings.VOLKEY_FUNC;
			key_volkey_func = settings.getString("key_volkey_func", key_volkey_func);
			if (5 == Integer.valueOf(key_volkey_func)) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	  @Override  
	  protected void onPause() {  
	    BaiduStatWrap.onPause(this);  
	    super.onPause();  
	  }  
	  @Override  
	  protected void onResume() {  
	    BaiduStatWrap.onResume(this);  
	    super.onResume();  
	  }  	
}
