/*
 * Dispatches IGS server events posted to the board screen, choosing a branch by msg.what and
 * reading the text payload from the bundle key "msg". Branches extend the move tree under
 * boardActivity.lastIgsStep, show coloured messages, toasts and dialogs, drive the
 * domain-calculation buttons, and start or stop the repeating timer posted on hdlrIgsTimer. Every
 * code with no branch of its own, except 120, ends the game. Any Exception or Error thrown along
 * the way is caught and ignored.
 */
package com.solvatra.weiqi;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solvatra.util.Sounds;
import com.zalnenia.droid.MsgRouter;
import com.go.board.BoardPoint;

import app.igs.ClientHolder;
import app.igs.IgsGame;

// Create a Handler.
class IgsHandler extends Handler {
    final BoardActivity boardActivity;
    
	IgsHandler(final BoardActivity activity) {
        this.boardActivity = activity;
    }
	public void handleMessage(Message msg) {
	    try {
	        // Branches that call methods on s, such as code 1 with substring, need the sender to
	        // supply this entry; without it s is null.
	        String s = msg.getData().getString("msg");
	        if (msg.what == -1) {
	            boardActivity.igsResetTimerText();
	            // The timer text is reset either way, but the status text is shown only while a
	            // client exists and reports it is connected.
	            if (ClientHolder.client != null && ClientHolder.client.isConnected()) boardActivity.igsStatusMsg(s);
	        } else if (msg.what == 0) {
	            boardActivity.igsResetTimerText();
	        } else if (msg.what == 100) {
	            // Invitations arriving after the game has ended are dropped. igsPopupInvited gets
	            // both the translated text and the untranslated payload, read again from the
	            // bundle because s has just been overwritten.
	            if (!IgsGame.gameEnded) {
	                s = boardActivity.igsTranslateInvitedMsg(s);
	                boardActivity.igsPopupInvited(s, msg.getData().getString("msg"));
	            }
	        } else if (msg.what == 6) {
	            // lost connect
	            boardActivity.igsMsg(Color.RED, boardActivity.getString(R.string.igs_msg_lostConn));
	            // Checked after the red message but before the dialog: a finishing activity gets
	            // no dialog, and this return also skips the setPath at the end.
	            if (boardActivity.isFinishing()) {
	                Log.w("IGS", "exit BoardActivity while lost conn.");
	                return;
	            }
	            AlertDialog.Builder builder = new AlertDialog.Builder(boardActivity);
	            // Every key is consumed, so the back key can't close this dialog and Ok, which
	            // finishes the board, is the only way out.
	            builder.setOnKeyListener(new IgsBlockBackKeyListener(this));
	            builder.setMessage(s)
	                   .setPositiveButton("Ok", new IgsLostConnOkListener(this));
	            AlertDialog alert = builder.create();
	            alert.show();
	        } else if (msg.what == 61) {
	            // s is replaced by a fixed string here, so a payload forwarded by codes 106 and
	            // 108 is not shown; the user picks between leaving the board and staying.
	            s = boardActivity.getString(R.string.exit_board_if_it_is_mygame);
	            boardActivity.igsMsg(Color.RED, s);
	            AlertDialog.Builder builder = new AlertDialog.Builder(boardActivity);
	            builder.setMessage(s)
	                   .setPositiveButton(R.string.igs_buttonExit_label,
	                           new IgsExitConfirmListener(this))
	                   .setNegativeButton(R.string.igs_buttonCancel_label,
	                           new IgsCancelListener(this));
	            AlertDialog alert = builder.create();
	            alert.show();
	        } else if (msg.what == 7) {
	            // Codes 7, 8, 10 and 13 all end the game through igsMyGameOver in red, differing
	            // only in the appended string; code 12 does the same in blue and adds
	            // igsObserveResult.
	            boardActivity.igsMyGameOver(Color.RED,
	                    s + boardActivity.getString(R.string.my_win));
	        } else if (msg.what == 8) {
	            boardActivity.igsMyGameOver(Color.RED, 
	                    s + boardActivity.getString(R.string.op_win));
	        } else if (msg.what == 9) {
	            // Unlike its neighbours this only shows a message; igsMyGameOver is not called.
	            boardActivity.igsMsg(Color.RED,
	                    s + boardActivity.getString(R.string.not_my_game));
	        } else if (msg.what == 10) {
	            boardActivity.igsMyGameOver(Color.RED, 
	                    s + boardActivity.getString(R.string.resign));
	        } else if (msg.what == 11) {
	        	boardActivity.igsMsg(Color.BLUE,
	        			s + boardActivity.getString(R.string.domain_calc_success));
	        	// Acts only while a domain calculation is in progress, reversing the button and
	        	// timer changes code 14 makes: calc and its opponent part are reset, the play-move
	        	// button returns, the three result buttons are hidden, and the timer restarts
	        	// after 1000 ms.
	        	if (boardActivity.calc.isCalcDomain) {
					boardActivity.calc.isCalcDomain = false;
					boardActivity.calc.reset();
					boardActivity.calc.resetOp();
					boardActivity.setComment();
					boardActivity.invalidateBoard();
					boardActivity.igs_btnPlayMove.setVisibility(View.VISIBLE);
					boardActivity.igs_btnPlayResult.setVisibility(View.INVISIBLE);
					boardActivity.igs_btnPlayResultConfirm.setVisibility(View.INVISIBLE);
					boardActivity.igs_btnPlayResultCancel.setVisibility(View.INVISIBLE);
					boardActivity.hdlrIgsTimer.postDelayed(boardActivity.runIgsTimer, 1000);
	        	}
	        } else if (msg.what == 12) {
	        	boardActivity.igsMyGameOver(Color.BLUE,
	        			s + boardActivity.getString(R.string.game_finished)
	        			+ "\n" + boardActivity.igsObserveResult);
	        } else if (msg.what == 13) {
	        	boardActivity.igsMyGameOver(Color.RED,
	        			s + boardActivity.getString(R.string.good_gtp));
	        } else if (msg.what == 14) {
	        	// The timer stays stopped until code 11 restarts it, or for good if another branch
	        	// ends the game.
	        	boardActivity.hdlrIgsTimer.removeCallbacks(boardActivity.runIgsTimer);
	        	boardActivity.igsMsg(Color.BLUE,
	        			s + boardActivity.getString(R.string.please_calc_domain));
	        	boardActivity.igs_btnPlayResult.setVisibility(View.VISIBLE);
	        	boardActivity.igs_btnPlayResult.setEnabled(true);
	        	// performClick runs the result button's click handler as if the user had tapped
	        	// it, after the button has been shown and enabled.
	        	boardActivity.igs_btnPlayResult.performClick();
	        	boardActivity.igs_btnPlayMove.setVisibility(View.INVISIBLE);
	        	boardActivity.igsShowDomainMsg();
	        } else if (msg.what == 15) {
	        	// Every beep in this handler is gated on sound being 1.
	        	if (boardActivity.sound == 1)
	        		Sounds.beep();
	        	// The payload is handed to calc as the opponent's score text before the domain
	        	// message is refreshed.
	        	boardActivity.calc.setOpScore(s);
	        	boardActivity.igsShowDomainMsg();
	        } else if (msg.what == 16) {
	        	if (boardActivity.sound == 1)
	        		Sounds.beep();
	        	boardActivity.igsPlayResultCancel(true);
	        	boardActivity.igsShowDomainMsg();
	        } else if (msg.what == 17) {
	        	if (boardActivity.sound == 1)
	        		Sounds.beep();
	        	Toast.makeText(boardActivity, boardActivity.getString(R.string.remove_point) + s,
	        			Toast.LENGTH_SHORT).show();
	        	// s is a point in server notation. parseCoordinate turns it into the board's x and y
	        	// for markDeads.
	        	BoardPoint rc = IgsGame.parseCoordinate(s);
	        	boardActivity.markDeads(rc.x, rc.y, false);
	        	boardActivity.invalidateBoard();
	        	boardActivity.igsShowDomainMsg();
	        } else if (msg.what == 1) {
	            // The first character of s is dropped. For example s "xB[tt]" gives coord "B[tt]",
	            // which contains both "[tt]" and "B[", so outside a domain calculation the comment
	            // becomes the black string followed by the play string.
	            String coord = s.substring(1);
	            // 1. the comment tells whose turn it is
	            if (coord.contains("[tt]")
	                    && !boardActivity.calc.isCalcDomain) {
	                String comment;
	                if (coord.contains("B[")) 
	                    comment = boardActivity.getString(R.string.black);
	                else
	                    comment = boardActivity.getString(R.string.white);
	                boardActivity.tvComment.setText(comment
	                        + boardActivity.getString(R.string.play));
	            }
	            // 2. the move is playing
	            boardActivity.lastIgsStep.addChild(coord);
	            // getNext() is read twice: first to number the new step one past the current one,
	            // then to make it lastIgsStep, so the next move attaches after it.
	            boardActivity.lastIgsStep.getNext().setMoveNumber(boardActivity.lastIgsStep.getMoveNumber() + 1);
	            boardActivity.lastIgsStep = boardActivity.lastIgsStep.getNext();
	            // The move is stored in the tree in every case, but shown on the board only when
	            // igsCanForward allows; otherwise the comment shows cant_forward followed by the
	            // whole payload.
	            if (!boardActivity.igsCanForward()) {
	                boardActivity.tvComment.setText(
	                        boardActivity.getString(R.string.cant_forward)
	                        + s);
	            } else {
	                // Sound and redraw follow only when forward(false) reports success.
	                if (boardActivity.forward(false)) {
	    	            boardActivity.playSound();
	    	            boardActivity.invalidateBoard();
	                }
	            }
	            boardActivity.igsResetTimerText();
	        } else if (msg.what == 106) {
	            if (boardActivity.sound == 1)
	            	Sounds.beep();
	            Toast.makeText(boardActivity,
	                    boardActivity.getString(R.string.gtp_done),
	                    Toast.LENGTH_LONG).show();
	            // Codes 106 and 108 also pass s on to the board handler as code 61.
	            MsgRouter.updateUiBoard("0", s, 61);
	        } else if (msg.what == 107) {
	            if (boardActivity.sound == 1)
	            	Sounds.beep();
	            Toast.makeText(boardActivity,
	                    boardActivity.getString(R.string.gtp_failed),
	                    Toast.LENGTH_LONG).show();
	        } else if (msg.what == 108) {
	            if (boardActivity.sound == 1)
	            	Sounds.beep();
	            Toast.makeText(boardActivity,
	                    boardActivity.getString(R.string.gtp_error),
	                    Toast.LENGTH_LONG).show();
	            MsgRouter.updateUiBoard("0", s, 61);
	        } else if (msg.what == 111) {
	            if (boardActivity.sound == 1)
	            	Sounds.beep();
	            Toast.makeText(boardActivity,
	                    s,
	                    Toast.LENGTH_LONG).show();
	        } else if (msg.what == 30) {
	        	// Only a payload equal to igsRoomDestroyed is acted on: that room's board handler
	        	// is unset, the timer stops, an unobserve is sent and inRoom is cleared. Any other
	        	// payload leaves everything but setPath untouched.
	        	if (s.equals(boardActivity.igsRoomDestroyed)) {
	        		MsgRouter.setBoardHandler(boardActivity.igsRoomDestroyed, null);
	        		boardActivity.hdlrIgsTimer.removeCallbacks(boardActivity.runIgsTimer);
	        		IgsGame.sendUnobserve(boardActivity.igsRoomDestroyed);
	        		IgsGame.inRoom = false;
	                if (boardActivity.sound == 1)
	                	Sounds.beep();
	                boardActivity.tvComment.setText("Observation stoped.");
	        	}
	        } else if (msg.what == 200) {
	        	boardActivity.tvComment.setText(s);
	        } else if (msg.what != 120) {
	            // Code 120 is the one code that reaches neither a branch nor this block, so it
	            // only triggers setPath. Setting gameEnded also makes later code 100 invitations
	            // be dropped.
	            IgsGame.mode = 0;
	            IgsGame.gameEnded = true;
	            boardActivity.hdlrIgsTimer.removeCallbacks(boardActivity.runIgsTimer);
	            // The result is appended to the last step's value as a C[...] property: a value
	            // "B[pd]" with result R becomes "B[pd]C[R]". The value is cast to String, so it
	            // must hold one. igsObserveResult(s) is computed again for the message.
	            boardActivity.lastIgsStep.setValue(
	                    (String) boardActivity.lastIgsStep.getValue()
	                    + "C["
	                    + boardActivity.igsObserveResult(s)
	                    + "]"
	                    );
	            boardActivity.igsMsg(Color.RED,
	            		boardActivity.igsObserveResult(s));
	        }
	        // Runs after every branch, code 120 included, but not after the early return for a
	        // finishing activity or when a step throws.
	        boardActivity.setPath();
	    } catch (Exception e) {
	    } catch (Error e) {}
	}
}
