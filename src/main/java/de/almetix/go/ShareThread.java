/*
 * Runs the background step of sharing. It tags a request bundle with this thread's hash code,
 * calls GetOnlineParamTask.fetch, and then posts the bundle to activity.hdlrShare.
 */
package de.almetix.go;

import android.os.Bundle;
import android.os.Message;

import com.solvatra.util._UI;
import com.solvatra.weiqi.GetOnlineParamTask;

class ShareThread extends Thread {

  final MainActivity activity;

  ShareThread(MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void run() {
    final Bundle data = _UI.setRequest(null, this.hashCode() + "@showShares");
    GetOnlineParamTask.fetch("MainActivity");
    final Message msg = new Message();
    msg.setData(data);
    // Sent after fetch returns, so ShareHandler runs only once that call completes.
    activity.hdlrShare.sendMessage(msg);
  }
}
