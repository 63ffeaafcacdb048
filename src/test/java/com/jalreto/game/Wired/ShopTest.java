/*
 * Checks the shop, stage 5, whose item rows are bought with coins, and the coin store, stage 6,
 * whose purchases go through Billing and credit coins only when the static Billing.paid flag is
 * set; both tests also check that the results survive a restart.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;
import com.jalreto.lib.InAppBilling.Billing;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/**
	 * paid is static, so it is cleared after each test to keep a paid state from leaking into the
	 * next.
	 */
	@After
	public void unpaid() {
		Billing.paid = false;
	}

	static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void rowsBuyWithCoinsAndBackGoesToTheMenu() throws Exception {
		GameRunner g = new GameRunner().start();
		App.money = 800;
		g.press(160, 243);
		assertSame(StageManager.getStage(5), g.stage());
		// Rows sit at y 160, 230, 300 and 370, and the fifth tap, at i % 4 = 0, repeats the first.
		// The first three rows cost 100 for 3 bombs, freezers or skips, the fourth 500 for 3 of
		// each, so the repeat at 0 coins buys nothing.
		int[][] after = { { 700, 6, 3, 3 }, { 600, 6, 6, 3 }, { 500, 6, 6, 6 }, { 0, 9, 9, 9 }, { 0, 9, 9, 9 } };
		for (int i = 0; i < 5; i++) {
			g.tap(285, 160 + 70 * (i % 4));
			assertArrayEquals(after[i], new int[] { App.money, App.nbBombs, App.nbFreezers, App.nbSkips });
		}
		assertEquals(text(R.string.res_not_enough_money), ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		// buffer is Game's private static bitmap, hence get(null); 10 by 10 patches at x 165, 230
		// and 295 from y 105 must each hold more than 5 white pixels.
		Field f = Game.class.getDeclaredField("buffer");
		f.setAccessible(true);
		Bitmap screen = (Bitmap) f.get(null);
		for (int x = 165; x <= 295; x += 65) {
			int white = 0;
			for (int i = 0; i < 100; i++) if (screen.getPixel(x + i % 10, 105 + i / 10) == Color.WHITE) white++;
			assertTrue("count at " + x, white > 5);
		}
		g.back();
		assertSame(StageManager.getStage(1), g.stage());
		g.restart();
		assertArrayEquals(after[4], new int[] { App.money, App.nbBombs, App.nbFreezers, App.nbSkips });
	}

	@Test
	public void coinStoreCreditsOnlyPaidPacks() throws Exception {
		GameRunner g = new GameRunner().start();
		List<String> asked = new ArrayList<String>();
		Billing.Listener app = Billing.listener;
		// The wrapper records each product id asked for and still passes the answer to the app's
		// own listener.
		Billing.listener = (id, paid) -> { asked.add(id); app.onPurchaseAnswer(id, paid); };
		g.press(160, 243);
		g.tap(160, 445);
		assertSame(StageManager.getStage(5), g.stage());
		g.frames(30);
		assertSame(StageManager.getStage(6), g.stage());
		for (int i = 0; i < 4; i++) g.tap(285, 165 + 70 * i);
		assertEquals(Arrays.asList("wired_coins_1", "wired_coins_2", "wired_coins_3", "wired_coins_4"), asked);
		assertEquals(0, App.money);
		assertFalse(App.adsDisabled);
		assertEquals(0, ShadowToast.shownToastCount());
		Billing.paid = true;
		// Paid rows add 1000, 5000, 20000 and 50000 coins, checked here as running totals.
		int[] money = { 1000, 6000, 26000, 76000 };
		for (int i = 0; i < 4; i++) {
			g.tap(285, 165 + 70 * i);
			assertEquals(money[i], App.money);
		}
		assertTrue(App.adsDisabled);
		assertEquals(text(R.string.money_bought), ShadowToast.getTextOfLatestToast());
		g.restart();
		assertEquals(76000, App.money);
		assertTrue(App.adsDisabled);
	}
}
