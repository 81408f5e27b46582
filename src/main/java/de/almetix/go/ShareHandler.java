/*
 * Finishes the share flow that ShareThread starts. It closes the progress dialog and, when
 * _UI.isResponse accepts the message, shows the share options with the setup node's text in
 * parentheses.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.os.Handler;
import android.os.Message;

import com.solvatra.util.AdUtil;
import com.solvatra.util._UI;

class ShareHandler extends Handler {

  final MainActivity activity;

  ShareHandler(MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      _UI.dismissProgDialog(activity);
      if (_UI.isResponse(msg)) {
        // Reads the activity's current GameInfo at the moment the message arrives, not when
        // sharing began.
        AdUtil.showShares(activity, "board", activity.getString(R.string.local_board),
            activity.getDateFileName(), '('+activity._gameInfo._setupNode.toString()+')');
      }
    } catch (Exception e) {
    } catch (Error e) {
    }
  }
}
