package de.almetix.go;

import android.view.View;

import java.io.File;

class LoadSgfClickListener implements View.OnClickListener {

  final MainActivity activity;
  private final File[] checkedFile;

  LoadSgfClickListener(MainActivity in_MainActivity, File[] in_checkedFile) {
    this.activity = in_MainActivity;
    this.checkedFile = in_checkedFile;
  }

  @Override
  public void onClick(View v) {
    final GameInfo in_GameInfo = activity._gameInfo;
    // Does nothing without current game info. Otherwise it records the chosen path before loading,
    // which needs checkedFile[0] set.
    if (activity._gameInfo != null) {
      in_GameInfo._sgfFileName = checkedFile[0].getAbsolutePath();
      activity.loadSgf(in_GameInfo._sgfFileName);
    }
  }
}
