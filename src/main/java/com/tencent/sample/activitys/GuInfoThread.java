package com.tencent.sample.activitys;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.util.GobibleUser;
import com.solvatra.util._PhoneState;
import com.solvatra.util._UI;

/**
 * Fetches the user info of uid away from the UI thread; the reply goes to hdlrGuInfo under "resp".
 */
class GuInfoThread extends Thread {
	final MainActivity mainActivity;
	final String uid;

	GuInfoThread(MainActivity mainActivity, String uid) {
		super();
		this.mainActivity = mainActivity;
		this.uid = uid;
	}

	public void run() {
		Bundle r_ = _UI.setRequest(null, hashCode() + "");
		r_.putString("resp", GobibleUser.getid(uid, _PhoneState.imei, _PhoneState.wifimac));
		Message m_ = new Message();
		m_.setData(r_);
		mainActivity.hdlrGuInfo.sendMessage(m_);
	}
}
