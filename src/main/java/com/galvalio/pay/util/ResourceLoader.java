/*
 * Loads images packed as class-path resources next to this code and turns them into drawables for
 * a given context.
 */
package com.galvalio.pay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {
	/**
	 * 从 SDK 的 jar 中读取图片 (如 galvalio_pay_res/xxx.png)
	 * 
	 * @return 图片, 找不到时为 null
	 */
	public static Drawable loadDrawable(Context context, String path) {
		InputStream in = ResourceLoader.class.getClassLoader().getResourceAsStream(path);
		// A missing resource returns null instead of throwing.
		if (in == null) {
			return null;
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// decodeStream gives null for data it cannot decode, and that null is passed on.
			return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
