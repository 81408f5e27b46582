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
    final GameInfo gameInfo = activity._gameInfo;
    // Does nothing without current game info. Otherwise it records the chosen path before loading,
    // which needs checkedFile[0] set.
    if (activity._gameInfo != null) {
      gameInfo._sgfFileName = checkedFile[0].getAbsolutePath();
      activity.loadSgf(gameInfo._sgfFileName);
    }
  }
}
