/*
 * Reloads the stored settings, then redraws the custom board if it is in use or else restores the
 * style image, and closes the settings window.
 */
package com.solvatra.weiqi;

import android.view.View;

class ApplySettingsClickListener implements View.OnClickListener {

	final BoardActivity board;
	
	ApplySettingsClickListener(BoardActivity ba) {
		board = ba;
	}
	
	@Override
	public void onClick(View v) {
		board.settings.load(board.activity, Settings.sm_droidweiqi);
		if (board.settings.useBoard) {
			board.VipSoloBoardSettings_redrawBoard();
		} else {
			board.bv.setImageResource(Settings.RES_STYLE[board.style]);
		}
		board.vsbsWindow.dismiss();
	}

}
