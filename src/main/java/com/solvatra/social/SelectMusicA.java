/*
 * Lets the user choose background music: none, the default track, or a custom file. The choice is
 * stored as "bgmusic" through SpMan and applied with Sounds.setMpBg. initUI checks the button that
 * matches the stored value before attaching the checked-change listener, so opening the screen
 * stores nothing. A custom path comes from an audio picker (request 0) or from FileExplorerA
 * (request 1), and onActivityResult resolves it, shows it and plays it.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvatra.util.FileExplorerA;
import com.solvatra.util.Sounds;
import com.solvatra.util.SpMan;
import com.solvatra.util._Misc;
import com.solvatra.weiqi.Settings;

public class SelectMusicA extends Activity{
	SpMan spMan;
	RadioGroup rg;
	RadioButton rbMuicNone, rbMuicDefault, rbMuicCustom;
	TextView tvMusicSelected;
	TextView tvPatch;
	/**
	 * The custom file path. It is empty until a path is picked or loaded from the stored value.
	 */
	String path ="";
	/**
	 * "none" and "default" are the only special values; any other stored string is treated as a
	 * file path.
	 */
	String bgmusic = "none";
	private void initUI(){
		setContentView(R.layout.music);
		rg = (RadioGroup)findViewById(R.id.rg);
		rbMuicNone = (RadioButton)findViewById(R.id.rbMuicNone);
		rbMuicDefault = (RadioButton)findViewById(R.id.rbMuicDefault);
		rbMuicCustom = (RadioButton)findViewById(R.id.rbMuicCustom);
		if( bgmusic.equals("none") ) rbMuicNone.setChecked(true);
		else if(bgmusic.equals("default")) rbMuicDefault.setChecked(true);
		else {
			rbMuicCustom.setChecked(true);
			// Tapping a radio button that is already checked fires no checked-change event, so
			// this listener is what lets the user pick again.
			rbMuicCustom.setOnClickListener(clickListener);
			path = bgmusic;
		}
	    rg.setOnCheckedChangeListener(checkedChangeListener);
		
		tvMusicSelected = (TextView)findViewById(R.id.tvMusicSelected);
		tvMusicSelected.setText(path);
		tvPatch = (TextView)findViewById(R.id.tvPatch);
		
		tvPatch.setOnClickListener(this.clickListener);
	}
	/**
	 * None and Default store their value and rebuild the player, and Default also starts it. Any
	 * other id opens the picker, and the path is stored only once onActivityResult runs.
	 */
	final void onCheckRB(int id){
		if(this.spMan!=null){
			if(R.id.rbMuicNone == id){
				// Dropping the click listener means that choosing Custom later opens the picker
				// once, through onCheckRB, and not a second time through clickListener.
				this.rbMuicCustom.setOnClickListener(null);
				spMan.putString("bgmusic", "none");
				Sounds.setMpBg(this);
			}else if(R.id.rbMuicDefault == id){
				this.rbMuicCustom.setOnClickListener(null);
				spMan.putString("bgmusic", "default");
				Sounds.setMpBg(this);
				Sounds.mpBg.start();
			}else { // bgmusic is a path
				_Misc.pickLocal(this, "audio/*", "", 0);
			}
		}
	}
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int id = group.getCheckedRadioButtonId();
			onCheckRB(id);
		}};
	View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			if(v == rbMuicCustom){
				_Misc.pickLocal(SelectMusicA.this, "audio/*", "", 0);
			}else if(v == tvPatch){
				Intent intent = new Intent();
				intent.setClass(SelectMusicA.this, FileExplorerA.class);
				startActivityForResult(intent, 1);
				rg.setOnCheckedChangeListener(null);
				rbMuicCustom.setChecked(true);
				rg.setOnCheckedChangeListener(checkedChangeListener);
			}
		}
	};
	private void playMusicCustom(){
		if( this.spMan!=null){
			spMan.putString("bgmusic", path);
			Sounds.setMpBg(this);
			Sounds.mpBg.start();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Restored after every result so the checked Custom button can be tapped again to pick a
		// new file.
		rbMuicCustom.setOnClickListener(this.clickListener);
		try{
		if(resultCode==RESULT_OK){
			if(requestCode == 0){
				if(intent!=null && intent.getData()!=null){
					Uri uri = intent.getData();
					String[] projection = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, projection, null, null, null); 
					// With no cursor, the path part of the returned uri is used.
					if(cursor==null){
						path = uri.getPath();
					}else{
						try{
							int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							cursor.moveToFirst();
							path = cursor.getString(column_index);
						}finally{
							cursor.close();
						}
					}
				}
			}else if(1 == requestCode){
				// FileExplorer
				if(intent!=null) path = intent.getStringExtra("path");
			}
			// A FileExplorerA result with no "path" extra leaves path null; it becomes "" here.
			if(path==null) path="";
			this.tvMusicSelected.setText(path);
			playMusicCustom();
		}else if(path != null){
			if(path.equals("")) rbMuicNone.setChecked(true);
			else playMusicCustom();
		}
		}catch(Exception e){}catch(Error e){}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		spMan = new SpMan(this,"droidweiqi");
		if(spMan==null){
			this.finish();
		}else{
			bgmusic = spMan.getString("bgmusic","none");
			// Falls back to "none" so that initUI's string comparisons have a value.
			if(bgmusic==null) bgmusic = "none";
			initUI();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		if( KeyEvent.KEYCODE_BACK == keyCode ){
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			res = true;
		}else if(KeyEvent.KEYCODE_VOLUME_UP == keyCode){
			SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);
			int funcType = Integer.valueOf( p.getString("key_volkey_func", ""+Settings.VOLKEY_FUNC) );
			if( 5 == funcType ){
				this.finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				res = true;
			}else{
				res = super.onKeyDown(keyCode, event);
			}
		}else{
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
	
}
