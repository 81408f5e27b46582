/*
 * Builds and shows an AlertDialog in one of two forms. One form is a message with a single button;
 * the other is a list of items whose chosen text is written into a given TextView. The
 * constructors that take arguments show the dialog at once, and the no-arg constructor shows
 * nothing. Both forms apply the caller's alpha to the dialog window before showing it. Any
 * exception or error is swallowed, so a failure means only that no dialog appears.
 */
package com.solvatra.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class SimpleDialog {
	public SimpleDialog() {}
	
	public SimpleDialog(Context context, int icon, int title, String msg, int ok, float alpha) {
		show(context, icon, title, msg, ok, alpha);
	}
	
	public SimpleDialog(
			Context context,
			final TextView view,
			int icon,
			int title,
			final String[] items,
			int close,
			float alpha)
	{
		show(context, view, icon, title, items, close, alpha);
	}
	
	void show(Context context, int icon, int title, String msg, int ok, float alpha) {
		try {
			AlertDialog ad = new AlertDialog.Builder(context)
			.setTitle(title)
			.setIcon(icon)
			.setMessage(msg)
			.setPositiveButton(ok,
				new DialogInterface.OnClickListener() {
					// The listener does nothing; the button still closes the dialog through
					// AlertDialog's default behaviour.
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}
			)
			.create();
			Window window = ad.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.alpha = alpha;
			window.setAttributes(lp);
			ad.show();
		}
		catch (Exception | Error e) {}
	}
	
	void show(Context context, final TextView view, int icon, int title, final String[] items, int close, float alpha) {
		try {
			AlertDialog ad = new AlertDialog.Builder(context)
			.setTitle(title)
			.setIcon(icon)
			.setItems(items,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						// The clicked index selects from the same array that was listed, so the
						// TextView gets exactly the shown string.
						view.setText( items[item] );
						dialog.dismiss();
					}
				}
			)
			.setPositiveButton(close,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}
			)
			.create();
			Window window = ad.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.alpha = alpha;
			window.setAttributes(lp);
			ad.show();
		}
		catch (Exception | Error e) {}
	}
}
