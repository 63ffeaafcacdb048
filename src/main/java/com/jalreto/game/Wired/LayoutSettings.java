/*
 * Builds a settings screen with music and sound toggle images and an about button, all created in
 * the constructor. Each toggle shows bitmap 18 when Game reports its setting enabled and 17
 * otherwise. That choice is made once, so switchCheckbox must be called after a setting changes to
 * refresh both images. onAction forwards input only to the three buttons, and onRender paints the
 * background, title, panel bitmap, then the rows; neither checks the enabled or visible flags.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public class LayoutSettings extends GameObject {

	public Button btnAbout;

	public Button chkMusic;
	public Label lblTitle = new Label();
	public Label lblMusic;
	public Label lblSound;
	public Button chkSound;

	public LayoutSettings() {
		// Offsetting by half the 48-unit width from mBufferCW centres the title box on that
		// coordinate.
		lblTitle.setX(Game.mBufferCW - Game.scalei(24));
		lblTitle.setY(Game.scalei(20));
		lblTitle.setW(Game.scalei(48));
		lblTitle.setH(Game.scalei(48));
		lblTitle.setColor(0xFFFFF9EE);
		lblTitle.getPainter().setStrokeWidth(3f);
		lblTitle.getPainter().setStrokeColor(0xFFFF7200);
		lblTitle.setSize(Game.scalei(26));
		lblTitle.setText(R.string.res_settings);

		lblMusic = new Label();
		lblMusic.setX(Game.scalei(50));
		lblMusic.setY(Game.scalei(165));
		lblMusic.setW(Game.scalei(48));
		lblMusic.setH(Game.scalei(48));
		lblMusic.setColor(0xFFDBFFF2);
		lblMusic.getPainter().setStrokeWidth(1f);
		lblMusic.getPainter().setStrokeColor(0xFF00FFDE);
		lblMusic.setSize(Game.scalei(16));
		lblMusic.setText(R.string.res_music);
		lblMusic.setHorizontalAlign((byte) 1);

		chkMusic = new Button();
		// Both toggles share this x, 80 units in from the right edge, so with width 60 they keep
		// about a 20-unit right margin, level with their label rows.
		chkMusic.setX(Game.mBufferWidth - Game.scalei(80));
		chkMusic.setY(Game.scalei(170));
		chkMusic.setW(Game.scalei(60));
		chkMusic.setH(Game.scalei(60));
		chkMusic.setBackgrounds(
				this.getBitmap(Game.getMusicEnable() ? 18 : 17), null, null, null);
		chkMusic.setNinePatch(false);

		lblSound = new Label();
		lblSound.setX(Game.scalei(50));
		lblSound.setY(Game.scalei(225));
		lblSound.setW(Game.scalei(48));
		lblSound.setH(Game.scalei(48));
		lblSound.setColor(0xFFDBFFF2);
		lblSound.getPainter().setStrokeWidth(1f);
		lblSound.getPainter().setStrokeColor(0xFF00FFDE);
		lblSound.setSize(Game.scalei(16));
		lblSound.setText(R.string.res_sound);
		lblSound.setHorizontalAlign((byte) 1);

		chkSound = new Button();
		chkSound.setX(Game.mBufferWidth - Game.scalei(80));
		chkSound.setY(Game.scalei(225));
		chkSound.setW(Game.scalei(60));
		chkSound.setH(Game.scalei(60));
		chkSound.setBackgrounds(
				this.getBitmap(Game.getSoundEnable() ? 18 : 17), null, null, null);
		chkSound.setNinePatch(false);

		btnAbout = new Button();
		btnAbout.setX(Game.mBufferCW - Game.scalei(134));
		btnAbout.setY(Game.scalei(360));
		btnAbout.setW(Game.scalei(268));
		btnAbout.setH(Game.scalei(66));
		btnAbout.setTextColor(0xFFDBFFF2);
		btnAbout.getPainter().setStrokeWidth(1f);
		btnAbout.getPainter().setStrokeColor(0xFF00FFDE);
		btnAbout.setTextSize(Game.scalei(16));
		btnAbout.setBackgrounds(this.getBitmap(3), this.getBitmap(3),
				this.getBitmap(3), null);
		btnAbout.setNinePatch(false);
		btnAbout.setText(R.string.res_about);
	}

	@Override
	public void onAction() {
		btnAbout.onAction();
		chkMusic.onAction();
		chkSound.onAction();
	}

	// render everything

	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(0), 0, 0, Game.mBufferWidth, Game.mBufferHeight);
		lblTitle.onRender();
		// The panel is drawn after the title but before the label and toggle rows so they appear
		// over it. It sits 141 units left of mBufferCW at y 150, just above the first row.
		Game.drawBitmap(Game.getBitmap(2), Game.mBufferCW - Game.scalei(141), Game.scalei(150));
		lblMusic.onRender();
		chkMusic.onRender();
		lblSound.onRender();
		chkSound.onRender();
		btnAbout.onRender();
	}

	/**
	 * Re-reads both settings from Game and swaps in the matching image, 18 for on and 17 for off;
	 * it does not change the settings themselves.
	 */
	public void switchCheckbox() {
		chkMusic.setBackgrounds(getBitmap(Game.getMusicEnable() ? 18 : 17),
				null, null, null);
		chkSound.setBackgrounds(getBitmap(Game.getSoundEnable() ? 18 : 17),
				null, null, null);
	}
}
