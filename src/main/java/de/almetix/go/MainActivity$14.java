package de.almetix.go;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {

  final MainActivity activity;

  FileModifiedComparator(MainActivity in_MainActivity) {
    this.activity = in_MainActivity;
  }

  @Override
  public int compare(File object1, File object2) {
    // Sorts newest first. Zero is never returned, so equal times count the first file as older.
    return (object1.lastModified() <= object2.lastModified() ? 1 : -1);
  }
}
