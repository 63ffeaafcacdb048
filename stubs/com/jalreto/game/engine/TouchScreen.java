/*
 * Part of the engine replacement: the finger as the frames see it. Events queue up between frames;
 * each frame takes them up to the next press or release, so eventDown and eventUp last one frame.
 */
package com.jalreto.game.engine;

import android.view.MotionEvent;

import java.util.ArrayDeque;

public final class TouchScreen {

	public static float x;
	public static float y;
	public static boolean eventDown;
	public static boolean eventUp;
	/** True while the finger is on the screen. */
	public static boolean pressed;

	private static final ArrayDeque<MotionEvent> events = new ArrayDeque<MotionEvent>();

	static void add(MotionEvent e) {
		events.add(MotionEvent.obtain(e));
	}

	static void nextFrame() {
		eventDown = false;
		eventUp = false;
		while (!events.isEmpty()) {
			MotionEvent e = events.poll();
			x = e.getX();
			y = e.getY();
			int action = e.getActionMasked();
			e.recycle();
			if (action == MotionEvent.ACTION_DOWN) {
				eventDown = pressed = true;
				break;
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				eventUp = true;
				pressed = false;
				break;
			}
		}
	}

	public static boolean isInRect(int left, int top, int w, int h) {
		return x >= left && x < left + w && y >= top && y < top + h;
	}
}
