/*
 * Handles confirming the save-name prompt. It builds the target path from the typed text and
 * requires the name to contain both "~" and "vs". It then saves directly or asks first when the
 * file exists. Every other failure shows a message whose dismissal calls saveGame again through
 * SaveGameDismissListener.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class SaveGameClickListener implements DialogInterface.OnClickListener {

  final MainActivity activity;

  private final EditText input;
  private final Resources resources;
  private final String sgfExtension;

  SaveGameClickListener(MainActivity activity, EditText input, 
      Resources resources, String sgfExtension) {
    this.activity = activity;
    this.input = input;
    this.resources = resources;
    this.sgfExtension = sgfExtension;
  }

  @Override
  public void onClick(DialogInterface dlg, int whichButton) {
    String fileName = null;
    String path = null;
    final File saveLoadGamesDir = activity.getSaveLoadGamesDir();
    final Editable editable = input.getText();
    // A null directory or null text skips straight to the failure message.
    if (saveLoadGamesDir != null && editable != null) {
      final String appendix = editable.toString();
      // The trimmed text goes through formatFileName. An empty result falls through to the failure
      // message, with fileName left as that empty string.
      if (appendix != null && (fileName = MainActivity.formatFileName(appendix.trim())).length() != 0) {
        final File file = new File(saveLoadGamesDir, fileName + sgfExtension);
        try {
          final String lowercase = fileName.toLowerCase();
          // Checked on the lowercased name. For example, "Ann~Bob VS" passes, while "game1" shows
          // the illegal-name toast and stops.
          if (lowercase.contains("~") && lowercase.contains("vs")) {
          } else {
            Toast.makeText(activity, R.string.save_game_illegal, Toast.LENGTH_LONG).show();
            return;
          }
        } catch (Exception e) {
        } catch (Error e) {
        }
        path = file.getAbsolutePath();
        // An existing file is not written here. The listener decides between overwrite and
        // saveGame.
        if (file.exists()) {
          final DialogInterface.OnClickListener listener =
              new OverwriteClickListener(this, path, fileName);
          new AlertDialog.Builder(activity)
              .setTitle(R.string.save_game_tip)
              .setIcon(R.drawable.ic_launcher)
              .setMessage(resources.getString(R.string.save_game_overwrite,
              path.substring(path.lastIndexOf(File.separator) + 1),
              resources.getString(R.string.save_game_replace)))
              .setNegativeButton(android.R.string.cancel, listener)
              .setPositiveButton(R.string.save_game_replace, listener)
              .show();
          return;
        }
        activity.gtpSaveGame(path);
        return;
      }
    }
    // Reached when the directory or text is missing, or the name is empty after formatting. The
    // message shows the directory and name, each left out when null.
    activity.showMessage(resources.getString(R.string.save_game_failed,
        (saveLoadGamesDir == null ? "" : saveLoadGamesDir + "/") +
        (fileName == null ? "" : fileName)))
        .setOnDismissListener(new SaveGameDismissListener(this, fileName));
  }
}
