/*
 * Draws a wire between two dots. An intact wire carries a spark that slides from dotStart to
 * dotEnd. A tangled wire is drawn with an alternate line plus a three-frame overlay. dotStart and
 * dotEnd must be set before the first render.
 */
package com.jalreto.game.Wired;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.TouchScreen;

public final class ObjectConnexion extends GameObject {

	public ObjectDot dotStart;
	public ObjectDot dotEnd;
	public boolean isTangled;
	public boolean toRemove;
	private int step;
	private float factorLightning;
	private float factorTangled;

	public ObjectConnexion() {
		this.w = Game.scalei(60);
		this.h = Game.scalei(60);
		this.setVisible(true);
		this.setEnabled(true);

		factorLightning = 0;
		factorTangled = 0;
	}
	
	
	@Override
	public void onAction() {

		if (enabled) {
			if (!isTangled) {
				// The spark moves 1 percent of the wire per call and wraps back to the start, so
				// one pass takes about 100 calls.
				factorLightning += 0.01f;
				if (factorLightning > 1) factorLightning = 0;
			}
			else {
				// Steps of 0.5 give a six-call cycle: frames 0, 1, 1, 2, 2, then the reset call,
				// which also shows frame 0.
				factorTangled += 0.5f;
				if (factorTangled < 1) step = 0;
				else if (factorTangled < 2) step = 1;
				else if (factorTangled < 3) step = 2;
				else if (factorTangled >= 3) {
					factorTangled = 0;
					step = 0;
				}
			}

		}
	}

	@Override
	public void onRender() {
		if (visible) {				
			Game.drawBitmapLine(Game.getBitmap(isTangled ? 51 : 50), (int)dotStart.x, (int)dotStart.y, (int)dotEnd.x, (int)dotEnd.y, null);
			if (!isTangled) {
				float dx = dotEnd.x - dotStart.x;
				float dy = dotEnd.y - dotStart.y;
				Game.drawBitmap(Game.getBitmap(24), (int)(dotStart.x + factorLightning * dx) - Game.scalei(12), (int)(dotStart.y + factorLightning * dy) - Game.scalei(12), null);
			} else {
				Bitmap b = Game.getBitmap(47);
				switch(step) {
					case 0: b = Game.getBitmap(47); break;
					case 1: b = Game.getBitmap(48); break;
					case 2: b = Game.getBitmap(49); break;
				}
				Game.drawBitmapLine(b, (int)dotStart.x, (int)dotStart.y, (int)dotEnd.x, (int)dotEnd.y, null);
			}

		}
	}

	@Override
	public boolean isTouch() {
		// The hit box is a square of 60 scaled units centred on the object's own position, not on
		// the wire between the dots.
		return TouchScreen.isInRect((int) this.getX() - this.w / 2, (int) this.getY() - this.h / 2, this.w, this.h);
	}
}
