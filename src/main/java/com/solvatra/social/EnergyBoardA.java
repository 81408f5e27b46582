/*
 * Shows the social_energy_board layout and closes on Back, or on volume-up when the volume-key
 * setting equals 5.
 */
package com.solvatra.social;

import com.solvatra.weiqi.R;
import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.solvatra.weiqi.Settings;

public class EnergyBoardA extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_energy_board);
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and returns true after finishing with a fade; other keys return
		// whatever the default handling returns.
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			String strFunc = PreferenceManager.getDefaultSharedPreferences(this).getString("key_volkey_func", Settings.VOLKEY_FUNC+"");
			if(Integer.valueOf(strFunc)==5) {
				this.finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			else {			
				flag = super.onKeyDown(keyCode, event);
			}	
		}
		else {
			flag = super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}
}
