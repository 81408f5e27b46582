/*
 * Accepts only entries that are not directories and whose names end with the suffix; a folder
 * named "x.sgf" is rejected.
 */
package de.almetix.go;

import java.io.File;
import java.io.FileFilter;

class SgfFileFilter implements FileFilter {

  final MainActivity activity;

  private final String sgfSuffix;

  SgfFileFilter(MainActivity activity, String sgfSuffix) {
    this.activity = activity;
    this.sgfSuffix = sgfSuffix;
  }

  @Override
  public boolean accept(File pathname) {
    return !pathname.isDirectory() && pathname.getName().endsWith(sgfSuffix);
  }
}
