/*
 * Renders the item shop: a striped list of ManagerShop items, a buy button showing each item's
 * price, current bomb, freezer and skip counts, the player's money, and a buy-coins button. The
 * constructor builds all widgets and paints. The buy buttons are created from
 * ManagerShop.itemsShop at that moment, so their number and price texts stay fixed, while onRender
 * re-reads the list for the row bands. onAction and onRender share the App.IN_APP test, so the
 * coins button is neither drawn nor clickable when it is off.
 */
package com.jalreto.game.Wired;

import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;

import java.util.ArrayList;

public class LayoutShop extends GameObject {
	public UIButton btnCoins;
	public ArrayList<UIButton> btnBuy;

	/**
	 * Vertical origin of the item list. Each row is 70 scaled units tall, so row i starts at
	 * MARGIN_TOP plus scalei(i * 70).
	 */
	private final int MARGIN_TOP = Game.scalei(125);

	public Label lblTitle = new Label();
	public Painter painterTitle;
	public Paint paintDesc;
	public Paint paintDark;
	public Paint paintBright;

	public UIBalloonText blnBomb;
	public UIBalloonText blnFreeze;
	public UIBalloonText blnSkip;

	public LayoutShop() {
		lblTitle.setX(Game.mBufferCW - Game.scalei(24));
		lblTitle.setY(Game.scalei(10));
		lblTitle.setW(Game.scalei(48));
		lblTitle.setH(Game.scalei(48));
		lblTitle.setColor(0xFFFFF9EE);
		lblTitle.getPainter().setStrokeWidth(3f);
		lblTitle.getPainter().setStrokeColor(0xFFFF7200);
		lblTitle.setSize(Game.scalei(24));
		lblTitle.setText(R.string.res_shop);
		lblTitle.setHorizontalAlign((byte) 0);

		btnCoins = new UIButton();
		btnCoins.setX(Game.mBufferCW - Game.scalei(134));
		btnCoins.setY(Game.scalei(412));
		btnCoins.setW(Game.scalei(268));
		btnCoins.setH(Game.scalei(66));
		btnCoins.setBackgrounds(this.getBitmap(11), this.getBitmap(11),
				this.getBitmap(11), null);
		btnCoins.setNinePatch(false);
		// These six language codes get a much smaller coins-button text size, 10 instead of 18;
		// any other value falls to 18.
		if ("de".equals(Game.getResString(R.string.gfxlang))
				|| "es".equals(Game.getResString(R.string.gfxlang))
				|| "it".equals(Game.getResString(R.string.gfxlang))
				|| "nl".equals(Game.getResString(R.string.gfxlang))
				|| "pt-rBR".equals(Game.getResString(R.string.gfxlang))
				|| "ro".equals(Game.getResString(R.string.gfxlang))) {
			btnCoins.setTextSize(Game.scalei(10));
		} else {
			btnCoins.setTextSize(Game.scalei(18));
		}
		btnCoins.setText(R.string.res_buy_coins);
		btnBuy = new ArrayList<UIButton>();
		for (int i = 0; i < ManagerShop.itemsShop.size(); i++) {
			UIButton btn = new UIButton();
			btn.setX(Game.mBufferWidth - Game.scalei(70));
			// The +3 places each button just below its row's top edge. For i = 2 the button's y is
			// MARGIN_TOP + scalei(143), inside the row spanning 140 to 210.
			btn.setY(MARGIN_TOP + Game.scalei(i * 70 + 3));
			btn.setW(Game.scalei(70));
			btn.setH(Game.scalei(64));
			btn.setBackgrounds(this.getBitmap(30), null, null, null);
			btn.setNinePatch(false);
			btn.setTextSize(Game.scalei(14));
			// The caption is the item's price, so button i belongs to itemsShop entry i.
			btn.setText(String.valueOf(ManagerShop.itemsShop.get(i).price));
			btnBuy.add(btn);
		}

		painterTitle = new Painter();
		painterTitle.setStrokeColor(0xFF00FFDE);
		painterTitle.setStrokeWidth(3f);
		painterTitle.setFontColor(0xFFDBFFF2);
		painterTitle.setFontSize(Game.scalei(16));
		painterTitle.setFontAlign(Paint.Align.LEFT);

		paintDesc = Label.getDefaultPaint();
		paintDesc.setTextSize(Game.scalei(10));
		paintDesc.setColor(0xFFFFFFFF);
		paintDesc.setTextAlign(Paint.Align.LEFT);

		paintDark = new Paint();
		paintDark.setColor(0xAA0D1D5B);
		paintBright = new Paint();
		paintBright.setColor(0x770066FF);

		blnBomb = new UIBalloonText();
		blnFreeze = new UIBalloonText();
		blnSkip = new UIBalloonText();

	}

	// check user's input
	@Override
	public void onAction() {
		// The coins button takes input only under the same condition that lets onRender draw it.
		if(App.IN_APP){
			btnCoins.onAction();
		}
		blnBomb.onAction();
		blnFreeze.onAction();
		blnSkip.onAction();

		for (int i = 0; i < btnBuy.size(); i++) {
			btnBuy.get(i).onAction();
		}
	}

