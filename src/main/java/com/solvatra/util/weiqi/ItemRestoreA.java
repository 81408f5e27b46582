/*
 * Compares the server's list of boards or exams for a user with the ones stored on this device and
 * restores the ones the device lacks. load fetches the server list on a worker thread; hdlr lists
 * in red each server item whose id has no local entry and collects those ids in needRestore.
 * restore checks the stored owner, asks the server to restore on a worker thread, and hdlrRestore
 * then either reports the error or writes the needRestore ids into local preferences through
 * restore_prefs. After either outcome, the local list is read again and shown.
 */
package com.solvatra.util.weiqi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.go.util.LogScrollTask;
import com.solvatra.publicdata._Goods;
import com.solvatra.util.R;
import com.solvatra.util.SpMan;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;

import java.util.ArrayList;

public class ItemRestoreA extends Activity {

	/**
	 * tvUser shows the masked uid and the device identifiers; on a failed restore it also collects
	 * the error text.
	 */
	TextView tvItems, tvUser; Button btnRestore;
	
	String
		utype,//=sp_utype
		uid,//=sp_uid
		type//= board, exam ...
		;
	String sp_utype,sp_uid;
	SpMan sp;
	
	String
		items,
		cliItems="", //id:item1,id2:item2,...
		svrItems="", //id1,id2
		svrItemNames="", //item1,item2,...
		needRestore=""; //need restore
	ArrayList<ArrayList<String>> alal = new ArrayList<ArrayList<String>>();
	
