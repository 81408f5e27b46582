/*
 * Shows one site's introduction, its live-stream link and a button to its video list. onCreate
 * wires the views and calls getIntro, which fetches the site's row on a new thread into alal and
 * then signals the handler to fill the intro text, the live label and the link on the UI thread.
 * Tapping the live label calls playLive, which reads alal again, so it does something only after a
 * successful fetch.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.go.util.PrintRClient;
import com.solvatra.publicdata.PublicData;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.WebGet;
import com.solvatra.util._WebView;

import java.util.ArrayList;

public class JieqihudongIntroA extends Activity
{
	public static float speed_valve_min = 150f;
	/**
	 * Only row 0 is read, by column: 0 is the intro HTML, 3 the live URL, 4 the live label text, 5
	 * the playback type.
	 */
	ArrayList<ArrayList<String>> alal;
	Button btnJqhdLogo;
	Button btnJqhdVod;
	TextView tvJqhdIntro;
	TextView tvLive;
	TextView tvUrlLive;
    
	/**
	 * Runs on the UI thread once the worker has stored alal. A nonempty lastMessage is shown as a
	 * toast, and the views keep their previous content.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			try{
				if(!PrintRClient.lastMessage.equals("")){
					Toast.makeText(JieqihudongIntroA.this, PrintRClient.lastMessage, Toast.LENGTH_LONG).show();
				}
				else{
					String sIntro = alal.get(0).get(0);
					tvJqhdIntro.setText(Html.fromHtml(sIntro));
					tvLive.setText(alal.get(0).get(4));
					tvUrlLive.setText(alal.get(0).get(3));

					String sUrlLive = alal.get(0).get(3);
					// With no live URL the label is disabled and drawn black; otherwise it is
					// enabled and drawn in the link color.
					if(sUrlLive.equals("")){
						tvLive.setEnabled(false);
						tvLive.setTextColor(Color.BLACK);
					}
					else{
						tvLive.setEnabled(true);
						tvLive.setTextColor(Color.rgb(0xAE, 0, 0));
					}
				}
			}
			catch(Exception e){
			}
		}
	};
	/**
	 * Asks the server for the row of one fixed domain; the handler is signaled once the fetch
	 * returns, whether or not it succeeded, and checks lastMessage itself.
	 */
	private void getIntro(){
		Thread t = new Thread(){
			public void run(){
				String sSite = "jqno1.com";
				String sUrl = PublicData.home() + "/get_site.php?domain="+sSite;
				alal = PrintRClient.fetchPrintR(sUrl, "UTF-8");
				handler.sendEmptyMessage(0);
				
				return;
			}
		};
		t.start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jqhd_intro);

		/** Logo Button */
		btnJqhdLogo = (Button)findViewById(R.id.btnJqhdLogo);
		btnJqhdVod = (Button)findViewById(R.id.btnJqhdVod);
		/** Introduction */
		tvJqhdIntro = (TextView)findViewById(R.id.tvJqhdIntro);
		tvLive = (TextView)findViewById(R.id.tvLive);
		tvUrlLive = (TextView)findViewById(R.id.tvUrlLive);

		// Each of the three listeners checks which view was clicked: the logo branch does nothing,
		// the video button opens WeiqitvVideoListA with the site in the "domain" extra, and the
		// live label shows a tip and plays the stream.
		btnJqhdLogo.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v)
			{
				if(v==btnJqhdLogo){
					
				}
				else if(v==btnJqhdVod){
					Intent intent=new Intent();
					intent.setClass(JieqihudongIntroA.this, WeiqitvVideoListA.class);
					intent.putExtra("domain", "jqno1.com");
					startActivity(intent);
				}
				else if(v==tvLive){
					Toast.makeText(JieqihudongIntroA.this, R.string.tv_live_tip, Toast.LENGTH_SHORT).show();
					playLive();
				}
			}
		});

		btnJqhdVod.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v)
			{
				if(v==btnJqhdLogo){
					
				}
				else if(v==btnJqhdVod){
					Intent intent=new Intent();
					intent.setClass(JieqihudongIntroA.this, WeiqitvVideoListA.class);
					intent.putExtra("domain", "jqno1.com");
					startActivity(intent);
				}
				else if(v==tvLive){
					Toast.makeText(JieqihudongIntroA.this, R.string.tv_live_tip, Toast.LENGTH_SHORT).show();
					playLive();
				}
			}
		});

		/** Live */
		tvLive.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v)
			{
				if(v==btnJqhdLogo){
					
				}
				else if(v==btnJqhdVod){
					Intent intent=new Intent();
					intent.setClass(JieqihudongIntroA.this, WeiqitvVideoListA.class);
					intent.putExtra("domain", "jqno1.com");
					startActivity(intent);
				}
				else if(v==tvLive){
					Toast.makeText(JieqihudongIntroA.this, R.string.tv_live_tip, Toast.LENGTH_SHORT).show();
					playLive();
				}
			}
		});
		
		getIntro();
	}
	
	/**
	 * Type "0" opens the URL in the in-app _WebView, full-screen and landscape with JavaScript and
	 * plugins on; type "1" hands it to an external browser; any other type does nothing. Before a
	 * fetch has filled alal, the indexing throws and is caught, so a tap has no effect.
	 */
	final void playLive()
	{
		try{
			String sVideo = alal.get(0).get(3);
			String sType =  alal.get(0).get(5);
			if(sType.equals("0")){
				// Play in local player
				Intent intent=new Intent();
				intent.setClass(this, _WebView.class);
				Bundle bdl = new Bundle();
				bdl.putBoolean("FLAG_FULLSCREEN", true);
				bdl.putBoolean("FLAG_KEEP_SCREEN_ON", true);
				bdl.putBoolean("FEATURE_NO_TITLE", true);
				bdl.putBoolean("SCREEN_ORIENTATION_LANDSCAPE", true);
				bdl.putBoolean("setJavaScriptEnabled", true);
				bdl.putBoolean("PluginState", true);
				bdl.putBoolean("SINGLE_COLUMN", true);
				bdl.putString("url", sVideo);
				intent.putExtra("bdl", bdl);
				startActivity(intent);
			}
			else if(sType.equals("1")){
				WebGet.openWithBrowsers(this, sVideo);
			}
		}
		catch(Exception e){}
		catch(Error e){}
	}
	
	@Override
	protected void onPause(){
	    // Here the stat wrapper is notified before the superclass pause runs.
	    BaiduStatWrap.onPause(this);
	    super.onPause();
	}

	@Override
	protected void onResume(){
	    BaiduStatWrap.onResume(this);
	    super.onResume();
	}
}
