/*
 * Binds game names to rows of the same layout the file list uses, with the delete button hidden.
 * It registers every row it inflates in gameNameViews and points it at the shared select listener.
 * It also maps each row's checkbox to its current name, so GameNameSelectClickListener can set
 * checkedName[0] and keep the list single-choice.
 */
package de.almetix.go;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import java.util.Map;
import java.util.Set;

class GameNameAdapter extends ArrayAdapter<String> {

  final MainActivity activity;
  private final LayoutInflater layoutInflater;
  private final Set<View> gameNameViews;
  private final View.OnClickListener selectOnClickListener;
  private final String[] checkedName;
  private final Map<View, String> gameNameViewNameMap;

  GameNameAdapter(MainActivity activity, Context context, 
      int textViewResourceId, String[] objects, LayoutInflater layoutInflater, 
      Set<View> gameNameViews, View.OnClickListener selectOnClickListener, 
      String[] checkedName, Map<View, String> gameNameViewNameMap) {
    super(context, textViewResourceId, objects);
    this.activity = activity;
    this.layoutInflater = layoutInflater;
    this.gameNameViews = gameNameViews;
    this.selectOnClickListener = selectOnClickListener;
    this.checkedName = checkedName;
    this.gameNameViewNameMap = gameNameViewNameMap;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View deleteButton = null;
    CompoundButton checkedTextView = null;
    // Only new rows are set up. Registering the row lets the select listener uncheck it later. The
    // checkbox is made non-clickable so taps reach the row's listener, and the delete button is
    // hidden because names here have no delete action.
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.load_game_list_entry, null);
      gameNameViews.add(convertView);
      convertView.setOnClickListener(selectOnClickListener);
      checkedTextView = (CompoundButton)convertView
          .findViewById(R.id.fileNameTextView);
      checkedTextView.setClickable(false);
      deleteButton = convertView.findViewById(R.id.fileDeleteButton);
      deleteButton.setVisibility(View.GONE);
    } else {
      checkedTextView = (CompoundButton)convertView
          .findViewById(R.id.fileNameTextView);
    }
    final String gameName = getItem(position);
    // Recomputed on every bind because a recycled row still carries the check state of the name it
    // showed before.
    checkedTextView.setChecked(gameName.equals(checkedName[0]));
    // Put rather than added, so a recycled checkbox's entry is overwritten with the name it now
    // shows.
    gameNameViewNameMap.put(checkedTextView, gameName);
    checkedTextView.setText(gameName);
    return convertView;
  }
}
