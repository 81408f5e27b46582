/*
 * Binds saved SGF files to rows in the load dialog. For every file it keeps shared state that the
 * other listeners use. It registers every row it inflates in fileNameViews for the select
 * listener, maps each checkbox to its file, and maps the delete button to its file for
 * DeleteClickListener. The row text comes from fileNameInfoTemplate, with each source string
 * replaced by the matching entry of the reused fileNameInfoDestinations array.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SgfFileAdapter extends ArrayAdapter<File> {

  final MainActivity activity;
  private final LayoutInflater layoutInflater;
  private final Set<View> fileNameViews;
  private final View.OnClickListener selectOnClickListener;
  private final View.OnClickListener deleteOnClickListener;
  private final File[] checkedFile;
  private final Map<View, File> fileNameViewFileMap;
  private final List goProblems;
  /**
   * Reused for every row: index 0 gets the name without suffix, index 1 the detail line. Both are
   * overwritten on every getView, so they hold only the last bound row's values.
   */
  private final CharSequence[] fileNameInfoDestinations;
  private final Resources resources;
  private final Map<View, File> deleteButtonViewFileMap;
  private final String sgfSuffix;
  private final CharSequence fileNameInfoTemplate;
  private final String[] fileNameInfoSources;

  SgfFileAdapter(MainActivity activity, Context context, 
      int textViewResourceId, List objects, LayoutInflater layoutInflater, 
      Set<View> fileNameViews, View.OnClickListener selectOnClickListener, 
      View.OnClickListener deleteOnClickListener, File[] checkedFile, 
      Map<View, File> fileNameViewFileMap, List goProblems, CharSequence[] fileNameInfoDestinations, 
      Resources resources, Map<View, File> deleteButtonViewFileMap, String sgfSuffix, 
      CharSequence fileNameInfoTemplate, String[] fileNameInfoSources) {
    super(context, textViewResourceId, objects);
    this.activity = activity;
    this.layoutInflater = layoutInflater;
    this.fileNameViews = fileNameViews;
    this.selectOnClickListener = selectOnClickListener;
    this.deleteOnClickListener = deleteOnClickListener;
    this.checkedFile = checkedFile;
    this.fileNameViewFileMap = fileNameViewFileMap;
    this.goProblems = goProblems;
    this.fileNameInfoDestinations = fileNameInfoDestinations;
    this.resources = resources;
    this.deleteButtonViewFileMap = deleteButtonViewFileMap;
    this.sgfSuffix = sgfSuffix;
    this.fileNameInfoTemplate = fileNameInfoTemplate;
    this.fileNameInfoSources = fileNameInfoSources;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CompoundButton checkedTextView = null;
    View deleteButtonView = null;
    // New rows register for single-choice handling and get both listeners. The checkbox is made
    // non-clickable so taps reach the row.
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.load_game_list_entry, null);
      fileNameViews.add(convertView);
      convertView.setOnClickListener(selectOnClickListener);
      checkedTextView = (CompoundButton)convertView
          .findViewById(R.id.fileNameTextView);
      checkedTextView.setClickable(false);
      deleteButtonView = convertView.findViewById(R.id.fileDeleteButton);
      deleteButtonView.setOnClickListener(deleteOnClickListener);
    } else {
      checkedTextView = (CompoundButton)convertView
          .findViewById(R.id.fileNameTextView);
      deleteButtonView = convertView.findViewById(R.id.fileDeleteButton);
    }
    final File file = getItem(position);
    // Compared by identity, so only the exact File object stored from a row click shows as
    // checked.
    checkedTextView.setChecked(checkedFile[0] == file);
    // Put overwrites, so a recycled checkbox maps to the file it now shows.
    fileNameViewFileMap.put(checkedTextView, file);
    final boolean problem = goProblems.contains(file);
    // Files in goProblems get no delete button and a resource label instead of date and size.
    deleteButtonView.setVisibility(problem ? View.GONE : View.VISIBLE);
    if (problem) {
      fileNameInfoDestinations[1] = resources.getString(R.string.load_go_problems);
    } else {
      // Only deletable rows are registered, keyed by the button view.
      deleteButtonViewFileMap.put(deleteButtonView, file);
      final Date date = new Date(file.lastModified());
      // Uses the device's date and time formats, then appends the file length in bytes with a unit
      // suffix.
      fileNameInfoDestinations[1] = 
          DateFormat.getDateFormat(activity).format(date) + " " + 
          DateFormat.getTimeFormat(activity).format(date);
      fileNameInfoDestinations[1] = fileNameInfoDestinations[1] + " " + file.length() + "字节";
    }
    final String fileName = file.getName();
    // Cut at the last occurrence of the suffix, so "a.sgf.sgf" with ".sgf" becomes "a.sgf".
    fileNameInfoDestinations[0] = 
        fileName.substring(0, fileName.lastIndexOf(sgfSuffix));
    // TextUtils.replace substitutes each source string in the template with the destination at the
    // same index.
    checkedTextView.setText(
        TextUtils.replace(fileNameInfoTemplate, fileNameInfoSources, 
        fileNameInfoDestinations));
    return convertView;
  }
}
