/*
 * Main menu screen. onEnter builds three wide stacked buttons (play, shop, more games) and a
 * bottom row with share, Facebook, settings and an AppOfDayButton; onAction forwards input to all
 * seven controls, and onRender draws them over a background. The controls are null until onEnter
 * runs, so it must come before any show() that turns on enabled or visible. Several labels get a
 * smaller text size when the gfxlang resource matches one of the listed language codes.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;

public final class LayoutMenu extends GameObject {
	public UIButton btnPlay;
	public UIButton btnShop;
	public Button btnShare;
	public Button btnMoreGames;
	public UIButton btnSettings;
	public Button btnFacebook;
	private AppOfDayButton btnAppOfTheDay;

	/**
	 * Creates new controls on every call, replacing any made by an earlier call.
	 */
	public void onEnter() {
		btnPlay = new UIButton();
		// The wide buttons are 268 units wide and start 134 left of centre, which centres them;
		// they stack 100 units apart at y 110, 210 and 310.
		btnPlay.setX((Game.mBufferCW) - Game.scalei(134));
		btnPlay.setY(Game.scalei(110));
		btnPlay.setW(Game.scalei(268));
		btnPlay.setH(Game.scalei(66));
		btnPlay.setTextColor(0xffdbfff2);
		btnPlay.getPainter().setStrokeColor(0xff00ffde);
		btnPlay.getPainter().setStrokeWidth(1f);
		// Only for gfxlang "ro" does the play label drop from 28 to 12.
		if ("ro".equals(Game.getResString(R.string.gfxlang))) {
			btnPlay.setTextSize(Game.scalei(12));
		} else {
			btnPlay.setTextSize(Game.scalei(28));
		}
		btnPlay.setBackgrounds(getBitmap(13), getBitmap(13), getBitmap(13), null);
		btnPlay.setNinePatch(false);
		btnPlay.setText(R.string.res_play);

		btnShop = new UIButton();
		btnShop.setX(Game.mBufferCW - Game.scalei(134));
		btnShop.setY(Game.scalei(210));
		btnShop.setW(Game.scalei(268));
		btnShop.setH(Game.scalei(66));
		btnShop.setTextColor(0xffdbfff2);
		btnShop.getPainter().setStrokeColor(0xff00ffde);
		btnShop.getPainter().setStrokeWidth(1f);
		// These four language codes get 16 instead of 28 for the shop label.
		if ("fr".equals(Game.getResString(R.string.gfxlang)) || "it".equals(Game.getResString(R.string.gfxlang))
				|| "pt-rBR".equals(Game.getResString(R.string.gfxlang)) || "ro".equals(Game.getResString(R.string.gfxlang))) {
			btnShop.setTextSize(Game.scalei(16));
		} else {
			btnShop.setTextSize(Game.scalei(28));
		}
		btnShop.setBackgrounds(getBitmap(14), getBitmap(14), getBitmap(14), null);
		btnShop.setNinePatch(false);
		btnShop.setText(R.string.res_shop);

		btnMoreGames = new Button();
		btnMoreGames.setX(Game.mBufferCW - Game.scalei(134));
		btnMoreGames.setY(Game.scalei(310));
		btnMoreGames.setW(Game.scalei(268));
		btnMoreGames.setH(Game.scalei(66));
		btnMoreGames.setTextColor(0xffdbfff2);
		btnMoreGames.getPainter().setStrokeWidth(1f);
		btnMoreGames.getPainter().setStrokeColor(0xff00ffde);
		// The more-games label is 16 by default and 12 for these three codes.
		if ("de".equals(Game.getResString(R.string.gfxlang)) || "nl".equals(Game.getResString(R.string.gfxlang))
				|| "ro".equals(Game.getResString(R.string.gfxlang))) {
			btnMoreGames.setTextSize(Game.scalei(12));
		} else {
			btnMoreGames.setTextSize(Game.scalei(16));
		}
		btnMoreGames.setBackgrounds(getBitmap(12), getBitmap(12), getBitmap(12), null);
		btnMoreGames.setNinePatch(false);
		btnMoreGames.setText(R.string.res_more_games);
		btnMoreGames.setSound(App.sndClick);

		btnShare = new Button();
		// The bottom row sits at y 400 and each button is 70 by 64: share at x 86, Facebook 156
		// from the right edge, settings 80 from the right edge.
		btnShare.setX(Game.scalei(86));
		btnShare.setY(Game.scalei(400));
		btnShare.setW(Game.scalei(70));
		btnShare.setH(Game.scalei(64));
		btnShare.setBackgrounds(getBitmap(40), getBitmap(40), getBitmap(40), null);
		btnShare.setNinePatch(false);
		btnShare.setText(null);
		btnShare.setSound(App.sndClick);

		btnSettings = new UIButton();
		btnSettings.setX(Game.mBufferWidth - Game.scalei(80));
		btnSettings.setY(Game.scalei(400));
		btnSettings.setW(Game.scalei(70));
		btnSettings.setH(Game.scalei(64));
		btnSettings.setBackgrounds(getBitmap(39), getBitmap(39), getBitmap(39), null);
		btnSettings.setNinePatch(false);
		btnSettings.setText(null);

		btnFacebook = new Button();
		btnFacebook.setX(Game.mBufferWidth - Game.scalei(156));
		btnFacebook.setY(Game.scalei(400));
		btnFacebook.setW(Game.scalei(70));
		btnFacebook.setH(Game.scalei(64));
		btnFacebook.setBackgrounds(getBitmap(31), getBitmap(31), getBitmap(31), null);
		btnFacebook.setNinePatch(false);
		btnFacebook.setText(null);
		btnFacebook.setSound(App.sndClick);

		// Placed at x 29, y 417 with size 32, inside the area where onRender draws image 30 at x
		// 10, y 400.
		btnAppOfTheDay = new AppOfDayButton(Game.scalei(29), Game.scalei(417), Game.scalei(32), Game.scalei(32));
	}

	@Override
	public void onAction() {
		// Input is ignored while the menu is disabled, for example before show().
		if (enabled) {
			btnShare.onAction();
			btnSettings.onAction();
			btnPlay.onAction();
			btnShop.onAction();
			btnFacebook.onAction();
			btnMoreGames.onAction();
			btnAppOfTheDay.onAction();
		}

	}

	@Override
	public void onRender() {
		// Draw order sets the stacking: background first, then image 52 near the top, then the
		// balance, then the buttons.
		if (visible) {
			Game.drawBitmap(Game.getBitmap(0), 0, 0, Game.mBufferWidth, Game.mBufferHeight);

			Game.drawBitmap(Game.getBitmap(52), Game.mBufferCW - Game.scalef(152), Game.scalei(30));

			App.drawMoney();

			btnPlay.onRender();
			btnMoreGames.onRender();
			btnShop.onRender();
			btnShare.onRender();
			btnSettings.onRender();
			btnFacebook.onRender();

			// Drawn after the buttons but before btnAppOfTheDay, so this frame lies under the
			// app-of-the-day icon.
			Game.drawBitmap(Game.getBitmap(30), Game.scalei(10), Game.scalei(400));

			btnAppOfTheDay.onRender();
		}
	}

	@Override
	public void show() {
		enabled = true;
		visible = true;
	}
}
