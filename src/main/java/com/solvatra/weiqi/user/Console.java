/*
 * Shows the signed-in account screen: nickname, version and device details, VIP status, and
 * buttons for donating, backing up or restoring items, editing the account and logging out.
 * onCreate reads the locally saved token into gobibleUser. With an id and nick, it starts a
 * background login whose handler, on success, starts a VIP query whose handler writes the status
 * text. Each background step runs on a new Thread and reports back through a Handler, which reads
 * PrintRClient.lastMessage as the outcome: null or non-empty means an error. Account edits go
 * through a dialog, a worker thread and hdlrModify, which rewrites the saved token.
 */
package com.solvatra.weiqi.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import com.go.util.ErrorLog;
import com.go.util.PrintRClient;
import com.go.util.LogScrollTask;
import com.go.util.DirectoryLister;
import com.solvatra.publicdata.PublicData;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.GobibleUser;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util._BAE;
import com.solvatra.util._Http;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.util.weiqi.ItemBackupA;
import com.solvatra.util.weiqi.ItemRestoreA;
import com.solvatra.util.weiqi.MyMoneyA;
import com.solvatra.util.weiqi.OrderA;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

public class Console extends Activity
{
	private Button btnDonate, btnMyMoney;
	private Button btnItemsBackup, btnItemsRestore;
	private Button btnLogout, btnModify;
	TextView tvLoginMsg, tvNick;
	private TextView tvVersion;
	private TextView tvContact;
	final Activity activity = this;
	GobibleUser gobibleUser;
	/**
	 * Account type from GobibleUser.getUtypeByUid, set in onCreate only when a saved login exists.
	 * It stays empty otherwise, and enterOrder then takes its unknown-type branch.
	 */
	String strUtype = "";
	
	
	/**
	 * action 0 opens ItemBackupA, 1 opens ItemRestoreA, and any other value falls back to
	 * ItemBackupA. itemType 0 adds type "board", 1 adds "exam", and any other value adds no type
	 * extra.
	 */
	final void enterAction(int action, int itemType)
	{
		Intent intent = new Intent();
		intent.putExtra("utype", strUtype);
		intent.putExtra("uid", gobibleUser.uid);
		
		if (0 == itemType)
			intent.putExtra("type", "board");
		else if (1 == itemType)
			intent.putExtra("type", "exam");
		
		if (0 == action) {
			intent.setClass(this, ItemBackupA.class);
		} else if (1 == action) {
			intent.setClass(this, ItemRestoreA.class);
		} else { 
			intent.setClass(this, ItemBackupA.class);
		}
		startActivity(intent);
	}
	
	/**
	 * Opens MyMoneyA with the same utype and uid extras used by the other screens.
	 */
	private void enterMyMoney()
	{
		Intent intent = new Intent();
		intent.putExtra("utype", strUtype);
		intent.putExtra("uid", gobibleUser.uid);
		
		intent.setClass(this, MyMoneyA.class);
		startActivity(intent);
	}
	
	/**
	 * The order_suffix extra depends on strUtype. For any type other than qq, weibo or gobible, a
	 * message dialog is shown and OrderA is not started.
	 */
	final void enterOrder()
	{
		Intent intent = new Intent();
		intent.putExtra("utype", strUtype);
		intent.putExtra("uid", gobibleUser.uid);
		
		if (strUtype.equals("qq"))
			intent.putExtra("order_suffix", PublicData.ORDER_QQ());
		else if (strUtype.equals("weibo"))
			intent.putExtra("order_suffix", PublicData.ORDER_WEIBO());
		else if (strUtype.equals("gobible"))
			intent.putExtra("order_suffix", PublicData.ORDER_GOBIBLE());
		else {
    		String strMsg = "无效的用户类型：" + strUtype;
            new SimpleDialog(activity, Settings.icon, R.string.title_msg, 
                             strMsg, R.string.close, 1.0f);
    		return;
  		}
		
		intent.setClass(this, OrderA.class);
		startActivity(intent);
	}
	
