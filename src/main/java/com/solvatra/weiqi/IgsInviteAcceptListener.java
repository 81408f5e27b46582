/*
 * Accepting an IGS invite leaves the observed room, records that room in igsRoomDestroyed and
 * resets IgsGame. It then sends a match built from promptMsg, sets mode 2 and phase 0, and closes
 * the board.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.widget.Toast;

import app.igs.IgsGame;

class IgsInviteAcceptListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	private final String promptMsg;
	IgsInviteAcceptListener(BoardActivity activity, String msg) {
		boardActivity = activity;
		promptMsg = msg;
	}

	public void onClick(DialogInterface dialog, int which) {
		try {
			// roomId is read for igsRoomDestroyed before resetAll runs.
			IgsGame.sendUnobserve(IgsGame.roomId);
			boardActivity.igsRoomDestroyed = IgsGame.roomId;
			IgsGame.resetAll();
			IgsGame.sendMatch(boardActivity.igsGetMatchArgs(promptMsg));
			IgsGame.mode = 2;
			IgsGame.phase = 0;
			boardActivity.finish();
		} catch (Exception e) {
			// On failure the phase is still reset to 0 and the exception text is shown before the
			// board closes.
			IgsGame.phase = 0;
			Toast.makeText(boardActivity, String.valueOf(e), Toast.LENGTH_SHORT).show();
			boardActivity.finish();
		} catch (Error e) {
		}
	}
}
