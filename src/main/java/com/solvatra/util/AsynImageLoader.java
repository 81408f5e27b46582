package com.solvatra.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Shows resId at once, then the image at url once it has been fetched in the background. Fetched
 * images are kept by url for the life of the process.
 */
public class AsynImageLoader {
	static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public void showImageAsyn(final ImageView iv, final String url, int resId) {
		iv.setTag(url);
		Bitmap bm;
		synchronized (cache) {
			bm = cache.get(url);
		}
		if (bm != null) {
			iv.setImageBitmap(bm);
			return;
		}
		iv.setImageResource(resId);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				final Bitmap b = load(url);
				if (b == null)
					return;
				synchronized (cache) {
					cache.put(url, b);
				}
				handler.post(new Runnable() {
					public void run() {
						// The view may have been given another url meanwhile.
						if (url.equals(iv.getTag()))
							iv.setImageBitmap(b);
					}
				});
			}
		}.start();
	}

	static Bitmap load(String url) {
		try {
			HttpURLConnection huc = (HttpURLConnection) new URL(url).openConnection();
			huc.setConnectTimeout(5000);
			huc.setReadTimeout(30000);
			InputStream is = huc.getInputStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
				huc.disconnect();
			}
		} catch (Exception e) {
			return null;
		} catch (Error e) {
			return null;
		}
	}
}
