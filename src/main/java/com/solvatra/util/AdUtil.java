/*
 * Drives the share menu. showShares records the share position and builds a dialog whose entries
 * depend on whether SGF text is given and on the donate and banner flags. enterShare then sends
 * the tapped label to the SGF-export, QQ, WeChat, Weibo or energy-card path. Award amounts come
 * from the online parameters through getShareAward and reach the share screens through PublicData
 * fields or intent extras. Every method swallows any Exception or Error, so a failure ends the
 * action silently.
 */
package com.solvatra.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.go.util.DirectoryLister;
import com.go.util.LogScrollTask;
import com.solvatra.publicdata.PublicData;
import com.solvatra.publicdata._Goods;
import com.solvatra.social.EnergyA;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.UpdateInfo;
import com.solvatra.weiqi.weibo.ShareA;
import com.solvatra.weiqi.wxapi.WXEntryActivity;
import com.tencent.sample.activitys.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

public class AdUtil {
	public static String tagW2Y = "$AD WP2YM", tagWaps = "$AD WP pts",
			tagSpot = "$AD Spot", tagSpotMid = "$AD Spot Mid",
			tagSlash = "$AD Splash", tagBanner = "$AD Banner";

	/**
	 * adWallYoumi and adSpotYoumi hold the same value, as do adSpotIflytek and adBannerIflytek, so
	 * comparing against these strings cannot tell those pairs apart.
	 */
	public static String adWallYoumi = "youmi", adSpot = "spot",
			adSpotYoumi = "youmi", adSpotIflytek = "iflytek",
			adSpotBaitong = "baitong", adBanner = "adwo",
			adBannerIflytek = "iflytek";

	/**
	 * Three days in milliseconds: 1000*60*60*24 is 86,400,000, and multiplying by 3L gives
	 * 259,200,000 as a long.
	 */
	public static long spotDuiyiLoginIntval = 1000 * 60 * 60 * 24 * 3L; // 每隔3天，登录一次

