/*
 * Handles row clicks in the game-name list. GameNameAdapter registers every inflated row in
 * gameNameViews and maps each row's checkbox to its name. LoadGameClickListener later turns the
 * stored checkedName[0] back into an index into its names list.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Single choice as in the file list: the clicked row is checked, all others unchecked, and its
 * game name stored in checkedName[0].
 */
class GameNameSelectClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final View loadButton;
  private final Set<View> gameNameViews;
  private final String[] checkedName;
  private final Map<View, String> gameNameViewNameMap;

  GameNameSelectClickListener(MainActivity activity, 
      View loadButton, Set<View> gameNameViews, String[] checkedName, 
      Map<View, String> gameNameViewNameMap) {
    this.activity = activity;
    this.loadButton = loadButton;
    this.gameNameViews = gameNameViews;
    this.checkedName = checkedName;
    this.gameNameViewNameMap = gameNameViewNameMap;
  }

  @Override
  public void onClick(View v) {
    // Enabled on any row click, since a name is now chosen; nothing here disables it again.
    loadButton.setEnabled(true);
    final Iterator<View> iterator = gameNameViews.iterator();
    while (iterator.hasNext()) {
      final View itemView = iterator.next();
      final boolean checked = itemView == v;
      final CompoundButton checkedTextView = 
          (CompoundButton)itemView.findViewById(R.id.fileNameTextView);
      checkedTextView.setChecked(checked);
      if (checked) {
        // Looked up by checkbox because the map's keys are checkbox views. A click on an unknown
        // view leaves the previous name in place.
        checkedName[0] = gameNameViewNameMap.get(checkedTextView);
      }
    }
  }
}
