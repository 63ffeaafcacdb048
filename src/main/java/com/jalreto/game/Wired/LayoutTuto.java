/*
 * Runs a step-by-step tutorial overlay over an items bar: a fading dark backdrop, title and
 * description labels, an optional item icon and a continue button. show resets to step 0 with
 * every bar button enabled and the bar deployed. Callers then advance step and call setData, which
 * swaps texts and icon and toggles bar buttons. These toggles build on one another, so steps must
 * be applied in order from 1 to 4.
 */
package com.jalreto.game.Wired;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public class LayoutTuto extends GameObject {
	/**
	 * Bitmap index of the icon drawn under the title; 0 means no icon.
	 */
	private int item;

	public int step;

	private UIItemsBar bar;
	private float factor;

	public Label lblTitle = new Label();
	public Label lblDesc;
	public UIButton btnContinue;

	public LayoutTuto() {
		lblTitle.setX(Game.mBufferCW - Game.scalei(24));
		lblTitle.setY(Game.scalei(30));
		lblTitle.setW(Game.scalei(48));
		lblTitle.setH(Game.scalei(48));
		lblTitle.setColor(0xFFFFF9EE);
		lblTitle.getPainter().setStrokeWidth(3f);
		lblTitle.getPainter().setStrokeColor(0xFFFF7200);
		lblTitle.setSize(Game.scalei(26));
		lblTitle.setText(R.string.tuto_items_title);
		lblTitle.setHorizontalAlign((byte) 0);

		lblDesc = new Label();
		lblDesc.setX(Game.scalei(10));
		lblDesc.setY(Game.scalei(220));
		lblDesc.setW(Game.mBufferWidth - Game.scalei(20));
		lblDesc.setH(Game.scalei(48));
		lblDesc.setColor(0xFFFFFFFF);
		lblDesc.getPainter().setStrokeWidth(3f);
		lblDesc.getPainter().setStrokeColor(0xFF0E4A77);
		lblDesc.setSize(Game.scalei(16));
		lblDesc.setText(R.string.tuto_items_desc);
		lblDesc.setHorizontalAlign((byte) 0);
		lblDesc.setWordWrap(true);
		lblDesc.setInterline(Game.scalei(20));
		
		btnContinue = new UIButton();
		btnContinue.setX(Game.mBufferCW - Game.scalei(35));
		btnContinue.setY(Game.scalei(300));
		btnContinue.setW(Game.scalei(70));
		btnContinue.setH(Game.scalei(64));
		btnContinue.setTextColor(0xFFFFFFFF);
		btnContinue.setTextSize(Game.scalei(28));
		btnContinue.setBackgrounds(this.getBitmap(37), this.getBitmap(37),
				this.getBitmap(37), null);
		btnContinue.setNinePatch(false);
		
		item = 0;
		bar = new UIItemsBar();

		factor = 0f;
	}

	@Override
	public void onAction() {
		if (enabled) {
			// Factor grows by 0.1 per call until it reaches 1, so the fade takes about ten calls.
			// It can overshoot to at most 1.1, keeping the alpha below 255.
			if (factor<1){
				factor += 0.1f;
			}
			lblTitle.onAction();
			btnContinue.onAction();
		}
	}

	@Override
	public void onRender() {
		if (visible) {
			// The backdrop's alpha is 220 × factor; for example, 0.5 gives 110.
			Game.drawColor(Color.argb((int)(220 * factor), 0, 0, 0));
			App.drawMoney();
			
			lblTitle.onRender();
			lblDesc.onRender();
			btnContinue.onRender();
			bar.onRender();
			
			// Skipped while item is 0, which is the state after show.
			if (item != 0)Game.drawBitmap(Game.getBitmap(item), Game.mBufferCW - Game.scalei(35), Game.scalei(100));
		}
	}

	@Override
	public void show() {
		// Only a hidden tutorial restarts; calling show while it is enabled leaves the current
		// step and fade untouched.
		if (!enabled) {
			factor = 0f;
			
			enabled = true;
			visible = true;

			step = 0;
			item = 0;
			lblTitle.setText(R.string.tuto_items_title);
			lblDesc.setText(R.string.tuto_items_desc);
			bar.btnBomb.setEnabled(true);
			bar.btnFreeze.setEnabled(true);
			bar.btnSkip.setEnabled(true);
			bar.btnShop.setEnabled(true);
			bar.show();
			bar.deployed = true;
			bar.deploy();
		}
	}
	
	public void setData() {
		if (step == 1) {
			lblTitle.setText(Game.getResString(R.string.tuto_bomb_title));
			lblDesc.setText(Game.getResString(R.string.tuto_bomb_desc));
			item = 67;
			// After step 1 only the bomb button is still enabled.
			bar.btnFreeze.setEnabled(false);
			bar.btnSkip.setEnabled(false);
			bar.btnShop.setEnabled(false);
		} else if (step == 2) {
			lblTitle.setText(Game.getResString(R.string.tuto_freeze_title));
			lblDesc.setText(Game.getResString(R.string.tuto_freeze_desc));
			item = 68;
			// This relies on step 1 having disabled skip and shop, so only freeze stays enabled.
			// Step 3 likewise leaves only skip, and step 4 only shop.
			bar.btnBomb.setEnabled(false);
			bar.btnFreeze.setEnabled(true);
			
		} else if (step == 3) {
			lblTitle.setText(Game.getResString(R.string.tuto_skip_title));
			lblDesc.setText(Game.getResString(R.string.tuto_skip_desc));
			item = 69;
			bar.btnSkip.setEnabled(true);
			bar.btnFreeze.setEnabled(false);

		} else if (step == 4) {
			lblTitle.setText(Game.getResString(R.string.tuto_shop_title));
			lblDesc.setText(Game.getResString(R.string.tuto_shop_desc));
			item = 41;
			bar.btnSkip.setEnabled(false);
			bar.btnShop.setEnabled(true);
		}
	}

	@Override
	public void hide() {
		if (enabled) {
			App.hideSquare();
			// Clearing the click flag stops a stale press from being seen the next time the
			// tutorial is shown.
			btnContinue.onClick = false;
			enabled = false;
			visible = false;
		}
	}
}
