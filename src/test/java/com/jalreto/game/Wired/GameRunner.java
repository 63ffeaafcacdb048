package com.jalreto.game.Wired;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts App as the device would and plays the finger on its screen, in design units. */
class GameRunner {

	ActivityController<App> controller;
	App app;

	GameRunner start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(App.class).setup();
		app = controller.get();
		frames(2);
		return this;
	}

	/** Closes the app the way the system does and starts it again. */
	GameRunner restart() {
		controller.pause().stop().destroy();
		return start();
	}

	void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33L * n));
	}

	private void touch(int action, int x, int y) {
		View v = Game.getView();
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Game.scalei(x), Game.scalei(y), 0));
		frames(1);
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Taps a button whose pulse must end before its stage opens. */
	void press(int x, int y) {
		tap(x, y);
		frames(30);
	}

	void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	/** The stage on screen, from the engine's own record of it. */
	GameStage stage() throws Exception {
		Field f = Game.class.getDeclaredField("stage");
		f.setAccessible(true);
		return (GameStage) f.get(null);
	}

	void back() {
		app.onBackPressed();
		frames(1);
	}
}
