/*
 * Shows an introduction screen built from string resources and wires its logo, link buttons and
 * contact views to actions. Buttons open a Topweiqi_com address in a browser through WebGet. The
 * coop view builds a SimpleDialog, and the contact, social, QQ and site views copy a Topweiqi_com
 * value through copy. Each clickable view gets its own anonymous listener holding the same
 * if-chain, which compares the clicked view with the fields, so only the branch for its own view
 * runs. onResume reapplies the background style and brightness, and onPause and onResume report to
 * BaiduStatWrap.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.WebGet;
import com.solvatra.util._Sys;
import com.solvatra.weiqi.Settings;

public class TopweiqiIntroA extends Activity {
	
	/**
	 * Logo plus four link buttons; each opens a different Topweiqi_com address.
	 */
	Button topweiqi_btnLogo, topweiqi_btnUrl1, topweiqi_btnUrl2,  topweiqi_btnUrl3, topweiqi_btnUrl4;
	/**
	 * Filled with HTML from string resources; of these, only tvCoop, tvContact, tvWeibo and
	 * tvWeixin get click listeners.
	 */
	TextView topweiqi_tvCoop, topweiqi_tvInfo, 
		topweiqi_tvTeamTitle, topweiqi_tvTeamInfo, topweiqi_tvBackupTeamTitle, topweiqi_tvBackupTeamInfo,
		topweiqi_tvSlogan, topweiqi_tvContact, topweiqi_tvWeibo, topweiqi_tvWeixin;
	
	/**
	 * A click on any of these copies a Topweiqi_com value; the site view copies URL, the address
	 * the logo opens.
	 */
	TextView topweiqi_tvQQPublic, topweiqi_tvQQPrivate, topweiqi_tvQQTraining, topweiqi_tvSite;
	
	/**
	 * Root layout whose background changStyle replaces on each resume.
	 */
	LinearLayout ll;	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        
        // Must run before the findViewById calls, which look views up in this layout.
        setContentView(R.layout.topweiqi_intro);
        
        // Looked up here so changStyle in onResume has a layout to restyle.
        ll = (LinearLayout)findViewById(R.id.LinearLayout1);
        
        topweiqi_btnLogo = (Button) findViewById(R.id.topweiqi_logo);
        // Registered only on the logo button, so v is that button and the first branch opens
        // Topweiqi_com.URL in a browser.
        topweiqi_btnLogo.setOnClickListener(new Button.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				// Fields such as topweiqi_tvCoop are assigned further down in onCreate. The
 				// comparisons still work because click handling on the main thread only begins
 				// after onCreate returns.
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					 copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					 copy(Topweiqi_com.COPY_WEIBO);
 				}else if(v == topweiqi_tvQQPublic){
 					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_btnUrl1 = (Button) findViewById(R.id.topweiqi_btnUrl1);
        // Registered only on the first link button, so only the topweiqi_btnUrl1 branch runs and
        // Topweiqi_com.URL1 opens in a browser; the other branches never match for this listener.
        topweiqi_btnUrl1.setOnClickListener(new Button.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					 copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					 copy(Topweiqi_com.COPY_WEIBO);
 				}else if(v == topweiqi_tvQQPublic){
 					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_btnUrl2 = (Button) findViewById(R.id.topweiqi_btnUrl2);
        // Same chain as above; attached to the second link button, so the btnUrl2 branch opens
        // Topweiqi_com.URL2.
        topweiqi_btnUrl2.setOnClickListener(new Button.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 			   }else if(v == topweiqi_tvWeixin){
	 					 copy(Topweiqi_com.COPY_WEIXIN);
 			   }else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
 			   }else if(v == topweiqi_tvQQPublic){
 					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
 			   }
 			}
 		});

        topweiqi_btnUrl3 = (Button) findViewById(R.id.topweiqi_btnUrl3);
        // Attached to the third link button, so the btnUrl3 branch opens Topweiqi_com.URL3 through
        // WebGet.
        topweiqi_btnUrl3.setOnClickListener(new Button.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				 }else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_btnUrl4 = (Button) findViewById(R.id.topweiqi_btnUrl4);
        // Attached to the fourth link button, so the btnUrl4 branch opens Topweiqi_com.URL4
        // through WebGet.
        topweiqi_btnUrl4.setOnClickListener(new Button.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});

        topweiqi_tvCoop = (TextView) findViewById(R.id.topweiqi_tvCoop);
        // Attached to the coop text, so the tvCoop branch builds a SimpleDialog from
        // Settings.icon, R.string.coop, the coop_big_titles text, R.string.ok and 0.8f; the dialog
        // reference is not stored.
        topweiqi_tvCoop.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_tvInfo = (TextView) findViewById(R.id.topweiqi_tvInfo);
        // Html.fromHtml turns markup in the string resource into styled text, so tags in the
        // resource render instead of showing literally.
        topweiqi_tvInfo.setText(Html.fromHtml(getString(R.string.topweiqi_info)));
        
        // The team, backup team and slogan views only show text and get no click listener.
        topweiqi_tvTeamTitle = (TextView) findViewById(R.id.topweiqi_tvTeamTitle);
        topweiqi_tvTeamTitle.setText(Html.fromHtml(getString(R.string.topweiqi_team_title)));
        
        topweiqi_tvTeamInfo = (TextView) findViewById(R.id.topweiqi_tvTeamInfo);
        topweiqi_tvTeamInfo.setText(Html.fromHtml(getString(R.string.topweiqi_team_info)));
         
        topweiqi_tvBackupTeamTitle = (TextView) findViewById(R.id.topweiqi_tvBackupTeamTitle);
        topweiqi_tvBackupTeamTitle.setText(Html.fromHtml(getString(R.string.topweiqi_backup_team_title)));
        
        topweiqi_tvBackupTeamInfo = (TextView) findViewById(R.id.topweiqi_tvBackupTeamInfo);
        topweiqi_tvBackupTeamInfo.setText(Html.fromHtml(getString(R.string.topweiqi_backup_team_info)));
        
        topweiqi_tvSlogan = (TextView) findViewById(R.id.topweiqi_tvSlogan);
        topweiqi_tvSlogan.setText(Html.fromHtml(getString(R.string.topweiqi_slogan)));
        
        topweiqi_tvContact = (TextView) findViewById(R.id.topweiqi_tvContact);
        // Text is set before the listener; a click copies COPY_CONTACT, not the shown text.
        topweiqi_tvContact.setText(Html.fromHtml(getString(R.string.us_title_content)));
        // Attached to the contact view, so the tvContact branch runs and copy puts COPY_CONTACT on
        // the clipboard with a toast.
        topweiqi_tvContact.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_tvWeixin = (TextView) findViewById(R.id.topweiqi_tvWeixin);
        topweiqi_tvWeixin.setText(Html.fromHtml(getString(R.string.wexin_title_content)));
        // Attached to the Weixin view, so only the tvWeixin branch runs and COPY_WEIXIN is copied.
        topweiqi_tvWeixin.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        topweiqi_tvWeibo = (TextView) findViewById(R.id.topweiqi_tvWeibo);
        topweiqi_tvWeibo.setText(Html.fromHtml(getString(R.string.weibo_title_content)));
        // Attached to the Weibo view, so only the tvWeibo branch runs and COPY_WEIBO is copied.
        topweiqi_tvWeibo.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_tvQQPublic = (TextView) findViewById(R.id.topweiqi_tvQQPublic);
        topweiqi_tvQQPublic.setText(Html.fromHtml(getString(R.string.qq_public_title_content)));
        // Attached to the public QQ view, so only the tvQQPublic branch runs and COPY_QQ_PUBLIC is
        // copied.
        topweiqi_tvQQPublic.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_tvQQPrivate = (TextView) findViewById(R.id.topweiqi_tvQQPrivate);
        topweiqi_tvQQPrivate.setText(Html.fromHtml(getString(R.string.qq_private_title_content)));
        // Attached to the private QQ view, so only the tvQQPrivate branch runs and COPY_QQ_PRIVATE
        // is copied.
        topweiqi_tvQQPrivate.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        topweiqi_tvQQTraining = (TextView) findViewById(R.id.topweiqi_tvQQTraining);
        topweiqi_tvQQTraining.setText(Html.fromHtml(getString(R.string.qq_training_title_content)));
        // Attached to the training QQ view, so only the tvQQTraining branch runs and
        // COPY_QQ_TRAINING is copied.
        topweiqi_tvQQTraining.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		});
        
        
        
        topweiqi_tvSite = (TextView) findViewById(R.id.topweiqi_tvSite);
        // Shows the qq_site_title_content text, while a click copies Topweiqi_com.URL instead.
        topweiqi_tvSite.setText(Html.fromHtml(getString(R.string.qq_site_title_content)));
        // Attached to the site view, so only the tvSite branch runs; it copies the address rather
        // than opening it as the logo does.
        topweiqi_tvSite.setOnClickListener(new TextView.OnClickListener(){
 			@Override
 			public void onClick(View v) {
 				if(v == topweiqi_btnLogo){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL);
 				}else if(v == topweiqi_tvCoop){
 					new SimpleDialog(TopweiqiIntroA.this, Settings.icon, R.string.coop , getString(R.string.coop_big_titles), R.string.ok, 0.8f);
 				}else if(v == topweiqi_btnUrl1){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL1);
 				}else if(v == topweiqi_btnUrl2){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL2);
 				}else if(v == topweiqi_btnUrl3){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL3);
 				}else if(v == topweiqi_btnUrl4){
 					WebGet.openWithBrowsers(TopweiqiIntroA.this , Topweiqi_com.URL4);
 				}else if(v == topweiqi_tvContact){
 					copy(Topweiqi_com.COPY_CONTACT);
 				}else if(v == topweiqi_tvWeixin){
 					 copy(Topweiqi_com.COPY_WEIXIN);
 				}else if(v == topweiqi_tvWeibo){
 					copy(Topweiqi_com.COPY_WEIBO);
				}else if(v == topweiqi_tvQQPublic){
					 copy(Topweiqi_com.COPY_QQ_PUBLIC);
				}else if(v == topweiqi_tvQQPrivate){
					 copy(Topweiqi_com.COPY_QQ_PRIVATE);
				}else if(v == topweiqi_tvQQTraining){
					 copy(Topweiqi_com.COPY_QQ_TRAINING);
				}else if(v == topweiqi_tvSite){
					 copy(Topweiqi_com.URL);
				}
 			}
 		}); 
        final Bundle extras = new Bundle();
        extras.putString("action", "getdt");
        extras.putString("message", getString(R.string.topweiqi_fail));
    }
    
    /**
     * Shared by every copying branch: puts content on the clipboard through _Sys, then shows a
     * long toast with the copy_to_clipboard text, a blank line and the copied content, so the user
     * sees what was copied.
     */
    final void copy(String content){
		_Sys.copyToClipboard( this , content);
		Toast.makeText(this, getString(R.string.copy_to_clipboard) + "\n\n" + content , Toast.LENGTH_LONG).show();
    }
    
	private void changStyle(){
		try {
			int select = Settings.checkStyle(this);
			ll.setBackgroundResource(Settings.RES_DUIYI_PAGE[select]);		
        } catch (Exception e) {
		}
	}
	
    @Override
    protected void onPause() {
  	  // Calls super first, as Android requires, before reporting to BaiduStatWrap.
  	  super.onPause();
  	  
  	  //访问量统计
	  BaiduStatWrap.onPause(this);
    }

    @Override
    protected void onResume() {
  	  // Calls super first, as Android requires, before the statistics and style updates.
  	  super.onResume();
  	  
  	  //访问量统计
  	  BaiduStatWrap.onResume(this);
  	  
  	  // Runs on every resume, so a style chosen elsewhere shows when the screen returns; ll is
  	  // already set because onCreate runs before the first onResume.
  	  changStyle();
  	  // Reapplies the brightness preference each time the screen returns to the foreground.
  	  Settings.setBrightnessByPref(this );
    }
}
