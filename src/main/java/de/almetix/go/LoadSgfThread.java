package de.almetix.go;

import android.util.Log;

import com.go.util.EncodingDetector;
import com.go.board.SgfParser;
import com.solvatra.util._DroidFile;
import com.solvatra.weiqi.FileExplorerActivity;
import com.solvatra.weiqi.Settings;

/**
 * Parses the SGF file in the background and always signals the load handler afterwards, even when
 * parsing failed.
 */
class LoadSgfThread extends Thread {

  final MainActivity activity;
  private final String target;

  LoadSgfThread(MainActivity activity, String target) {
    super();
    this.activity = activity;
    this.target = target;
  }

  @Override
  public void run() {
    try {
      final String decoded = EncodingDetector.detect(target);
      String string = (new _DroidFile(target, decoded)).toString();
      // The text is converted first when SgfParser reports that it needs conversion.
      if (SgfParser.isGibFormat(string) || SgfParser.isZgfFormat(string)) {
        string = SgfParser.isGibFormat(string) ? SgfParser.convertGib(string) : SgfParser.convertZgf(string);
      }
      Log.d("$AD Sgf", "begin");

      // Read mode is switched on when the stored preference parses to 1 and is never switched off
      // here. A non-numeric value throws and skips parsing.
      if (1 == new Integer(activity.prefs.getString("key_read_mode",
          new Integer(Settings.READ_MODE).toString())).intValue()) {
        SgfParser.soloBranchEnabled = true;
      }

      FileExplorerActivity.lastLocalSgf = new SgfParser(string, false, true);
      Log.d("$AD Sgf", "end");
    } catch (Exception e) {
    } catch (Error e) {
    }
    activity.hdlrLoadSgfStr.sendEmptyMessage(0);
  }
}