	private void initUI()
	{
        setContentView(R.layout.gobible);
        
        tvNick = (TextView) findViewById(R.id.tvNick);
        
        btnDonate = (Button) findViewById(R.id.btnDonate);
        btnDonate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterOrder();
			}} );
        
        btnMyMoney = (Button) findViewById(R.id.btnMyMoney);
        btnMyMoney.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new SimpleDialog(activity, R.drawable.info, R.string.title_section_mymoney, 
            			getString(R.string.mybalance_tip), com.solvatra.util.R.string.tipReloginOk, 1.0f);
			}} );
        
        btnItemsBackup = (Button) findViewById(R.id.btnItemsBackup);
        btnItemsBackup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showItemTypes(0);
			}} );
        
        btnItemsRestore = (Button) findViewById(R.id.btnItemsRestore);
        btnItemsRestore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showItemTypes(1);
			}} );
        
        tvLoginMsg = (TextView) findViewById(R.id.tvLoginMsg);
      	tvLoginMsg.setText("");
      	tvVersion = (TextView) findViewById(R.id.tvVersion);
      	// Shows the app version name and code plus the device IMEI and Wi-Fi MAC read from
      	// _PhoneState.
      	tvVersion.setText("版本：" + _Sys.version() +
      	                  "(" + _Sys.vercode() + ")" +
      			          "\n当前设备：" + _PhoneState.imei +
      					  "\n" + _PhoneState.wifimac);
      	
      	tvContact = (TextView) findViewById(R.id.tvContact);
      	tvContact.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new SimpleDialog(activity, R.drawable.info, R.string.title_section_contact, 
                			getString(R.string.brief_contact), com.solvatra.util.R.string.tipReloginOk, 1.0f);
			}} );
        
        btnLogout = (Button) findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout overwrites the saved token file with a plain note and clears both the
				// saved and the in-memory VIP state before the account is dropped.
				DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), "已退出围棋宝典帐号");
				_BAE.clearSavedVip(activity);
				_BAE.clearVip();
				logout(gobibleUser.uid);
			}} );
        
        btnModify = (Button) findViewById(R.id.btnModify);
        btnModify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupModifyDialog();
			}} );
	}
	
	/**
	 * The old uid arrives as a parameter, so clearing gobibleUser.uid first does not change what
	 * the server logout uses. That request runs on its own thread while the activity finishes at
	 * once.
	 */
	final void logout(String gobibleUid)
    {
    	gobibleUser.uid = null;
    	PublicData.USER_GOBIBLE = "";
    	
    	t_logoutAtServer(gobibleUid);
    	this.finish();
    }
	
	AlertDialog dlgGobibleModify = null;
	/**
	 * The placeholder EditText is set before show(). Afterwards the window content is replaced by
	 * the gobible_modify layout, so every view below is looked up through window.findViewById. The
	 * fields start with the current id, password and nick.
	 */
	final void popupModifyDialog()
	{
		dlgGobibleModify = new AlertDialog.Builder(activity).create();
		EditText et = new EditText(activity);
		dlgGobibleModify.setView(et);
		dlgGobibleModify.show();
		
		Window window = dlgGobibleModify.getWindow();
		window.setContentView(R.layout.gobible_modify);
		
		TextView tvId = (TextView) window.findViewById(R.id.tvId);
		TextView tvIdHelp = (TextView) window.findViewById(R.id.gb_tv_id_help);
		
		final EditText etPass = (EditText) window.findViewById(R.id.etPass);
		CheckBox ckVis = (CheckBox) window.findViewById(R.id.cbDisplayPassword);
		
		final EditText etNick = (EditText) window.findViewById(R.id.etNick);
		
		tvId.setText(gobibleUser.id);
		etPass.setText(gobibleUser.pass);
		etNick.setText(gobibleUser.nick);
		
		tvIdHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new SimpleDialog(activity, Settings.icon, R.string.mod_success,
						getString(R.string.pass_cannot_modify), R.string.close, 1.0f);
			}} );
		
		// toggle between plain and hidden password text
        ckVis.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					etPass.setInputType(EditorInfo.TYPE_CLASS_TEXT);
				else
					etPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
				// Changing the input type can move the caret, so it is put back at the end of the
				// text.
				etPass.setSelection(etPass.getText().length());
			}} );
        
		View btnModify = window.findViewById(R.id.btnModify);
		btnModify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the old id and password together with the new password, nick and device
				// ids; the reply arrives in hdlrModify.
				t_modify(gobibleUser.id, gobibleUser.pass, 
						etPass.getText().toString(), etNick.getText().toString(), 
						_PhoneState.imei, _PhoneState.wifimac); //send modified item to server
			}} );
    	
		View btnCancel = window.findViewById(R.id.gb_btn_modify_close);
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dlgGobibleModify.dismiss();
			}} );
	}
	
	/**
	 * Created on the thread that builds the activity, the main thread, so it may touch views. It
	 * always dismisses the progress dialog first. When ErrorLog.decrypt returns null, the reply is
	 * shown as a message with each '~' turned into a line break. Otherwise the reply is saved as
	 * the new local token, gobibleUser is reloaded from it and the nick label is updated.
	 */
	Handler hdlrModify = new Handler() {
		public void handleMessage(Message msg)
		{
			_UI.dismissProgDialog(activity);
			if (_UI.isResponse(msg)) {
				Bundle data = msg.getData();
				String resp = data.getString("resp");
				
				String err = ErrorLog.decrypt(PublicData.getRc4KeyOfGobible(), resp);
				if (err == null) {
					resp = resp.replace("~", "\n");
          	new SimpleDialog(activity, Settings.icon, R.string.title_msg, 
          			             resp, R.string.close, 1.0f);
					
				} else {
					DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), resp);
					gobibleUser.update(resp);
					
					tvNick.setText(gobibleUser.nick);
					
	      	new SimpleDialog(activity, Settings.icon, R.string.mod_success, 
	      			           getString(R.string.resume_gray_guy), 
	      			           R.string.close, 1.0f);
				}
			}
		}
	};
	
	final void setMessage(String msgText, int color)
	{
		tvLoginMsg.setTextColor(color);
		tvLoginMsg.setText(msgText);
	}
	
	/**
	 * The list order, board then exam, yields which 0 or 1, the itemType codes enterAction
	 * expects.
	 */
	final void showItemTypes(final int action)
	{
		String[] items = new String[] {
				getString(R.string.menu_item_board), 
				getString(R.string.menu_item_exam)};
		
		new AlertDialog.Builder(this)
		.setItems(items, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which)
			{
				enterAction(action, which);
        dialog.dismiss();
			}
		} ).show();
	}
	
	/**
	 * Logs in off the main thread, then signals hdlrLogin, which reads the result from
	 * PrintRClient.lastMessage.
	 */
	private void t_login(final String nick)
	{
		new Thread() {
			public void run() {
				_BAE.login(activity, strUtype, nick, "", gobibleUser.uid);
				hdlrLogin.sendEmptyMessage(0);
			}
		}.start();
	}
	
	Handler hdlrLogin = new Handler() {
		public void handleMessage(Message msg)
		{
    	if (PrintRClient.lastMessage == null)
    		setMessage("意外错误，请退出重试", Color.RED);
    	else if (!PrintRClient.lastMessage.equals(""))
    		setMessage(PrintRClient.lastMessage, Color.RED);
    	else {
    		// The price text is written only when the message area is still empty, so an existing
    		// message is kept.
    		if (tvLoginMsg.getText().toString().equals("")) {
    			String strMsg = getString(R.string.priceVIP_head1) + 
  					              PublicData.getPriceDesc() + 
  					              getString(R.string.priceVIP_head2);
    			setMessage(strMsg, Color.rgb(0, 0, 1));
    		}
    		
    		tvNick.setText(PublicData.USER_GOBIBLE);
    		// The VIP query starts only after a successful login and reports to handler below.
    		t_set_pay_vip(); //query server
    	}
		}
	};
	
	/**
	 * Fire-and-forget: the response of the logout request is not read.
	 */
	private void t_logoutAtServer(final String gobibleUid)
	{
		new Thread() {
			public void run() {
				String job = _BAE.URL_pay_vip_logout(activity, strUtype, gobibleUid);
				_Http.get(job, "UTF-8");
			}
		}.start();
	}
	
	final void t_modify(final String id, final String pass, final String newPass, final String nick, 
			                final String imei, final String wifimac)
	{
		_UI.showProgDialog(this, "", "Loading...");
		
		new Thread() {
			public void run() {
				// The bundle from _UI.setRequest carries this activity's hashCode. It becomes the
				// message data that hdlrModify first checks with _UI.isResponse.
				Bundle data = _UI.setRequest(null, "" + hashCode());
				String resp = GobibleUser.modify(id, pass, newPass, nick, imei, wifimac);
				data.putString("resp", resp);
				
				Message msg = new Message();
				msg.setData(data);
				hdlrModify.sendMessage(msg);
			}
		}.start();
	}
	
	final void t_set_pay_vip()
	{
		new Thread() {
			public void run() {
				_BAE.set_pay_vip(activity, strUtype, gobibleUser.uid);
				handler.sendEmptyMessage(0);
			}
		}.start();
	}
	
	/**
	 * Handles the end of the VIP query. On success it shows the uid cut with LogScrollTask.left
	 * and right around "***". A non-empty PAY_VIP_NICK means a bound VIP: it is shown as HTML with
	 * phone id, Wi-Fi MAC, amount and bind time, and recorded through _BAE.recordVip. An empty one
	 * shows the price text followed by PAY_VIP_AMOUNT.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg)
		{
    	if (PrintRClient.lastMessage == null)
    		setMessage("意外错误，请退出重试", Color.RED);
    	else if (!PrintRClient.lastMessage.equals(""))
    		setMessage(PrintRClient.lastMessage, Color.RED);
    	else {
    		String strMsg = LogScrollTask.left(gobibleUser.uid, 6) + "***" + LogScrollTask.right(gobibleUser.uid, 6);
    		
    		if (!_BAE.PAY_VIP_NICK.equals("")) {
    			String tip = "";
    			String orderType = GobibleUser.getUtypeByUid(_BAE.PAY_VIP_UID);
    			// The extra tip is added only when the paying uid maps to the gobible account
    			// type.
    			if (orderType != null && orderType.equals("gobible"))
    				tip = getString(R.string.for_gobible_android);
    			strMsg = "欢迎您，尊贵的VIP:" + _BAE.PAY_VIP_NICK + "<br>" + 
            			strMsg + "<br>" + tip + 
            			"<br>请点击手机自带的返回键，以VIP身份浏览围棋宝典。<br>您的昵称将显示在主界面正下方。<br><br>" + 
            			_BAE.PAY_VIP_ID_PHONE + "<br>" + _BAE.PAY_VIP_ID_WIFIMAC + "<br>" + 
            			"¥" + _BAE.PAY_VIP_AMOUNT + "<br>" + _BAE.PAY_VIP_BIND_TIME;
    			tvLoginMsg.setText(Html.fromHtml(strMsg));
    			
    			
    			_BAE.recordVip(activity, gobibleUser.uid, 0L, true);
    		} else {
    			strMsg += "\n" + getString(R.string.priceVIP_head1) + 
    			                 PublicData.getPriceDesc() + 
    					             getString(R.string.priceVIP_head2) + 
    					             _BAE.PAY_VIP_AMOUNT;
    			
    			strMsg += getString(R.string.with_donations_strong);
    			setMessage(strMsg, Color.rgb(0, 0, 1));
    		}
    	}
		} //handleMessage()
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
    initUI();
    
    // A missing id, or a missing or empty nick, counts as signed out. In that case only a bulletin
    // asking to log in is published and no login thread starts.
    gobibleUser = new GobibleUser(GobibleUser.getLocalTokenString());
    if (gobibleUser.id == null || gobibleUser.nick == null || gobibleUser.nick.equals("")) {
    	Bulletin.publish(this, 
    			"", getString(R.string.brief_login), null);
    } else {
    	strUtype = GobibleUser.getUtypeByUid(gobibleUser.uid);
    	// Set before the login thread starts; hdlrLogin later shows this value as the nick.
    	PublicData.USER_GOBIBLE = gobibleUser.nick;
    	t_login(gobibleUser.nick);
    }
	}
	
	@Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
      boolean handled = false;
      if (KeyEvent.KEYCODE_BACK == keyCode) {
      	this.finish();
      	this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      	
      	handled = true;
      	
      } else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
	    	SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(this);
	    	// The preference holds a number as text, defaulting to Settings.VOLKEY_FUNC.
	    	String strKey = prefer.getString("key_volkey_func", Settings.VOLKEY_FUNC+"");
	    	int actKey = Integer.valueOf(strKey);
	    	if (5 == actKey) {  // volume-up set to close the screen like back
	    		this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        handled = true;
	    		
	    	} else
	    		handled = super.onKeyDown(keyCode, event);
	    	
      } else
      	handled = super.onKeyDown(keyCode, event);
      
      return handled;
  }
	
	@Override
  protected void onPause()
  {
      // The statistics hook is called before the superclass in both onPause and onResume.
      BaiduStatWrap.onPause(this);
      super.onPause();
  }
	@Override
  protected void onResume()
  {
      BaiduStatWrap.onResume(this);
      super.onResume();
  }
}
