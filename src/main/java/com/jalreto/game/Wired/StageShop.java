package com.jalreto.game.Wired;

import android.widget.Toast;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/**
 * Shop: each row of ManagerShop.itemsShop buys three of its item with coins, the item pack three
 * of each. Back returns to the game when it was opened from one, else to the menu.
 */
public class StageShop extends GameStage {

	public static boolean backToGame = false;

	private LayoutShop layout;

	@Override
	public void onInitialize() {
		layout = new LayoutShop();
	}

	@Override
	public void onEnter() {
		App.hideBanner();
	}

	@Override
	public void onAction() {
		App.goNext();
		layout.onAction();
		if (layout.btnCoins.onClick) {
			App.nextStage = 6;
		}
		for (int i = 0; i < layout.btnBuy.size(); i++) {
			if (layout.btnBuy.get(i).onClick) {
				buy(ManagerShop.itemsShop.get(i));
			}
		}
	}

	private void buy(UIShopItem item) {
		if (App.money < item.price) {
			Toast.makeText(Game.getContext(), R.string.res_not_enough_money, Toast.LENGTH_SHORT).show();
			return;
		}
		App.money -= item.price;
		if (item.id == 0 || item.id == 3) {
			App.nbBombs += 3;
			layout.blnBomb.show(Game.scalei(165), Game.scalei(115), 3);
		}
		if (item.id == 1 || item.id == 3) {
			App.nbFreezers += 3;
			layout.blnFreeze.show(Game.scalei(230), Game.scalei(115), 3);
		}
		if (item.id == 2 || item.id == 3) {
			App.nbSkips += 3;
			layout.blnSkip.show(Game.scalei(295), Game.scalei(115), 3);
		}
		ManagerProgress.save();
	}

	@Override
	public void onRender() {
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		Game.setStage(backToGame ? 2 : 1);
	}
}
