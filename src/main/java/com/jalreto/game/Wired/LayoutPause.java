/*
 * Pause overlay: while shown, it darkens the game with a black fill that fades in over about ten
 * action frames, then draws the balance, a title and the continue, reset and leave buttons. show()
 * and hide() both check enabled, so repeated calls do nothing and App.showSquare and
 * App.hideSquare stay paired.
 */
package com.jalreto.game.Wired;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;

public final class LayoutPause extends GameObject {
	public Label lblTitle = new Label();
	public UIButton btnContinue;
	public UIButton btnLeave;
	public UIButton btnReset;
	/**
	 * Fade progress from 0 to 1; show() resets it to 0 and onAction adds 0.1 per frame.
	 */
	private float factor;

	public LayoutPause() {
		lblTitle.setX(Game.mBufferCW - Game.scalei(24));
		lblTitle.setY(Game.scalei(30));
		lblTitle.setW(Game.scalei(48));
		lblTitle.setH(Game.scalei(48));
		lblTitle.setColor(0xfffff9ee);
		lblTitle.getPainter().setStrokeWidth(3.0f);
		lblTitle.getPainter().setStrokeColor(0xffff7200);
		lblTitle.setSize(Game.scalei(36));
		lblTitle.setText(R.string.res_pause);
		lblTitle.setHorizontalAlign((byte) 0);

		btnContinue = new UIButton();
		btnContinue.setX(Game.mBufferWidth - Game.scalei(90));
		btnContinue.setY(Game.scalei(370));
		btnContinue.setW(Game.scalei(70));
		btnContinue.setH(Game.scalei(64));
		btnContinue.setTextColor(0xffffffff);
		btnContinue.setTextSize(Game.scalei(28));
		btnContinue.setBackgrounds(getBitmap(37), getBitmap(37), getBitmap(37), null);
		btnContinue.setNinePatch(false);

		btnReset = new UIButton();
		btnReset.setX(Game.mBufferCW - Game.scalei(35));
		btnReset.setY(Game.scalei(370));
		btnReset.setW(Game.scalei(70));
		btnReset.setH(Game.scalei(64));
		btnReset.setTextColor(0xffffffff);
		btnReset.setTextSize(Game.scalei(28));
		btnReset.setBackgrounds(getBitmap(38), getBitmap(38), getBitmap(38), null);
		btnReset.setNinePatch(false);

		btnLeave = new UIButton();
		btnLeave.setX(Game.scalei(20));
		btnLeave.setY(Game.scalei(370));
		btnLeave.setW(Game.scalei(70));
		btnLeave.setH(Game.scalei(64));
		btnLeave.setTextColor(0xffffffff);
		btnLeave.setTextSize(Game.scalei(28));
		btnLeave.setBackgrounds(getBitmap(32), getBitmap(32), getBitmap(32), null);
		btnLeave.setNinePatch(false);

		factor = 0.0f;

	}

	@Override
	public void onAction() {
		if (enabled) {

			// Ten steps of 0.1 bring it to about 1, after which it stops growing.
			if (factor < 1.0f) {
				factor += 0.1f;
			}

			lblTitle.onAction();
			btnContinue.onAction();
			btnReset.onAction();
			btnLeave.onAction();
		}
	}

	@Override
	public void onRender() {

		if (visible) {
			if (factor < 1.0f) {
				// Alpha comes from MathUtils.lerpLinear between 0 and 220 at the current factor;
				// from factor 1 onward the fixed 220 is used, so an overshoot cannot raise it
				// further.
				Game.drawColor(Color.argb((int) MathUtils.lerpLinear(0, 220, factor), 0, 0, 0));
			} else {
				Game.drawColor(Color.argb(220, 0, 0, 0));
			}

			App.drawMoney();

			lblTitle.onRender();
			btnContinue.onRender();
			btnReset.onRender();
			btnLeave.onRender();
		}
	}

	@Override
	public void show() {
		// Only the first call of a pause restarts the fade and calls App.showSquare.
		if (!enabled) {
			factor = 0.0f;
			App.showSquare();
			enabled = true;
			visible = true;
		}
	}

	@Override
	public void hide() {
		if (enabled) {
			App.hideSquare();
			// Resets the buttons' onClick flags so that none stays set after the overlay closes.
			btnContinue.onClick = false;
			btnLeave.onClick = false;
			btnReset.onClick = false;
			enabled = false;
			visible = false;
		}
	}
}
