/*
 * Routes taps on HomeA's grid by the drawable id at the tapped position rather than by the
 * position, so a tile keeps its action if images and texts are reordered together. Some cases
 * start an activity directly, and others call HomeA's package-private helpers or open a URL
 * through WebGet. The first two tiles choose their target from HomeA.canEnterMy.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solvatra.coop.AllA;
import com.solvatra.coop.ArticleListA;
import com.solvatra.match.MatchListA;
import com.solvatra.util.WebGet;
import com.solvatra.weiqi.Settings;
import com.solvatra.weiqi.SocialActivity;

class ItemClickListener implements AdapterView.OnItemClickListener{
	
	final HomeA activity;

	ItemClickListener(HomeA activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any id not listed here falls to default and does nothing.
		switch(activity.images[position]){
		case R.drawable.icon_gps:
			activity.startActivity(new Intent(activity,AllA.class));
			break;
		case R.drawable.icon_contact:
			activity.enterContact();
			break;
		case R.drawable.weiqijuan:
			activity.startActivity(new Intent(activity,ArticleListA.class));
			break;
		case R.drawable.updateuser:
			activity.startActivity(new Intent(activity,VersionA.class));
			break;
		
		case R.drawable.weiqiboard:
			activity.startActivity(new Intent(activity,SocialActivity.class));
			break;
		case R.drawable.weiqi_buy:
			activity.enterWcMatchs();
			break;
		case R.drawable.icon_tieba:
			WebGet.openWithBrowsers(activity,Settings.URL_TIEBA);
			break;
		case R.drawable.icon_csmet:
			WebGet.openWithBrowsers(activity,Settings.URL_CSMET);
			break;
		case R.drawable.icon_energy:
			// With canEnterMy false this opens AllA, the same screen as the icon_gps tile.
			if(!activity.canEnterMy){
				activity.startActivity(new Intent(activity,AllA.class));
			}else{
				activity.startActivity(new Intent(activity,EnergyA.class));
			}
			break;
		case R.drawable.icon_vip:
			// With canEnterMy false this opens SocialActivity, the same screen as the weiqiboard
			// tile.
			if(!activity.canEnterMy){
				activity.startActivity(new Intent(activity,SocialActivity.class));
			}else{
				activity.enterMy();
			}
			break;
		// Three tiles share MatchListA and differ only in the "from" title and the "type" value:
		// "self", "seri" or "match".
		case R.drawable.weiqi_selfmatch:
			Intent intent = new Intent();
			intent.putExtra("from", activity.getString(R.string.self_paiju));
			intent.putExtra("type", "self");
			intent.setClass(activity, MatchListA.class);
			activity.startActivity(intent);
			break;
		case R.drawable.weiqi_seri:
			// A switch body is one scope, so the intent declared in the previous case is
			// reassigned here.
			intent = new Intent();
			intent.putExtra("from", activity.getString(R.string.excellent_select));
			intent.putExtra("type", "seri");
			intent.setClass(activity, MatchListA.class);
			activity.startActivity(intent);
			break;
		case R.drawable.math_all:
			intent = new Intent();
			intent.putExtra("from", activity.getString(R.string.wiki_paiju));
			intent.putExtra("type", "match");
			intent.setClass(activity, MatchListA.class);
			activity.startActivity(intent);
			break;	
		case R.drawable.icon_bulletin:
			activity.startActivity(new Intent(activity,BulletinA.class));
			break;
		case R.drawable.icon_share:
			activity.showShares();
			break;
		case R.drawable.icon_music:
			intent = new Intent();
			intent.setClass(activity, SelectMusicA.class);
			activity.startActivity(intent);
			break;
		case R.drawable.icon_contri:
			activity.showContriType();
			break;
		case R.drawable.icon_more:
			activity.showMore();
			break;
		default:
			break;
		}
	}}
