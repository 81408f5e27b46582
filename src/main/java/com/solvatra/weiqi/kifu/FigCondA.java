/*
 * Lists the items of one category and opens FigCacheA for the item the user taps. onCreate reads
 * the category id and title from the launching intent, binds the ListView to FigCondAdapter over
 * `data`, and calls load(). A worker thread fetches the category's URL and posts the result to
 * `hdlr`. On the main thread the handler decrypts the result, splits it into FigCond rows and
 * refreshes the list. Key handling and statistics hooks follow the same pattern as the category
 * screen.
 */
package com.solvatra.weiqi.kifu;

import com.solvatra.weiqi.R;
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
import android.widget.ListView;
import android.widget.TextView;

import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.URLs;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;
import com.go.util.ErrorLog;
import com.go.util.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class FigCondA extends Activity {

	private  String id_fig_cata;

	private String title;
	private TextView tvTitle;
	
	private ListView listView;
	
	List<FigCond> data;
	FigCondAdapter adapter;
	
	Activity act = this;
	Handler hdlr = new Handler() {
		public void handleMessage(Message m) {
			_UI.dismissProgDialog(act);
			try {
				if (_UI.isResponse(m)) {
					Bundle respd = m.getData();
					String resp_raw = respd.getString("resp");
					String r = ErrorLog.decrypt(FigAux.KEY_AES(),resp_raw);
					if(r !=null){
						// The list is cleared before parsing. If a row with fewer than eleven
						// fields throws, the rows already added stay, and the catch below
						// refreshes the list to show them.
						data.clear();
						// Segment 0 before the first '^' is skipped. Each later segment must hold
						// at least eleven '|' fields.
						String[] lines = r.split("\\^",-1);
						for(int i=1;i<lines.length;i++){
							String[] fields = lines[i].split("\\|",-1);
							FigCond figCond = new FigCond(
									fields[0],fields[1],fields[2],fields[3],
									fields[4],fields[5],fields[6],fields[7],
									fields[8],fields[9],fields[10]
									);
							data.add(figCond);
						}
						adapter.notifyDataSetChanged();
					}else{
						Bulletin.publish(act,"",resp_raw, R.layout.dialog_alert, 0);
					}
				}
			} catch (Exception|Error e) {
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	final String _load() {
		String r = null;
		try {
			// The "{id_catalog}" placeholder is replaced with the category id, e.g. "7". A GET is
			// used here, while the category list uses a POST.
			r = HttpClient.request(
					URLs.urlFigCond().replace("{id_catalog}", id_fig_cata),
					"GET", "", "UTF-8");
		} catch (Exception|Error e) {

		}
		return r;
	}
	
	/**
	 * Hands the tapped item's fields to FigCacheA. The title combines both levels, e.g.
	 * "Tesuji(30) - Net". Any failure is swallowed.
	 */
	final void enterFigCacheA(int i){
		try{
			Intent intent = new Intent();
			intent.setClass(act, FigCacheA.class);
			intent.putExtra("title", title+" - "+data.get(i).getName());
			intent.putExtra("id_cond", data.get(i).getId());
			intent.putExtra("toStep", data.get(i).getToStep());
			intent.putExtra("strNum", data.get(i).getNum());
			intent.putExtra("strMatrix", data.get(i).getMatrix());
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}catch(Exception|Error e){}
	}
	
	private void load(){
		_UI.showProgDialog(this,"",getString(R.string.ui_prog));
		(new Thread(){
			@Override
			public void run() {
				Bundle request_url = null;
				Bundle request_info = _UI.setRequest(request_url, hashCode()+"load");
				String resp = _load();
				request_info.putString("resp", resp);
				Message b = new Message();
				b.setData(request_info);
				hdlr.sendMessage(b);
			}
		}).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fig_conds);
		
		Intent intent = getIntent();
		id_fig_cata = intent.getStringExtra("id_fig_cata");
		// A missing extra falls back to category "1", so the request URL is still complete.
		if(id_fig_cata==null)id_fig_cata = "1";
		
		title = intent.getStringExtra("title");
		if(title==null)title = "Unkown Error";
		tvTitle = (TextView)findViewById(R.id.fig_cond_a_tv_title);
		tvTitle.setText(title);
		
		listView = (ListView)findViewById(R.id.fig_cond_a_scrl_view);
		
		// The listener reads `adapter` only when a row is tapped, which happens after the
		// assignment below.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.notifyDataSetChanged();
				adapter.setSelectItem(position);
				enterFigCacheA(position);
			}
		});
		
		data = new ArrayList<FigCond>();
		adapter = new FigCondAdapter(this, data, R.layout.fig_conds_item);
		listView.setAdapter(adapter);
		
		load();
		
		super.onCreate(savedInstanceState);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			return true;
		}else if(KeyEvent.KEYCODE_VOLUME_UP==keyCode){
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			// The stored string preference is parsed. A value of 5 closes the screen; other values
			// get default handling.
			int VOLKEY_FUNC = Integer.valueOf(preferences.getString("key_volkey_func", Settings.VOLKEY_FUNC+""));
			
			boolean returnVal = true;
			switch (VOLKEY_FUNC) {
				case 5:
					finish();
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					break;
				default:
					returnVal = super.onKeyDown(keyCode, event);
					break;
			}
			return returnVal;
		}
		return super.onKeyDown(keyCode, event);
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