	/**
	 * After _load, any PrintRClient.lastMessage disables restoring. Otherwise the missing items
	 * are rendered; when none are missing, the local names are shown and the button is relabelled
	 * so a click finishes.
	 */
	final Handler hdlr = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try{
				_UI.dismissProgDialog(ItemRestoreA.this);
				if(!PrintRClient.lastMessage.equals("")){
					Toast.makeText(ItemRestoreA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					btnRestore.setEnabled(false);
				}else{
					_showItems();
					tvItems.setText(Html.fromHtml(items));
					if(needRestore.equals("")){
						_showCliItems();
						btnRestore.setText(R.string.btnNeedNotRestore);
					}
				}
			}catch(Exception e){}catch(Error e){};
		}
	};
	/**
	 * Runs off the main thread and appends each row's column 0 id and column 1 name, each followed
	 * by a comma, to keep the two strings index-aligned.
	 */
	final void _load(){
		alal = _BAE.item_list(utype, uid, type);//i
		for(ArrayList<String> item : alal){
			svrItems+=(PrintRClient.getItemOrEmpty(item, 0)+",");
			svrItemNames+=(PrintRClient.getItemOrEmpty(item, 1)+",");
		}
	}
	/**
	 * With an empty server list, needRestore stays "" and hdlr shows the local list instead.
	 * Example: svrItems "3,7,", svrItemNames "A,B,", cliItems "3:A" renders B in red and sets
	 * needRestore to "7,"; index i pairs each id with its name.
	 */
	final void _showItems(){
		if(svrItems.equals("")) return;
		String[]
		  svrItemNamesArray = svrItemNames.split(","),
		  svrItemArray=svrItems.split(","),
		  cliItemArray=cliItems.split(",");
		String[] cliItemArray2;
		boolean bFound;
		for(int i=0;i<svrItemArray.length;i++){
			bFound=false;
			for(String cliItemStr:cliItemArray){
				//i:name
				cliItemArray2=cliItemStr.split(":");
				if(svrItemArray[i].equals(cliItemArray2[0])){
					bFound=true;
					break;
				}
			}
			if(!bFound){
				items+=("<font color=\"#AE0000\">"+svrItemNamesArray[i]+"</font><br>");
				needRestore+=(svrItemArray[i]+",");
			}
		}
	}//_showItems()
	
	/**
	 * Re-reads the local list because restore_prefs may have just added entries; each entry needs
	 * a ':' or index 1 throws, which the calling handler's catch absorbs.
	 */
	final void _showCliItems(){
		setCliItems();
		if(cliItems.equals("")) return;
		String[] cliItemArray=cliItems.split(","), cliItemArray2;
		String html="";
		for(String s:cliItemArray){
			cliItemArray2=s.split(":");
			html+=("<font color=\"#006030\">"+cliItemArray2[1]+"</font><br>");
		}
		tvItems.setText(Html.fromHtml(html));
	}
	
	/**
	 * The return value is not used; hdlrRestore judges the outcome only by
	 * PrintRClient.lastMessage.
	 */
	final void _restore(){
		_BAE.item_restore(utype, uid, type);
	}
	
	final Handler hdlrRestore = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try{
				_UI.dismissProgDialog(ItemRestoreA.this);
				// The intent's user is stored as the owner when none was recorded at creation,
				// whether or not the restore succeeded.
				if(sp_uid.equals("")){
					sp.putString("utype", utype);
					sp.putString("uid", uid);
				}
				if(!PrintRClient.lastMessage.equals("")){
					Toast.makeText(ItemRestoreA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					tvUser.append("\n"+PrintRClient.lastMessage);
					btnRestore.setEnabled(false);
					// The clipboard receives the masked uid, the device identifiers and the error
					// together.
					_Sys.copyToClipboard(ItemRestoreA.this, tvUser.getText().toString());
				}else{
					restore_prefs();
					Toast.makeText(ItemRestoreA.this, R.string.tipRestoreOk, Toast.LENGTH_LONG).show();
					btnRestore.setText(R.string.btnNeedNotRestore);
				}
				_showCliItems();
			}catch(Exception e){}catch(Error e){};
		}
	};
	
	private boolean notRestoreEver() {
		if(sp_utype.equals("")&&sp_uid.equals("")) return true;//not backup ever
		return false;
	}
	
	/**
	 * Applies the same owner rules as canBackup in ItemBackupA: no stored owner or an exact match
	 * allows it, and anything else shows a toast and returns false.
	 */
	private boolean canRestore() {
		//not backup ever
		if(notRestoreEver())return true;
		//otherwise
		if(sp_utype.equals("")&&!sp_uid.equals("")){
			Toast.makeText(this, "utype error", Toast.LENGTH_LONG).show();
			return false;
		}else if(!sp_utype.equals("")&&sp_uid.equals("")){
			Toast.makeText(this, "uid error", Toast.LENGTH_LONG).show();
			return false;
		}else if(!(sp_utype.equals(utype)&&sp_uid.equals(uid))){
			String user=sp_utype+":"+sp_uid;
			Toast.makeText(this, getString(R.string.errBackupPriv)+"("+user+")", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}
	
	final void restore(){
		if(!canRestore()) return;
		try{
			_UI.showProgDialog(this, "", "Restoring...");
			new Thread(){
				public void run() {
					_restore();
					hdlrRestore.sendEmptyMessage(0);
				}
			}.start();
		}catch(Exception e){}catch(Error e){};
	}
	/**
	 * Board ids are written as int -1 into the "goods" preferences, and exam ids as true into
	 * "droidweiqi". Other types write nothing. needRestore must already be filled by _showItems,
	 * so this runs only after a load.
	 */
	final void restore_prefs(){
		String[] strArray=needRestore.split(",");
		if(type.equals("board")){
			//pref_goods
			SpMan sp_goods=new SpMan(this, "goods");
			for(String s:strArray){
				sp_goods.putInt(s, -1);
			}
		}else if(type.equals("exam")){
			//pref_droidweiqi
			SpMan sp_droidweiqi=new SpMan(this, "droidweiqi");
			for(String s:strArray){
				sp_droidweiqi.putBoolean(s, true);
			}
		}
	}
	
	/**
	 * The accumulators are cleared before the worker starts because _load and _showItems append to
	 * them.
	 */
	private void load() {
		try{
			setCliItems();
			svrItemNames=svrItems=needRestore="";
			items="";
			_UI.showProgDialog(this, "", "Loading...");
			new Thread(){
				public void run() {
					_load();
					hdlr.sendEmptyMessage(0);
				}
			}.start();
		}catch(Exception e){}catch(Error e){};
	}

	/**
	 * Only "board" and "exam" map to a local list; any other type compares against an empty one,
	 * so every server item counts as missing.
	 */
	private void setCliItems() {
		if(type.equals("board")){
			cliItems=_Goods.getBoards(this);
		}else if(type.equals("exam")){
			cliItems=_Goods.getExams(this);
		}else{
			cliItems="";
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_restore);
		tvItems = (TextView)findViewById(R.id.tvItems);
		tvUser = (TextView)findViewById(R.id.tvUser);
		btnRestore = (Button)findViewById(R.id.btnRestore);
		btnRestore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(v==btnRestore){
					if(btnRestore.getText().toString().equals(getString(R.string.btnRestore))){
						restore();
					}else{
						finish();
					}
				}
			}
		});
		Intent it=getIntent();
		// Absent extras default to "" so that owner checks and type comparisons never see null.
		utype=it.getStringExtra("utype");if(utype==null) utype="";
		uid=it.getStringExtra("uid");if(uid==null) uid="";
		type=it.getStringExtra("type");if(type==null) type="";
		
		// The display is LogScrollTask.left(uid, 4) and LogScrollTask.right(uid, 4) joined by
		// "***", so the full uid is not shown on screen.
		String uid_display = LogScrollTask.left(uid, 4)+"***"+LogScrollTask.right(uid, 4);
		tvUser.setText(uid_display+"\n"+_PhoneState.imei+"\n"+_PhoneState.wifimac);
		
		// The owner values are read once; canRestore and hdlrRestore use these copies rather than
		// re-reading.
		sp=new SpMan(this, "owner");
		sp_utype=sp.getString("utype", "");
		sp_uid=sp.getString("uid", "");
		
		load();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bSty = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			String skey = sp.getString("key_volkey_func", "0");
			// A non-numeric stored setting makes Integer.valueOf throw NumberFormatException.
			int ikey = Integer.valueOf(skey).intValue();
			if (5 == ikey) {
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				bSty = super.onKeyDown(keyCode, event);
			}
		} else {
			bSty = super.onKeyDown(keyCode, event);
		}
		return bSty;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
