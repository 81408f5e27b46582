/*
 * Gives single-choice behaviour to the saved-file list. A row click checks that row, unchecks
 * every other row SgfFileAdapter has inflated, and stores the row's file in the shared
 * checkedFile[0], which the load listeners read.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.view.View;
import android.widget.CompoundButton;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class FileSelectClickListener implements View.OnClickListener {

  final MainActivity activity;
  private final View loadButton;
  private final View dapuButton;
  private final Set<View> fileNameViews;
  private final File[] checkedFile;
  private final Map<View, File> fileNameViewFileMap;

  FileSelectClickListener(MainActivity activity, 
      View loadButton, View dapuButton, Set<View> fileNameViews, 
      File[] checkedFile, Map<View, File> fileNameViewFileMap) {
    this.activity = activity;
    this.loadButton = loadButton;
    this.dapuButton = dapuButton;
    this.fileNameViews = fileNameViews;
    this.checkedFile = checkedFile;
    this.fileNameViewFileMap = fileNameViewFileMap;
  }

  @Override
  public void onClick(View v) {
    // Any row click enables both buttons, because a file is now chosen.
    loadButton.setEnabled(true);
    dapuButton.setEnabled(true);
    // The set holds every row view inflated so far, including recycled ones, so stale checks are
    // cleared too.
    final Iterator<View> iterator = fileNameViews.iterator();
    while (iterator.hasNext()) {
      final View itemView = iterator.next();
      final boolean checked = itemView == v;
      final CompoundButton checkedTextView = 
          (CompoundButton)itemView.findViewById(R.id.fileNameTextView);
      checkedTextView.setChecked(checked);
      if (checked) {
        // The map is keyed by the checkbox view, not the row, so the lookup uses checkedTextView.
        // If v is not a known row, every row ends unchecked and checkedFile[0] keeps its old
        // value.
        checkedFile[0] = fileNameViewFileMap.get(checkedTextView);
      }
    }
  }
}
