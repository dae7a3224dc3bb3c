/*
 * Loads bitmaps from class-path resources and wraps them as drawables, keeping a per-path cache of
 * weak references in one shared instance. getDrawable reuses a cached bitmap while it is still
 * reachable and otherwise decodes it again through getBitmap. It then sets the drawable's target
 * density from getTargetDensity.
 */
package com.garsario.shellad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class DrawableUtil {

	private Context mContext = null;
	private static DrawableUtil instance = null;
	private final HashMap drawables = new HashMap();

	private DrawableUtil(Context context) {
		mContext = context;
	}

	private static int getCurrentDensity(Context context) {
		int curDensity = context.getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;
		return curDensity;
	}

	/**
	 * The first caller's context is kept for the life of the instance, and contexts passed on
	 * later calls are ignored.
	 */
	public static DrawableUtil getInstance(Context context) {
		if (instance == null) {
			instance = new DrawableUtil(context);
		}
		return instance;
	}

	public static int getTargetDensity(Context context) {
		int density = getCurrentDensity(context);
		switch (density) {
		// Only 160 dpi is remapped, to 120 dpi; every other density passes through unchanged.
		case DisplayMetrics.DENSITY_DEFAULT: // 160
			density = DisplayMetrics.DENSITY_LOW; // 120
			break;
		}
		return density;
	}

	public Bitmap getBitmap(Context context, String name) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = context.getClass().getResourceAsStream(name);
			bitmap = BitmapFactory.decodeStream(is);
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	public Drawable getDrawable(String path) {
		WeakReference bitmap_wf = null;
		// A path whose weak reference has been cleared is decoded again, and the new reference
		// replaces the stale entry.
		if (drawables.get(path) != null
				&& ((WeakReference) drawables.get(path)).get() != null) {
			bitmap_wf = (WeakReference) drawables.get(path);
		} else {
			Bitmap bmp = getBitmap(mContext, path);
			bitmap_wf = new WeakReference(bmp);
			drawables.put(path, bitmap_wf);
		}
		BitmapDrawable d = new BitmapDrawable(mContext.getResources(),
				(Bitmap) bitmap_wf.get());
		d.setTargetDensity(getTargetDensity(mContext));
		return d;
	}

}
