/*
 * Holds a game-list row's status, title and detail TextViews, kept as the row's tag.
 */
package com.solvatra.coop;

import android.widget.TextView;

/**
 * Holders for views
 */
class OnlineGameListViewHolder{
	TextView status;
	TextView title;
	TextView detail;
}
