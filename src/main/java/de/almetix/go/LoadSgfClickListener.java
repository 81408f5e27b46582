/*
 * Starts loading the chosen file as SGF after recording its absolute path on the current GameInfo;
 * it does nothing while the activity has no GameInfo.
 */
package de.almetix.go;

import android.view.View;

import java.io.File;

class LoadSgfClickListener implements View.OnClickListener {

  final MainActivity activity;
  private final File[] checkedFile;

  LoadSgfClickListener(MainActivity activity, File[] checkedFile) {
    this.activity = activity;
    this.checkedFile = checkedFile;
  }

  @Override
  public void onClick(View v) {
    if (activity._gameInfo != null) {
      // Needs checkedFile[0] set by an earlier row click.
      activity._gameInfo._sgfFileName = checkedFile[0].getAbsolutePath();
      activity.loadSgf(activity._gameInfo._sgfFileName);
    }
  }
}
