/*
 * Robolectric tests of the world and level lists, driven by taps and drags in design units through
 * GameRunner.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.StageManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {

	/**
	 * Presses Play on the menu and waits out the pulse, which opens the world list (stage 3).
	 */
	static GameRunner worlds() throws Exception {
		GameRunner g = new GameRunner().start();
		g.press(160, 143);
		assertSame(StageManager.getStage(3), g.stage());
		return g;
	}

	/**
	 * Clicks Yes on the newest dialog and idles the main looper so that its posted work has run.
	 */
	static Dialog yes() {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btnYes).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}

	@Test
	public void worldOneOpensItsLevelsAndDragScrollsWithoutSelecting() throws Exception {
		GameRunner g = worlds();
		StagePack s = (StagePack) g.stage();
		// A downward drag from the top stays at scroll 0. Dragging up 300 units scrolls 300 and
		// selects nothing.
		g.drag(160, 100, 160, 400);
		assertEquals(0, s.scrollY);
		g.drag(160, 400, 160, 100);
		assertEquals(300, s.scrollY);
		assertSame(s, g.stage());
		ManagerProgress.unlockPack(4);
		// With scroll 300, y 120 is row (120 - 80 + 300) / 80 = 4, which is World 5.
		g.tap(160, 120);
		assertSame(StageManager.getStage(4), g.stage());
		assertEquals(4, App.currentPack);
		assertEquals("World 5", ((StageLevel) g.stage()).res_title);
		g.back();
		s.scrollY = 99999;
		g.frames(1);
		// Scroll is clamped to 60 rows of 80, plus the 80 top margin and the 50 bottom margin,
		// less the 480 height: 4450.
		assertEquals(60 * 80 + 80 - 480 + 50, s.scrollY);
		s.scrollY = 0;
		g.tap(160, 120);
		assertSame(StageManager.getStage(4), g.stage());
		assertEquals(0, App.currentPack);
		g.back();
		assertSame(s, g.stage());
		g.back();
		assertSame(StageManager.getStage(1), g.stage());
	}

	@Test
	public void lockedWorldIsBoughtWithEnoughCoinsElseOffersTheCoinStore() throws Exception {
		GameRunner g = worlds();
		App.money = 200;
		// Row 2 is World 3, priced 200. The confirm dialog has a No button, and Yes spends all
		// 200.
		g.tap(160, 280);
		assertNotNull(yes().findViewById(R.id.btnNo));
		assertEquals(0, App.money);
		assertTrue(ManagerProgress.isUnlocked(2));
		assertEquals("World 3 unlocked!", ShadowToast.getTextOfLatestToast());
		assertSame(StageManager.getStage(3), g.stage());
		App.money = 99;
		// Row 1 costs 100, one more than the balance, so the dialog has only Yes, which opens the
		// coin store.
		g.tap(160, 200);
		assertNull(yes().findViewById(R.id.btnNo));
		assertEquals(99, App.money);
		assertFalse(ManagerProgress.isUnlocked(1));
		assertSame(StageManager.getStage(6), g.stage());
		g.back();
		assertSame(StageManager.getStage(3), g.stage());
		assertFalse(StageCoins.fromPack);
		g.back();
		assertSame(StageManager.getStage(1), g.stage());
	}

	@Test
	public void levelsStartPlayOrSayLockedAndBackGoesToWorlds() throws Exception {
		GameRunner g = worlds();
		g.tap(160, 120);
		// Level 3 of a fresh world is locked, so a toast shows and the list stays.
		g.tap(160, 280);
		assertEquals(g.app.getString(R.string.level_locked), ShadowToast.getTextOfLatestToast());
		assertSame(StageManager.getStage(4), g.stage());
		g.back();
		assertSame(StageManager.getStage(3), g.stage());
		g.tap(160, 120);
		g.tap(160, 120);
		assertSame(StageManager.getStage(2), g.stage());
		assertEquals(0, StagePlay.p + StagePlay.l);
		// The first level opens with the tutorial; its state is read from the private field.
		Field f = StagePlay.class.getDeclaredField("layoutTuto");
		f.setAccessible(true);
		assertTrue(((GameObject) f.get(g.stage())).enabled);
	}
}
