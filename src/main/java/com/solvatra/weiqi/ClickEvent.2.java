package com.solvatra.weiqi;

import android.content.SharedPreferences;
import android.view.View;

import com.solvatra.social.Bulletin;

import java.io.File;

/**
 * One listener serves the four buttons and tells them apart by view identity.
 */
class ClickEvent implements View.OnClickListener
{
	final FileExplorerActivity owner;

	ClickEvent(FileExplorerActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		if (v == owner.tvLocalHelpBtn)
		{
			Bulletin.publish(owner, "", owner
					.getString(R.string.local_droidweiqi_help_content), null);

		}
		else if (v == owner.tvLocalCreateBtn)
		{
			owner.localCreate();
		}
		else if (v == owner.tvLocalDefDirBtn)
		{
			// Goes to the app folder and ignores the remembered path.
			owner.pathAbs = owner.root + File.separator
					+ owner.getString(R.string.local_droidweiqi_dir);
			owner.getFileDir(owner.pathAbs);
		}
		else if (v == owner.tvSort)
		{
			// Cycles name → time → time desc → name. The value is saved as "local_order", and the
			// list is redrawn in the new order.
			if (owner.local_order.equals("name"))
			{
				owner.local_order = "time";
				owner.tvSort.setText(R.string.sort_by_time);
			}
			else if (owner.local_order.equals("time"))
			{
				owner.local_order = "time desc";
				owner.tvSort.setText(R.string.sort_by_time_desc);
			}
			else if (owner.local_order.equals("time desc"))
			{
				owner.local_order = "name";
				owner.tvSort.setText(R.string.sort_by_name);
			}
			SharedPreferences.Editor editor = owner.prefs.edit();
			editor.putString("local_order", owner.local_order);
			editor.commit();
			owner.showFileList();
		}
	}
}
