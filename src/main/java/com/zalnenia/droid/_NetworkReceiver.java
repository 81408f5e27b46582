/*
 * Connectivity receiver that, on each broadcast, sorts wifi and mobile into one of four states and
 * keeps the previous state. When the change is a loss worth a warning, it sends a localized
 * message through MsgRouter: to the board screen in mode 6, or to the main screen in mode 3. Other
 * modes only track state. Any exception or Error is ignored.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class _NetworkReceiver extends BroadcastReceiver {

	final int NONE = -1;
	final int STATE_DISCONNECTED = 0;
	final int STATE_MOBILE_ONLY = 1;
	final int STATE_WIFI_ONLY = 2;
	final int STATE_BOTH = 3;

	/**
	 * Both states start as NONE, and no warning rule uses NONE as the previous state, so the first
	 * broadcast never warns.
	 */
	private int lastState = NONE;
	private int prevState = NONE;
	int mode;

	public _NetworkReceiver(int code) {
		mode = code;
	}

	private String buildWarning(Context context) {
		String warning = "";

		if (lastState != prevState) {
			// warn when the only connection drops, or when mobile drops while wifi stays
			if ((STATE_MOBILE_ONLY == prevState && STATE_DISCONNECTED == lastState) || (STATE_WIFI_ONLY == prevState && STATE_DISCONNECTED == lastState) || (STATE_BOTH == prevState && STATE_WIFI_ONLY == lastState)) {
				warning = context.getString(R.string.s_network_changed);
			}
		}

		return warning;
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {
		try {
			ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			boolean wifiConn = wifi.isConnected();
			// A null mobile info, as on a device without mobile networking, counts as not
			// connected.
			boolean mobileConn = mobile != null && mobile.isConnected();

			prevState = lastState;
			if (wifiConn && mobileConn) {
				lastState = STATE_BOTH;
			} else if (wifiConn && !mobileConn) {
				lastState = STATE_WIFI_ONLY;
			} else if (!wifiConn && mobileConn) {
				lastState = STATE_MOBILE_ONLY;
			} else if (!wifiConn && !mobileConn) {
				lastState = STATE_DISCONNECTED;
			}

			String warning = buildWarning(ctx);
			if (warning.equals("")) {
				return;
			}

			if (6 == mode) {
				// Mode 6 uses room "0", which updateUiBoard hands straight to the board handler
				// with code 6. Mode 3 goes to the main handler with code 3, which MainHandler
				// shows as a dialog whose Ok exits the app.
				MsgRouter.updateUiBoard("0", warning, 6);
			} else if (3 == mode) {
				MsgRouter.flushAndSendMain(warning, 3);
			}
		} catch (Exception ignore) {
		} catch (Error ignore) {
		}
	}

}
