/*
 * Keeps process-wide static state for one floating FloatService. start starts and binds it, the
 * connection callback stores the bound service, hide and show toggle its view, and stop stops and
 * unbinds it. The "sprite" preference read by isServiceOn gates start, hide and show, and each
 * successful read resets hidden to the opposite of that preference. hide and show do nothing until
 * onServiceConnected has run after start, because they need started, bound and a service reference
 * together.
 */
package com.solvatra.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.sprite.FloatService;
import com.solvatra.weiqi.sprite.FloatService.LocalBinder;

import java.util.ArrayList;

/**
 * Static state for one floating FloatService per process. started tracks startService, bound
 * tracks the binding, and hidden mirrors the "sprite" preference.
 */
public class Sprite {
	private static boolean started = false;
	static boolean bound = false;
	public static boolean hidden = false;
	static FloatService service;

	/**
	 * Keeps each entry of arrays whose key at the same index in switches reads true, with missing
	 * keys counting as on. For example, three entries where only the second key is false give the
	 * first and third entries. Any exception or error, such as fewer entries than keys, leaves the
	 * result null.
	 */
	public static String[] getFuncList(Context context, int arrays,
			int switches, SpMan sm_droidweiqi) {
		String[] ls = null;
		try {
			String[] ss = context.getResources().getStringArray(arrays);
			String[] switchKeys = context.getResources().getStringArray(switches);
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < switchKeys.length; i++) {
				if (sm_droidweiqi.getBoolean(switchKeys[i], true))
					list.add(ss[i]);
			}
			ls = list.toArray(new String[list.size()]);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return ls;
	}

	public static void hide(Context context) {
		if (isServiceOn(context) && started && bound && null != service) {
			service.hideView();
			hidden = true;
		}
	}

	/**
	 * Returns the stored preference, which defaults to false. If reading it throws, returns true
	 * and leaves hidden unchanged.
	 */
	public static boolean isServiceOn(Context context) {
		boolean bool = true;
		try {
			bool = Settings.sm_droidweiqi.getBoolean("sprite", false);
			if (bool)
				hidden = false;
			else
				hidden = true;
		} catch (Exception e) {
		} catch (Error e) {
		}
		return bool;
	}

	/**
	 * The static fields are written before setBrief, so a connected service is called only after
	 * the new values are in place. With no service, only the fields change.
	 */
	public static void setParams(String name_act, String[] list, String brief) {
		FloatService.name_act = name_act;
		FloatService.list = list;
		FloatService.brief = brief;
		if (null != service)
			service.setBrief();
	}

	/**
	 * hidden is updated before the write, so it matches bol even if storing the preference fails.
	 */
	public static void setServiceOn(boolean bol) {
		try {
			if (bol)
				hidden = false;
			else
				hidden = true;
			Settings.sm_droidweiqi.putBoolean("sprite", bol);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void show(Context context) {
		if (isServiceOn(context) && started && bound && null != service) {
			service.showView();
			hidden = false;
		}
	}

	/**
	 * A non-Activity context fails the cast, and the exception is swallowed, so nothing starts.
	 * The icon is placed at the left edge, 65 percent down the screen: a height of 1920 gives y
	 * 1248. Binding finishes later through conn.
	 */
	public static void start(Context context) {
		try {
			if (isServiceOn(context) && !started) {
				Activity activity = (Activity) context;
				_Screen.init(activity);
				FloatService.height_sb = _UI.getStatusBarHeight(activity);
				FloatService.res_icon = R.drawable.ic_desktop;
				FloatService.coor_x = 0;
				FloatService.coor_y = (int) (0.65 * _Screen.h);
				Intent intent = new Intent();
				intent.setClass(context, FloatService.class);
				context.startService(intent);
				started = true;
				if (!bound)
					context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	private static ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder localb) {
			service = ((LocalBinder) localb).getService();
			bound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			// service stays set after a disconnect; hide and show still require bound.
			bound = false;
		}
	};

	/**
	 * isServiceOn is evaluated first and refreshes hidden. bound is cleared before unbindService,
	 * so a failing unbind still leaves the flag false.
	 */
	public static void stop(Context context) {
		try {
			if (isServiceOn(context) || started || bound) {
				if (started) {
					Intent intent = new Intent();
					intent.setClass(context, FloatService.class);
					context.stopService(intent);
					started = false;
				}
				if (bound) {
					bound = false;
					context.unbindService(conn);
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
