package com.solvatra.weiqi.sqlite;

import android.view.View;

import com.solvatra.social.Bulletin;
import com.solvatra.weiqi.R;

/**
 * One listener serves every button; the clicked view is matched by identity against the owner's
 * fields.
 */
class ClickEvent implements View.OnClickListener
{
    final SqliteItemsA owner;
    ClickEvent( final SqliteItemsA owner )
    {
    	this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
    	if ( v == owner.btnDel )
    		owner.confirmDeleteFavItems( false );
    	else if ( v == owner.btnTime )
    	{
    		// Toggles the date lines and rebuilds the list so the change shows at once.
    		owner.dispTime = !owner.dispTime;
            owner.refresh();
    	}
    	else if ( v == owner.btnClear )
    		owner.confirmDeleteFavItems( true );
    	else if ( v == owner.btnHelp )
    	{
    		Bulletin.publish(owner, owner.getString(R.string.help),
    				         owner.getString(R.string.my_fav_help),
    				         null);
    	}
    	else if ( v == owner.btnBackup )
    		Bulletin.publish(owner, owner.getString(R.string.quizbook_backup),
    				         owner.getString(R.string.my_fav_backup),
    				         null);
    	else if ( v == owner.ivMyfav )
    	{
    		Bulletin.publish(owner, "Tips",
    				         owner.getString(R.string.my_fav_tips),
    				         null);
    	}
   	    else if ( v == owner.btnOrder )
   	    	owner.selectOrder();
    } 
}
