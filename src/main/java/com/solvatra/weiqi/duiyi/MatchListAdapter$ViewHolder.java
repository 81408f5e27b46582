package com.solvatra.weiqi.duiyi;

import android.widget.Button;
import android.widget.TextView;

// ------------------------
// 列表项控件
// ------------------------
class MatchListAdapter$ViewHolder {
	/**
	 * These are the row controls, found once after inflation and kept as the row view's tag.
	 */
	TextView match_title;
	TextView match_detail;
	Button btnApply;
}// end ViewHolder
