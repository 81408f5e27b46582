/*
 * Registration screen that collects account, password, email and rank. It checks the account, the
 * password and that a rank was chosen, then sends a "reg" request through ReqLoading with
 * GameInfo.segmentLevels as states. Tapping the rank text opens a SimpleDialog bound to that
 * TextView. Back closes the screen with a fade, and so does volume-up when the preference selects
 * that.
 */
package com.solvatra.weiqi.duiyi;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.game.GameFlags;
import com.app.game.GameInfo;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.SimpleDialog;
import com.solvatra.weiqi.Settings;

public class RegActivity extends Activity {
	
	EditText etAccount, etPassword;
	
	private EditText etEmail;

	TextView tvDan;
	Button btnReg;

	// -------------------------
	// ---------- 生命周期 ----------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -- layout --
		setContentView(R.layout.duiyi_reg);

		// -- 控件 --
		etAccount = (EditText) findViewById(R.id.nrt_etUsername);
		etPassword = (EditText) findViewById(R.id.nrt_etPassword);
		etEmail = (EditText) findViewById(R.id.nrt_etEmail);

		tvDan = (TextView) findViewById(R.id.nrt_tvDan);
		btnReg = (Button) findViewById(R.id.btnReg);

		// Each view gets its own ClickEvent, and onClick tells them apart by comparing the clicked
		// view with the activity's fields.
		tvDan.setOnClickListener(new ClickEvent(this));
		btnReg.setOnClickListener(new ClickEvent(this));
	}

	// ------------------ 生命周期 -------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (KeyEvent.KEYCODE_BACK == keyCode) { //
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			result = true;
		} else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The preference is stored as a string and defaults to Settings.VOLKEY_FUNC. Only the
			// value 5 makes volume-up close the screen; any other value leaves the key to the
			// default handling.
			if (5 == Integer.valueOf(pref.getString(
					"key_volkey_func", Settings.VOLKEY_FUNC + ""))) {
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				result = true;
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
		super.onPause();

		BaiduStatWrap.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
	}

	//////////////////////////
	Bundle bundle = new Bundle();

	// ----------------------------------
	// 生成 bundle
	// ----------------------------------
	private void prepareBundle(String action, String states, int msg_id) {
		// Clears the shared bundle, then adds fixed paging values of page "0" and ten items
		// alongside the action and dialog texts.
		bundle.clear();

		bundle.putString("action", action);
		bundle.putString("title", getString(R.string.TAG_CONFIRM_DIALOG_TEXT));
		bundle.putString("message", getString(msg_id));

		bundle.putString("states", states);
		bundle.putString("page_index", "0");
		bundle.putString("page_item_cnt", "10");
	}

	// ------------------- 注册 ----------------------
	final void reg() {
		// prepareBundle clears the bundle, so the form fields must be added after it, as they are
		// here.
		prepareBundle("reg", GameInfo.segmentLevels, R.string.REQP00013);

		bundle.putString("account", etAccount.getText().toString());
		bundle.putString("password", etPassword.getText().toString());
		bundle.putString("email", etEmail.getText().toString());
		// The rank sent is whatever text tvDan currently shows.
		bundle.putString("rank", tvDan.getText().toString());

		new ReqLoading(this).loading(bundle);
	}
	
	// -------------- 注册页点击事件 --------------
	static class ClickEvent implements View.OnClickListener {
		final RegActivity activity;
		String me;
	
		ClickEvent(final RegActivity activity) {
			super();
		
			this.activity = activity;
			this.me = "CE@dRA";
		} // end 构造函数
	
		@Override
		public void onClick(View v) {
			// ==============================
			// 1 注册按钮
			// ==============================
			if (v == activity.btnReg) {
				// Checks run in order, and the first failure shows a toast and sends nothing. The
				// email field is not checked. If tvDan still shows the INPUT_RANK_MSG2 text, no
				// rank has been picked.
				if (activity.etAccount.getText().toString().equals("")) {
					Toast.makeText(activity, R.string.INPUT_ACCOUNT_MSG, Toast.LENGTH_LONG).show();
				} else if (activity.etPassword.getText().toString().equals("")) {
					Toast.makeText(activity, R.string.INPUT_PASSWORD_MSG, Toast.LENGTH_LONG).show();
				} else if (activity.tvDan.getText().toString().equals(activity.getString(R.string.INPUT_RANK_MSG2))) {
					Toast.makeText(activity, R.string.INPUT_RANK_MSG, Toast.LENGTH_LONG).show();
				} else {
					activity.reg();
				}
			} 
			else if (v == activity.tvDan) {
				// 选择段位
				if (!activity.tvDan.getText().equals("")) {
					// Opens a SimpleDialog bound to tvDan with the icon set, title,
					// GameFlags.flag, the positive button text and 0.8F.
					new SimpleDialog(activity, 
							activity.tvDan,
							Settings.icon, 
							R.string.TITLE_ICON,
							GameFlags.flag, 
							R.string.VAL_CONFIRM_POS_BUTTON_TEXT,
							0.8F);
				}
			}
		} // end onClick
	}

}// end RegActivity
