/*
 * Wraps one Bitmap that is set by the constructor and has no setter.
 */
package com.drabelio.android.callback.event;

import android.graphics.Bitmap;

public class OkPhotoEvent {
	
	Bitmap bitmap;

	public OkPhotoEvent(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}

}
