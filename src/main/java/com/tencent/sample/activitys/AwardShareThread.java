/*
 * Background thread that copies the QQ award into the shared award, runs the QQ share, then posts
 * message 0 to the activity's handler.
 */
package com.tencent.sample.activitys;

import com.solvatra.publicdata.PublicData;
import com.solvatra.util._BAE;

class AwardShareThread extends Thread {
	final QQShareActivity shareActivity;
	
	AwardShareThread(QQShareActivity shareActivity) {
		super();
		this.shareActivity = shareActivity;
	}
	public void run() {
		try {
			PublicData.award = MainActivity.award_qq;
			_BAE.share("qq");
		}catch (Exception e) {
		}catch (Error e) {
		}
		shareActivity.hdlr.sendEmptyMessage(0);
	}
}
