/*
 * Plays the computer's move when its message arrives. isComputerTurn is cleared, forward(true)
 * advances one step and its result is kept in sucForward, and only on success does the board play
 * a sound and redraw.
 */
package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

//Create the Handler object (on the main thread by default)
class ComputerTurnHandler extends Handler {
	final BoardActivity boardActivity;
	
	ComputerTurnHandler(final BoardActivity activity) {
        this.boardActivity = activity;
    }
	public void handleMessage(Message msg) {
	    try {
	        boardActivity.isComputerTurn = false;
	        boardActivity.sucForward = boardActivity.forward(true);
	        if (boardActivity.sucForward) {
	            boardActivity.playSound();
	            boardActivity.invalidateBoard();
	            boardActivity.setComment();
	            boardActivity.setPath();
	        }
	    } catch (Exception e) {
	    }
	}
}
