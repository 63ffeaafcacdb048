/*
 * Builds and drives a quit-confirmation screen with a title label and three image buttons on one
 * row near the bottom. onEnter creates every widget, so it must run before onAction or onRender,
 * because both use those fields. show and hide switch the inherited enabled and visible flags
 * together with App's square. onAction and onRender do nothing while their flag is off.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public final class LayoutQuit extends GameObject {
	public Label lblTitle;
	public Button btnYes;
	public Button btnNo;
	public Button btnOtherGames;

	public void onEnter() {
		lblTitle = new Label();
		// The left edge is 50 units left of mBufferCW and the width is 100, so the label spans
		// mBufferCW ± 50.
		lblTitle.setX(Game.mBufferCW - Game.scalei(50));
		lblTitle.setY(Game.scalei(20));
		lblTitle.setW(Game.scalei(100));
		lblTitle.setH(Game.scalei(40));
		lblTitle.setColor(0xFFFFF9EE);
		lblTitle.getPainter().setStrokeWidth(3f);
		lblTitle.getPainter().setStrokeColor(0xFFFF7200);
		lblTitle.setHorizontalAlign((byte) 0);
		lblTitle.setSize(Game.scalei(24));
		lblTitle.setText(R.string.res_ask_quit);
		btnYes = new Button();
		btnYes.setX(Game.scalei(20));
		btnYes.setY(Game.scalei(370));
		btnYes.setW(Game.scalei(70));
		btnYes.setH(Game.scalei(64));
		btnYes.setTextColor(0xFFFFFFFF);
		btnYes.setTextSize(Game.scalei(28));
		btnYes.setBackgrounds(this.getBitmap(36), null, null, null);
		btnYes.setNinePatch(false);
		
		btnNo = new Button();
		// The same offset is used here: 35 units left of mBufferCW with a 70-unit width spans
		// mBufferCW ± 35, between the left-margin button and the right-margin button.
		btnNo.setX(Game.mBufferCW - Game.scalei(35));
		btnNo.setY(Game.scalei(370));
		btnNo.setW(Game.scalei(70));
		btnNo.setH(Game.scalei(64));
		btnNo.setTextColor(0xFFFFFFFF);
		btnNo.setTextSize(Game.scalei(28));
		btnNo.setBackgrounds(this.getBitmap(35), null, null, null);
		btnNo.setNinePatch(false);
		
		btnOtherGames = new Button();
		// Starting 90 units from the right edge with width 70 leaves about a 20-unit right margin,
		// matching the first button's 20-unit left margin.
		btnOtherGames.setX(Game.mBufferWidth - Game.scalei(90));
		btnOtherGames.setY(Game.scalei(370));
		btnOtherGames.setW(Game.scalei(70));
		btnOtherGames.setH(Game.scalei(64));
		btnOtherGames.setTextColor(0xFFFFFFFF);
		btnOtherGames.setTextSize(Game.scalei(28));
		btnOtherGames.setBackgrounds(this.getBitmap(33), null, null, null);
		btnOtherGames.setNinePatch(false);
	}

	@Override
	public void onAction() {
		if (enabled) {
			lblTitle.onAction();
			btnYes.onAction();
			btnNo.onAction();
			btnOtherGames.onAction();
		}
	}

	@Override
	public void onRender() {
		if (visible) {
			// The full-buffer background goes first so the widgets drawn after it appear on top.
			Game.drawBitmap(Game.getBitmap(0), 0, 0, Game.mBufferWidth, Game.mBufferHeight);
			lblTitle.onRender();
			btnYes.onRender();
			btnNo.onRender();
			btnOtherGames.onRender();
		}
	}

	@Override
	public void show() {
		App.showSquare();

		enabled = true;
		visible = true;
	}

	@Override
	public void hide() {
		App.hideSquare();
		enabled = false;
		visible = false;
	}
}