	// render everything
	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(0), 0, 0, Game.mBufferWidth, Game.mBufferHeight);
		lblTitle.onRender();

		// Row bands and text are drawn before the buy buttons so the buttons sit on top of their
		// rows.
		for (int i = 0; i < ManagerShop.itemsShop.size(); i++) {
			drawItem(i);
		}
		if(App.IN_APP){
			btnCoins.onRender();
		}
		for (int i = 0; i < btnBuy.size(); i++) {
			btnBuy.get(i).onRender();
		}
		// Each counter icon is paired with its count, drawn 65 units right of the icon's x at y
		// 115.
		Game.drawBitmap(Game.getBitmap(5), Game.scalei(100), Game.scalei(60));
		Game.drawText(String.valueOf(App.nbBombs), Game.scalei(165), Game.scalei(115), Label.getDefaultPaint());
		Game.drawBitmap(Game.getBitmap(9), Game.scalei(165), Game.scalei(60));
		Game.drawText(String.valueOf(App.nbFreezers), Game.scalei(230), Game.scalei(115), Label.getDefaultPaint());
		Game.drawBitmap(Game.getBitmap(15), Game.scalei(230), Game.scalei(60));
		Game.drawText(String.valueOf(App.nbSkips), Game.scalei(295), Game.scalei(115), Label.getDefaultPaint());

		// The second copy lands at MARGIN_TOP + 280, which is four rows of 70, the bottom edge of
		// row 3.
		Game.drawBitmap(Game.getBitmap(54), 0, MARGIN_TOP);
		Game.drawBitmap(Game.getBitmap(54), 0, MARGIN_TOP + Game.scalei(280));

		blnBomb.onRender();
		blnFreeze.onRender();
		blnSkip.onRender();

		// Money text and the coin icon are drawn last, over everything else.
		Game.drawText(String.valueOf(App.money), Game.scalei(35), Game.scalei(95), App.paintMoney);
		Game.drawBitmap(Game.getBitmap(53), Game.scalei(5), Game.scalei(75));
	}

	/**
	 * Draws one row: a band that is paintDark for even i and paintBright for odd i, then the item
	 * icon, title and description from its resource ids.
	 */
	private void drawItem(int i) {
		UIShopItem item = ManagerShop.itemsShop.get(i);
		// Row 3 moves its title and description up 8 units to fit a line of three "3" counts, each
		// followed by a 20×20 icon (bitmaps 55, 56, 58), spaced 50 units apart. Since 3 is odd,
		// that row is always bright.
		if (i != 3) {
			Game.drawRect(0, MARGIN_TOP + Game.scalei(i * 70), Game.mBufferWidth, Game.scalei(70), i % 2 == 0 ? paintDark
					: paintBright);
			Game.drawBitmap(Game.getBitmap(item.res_icon), Game.scalei(10), MARGIN_TOP + Game.scalei(i * 70 + 15));
			painterTitle.draw(Game.getResString(item.res_title), Game.scalei(60), MARGIN_TOP + Game.scalei(30) + Game.scalei(i * 70));
			Game.drawText(Game.getResString(item.res_desc), Game.scalei(60), MARGIN_TOP + Game.scalei(50) + Game.scalei(i * 70), paintDesc);
		} else if (i == 3) {
			Game.drawRect(0, MARGIN_TOP + Game.scalei(i * 70), Game.mBufferWidth, Game.scalei(70), i % 2 == 0 ? paintDark
					: paintBright);
			Game.drawBitmap(Game.getBitmap(item.res_icon), Game.scalei(10), MARGIN_TOP + Game.scalei(i * 70 + 15));
			painterTitle.draw(Game.getResString(item.res_title), Game.scalei(60), MARGIN_TOP + Game.scalei(22) + Game.scalei(i * 70));
			Game.drawText(Game.getResString(item.res_desc), Game.scalei(60), MARGIN_TOP + Game.scalei(42) + Game.scalei(i * 70), paintDesc);
			Game.drawText("3", Game.scalei(63), MARGIN_TOP + Game.scalei(62) + Game.scalei(i * 70), Label.getDefaultPaint());
			Game.drawBitmap(Game.getBitmap(55), Game.scalei(75), MARGIN_TOP + Game.scalei(49)
					+ Game.scalei(i * 70), Game.scalei(20), Game.scalei(20));
			Game.drawText("3", Game.scalei(113), MARGIN_TOP + Game.scalei(62) + Game.scalei(i * 70), Label.getDefaultPaint());
			Game.drawBitmap(Game.getBitmap(56), Game.scalei(125), MARGIN_TOP + Game.scalei(49)
					+ Game.scalei(i * 70), Game.scalei(20), Game.scalei(20));
			Game.drawText("3", Game.scalei(163), MARGIN_TOP + Game.scalei(62) + Game.scalei(i * 70), Label.getDefaultPaint());
			Game.drawBitmap(Game.getBitmap(58), Game.scalei(175), MARGIN_TOP + Game.scalei(49)
					+ Game.scalei(i * 70), Game.scalei(20), Game.scalei(20));
		}
	}

}
