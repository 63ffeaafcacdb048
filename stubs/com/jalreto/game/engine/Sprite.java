/*
 * Part of the engine replacement: an object drawn from one drawable resource at a time.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class Sprite extends GameObject {

	private Bitmap bitmap;
	private int alpha = 255;

	public void setBitmap(int resId) {
		bitmap = GamePak.getDrawable(resId);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setAlpha(int a) {
		alpha = a;
	}

	@Override
	public void onRender() {
		if (visible) Game.drawBitmapAlpha(bitmap, (int) x, (int) y, alpha);
	}
}
