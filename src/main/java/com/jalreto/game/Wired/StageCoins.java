/*
 * Runs the coin-purchase screen. Each tick it polls the layout's four buy buttons and starts a
 * billing request for the matching product. Back navigation depends on a static flag that callers
 * set beforehand.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.lib.InAppBilling.Billing;

public class StageCoins extends GameStage {

	private LayoutCoins layoutCoins;
	/**
	 * Set by whoever opens this stage; it is cleared once it has been used to choose the back
	 * destination.
	 */
	public static boolean fromPack = false;
	@Override
	public void onInitialize() {
		super.onInitialize();
		ManagerShop.init();
		layoutCoins  = new LayoutCoins();
	}
	@Override
	public void onEnter() {
		super.onEnter();
		App.hideBanner();
		App.isReadyForNext = false;
	}
	
	@Override
	public void onBackButton(){
		if (fromPack){
			Game.setStage(3);
			fromPack = false;
		}else Game.setStage(5);
	}
	@Override
	public void onAction() {
		layoutCoins.onAction();
		// The checks form an else-if chain, so only the first clicked button in index order is
		// handled in a frame.
		if (layoutCoins.btnBuy.get(0).onClick) {
			GoogleAnalytics.track("inapp/click/1000");
			// Button index i maps to product id "wired_coins_(i+1)", and each request is preceded
			// by a tracking event.
			Billing.requestPurchase("wired_coins_1");
		} else if (layoutCoins.btnBuy.get(1).onClick) {
			GoogleAnalytics.track("inapp/click/5000");
			Billing.requestPurchase("wired_coins_2");
		} else if (layoutCoins.btnBuy.get(2).onClick) {
			GoogleAnalytics.track("inapp/click/20000");
			Billing.requestPurchase("wired_coins_3");
		} else if (layoutCoins.btnBuy.get(3).onClick) {
			GoogleAnalytics.track("inapp/click/50000");
			Billing.requestPurchase("wired_coins_4");
		}
	}
	@Override
	public void onRender() {
		layoutCoins.onRender();
	}
}
