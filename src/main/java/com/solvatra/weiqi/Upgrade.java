/*
 * Shows an upgrade dialog built from the configuration held in GetOnlineParamTask.ui, which must
 * already be set. The message combines the installed version, the server version and the server
 * comment; the positive button opens the server url with an ACTION_VIEW intent. That button is
 * disabled for formal releases, for server vercodes below the installed one, and when the url is
 * empty. Any exception or error while building the dialog is printed and shown as a failure toast.
 */
package com.solvatra.weiqi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.solvatra.util._Sys;

public class Upgrade {
	Context c;
	public Upgrade(Context c){
		this.c=c;
	}
	
	public void showDialog(){
		try{
		String version = GetOnlineParamTask.ui.getVersion();
		String comment = GetOnlineParamTask.ui.getComment();
		int vercode = GetOnlineParamTask.ui.getVercode();
		int isFormal = GetOnlineParamTask.ui.getIsformal();

		// An empty version means no config was fetched, so both the version and the comment show
		// the failure text.
		if(version.equals("")){
			comment=c.getString(R.string.failGetVersion);
			version = comment;
		}
		
		// Turns the server's "_nl_" markers into real line breaks, the same marker getLatestBb
		// splits on.
		comment = comment.replaceAll("_nl_", "\n");
		
		String windowMsg =
				(UpdateInfo.UPDATE_FORMAL == isFormal ? c.getString(R.string.notePubOvr) : "");
		
		String msg = 	
			c.getString(R.string.versionCurrent)+_Sys.version()+"\n"
			+c.getString(R.string.latest)+version+"\n"
			+windowMsg+"\n\n"
			+comment
			+c.getString(R.string.askUpgrade);
		
		final String url = GetOnlineParamTask.ui.getUrl();
			AlertDialog da = 
			new AlertDialog.Builder(c)
			   .setIcon(Settings.icon)
			.setTitle(R.string.upgrade)
			.setMessage(msg)
			.setNegativeButton(
					R.string.skip,
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){}
					}
					)
			.setPositiveButton(
				R.string.upgrade,
				new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which){
						try{
			                // An empty url or a missing browser makes startActivity throw; the
			                // catch shows a toast instead.
			                c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						}
						catch(Exception e){
	                    	Toast.makeText(
	                    			c,
	                    			c.getString(R.string.browserOpErr),
	                    			Toast.LENGTH_LONG)
	                		.show();
						}
						
					}
				}
				).create();
		     // 设置整个窗口透明
	        Window dialogWindow = da.getWindow();
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        lp.alpha = 0.8f; 
	        dialogWindow.setAttributes(lp);
			da.show();
			
			// This must come after show(), because AlertDialog's getButton returns null until the
			// dialog is shown.
			if(
					UpdateInfo.UPDATE_FORMAL == isFormal
					|| vercode < _Sys.vercode()
					|| url.equals(""))
				da.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

		}catch(Exception|Error e){
			e.printStackTrace();
			Toast.makeText(
					c,
					c.getString(R.string.failGetVersion),
					Toast.LENGTH_LONG)
			.show();
		}

	}
}
