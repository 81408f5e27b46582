/*
 * Handles the VIP-only save button: after refreshing VIP status, non-VIP users see a bulletin and
 * the window stays open, while VIP users have the settings saved, reloaded and the window closed.
 */
package com.solvatra.weiqi;

import android.view.View;

import com.solvatra.social.Bulletin;
import com.solvatra.util.UserStat;
import com.solvatra.util._BAE;

class VipClickListener implements View.OnClickListener {
	
	final BoardActivity board;
	
	VipClickListener(BoardActivity ba) {
		board = ba;
	}

	@Override
	public void onClick(View v) {
		_BAE.setVip(board.activity);
	
		if (!UserStat.isVip(board.activity)) {
			Bulletin.publish(board.activity, "",
					"纯色棋盘仅限VIP使用\n"
							+ "\nVIP捐助是围棋宝典持续发展的强劲动力。\n"
							+ "\nVIP使用任何功能不受限制，不出现广告，且为终身制。\n\n", UserStat
					.prepareBundle(board.activity, "com.solvatra.social.SelectMyUserA",
							board.getString(R.string.symbol_cy_contact)));
			// Returning here skips the save, so a non-VIP's edits are not stored.
			return;
		}
		// Saving before loading makes the reloaded settings the ones just edited.
		board.settings.save(Settings.sm_droidweiqi);
		board.settings.load(board.activity, Settings.sm_droidweiqi);
		board.vsbsWindow.dismiss();
	}
	
}
