/*
 * Loads the file chosen in the file list. It closes the dialog, starts a new game from restored
 * settings, sets the activity's GameInfo to the chosen path, and asks Globals._gtp to load it.
 */
package de.almetix.go;

import android.app.Dialog;
import android.view.View;

import java.io.File;

class GtpLoadClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final Dialog dialog;
  private final File[] checkedFile;

  GtpLoadClickListener(MainActivity activity, Dialog dialog,
      File[] checkedFile) {
    this.activity = activity;
    this.dialog = dialog;
    this.checkedFile = checkedFile;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.newGame(activity.restoreGameInfo(new GameInfo()), null);
    final GameInfo gameInfo = activity._gameInfo;
    gameInfo._sgfFileName = checkedFile[0].getAbsolutePath();
    // Passes -1 as the index, where LoadGameClickListener passes a position from its names list.
    Globals._gtp.loadGame(gameInfo, -1);
  }
}
