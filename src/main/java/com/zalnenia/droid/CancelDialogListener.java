/*
 * Handles a dialog button with an empty click method, so pressing it only lets the dialog close
 * with no further action.
 */
package com.zalnenia.droid;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MainButtonClickListener owner;
    
    CancelDialogListener(MainButtonClickListener owner) {
        this.owner = owner; 
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
        
}
