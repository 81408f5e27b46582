/*
 * Fetches the game list for the source in liveWhich off the UI thread and reports the outcome to
 * OnlineGiboHandler through the action key. The number becomes text, is stored in
 * OnlineGameListA.urlLive and is matched against the three Settings.LIVE_ constants. A match runs
 * that parser's get, and any other value clears action. A throw swaps in a fresh bundle with an
 * empty action, so the list is not opened.
 */
package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.coop.OnlineGameListA;
import com.solvatra.coop.ParseEweiqiSgfList;
import com.solvatra.coop.ParseSinaSgfList;
import com.solvatra.coop.ParseTomSgfList;
import com.solvatra.util._UI;

class OnlineGiboThread extends Thread {
	final DroidWeiqiActivity owner;
	
	OnlineGiboThread(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		String action = owner.onlineGetGibo;
		Bundle b = _UI.setRequest(null, hashCode() + "::" + action);
		b.putString("action", action);// send to handler
		try {
			String live = owner.liveWhich + "";
			OnlineGameListA.urlLive = live;
			if (live.equals("")) {
				b.putString("action", "");
			} else if (live.equals(Settings.LIVE_TOM)) {
				ParseTomSgfList.get("");
			} else if (live.equals(Settings.LIVE_SINA)) {
				ParseSinaSgfList.get("", "");
			} else if (live.equals(Settings.LIVE_EWEIQI)) {
				ParseEweiqiSgfList.get("", "");
			} else {
				b.putString("action", "");
			}
		} catch (Exception e) {
			b = _UI.setRequest(null, "");
			b.putString("action", "");
		} catch (Error e) {
			b = _UI.setRequest(null, "");
			b.putString("action", "");
		}
		Message msg = new Message();
		msg.setData(b);
		owner.handler.sendMessage(msg);
	}
}
