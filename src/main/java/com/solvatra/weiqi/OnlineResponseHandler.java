package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solvatra.util._UI;

// Create the Handler object (on the main thread by default)
class OnlineResponseHandler extends Handler {
	final BoardActivity boardActivity;
	
	OnlineResponseHandler(final BoardActivity activity) {
        this.boardActivity = activity;
    }
    // handleMessage() defines the operations to perform when
    // the Handler receives a new Message to process.
    public void handleMessage(Message msg) {
    	// Messages that aren't responses only close the progress dialog.
    	try {
	    	if (!_UI.isResponse(msg)) {
	            _UI.dismissProgDialog(boardActivity);
	    		return;
	    	}
	
	        // update UI
	    	Bundle bundle = msg.getData();
	    	// Only the "get sgf" action is acted on, using the "pos" extra. Other actions are
	    	// ignored, and exceptions, including a missing action, are dropped silently.
	    	String action = bundle.getString("action");
	    	if (action.equals("get sgf"))
	    		boardActivity.onlineEnterBoard(bundle.getInt("pos"));
    	} catch (Exception e) {
    	}
    }
}
