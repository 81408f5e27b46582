/*
 * Activity showing a dialog-style screen whose layout and content come from intent extras: layout,
 * msg, act, btn, bb_url and bb_img_url. Optional views are looked up and wired only when the
 * chosen layout has them. One ClickEvent class serves every clickable view and picks its action by
 * comparing the clicked view with the stored fields. onRestart rebuilds Settings state, and
 * onResume and onPause report to BaiduStatWrap.
 */
package com.solvatra.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvatra.social.VersionA;
import com.solvatra.weiqi.Settings;

/**
 * 只是一个简单的对话框
 */
public class DialogA extends Activity {
	String strAct = null;
	private String strBtn = null;
	private int layout;
	private TextView tvDialogMsg;
	TextView tvDialogTitle, tvUpgrade, tvNewsSina, tvNewsYike, tvBtn;
	private String bb_img_url;
	ImageView iv;
	Button btnDialogClose;
	String bb_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller can pick the layout; ids missing from it make findViewById return null, hence
		// the null checks below.
		layout = getIntent().getIntExtra("layout", R.layout.dialog_alert);
		setContentView(layout);
		tvDialogTitle = (TextView) findViewById(R.id.tvDialogTitle);
		
		tvUpgrade = (TextView) findViewById(R.id.tvUpgrade);
		tvNewsSina = (TextView) findViewById(R.id.tvNewsSina);
		tvNewsYike = (TextView) findViewById(R.id.tvNewsYike);
		tvDialogMsg = (TextView) findViewById(R.id.tvDialogMsg);
		tvBtn = (TextView) findViewById(R.id.tvBtn);
		if (null != tvBtn) {
			tvBtn.setOnClickListener(new ClickEvent());
		}
		btnDialogClose = (Button) findViewById(R.id.btnDialogClose);
		// Used without a null check, so every layout passed must contain btnDialogClose.
		btnDialogClose.setOnClickListener(new ClickEvent());

		iv = (ImageView) findViewById(R.id.iv);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String msg = intent.getStringExtra("msg");
		bb_url = intent.getStringExtra("bb_url");
		bb_img_url = intent.getStringExtra("bb_img_url");
		strAct = intent.getStringExtra("act");
		strBtn = intent.getStringExtra("btn");
		// The action button gets a label only when both act and btn are given; otherwise it is
		// blank.
		if (null == strAct || null == strBtn) {
			if (null != tvBtn) {
				tvBtn.setText("");
			}
		} else {
			if (null != tvBtn) {
				tvBtn.setText(strBtn);
			}
		}
		if (null != msg) {
			// Each '~' becomes a line break, e.g. "a~b" shows two lines.
			String str = msg.replace('~', '\n');
			tvDialogMsg.setText(str);
		}
		// Null extras become "" so the equals checks below cannot throw.
		if (null == bb_url) {
			bb_url = "";
		}
		if (null == bb_img_url) {
			bb_img_url = "";
		}
		if (!bb_url.equals("")) {
			if (iv != null) {
				iv.setOnClickListener(new ClickEvent());
			}
			if (tvDialogTitle != null) {
				tvDialogTitle.setOnClickListener(new ClickEvent());
			}
		}

		if (tvUpgrade != null) {
			tvUpgrade.setOnClickListener(new ClickEvent());
		}
		if (tvNewsSina != null) {
			tvNewsSina.setOnClickListener(new ClickEvent());
		}
		if (tvNewsYike != null) {
			tvNewsYike.setOnClickListener(new ClickEvent());
		}
		if (!bb_img_url.equals("")) {
			// iv is not null-checked here, so a layout sent with an image URL must contain it;
			// go_logo is the drawable passed with the URL.
			iv.setVisibility(View.VISIBLE);
			new AsynImageLoader().showImageAsyn(iv, bb_img_url,
					R.drawable.go_logo);
		}
	}

	@Override
	protected void onRestart() {
		Settings.rebuildMainSm(this);
		Settings.rebuildPhoneSate(this);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		BaiduStatWrap.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		BaiduStatWrap.onPause(this);
		super.onPause();
	}

	class ClickEvent implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Views are matched by identity against the fields set in onCreate.
			if (v == DialogA.this.btnDialogClose) {
				DialogA.this.finish();
			} else if (v == DialogA.this.iv || v == DialogA.this.tvDialogTitle) {
				WebGet.openWithBrowsers(DialogA.this, DialogA.this.bb_url);
			} else if (v == DialogA.this.tvBtn) {
				// act is an intent action string; the dialog closes after starting it.
				if (null != DialogA.this.strAct) {
					Intent act = new Intent(DialogA.this.strAct);
					DialogA.this.startActivity(act);
					DialogA.this.finish();
				}
			} else if (v == DialogA.this.tvUpgrade) {
				DialogA.this.startActivity(new Intent(DialogA.this, VersionA.class));
			} else if (v == DialogA.this.tvNewsSina) {
				WebGet.openWithBrowsers(DialogA.this, Settings.URL_SINA);
			} else if (v == DialogA.this.tvNewsYike) {
				WebGet.openWithBrowsers(DialogA.this, Settings.URL_YIKE_COM);
			}
		}
	}

}
