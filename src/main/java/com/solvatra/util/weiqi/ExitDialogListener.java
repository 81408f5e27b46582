/*
 * Dialog button listener that closes OrderA; OrderA.setUser attaches it to the missing-uid alert.
 */
package com.solvatra.util.weiqi;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{
	final OrderA owner;
	ExitDialogListener(OrderA owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.finish();
	}		
}
