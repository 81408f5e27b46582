/*
 * Routes clicks from the match screen's buttons and text views to the matching action on the
 * owning MatchA. It compares the clicked view by identity against that activity's fields.
 */
package com.solvatra.match;

import android.view.View;

import com.solvatra.util.WebGet;

class ClickEvent implements View.OnClickListener{

	final MatchA activity;
	ClickEvent( MatchA activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	// A view that matches none of these fields is ignored.
	if( v == activity.btnToSign ) activity.toSign();
	else if( v == activity.btnSignList ) activity.signList();
	else if( v == activity.btnResultList ) activity.resultList();
	else if( v == activity.btnHilightList ) activity.hilightList();
	else if( v == activity.tvLive ) activity.loadCloudSgf();
	else if( v == activity.tvAd ) WebGet.openWithBrowsers(activity, activity.ad_url);
	}
	
}
