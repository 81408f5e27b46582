/*
 * When the dialog is cancelled, it closes the stored dialog, clears the collection flag on the
 * given GameInfo and calls activity.loadGame().
 */
package de.almetix.go;

import android.app.Dialog;
import android.content.DialogInterface;

class LoadCancelListener implements DialogInterface.OnCancelListener {

  final MainActivity activity;

  private final Dialog dialog;
  private final GameInfo gameInfo;

  LoadCancelListener(MainActivity activity, Dialog dialog,
      GameInfo gameInfo) {
    this.activity = activity;
    this.dialog = dialog;
    this.gameInfo = gameInfo;
  }

  @Override
  public void onCancel(DialogInterface dialog2) {
    // Closes the dialog held in the field, not the dialog2 argument.
    dialog.dismiss();
    gameInfo._isCollection = false;
    activity.loadGame();
  }
}
