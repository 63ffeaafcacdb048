/*
 * Runs the level-complete screen. show() computes a coin target and resets the star animation;
 * onAction then fades in up to three star overlays one after another while counting App.money up
 * toward that target; hide() writes the target into App.money. Each overlay's alpha climbs from 55
 * by 10 per enabled frame and takes 20 frames to reach 255, and the next star starts only once the
 * previous one is full. newMoney is shared between these methods: show() sets it, onAction counts
 * toward it, and hide() commits it.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public final class LayoutGoodJob extends GameObject {

	public UIButton btnNext;
	public UIButton btnShop;
	public UIButton btnRetry;
	private UIBalloonText money1;
	private UIBalloonText money2;
	private UIBalloonText money3;

	public Label lblTitle;
	private int alpha1;
	private int alpha2;
	private int alpha3;
	/**
	 * Number of stars to animate, set by show(); overlays above this count keep alpha 55.
	 */
	private int stars;
	/**
	 * Balance that App.money should end at; hide() assigns it to App.money.
	 */
	private int newMoney;

	public LayoutGoodJob() {
		enabled = false;
		alpha1 = 55;
		alpha2 = 55;
		alpha3 = 55;
		lblTitle = new Label();
		lblTitle.setX((Game.mBufferCW) - Game.scalei(50));
		lblTitle.setY(Game.scalei(35));
		lblTitle.setW(Game.scalei(100));
		lblTitle.setH(Game.scalei(48));
		lblTitle.setColor(0xffdbfff2);
		lblTitle.getPainter().setStrokeWidth(3.0f);
		lblTitle.getPainter().setStrokeColor(0xff00ffde);
		lblTitle.setSize(Game.scalei(24));
		lblTitle.setText(R.string.res_good_job);
		
		btnNext = new UIButton();
		btnNext.setX(Game.mBufferWidth - Game.scalei(90));
		btnNext.setY(Game.scalei(400));
		btnNext.setW(Game.scalei(70));
		btnNext.setH(Game.scalei(64));
		btnNext.setTextColor(0xffffffff);
	    btnNext.setTextSize(Game.scalei(28));
		btnNext.setBackgrounds(getBitmap(34), getBitmap(34), getBitmap(34),null);
		btnNext.setNinePatch(false);

		btnShop = new UIButton();
		btnShop.setX((Game.mBufferCW)     - Game.scalei(35));
		btnShop.setY(Game.scalei(400));
		btnShop.setW(Game.scalei(70));
		btnShop.setH(Game.scalei(64));
		btnShop.setTextColor(0xffffffff);
		btnShop.setTextSize(Game.scalei(28));
		btnShop.setBackgrounds(getBitmap(41), getBitmap(41), getBitmap(41), null);
		btnShop.setNinePatch(false);
		
		btnRetry = new UIButton();
		btnRetry.setX(Game.scalei(20));
		btnRetry.setY(Game.scalei(400));
		btnRetry.setW(Game.scalei(70));
		btnRetry.setH(Game.scalei(64));
		btnRetry.setTextColor(0xffffffff);
		btnRetry.setTextSize(Game.scalei(28));
		btnRetry.setBackgrounds(getBitmap(38), getBitmap(38), getBitmap(38), null);
		btnRetry.setNinePatch(false);
		
		money1 = new UIBalloonText();
		money2 = new UIBalloonText();
		money3 = new UIBalloonText();
		stars = 0;
		newMoney = App.money;
		setVisible(false);
		setEnabled(false);
	}

	@Override
	public void onAction() {
		
		if(enabled) {
			btnNext.onAction();
			btnRetry.onAction();
			btnShop.onAction();
	
			money1.onAction();
			money2.onAction();
			money3.onAction();
			
			// Phase k of the count stops at newMoney - (stars - k) * 10, so each star adds at most
			// 10 coins, one per frame.
			if(stars > 0) {
				if(alpha1 < 255) {
					alpha1 += 10;
					// Example: stars 3, score 0 and App.money 100 give newMoney 130, so this phase
					// counts 100 up to 110 within the 20 frames alpha1 takes to fill.
					if(App.money < newMoney - (stars * 10 - 10)) {
						App.money++;
						App.sndMoney.play();
					}
				} else {
					alpha1 = 255;
					if(stars > 1) {
	
						if(alpha2 < 255) {
							alpha2 += 10;
	
							// The second threshold is 10 higher, so in the example above this
							// phase counts 110 up to 120; money2 is shown again on every frame
							// that adds a coin.
							if(App.money < newMoney - (stars * 10 - 20)) {
								App.money++;
								App.sndMoney.play();
								money2.show(Game.mBufferCW - Game.scalei(5), Game.scalei(380), 10);
							}
						} else {
							alpha2 = 255;
							if(stars > 2) {
								if(alpha3 < 255) {
									alpha3 += 10;
	
									// The last phase counts all the way to newMoney itself.
									if(App.money < newMoney) {
										money3.show(Game.mBufferCW + Game.scalei(80) - Game.scalei(5), Game.scalei(380), 10);
										App.money++;
										App.sndMoney.play();
									}
								} else {
									alpha3 = 255;
								}
							}
						}
					}
				}
	
			}
		}
	}

	@Override
	public void onRender() {
		if(visible) {
			Game.drawBitmap(Game.getBitmap(1),0, 0, Game.mBufferWidth, Game.mBufferHeight);
			lblTitle.onRender();
			// Three base images sit 80 units apart around the centre, and the alpha-faded overlays
			// are drawn on the same spots right after them.
			Game.drawBitmap(Game.getBitmap(59),Game.mBufferCW - Game.scalei(80) - Game.scalei(33), Game.scalei(325));
			Game.drawBitmap(Game.getBitmap(59),Game.mBufferCW                 - Game.scalei(33), Game.scalei(325));
			Game.drawBitmap(Game.getBitmap(59),Game.mBufferCW + Game.scalei(80) - Game.scalei(33), Game.scalei(325));
			Game.drawBitmapAlpha(Game.getBitmap(60) ,Game.mBufferCW - Game.scalei(80) - Game.scalei(33), Game.scalei(325), alpha1);
			Game.drawBitmapAlpha(Game.getBitmap(60) ,Game.mBufferCW                 - Game.scalei(33), Game.scalei(325), alpha2);
			Game.drawBitmapAlpha(Game.getBitmap(60) ,Game.mBufferCW + Game.scalei(80) - Game.scalei(33), Game.scalei(325), alpha3);

			App.drawMoney();

			btnNext.onRender();
			btnRetry.onRender();
			btnShop.onRender();
			money1.onRender();
			money2.onRender();
			money3.onRender();
		}
	}

	public void show(int _stars, int _score) {
		App.showSquare();

		// Only the surplus of _stars over _score earns coins, at 10 each; for example show(3, 1)
		// with 100 coins sets newMoney to 120, and show(2, 2) adds nothing.
		if(_stars - _score > 0) {
			newMoney = App.money + (_stars - _score)*10;
		} else {
			newMoney = App.money;
		}

		stars = _stars;

		// New balloons are created on each show so that balloons from an earlier show do not carry
		// over.
		money1 = new UIBalloonText();
		money2 = new UIBalloonText();
		money3 = new UIBalloonText();

		if(stars > 0) {
			// money1 is shown here, and only when the first phase will add coins, because onAction
			// never shows it.
			if(newMoney - (stars * 10 - 10) > App.money) {
				money1.show(Game.mBufferCW - Game.scalei(80) - Game.scalei(5), Game.scalei(380), 10);
			}
		}

		// Restarting every alpha at 55 replays the star fade from the faint state.
		alpha1 = 55;
		alpha2 = 55;
		alpha3 = 55;
		setEnabled(true);
		setVisible(true);
	}

	@Override
	public void hide() {
		App.hideSquare();
		setEnabled(false);
		btnNext.onClick = false;
		btnRetry.onClick = false;
		// Assigning newMoney completes any count still running, so closing the screen early still
		// grants every coin.
		App.money = newMoney;
		setVisible(false);
	}

	/**
	 * Syncs newMoney to the current balance, so the next hide() writes that balance back instead
	 * of an older target.
	 */
	public void setNewMoney() {
		newMoney = App.money;
	}
}
