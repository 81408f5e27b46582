/*
 * Reads and parses an SGF file off the UI thread. It detects the charset, reads the text, converts
 * it when SgfParser reports Gib or Zgf format, and stores the parse result in
 * FileExplorerActivity.lastLocalSgf. At the end it signals hdlrEnterBoard so EnterBoardHandler can
 * leave the progress dialog.
 */
package de.almetix.go;

import android.util.Log;

import com.go.util.EncodingDetector;
import com.go.board.SgfParser;
import com.solvatra.util._DroidFile;
import com.solvatra.weiqi.FileExplorerActivity;
import com.solvatra.weiqi.Settings;

class LoadSgfThread extends Thread {

  final MainActivity activity;
  private final String path;

  LoadSgfThread(MainActivity activity, String path) {
    super();
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void run() {
    try {
      final String charset = EncodingDetector.detect(path);
      String sgfText = (new _DroidFile(path, charset)).toString();
      // The text is converted first when SgfParser reports that it needs conversion.
      if (SgfParser.isGibFormat(sgfText) || SgfParser.isZgfFormat(sgfText)) {
        // Gib is tested first, so text reported as both formats goes through convertGib.
        sgfText = SgfParser.isGibFormat(sgfText) ? SgfParser.convertGib(sgfText) : SgfParser.convertZgf(sgfText);
      }
      Log.d("$AD Sgf", "begin");

      // Read mode "1" turns soloBranchEnabled on. Any other value leaves the static flag as it
      // already was.
      if (1 == Integer.parseInt(activity.prefs.getString("key_read_mode",
          String.valueOf(Settings.READ_MODE)))) {
        SgfParser.soloBranchEnabled = true;
      }

      FileExplorerActivity.lastLocalSgf = new SgfParser(sgfText, false, true);
      Log.d("$AD Sgf", "end");
    } catch (Exception e) {
    } catch (Error e) {
    }
    // Reached whether or not the steps above threw, so the board is always entered. After a
    // failure, lastLocalSgf keeps its earlier value.
    activity.hdlrEnterBoard.sendEmptyMessage(0);
  }
}
