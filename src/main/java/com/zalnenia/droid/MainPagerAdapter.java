/*
 * Pager adapter over a list of page views. instantiateItem adds the view at a position to the
 * ViewPager and returns that view as the page key, which is why isViewFromObject is an identity
 * check, and destroyItem removes the same view. A null list is reported with a toast in each
 * method instead of throwing, and getCount then gives zero pages. No state is saved or restored.
 */
package com.zalnenia.droid;

import com.solvatra.weiqi.R;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.util.List;

public class MainPagerAdapter extends PagerAdapter {

	final MainActivity activity;
	public List<View> pages;

	/**
	 * The raw List is stored as List<View>; every entry must be a View or the addView and
	 * removeView calls fail.
	 */
	public MainPagerAdapter(MainActivity act, List pages) {
		activity = act;
		if (null == pages) {
			Toast.makeText(activity, act.getString(R.string.s_internal_error), Toast.LENGTH_LONG).show();
		}
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if (null == pages) {
			Toast.makeText(activity, activity.getString(R.string.s_internal_error), Toast.LENGTH_LONG).show();
			return;
		}
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		int count = 0;

		if (null == pages) {
			Toast.makeText(activity, activity.getString(R.string.s_internal_error), Toast.LENGTH_LONG).show();
		} else {
			count = pages.size();
		}

		return count;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		Object ret = null;

		if (null == pages) {
			Toast.makeText(activity, activity.getString(R.string.s_internal_error), Toast.LENGTH_LONG).show();
		} else {
			((ViewPager) view).addView(pages.get(position), 0);
			// Inserted at index 0 of the container; the order of children does not matter because
			// lookup is by identity.
			ret = pages.get(position);
		}

		return ret;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves nothing, which matches the empty restoreState.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
