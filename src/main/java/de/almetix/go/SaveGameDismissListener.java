/*
 * When the save-failure message closes, it calls activity.saveGame with the name that failed,
 * which is null when no text was available.
 */
package de.almetix.go;

import android.content.DialogInterface;

class SaveGameDismissListener implements DialogInterface.OnDismissListener {

  final SaveGameClickListener owner;

  private final String fileName;

  SaveGameDismissListener(SaveGameClickListener owner, String fileName) {
    this.owner = owner;
    this.fileName = fileName;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    owner.activity.saveGame(fileName);
  }
}
