/*
 * Compares the boards or exams stored on this device with the list the server holds for the same
 * user and uploads the ones the server lacks. load reads the local list, then fetches the server
 * list on a worker thread into comma-joined id and name strings. hdlr then renders items found on
 * the server in green and the rest in red with an asterisk, collecting the red ids in needBackup.
 * backup first checks the stored owner against the intent's user, sends needBackup on a worker
 * thread, and hdlrBackup reloads so the marks are recomputed.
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
import com.solvatra.publicdata._Goods;
import com.solvatra.util.R;
import com.solvatra.util.SpMan;
import com.solvatra.util._BAE;
import com.solvatra.util._UI;

import java.util.ArrayList;

public class ItemBackupA extends Activity {

	TextView tvItems; Button btnBackup;
	
	String
		utype,//=sp_utype
		uid,//=sp_uid
		type//= board, exam ...
		;
	String sp_utype,sp_uid;
	SpMan sp;
	
	String
		items,
		cliItems="", //i:name
		svrItems="", //i
		svrItemNames=""
		;
	ArrayList<ArrayList<String>> alal = new ArrayList<ArrayList<String>>();
	
	/**
	 * Runs on the main thread after _load. A non-empty PrintRClient.lastMessage is shown and
	 * disables the button. Otherwise the comparison is rendered; when nothing needs backup, the
	 * view is replaced by the server names and the button is relabelled, so a click finishes
	 * instead of backing up.
	 */
	final Handler hdlr = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try{
				_UI.dismissProgDialog(ItemBackupA.this);
				if(!PrintRClient.lastMessage.equals("")){
					Toast.makeText(ItemBackupA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
					btnBackup.setEnabled(false);
				}else{
					_showItems();
					tvItems.setText(Html.fromHtml(items));
					if(needBackup.equals("")){
						_showSvrItems();
						btnBackup.setText(R.string.btnNeedNotBackup);
					}
				}
			}catch(Exception e){}catch(Error e){};
		}
	};
	
	/**
	 * The accumulators are reset before the thread starts because _load and _showItems append with
	 * +=; a reload after a backup would otherwise repeat every entry.
	 */
	final void load(){
		try{
			setCliItems();
			svrItemNames=svrItems=needBackup="";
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
	 * Runs off the main thread; each row gives an id in column 0 and a name in column 1, each
	 * followed by a comma, so rows (3,A),(7,B) give "3,7," and "A,B,".
	 */
	final void _load(){
		alal = _BAE.item_list(utype, uid, type); //i,name
		for(ArrayList<String> item : alal){
			svrItems+=(PrintRClient.getItemOrEmpty(item, 0)+",");
			svrItemNames+=(PrintRClient.getItemOrEmpty(item, 1)+",");
		}
	}
	
	/**
	 * Example: cliItems "3:A,5:C" with svrItems "3,7," renders A in green and "C *" in red, and
	 * needBackup becomes "5,". The trailing comma adds no empty element because split drops
	 * trailing empty strings.
	 */
	final void _showItems(){
		if(!cliItems.equals("")){
			boolean bFound;
			String[] 
			  cliItemArray=cliItems.split(","), 
			  svrItemArray=svrItems.split(",");
			for(String cliItemStr:cliItemArray){
				//i:name
				String[] cliItemArray2=cliItemStr.split(":");
				bFound=false;
				for(String s:svrItemArray){
					if(cliItemArray2[0].equals(s)){
						items+=("<font color=\"#006030\">"+cliItemArray2[1]+"</font><br>");
						bFound=true;
						break;
					}
				}
				if(!bFound){
					items+=("<font color=\"#AE0000\">"+cliItemArray2[1]+" *"+"</font><br>");
					needBackup+=(cliItemArray2[0]+",");
				}
			}
		}
	}//_showItems()
	
	final void _showSvrItems(){
		if(svrItemNames.equals("")) return;
		// The trailing comma becomes a trailing line break.
		String s=svrItemNames.replace(",", "<br>");
		tvItems.setText(Html.fromHtml("<font color=\"#006030\">"+s+"</font>"));
	}
	
	/**
	 * Comma-terminated ids missing on the server; filled by _showItems and sent by _backup.
	 */
	String needBackup=""; //ids to back up
	final void _backup(){
		alal = _BAE.item_backup(utype, uid, type, needBackup);//i,name
	}
	final Handler hdlrBackup = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try{
				_UI.dismissProgDialog(ItemBackupA.this);
				// sp_uid holds the owner read in onCreate; when it was empty, the intent's user is
				// stored as the owner.
				if(sp_uid.equals("")){
					sp.putString("utype", utype);
					sp.putString("uid", uid);
				}
				if(!PrintRClient.lastMessage.equals("")){
					Toast.makeText(ItemBackupA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
				}
				load();
			}catch(Exception e){}catch(Error e){};
		}
	};
	
	private boolean notBackupEver() {
		if(sp_utype.equals("")&&sp_uid.equals("")) return true;//not backup ever
		return false;
	}
	
	/**
	 * Returns true when no owner is stored, or when both stored values equal the intent's utype
	 * and uid. A half-set owner or a different owner shows a toast and returns false; for example,
	 * a stored owner "g:123" with intent uid "456" shows errBackupPriv followed by "(g:123)".
	 */
	private boolean canBackup() {
		//not backup ever
		if(notBackupEver())return true;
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
	
	final void backup(){
		if(!canBackup()) return;
		try{
			_UI.showProgDialog(this, "", "Backuping...");
			new Thread(){
				public void run() {
					_backup();
					hdlrBackup.sendEmptyMessage(0);
				}
			}.start();
		}catch(Exception e){}catch(Error e){};
	}
	
	/**
	 * call in load()
	 */
	private void setCliItems() {
		// Only "board" and "exam" have a local list; any other type leaves it empty, so nothing is
		// marked for backup.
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
		setContentView(R.layout.item_backup);
		tvItems = (TextView)findViewById(R.id.tvItems);
		btnBackup = (Button)findViewById(R.id.btnBackup);
		btnBackup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(v==btnBackup){
					// The button's current label selects the action, so the relabelling in hdlr
					// turns it into a close button.
					if(btnBackup.getText().toString().equals(getString(R.string.btnBackup))){
						backup();
					}else{
						finish();
					}
				}
			}
		});
		Intent it=getIntent();
		// Missing extras become "" so the later equals comparisons never run on null.
		utype=it.getStringExtra("utype");if(utype==null) utype="";
		uid=it.getStringExtra("uid");if(uid==null) uid="";
		type=it.getStringExtra("type");if(type==null) type="";
		
		// The owner is read once here; canBackup compares against these copies.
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
			// Integer.valueOf throws NumberFormatException if the stored setting is not numeric.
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
