/*
 * On a dialog button press, launches an ACTION_VIEW intent for the account registration web page.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RegisterWeiqiClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	RegisterWeiqiClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.weiqi-pandanet.cn/register"));
			activity.startActivity(i);
		} catch (Exception e) {
			Toast.makeText(activity, activity.getString(R.string.browser_fail),
					Toast.LENGTH_LONG).show();
		}
	}

}
