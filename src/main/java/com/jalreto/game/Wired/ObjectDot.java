/*
 * A draggable puzzle dot. A press on it while StagePlay.checkActive() is false and
 * StagePlay.timerGoodJob is negative makes it follow the touch until release. A bomb dot explodes
 * on that press instead. Dots with no connections, or marked as rock, ignore input. The dot pulses
 * while it is a bomb or while the good-job timer is positive.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.TouchScreen;

public final class ObjectDot extends GameObject {

	public int index;
	public int nbconnex = 0;
	public boolean isLinked = false;
	public boolean bomb;
	public boolean rock;
	public boolean isSolution;
	public int initx;
	public int inity;
	public int backx;
	public int backy;
	public boolean win;
	private float factor;
	boolean isActive;

	public ObjectDot() {
		this.w = Game.scalei(48);
		this.h = Game.scalei(48);
		this.setVisible(true);
		this.setEnabled(true);
		this.factor = 0;

		rock = false;
		isSolution = false;
	}

	@Override
	public void onAction() {
		if (nbconnex != 0 && enabled && !rock) {
			if (TouchScreen.eventDown && this.isTouch() && !StagePlay.checkActive()) {

				if (StagePlay.timerGoodJob < 0) {
					this.isActive = true;
					if (bomb) {
						bomb();
					}
				}
			}
			if (TouchScreen.eventUp) {
				this.isActive = false;
			}

			if (this.isActive) {
				x = TouchScreen.x;
				y = TouchScreen.y;
			}
			// factor only drives the sine pulse in onRender: the scale swings by 5 percent for a
			// bomb and by 10 percent during the good-job timer.
			if (bomb || (StagePlay.timerGoodJob > 0)) {
				factor += 0.1f;
			}
		}
	}

	private void bomb() {
		// Disabling the dot stops its input handling and pulse from running again.
		this.setEnabled(false);
		this.setVisible(false);
		App.sndBoom.play();
		StagePlay.bomb.show((int)x, (int)y);
		StagePlay.cleanBomb();
		factor = 0;
	}

	@Override
	public void onRender() {
		if (visible && nbconnex != 0) {
			if (bomb) {
				Game.drawBitmap(Game.getBitmap(20), (int) (x), (int) (y), 0, (float) (Math.sin(factor) / 20) + 1, null);
			} else {
				if (rock) {
					Game.drawBitmap(Game.getBitmap(22), x - w / 2, y - h / 2);				}
				else if (StagePlay.timerGoodJob > 0) {
					Game.drawBitmap(Game.getBitmap(21), (int) (x), (int) (y), 0, (float) (Math.sin(factor) / 10) + 1, null);
				}
				else Game.drawBitmap(Game.getBitmap(21), x - w / 2, y - h / 2);
			}
			if (isActive) {
				Game.drawBitmap(Game.getBitmap(19), x - Game.scalei(22), y - Game.scalei(22));
			}
		}
	}

	@Override
	public boolean isTouch() {
		return TouchScreen.isInRect((int) this.getX() - this.w / 2, (int) this.getY() - this.h / 2, this.w, this.h);
	}

	/**
	 * Two dots are equal when they share the same position, whatever their other fields hold.
	 */
	public boolean equals(Object dot) {
		return (((ObjectDot) dot).x == this.x && ((ObjectDot) dot).y == this.y);
	}

	public boolean near(ObjectDot dot) {
		final int NEAR_DISTANCE = Game.scalei(50);
		// A strict box test of 50 scaled units each way: a dot 49 units off on both axes counts as
		// near, and one 50 units off does not.
		return (dot.x > x - NEAR_DISTANCE && dot.x < x + NEAR_DISTANCE && dot.y > y - NEAR_DISTANCE && dot.y < y + NEAR_DISTANCE);
	}
}
