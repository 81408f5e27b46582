package com.tencent.sample.activitys;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import org.json.JSONObject;

/**
 * Results of UserInfoListener: what 0 carries the user info JSON (its nickname enables the
 * buttons, then the VIP state is asked for), what 1 the user's logo.
 */
class MainMessageHandler extends Handler {
	final MainActivity mainActivity;

	MainMessageHandler(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				if (response.has("nickname")) {
					mainActivity.setNickAndButtonsEnabled(response.getString("nickname"));
					mainActivity.set_pay_vip();
				}
			} else if (msg.what == 1) {
				mainActivity.bmp = (Bitmap) msg.obj;
				mainActivity.mUserLogo.setImageBitmap(mainActivity.bmp);
				mainActivity.mUserLogo.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
