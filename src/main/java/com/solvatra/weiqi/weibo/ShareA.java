/*
 * Lets the user sign in to Weibo through OAuth, post a status made of their own text, the share
 * message and an image, and, once signed in, open backup, restore and order screens keyed by the
 * Weibo uid. onCreate wires the views, loads any stored token with initTokenAndStatus, and then
 * either shows the signed-in view or starts the login button's flow. AuthListener stores a new
 * token and shows the same signed-in view. Calls to the app's own server through _BAE run on plain
 * threads and post to Handlers, so the views are only touched on the main thread. mAccessToken is
 * shared state for every action, and PublicData.USER_WEIBO keeps the screen name between
 * instances.
 */
package com.solvatra.weiqi.weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.GobibleUser;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util._BAE;
import com.solvatra.util._Http;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sdcard;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.util.weiqi.ItemBackupA;
import com.solvatra.util.weiqi.ItemRestoreA;
import com.solvatra.util.weiqi.MyMoneyA;
import com.solvatra.util.weiqi.OrderA;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.UpdateInfo;
import com.go.util.PrintRClient;
import com.go.util.LogScrollTask;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.StatusList;
import com.sina.weibo.sdk.openapi.models.User;
import com.sina.weibo.sdk.widget.LoginButton;

import wallet.CoinWallet;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareA extends Activity { 
	private StatusesAPI mStatusesAPI;
	private UsersAPI mUsersAPI;
	private static final String 
		APP_KEY = "YOUR_WEIBO_APP_KEY"
	;
	/**
	 * Text put after the user's own input when sharing. It comes from the "msg" extra, or onCreate
	 * builds a default from share_msg plus the update link.
	 */
	private String msg;
	/**
	 * Image path from the "picpath" extra. When it is null, getBitmap uses the bundled intro2
	 * drawable instead.
	 */
	private String picpath;
	private Button mShareButton;
	private Button mLogoutButton;
	private LoginButton mLoginBtnDefault;
	private TextView tvResult;
	private EditText etEx;

	private LinearLayout llIv;
	private TextView tvInfo;
	private ImageView iv;
	private Bitmap bmp;

	//判断是否登录
	Oauth2AccessToken mAccessToken;
	TextView tvGobibleUserInfo;
	TextView tvVersion;
	TextView tvContact;

	TextView tvLoginMsg;
	
	Button btnMyMoney;
	Button btnItemsBackup;
	Button btnItemsRestore;
	Button btnDonate;
	boolean showDonate=false;
	
	private AuthListener mLoginListener = new AuthListener();
	LogOutRequestListener mLogoutRequestListener = new LogOutRequestListener();

	TextView mTokenView;

	/**
	 * Lets anonymous threads and listeners reach the activity, because inside them `this` means
	 * the inner object.
	 */
	final Activity activity=this;
	
	/**
	 * Runs on the main thread with the reply that t_getGuInfo posts, and only for messages that
	 * _UI.isResponse accepts. A token reply is decrypted and shown with help text. Any other reply
	 * has each "~" turned into a line break, so "a~b" shows as two lines.
	 */
	Handler hdlrGuInfo = new Handler(){
		public void handleMessage(Message msg){
			if(_UI.isResponse(msg))
			{
				String resp=msg.getData().getString("resp");
				
				if(GobibleUser.isToken(resp)){
					String token=GobibleUser.decryptToken(resp);
					new SimpleDialog(activity, R.drawable.icon, R.string.alrt_yourvip,	
							token+"\n\n"+getString(R.string.token_msg), R.string.txt_ok,1);
				} else {
					resp=resp.replace("~", "\n");
					new SimpleDialog(activity, R.drawable.icon, R.string.alrt_gu_info,	
							resp, R.string.txt_ok,1);
				}
			}
		}
	};
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		super.onActivityResult(requestCode, resultCode, data); 
		// The login button's flow returns its result through this activity, so the result is
		// passed on to it. The null check covers a result that arrives while the field is not set.
		if( mLoginBtnDefault!=null ) mLoginBtnDefault.onActivityResult(requestCode, resultCode, data); 

	} 

	/**
	 * 增加积分
	 */
	final void award(){
		// Runs _BAE.share off the main thread. Errors are swallowed and hdlr is signalled
		// afterward in every case, so hdlr decides what to show from PublicData.award and
		// PrintRClient.lastMessage.
		new Thread(){
			public void run(){
				try{
					_BAE.share("weibo");
				}catch(Exception e){} catch(Error e){}
				hdlr.sendEmptyMessage(0);
			} 
		}.start();
	}
	/**
	 * Reads the uid from mAccessToken, so a token must be loaded first. hdlrLogin is signalled
	 * even when the call throws.
	 */
	final void baeLogin(final String nick){
		new Thread(){
			public void run(){
				try{
					Log.i("weibo", "login");
					_BAE.login(activity, "weibo",nick
							, "",mAccessToken.getUid()
					);
				}catch(Exception e){} catch(Error e){}
				hdlrLogin.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * position picks the screen: 0 is backup, 1 is restore, anything else is backup. itemtype 0
	 * adds type "board", 1 adds "exam", and any other value adds no type. Every route carries
	 * utype "weibo" and the uid.
	 */
	final void enterAction(int position, int itemtype){
		if(! Interface.isLogin(mAccessToken)) {
			Toast.makeText(ShareA.this, R.string.joy, Toast.LENGTH_SHORT).show();
			return;
		}

		Intent it = new Intent();
		it.putExtra("utype", "weibo");
		it.putExtra("uid", mAccessToken.getUid());
		
		if(itemtype==0)
			it.putExtra("type", "board");
		else if(1==itemtype)
			it.putExtra("type", "exam");
		
		if(position==0)
			it.setClass(this, ItemBackupA.class); 
		else if(1==position)
			it.setClass(this, ItemRestoreA.class);
		else 
			it.setClass(this, ItemBackupA.class);
		startActivity(it);
	}

	private void enterMyMoney(){
		if(! Interface.isLogin(mAccessToken)) {
			Toast.makeText(ShareA.this, R.string.joy, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent it = new Intent();
		it.putExtra("utype", "weibo");
		it.putExtra("uid", mAccessToken.getUid());
		it.setClass(this, MyMoneyA.class); 
		startActivity(it);
	}
	
	/**
	 * Reached from the donate button. Like the other entry points it needs a valid token, and it
	 * also passes the Weibo order suffix to OrderA.
	 */
	final void enterOrder(){
		if(! Interface.isLogin(mAccessToken)) {
			Toast.makeText(ShareA.this, R.string.joy, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent it = new Intent();
		it.putExtra("utype", "weibo");
		it.putExtra("uid", mAccessToken.getUid());
		it.putExtra("order_suffix",PublicData.ORDER_WEIBO());
		it.setClass(this, OrderA.class); 
		startActivity(it);
	}
	
	/**
	 * BitmapFactory.decodeFile returns null for a file it cannot decode, and share then sends
	 * nothing.
	 */
	private Bitmap getBitmap(){ 
		return picpath==null ? ((BitmapDrawable)getResources().getDrawable(R.drawable.intro2)).getBitmap()
				: BitmapFactory.decodeFile(picpath)
		;
	}
	/**
	 * Both API clients keep the token read here. After a new token is written this must run again,
	 * or the clients still use the old one.
	 */
	final void initTokenAndStatus(){
		mAccessToken = AccessTokenKeeper.readAccessToken(this); 
		mStatusesAPI = new StatusesAPI(this, APP_KEY, mAccessToken);
		mUsersAPI = new UsersAPI(this, APP_KEY, mAccessToken);
	}
	/**
	 * Drops the stored token and the cached screen name, tells the server in the background, then
	 * closes the activity.
	 */
	final void logout(){
		try{
			AccessTokenKeeper.clear(this);
			mAccessToken = null;
			PublicData.USER_WEIBO="";
			logoutAtServer();
			tvGobibleUserInfo.setVisibility(View.INVISIBLE);
			finish();
		}catch(Exception e){} catch(Error e){}
	}
	/**
	 * Set by the logout button before mAccessToken is cleared, because logoutAtServer still needs
	 * the uid after logout() has nulled the token.
	 */
	String strUidBeforeLogout;
	private void logoutAtServer(){
		new Thread(){ public void run(){
			try{
				String url_logout= _BAE.URL_pay_vip_logout(activity,"weibo",strUidBeforeLogout);
				_Http.get(url_logout,"UTF-8");
			}catch(Exception e){} catch(Error e){}
		}}.start();
	}

	/**
	 * The cached name avoids a users/show request. Otherwise the reply goes to mListener's
	 * "id"/"screen_name" branch, which caches the name and starts baeLogin.
	 */
	private void setUser() {
		if(!PublicData.USER_WEIBO.equals("")){
			mTokenView.setText(PublicData.USER_WEIBO);
		}else{
			_UI._showProgDialog(this, "", "Loading info...");
			try{
				long uid = Long.parseLong(mAccessToken.getUid());
				mUsersAPI.show(uid,mListener);}catch(Exception e){}
		}
	}

	/**
	 * Signalled by set_pay_vip only when _BAE.set_pay_vip returns without throwing. It then
	 * refreshes the VIP text with dec=true.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try{
				Log.d("$AD weibo", "handleMessage");
				showPayVipMsg(true);}catch(Exception e){} catch(Error e){}
		}
	};

	private void set_pay_vip(){
		new Thread(){ public void run(){
			try{
				Log.d("$AD weibo", "set_pay_vip");
				_BAE.set_pay_vip(activity,"weibo",mAccessToken.getUid());
				handler.sendEmptyMessage(0);
			}catch(Exception e){} catch(Error e){}

		}}.start();
	}

	/**
	 * Shared by status uploads and user lookups, so each reply is told apart by how its JSON
	 * starts. A status list gives a count toast, "created_at" means a new post and leads to a
	 * success toast and award(), and an "id" with "screen_name" is a profile. Anything else is
	 * shown raw. An empty reply only dismisses the progress dialog.
	 */
	private RequestListener mListener = new RequestListener() {
		@Override
		public void onComplete(String response) {
			_UI.dismissProgDialog(ShareA.this);
			if (!TextUtils.isEmpty(response)) {
				if (response.startsWith("{\"statuses\"")) {
					StatusList statuses = StatusList.parse(response);
					if(statuses!=null && statuses.total_number>0 && statuses.statusList != null){
						Toast.makeText(ShareA.this, 
								"获取微博信息流成功, 条数: " + statuses.statusList.size(), 
								Toast.LENGTH_LONG).show();
					}
				} else if (response.startsWith("{\"created_at\"")) {
					Toast.makeText(ShareA.this, ShareA.this.getString(R.string.share_success), Toast.LENGTH_SHORT).show();

					award();
				} else if (response.startsWith("{\"id\"") && response.contains("screen_name")) {
					User user = User.parse(response);
					if(user!=null) {
						mTokenView.setText(user.screen_name);
						PublicData.USER_WEIBO=user.screen_name;
						baeLogin(user.screen_name);
					}
				} else{
					Toast.makeText(ShareA.this, response, Toast.LENGTH_LONG).show();
				}
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			_UI.dismissProgDialog(ShareA.this);
			// The exception message is parsed as a Weibo error body for the toast.
			ErrorInfo info = ErrorInfo.parse(e.getMessage());
			Toast.makeText(ShareA.this, "OpenAPI: " + info.toString(), Toast.LENGTH_LONG).show();
		}

	};
	/**
	 * Signalled after baeLogin. The price text is filled only when tvLoginMsg is empty, so VIP
	 * text already set by showPayVipMsg stays.
	 */
	Handler hdlrLogin = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try{
				if(! PrintRClient.lastMessage.equals(""))
					Toast.makeText(ShareA.this, PrintRClient.lastMessage,Toast.LENGTH_LONG).show();
				
				showDonate=true;
				
				if(showDonate){
					btnDonate.setVisibility(View.VISIBLE);
					if(tvLoginMsg.getText().toString().equals(""))
						tvLoginMsg.setText(getString(R.string.donate_money_unit)+PublicData.getPriceDesc()+getString(R.string.donate_money_unit2));
				}else{
					btnDonate.setVisibility(View.GONE);
					tvLoginMsg.setText("");
				}
			}catch(Exception e){} catch(Error e){}
		}};
	/**
	 * A server message wins. Only when there is none and award is above zero are coins granted: an
	 * award of 5 shows the award text with 5 and adds 5 coins.
	 */
	Handler hdlr = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try{
				if(! PrintRClient.lastMessage.equals(""))
					Toast.makeText(ShareA.this, PrintRClient.lastMessage,Toast.LENGTH_LONG).show();
				else if( PublicData.award>0 ){
					Toast.makeText(ShareA.this,
							getString(R.string.share_award_alrt)+PublicData.award
							,Toast.LENGTH_LONG).show();
					CoinWallet.addCoins(ShareA.this,PublicData.award);
					
				}
			}catch(Exception e){} catch(Error e){}
		}
	};
	/**
	 * The posted text is the user's input, a space, then msg, so input "hi" gives "hi " followed
	 * by msg. With no bitmap nothing is sent and no feedback is shown.
	 */
	final void share(){
		Bitmap bitmap = getBitmap();
		if (bitmap != null) {
			_UI._showProgDialog(this, "", "Sharing...");
			
			String txt=etEx.getText().toString()
					+" "+msg
			;
			mStatusesAPI.upload(txt
					, bitmap, null, null, mListener);
		}
	}

	/**
	 * Fills in the user name, shows the share and logout buttons, then asks the server for VIP
	 * status, whose reply arrives through handler.
	 */
	final void showAfterLogin(){
		setUser(); 
		mShareButton.setVisibility(View.VISIBLE);
		mLogoutButton.setVisibility(View.VISIBLE);
		set_pay_vip();
	}

	/**
	 * 微博认证授权回调类。
	 * 当授权成功后，保存 access_token 并显示登录后的界面。
	 */
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// The token is written before initTokenAndStatus because that method reads it back
			// from AccessTokenKeeper rather than from this local variable.
			Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
			if (Interface.isLogin(accessToken)) {
				AccessTokenKeeper.writeAccessToken(getApplicationContext(), accessToken);
				initTokenAndStatus();
				showAfterLogin();
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(ShareA.this,"Login: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onCancel() { Toast.makeText(ShareA.this, "Cancelled.", Toast.LENGTH_SHORT).show(); }
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);

	setContentView(R.layout.weibo);

	Intent data = getIntent();
	msg=data.getStringExtra("msg");
	if(msg==null){
		String share_link=UpdateInfo.share_url;
		if(share_link==null) 
			share_link="各大安卓市场均可下载";
		msg=getString(R.string.share_msg)+share_link;
	}
	picpath=data.getStringExtra("picpath");

	llIv=(LinearLayout)findViewById(R.id.llIv);
	etEx = (EditText) findViewById(R.id.etEx);
	tvInfo = (TextView) findViewById(R.id.tvInfo);
	iv=(ImageView)findViewById(R.id.iv_shareweibo);
	// For board shares, a preview of the captured image saved on the SD card is shown together
	// with the message.
	if(PublicData.sharePos.equals("board")){
		llIv.setVisibility(View.VISIBLE);
		tvInfo.setText(msg);
		bmp=BitmapFactory.decodeFile(_Sdcard.getPath()+PublicData.SHARE_CAP_IMG);
		iv.setImageBitmap(bmp);
	}
	
	tvLoginMsg = (TextView) findViewById(R.id.tvLoginMsg);
	tvLoginMsg.setText("");

	tvVersion = (TextView) findViewById(R.id.tvVersion);
	tvVersion.setText("版本："+_Sys.version()+"("+_Sys.vercode()+")\n当前设备："+_PhoneState.imei+"\n"+_PhoneState.wifimac);

	tvContact = (TextView) findViewById(R.id.tvContact);
	tvContact.setOnClickListener(new OnClickListener(){
		public void onClick(View v) {
			new SimpleDialog(activity, R.drawable.icon, R.string.alrt_contact,	
					getString(R.string.alrt_contact_url), R.string.txt_ok,1);
		}});

	tvGobibleUserInfo = (TextView) findViewById(R.id.tvGobibleUserInfo);
	tvGobibleUserInfo.setOnClickListener(new OnClickListener(){
		public void onClick(View v) {
			t_getGuInfo(_BAE.PAY_VIP_UID);
		}});

	// Called before the login state is known, with dec=false, so it only displays any saved VIP
	// state and never records it.
	showPayVipMsg(false);
	
	mTokenView = (TextView)findViewById(R.id.result);
	/**
	 * 初始化认证 SDK。
	 */
	AuthInfo authInfo = new AuthInfo(this, APP_KEY, "http://apk.gfan.com/Product/App227521.html",
			"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

	mLoginBtnDefault = (LoginButton) findViewById(R.id.login_button_default);
	// Links the SDK login button to the app's auth info and to AuthListener, which gets the
	// result.
	mLoginBtnDefault.setWeiboAuthInfo(authInfo, mLoginListener);
	
	btnDonate = (Button) findViewById(R.id.btnDonate);
	btnDonate.setOnClickListener(new OnClickListener(){
		public void onClick(View v) {
			enterOrder();
		}});
	
	btnMyMoney = (Button) findViewById(R.id.btnMyMoney);
	btnMyMoney.setOnClickListener(new OnClickListener(){
		public void onClick(View v) {
			new SimpleDialog(activity, R.drawable.icon, R.string.alrt_mymoney,	
					getString(R.string.alrt_mymoney_msg), R.string.txt_ok,1);
		}});

	btnItemsBackup = (Button) findViewById(R.id.btnItemsBackup);
	btnItemsBackup.setOnClickListener(new OnClickListener(){
		public void onClick(View v) {
			showItemTypes(0);
		}});

	btnItemsRestore = (Button) findViewById(R.id.btnItemsRestore);
	btnItemsRestore.setOnClickListener(new OnClickListener(){
		public void onClick(View v) {
			showItemTypes(1);
		}});

	// 分享按钮
	mShareButton = (Button)findViewById(R.id.share_button);
	mShareButton.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (Interface.isLogin(mAccessToken)) {
				share();
			}
			else {
				Toast.makeText(ShareA.this, "Share error.", Toast.LENGTH_SHORT).show();
			}
		}
	});

	// 登出按钮
	mLogoutButton = (Button)findViewById(R.id.logout_button);
	// The uid is saved and the locally saved VIP is cleared before the Weibo logout call.
	// LogOutRequestListener finishes the local logout when the reply comes.
	mLogoutButton.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (Interface.isLogin(mAccessToken)) {
				strUidBeforeLogout=mAccessToken.getUid();
				_BAE.clearSavedVip(activity);
				new LogoutAPI(ShareA.this, APP_KEY, mAccessToken).logout(mLogoutRequestListener);
				
			}
			else {
				Toast.makeText(ShareA.this, "Logout error.", Toast.LENGTH_SHORT).show();
			}
		}
	});

	// Must run before the isLogin check below, which tests the token loaded here.
	initTokenAndStatus();

	if (Interface.isLogin(mAccessToken)) {
		// With a cached name the server login can start now, because setUser will skip the profile
		// request that would otherwise call baeLogin.
		if(!PublicData.USER_WEIBO.equals("")) baeLogin(PublicData.USER_WEIBO);
		showAfterLogin();
	}else{
		// With no valid token the login flow starts at once, as if the button had been pressed.
		mLoginBtnDefault.performClick();
		_BAE.clearSavedVip(activity);
		tvLoginMsg.setText("");
		Toast.makeText(activity, R.string.unlogin_donate, Toast.LENGTH_LONG).show();
	}

	}

	/**
	 * Back always finishes with a fade. Volume up finishes only when the "key_volkey_func"
	 * preference parses to 5; its default is Settings.VOLKEY_FUNC stored as a string. Every other
	 * key goes to the default handling.
	 */
	@Override     public boolean onKeyDown(int keyCode, KeyEvent event) 
	{boolean flg=true;
	if( KeyEvent.KEYCODE_BACK==keyCode ){ 
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}else if( KeyEvent.KEYCODE_VOLUME_UP==keyCode ){
		SharedPreferences sdp=PreferenceManager.getDefaultSharedPreferences(this);
		int re=Integer.valueOf(sdp.getString("key_volkey_func", ""+Settings.VOLKEY_FUNC)) ;
		if( 5==re ){
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else flg=super.onKeyDown(keyCode, event);
	}else flg=super.onKeyDown(keyCode, event);
	return flg;	}

		/**
	     * 微博登出请求异步回调类。
	     *
	     */
	    class LogOutRequestListener implements RequestListener {
	        @Override
	        public void onComplete(String response) {
	            if (!TextUtils.isEmpty(response)) {
	                try {
	                    JSONObject obj = new JSONObject(response);
	                    String value = obj.getString("result");
	                    if ("true".equalsIgnoreCase(value)) {
	                    	logout();
	                    }
	                } catch (JSONException e) { 
	                	Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
	                	logout(); }
	            }
	        }

	        @Override
	        public void onWeiboException(WeiboException e) {
	            // The SDK error text is parsed into ErrorInfo for the toast.
	            ErrorInfo info = ErrorInfo.parse(e.getMessage());
	            Toast.makeText(ShareA.this, "Logout: " + info.toString(), Toast.LENGTH_LONG).show();
	        }

	    }
	    	/**
	    	 * Shows a board/exam list. The caller's argument (0 for backup, 1 for restore) goes to
	    	 * enterAction as position, and the tapped row goes in as itemtype.
	    	 */
	    	final void showItemTypes(final int itemtype){
	    		String[] types={getString(R.string.alrt_board), getString(R.string.alrt_exam)};
				
				new AlertDialog.Builder(this) .setItems(types, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						enterAction(itemtype,which);
						dialog.dismiss();
					}}).show();
			}
	    	
	/**
	 * 显示支付信息
	 * @param dec
	 */
	final void showPayVipMsg(boolean dec){
		// A pending server message takes priority: it is shown in red, copied to the clipboard,
		// and the saved VIP state is cleared.
		if( PrintRClient.lastMessage!=null && !PrintRClient.lastMessage.equals("") ){
			_BAE.clearSavedVip(activity);
			tvLoginMsg.setTextColor(Color.RED);
			tvLoginMsg.setText(PrintRClient.lastMessage);
			_Sys.copyToClipboard(activity, PrintRClient.lastMessage);
			
		} else {
			String vipinfo="";
			String uid="";
			uid = _BAE.PAY_VIP_UID;
			if(mAccessToken!=null && mAccessToken.getUid()==null){ }

			// The uid is masked as LogScrollTask.left and LogScrollTask.right of length 4, joined
			// around "***".
			uid=LogScrollTask.left(uid, 4)+"***"+LogScrollTask.right(uid, 4);

			tvLoginMsg.setTextColor(Color.rgb(0, 0, 1));	

			// A non-empty VIP nick marks a VIP. The details are built as HTML with <br> breaks, so
			// they are passed through Html.fromHtml.
			if( ! _BAE.PAY_VIP_NICK.equals("") ){
				Toast.makeText(activity, getString(R.string.alrt_welcome_vip)+_BAE.PAY_VIP_NICK, Toast.LENGTH_LONG).show();


				String utype=GobibleUser.getUtypeByUid(_BAE.PAY_VIP_UID);
				String tokenInfo="";
				if(utype!=null && utype.equals("weibo")) tokenInfo=this.getString(R.string.weibo_token_alrt);


				vipinfo="欢迎您，尊贵的VIP:"+_BAE.PAY_VIP_NICK+"<br>"
						+uid+"<br>"
						+tokenInfo+"<br>"

						+"请点击手机自带的返回键，以VIP身份浏览围棋宝典。"

						+"<br>您的昵称将显示在主界面正下方。"
						+"<br><br>"
						+_BAE.PAY_VIP_ID_PHONE+"<br>"+_BAE.PAY_VIP_ID_WIFIMAC
						+"<br>\u00a5"+_BAE.PAY_VIP_AMOUNT+"<br>"+_BAE.PAY_VIP_BIND_TIME
						; 
				tvLoginMsg.setText(Html.fromHtml(vipinfo));

				// Recorded only on the refresh that follows set_pay_vip (dec=true) and only while
				// a token is present.
				if(dec && mAccessToken!=null) _BAE.recordVip(this,mAccessToken.getUid(),0,true);

				if(utype!=null && utype.equals("weibo"))tvGobibleUserInfo.setVisibility(View.VISIBLE);

			} else {
				// Without a VIP nick, plain text shows the masked uid, the price and the amount,
				// and the user-info link is hidden.
				vipinfo=uid + "\n" + getString(R.string.donate_money_unit)+PublicData.getPriceDesc()+ getString(R.string.donate_money_unit2)
						+_BAE.PAY_VIP_AMOUNT ;

				vipinfo += getString(R.string.donate_click_btn);
				tvLoginMsg.setText(vipinfo);

				tvGobibleUserInfo.setVisibility(View.INVISIBLE);
			}
		}
	}
	    
	    /**
		 * 显示当前 Token 信息。
		 */
		private void showToken(){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			// getExpiresTime is in milliseconds, which is what Date expects.
			String date = sdf.format(new Date(mAccessToken.getExpiresTime()));
			String format = "Token：%1$s \n有效期：%2$s";
			mTokenView.setText(String.format(format, mAccessToken.getToken(), date));
		}
		
		/**
		 * get gobible user info
		 * @param uid
		 */
		final void t_getGuInfo(final String uid){
			new Thread(){
				public void run(){
					// Inside the anonymous Thread, hashCode() is the thread's own. The reply is
					// stored under "resp", where hdlrGuInfo reads it.
					Bundle r_ = _UI.setRequest(null, hashCode()+"");
					r_.putString("resp",GobibleUser.getid(uid,_PhoneState.imei,_PhoneState.wifimac));

					Message m_ = new Message(); m_.setData(r_);hdlrGuInfo.sendMessage(m_);
				}}.start();
		}
		@Override
		protected void onResume() {
			// Statistics hooks run on each resume and pause, alongside the lifecycle calls.
			BaiduStatWrap.onResume(this);
			super.onResume();
		}

		@Override
		protected void onPause() {
			BaiduStatWrap.onPause(this);
			super.onPause();
		}
}
