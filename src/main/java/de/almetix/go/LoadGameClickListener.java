/*
 * Loads the game whose name is checked. It closes the dialog, starts a new game from restored
 * settings, and asks Globals._gtp to load the chosen entry.
 */
package de.almetix.go;

import android.app.Dialog;
import android.view.View;

import java.util.List;

class LoadGameClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final Dialog dialog;
  private final List namesList;
  private final String[] checkedName;

  LoadGameClickListener(MainActivity activity, Dialog dialog, 
      List namesList, String[] checkedName) {
    this.activity = activity;
    this.dialog = dialog;
    this.namesList = namesList;
    this.checkedName = checkedName;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    final GameInfo oldGameInfo = activity._gameInfo;
    // copyCollection brings over collection data from the GameInfo in use before the new game.
    activity.newGame(activity.restoreGameInfo(new GameInfo())
        .copyCollection(oldGameInfo), null);
    // indexOf gives -1 when no name is checked or the name is not in namesList.
    Globals._gtp.loadGame(activity._gameInfo, namesList.indexOf(checkedName[0]));
  }
}
