/*
 * When the dialog button is pressed, opens the server's account registration web page with an
 * ACTION_VIEW intent.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RegisterPandanetClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	RegisterPandanetClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://pandanet-igs.com/igs_users/register"));
			activity.startActivity(i);
		} catch (Exception e) {
			Toast.makeText(activity, activity.getString(R.string.browser_fail),
					Toast.LENGTH_LONG).show();
		}
	}

}
