/*
 * Builds the two static catalogues read by the shop: items bought with in-game currency, and coin
 * packs listed with a price string. init must run before either list is read, and calling it again
 * replaces both lists.
 */
package com.jalreto.game.Wired;

import java.util.ArrayList;

public class ManagerShop {
	
	public static ArrayList<UIShopItem> itemsShop;
	public static ArrayList<UIShopItem> itemsCoins;
	
	public static void init() {
		
		itemsShop = new ArrayList<UIShopItem>();
		itemsShop.add( new UIShopItem(0, 55, R.string.shop_bomb_title, R.string.shop_bomb_desc, 100));
		itemsShop.add( new UIShopItem(1, 56, R.string.shop_freeze_title, R.string.shop_freeze_desc, 100));
		itemsShop.add( new UIShopItem(2, 58, R.string.shop_skip_title, R.string.shop_skip_desc, 100));
		itemsShop.add( new UIShopItem(3, 57, R.string.shop_pack_title, R.string.shop_pack_desc, 500));
		
		itemsCoins = new ArrayList<UIShopItem>();
		// Coin entries take their price as display text rather than as a number.
		itemsCoins.add( new UIShopItem(0, 26, R.string.coins_1, R.string.coins_1_desc, "$0.99"));
		itemsCoins.add( new UIShopItem(1, 27, R.string.coins_2, R.string.coins_2_desc, "$1.49"));
		itemsCoins.add( new UIShopItem(2, 28, R.string.coins_3, R.string.coins_3_desc, "$1.79"));
		itemsCoins.add( new UIShopItem(0, 29, R.string.coins_4, R.string.coins_4_desc, "$1.99"));

	}
	
}
