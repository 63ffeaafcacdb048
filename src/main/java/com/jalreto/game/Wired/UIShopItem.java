/*
 * Shop entry record holding an id, resource ids for icon, title and description, and either a coin
 * price or a price text; price is -1 whenever no coin price is given.
 */
package com.jalreto.game.Wired;

public class UIShopItem {
	public int id;
	public int price;
	public int res_icon;
	public int res_title;
	public int res_desc;
	public String priceReal;
	
	public UIShopItem(int _id, int _icon, int _title, int _desc, int _price) {
		this.id = _id;
		this.res_icon = _icon;
		this.res_title = _title;
		this.res_desc = _desc;
		this.price = _price;
	}
	
	/**
	 * No price given: price is -1 and priceReal stays null.
	 */
	public UIShopItem(int _id, int _icon, int _title, int _desc) {
		this.id = _id;
		this.res_icon = _icon;
		this.res_title = _title;
		this.res_desc = _desc;
		this.price = -1;
	}
	
	public UIShopItem(int _id, int _icon, int _title, int _desc, String _priceReal) {
		this.id = _id;
		this.res_icon = _icon;
		this.res_title = _title;
		this.res_desc = _desc;
		this.price = -1;
		this.priceReal = _priceReal;
	}
}
