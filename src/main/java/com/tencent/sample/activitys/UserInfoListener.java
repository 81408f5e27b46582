package com.tencent.sample.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.solvatra.util._BAE;
import com.tencent.sample.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

/**
 * The QQ user info: the nickname goes to mHandler, then the user is logged in at the server and
 * the logo ("figureurl_qq_2") is loaded, both away from the UI thread.
 */
class UserInfoListener implements IUiListener {
	final MainActivity mainActivity;

	UserInfoListener(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void onComplete(final Object response) {
		Message msg = new Message();
		msg.obj = response;
		msg.what = 0;
		mainActivity.mHandler.sendMessage(msg);
		new Thread() {
			public void run() {
				try {
					JSONObject json = (JSONObject) response;
					_BAE.login(mainActivity, "qq", json.optString("nickname"), "",
							MainActivity.mTencent.getOpenId());
					if (json.has("figureurl_qq_2")) {
						InputStream in = new URL(json.getString("figureurl_qq_2")).openStream();
						Bitmap bitmap = BitmapFactory.decodeStream(in);
						in.close();
						Message m = new Message();
						m.obj = bitmap;
						m.what = 1;
						mainActivity.mHandler.sendMessage(m);
					}
				} catch (Exception e) {
				} catch (Error e) {
				}
			}
		}.start();
	}

	@Override
	public void onError(UiError e) {
		Util.toastMessage(mainActivity, "onError: " + e.errorMessage, "e");
	}

	@Override
	public void onCancel() {
	}
}
