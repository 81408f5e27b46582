package com.solvatra.weiqi;

import android.os.Handler;
import android.os.Message;

import com.solvatra.util._UI;

// Create the Handler object (on the main thread by default)
class CloudResponseHandler extends Handler {
    final BoardActivity boardActivity;
    
    CloudResponseHandler(final BoardActivity activity) {
        this.boardActivity = activity;
    }
    
    // handleMessage() defines the operations to perform when
    // the Handler receives a new Message to process.
    public void handleMessage(Message msg) {
        // Non-responses only close the progress dialog. Any response opens the board, and
        // exceptions are dropped without feedback.
        try {
            if (!_UI.isResponse(msg)) {
                _UI.dismissProgDialog(boardActivity);
                return;
            }
            
            // update UI
            boardActivity.cloudEnterBoard();
        } catch (Exception e) {
        }
    }
}
