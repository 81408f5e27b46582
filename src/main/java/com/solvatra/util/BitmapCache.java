/*
 * Keeps bitmaps by url in an LruCache for Volley, which drops the least recently used ones once
 * their total size passes the limit.
 */
package com.solvatra.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache for Volley's ImageLoader, limited to 8 MiB of bitmaps.
 */
public class BitmapCache implements ImageLoader.ImageCache {
	private LruCache<String, Bitmap> mCache;

	public BitmapCache() {
		int maxSize = 8 * 1024 * 1024;
		mCache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Size counts bytes as row bytes times height: a 100 by 100 ARGB_8888 bitmap
				// counts 40000.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	@Override
	public Bitmap getBitmap(String url) {
		return mCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		mCache.put(url, bitmap);
	}
}
