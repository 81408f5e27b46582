package de.almetix.go;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import de.almetix.go.MainActivity.SpinnerEnum;

/**
 * Records each spinner choice and enables the apply button only when a changeable-in-game spinner
 * changed and no other spinner did.
 */
class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

  final MainActivity activity;

  private final Map<View, SpinnerEnum> spinnerEnumMap;
  private final SpinnerEnum[] spinnerEnums;
  private final View applyButton;

  SpinnerItemSelectedListener(MainActivity activity, Map<View, SpinnerEnum> spinnerEnumMap, 
      SpinnerEnum[] spinnerEnums, View applyButton) {
    this.activity = activity;
    this.spinnerEnumMap = spinnerEnumMap;
    this.spinnerEnums = spinnerEnums;
    this.applyButton = applyButton;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int pos, long id) {
    final GameInfo gameInfo = activity._gameInfo;
    // Selections are ignored while the game info is marked invalid.
    if (gameInfo._invalid) {
      return;
    }
    spinnerEnumMap.get(parent).select(gameInfo, (int)id);
    // Example: one changeable-in-game spinner changed and the rest unchanged gives enabled. Any
    // other spinner that changed forces disabled, whatever its position.
    boolean enabled = false;
    for (SpinnerEnum spinnerEnum : spinnerEnums) {
      final boolean changed = spinnerEnum._changed;
      if (spinnerEnum._changeableInGame) {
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
