/*
 * Turns a press of the chat button into a "chat" request. It sends the game id and a message built
 * from the typed text plus the move number, then passes them to ReqLoading along with the title
 * and text of a waiting prompt.
 */
package com.solvatra.weiqi.duiyi;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.solvatra.weiqi.R;

class ChatClickEvent implements OnClickListener{

	String tag = "CE@dCA";
	final ChatActivity activity;
	
	ChatClickEvent(ChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Compares by identity, so only the activity's own chat button triggers a request.
		if(v == this.activity.btnChat) {
			Bundle param = new Bundle();
			param.putString("action", "chat");
			param.putString("gameid", this.activity.gameid);
			
			// The sent text is the typed message, "@", then the move number wrapped between two
			// resource strings.
			param.putString("msg", activity.et.getText().toString() + "@"
					+ this.activity.getString(R.string.duiyi_data_jbb_down_step)+this.activity.step
					+this.activity.getString(R.string.duiyi_data_jbb_side_step)+"");
			
			param.putString("title", this.activity.getString(R.string.string_prompt_title));
			param.putString("message", this.activity.getString(R.string.duiyi_prompt_wait));
			new ReqLoading(this.activity).loading(param);
		}
	}

}
