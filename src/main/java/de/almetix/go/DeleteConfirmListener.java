/*
 * Runs when deletion is confirmed. It deletes the file and then brings the load dialog in line
 * with the directory's new contents: it closes the dialog when no matching files remain, drops the
 * row from the adapter, and updates the load and dapu buttons.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

  final DeleteClickListener owner;

  private final File deleteFile;
  private final File saveLoadGamesDir;
  private final Dialog dialog;
  private final ArrayAdapter[] arrayAdapter;
  private final View deleteButton;
  private final View loadButton;
  private final View dapuButton;

  DeleteConfirmListener(DeleteClickListener owner, File deleteFile, 
      File saveLoadGamesDir, Dialog dialog, ArrayAdapter[] arrayAdapter, 
      View deleteButton, View loadButton, View dapuButton) {
    this.owner = owner;
    this.deleteFile = deleteFile;
    this.saveLoadGamesDir = saveLoadGamesDir;
    this.dialog = dialog;
    this.arrayAdapter = arrayAdapter;
    this.deleteButton = deleteButton;
    this.loadButton = loadButton;
    this.dapuButton = dapuButton;
  }

  @Override
  public void onClick(DialogInterface dlg, int whichButton) {
    // When the delete fails, nothing else changes: the row, the buttons and the dialog stay as
    // they were.
    if (deleteFile.delete()) {
      // The directory is listed again after the delete, so zero means the removed file was the
      // last match.
      final int fileCount = saveLoadGamesDir.listFiles(MainActivity._sgfFileFilter).length;
      if (fileCount == 0) {
        dialog.dismiss();
      }
      // The adapter is passed as a one-element array, so index 0 is the list adapter; removing the
      // file drops its row.
      arrayAdapter[0].remove(deleteFile);
      // The delete button's parent is the row holding the checkbox.
      final View row = (View)deleteButton.getParent();
      // Load stays enabled only if it already was and the deleted row was not the checked one.
      // Deleting the checked row therefore disables it.
      loadButton.setEnabled(loadButton.isEnabled() && 
          !((CompoundButton)row
          .findViewById(R.id.fileNameTextView)).isChecked());
      // The dapu button always ends up matching the load button's state.
      if (loadButton.isEnabled()) {
        dapuButton.setEnabled(true);
      } else {
        dapuButton.setEnabled(false);
      }
    }
  }
}
