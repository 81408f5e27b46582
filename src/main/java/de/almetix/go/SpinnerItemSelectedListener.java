package de.almetix.go;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import de.almetix.go.MainActivity.SpinnerEnum;

/**
 * Records each spinner choice and enables the apply button only when a must-change spinner changed
 * and no other spinner did.
 */
class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

  final MainActivity activity;

  private final Map spinnerEnumMap;
  private final SpinnerEnum[] spinnerEnums;
  private final View applyButton;

  SpinnerItemSelectedListener(MainActivity in_MainActivity, Map in_spinnerEnumMap, 
      SpinnerEnum[] in_spinnerEnums, View in_applyButton) {
    this.activity = in_MainActivity;
    this.spinnerEnumMap = in_spinnerEnumMap;
    this.spinnerEnums = in_spinnerEnums;
    this.applyButton = in_applyButton;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int pos, long id) {
    final GameInfo in_GameInfo = activity._gameInfo;
    // Selections are ignored while the game info is marked invalid.
    if (in_GameInfo._invalid) {
      return;
    }
    ((SpinnerEnum)spinnerEnumMap.get(parent)).setHideStatus(in_GameInfo, (int)id);
    // Example: one must-change spinner changed and the rest unchanged gives enabled. Any other
    // spinner that changed forces disabled, whatever its position.
    boolean enabled = false;
    for (SpinnerEnum spinnerEnum : spinnerEnums) {
      final boolean changed = spinnerEnum._changed;
      if (spinnerEnum._mustChange) {
        if (changed) {
          enabled = true;
        }
      } else if (changed) {
        enabled = false;
        break;
      }
    }    
    applyButton.setEnabled(enabled);
  }

  @Override
  public void onNothingSelected(AdapterView parent) {
  }
}
