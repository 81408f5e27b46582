/*
 * Shows a grid home screen whose tiles each open another screen, a dialog or a web page. onCreate
 * pairs the images and texts arrays index by index into maps that a SimpleAdapter binds to the
 * grid, and ItemClickListener picks each action from the image id at the tapped position. Every
 * onResume runs setVipText, which rewrites the first two labels and sets canEnterMy, the flag the
 * listener reads for those two tiles. The share tile fetches online parameters on a worker thread
 * and posts the result to hdlrShare on the main thread.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.solvatra.match.WcMatchs;
import com.solvatra.util.AdUtil;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.SpMan;
import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.util._Vip;
import com.solvatra.weiqi.DroidWeiqiPref;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Settings;
import com.iflytek.voicedemo.TtsDemo;

import java.util.ArrayList;
import java.util.HashMap;

import launch.LaunchHook;

public class HomeA extends Activity {
	/**
	 * Drawable ids, one per tile; the build loop indexes texts by this array's length, so texts
	 * needs at least as many entries.
	 */
	int[] images = null;
	private String[] texts = null;
	GridView gridview;
	ArrayList<HashMap<String,Object>> alImageItem;
	SimpleAdapter saImageItems;
	SpMan spMan;
	/**
	 * Written only by setVipText, so it stays false until the first onResume.
	 */
	boolean canEnterMy = false;
	
	final void enterWcMatchs(){
		Intent intent = new Intent();
		intent.setClass(this, WcMatchs.class);
		startActivity(intent);
	}
	final void enterContact(){
		try{
			Intent intent = new Intent();
			intent.setClass(this, ContactListA.class);
			startActivity(intent);
		}catch(Exception e){}catch(Error e){}
	}
	final void enterVoice(){
		Intent intent = new Intent();
		intent.setClass(this, TtsDemo.class);
		startActivity(intent);
	}
	final void enterPref(boolean popupStyle){
		Intent intent = new Intent();
		intent.putExtra("popupStyle", popupStyle);
		intent.setClass(this, DroidWeiqiPref.class);
		startActivity(intent);
	}
	/**
	 * The index is sent as a string extra, for example 2 becomes "2".
	 */
	final void enterContri(int type){
		try{
			Intent intent = new Intent();
			intent.setClass(this, ContriA.class);
			intent.putExtra("type", ""+type);
			startActivity(intent);
		}catch(Exception e){}catch(Error e){}
	}
	final void enterMy(){
		Intent intent = new Intent();
		intent.setClass(this, SelectMyUserA.class);
		startActivity(intent);
	}
	/**
	 * Clears both labels and the flag, then takes the first source that applies: a nonempty
	 * PAY_VIP_NICK, then a nonempty _Vip.name_qq, then the control check. If none applies, both
	 * labels stay empty and canEnterMy stays false.
	 */
	private void setVipText() {
		texts[0] = texts[1] = "";
		this.canEnterMy = false;
		try{
		if(_BAE.PAY_VIP_NICK!=null && !_BAE.PAY_VIP_NICK.equals("")){
			this.canEnterMy = true;
			texts[0] = _BAE.PAY_VIP_NICK;
			texts[1] = getString(R.string.vip_deatail);
		}else if(!_Vip.name_qq.equals("")){
			this.canEnterMy = true;
			texts[0] = _Vip.name_qq;
			texts[1] = getString(R.string.vip_deatail);
		}else{
			if(GetOnlineParamTask.ui!=null){
				int ctrl = GetOnlineParamTask.ui.getCtrlHideVipVercode();
				// The test passes only for a nonzero control value that differs from this build's
				// version code: ctrl 0 never passes, and ctrl 42 passes on version code 41.
				if( ctrl != 0 && _Sys.vercode() != ctrl ){
					this.canEnterMy = true;
					texts[0] = getString(R.string.tip_use_vip_function);
					texts[1] = getString(R.string.vip_deatail);
				}
			}
			
		}
		}catch(Exception e){}catch(Error e){}
	}
		
		final void showContriType(){
			try{
				// The dialog row index goes straight to enterContri, so the second row sends type
				// "1" even though its label is contri_type3.
				String[] items = {
						getString(R.string.contri_type1),
						getString(R.string.contri_type3),
						getString(R.string.contri_type2),
						getString(R.string.contri_type4),
						};
				new AlertDialog.Builder(this).setItems(items,new MyItemsClick()).show();
			}catch(Exception e){}catch(Error e){}
		}
		class MyItemsClick implements DialogInterface.OnClickListener{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch(which){
				default:
					enterContri(which);
					break;
				}
				dialog.dismiss();
			}}
		final void showMore() {
			try{
				String[] items = {
					getString(R.string.more_pic_set),
					getString(R.string.more_voice),
					getString(R.string.more_copy),
					getString(R.string.more_permission),
					};
			new AlertDialog.Builder(this).setItems(items,new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch(which){
					case 0:
						enterPref(false);
						break;
					case 1:
						enterVoice();
						break;
					case 2:
						// String concatenation turns a null nick into the text "null". The same
						// string is both published and copied to the clipboard.
						String s = _BAE.PAY_VIP_NICK + UserStat.msgActiveUser;
						Bulletin.publish(HomeA.this, "", s, null);
						_Sys.copyToClipboard(HomeA.this, s);
						break;
					case 3: 
						showPermissionTip();break;
					default: break;
					}
				}}).show();
			}catch(Exception e){}catch(Error e){}
		}
		final void showPermissionTip(){
			new AlertDialog.Builder(this).setTitle(R.string.permission_tip_title).setMessage(R.string.msg_permission_tip)
			.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}}).show();
		}
		
	final void showShares(){
		try{
		_UI.showProgDialog(this, getString(R.string.waiting), getString(R.string.waiting_please));
		// The fetch runs off the main thread, and the result is handed to hdlrShare so that the
		// dialog and share UI are touched only on the main thread.
		new Thread(){
			@Override
			public void run() {
				// hashCode() here belongs to the anonymous Thread, not to the activity.
				Bundle b = _UI.setRequest(null, hashCode()+"@showShares");
				GetOnlineParamTask.fetch("HomeA");
				Message msg = new Message();
				msg.setData(b);
				hdlrShare.sendMessage(msg);
			}}.start();
		}catch(Exception e){}catch(Error e){}
	}
	/**
	 * Built during construction of the activity, so it runs on the main looper. It always
	 * dismisses the progress dialog, and it shows the shares only when _UI.isResponse accepts the
	 * message.
	 */
	Handler hdlrShare = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try{
			_UI.dismissProgDialog(HomeA.this);
			if( _UI.isResponse(msg) ){
				AdUtil.showShares(HomeA.this, "home", null, null, null);
			}
			}catch(Exception e){}catch(Error e){}
		}
	};
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_home);
		spMan = new SpMan(this,"");
		
		// One tile per case of ItemClickListener; the first two carry the VIP texts of setVipText.
		images = new int[]{
				R.drawable.icon_vip, R.drawable.icon_energy,
				R.drawable.icon_gps, R.drawable.icon_contact, R.drawable.weiqijuan, R.drawable.updateuser,
				R.drawable.weiqiboard, R.drawable.weiqi_buy, R.drawable.icon_tieba, R.drawable.icon_csmet,
				R.drawable.weiqi_selfmatch, R.drawable.weiqi_seri, R.drawable.math_all,
				R.drawable.icon_bulletin, R.drawable.icon_share, R.drawable.icon_music,
				R.drawable.icon_contri, R.drawable.icon_more,
		};
		
		// Must stay in the same order as images. Entries 0 and 1 are overwritten by setVipText.
		texts = new String[]{
				getString(R.string.tip_use_vip_function),
				getString(R.string.vip_deatail),
				"合作网站", "留言",
				"文章", "版本", "微博",
				"世界杯", "贴吧", "论坛",
				"自办比赛", "精选", "比赛百科", "公告",
				"分享", "音乐", "贡献", "更多",
		};
		gridview = (GridView) findViewById(R.id.gridview);
		//生成动态数组，加入数据
		alImageItem = new ArrayList<HashMap<String, Object>>();
		for(int i=0;i<images.length;i++)
		{
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("itemImage", images[i]);
		map.put("itemText", texts[i]);
		alImageItem.add(map);
		}
		//生成适配器的ImageItem <====> 动态数组的元素，两者一一对应
		saImageItems = new SimpleAdapter(this,
		alImageItem,//数据源 
		R.layout.social_home_item,//ImageItem的XML实现
		//动态数组与ImageItem对应的子项         
		new String[] {"itemImage","itemText"}, 
		//ImageItem的XML文件里面的ImageView和TextView的ID
		new int[] {R.id.itemImage,R.id.itemText});
		//添加并且显示
		gridview.setAdapter(saImageItems);
		//添加消息处理
		gridview.setOnItemClickListener(new ItemClickListener(this));
		
		try{
			GetOnlineParamTask task = new GetOnlineParamTask();
			task.execute("home");
		}catch(Exception e){}catch(Error e){}
		LaunchHook.onLaunch(this,"");
		
		// Uses whatever static ui holds at this moment. When it is null, nothing is opened.
		if(GetOnlineParamTask.ui!=null){
			int ctrl = GetOnlineParamTask.ui.getCtrlHideVipVercode();
			if( ctrl != 0 && _Sys.vercode() != ctrl ){
				enterMy();
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		if( KeyEvent.KEYCODE_BACK == keyCode ){
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			res = true;
		}else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode){
			SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
			int funcType = Integer.valueOf( p.getString("key_volkey_func", ""+Settings.VOLKEY_FUNC) );
			if( 5 == funcType ){
				this.finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				res = true;
			}else{
				res = super.onKeyDown(keyCode, event);
			}
		}else{
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
	@Override
	protected void onPause() {
		super.onPause();
		BaiduStatWrap.onPause(this);
	}
	@Override
	protected void onRestart() {
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
		setVipText();
		try{
		// The maps in alImageItem are edited in place and then the adapter is notified, so the
		// grid redraws the new labels.
		alImageItem.get(0).put("itemText", texts[0]);
		alImageItem.get(1).put("itemText", texts[1]);
		saImageItems.notifyDataSetChanged();
		}catch(Exception e){}catch(Error e){}
	}
	
}
