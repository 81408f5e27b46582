/*
 * Sign-in screen of the online play section. onCreate opens the "nrt" store, points GameService at
 * the configured site and loads its request templates, then fills the account and password fields
 * from the store. Login and guest each fill a bundle asking for page 0 of the hall list, with 10
 * items per page, and hand it to ReqLoading; the register button opens RegActivity. initService
 * runs before any button can be pressed, so the URLs, templates and cookies are in place before
 * the first request. sm is static and public, and is replaced on every onCreate.
 */
package com.solvatra.weiqi.duiyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.game.GameInfo;
import com.app.game.GameService;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.SpMan;
import com.solvatra.util._DroidFile;
import com.solvatra.weiqi.R;

// weiqi.cn 对弈入口：登录、游客、注册
public class IntroActivity extends Activity implements View.OnClickListener {

	// 账号、密码、cookies、最后走棋时间
	public static SpMan sm;

	EditText etUsername, etPassword;
	Button btnLogin, btnGuest, btnToReg;

	Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duiyi_intro);

		sm = new SpMan(getApplicationContext(), "nrt");
		initService();

		etUsername = (EditText) findViewById(R.id.nrt_username);
		etPassword = (EditText) findViewById(R.id.nrt_password);
		btnLogin = (Button) findViewById(R.id.nrt_btnLogin);
		btnGuest = (Button) findViewById(R.id.nrt_btnGuest);
		btnToReg = (Button) findViewById(R.id.nrt_btnToReg);

		etUsername.setText(sm.getString("account", ""));
		// The field is filled from the value stored as "password_md5", and a login sends whatever
		// the field then holds under "password".
		etPassword.setText(sm.getString("password_md5", ""));

		btnLogin.setOnClickListener(this);
		btnGuest.setOnClickListener(this);
		btnToReg.setOnClickListener(this);
	}

	// 服务器地址（设置 key_nrt_site）与 assets/playnrt 下的XML请求模板
	final void initService() {
		String site = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("key_nrt_site", Util.site);
		// The site comes from the key_nrt_site preference and falls back to Util.site; both URLs
		// are that site followed by a fixed path.
		GameService.serverUrl = site + "/playnrt/mo.php";
		GameService.newsUrl = site + "/playnrt/mo_dt.xml";

		GameService.setRegisterTemplate(template(GameService.registerPath));
		GameService.setLoginTemplate(template(GameService.loginPath));
		GameService.setFavourListTemplate(template(GameService.spacePath));
		GameService.setDetailTemplate(template(GameService.detailPath));
		GameService.setCreateTemplate(template(GameService.createPath));
		GameService.setOpTemplate(template(GameService.opPath));
		GameService.setSubmitTemplate(template(GameService.playPath));
		GameService.setListTemplate(template(GameService.listPath));
		GameService.setExtTemplate(template(GameService.extPath));
		GameService.setTeachRoomTemplate(template(GameService.teachRoomPath));
		GameService.setTeachMatchTemplate(template(GameService.teachMatchPath));
		GameService.setTeachJoinTemplate(template(GameService.teachJoinPath));

		// Cookies stored under "cookies" go to the shared HTTP client before any request is sent.
		GameService.httpClient.setCookies(sm.getString("cookies", ""));
	}

	final String template(String path) {
		// Reads the resource file at path as UTF-8 text and returns it whole as a template.
		return new _DroidFile(getResources(), path, "utf-8").toString();
	}

	@Override
	public void onClick(View v) {
		if (v == btnLogin) {
			prepareBundle("login", GameInfo.segmentLevels, R.string.nrt_logging_in);
			// These keys must be added after prepareBundle, because prepareBundle clears the
			// bundle first.
			bundle.putString("account", etUsername.getText().toString());
			bundle.putString("password", etPassword.getText().toString());
			new ReqLoading(this).loading(bundle);
		} else if (v == btnGuest) {
			// A guest request carries no account or password, only the fields that prepareBundle
			// sets.
			prepareBundle("guest", GameInfo.segmentLevels, R.string.nrt_switch_page_hall_setup);
			new ReqLoading(this).loading(bundle);
		} else if (v == btnToReg) {
			Intent intent = new Intent();
			intent.setClass(this, RegActivity.class);
			startActivity(intent);
		}
	}

	private void prepareBundle(String action, String states, int msg_id) {
		// The bundle field is reused, so clearing it stops keys from an earlier click, such as a
		// login's password, from reaching a later guest request.
		bundle.clear();
		bundle.putString("action", action);
		bundle.putString("place", "hall");
		bundle.putString("title", getString(R.string.warning_load));
		bundle.putString("message", getString(msg_id));
		bundle.putString("states", states);
		bundle.putString("page_index", "0");
		bundle.putString("page_item_cnt", "10");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The statistics wrapper is told about pause and resume so it can track time on this
		// screen.
		BaiduStatWrap.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
	}

}