	/**
	 * Each branch matches the tapped label by prefix against the share strings in turn, and the
	 * first match wins. The Weibo branch relies on PublicData.sharePos having been set by
	 * showShares.
	 */
	static void enterShare(final Context context, String sit,
			final String strAlbumName, final String strSgfName,
			final String strSgf) {
		try {
			if (sit.startsWith(context.getString(R.string.share_kifu_to_app))) { // share kifu
				// Export happens only when UserStat allows it; otherwise the tap does nothing.
				if (UserStat.canShareKifuTo3rdApp(context)) {
					shareKifuTo3rdApp(context, strAlbumName, strSgfName,
							strSgf);
				}
			} else if (sit.startsWith(context
					.getString(R.string.share_qq_friend))
					|| sit.startsWith(context
							.getString(R.string.share_qq_zone))) { // qq friend / qq zone
				// The QQ paths reset the global award to 0 and hand both QQ awards, plus the
				// _Goods board and exam values, to the activity as extras instead.
				PublicData.award = 0;

				String type = "qqzone";
				if (sit.startsWith(context
						.getString(R.string.share_qq_friend)))
					type = "qq";
				Intent intent = new Intent();
				intent.putExtra("type", type);
				intent.putExtra("award_qq", getShareAward("qq"));
				intent.putExtra("award_qqzone",
						getShareAward("qqzone"));
				intent.putExtra("boards", _Goods.getBoards(context));
				intent.putExtra("exams", _Goods.getExams(context));
				intent.setClass(context, MainActivity.class);
				context.startActivity(intent);
			} else if (sit.startsWith(context
					.getString(R.string.share_wechat))) { // wechat
				// The WeChat award is passed only through the shared PublicData.award field, which
				// is set before the activity starts.
				PublicData.award = getShareAward("weixin");
				Intent intent = new Intent();
				intent.setClass(context, WXEntryActivity.class);
				context.startActivity(intent);
			} else if (sit.startsWith(context
					.getString(R.string.share_sina_weibo))
					|| sit.startsWith(context
							.getString(R.string.share_weibo))) { // weibo
				PublicData.award = getShareAward("weibo");
				// The share link is read again on every Weibo share; if GetOnlineParamTask.ui is
				// null, the catch below ends the whole share.
				UpdateInfo.share_url = GetOnlineParamTask.ui.getShare();
				String sharePos = PublicData.sharePos;
				// sharePos picks the payload. "exam" sends score text plus the link and no
				// picture, "board" sends the thumbnail text and the captured image on the sdcard,
				// and anything else sends neither. A null sharePos throws and is swallowed.
				if (sharePos.equals("exam")) {
					PublicData.msg = UpdateInfo.share_score_msg
							+ UpdateInfo.share_url;
					PublicData.picpath = null;
				} else if (sharePos.equals("board")) {
					PublicData.msg = PublicData.shareThumbText;
					PublicData.picpath = _Sdcard.getPath()
							+ PublicData.SHARE_CAP_IMG;
				} else {
					PublicData.msg = null;
					PublicData.picpath = null;
				}
				shareWeibo(context, PublicData.msg, PublicData.picpath);
			} else if (sit.startsWith(context
					.getString(R.string.share_energy_card))) { // energy card
				Intent intent = new Intent();
				intent.setClass(context, EnergyA.class);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(context, WXEntryActivity.class);
				context.startActivity(intent);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * An unknown type, or any failure reading the online parameters, leaves the award at 0.
	 */
	public static int getShareAward(String type) {
		int award = 0;
		try {
			if (type.equals("qq"))
				award = GetOnlineParamTask.ui.getShareQQ();
			else if (type.equals("qqzone"))
				award = GetOnlineParamTask.ui.getShareQQZone();
			else if (type.equals("weixin"))
				award = GetOnlineParamTask.ui.getShareWeixin();
			else if (type.equals("weibo"))
				award = GetOnlineParamTask.ui.getShareWeibo();
		} catch (Exception e) {
		} catch (Error e) {
		}
		return award;
	}

	/**
	 * Builds today's key by joining year, 1-based month and day with no separators or padding; for
	 * example, Calendar month 6 becomes 7 and day 4 is appended as 4. Only on the first call of a
	 * new day does it store the key and clear notiupdate.
	 */
	public static void resetUpdateNoti(SpMan sm) {
		try {
			Calendar calendar = Calendar.getInstance(); // java doc: A Calendar
														// object can produce
														// all the time fields
			String today = "" + calendar.get(Calendar.YEAR)
					+ (calendar.get(Calendar.MONTH) + 1)
					+ calendar.get(Calendar.DAY_OF_MONTH);
			String activeday = sm.getString("activeday", "");
			if (!today.equals(activeday)) {
				sm.putString("activeday", today);
				sm.putBoolean("notiupdate", false);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	/**
	 * dir and fn are sanitised with "-" as the replacement, and fn is also stripped of tags,
	 * before they form sdcard/app name/share dir/dir/fn.sgf.
	 */
	static void shareKifuTo3rdApp(Context context, String dir, String fn,
			String kifuContent) {
		try {
			dir = DirectoryLister.sanitizeName(dir, "-");
			fn = DirectoryLister.sanitizeName(
					LogScrollTask.stripTags(fn), "-");
			// Removes every C[...] and N[...] property whose letter has no letter before it,
			// ending each value at the first "]". PC[ is lowercased around the removal and
			// restored afterwards. For example, ";B[aa]C[good]N[x]PC[y]" becomes ";B[aa]PC[y]".
			kifuContent = kifuContent.replace("PC[", "pc[");
			kifuContent = Pattern.compile("((?<![A-Za-z])C\\[[^\\]]*\\])").matcher(
					kifuContent).replaceAll("");
			kifuContent = Pattern.compile("((?<![A-Za-z])N\\[[^\\]]*\\])").matcher(
					kifuContent).replaceAll("");
			kifuContent = kifuContent.replace("pc[", "PC[");
			String shareDir = context.getString(R.string.app_name)
					+ File.separator
					+ context
							.getString(R.string.share_kifu_dir);
			// The parent share directory is created before the per-album one.
			_Sdcard.mkdir(shareDir);
			_Sdcard.mkdir(shareDir + File.separator + dir);
			String path = _Sdcard.getPath() + File.separator
					+ shareDir + File.separator + dir + File.separator
					+ fn + ".sgf";
			DirectoryLister.writeText(path, kifuContent, "UTF-8");
			Toast.makeText(context, "已存至：" + shareDir, Toast.LENGTH_SHORT)
					.show();

			// Offers the written file with the SGF MIME type to whatever app can view it. If no
			// app handles it, startActivity throws, and the counter below is not incremented.
			Intent action = new Intent(Intent.ACTION_VIEW);
			action.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			action.setDataAndType(Uri.fromFile(new File(path)),
					"application/x-go-sgf");
			context.startActivity(action);

			Settings.sm_droidweiqi.inc("shareKifuTo3rdApp", 0L);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void shareWeibo(Context context, String msg, String picpath) {
		try {
			Intent i = new Intent();
			i.setClass(context, ShareA.class);
			i.putExtra("msg", msg);
			i.putExtra("picpath", picpath);
			context.startActivity(i);
		} catch (Exception e) {
		} catch (Error e) {
		}
	}

	public static void showShares(final Context context, String sharePos,
			final String strAlbumName, final String strSgfName,
			final String strSgf) {
		// Stored before the try, so the Weibo branch of enterShare sees it even if building the
		// dialog fails.
		PublicData.sharePos = sharePos;
		try {
			String title = context.getString(R.string.share_title);
			int aw_qzone = getShareAward("qqzone");
			int aw_weixin = getShareAward("weixin");
			int aw_weibo = getShareAward("weibo");
			int aw_qq = getShareAward("qq");

			// Negative awards are clamped to 0, and each positive one is appended to the title as
			// bare digits in qzone, weixin, weibo, qq order. For example, awards 5, 0, 3, 0 turn
			// title T into T53.
			if (aw_qzone < 0)
				aw_qzone = 0;
			if (aw_weixin < 0)
				aw_weixin = 0;
			if (aw_weibo < 0)
				aw_weibo = 0;
			if (aw_qq < 0)
				aw_qq = 0;
			if (aw_qzone > 0)
				title += aw_qzone;
			if (aw_weixin > 0)
				title += aw_weixin;
			if (aw_weibo > 0)
				title += aw_weibo;
			if (aw_qq > 0)
				title += aw_qq;
			final ArrayList<String> list = new ArrayList<String>();
			// The export entry appears only when SGF text is given, so item positions vary; clicks
			// are therefore mapped back through list rather than by fixed indices.
			if (strSgf != null)
				list.add(context.getString(R.string.share_kifu_to_app));
			list.add(context.getString(R.string.share_qq_friend));
			// The extra channels are offered only when donation display is on and UserStat allows
			// banners for the current proType and subtype.
			if (BoardActivity.showDonate
					&& UserStat.isTypeAllowBanner(
							BoardActivity.proType,
							BoardActivity.subtype)) {
				list.add(context
						.getString(R.string.share_qq_zone));
				list.add(context
						.getString(R.string.share_weibo));
				list.add(context
						.getString(R.string.share_energy_card));

				if (UserStat.canPlayYoumiVideo(context))
					list.add(context
							.getString(R.string.share_watch_video));
			}

			final String[] arr = list.toArray(new String[0]);
			new AlertDialog.Builder(context)
					.setItems(arr, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Passes the label on, and enterShare identifies the channel again by
							// prefix.
							enterShare(context, list.get(which),
									strAlbumName, strSgfName, strSgf);
							dialog.dismiss();
						}
					}).show();
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
}
