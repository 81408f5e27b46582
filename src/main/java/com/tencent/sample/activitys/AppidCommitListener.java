package com.tencent.sample.activitys;

import android.content.DialogInterface;

import com.tencent.tauth.Tencent;

/**
 * The app-id dialog: a non-empty id typed in mEtAppid replaces mAppid and the QQ instance.
 */
class AppidCommitListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;

	AppidCommitListener(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mainActivity.mEtAppid == null) {
			return;
		}
		String appid = mainActivity.mEtAppid.getText().toString().trim();
		if (!appid.equals("")) {
			MainActivity.mAppid = appid;
			MainActivity.mTencent = Tencent.createInstance(appid, mainActivity.getApplicationContext());
		}
	}
}
