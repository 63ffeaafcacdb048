/*
 * Shows a countdown in a corner of the screen as m:ss text, a green bar and three segment icons.
 * start sets the deadline from now. onAction recomputes the remaining time each frame and disables
 * the timer once that time goes negative. pause and resume shift the deadline by the paused span,
 * so paused time is not counted. freeze restarts the countdown at a new length and switches the
 * frame bitmap.
 */
package com.jalreto.game.Wired;

import android.graphics.Paint;
import android.os.SystemClock;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;

/**
 * Countdown timer. t holds the remaining milliseconds until the deadline.
 */
public class ObjectChrono extends GameObject {
	
	private Painter painter;
	/**
	 * The length of the current countdown in seconds. getStep and onRender compute percentages
	 * relative to it.
	 */
	private int start;
	private boolean started;
	private long t;
	private long deadline;
	private long tpause;
	private Paint paintGreen;
	
	public boolean freeze;
	
	public ObjectChrono() {
		super();
		painter = new Painter();
		painter.setStrokeColor(0xff4d5d48);
    	painter.setStrokeWidth(3.0f);
    	painter.setFontColor(0xffdbffe2);
    	painter.setFontSize(Game.scalei(24));
    	painter.setFontAlign(Paint.Align.CENTER);
    	started = false;
    	deadline = 0;
    	paintGreen = Label.getDefaultPaint();
    	paintGreen.setColor(0xff82ff71);
    	freeze = false;
	}

	
	public void start(int s) {
    	start = s;
    	started = true;
    	tpause = 0;
    	// Uses a monotonic clock, so changes to the wall clock do not affect the countdown.
    	deadline = SystemClock.elapsedRealtime() + (start * 1000);
    	this.setEnabled(true);
    	this.setVisible(true);
    	this.freeze = false;
	}
	
	public String getTime() {
		// For example, t = 75000 gives 1:15 and t = 65000 gives 1:05. Zero or negative time shows
		// --:--.
		return (t > 0) ? (String.valueOf(t / 1000 / 60) + ":" + ((t/1000)%60 < 10 ? "0" : "") + String.valueOf((t/1000)%60)) : "--:--";
	}
	
	public long getSeconds() {
		return t/1000;
	}
	
	public int getStep() {
		int effect = 0;
		// For example, start 60 with t 30000 gives 50 percent, which is step 1. Above 66 is step
		// 0, and 0 or less is step 3.
		int percentage = (int)((t/1000.0f) / start * 100.0f);
		if (percentage > 66) effect = 0;
		else if (percentage > 33) effect = 1;
		else if (percentage > 0) effect = 2;
		else effect = 3;
		return effect;
	}

	public void pause() {
		if (started) {
			tpause = SystemClock.elapsedRealtime();
			this.setEnabled(false);
		}
	}

	public void freeze(int s) {
		start = s;
		// A resume after this adds only the time since the freeze.
		tpause = SystemClock.elapsedRealtime();
    	deadline = SystemClock.elapsedRealtime() + (start * 1000);
    	// t is set at once so that the display updates before onAction runs again.
    	t = deadline - SystemClock.elapsedRealtime();
    	freeze = true;
	}
	
	public void resume() {
		if (started) {
			// For example, pausing at 10000 ms and resuming at 13000 ms pushes the deadline back
			// by 3000 ms.
			deadline += (SystemClock.elapsedRealtime() - tpause);
			this.setEnabled(true);
		}
	}

	@Override
	public void onAction() {
		if (enabled) {
			t = (deadline - SystemClock.elapsedRealtime());
			// t keeps its last negative value, so getTime shows --:-- and getSeconds returns 0 or
			// less.
			if (t < 0) this.setEnabled(false);
		}
	}

	@Override
	public void onRender() {
		if (visible) {
			Game.drawBitmap(Game.getBitmap(freeze ? 66 : 65), Game.mBufferWidth - Game.scalei(120), Game.scalei(0));
			painter.draw(getTime(), Game.mBufferWidth - Game.scalei(62), Game.scalei(29));
			
			int percentage = 0; 
			if (t > 0) {
				// percentage stays 0 once time has run out, so no bar is drawn and every segment
				// below uses bitmap 63.
				percentage = (int)((t/1000.0f) / start * 100.0f);
			}
			if (t > 0) {
				Game.drawRect(Game.mBufferWidth - Game.scalei(104), Game.scalei(34), (int)(Game.scalei(84) * percentage / 100.0f), Game.scalei(17), paintGreen);
			}
			
			// Each segment alternates bitmaps by the parity of the percentage inside a band just
			// above its threshold (66 to 86, 33 to 53, 0 to 20). Above the band it shows 64, and
			// at or below the threshold it shows 63. For example, 70 percent makes the rightmost
			// segment alternate while the other two stay on 64.
			if (percentage > 66) {
				if (percentage < 86) { 
					Game.drawBitmap(Game.getBitmap(percentage % 2 == 0 ? 64 : 63), Game.mBufferWidth - Game.scalei(40), Game.scalei(34));
				}
				else Game.drawBitmap(Game.getBitmap(64), Game.mBufferWidth - Game.scalei(40), Game.scalei(34));
			}
			else Game.drawBitmap(Game.getBitmap(63), Game.mBufferWidth - Game.scalei(40), Game.scalei(34));

			if (percentage > 33) {
				if (percentage < 53) Game.drawBitmap(Game.getBitmap(percentage % 2 == 0 ? 64 : 63), Game.mBufferWidth - Game.scalei(69), Game.scalei(34));
				else Game.drawBitmap(Game.getBitmap(64), Game.mBufferWidth - Game.scalei(69), Game.scalei(34));
			}
			else Game.drawBitmap(Game.getBitmap(63), Game.mBufferWidth - Game.scalei(69), Game.scalei(34));
			
			if (percentage > 0) {
				if (percentage < 20) Game.drawBitmap(Game.getBitmap(percentage % 2 == 0 ? 64 : 63), Game.mBufferWidth - Game.scalei(98), Game.scalei(34));
				else Game.drawBitmap(Game.getBitmap(64), Game.mBufferWidth - Game.scalei(98), Game.scalei(34));
			}
			else Game.drawBitmap(Game.getBitmap(63), Game.mBufferWidth - Game.scalei(98), Game.scalei(34));
		}
	}

}
