/*
 * Handles the invite screen's buttons. Accept validates the form and, if it passes, sends a match
 * request built from the activity's fields and closes the screen. The play and observe views send
 * a games request for their value and close. Decline either shows a limit toast or opens the chat
 * screen addressed to the opponent. Each control that sends a request is disabled and greyed
 * before sending.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.igs.IgsGame;

class InviteClickListener implements View.OnClickListener {

	final InviteA inviteActivity;

	InviteClickListener(InviteA activity) {
		inviteActivity = activity;
	}

	@Override
	public void onClick(View v) {

		if (v == inviteActivity.acceptButton) {
			// The flag starts true and is narrowed by validateInput; a failed check leaves the
			// button enabled and the screen open.
			boolean yes = true;

			if (yes) {
				yes = inviteActivity.validateInput();
			}

			if (yes) {
				// Disabled before the request is sent so a second tap cannot send it again.
				inviteActivity.acceptButton.setEnabled(false);
				inviteActivity.acceptButton.setTextColor(Color.GRAY);

				// The request string joins op, color, size, freeTime and byoYomi with single
				// spaces, in that order.
				IgsGame.sendMatch(inviteActivity.op + " " + inviteActivity.color + " " + inviteActivity.size + " " + inviteActivity.freeTime + " " + inviteActivity.byoYomi);

				inviteActivity.finish();
			}

		} else if (v == inviteActivity.playView) {

			inviteActivity.playView.setEnabled(false);
			inviteActivity.playView.setTextColor(Color.GRAY);
			// The toast only reports what sendGamesRequest returned; the screen is closed either
			// way.
			if (IgsGame.sendGamesRequest(inviteActivity.play)) {
				Toast.makeText(inviteActivity, inviteActivity.getString(R.string.s_send_games_req_ok), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(inviteActivity, inviteActivity.getString(R.string.s_click_games_continue), Toast.LENGTH_SHORT).show();
			}
			inviteActivity.finish();

		} else if (v == inviteActivity.observeView) {
			inviteActivity.observeView.setEnabled(false);
			inviteActivity.observeView.setTextColor(Color.GRAY);
			if (IgsGame.sendGamesRequest(inviteActivity.observe)) {
				Toast.makeText(inviteActivity, inviteActivity.getString(R.string.s_send_games_req_ok), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(inviteActivity, inviteActivity.getString(R.string.s_click_games_continue), Toast.LENGTH_SHORT).show();
			}
			inviteActivity.finish();

		} else if (v == inviteActivity.declineButton) {
			// A non-empty play value blocks chat and only shows a toast; otherwise ChatA starts
			// with the opponent passed in the "who" extra.
			if (!inviteActivity.play.equals("")) {
				Toast.makeText(inviteActivity, inviteActivity.getString(R.string.s_play_pending_limit), Toast.LENGTH_SHORT).show();
			} else { // chat
				Intent intent = new Intent();
				intent.putExtra("who", inviteActivity.op);
				intent.setClass(inviteActivity, ChatA.class);
				inviteActivity.startActivity(intent);
			}
		}
	}
}
