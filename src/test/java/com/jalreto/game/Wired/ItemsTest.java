/*
 * Robolectric tests of the bomb, freeze, skip and shop buttons of the item bar, played on the
 * third level of the first world.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.*;

import com.jalreto.game.engine.StageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

	static GameRunner bar() {
		GameRunner g = PlayTest.play(0, 2);
		g.tap(281, 442);
		g.frames(20);
		return g;
	}

	@Test
	public void bombBlowsUpOneDotAndItsWires() throws Exception {
		GameRunner g = bar();
		// The first press arms a random dot and spends a bomb; the second press only shows a
		// toast.
		g.tap(30, 442);
		assertEquals(2, App.nbBombs);
		ObjectDot b = null;
		for (ObjectDot d : StagePlay.gaDots) if (d.bomb) b = d;
		g.tap(30, 442);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bomb_already_active), ShadowToast.getTextOfLatestToast());
		assertEquals(2, App.nbBombs);
		// Expected state after the blast: every wire on the armed dot is gone, and each removed
		// wire takes one from the count of both its ends.
		int n = StagePlay.gaDots.size(), wires = StagePlay.gaConnexions.size();
		int[] left = new int[n];
		for (ObjectDot d : StagePlay.gaDots) left[d.index] = d.nbconnex;
		for (ObjectConnexion c : StagePlay.gaConnexions)
			if (c.dotStart == b || c.dotEnd == b) { left[c.dotStart.index]--; left[c.dotEnd.index]--; wires--; }
		// Tapping the armed dot blows it up, and another dot can still be dragged afterwards.
		g.tap((int) b.x, (int) b.y);
		assertFalse(b.enabled);
		assertTrue(StagePlay.bomb.visible);
		assertEquals(wires, StagePlay.gaConnexions.size());
		for (ObjectDot d : StagePlay.gaDots) assertEquals(left[d.index], d.nbconnex);
		ObjectDot o = StagePlay.gaDots.get(b.index == 0 ? 1 : 0);
		g.drag((int) o.x, (int) o.y, 160, 60);
		assertEquals(160, o.x, 0);
		// The spent bomb was saved, so the count survives a restart.
		g.restart();
		assertEquals(2, App.nbBombs);
	}

	@Test
	public void freezeThenOffAndItemsOffAtZero() throws Exception {
		GameRunner g = bar();
		UIItemsBar bar = (UIItemsBar) PlayTest.f(g.stage(), "bar");
		// With no skips the skip button is off, and a tap there does not win.
		App.nbSkips = 0;
		PlayTest.wait15s(g);
		assertEquals(1, StagePlay.chrono.getStep());
		assertFalse(bar.btnSkip.enabled);
		g.tap(161, 442);
		assertEquals(-1, StagePlay.timerGoodJob);
		// Freezing resets the chrono's step to 0 and spends one freezer. The button then stays
		// off, so a second tap spends none.
		g.tap(97, 442);
		assertTrue(StagePlay.chrono.freeze);
		assertEquals(0, StagePlay.chrono.getStep());
		assertEquals(2, App.nbFreezers);
		assertFalse(bar.btnFreeze.enabled);
		g.tap(97, 442);
		assertEquals(2, App.nbFreezers);
		// A freeze set while paused still caps the seconds at 30 after one tick.
		StagePlay.chrono.pause();
		StagePlay.chrono.freeze(30);
		StagePlay.chrono.resume();
		StagePlay.chrono.onAction();
		assertTrue(StagePlay.chrono.getSeconds() <= 30);
	}

	@Test
	public void skipSolvesAndWinsWithoutStars() throws Exception {
		GameRunner g = bar();
		// Skip spends one, starts the countdown and places every dot at its solution coordinates.
		g.tap(161, 442);
		assertEquals(2, App.nbSkips);
		assertTrue(StagePlay.timerGoodJob > 0);
		for (int[] s : ManagerLevels.getLevel(0, 2).solutions) {
			assertEquals(s[0], (int) StagePlay.gaDots.get(s[2]).x);
			assertEquals(s[1], (int) StagePlay.gaDots.get(s[2]).y);
		}
		// After 92 frames the good-job screen is up. A skip earns no coins or stars but still
		// raises the max level to 3.
		g.frames(92);
		assertTrue(((LayoutGoodJob) PlayTest.f(g.stage(), "layoutGoodJob")).enabled);
		assertEquals(0, App.money);
		assertEquals(0, ManagerProgress.getScore(0, 2));
		assertEquals(3, ManagerProgress.getMaxLevel(0));
	}

	@Test
	public void barShopOpensTheShopAndBackResumes() throws Exception {
		GameRunner g = bar();
		// The bar's shop button sets backToGame and pauses the chrono; back returns to play and
		// resumes it.
		StageShop.backToGame = false;
		g.tap(225, 442);
		assertSame(StageManager.getStage(5), g.stage());
		assertTrue(StageShop.backToGame);
		assertFalse(StagePlay.chrono.enabled);
		g.back();
		assertSame(StageManager.getStage(2), g.stage());
		assertTrue(StagePlay.chrono.enabled);
	}
}
