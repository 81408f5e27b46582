package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.util._UI;

class LiveConfigThread extends Thread {
	final DroidWeiqiActivity owner;
	
	LiveConfigThread(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Bundle b = _UI.setRequest(null, hashCode() + "@" + "getConfigLive");
		Message msg = new Message();
		msg.setData(b);
		owner.hdlrGetConfigLive.sendMessage(msg);
	}
}
