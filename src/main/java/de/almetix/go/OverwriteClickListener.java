/*
 * Answers the overwrite prompt from SaveGameClickListener. The positive button saves to the
 * existing path; any other button calls activity.saveGame with the typed name.
 */
package de.almetix.go;

import android.content.DialogInterface;

class OverwriteClickListener implements DialogInterface.OnClickListener {

  final SaveGameClickListener owner;

  private final String path;
  private final String fileName;

  OverwriteClickListener(SaveGameClickListener owner, String path, 
      String fileName) {
    this.owner = owner;
    this.path = path;
    this.fileName = fileName;
  }

  @Override
  public void onClick(DialogInterface dlg, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      owner.activity.gtpSaveGame(path);
    } else {
      owner.activity.saveGame(fileName);
    }
  }
}
