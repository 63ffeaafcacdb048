/*
 * Part of the engine replacement: the game's data. Raw resources as text, and bitmaps, cached:
 * the art by index from assets/gfx/<index>.png, scaled from design units to the buffer, and
 * drawable resources by id.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.io.InputStream;
import java.util.Scanner;

public final class GamePak {

	private static final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();

	static void clear() {
		bitmaps.clear();
	}

	public static String getText(int rawId) {
		Scanner s = new Scanner(Game.getContext().getResources().openRawResource(rawId), "UTF-8");
		String text = s.useDelimiter("\\A").hasNext() ? s.next() : "";
		s.close();
		return text;
	}

	public static Bitmap getBitmap(int index) {
		Bitmap b = bitmaps.get(index);
		if (b == null) {
			try {
				InputStream in = Game.getContext().getAssets().open("gfx/" + index + ".png");
				b = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				throw new IllegalArgumentException("no bitmap " + index, e);
			}
			b = Bitmap.createScaledBitmap(b, Math.max(1, Game.scalei(b.getWidth())), Math.max(1, Game.scalei(b.getHeight())), true);
			bitmaps.put(index, b);
		}
		return b;
	}

	public static Bitmap getDrawable(int resId) {
		Bitmap b = bitmaps.get(resId);
		if (b == null) {
			b = BitmapFactory.decodeResource(Game.getContext().getResources(), resId);
			bitmaps.put(resId, b);
		}
		return b;
	}
}
