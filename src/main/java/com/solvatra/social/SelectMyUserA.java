/*
 * Lets the user pick how to sign in and shows VIP status. Signing in to the app's own account goes
 * through GobibleUser; two other choices hand off to MainActivity or ShareA. Login, device login
 * and registration each run a GobibleUser network call on a new thread. The reply goes into a
 * Bundle under "resp" and is posted to a matching Handler, which closes the progress dialog and
 * acts on the main thread. A reply that GobibleUser.isToken accepts is saved to the local token
 * path and either opens Console or offers a choice through selectLoginWay. Other replies are shown
 * in a dialog. onCreate binds the views that onResume later fills with VIP status.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.go.util.DirectoryLister;
import com.go.util.RandomUtils;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.GobibleUser;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.WebGet;
import com.solvatra.util._BAE;
import com.solvatra.util._PhoneState;
import com.solvatra.util._Sys;
import com.solvatra.util._UI;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.user.Console;
import com.solvatra.weiqi.weibo.ShareA;
import com.tencent.sample.activitys.MainActivity;

public class SelectMyUserA extends Activity{
	/**
	 * Alias of this activity, so the handlers, dialog listeners and ClickEvent can pass the
	 * activity without qualifying this.
	 */
	final Activity	activity = this;
	
	ImageView	ivGobible, ivQQ, ivWeibo;
	TextView	tvGobible, tvGobibleLogin, tvWeiboLogin, tvQQ
						, tvQQLogin, tvWeibo, tvVip, tvVipDetail, tvVipWeixin
						, tvHowToLogout, tvVipBenefit;
	
	//////////////////////////////////////
	// gobible login
	//////////////////////////////////////
	///////////////////////////
	// web handler
	///////////////////////////
	Handler	hdlrLoginByDevice = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// The progress dialog opened by t_guLoginByDevice is closed before the cancel check,
			// so it also goes away for a stale reply.
			_UI.dismissProgDialog(activity);
			
			// hang 线程是否已经被取消了，只处理未被取消的请求
			if(_UI.isResponse(msg) ) {
				// misson: get the response content
				Bundle	bd = msg.getData();
				final String resp = bd.getString("resp");
				
				// A token here means the device already has an account. It is saved, and its id is
				// offered as the first item with action 1, so tapping the id logs in again with
				// the stored credentials.
				if(GobibleUser.isToken(resp)) {
					DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), resp);
					GobibleUser	user = new GobibleUser(resp);
					String[]	items	= {user.id
										, getString(R.string.ContinueCurLogin)};
					selectLoginWay(items, 1);
				}
				else {
					String[]	items	= {getString(R.string.RegNewGobibleUser)
											, getString(R.string.ContinueCurLogin)};
					// With no token, the first item becomes registering a new account (action 0).
					// The second item still opens the manual login dialog.
					selectLoginWay(items, 0);
				}
			}
		}
	};
	Handler hdlrReg = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			_UI.dismissProgDialog(activity);
			
			// hang 线程是否已经被取消了，只处理未被取消的请求
			if(_UI.isResponse(msg) ) {
				// misson: get the response content
				Bundle	bd = msg.getData();
				final String resp = bd.getString("resp");
				
				// A successful registration stores the token and goes straight to Console. No
				// choice dialog is shown, unlike the device-login path.
				if(GobibleUser.isToken(resp)) {
					DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), resp);
					enterGobibleConsole();
				}
				else {
					// The server packs line breaks as "~". For example, "a~b" is shown on two
					// lines.
					String msg_ = resp.replace("~", "\n");
					new SimpleDialog(activity, Settings.icon, R.string.RegisterGobibleFailed, msg_
							, R.string.OK, 1.0f);	
				}
			}
		}
	};
	Handler hdlrLogin = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			_UI.dismissProgDialog(activity);
			
			// hang 线程是否已经被取消了，只处理未被取消的请求
			if(_UI.isResponse(msg) ) {
				// misson: get the response content
				Bundle	bd = msg.getData();
				final String resp = bd.getString("resp");
				
				if(GobibleUser.isToken(resp)) {
					DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), resp);
					enterGobibleConsole();
				}
				else {
					String msg_ = resp.replace("~", "\n");
					new SimpleDialog(activity, Settings.icon, R.string.RegisterGobibleFailed, msg_
							, R.string.OK, 1.0f);
					// The failure text is written over the token file only when the stored content
					// is not already a valid token, so a good saved login survives a failed
					// attempt.
					if(!GobibleUser.isToken(GobibleUser.getLocalTokenString())) {
						DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), msg_);
					}
				}
			}
		}
	};
	//////////////////////////////////
	// selectLoginWay
	//////////////////////////////////
	final void enterGobibleConsole() {
		// finish() after starting Console removes this screen from the back stack, so Back from
		// Console does not return here.
		Intent intent = new Intent();
		intent.setClass(this, Console.class);
		startActivity(intent);
		finish();
	}
	// 确认登陆或注册 { 返回注册对话框 }
	AlertDialog	dlgGobibleLoginReg = null;
	/**
	 * action selects what the first item does: 0 registers a new account, and 1 logs in again with
	 * the id and password read back from the local token. The second item, which == 1, always
	 * opens popupLoginRegDialog.
	 */
	final void selectLoginWay(String[] items, final int action) {
		try {
			AlertDialog.Builder builder_	= new AlertDialog.Builder(this);
			builder_.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if(0==which) {
						if(0 == action) { // 注册
							t_guReg();								
						}
						else { // 继续当前登陆
							// The token is read again at click time rather than captured, so the
							// login uses whatever the file holds when the item is tapped.
							if(1 == action) {
								String utoken	= GobibleUser.getLocalTokenString();
								GobibleUser	user = new GobibleUser(utoken);
								t_guLogin(user.id, user.pass
											, _PhoneState.imei, _PhoneState.wifimac);
							}
						}
					}
					else if (1 == which) { // 弹出登陆对话框
						popupLoginRegDialog();
					}
					dialog.dismiss();
				}
			});
			builder_.show();
		} catch (Exception e) {
		} catch (Error e) {}
	}
	
	//////////////////////////////////////
	// { 登陆或注册 对话框}
	//////////////////////////////////////
	
	final void popupLoginRegDialog() {
		// The dialog is kept in a field because each button listener dismisses it through that
		// field. A new dialog replaces it on every call.
		dlgGobibleLoginReg = new AlertDialog.Builder(
													activity
                                                    ).create();
		// A placeholder EditText is set as the view so the AlertDialog lets the soft keyboard
		// appear for the real input fields.
		EditText	et = new EditText(activity);
		
		dlgGobibleLoginReg.setView(et);
		dlgGobibleLoginReg.show();
		
		// The layout is installed only after show(), because showing the dialog builds its own
		// content, which would otherwise replace this one.
		Window	wdw= dlgGobibleLoginReg.getWindow();
		wdw.setContentView(R.layout.gobible_login);
				
		// id,pass input
		final EditText	etId = (EditText)wdw.findViewById(R.id.etId);
		final EditText	etPass = (EditText)wdw.findViewById(R.id.etPass);
		View btn = null;
		
		// => 登陆 
		btn = wdw.findViewById(R.id.btnLogin);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String id = etId.getText().toString();
				String pass = etPass.getText().toString();
				// An empty id or password leaves the dialog open and sends nothing.
				if(id.equals("") || pass.equals("")) {
					return ;
				}

				// The dialog is closed before the request starts, so only the progress dialog
				// stays on screen while waiting.
				dlgGobibleLoginReg.dismiss();
				t_guLogin(id, pass
							, _PhoneState.imei, _PhoneState.wifimac);
			}
		});
		
		// => 注册 
		btn = wdw.findViewById(R.id.btnReg);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dlgGobibleLoginReg.dismiss();
				t_guReg();
			}
		});
		// 取消
		btn = wdw.findViewById(R.id.btnCancel);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dlgGobibleLoginReg.dismiss();
			}
		});
		// 提示
		btn = wdw.findViewById(R.id.btnForget);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				new SimpleDialog(activity, Settings.icon, R.string.Tip, getString(R.string.GobibleUserWarning)
						, R.string.OK, 1.0f);
			}
		});
	}
	//////////////////////////////////////
	// { web 会话 }
	//////////////////////////////////////
	final void t_guLogin(final String uid, final String pass
						 , final String idPhone, final String idWifimac) {
		// Same pattern as the other two requests: show progress, call the server off the main
		// thread, then hand the reply to hdlrLogin.
		_UI.showProgDialog(this, "", "Loading...");

		// mission: 启动线程
		new Thread() {
			public void run() {
				// hashCode() here belongs to the anonymous Thread, so each request is tagged with
				// its own worker's hash before the blocking call.
				Bundle bd = _UI.setRequest(null, hashCode()+"");
				final String gurlLogin = GobibleUser.login(uid, pass, idPhone
															, idWifimac);

				bd.putString("resp", gurlLogin);
		
				// Post a message to update information on screen
				Message	msg = new Message();
				msg.setData(bd);
				hdlrLogin.sendMessage(msg);
			}
		}.start();
	}
	/**
	 * Asks the server for an account tied to the phone id and Wi-Fi MAC. hdlrLoginByDevice then
	 * decides between re-login and registration.
	 */
	final void t_guLoginByDevice(final String idPhone, final String idWifimac) {
		_UI.showProgDialog(this, "", "Loading...");

		// mission: 启动线程
		new Thread() {
			public void run() {
				Bundle bd = _UI.setRequest(null, hashCode()+"");
				final String gurlLoginByDevice = GobibleUser.loginByDevice(idPhone, idWifimac);

				bd.putString("resp", gurlLoginByDevice);
		
				// Post a message to update information on screen
				Message	msg = new Message();
				msg.setData(bd);
				hdlrLoginByDevice.sendMessage(msg);
			}
		}.start();
	}
	final void t_guReg() {
		// The nickname is the fixed prefix followed by a random number in the 100000 to 999999
		// range, for example prefix + 483920. The app version code is sent along with it.
		final String nick = "围棋宝典"+RandomUtils.randomInRange(100000, 999999);
		final String vercode = _Sys.vercode() + "";
		t_guReg(nick, vercode, _PhoneState.imei, _PhoneState.wifimac);
	}
	
	/**
	 * The reply is routed to hdlrReg, which opens Console on a token or shows the error text
	 * otherwise.
	 */
	private void t_guReg(final String nick, final String vercode
							, final String idPhone, final String idWifimac) {
		_UI.showProgDialog(this, "", "Loading...");

		// mission: 启动线程
		new Thread() {
			public void run() {
				Bundle bd = _UI.setRequest(null, hashCode()+"");	
				final String gurlReg = GobibleUser.reg(nick, vercode
														, idPhone, idWifimac);
				bd.putString("resp", gurlReg);
		
				// Post a message to update information on screen
				Message	msg = new Message();
				msg.setData(bd);
				hdlrReg.sendMessage(msg);
			}
		}.start();

	}
	//////////////////////////////////////
	// OnCreate
	//////////////////////////////////////
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_my_user);
        
        tvVipWeixin = (TextView)findViewById(R.id.tvVipWeixin);
        // Every clickable view gets its own ClickEvent instance. The view reference compared in
        // onClick decides the action, not the listener object.
        tvVipWeixin.setOnClickListener(new ClickEvent());
        
    	ivGobible = (ImageView)findViewById(R.id.ivGobible);
    	tvGobible = (TextView)findViewById(R.id.tvGobible);
    	tvGobibleLogin = (TextView)findViewById(R.id.tvGobibleLogin);
    	
    	ivQQ = (ImageView)findViewById(R.id.ivQQ);
    	tvQQ = (TextView)findViewById(R.id.tvQQ);
    	tvQQLogin = (TextView)findViewById(R.id.tvQQLogin);
    	
    	ivWeibo = (ImageView)findViewById(R.id.ivWeibo);
    	tvWeibo = (TextView)findViewById(R.id.tvWeibo);
    	tvWeiboLogin = (TextView)findViewById(R.id.tvWeiboLogin);
    	
    	// ===> ui => event
    	ivGobible.setOnClickListener(new ClickEvent());
    	tvGobible.setOnClickListener(new ClickEvent());
    	tvGobibleLogin.setOnClickListener(new ClickEvent());

    	ivQQ.setOnClickListener(new ClickEvent());
    	tvQQ.setOnClickListener(new ClickEvent());
    	tvQQLogin.setOnClickListener(new ClickEvent());

    	ivWeibo.setOnClickListener(new ClickEvent());
    	tvWeibo.setOnClickListener(new ClickEvent());
    	tvWeiboLogin.setOnClickListener(new ClickEvent());

    	// VIP
    	tvVip = (TextView)findViewById(R.id.vip);
    	tvVipDetail = (TextView)findViewById(R.id.tvVipDetail);
    	tvVipDetail.setOnClickListener(new ClickEvent());
    	tvHowToLogout = (TextView)findViewById(R.id.tvHowToLogout);
    	tvVipBenefit = (TextView)findViewById(R.id.tvVipBenefit);
    	tvVipBenefit.setOnClickListener(new ClickEvent());
    	
    	// 微信分享渠道
    	PublicData.sharePos = "home";
    }
    /**
     * One listener class for all rows; it branches on which bound field v is. Fields left unbound
     * never match.
     */
    class ClickEvent implements OnClickListener {

		public void onClick(View v) {
			if(v==ivGobible || v==tvGobible || v==tvGobibleLogin) {
				String gutoken = GobibleUser.getLocalTokenString();
				if(GobibleUser.isToken(gutoken)) {
					GobibleUser	user = new GobibleUser(gutoken);
					// A saved token is accepted only if the device is valid and either the stored
					// phone id or the stored Wi-Fi MAC matches the current one. One match is
					// enough.
					if(_PhoneState.isValidDevice() && (user.id_phone.equals(_PhoneState.imei) || user.id_wifimac.equals(_PhoneState.wifimac))) {
						String[]	items	= {user.id
												, getString(R.string.ContinueCurLogin)};
						selectLoginWay(items, 1);
					}
					else {
						// On a mismatch, the stored and current (phone id, MAC) pairs are shown
						// side by side.
						String msg = "设备校验错误："+"("+user.id_phone+","+user.id_wifimac
										+");(" + _PhoneState.imei + "," + _PhoneState.wifimac
										+")";
						new SimpleDialog(activity, Settings.icon, R.string.RegisterGobibleFailed, msg
								, R.string.OK, 1.0f);
						// The mismatch text replaces the token file, so on the next tap isToken
						// fails and the device-login path runs instead.
						DirectoryLister.writeText(_BAE.guGetLocalTokenPath(), msg);
					}
				}
				else {
	        		// With no usable local token, the server is asked whether this device already
	        		// has an account.
	        		t_guLoginByDevice(_PhoneState.imei, _PhoneState.wifimac);
				}
			}
			else if(v==ivQQ || v==tvQQ || v==tvQQLogin) {
	        	// Both external sign-in paths start their own activity and finish this one.
	        	Intent intent = new Intent();
	        	intent.setClass(SelectMyUserA.this, MainActivity.class);
	    		startActivity(intent);
	    		finish();
			}
			else if(v==ivWeibo || v==tvWeibo || v==tvWeiboLogin) {
	        	Intent intent = new Intent();
	        	intent.setClass(SelectMyUserA.this, ShareA.class);
	    		startActivity(intent);
	    		finish();
			}
			else if (v == tvVipDetail) {
				WebGet.openWithBrowsers(SelectMyUserA.this, "http://t.cn/RIhhMts");
			}
			else if (v == tvVipBenefit) {
				// The three debug values are joined with "~" into one bulletin message.
				String msg = _BAE.PAY_VIP_debug_time1+"~"+_BAE.PAY_VIP_debug_time0+"~"+_BAE.PAY_VIP_debug_delta;
				Bulletin.publish(SelectMyUserA.this, "", msg, null);
			}
			else if (v == tvVipWeixin) {
				Bulletin.publish(SelectMyUserA.this, "微信捐助办法", getString(R.string.VipWeixinNavigation), null);
			}
		}
    }

	//////////////////////////////////
	// 系统事件: keyDown
	//////////////////////////////////
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with a fade instead of the default transition and consumes the
		// key.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			finish();
			overridePendingTransition(android.R.anim.fade_in
										, android.R.anim.fade_out);
			return true;
		}
		else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode){
	    	// The preference is stored as a string and parsed here. A non-numeric value would make
	    	// Integer.valueOf throw.
	    	SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			final String flag = settings.getString("key_volkey_func", Settings.VOLKEY_FUNC+"");
			final int flg = (Integer.valueOf(flag));
			// Any value other than 5 leaves volume-up to the default handling.
			if(5==flg) { // 值为 5 时音量键作退出键
				finish();
				overridePendingTransition(android.R.anim.fade_in
											, android.R.anim.fade_out);
				return true;
			}
			else {
				return super.onKeyDown(keyCode, event);
			}
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		// The statistics hook runs before super.onPause(), mirroring onResume, where it runs just
		// before super.onResume().
		BaiduStatWrap.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
	    // Runs on every resume, so the label reflects a VIP login made in another activity. A null
	    // or empty nick counts as not logged in.
	    if(null != _BAE.PAY_VIP_NICK && !_BAE.PAY_VIP_NICK.equals("")) {
	    	tvVip.setText("已登录VIP: "+_BAE.PAY_VIP_NICK);
	    	tvHowToLogout.setVisibility(View.VISIBLE);
	    	// Opaque blue for a VIP login; the else branch uses opaque red and hides the logout
	    	// hint.
	    	tvVip.setTextColor(0xff0000ff);
	    }
	    else {
	    	tvVip.setText("未登录VIP"+"\n\n"+"非VIP登录后即可用微信、支付宝捐助");
	    	tvHowToLogout.setVisibility(View.GONE);
	    	tvVip.setTextColor(0xffff0000);
	    }
	    
		BaiduStatWrap.onResume(this);
		super.onResume();
	}
}
