/*
 * Comparator that orders files by last-modified time.
 */
package de.almetix.go;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {

  final MainActivity activity;

  FileModifiedComparator(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(File object1, File object2) {
    // Sorts newest first. Equal times compare as equal.
    long time1 = object1.lastModified();
    long time2 = object2.lastModified();
    // Compares instead of subtracting, so the long difference is never cut to an int; times 200
    // and 100 give -1, putting 200 first.
    return (time1 < time2 ? 1 : (time1 == time2 ? 0 : -1));
  }
}
