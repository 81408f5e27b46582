package com.tencent.sample.activitys;

import android.os.Handler;
import android.os.Message;

import com.solvatra.util.GobibleUser;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util._UI;
import com.tencent.sample.R;

/**
 * Shows the reply of GuInfoThread: a token (decrypted, with a hint to keep it) or the info text,
 * in which "~" stands for a line break.
 */
class GuInfoHandler extends Handler {
	final MainActivity mainActivity;

	GuInfoHandler(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (_UI.isResponse(msg)) {
			String resp = msg.getData().getString("resp");
			if (resp == null) {
				new SimpleDialog(mainActivity, R.drawable.ic_launcher, R.string.tip_gu_info,
						mainActivity.getString(R.string.gu_get_error), R.string.tipReloginOk, 1);
			} else if (GobibleUser.isToken(resp)) {
				String token = GobibleUser.decryptToken(resp);
				new SimpleDialog(mainActivity, R.drawable.ic_launcher, R.string.gu_get_ok,
						token + "\n\n" + mainActivity.getString(R.string.gu_remember_qq),
						R.string.tipReloginOk, 1);
			} else {
				new SimpleDialog(mainActivity, R.drawable.ic_launcher, R.string.tip_gu_info,
						resp.replace("~", "\n"), R.string.tipReloginOk, 1);
			}
		}
	}
}
