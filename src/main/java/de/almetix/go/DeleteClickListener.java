/*
 * Handles a tap on a row's delete button in the saved-game list by asking for confirmation before
 * anything is removed. The clicked button is resolved to its file through the map SgfFileAdapter
 * fills. The prompt shows only the file's name, and the shared dialog state is handed to a
 * DeleteConfirmListener, which does the deletion and the list update.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.Map;

class DeleteClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final Map<View, File> deleteButtonViewFileMap;
  private final Resources resources;
  private final File saveLoadGamesDir;
  private final Dialog dialog;
  private final ArrayAdapter[] arrayAdapter;
  private final View loadButton;
  private final View dapuButton;

  DeleteClickListener(MainActivity activity, 
      Map<View, File> deleteButtonViewFileMap, Resources resources, File saveLoadGamesDir, 
      Dialog dialog, ArrayAdapter[] arrayAdapter, View loadButton, View dapuButton) {
    this.activity = activity;
    this.deleteButtonViewFileMap = deleteButtonViewFileMap;
    this.resources = resources;
    this.saveLoadGamesDir = saveLoadGamesDir;
    this.dialog = dialog;
    this.arrayAdapter = arrayAdapter;
    this.loadButton = loadButton;
    this.dapuButton = dapuButton;
  }

  @Override
  public void onClick(View v) {
    // Keys are delete-button views. SgfFileAdapter registers a file here only for rows outside its
    // problem list.
    final File deleteFile = deleteButtonViewFileMap.get(v);
    final DeleteConfirmListener confirmListener = 
        new DeleteConfirmListener(this, deleteFile,
        saveLoadGamesDir, dialog, arrayAdapter, v, loadButton, dapuButton);
    // Only the last path segment is shown, so "/dir/games/game1.sgf" appears as "game1.sgf".
    // Cancel has no listener and just closes the prompt.
    new AlertDialog.Builder(activity)
        .setTitle(R.string.menu_delete_game)
        .setIcon(R.drawable.ic_launcher)
        .setMessage(resources.getString(R.string.save_game_delete,
        deleteFile.getAbsolutePath().substring(
        deleteFile.getAbsolutePath().lastIndexOf(File.separator) + 1)))
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(R.string.menu_delete_game, confirmListener)
        .show();
  }
}
