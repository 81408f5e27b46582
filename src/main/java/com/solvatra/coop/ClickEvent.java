/*
 * Routes clicks from the intro screen's buttons to actions on the activity. Each of the three
 * daily-quiz buttons fills the shared quiz request bundle with today's date and its level (1 to
 * 3), then starts the background load. The list button opens the game list screen, and the logo
 * button opens a web page in a browser.
 */
package com.solvatra.coop;

import android.content.Intent;
import android.view.View;

import com.solvatra.util.WebGet;
import com.solvatra.weiqi.R;
import com.solvatra.weiqi.Settings;

class ClickEvent implements View.OnClickListener {
	final WeiqibarIntroA activity;
	ClickEvent(WeiqibarIntroA _activity) {
		activity = _activity;
	}
	public void onClick(View v) {
		if (v == activity.weiqibar_btnTodayQuiz1){
			// The message is today's date followed by the level's loading text, so level 1 here
			// picks resLoadingMsg[1].
			Weiqibar_com.initGetQuizBundle(activity.today, 1, activity.getString(R.string.weiqibar_today_quiz), activity.today+activity.getString(Weiqibar_com.resLoadingMsg[1]));
			activity.loading(Weiqibar_com.bdlGetQuiz);
		} else if (v == activity.weiqibar_btnTodayQuiz2){
			Weiqibar_com.initGetQuizBundle(activity.today, 2, activity.getString(R.string.weiqibar_today_quiz), activity.today+activity.getString(Weiqibar_com.resLoadingMsg[2]));
			activity.loading(Weiqibar_com.bdlGetQuiz);
		} else if (v == activity.weiqibar_btnTodayQuiz3){
			Weiqibar_com.initGetQuizBundle(activity.today, 3, activity.getString(R.string.weiqibar_today_quiz), activity.today+activity.getString(Weiqibar_com.resLoadingMsg[3]));
			activity.loading(Weiqibar_com.bdlGetQuiz);
		} else if (v == activity.weiqibar_btnQuizAll){
			Intent it = new Intent();				
			it.setClass(activity, WeiqibarGameListA.class);					
			activity.startActivity(it);
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if (v == activity.weiqibar_btnLogo){
			WebGet.openWithBrowsers(activity, Settings.URL_WEIQIBAR_COM);
		}
	}
}
