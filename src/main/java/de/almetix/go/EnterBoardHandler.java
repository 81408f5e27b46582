/*
 * Bound to the looper of the thread that constructs it; when LoadSgfThread signals, it closes the
 * progress dialog and enters the board.
 */
package de.almetix.go;

import android.os.Handler;
import android.os.Message;

import com.solvatra.util._UI;

class EnterBoardHandler extends Handler {

  final MainActivity activity;

  EnterBoardHandler(MainActivity activity) {
    super();
    this.activity = activity;
  }

   @Override
   public void handleMessage(Message msg) {

     _UI.dismissProgDialog(activity);
     activity.enterBoard();
   }
}
