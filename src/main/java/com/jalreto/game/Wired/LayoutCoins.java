/*
 * Builds and draws the coin-purchase screen: one striped row per entry in ManagerShop.itemsCoins,
 * each with an icon, a title and a description, and a buy button at the row's right edge that
 * shows that item's priceReal. The constructor creates the buttons once from the list as it is
 * then, but onRender walks the list again each frame, so rows and buttons line up only while the
 * list size stays the same. onAction forwards input to the three balloons and every buy button.
 * onRender paints the background, the rows, the buttons, the balloons, the current App.money and a
 * localized footer line.
 */
package com.jalreto.game.Wired;

import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;

import java.util.ArrayList;

public class LayoutCoins extends GameObject {
	public Label lblTitle = new Label();
	public ArrayList<Button> btnBuy;
	/**
	 * Y offset of the first row; rows follow every 70 scaled units, so row 2 starts at MARGIN_TOP
	 * + scalei(140).
	 */
	private final int MARGIN_TOP = Game.scalei(130);
	
	public Painter painterTitle;
	public Paint paintDesc;
	public Paint paintDark, paintBright;
	public Paint paintCenter;
	
	public UIBalloonText blnBomb;
	public UIBalloonText blnFreeze;
	public UIBalloonText blnSkip;

	public LayoutCoins() {
		
		// The title box is 48 units wide and starts 24 left of the buffer centre, which centres it
		// horizontally.
		lblTitle.setX(Game.mBufferCW - Game.scalei(24));
		lblTitle.setY(Game.scalei(10));
		lblTitle.setW(Game.scalei(48));
		lblTitle.setH(Game.scalei(48));
		lblTitle.setColor(0xfffff9ee);
		lblTitle.getPainter().setStrokeWidth(3.0f);
		lblTitle.getPainter().setStrokeColor(0xffff7200);
		lblTitle.setSize(Game.scalei(20));
		lblTitle.setText(R.string.res_buy_coins);
		lblTitle.setHorizontalAlign((byte) 0);
		
		btnBuy = new ArrayList<Button>();
		for(int a=0; a< ManagerShop.itemsCoins.size(); a++) {
			Button btn = new Button();
			btn.setX(Game.mBufferWidth - Game.scalei(70));
			// Each button sits 3 units below its row top and is 64 high, so it stays inside the
			// 70-unit row that drawItem paints.
			btn.setY(MARGIN_TOP + Game.scalei(a * 70 + 3));
			btn.setW(Game.scalei(70));
			btn.setH(Game.scalei(64));
			btn.setBackgrounds(getBitmap(30), null, null, null);
			btn.setNinePatch(false);
			btn.setSound(App.sndClick);
			btn.setTextSize(14.0f);
			btn.setText(ManagerShop.itemsCoins.get(a).priceReal);
			btnBuy.add(btn);
		}
		
		painterTitle = new Painter();
		painterTitle.setStrokeColor(0xff00ffde);
		painterTitle.setStrokeWidth(3.0f);
		painterTitle.setFontColor(0xffdbfff2);
		painterTitle.setFontSize(Game.scalei(14));
		painterTitle.setFontAlign(Paint.Align.LEFT);

		paintDesc = Label.getDefaultPaint();
		paintDesc.setTextSize(Game.scalei(9));
		paintDesc.setColor(0xffffffff);
		paintDesc.setTextAlign(Paint.Align.LEFT);
		
		paintDark = new Paint();
		paintDark.setColor(0xaa0d1d5b);
		
		paintBright = new Paint();
		paintBright.setColor(0x770066ff);
		
		paintCenter = Label.getDefaultPaint();
		// For these gfxlang codes the footer text is drawn at 6 scaled units instead of 12, half
		// the usual size.
		if ("de".equals(Game.getResString(R.string.gfxlang)) || "es".equals(Game.getResString(R.string.gfxlang)) || "it".equals(Game.getResString(R.string.gfxlang)) || "nl".equals(Game.getResString(R.string.gfxlang)) || "pt-rBR".equals(Game.getResString(R.string.gfxlang)) || "ro".equals(Game.getResString(R.string.gfxlang))) {
			paintCenter.setTextSize(Game.scalei(6));
		} else {
			paintCenter.setTextSize(Game.scalei(12));
		}
		paintCenter.setColor(0xffffffff);
		paintCenter.setTextAlign(Paint.Align.CENTER);
		
		blnBomb = new UIBalloonText();
		blnFreeze = new UIBalloonText();
		blnSkip = new UIBalloonText();
	}

	@Override
	public void onAction() {

		blnBomb.onAction();
		blnFreeze.onAction();
		blnSkip.onAction();
		
		for(int a=0; a<btnBuy.size(); a++)
			btnBuy.get(a).onAction();
	}
	
	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(0), 0,  0, Game.mBufferWidth, Game.mBufferHeight);
		
		lblTitle.onRender();
		
		// Rows are drawn before the buttons so that each button sits over its row's stripe.
		for(int a=0; a<ManagerShop.itemsCoins.size(); a++)
			drawItem(a);
		
		for(int a=0; a<btnBuy.size(); a++)
			btnBuy.get(a).onRender();

		// Image 54 is drawn at the list top and again 280 units lower, which is four rows of 70.
		Game.drawBitmap(Game.getBitmap(54),0, MARGIN_TOP);
		Game.drawBitmap(Game.getBitmap(54),0, MARGIN_TOP + Game.scalei(280));

		blnBomb.onRender();
		blnFreeze.onRender();
		blnSkip.onRender();
		
		// The balance text is drawn at x 160, with image 53 just left of it at x 130.
		Game.drawText(String.valueOf(App.money),Game.scalei(160), Game.scalei(95), App.paintMoney);
		Game.drawBitmap(Game.getBitmap(53),Game.scalei(130), Game.scalei(75));

		Game.drawText(Game.getResString(R.string.res_remove_ads), Game.mBufferCW, Game.mBufferHeight - Game.scalei(30), paintCenter);
	}
	
	private void drawItem(int index) {
		UIShopItem item = ManagerShop.itemsCoins.get(index);
		
		// Even rows use paintDark and odd rows use paintBright, for example index 0 dark, 1
		// bright, 2 dark.
		Game.drawRect(0, MARGIN_TOP +  Game.scalei(index * 70), Game.mBufferWidth, Game.scalei(70), (index%2 == 0)?paintDark:paintBright);
		
		Game.drawBitmap(Game.getBitmap(item.res_icon), Game.scalei(0), MARGIN_TOP + Game.scalei(5 + index * 70));

		// The title and description share the x 65 column to the right of the icon, at 30 and 50
		// units below the row top.
		painterTitle.draw(Game.getResString(item.res_title), Game.scalei(65), MARGIN_TOP + Game.scalei(30) + Game.scalei(index * 70));
		
		Game.drawText(Game.getResString(item.res_desc), Game.scalei(65), MARGIN_TOP + Game.scalei(50) + Game.scalei(index * 70), paintDesc);
	}
}
