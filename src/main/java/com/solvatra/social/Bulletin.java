/*
 * Opens the DialogA activity to show a bulletin or message, and tracks which notice version was
 * last seen. Each publish overload builds an explicit Intent for DialogA, adds the extras its
 * arguments supply, such as "title", "msg", "bb_url" and "layout", and starts it from the given
 * Context. publishBB gathers the stored bulletin fields and forwards them to the overload that
 * takes URLs. Every method catches any Exception or Error and returns normally.
 */
package com.solvatra.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.solvatra.util.DialogA;
import com.solvatra.util.SpMan;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Settings;

public class Bulletin {
	/**
	 * Returns true once per new version: the bulletin title and the new version must both be
	 * non-empty, and the version must differ from the one stored under "noti_ver", which it then
	 * overwrites. Example: stored "3" and new "4" stores "4" and returns true; a second call
	 * compares "4" with "4" and returns false.
	 */
	public static boolean needNotiVer(Context context) {
		boolean needVer = false;
		try {
			SpMan sm = new SpMan(context, "droidweiqi");
			if (!GetOnlineParamTask.ui.getBbTitle().equals("")) {
				String notiVerNew = GetOnlineParamTask.ui.getNotiVer();
				String notiVerOld = sm.getString("noti_ver", "");
				if (!notiVerNew.equals("") && !notiVerNew.equals(notiVerOld)) {
					sm.putString("noti_ver", notiVerNew);
					needVer = true;
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return needVer;
	}

	/**
	 * Resolves the message from a string resource id; this is the only overload that logs a caught
	 * Exception.
	 */
	public static void publish(Context context, String title, int resStr,
			int layout) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, DialogA.class);
			if (title != null) {
				intent.putExtra("title", title);
			}
			intent.putExtra("bb_url",
					Settings.sm_droidweiqi.getString("bb_url", ""));
			intent.putExtra("msg", context.getString(resStr));
			intent.putExtra("layout", layout);
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e("$Bulletin", String.valueOf(e.getMessage()));
		} catch (Error e) {
		}
	}

	public static void publish(Context context, String title, String msg,
			int flags) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, DialogA.class);
			if (title != null) {
				intent.putExtra("title", title);
			}
			intent.putExtra("bb_url",
					Settings.sm_droidweiqi.getString("bb_url", ""));
			if (msg != null) {
				intent.putExtra("msg", msg);
			}
			// setFlags replaces any flags already set on the Intent.
			intent.setFlags(flags);
			context.startActivity(intent);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * This overload puts no "bb_url" extra.
	 */
	public static void publish(Context context, String title, String msg,
			int layout, int flags) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, DialogA.class);
			if (title != null) {
				intent.putExtra("title", title);
			}
			if (msg != null) {
				intent.putExtra("msg", msg);
			}
			intent.putExtra("layout", layout);
			intent.setFlags(flags);
			context.startActivity(intent);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void publish(Context context, String title, String msg,
			Bundle actBtns) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, DialogA.class);
			if (title != null) {
				intent.putExtra("title", title);
			}
			intent.putExtra("bb_url",
					Settings.sm_droidweiqi.getString("bb_url", ""));
			if (msg != null) {
				intent.putExtra("msg", msg);
			}
			// Only the "act" and "btn" strings of the bundle are passed on.
			if (actBtns != null) {
				intent.putExtra("act", actBtns.getString("act"));
				intent.putExtra("btn", actBtns.getString("btn"));
			}
			context.startActivity(intent);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void publish(Context context, String title, String msg,
			String bbUrl, String bbImgUrl) {
		try {
			Intent intent = new Intent();
			intent.setClass(context, DialogA.class);
			if (title != null) {
				intent.putExtra("title", title);
			}
			if (msg != null) {
				intent.putExtra("msg", msg);
			}
			if (bbUrl != null) {
				intent.putExtra("bb_url", bbUrl);
			}
			if (bbImgUrl != null) {
				intent.putExtra("bb_img_url", bbImgUrl);
			}
			context.startActivity(intent);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void publishBB(Context c) {
		try {
			String bbContent = GetOnlineParamTask.ui.getLatestBb();
			// No dialog opens when the latest bulletin is empty; otherwise the title, link and
			// image link are read from Settings.sm_droidweiqi, with "" as their fallback.
			if (!bbContent.equals("")) {
				Bulletin.publish(c,
						Settings.sm_droidweiqi.getString("bb_title", ""),
						bbContent, Settings.sm_droidweiqi.getString(
								"bb_url", ""), Settings.sm_droidweiqi
								.getString("bb_img_url", ""));
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

}
