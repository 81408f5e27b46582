/*
 * Backs the month list with one row per date label, each row having three buttons that request the
 * quiz of level 1, 2 or 3 for that date. A tap records the row in mItemIndex, fills the shared
 * Weiqibar_com.bdlGetQuiz through initGetQuizBundle, hands it to the owning activity's loading and
 * stores the row in act.curPos. getView builds each row from the layout, colours its text and
 * highlights the row equal to mItemIndex with the bookmark colour at alpha. The setters change
 * colours and selection for rows drawn afterwards.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class WeiqibarGameListAdapter extends BaseAdapter implements Filterable {

	ArrayList<String> title;
	String colorText;
	String colorBookmark;
	int alpha;

    private LayoutInflater mInflater;
    private int resource;
	/**
	 * One slot per list entry, sized when the adapter is built; a successful getView stores its
	 * row at its position.
	 */
	private View[] views;
	WeiqibarGameListA act;
    /**
     * -1 means no highlighted row.
     */
    int mItemIndex = -1;

    public WeiqibarGameListAdapter(Context context, int resource, ArrayList<String> args,
    	 String text, String bookmark, int bookmark_alpha) {
        mInflater = LayoutInflater.from(context);
    	this.resource = resource;
    	title = args;
    	colorText = text;
    	colorBookmark = bookmark;
    	alpha = bookmark_alpha;
    	views = new View[title.size()];
        // The context must be a WeiqibarGameListA, since the buttons call its loading and set its
        // curPos; any other context makes this cast throw.
        act = (WeiqibarGameListA)context;
    }

    public int getCount() {
        return title.size();
    }

    public Object getItem(int position) {
        return title.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
   
    public Filter getFilter() {
        return null;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
    	try {
            ViewHolder holder = null;
            //每次都重新生成行视图
            if (true) {
                view = mInflater.inflate(resource, null);
                holder = new ViewHolder();
                if (holder != null) {
                    holder.title 	 = (TextView) view.findViewById(R.id.weiqibar_tvGLTitle);
                    holder.btnQuiz1  = (Button) view.findViewById(R.id.weiqibar_btnQuiz1);
                    holder.btnQuiz2  = (Button) view.findViewById(R.id.weiqibar_btnQuiz2);
                    holder.btnQuiz3  = (Button) view.findViewById(R.id.weiqibar_btnQuiz3);
                }
                if (holder != null) {
                    holder.btnQuiz1.setOnClickListener(new View.OnClickListener() {
                        // Each listener copies its row position, so a tap refers to the row the
                        // listener was created for.
                        private final int pos = position;
                        @Override
                        public void onClick(View v) {
                            try {
                                mItemIndex = pos;
                                // Level 1 here, 2 and 3 in the other buttons; the message is the
                                // date label plus that level's text from resLoadingMsg.
                                Weiqibar_com.initGetQuizBundle(title.get(pos),1,
                                	act.getString(R.string.weiqibar_dialog),
                                        title.get(pos)+act.getString(Weiqibar_com.resLoadingMsg[1]) );
                                // loading reads the shared bundle at once for the dialog, then
                                // passes it to its worker thread.
                                act.loading(Weiqibar_com.bdlGetQuiz);
                                act.curPos = pos;
                            } catch (Exception e) {}
                        }
                    });
                    holder.btnQuiz2.setOnClickListener(new View.OnClickListener() {
                        private final int pos = position;
                        @Override
                        public void onClick(View v) {
                            try {
                                mItemIndex = pos;
                                Weiqibar_com.initGetQuizBundle(title.get(pos),2,
                                    act.getString(R.string.weiqibar_dialog),
                                    title.get(pos)+act.getString(Weiqibar_com.resLoadingMsg[2]) );
                                act.loading(Weiqibar_com.bdlGetQuiz);
                                act.curPos = pos;
                            } catch (Exception e) {}
                        }
                    });
                    holder.btnQuiz3.setOnClickListener(new View.OnClickListener() {
                        private final int pos = position;
                        @Override
                        public void onClick(View v) {
                            try {
                                mItemIndex = pos;
                                Weiqibar_com.initGetQuizBundle(title.get(pos),3,
                                    act.getString(R.string.weiqibar_dialog),
                                    title.get(pos)+act.getString(Weiqibar_com.resLoadingMsg[3]) );
                                act.loading(Weiqibar_com.bdlGetQuiz);
                                act.curPos = pos;
                            } catch (Exception e) {}
                        }
                    });
                }
                view.setTag(holder);
            } else {
            	holder = (ViewHolder) convertView.getTag();
            }
            if (holder != null) {
            	int color = Color.parseColor(colorText);
                holder.title.setTextColor(color);
                // Labels go through Html.fromHtml, so markup in an entry is rendered rather than
                // shown.
                holder.title.setText(Html.fromHtml(title.get(position)));
            }
            // The marked row gets the bookmark colour with the configured alpha; every other row
            // gets a transparent background.
            if (position == mItemIndex) {
                view.setSelected(true);
                view.setPressed(true);
                view.setBackgroundColor(Color.parseColor(colorBookmark));
                view.getBackground().setAlpha(alpha);
            } else {
            	view.setSelected(false);
                view.setPressed(false);
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            views[position] = view;
    	} catch (Exception ex) {
    		// Any failure, e.g. a colour string that Color.parseColor rejects, returns null.
    		view = null;
    	}
        return view;
    }

    static class ViewHolder {
    	TextView title;
        Button   btnQuiz1;
        Button   btnQuiz2;
        Button   btnQuiz3;
    }

    /**
     * Called from onResume with curPos; the highlight shows once the list is bound again.
     */
    public void setSelectItem(int index) {
    	mItemIndex = index;
    }
    
    public void setColorText(String s) {
    	colorText = s;
    }
    
    public void setColorBookmark(String s) {
    	colorBookmark = s;
    }

}
