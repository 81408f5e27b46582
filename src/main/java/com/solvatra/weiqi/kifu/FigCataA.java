/*
 * Shows a list of categories fetched over HTTP and opens FigCondA for the row the user taps.
 * onCreate binds a ListView to FigCataAdapter over the shared `data` list and then calls load().
 * load() shows a progress dialog and runs _load() on a worker thread, which posts the raw response
 * to `hdlr`. On the main thread the handler decrypts the response with FigAux's key, parses it
 * into FigCata rows and refreshes the adapter. Back, and volume-up when the preference selects it,
 * close the screen with a fade.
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

public class FigCataA extends Activity {

	private TextView tvHelpMore;

	private ListView listView;
	List<FigCata> data;
	FigCataAdapter adapter;
	
	Activity act = this;
	/**
	 * Built during construction on the main thread, so it handles messages there and may touch
	 * views and the adapter.
	 */
	Handler hdlr = new Handler() {
		public void handleMessage(Message m) {
			// The dialog is dismissed before any check, so it closes even when the response is
			// rejected or parsing throws.
			_UI.dismissProgDialog(act);
			try {
				if (_UI.isResponse(m)) {
					Bundle respd = m.getData();
					String resp_raw = respd.getString("resp");
					// If decrypt returns null, the else branch shows the raw response text in an
					// alert.
					String r = ErrorLog.decrypt(FigAux.KEY_AES(),resp_raw);
					if(r !=null){
						// Rows are parsed into a separate list first. The shown list is then
						// cleared in place, not replaced, because the adapter holds this same
						// List instance.
						List<FigCata> parsed = new ArrayList<FigCata>();
						// The limit of -1 keeps trailing empty fields. Segment 0 is skipped, so
						// "x^a|b|c|d^e|f|g|h" yields two rows. A row with fewer than four fields
						// throws before data.clear(), so the list on screen stays unchanged.
						String[] lines = r.split("\\^",-1);
						for(int i=1;i<lines.length;i++){
							String[] fields = lines[i].split("\\|",-1);
							FigCata figCata = new FigCata(fields[0], fields[1], fields[2], fields[3]);
							parsed.add(figCata);
						}
						data.clear();
						data.addAll(parsed);
						adapter.notifyDataSetChanged();
					}else{
						Bulletin.publish(act,"",resp_raw, R.layout.dialog_alert, 0);
					}
				}
			} catch (Exception|Error e) {

			}
		}
	};
	

	/**
	 * Runs on the worker thread and returns null when the request throws.
	 */
	final String _load() {
		String r = null;
		try {
			r = HttpClient.request(
					URLs.urlFigCata(),
					"POST", "", "UTF-8");
		} catch (Exception|Error e) {

		}
		return r;
	}

	
	/**
	 * Builds the next screen's title as "name(num)", e.g. "Tesuji(30)". An out-of-range position
	 * is swallowed and nothing opens.
	 */
	final void enterFigCondA(int i){
		try{
			Intent intent = new Intent();
			intent.setClass(act, FigCondA.class);
			intent.putExtra("title", data.get(i).getName()+"("+data.get(i).getNum()+")");
			intent.putExtra("id_fig_cata", data.get(i).getId());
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
				// Inside the anonymous Thread, hashCode() is the thread object's own hash, used to
				// tag this request.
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
		setContentView(R.layout.fig_catas);

		tvHelpMore = (TextView)findViewById(R.id.tvHelpMore);

		tvHelpMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bulletin.publish(act, "", getString(R.string.fig_help_more), R.layout.dialog_alert, 0);
			}
		});
		
		
		listView = (ListView)findViewById(R.id.fig_cata_a_scrl_view);
		// The list and adapter must exist before load(), because the handler fills this same list.
		data = new ArrayList<FigCata>();
		adapter = new FigCataAdapter(this, data, R.layout.fig_catas_item);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The new index takes effect on the adapter's next redraw, when getView highlights
				// that row.
				adapter.notifyDataSetChanged();
				adapter.setSelectItem(position);
				enterFigCondA(position);
			}
		});
		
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
			// The preference is stored as a string. A value of 5 closes the screen like Back; any
			// other value gets the default key handling.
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
		// Statistics pause and resume hooks are paired with the matching lifecycle calls.
		BaiduStatWrap.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		BaiduStatWrap.onResume(this);
		super.onResume();
	}
	
}
