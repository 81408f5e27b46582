/*
 * Fetches the online parameters if they are missing, then sets liveWhich from getUrlLive. When
 * that value is missing or not a number, the value set by the click stays. It posts the request
 * bundle to LiveConfigHandler in every case.
 */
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
		// the live-record site that the online parameter url_live names (Settings.LIVE_*)
		if (GetOnlineParamTask.ui == null)
			GetOnlineParamTask.fetch("getConfigLive");
		try {
			owner.liveWhich = Integer.parseInt(GetOnlineParamTask.ui.getUrlLive());
		} catch (Exception e) {}
		Message msg = new Message();
		msg.setData(b);
		owner.hdlrGetConfigLive.sendMessage(msg);
	}
}
