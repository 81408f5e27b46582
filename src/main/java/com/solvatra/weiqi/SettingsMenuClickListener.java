/*
 * Handles the board's settings menu list: 0 shows the VIP bulletin, 1 opens preferences, 2 opens
 * the solo board popup, 3 opens music selection, 4 adds the current item to favourites.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.solvatra.social.Bulletin;
import com.solvatra.social.SelectMusicA;
import com.solvatra.util.UserStat;
import com.solvatra.weiqi.sqlite.SqliteWrap;

class SettingsMenuClickListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	SettingsMenuClickListener(BoardActivity activity) {
		boardActivity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
	
		if (which == 0) {
			// The bulletin's button bundle targets SelectMyUserA, labelled with bulletin_btn_go.
			Bulletin.publish(
					boardActivity,
					"",
					boardActivity.getString(R.string.vip_intro_msg),
					UserStat
							.prepareBundle(
									boardActivity,
									"com.solvatra.social.SelectMyUserA",
									boardActivity.getString(R.string.bulletin_btn_go)));
		} else if (1 == which) {
			boardActivity.enterPref(true);
		} else if (2 == which) {
			boardActivity.VipSoloBoardSettings_popup();
		} else if (3 == which) {
			Intent intent = new Intent();
			intent.setClass(boardActivity, SelectMusicA.class);
			boardActivity.startActivity(intent);
		} else if (4 == which) {
			// Favouriting is tried in order: first canFavorite must hold, then a task board is
			// refused; each refusal shows a long toast.
			if (!BoardActivity.canFavorite())
				Toast.makeText(
						boardActivity.getApplicationContext(),
						R.string.fav_not_allowed,
						Toast.LENGTH_LONG).show();
			else if (boardActivity.isTask)
				Toast.makeText(
						boardActivity.getApplicationContext(),
						R.string.fav_not_in_task,
						Toast.LENGTH_LONG).show();
			else
				SqliteWrap
						.addItem2Book(
								boardActivity.activity,
								SqliteWrap
										.addBook2Books(
												boardActivity.activity,
												BoardActivity.from));
		}
	}
}
