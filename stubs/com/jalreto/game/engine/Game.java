/*
 * Replacement for the game's own engine, which no registry serves: a small static facade over an
 * Android View and Canvas, written from its callers. It runs the frames on the main looper, draws
 * into a buffer bitmap at a 320-unit design scale and switches the stages.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

public final class Game {

	public static int mBufferWidth;
	public static int mBufferHeight;
	public static int mBufferCW;
	public static int mBufferCH;

	private static float scale;
	private static Activity activity;
	private static View view;
	private static Bitmap buffer;
	private static Canvas canvas;
	private static GameStage stage;
	private static SharedPreferences prefs;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final Paint paintFilter = new Paint(Paint.FILTER_BITMAP_FLAG);

	private static final Runnable frame = new Runnable() {
		public void run() {
			TouchScreen.nextFrame();
			if (stage != null) {
				stage.onAction();
				stage.onRender();
			}
			view.invalidate();
			handler.postDelayed(this, 33);
		}
	};

	/** Sizes the buffer to the screen, makes the view that shows it and starts the frames. */
	public static void init(Activity a) {
		activity = a;
		mBufferWidth = a.getResources().getDisplayMetrics().widthPixels;
		mBufferHeight = a.getResources().getDisplayMetrics().heightPixels;
		mBufferCW = mBufferWidth / 2;
		mBufferCH = mBufferHeight / 2;
		scale = mBufferWidth / 320f;
		buffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
		prefs = a.getSharedPreferences("game", Activity.MODE_PRIVATE);
		GamePak.clear();
		view = new View(a) {
			@Override
			protected void onDraw(Canvas c) {
				c.drawBitmap(buffer, 0, 0, null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				TouchScreen.add(e);
				return true;
			}
		};
		stage = null;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	public static void stop() {
		handler.removeCallbacks(frame);
	}

	public static View getView() {
		return view;
	}

	public static Activity getContext() {
		return activity;
	}

	public static Application getApplication() {
		return activity.getApplication();
	}

	public static String getResString(int id) {
		return activity.getString(id);
	}

	public static int scalei(int v) {
		return (int) (v * scale);
	}

	public static float scalef(float v) {
		return v * scale;
	}

	public static int getBufferHeight() {
		return mBufferHeight;
	}

	public static Bitmap getBitmap(int index) {
		return GamePak.getBitmap(index);
	}

	/** Runs the stage's onInitialize the first time it is shown, then its onEnter. */
	public static void setStage(int id) {
		GameStage s = StageManager.getStage(id);
		if (!s.initialized) {
			s.initialized = true;
			s.onInitialize();
		}
		stage = s;
		s.onEnter();
	}

	public static void onBackButton() {
		if (stage != null) stage.onBackButton();
	}

	public static boolean getMusicEnable() {
		return prefs.getBoolean("music", true);
	}

	public static void setMusicEnable(boolean on) {
		prefs.edit().putBoolean("music", on).commit();
	}

	public static boolean getSoundEnable() {
		return prefs.getBoolean("sound", true);
	}

	public static void setSoundEnable(boolean on) {
		prefs.edit().putBoolean("sound", on).commit();
	}

	public static void drawColor(int color) {
		canvas.drawColor(color);
	}

	public static void drawRect(int x, int y, int w, int h, Paint paint) {
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public static void drawText(String text, float x, float y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	public static void drawBitmap(Bitmap b, float x, float y) {
		canvas.drawBitmap(b, x, y, null);
	}

	public static void drawBitmap(Bitmap b, float x, float y, Paint paint) {
		canvas.drawBitmap(b, x, y, paint);
	}

	/** Stretches the bitmap over the rectangle x, y, w, h. */
	public static void drawBitmap(Bitmap b, int x, int y, int w, int h) {
		canvas.drawBitmap(b, null, new Rect(x, y, x + w, y + h), paintFilter);
	}

	/** Draws the bitmap centred on cx, cy, turned by angle degrees and scaled by zoom. */
	public static void drawBitmap(Bitmap b, int cx, int cy, float angle, float zoom, Paint paint) {
		Matrix m = new Matrix();
		m.postTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
		m.postRotate(angle);
		m.postScale(zoom, zoom);
		m.postTranslate(cx, cy);
		canvas.drawBitmap(b, m, paint != null ? paint : paintFilter);
	}

	public static void drawBitmapAlpha(Bitmap b, int x, int y, int alpha) {
		Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
		p.setAlpha(alpha);
		canvas.drawBitmap(b, x, y, p);
	}

	/** Stretches the bitmap as a strip from x1, y1 to x2, y2. */
	public static void drawBitmapLine(Bitmap b, int x1, int y1, int x2, int y2, Paint paint) {
		float length = (float) Math.hypot(x2 - x1, y2 - y1);
		Matrix m = new Matrix();
		m.postTranslate(0, -b.getHeight() / 2f);
		m.postScale(length / b.getWidth(), 1);
		m.postRotate((float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
		m.postTranslate(x1, y1);
		canvas.drawBitmap(b, m, paint != null ? paint : paintFilter);
	}

	/** The placeholder art has no nine-patch borders, so the bitmap is stretched over the box. */
	public static void drawBitmap9(Bitmap b, int x, int y, int w, int h, Paint paint) {
		canvas.drawBitmap(b, null, new Rect(x, y, x + w, y + h), paint != null ? paint : paintFilter);
	}
}
