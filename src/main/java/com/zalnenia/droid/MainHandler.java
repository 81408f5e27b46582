/*
 * Dispatches messages to the main screen on their what code: log lines, login and board readiness,
 * user and game list entries, status text, invitations, notices shown as toasts, opening the
 * board, and a lost-connection dialog. The text for each message is read from the bundle key
 * "msg", which is how MsgRouter builds its messages. Many branches beep first when
 * GatewayConfig.autoReconnect is set. Exceptions and Errors are logged with the code instead of
 * propagating, so one bad message does not stop later ones.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.igs.ClientHolder;
import app.igs.GatewayConfig;
import app.igs.IgsGame;

import com.solvatra.util.Sounds;

class MainHandler extends Handler {

	final MainActivity mainActivity;

	MainHandler(MainActivity activity) {
		super();
		mainActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			String content = msg.getData().getString("msg");
			if (0 == msg.what) {
				// keep the log view from growing without bound
				if (MsgRouter.isBufferFull()) {
					// The counter is reset together with the text. Once MsgRouter's count passes
					// 512, the log is replaced by a single marker line and the check starts again.
					MsgRouter.clearMessageCount();
					MainActivity.logText.setText("# cleared\n");
				}
				MainActivity.logText.append(content + "\n");
				MainActivity.scrollLogToBottom();

				// A dropped connection empties both lists so no users or games remain shown from
				// the old session.
				if (!ClientHolder.client.isConnected()) {
					mainActivity.clearUserList();
					mainActivity.clearGameList();
				}
			} else if (10 == msg.what) {
				// Code 10 follows MsgRouter.boardReady: when it is ready the button becomes match
				// and the tabs and invite buttons are enabled; otherwise the button becomes
				// challenge and they are disabled.
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				if (MsgRouter.boardReady) {
					mainActivity.loginButton.setText(R.string.s_match);
					mainActivity.loginButton.setEnabled(true);
					mainActivity.enableTabs();
					mainActivity.enableInviteButtons();
					// a game stored under "abort" for this serial number is loaded again
					if (MainActivity.preferences.getString("abort", "").contains(GatewayConfig.serialNumber)) {
						mainActivity.refreshGamesButton.setEnabled(false);

						// The stored string is sent after "load " unchanged, then cleared below so
						// the reload is requested only once.
						String adj = MainActivity.preferences.getString("abort", "");
						ClientHolder.client.send("load " + adj);

						if (GatewayConfig.autoReconnect) {
							Sounds.beep();
						}

						Toast.makeText(mainActivity, mainActivity.getString(R.string.igs_loading_adjourned), Toast.LENGTH_LONG).show();

						SharedPreferences.Editor editor = MainActivity.preferences.edit();
						editor.putString("abort", "");
						editor.commit();
					}
				} else {
					mainActivity.loginButton.setText(R.string.s_challenge);
					mainActivity.loginButton.setEnabled(true);
					mainActivity.disableTabs();
					mainActivity.disableInviteButtons();
				}
			} else if (11 == msg.what) {
				// Code 11 puts the text in the status line and re-enables the login button.
				mainActivity.statusText.setText(content);
				mainActivity.loginButton.setEnabled(true);
			} else if (12 == msg.what) {
				mainActivity.sendLoginRecord();
			} else if (21 == msg.what) {
				// Codes 21 and 22 add one entry each, at the index IgsGame.findInsertIndex returns
				// (mode 1 for users, 2 for games). Codes 1 and 2 then re-enable the related lists
				// and buttons.
				int i = IgsGame.findInsertIndex(mainActivity.userNames, content, 1);
				mainActivity.userNames.add(i, content);
				mainActivity.userAdapter.notifyDataSetChanged();
			} else if (1 == msg.what) {
				mainActivity.enableTabs();
				mainActivity.enableInviteButtons();
				mainActivity.userSubmitButton.setEnabled(true);
				mainActivity.autoInviteButton.setEnabled(true);

				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
			} else if (22 == msg.what) {
				int i = IgsGame.findInsertIndex(mainActivity.gameNames, content, 2);
				mainActivity.gameNames.add(i, content);
				mainActivity.gameAdapter.notifyDataSetChanged();
			} else if (2 == msg.what) {
				mainActivity.gameList.setEnabled(true);
				mainActivity.refreshGamesButton.setEnabled(true);
				mainActivity.enableTabs();
				mainActivity.enableInviteButtons();
				mainActivity.gameSubmitButton.setEnabled(true);

				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
			} else if (201 == msg.what) {
				mainActivity.stopRefresh();
			} else if (100 == msg.what) {
				// Code 100 turns the invitation text into the opponent name and opens the invite
				// dialog with both.
				String opname = mainActivity.formatStats(content) ;
				mainActivity.showInviteDialog(opname, content);
			} else if (101 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				Toast.makeText(mainActivity, mainActivity.getString(R.string.s_msg_adjourn), Toast.LENGTH_LONG).show();
			} else if (102 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				Toast.makeText(mainActivity, mainActivity.getString(R.string.s_msg_enter_match), Toast.LENGTH_LONG).show();
			} else if (103 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				Toast.makeText(mainActivity, mainActivity.getString(R.string.s_msg_ot_pass), Toast.LENGTH_LONG).show();
			} else if (104 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				Toast.makeText(mainActivity, mainActivity.getString(R.string.s_msg_ot_resume), Toast.LENGTH_LONG).show();
			} else if (105 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				Toast.makeText(mainActivity, mainActivity.getString(R.string.s_msg_board_resume_req), Toast.LENGTH_LONG).show();
			} else if (120 == msg.what) {
				// The toast is suppressed while playing unless GatewayConfig.enabled is set. The
				// line is always added to the chat log.
				if (!IgsGame.isPlaying() || GatewayConfig.enabled) { 
					if (GatewayConfig.autoReconnect) {
						Sounds.beep();
					}

					Toast.makeText(mainActivity, content, Toast.LENGTH_LONG).show();
				}
				// Code 111 below differs in always showing the toast, whether or not a game is
				// being played.
				GatewayConfig.pendingMessages.add(content);
			} else if (111 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				Toast.makeText(mainActivity, content, Toast.LENGTH_LONG).show();
			} else if (30 == msg.what) {
				mainActivity.openBoardActivity();
			} else if (4 == msg.what) {
				if (GatewayConfig.autoReconnect) {
					Sounds.beep();
				}
				// Code 4 clears the status line.
				mainActivity.statusText.setText("");
			} else if (3 == msg.what) {

				// Code 3: on a finishing activity only a warning is logged. Otherwise a dialog
				// shows the text, Back is blocked, and Ok exits the process.
				if (mainActivity.isFinishing()) {
					Log.w("IGS", "exit MainActivity while lost conn.");
				} else {
					if (GatewayConfig.autoReconnect) {
						Sounds.beep();
					}

					AlertDialog.Builder subBuilder = new AlertDialog.Builder(mainActivity);
					subBuilder.setOnKeyListener(new BlockBackKeyListener(this));
					subBuilder.setMessage(content).setPositiveButton("Ok", new ExitClickListener(this));
					final AlertDialog adl = subBuilder.create();
					adl.show();
				}
			}

		} catch (Exception e) {
			// Errors are caught as well as Exceptions, so neither escapes into the looper.
			Log.e("IGS", "main handler failed on message " + msg.what, e);
		} catch (Error e) {
			Log.e("IGS", "main handler error on message " + msg.what, e);
		}
	}
}
