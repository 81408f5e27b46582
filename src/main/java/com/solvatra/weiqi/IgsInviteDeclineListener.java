/*
 * Dialog button handler that declines an IGS match invitation through the shared client.
 * Afterwards it clears IgsGame.phase, whether or not the send worked.
 */
package com.solvatra.weiqi;

import android.content.DialogInterface;
import android.util.Log;

import app.igs.ClientHolder;
import app.igs.IgsGame;

class IgsInviteDeclineListener implements DialogInterface.OnClickListener {
	
	final BoardActivity boardActivity;
	private final String promptMsg;
	IgsInviteDeclineListener(BoardActivity activity, String msg) {
		boardActivity = activity;
		promptMsg = msg;
	}

	public void onClick(DialogInterface dialog, int which) {
		try {
			// Declines the name before the first space, or the whole message if it has none.
			int space = promptMsg.indexOf(' ');
			ClientHolder.client.send("decline "
					+ (space < 0 ? promptMsg : promptMsg.substring(0, space)));
		} catch (Exception | Error e) {
			Log.e("BoardActivity", "Could not send decline", e);
		} finally {
			// This runs in finally, so phase returns to 0 even when promptMsg is null or the send
			// throws.
			IgsGame.phase = 0;
		}
	}
}
