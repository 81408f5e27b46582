/*
 * Classifies mobile and Wi‑Fi connectivity into the shared net_type code on each connectivity
 * broadcast, then may start a background lookup of the public data domain. The lookup runs on a
 * new thread only while GetOnlineParamTask has no ui or no URL from ui. The thread sets
 * PublicData.domain, starts a GetOnlineParamTask, and posts a boolean result in a Bundle to a
 * static Handler that logs the domain. Every step swallows exceptions and errors, so a failure
 * shows only as a false result or a missing log line.
 */
package com.solvatra.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solvatra.publicdata.PublicData;
import com.solvatra.weiqi.GetOnlineParamTask;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Static, so every receiver instance and any reader share the latest classification, one of
	 * the four codes below.
	 */
	public static int net_type = 0;

	private static final int NET_TYPE_NONE = 0;
	private static final int NET_TYPE_MOBI = 1;
	private static final int NET_TYPE_WIFI = 2;
	private static final int NET_TYPE_BOTH = 3;

	/**
	 * Runs on the worker thread. doOnDomainGot catches its own failures, so this returns true
	 * whenever the domain assignment completes without throwing.
	 */
	static boolean _setPublicDataHome() {
		boolean result = false;
		try {
			// get SAE version
			PublicData.domain = PublicData.domainSAE();
			doOnDomainGot();
			result = true;
		} catch (Exception ex) {
		} catch (Error ex) {
		}
		return result;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that initializes this class;
	 * results from the worker thread are delivered there.
	 */
	static Handler hdlrSetPublicDataHome = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// Messages that fail the _UI.isResponse check are ignored, and nothing is logged
				// for them.
				if (_UI.isResponse(msg)) {
					boolean result = msg.getData().getBoolean("result");
					if (result) {
						Log.i("$AD APP ENGINE", PublicData.domain);
					} else {
						Log.e("$AD APP ENGINE", "No domain: "
								+ PublicData.domain);
					}
				}
			} catch (Exception ex) {
			} catch (Error ex) {
			}
		}
	};

	static private void doOnDomainGot() {
		try {
			// start to read online parameters
			GetOnlineParamTask.init();
			GetOnlineParamTask t = new GetOnlineParamTask();
			t.execute("bookface");
		} catch (Exception ex) {
		} catch (Error ex) {
		}
	}

	public static void setPublicDataHome(final Context con) {
		try {
			// Once GetOnlineParamTask has a ui with a non-null URL, later broadcasts start no
			// thread.
			if (GetOnlineParamTask.ui == null
					|| GetOnlineParamTask.ui.getUrl() == null) {
				final Thread t = new Thread() {
					@Override
					public void run() {
						// The request tag joins the worker thread's hashCode with the method name.
						Bundle params = _UI.setRequest(null, hashCode()
								+ "setPublicDataHome");
						boolean result = _setPublicDataHome();
						params.putBoolean("result", result);
						Message msg = new Message();
						msg.setData(params);
						hdlrSetPublicDataHome.sendMessage(msg);
					}
				};
				t.start();
			}
		} catch (Exception ex) {
		} catch (Error ex) {
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mobiNetInfo = cm
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = cm
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			// Four exclusive states: 0 none, 1 mobile, 2 wifi, 3 both. A null NetworkInfo
			// counts as not connected.
			boolean mobiConnected = mobiNetInfo != null && mobiNetInfo.isConnected();
			boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
			if (!mobiConnected && !wifiConnected) {
				net_type = NET_TYPE_NONE;
			} else if (mobiConnected && !wifiConnected) {
				net_type = NET_TYPE_MOBI;
			} else if (!mobiConnected && wifiConnected) {
				net_type = NET_TYPE_WIFI;
			} else if (mobiConnected && wifiConnected) {
				net_type = NET_TYPE_BOTH;
			}

			// Called for every state, including no connection; the guard inside setPublicDataHome
			// decides whether a lookup starts.
			setPublicDataHome(context);
		} catch (Exception ex) {
		} catch (Error ex) {
		}
	}
}
