/*
 * Dispatches clicks from the main screen by comparing the clicked view with each button field on
 * MainActivity. The login button either checks the gateway settings and starts a connection or,
 * once MsgRouter.boardReady is set, logs out. The auto-invite button starts or stops a periodic
 * invite loop depending on its label, and the other buttons open dialogs or settings, run searches
 * or refresh lists through activity methods.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.igs.ClientHolder;
import app.igs.GatewayConfig;
import app.igs.IgsGame;
import app.igs.PlayerEntry;

class MainButtonClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == activity.loginButton) {
			if (!MsgRouter.boardReady) { // i.e. not logged in
				activity.loadPreferences();
				// A port that is missing or not a number leaves port at 0, which the check below
				// treats as unset; for example "abc" gives 0 and the login stops with a message.
				int port = 0;
				try {
				port = Integer.parseInt(GatewayConfig.port);
				} catch(Exception e) {
					
				}
				if (GatewayConfig.host.equals("") || port == 0) {
					Toast.makeText(activity, R.string.cfg_both_fields,
							Toast.LENGTH_LONG).show();
					return;
				}
				// A serial number shorter than two characters or an empty user name stops the
				// login with a message.
				if (GatewayConfig.serialNumber.length() < 2
						|| GatewayConfig.user.equals("")) {
					Toast.makeText(activity, R.string.cfg_usr_fields,
							Toast.LENGTH_LONG).show();
					return;
				}
				// Shows the log tab and disables the button so repeated taps cannot start a second
				// connection attempt.
				activity.logTab.performClick();
				activity.loginButton.setEnabled(false);
				activity.statusText.setText(R.string.logging_in);
				ClientHolder.client.connectTo(new PlayerEntry(GatewayConfig.host, port,
						"IGS", "IGS"));
			} else { // logged in, the login button logs out
				activity.logout();
			}
		} else if (v == activity.regButton) {
			activity.showRegisterDialog();
		} else if (v == activity.configButton) {
			activity.openSettings();
		} else if (v == activity.refreshUsersButton) {
			activity.showUserChoices();
		} else if (v == activity.refreshGamesButton) {
			// The game list is not refreshed while a board is awaited; otherwise IgsGame.mode is
			// reset to 0 first.
			if(MsgRouter.waitingForBoard) {
				Toast.makeText(activity, activity.getString(R.string.wait_board), Toast.LENGTH_SHORT).show();
			} else {
				IgsGame.mode = 0;
				activity.showGameChoices();
			}
		} else if (v == activity.autoInviteButton) {
			// The label decides the action: the start text begins inviting, and any other text
			// stops the refresh loop.
			if(activity.autoInviteButton.getText().toString().equals(activity.getString(R.string.start))) {
				// Turning inviting on also saves the toggle in the preferences, so the setting is
				// kept.
				if(GatewayConfig.wifiMode.equals("off")) {
					GatewayConfig.wifiMode="on";
					SharedPreferences.Editor e = MainActivity.preferences.edit();
					e.putString("key_igs_toggle_invite", "on");
					e.commit();
					Toast.makeText(activity, R.string.invite_bluetooth, Toast.LENGTH_LONG).show();
				}
				activity.inviteNextPlayer();
				activity.startRefresh();
			} else {
				activity.stopRefresh();
			}
		} else if (v == activity.userSubmitButton) {
			String cmd = activity.userInput.getText().toString();		
			// A user name is lowercased before the search. A game number below is searched as typed.
			activity.searchUser(cmd.toLowerCase());
		} else if (v == activity.gameSubmitButton) {
			activity.searchGame(activity.gameInput.getText().toString());
		} else if (v == activity.helpButton) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
	    	dialog.setTitle(R.string.pwdhelp_title);
	    	dialog.setMessage(R.string.pwdhelp_text);
	    	dialog.setPositiveButton(R.string.ok,new RecoverPasswordListener(this));
	    	dialog.setNegativeButton(R.string.cancel,new CancelDialogListener(this));
	    	dialog.create().show();

		}
	}
}
