/*
 * Keeps the application object in a static field set during onCreate. On first request it builds
 * one Volley image loader, backed by a small in-memory bitmap cache keyed by URL.
 */
package com.jalsato.hindiaudiosong;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/** The application: holds the image loader that every list row shares. */
public class AppController extends Application {
	private static AppController mInstance;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this line has run.
		mInstance = this;
	}

	public static AppController getInstance() {
		return mInstance;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			// With the default sizeOf each entry counts as one, so this holds at most 50 bitmaps
			// and evicts the least recently used first.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(50);
			mImageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}
}
