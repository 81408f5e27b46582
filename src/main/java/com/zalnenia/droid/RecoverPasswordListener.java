/*
 * When the help dialog's positive button is pressed, opens the password recovery web page in a
 * browser through WebGet, using the owning listener's activity as context.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

import com.solvatra.util.WebGet;

class RecoverPasswordListener implements DialogInterface.OnClickListener {

    final MainButtonClickListener owner;
    
    RecoverPasswordListener(MainButtonClickListener owner) {
        this.owner = owner; 
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        WebGet.openWithBrowsers(owner.activity,
                "http://pandanet-igs.com/igs_users/recover_password");
    }   
        
}
