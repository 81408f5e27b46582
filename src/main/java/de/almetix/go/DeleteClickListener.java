package de.almetix.go;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.Map;

/**
 * Asks for confirmation before deleting the file mapped to the clicked delete button. Only the
 * positive button deletes.
 */
class DeleteClickListener implements View.OnClickListener {

  final MainActivity activity;

  private final Map deleteButtonViewFileMap;
  private final Resources resources;
  private final File saveLoadGamesDir;
  private final Dialog dialog;
  private final ArrayAdapter[] arrayAdapter;
  private final View loadButton;
  private final View dapuButton;

  DeleteClickListener(MainActivity in_MainActivity, 
      Map in_deleteButtonViewFileMap, Resources in_resources, File in_saveLoadGamesDir, 
      Dialog in_dialog, ArrayAdapter[] in_arrayAdapter, View in_loadButton, View in_dapuButton) {
    this.activity = in_MainActivity;
    this.deleteButtonViewFileMap = in_deleteButtonViewFileMap;
    this.resources = in_resources;
    this.saveLoadGamesDir = in_saveLoadGamesDir;
    this.dialog = in_dialog;
    this.arrayAdapter = in_arrayAdapter;
    this.loadButton = in_loadButton;
    this.dapuButton = in_dapuButton;
  }

  @Override
  public void onClick(View v) {
    // The adapter fills this map for each bound row that is not a problem entry, so the button
    // resolves to the file it currently shows.
    final File deleteFile = (File)deleteButtonViewFileMap.get(v);
    final DeleteConfirmListener in_deleteConfirmListener = 
        new DeleteConfirmListener(this, deleteFile,
        saveLoadGamesDir, dialog, arrayAdapter, v, loadButton, dapuButton);
    new AlertDialog.Builder(activity)
        .setTitle(R.string.menu_delete_game)
        .setIcon(2130837758)
        .setMessage(resources.getString(R.string.save_game_delete,
        deleteFile.getAbsolutePath().substring(
        deleteFile.getAbsolutePath().lastIndexOf(File.separator) + 1)))
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(R.string.menu_delete_game, in_deleteConfirmListener)
        .show();
  }
}
