/*
 * Routes each click on the home screen to where it leads. DroidWeiqiActivity registers one
 * instance on its buttons, labels, play area and notice views, and onClick matches the clicked
 * view against those fields by identity. Every click first refreshes the public-data domain and
 * passes a version gate. Most branches then open another activity with a fade. The others call
 * back into the activity to show a choice dialog or to start a background load, whose result comes
 * back through one of the activity's handlers.
 */
package com.solvatra.weiqi;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solvatra.social.Bulletin;
import com.solvatra.social.BulletinA;
import com.solvatra.social.HomeA;
import com.solvatra.social.VideoAlbumsA;
import com.solvatra.util.Sounds;
import com.solvatra.util.Sprite;
import com.solvatra.util.WebGet;
import com.solvatra.util._Misc;
import com.solvatra.util._Sys;
import com.solvatra.weiqi.kifu.ListA;

class ClickEvent implements View.OnClickListener {
	/**
	 * The activity whose view fields are matched and whose methods the branches call.
	 */
	final DroidWeiqiActivity owner;
	
	ClickEvent(DroidWeiqiActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Runs before the version gate, so the domain is refreshed even when the click is then
		// refused.
		owner.setDomainRedundantly();
		// ------------------------------------------------->VER
		if (GetOnlineParamTask.ui != null) {
			// A zero floor means no minimum is set. Otherwise an installed vercode below it, say
			// 40 against 45, shows the too-old notice and drops the click. Nothing is checked
			// until the online parameters exist.
			int vcode = GetOnlineParamTask.ui.getCtrlLowestVercode();
			if (vcode != 0 && vcode > _Sys.vercode()) {
				String msg = "版本" + _Sys.version() + "(" + _Sys.vercode() + ")太旧。\n\n请下载最新版";
				Bulletin.publish(owner.activity, "", msg, null);
				return;
			}
		}
		// <-------------------------------------------------VER
		Intent it = new Intent();
		
		// The play area rl is a third trigger for the catalog, next to its label and button.
		if (v == owner.tvMain || v == owner.btnMain || v == owner.rl) {
			it.setClass(owner, CatalogActivity.class);
			owner.startActivity(it);
			owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == owner.tvMyPlan || v == owner.btnMyPlan) {
			it.setClass(owner, TaskListA.class);
			owner.startActivity(it);
			owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == owner.tvDuiyi || v == owner.btnDuiyi) {
			owner.showDuiyiList();
		} else if (v == owner.tvOnlineGibo || v == owner.btnOnlineGibo) {
			// LiveConfigThread overwrites this 1 with the number from getUrlLive whenever that
			// parses.
			owner.liveWhich = 1;
			owner.getConfigLive();
		} else if (v == owner.tvKifuBase || v == owner.btnKifuBase) {
			owner.liveWhich = 0;
			it.setClass(owner, com.solvatra.weiqi.kifu.ListA.class);
			owner.startActivity(it);
			owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == owner.tvMyFav || v == owner.btnMyFav) {
			owner.showFavList();
		} else if (v == owner.btnSocialHome || v == owner.tvVip) {
			it.setClass(owner, com.solvatra.social.HomeA.class);
			owner.startActivity(it);
			owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == owner.btnSprite) {
			// canClickSprite is written only by showVipMsg; while it is false this click does
			// nothing.
			if (owner.canClickSprite) {
				com.solvatra.util.Sprite.setServiceOn(true);
				com.solvatra.util.Sprite.start(owner);
				owner.showSprite();
				Bulletin.publish(owner, "", R.string.sprite_tip_msg, R.layout.alarm_clock);
			}
		} else if (v == owner.tvVideo || v == owner.btnVideo) {
			it.setClass(owner, VideoAlbumsA.class);
			owner.startActivity(it);
			owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == owner.btnYear) {
			owner.btnYear.startAnimation(com.solvatra.util._Misc.shake);
			owner.startActivity(new Intent(owner, BulletinA.class));
			Sounds.playYear();
			owner.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == owner.tvYike || v == owner.btnYike) {
			owner.getConfigYike();
		} else if (owner.btnNoticeCloses.contains(v)) {
			// Close buttons and notice layouts share indices, so the button's index names the slot
			// to hide and mark read. The final 0 tags the stat as a close, where an opened notice
			// sends 1.
			int i = owner.btnNoticeCloses.indexOf(v);
			owner.closeNotice(owner.rlNotices.get(i), i, 0);
		} else if (owner.rlNotices.contains(v)) {
			int i = owner.rlNotices.indexOf(v);
			// The type picks the behaviour and action carries its argument: a URL for types 1 and
			// 4, an intent action for 2, a function name for 3, and nothing for 0. Every type ends
			// by closing the notice with stat flag 1.
			String action = DroidWeiqiActivity.notices.getAction(i);
			String type = DroidWeiqiActivity.notices.getType(i);
			if (type.equals(owner.NOTICE_ACTION_NIL)) {
			} else if (type.equals(owner.NOTICE_ACTION_URL)) {
				WebGet.openWithBrowsers(owner.activity, action);
			} else if (type.equals(owner.NOTICE_ACTION_ACT)) {
				it.setAction(action);
				owner.startActivity(it);
			} else if (type.equals(owner.NOTICE_ACTION_FUN)) {
				// loadLives is the only function name acted on; any other name falls through to
				// the close.
				if (action.equals("loadLives")) {
					owner.loadLives();
				}
			} else if (type.equals(owner.NOTICE_ACTION_ADV)) {
				WebGet.openWithBrowsers(owner.activity, action);
			}
			owner.closeNotice((RelativeLayout) v, i, 1);
		}
	}
}
