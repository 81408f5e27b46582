package de.almetix.go;

import android.app.Dialog;
import android.view.View;

import java.util.List;

/**
 * Starts a new game that copies the collection from the old info, then loads the chosen game by
 * its index in the name list.
 */
class LoadGameClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final Dialog dialog;
  private final List namesList;
  private final String[] checkedIdx;

  LoadGameClickListener(MainActivity in_MainActivity, Dialog in_dialog, 
      List in_namesList, String[] in_checkedIdx) {
    this.activity = in_MainActivity;
    this.dialog = in_dialog;
    this.namesList = in_namesList;
    this.checkedIdx = in_checkedIdx;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    final GameInfo in_GameInfo = activity._gameInfo;
    activity.newGame(activity.restoreGameInfo(new GameInfo())
        .copyCollection(in_GameInfo), null);
    // A name not found in the list gives index -1.
    Globals._gtp.loadGame(activity._gameInfo, namesList.indexOf(checkedIdx[0]));
  }
}
