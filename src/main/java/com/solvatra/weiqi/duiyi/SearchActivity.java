/*
 * Search screen where the user picks a search type and types a query. Both clickable views get
 * their own ClickEvent, and the text field starts with the static ReqLoading.search value.
 * enterBoard clears BoardActivity's static SGF-loaded flag, then opens BoardActivity for a game
 * id, with every other extra left empty.
 */
package com.solvatra.weiqi.duiyi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.weiqi.BoardActivity;
import com.solvatra.weiqi.R;

public class SearchActivity extends Activity {
	
	TextView tvType;
	TextView et;
	
	Button btnSearch;
	
    public void enterBoard(String game_id) {
		BoardActivity.isSgfLoaded = false;
		Intent i = new Intent();
    	i.putExtra("type", "duiyi");
    	i.putExtra("title","");
    	i.putExtra("brief","");
    	i.putExtra("game_id",game_id);
    	i.putExtra("place","");
    	i.putExtra("target","");
    	i.putExtra("path","");
    	i.setClass(this, BoardActivity.class);
    	startActivity(i);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duiyi_search);
		
		tvType = (TextView)findViewById(R.id.tv_type);
		et = (TextView)findViewById(R.id.nrt_edSearch);
		
		et.setText(ReqLoading.search);
		
		btnSearch = (Button)findViewById(R.id.nrt_btnSearch);
		
		// ClickEvent tells the two views apart by comparing against btnSearch and tvType, so both
		// fields must be assigned before the listeners can fire.
		tvType.setOnClickListener(new ClickEvent(this));	
		btnSearch.setOnClickListener(new ClickEvent(this));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stat reporting is paired: the pause call here matches the resume call in onResume.
		BaiduStatWrap.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		BaiduStatWrap.onResume(this);
	}
	
}
