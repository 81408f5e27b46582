/*
 * Collects the current value of every spinner into a new GameInfo when a dialog button is clicked,
 * stores it through the activity, starts a new game with it and closes the dialog.
 */
package de.almetix.go;

import android.app.Dialog;
import android.view.View;

import de.almetix.go.MainActivity.SpinnerEnum;

class ApplyClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final SpinnerEnum[] spinnerEnums;
  private final View applyButton;
  private final Dialog dialog;

  ApplyClickListener(MainActivity activity, 
      SpinnerEnum[] spinnerEnums, View applyButton, Dialog dialog) {
    this.activity = activity;
    this.spinnerEnums = spinnerEnums;
    this.applyButton = applyButton;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    GameInfo gi = new GameInfo();
    for (SpinnerEnum spinnerEnum : spinnerEnums) {
      spinnerEnum.setGameInfoValue(gi);
    }
    // The second argument is false only when the apply button itself was clicked. Any other button
    // sharing this listener passes true.
    activity.newGame(activity.storeGameInfo(gi), v != applyButton);
    dialog.dismiss();
  }
}
