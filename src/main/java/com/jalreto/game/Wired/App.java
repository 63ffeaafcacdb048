/*
 * Launcher activity that starts the engine, loads the saved progress and the shop, creates the
 * sounds and the money paint, lays two hidden ad boxes over the game view, registers the seven
 * stages and opens stage 1. Its static fields are the state that the stages read and change
 * between frames, and onPause and exit write it out through ManagerProgress.save. A stage asks for
 * a switch by setting nextStage, and goNext performs it once isReadyForNext is true. Purchase
 * answers come back through onPurchaseAnswer.
 */
package com.jalreto.game.Wired;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Music;
import com.jalreto.game.engine.Sound;
import com.jalreto.game.engine.StageManager;
import com.jalreto.lib.InAppBilling.Billing;

import java.util.HashMap;

/**
 * The launcher activity and the game's shared state. It sets up the engine, loads the progress
 * and the shop, registers the stages and opens the menu.
 */
public class App extends Activity implements Billing.Listener {

	public static final boolean IN_APP = true;

	/**
	 * Coin balance: a paid purchase adds to it, and shop items and world unlocks spend it.
	 */
	public static int money;
	public static HashMap<Integer, ClassScore> scores;
	public static HashMap<Integer, ClassPack> packs;
	public static int nbBombs;
	public static int nbSkips;
	public static int nbFreezers;
	public static boolean adsDisabled;
	public static int currentPack;
	/** Stage that goNext opens once the pressed button's pulse has ended; 0 for none. */
	public static int nextStage;
	public static boolean isReadyForNext;

	public static Paint paintMoney;
	public static Sound sndClick;
	public static Sound sndMoney;
	public static Sound sndBoom;
	public static Music musicMenu;

	/** Coins of the products wired_coins_1 to wired_coins_4. */
	private static final int[] COINS = { 1000, 5000, 20000, 50000 };

	private static View banner;
	private static View square;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Game.init comes before every other Game call here, such as scalei and getView.
		Game.init(this);
		ManagerProgress.init();
		ManagerShop.init();
		// Statics outlive the activity within a process, so these are reset on each creation.
		currentPack = 0;
		nextStage = 0;
		isReadyForNext = false;

		sndClick = new Sound(R.raw.click);
		sndMoney = new Sound(R.raw.money);
		sndBoom = new Sound(R.raw.boom);
		musicMenu = new Music(R.raw.music);

		paintMoney = Label.getDefaultPaint();
		paintMoney.setColor(0xffffd200);
		paintMoney.setTextSize(Game.scalei(20));
		paintMoney.setTextAlign(Paint.Align.LEFT);

		// Registers this activity so that purchase answers reach onPurchaseAnswer.
		Billing.listener = this;

		setContentView(Game.getView());
		// addContentView lays these boxes over the game view set just above. The banner is 320 by
		// 50 at the bottom; the square is 250 by 200 and starts 100 down. Both are centred and
		// scaled.
		banner = addPlaceholder(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Game.scalei(320), Game.scalei(50));
		square = addPlaceholder(Gravity.TOP | Gravity.CENTER_HORIZONTAL, Game.scalei(100), Game.scalei(250), Game.scalei(200));

		// Ids for Game.setStage: 1 menu, 2 play, 3 worlds, 4 levels, 5 shop, 6 coins, 7 settings.
		StageManager.add(1, new StageMenu());
		StageManager.add(2, new StagePlay());
		StageManager.add(3, new StagePack());
		StageManager.add(4, new StageLevel());
		StageManager.add(5, new StageShop());
		StageManager.add(6, new StageCoins());
		StageManager.add(7, new StageSettings());
		Game.setStage(1);
	}

	/** A plain grey box where an ad would be; hidden until shown. */
	private View addPlaceholder(int gravity, int top, int w, int h) {
		TextView v = new TextView(this);
		v.setText("Ad");
		v.setGravity(Gravity.CENTER);
		v.setBackgroundColor(0xff707070);
		v.setVisibility(View.GONE);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, gravity);
		lp.topMargin = top;
		addContentView(v, lp);
		return v;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Progress is written on every pause, so it survives the process being stopped.
		ManagerProgress.save();
		musicMenu.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		musicMenu.play();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Game.stop();
	}

	@Override
	public void onBackPressed() {
		// Hands the key to the engine; super is not called, so back does not finish the activity.
		Game.onBackButton();
	}

	/** Credits a paid coin pack and turns the ads off; an unpaid answer changes nothing. */
	public void onPurchaseAnswer(String productId, boolean paid) {
		if (paid) {
			// The id's last digit picks the pack: wired_coins_3 gives '3' - '1' = 2, so 20000
			// coins. Ids must end in 1 to 4.
			money += COINS[productId.charAt(productId.length() - 1) - '1'];
			// Any paid pack turns the ads off and hides both boxes at once.
			adsDisabled = true;
			hideBanner();
			hideSquare();
			ManagerProgress.save();
			Toast.makeText(this, R.string.money_bought, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Clears nextStage before switching, so each request opens its stage once. While
	 * isReadyForNext is false, the request waits for a later call.
	 */
	public static void goNext() {
		if (nextStage != 0 && isReadyForNext) {
			int stage = nextStage;
			nextStage = 0;
			Game.setStage(stage);
		}
	}

	public static void exit() {
		ManagerProgress.save();
		Game.getContext().finish();
	}

	/** The coin icon and the balance, at the top left. */
	public static void drawMoney() {
		// Draws the coin bitmap at (5, 5), then the balance left-aligned from x 35 on baseline 24,
		// all in scaled units.
		Game.drawBitmap(Game.getBitmap(53), Game.scalei(5), Game.scalei(5));
		Game.drawText(String.valueOf(money), Game.scalei(35), Game.scalei(24), paintMoney);
	}

	public static void showBanner() {
		// Does nothing once ads are disabled; the hide methods always hide.
		if (!adsDisabled) banner.setVisibility(View.VISIBLE);
	}

	public static void hideBanner() {
		banner.setVisibility(View.GONE);
	}

	public static void showSquare() {
		if (!adsDisabled) square.setVisibility(View.VISIBLE);
	}

	public static void hideSquare() {
		square.setVisibility(View.GONE);
	}
}
