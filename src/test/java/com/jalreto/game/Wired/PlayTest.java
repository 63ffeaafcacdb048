/*
 * Drives the play stage under Robolectric through GameRunner taps, drags, back presses and frame
 * steps, reading private fields and calling the private crossing check by reflection. The helpers
 * share StagePlay's static state: play and enter pick a pack and level by their menu rows, solve
 * reads the current p, l, dots and timerGoodJob, and tangled replaces gaConnexions. The tests
 * cover the tutorial, winning and its rewards, the win screen's buttons, the pause menu, the
 * purchase dialog, and a check of every level's data.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.*;

import android.app.Dialog;
import com.jalreto.game.engine.StageManager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	static GameRunner play(int p, int l) {
		GameRunner g = new GameRunner().start();
		ManagerProgress.setMaxLevel(p, l);
		g.press(160, 143);
		enter(g, p, l);
		return g;
	}

	/**
	 * Menu rows are 80 units apart from y 120, so pack 1, level 0 taps y 200 and then y 120. Pack
	 * 0 level 0 opens the tutorial, which the five taps at 160,332 step through before play
	 * starts.
	 */
	static void enter(GameRunner g, int p, int l) {
		g.tap(160, 120 + 80 * p);
		g.tap(160, 120 + 80 * l);
		if (p + l == 0) for (int i = 0; i < 5; i++) g.tap(160, 332);
	}

	/**
	 * Each solution row holds the target x, target y and dot index, and that dot is dragged from
	 * where it is to the target. timerGoodJob is -1 on a freshly entered level and positive once
	 * won, so moves after the win are skipped.
	 */
	static void solve(GameRunner g) {
		for (int[] s : ManagerLevels.getLevel(StagePlay.p, StagePlay.l).solutions) {
			ObjectDot d = StagePlay.gaDots.get(s[2]);
			if (StagePlay.timerGoodJob < 0) g.drag((int) d.x, (int) d.y, s[0], s[1]);
		}
	}

	/**
	 * getDeclaredField looks only in the runtime class of o, not its superclasses, so the field
	 * must be declared there.
	 */
	static Object f(Object o, String n) throws Exception {
		Field x = o.getClass().getDeclaredField(n);
		x.setAccessible(true);
		return x.get(o);
	}

	static void wait15s(GameRunner g) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
		g.frames(1);
	}

	static ObjectDot dot(int x, int y) {
		ObjectDot d = new ObjectDot();
		d.x = x;
		d.y = y;
		return d;
	}

	/** Inside the screen, below the chrono, above the item bar. */
	static void clear(int x, int y) {
		assertTrue(x + "," + y, x >= 24 && x <= 296 && y >= 80 && y <= 386);
	}

	/** StagePlay's own crossing check over these wires. */
	static boolean tangled(ObjectDot[] d, int[][] wires) throws Exception {
		StagePlay.gaConnexions = new ArrayList<ObjectConnexion>();
		for (int[] w : wires) {
			ObjectConnexion c = new ObjectConnexion();
			c.dotStart = d[w[0]];
			c.dotEnd = d[w[1]];
			StagePlay.gaConnexions.add(c);
		}
		// gaConnexions has just been replaced by wires built from index pairs into d. checkTangled
		// is private, so it is invoked on stage 2, the StagePlay instance, and it also sets
		// isTangled on each connection.
		Method m = StagePlay.class.getDeclaredMethod("checkTangled");
		m.setAccessible(true);
		return (Boolean) m.invoke(StageManager.getStage(2));
	}

	@Test
	public void tutorialStepsThenPlay() throws Exception {
		GameRunner g = new GameRunner().start();
		g.press(160, 143);
		g.tap(160, 120);
		g.tap(160, 120);
		LayoutTuto t = (LayoutTuto) f(g.stage(), "layoutTuto");
		UIItemsBar b = (UIItemsBar) f(t, "bar");
		ObjectDot d = StagePlay.gaDots.get(0);
		float x = d.x;
		// During the tutorial neither this drag nor the back button has an effect: the dot keeps
		// its x and pause stays off.
		g.drag((int) x, (int) d.y, 160, 60);
		g.back();
		assertFalse(((LayoutPause) f(g.stage(), "layoutPause")).enabled);
		for (int i = 0; i < 5; i++) {
			assertEquals(i, t.step);
			assertTrue(t.enabled);
			assertFalse(StagePlay.chrono.enabled);
			assertTrue(b.visible);
			// From step 1 exactly one bar button is enabled, in the order bomb, freeze, skip,
			// shop.
			if (i > 0) assertArrayEquals(new boolean[] { i == 1, i == 2, i == 3, i == 4 }, new boolean[] {
					b.btnBomb.enabled, b.btnFreeze.enabled, b.btnSkip.enabled, b.btnShop.enabled });
			g.tap(160, 332);
		}
		assertEquals(x, d.x, 0);
		assertFalse(t.enabled);
		assertTrue(StagePlay.chrono.enabled);
		g.drag((int) x, (int) d.y, 160, 60);
		assertEquals(160, d.x, 0);
	}

	@Test
	public void solvingWinsStarsCoinsProgressAndNext() throws Exception {
		GameRunner g = play(0, 0);
		solve(g);
		assertTrue(StagePlay.timerGoodJob > 0);
		for (ObjectConnexion c : StagePlay.gaConnexions) assertFalse(c.isTangled);
		assertEquals(3, ManagerProgress.getScore(0, 0));
		assertEquals(1, ManagerProgress.getMaxLevel(0));
		LayoutGoodJob j = (LayoutGoodJob) f(g.stage(), "layoutGoodJob");
		// The win screen comes only after frames pass: off right after the win, on after 30
		// frames, with the 30 coins credited within 62 more.
		assertFalse(j.enabled);
		g.frames(30);
		assertTrue(j.enabled);
		g.frames(62);
		assertEquals(30, App.money);
		g.tap(265, 432);
		assertEquals(1, StagePlay.l);
		assertEquals(-1, StagePlay.timerGoodJob);
		assertEquals(ManagerLevels.getLevel(0, 1).dots.length, StagePlay.gaDots.size());
		assertFalse(((MessageText) f(g.stage(), "message")).visible);
	}

	@Test
	public void shopAndRetryFromGoodJobKeepBestStars() throws Exception {
		GameRunner g = play(0, 0);
		solve(g);
		g.frames(92);
		g.tap(165, 432);
		assertSame(StageManager.getStage(5), g.stage());
		assertTrue(StageShop.backToGame);
		g.back();
		assertSame(StageManager.getStage(2), g.stage());
		g.frames(60);
		assertTrue(((LayoutGoodJob) f(g.stage(), "layoutGoodJob")).enabled);
		assertEquals(30, App.money);
		g.tap(55, 432);
		assertEquals(0, StagePlay.l);
		assertEquals(-1, StagePlay.timerGoodJob);
		assertEquals(ManagerLevels.getLevel(0, 0).dots[0][0], (int) StagePlay.gaDots.get(0).x);
		// After 15 seconds the same solve earns 2 stars, but the stored score keeps the best, 3,
		// and no coins are added.
		wait15s(g);
		solve(g);
		g.frames(92);
		assertEquals(2, f(g.stage(), "stars"));
		assertEquals(3, ManagerProgress.getScore(0, 0));
		assertEquals(30, App.money);
	}

	@Test
	public void nextPastThePackDataReturnsToLevels() throws Exception {
		GameRunner g = play(1, 0);
		ObjectDot rock = StagePlay.gaDots.get(0);
		assertTrue(rock.rock);
		g.drag((int) rock.x, (int) rock.y, 160, 60);
		assertEquals(ManagerLevels.getLevel(1, 0).dots[0][0], (int) rock.x);
		solve(g);
		assertTrue(StagePlay.timerGoodJob > 0);
		g.frames(92);
		g.tap(265, 432);
		assertSame(StageManager.getStage(4), g.stage());
	}

	@Test
	public void pauseContinueResetLeave() throws Exception {
		GameRunner g = play(0, 2);
		ObjectDot d = StagePlay.gaDots.get(0);
		g.drag((int) d.x, (int) d.y, (int) d.x + 10, (int) d.y + 10);
		// Back opens pause and stops the chrono; the 15 seconds spent paused are not counted, as
		// the chrono is still at step 0 after continue at 265,402.
		g.back();
		LayoutPause lp = (LayoutPause) f(g.stage(), "layoutPause");
		assertTrue(lp.enabled);
		assertFalse(StagePlay.chrono.enabled);
		wait15s(g);
		g.tap(265, 402);
		assertTrue(StagePlay.chrono.enabled);
		assertEquals(0, StagePlay.chrono.getStep());
		g.back();
		g.back();
		assertFalse(lp.enabled);
		assertTrue(StagePlay.chrono.enabled);
		g.back();
		g.tap(160, 402);
		assertEquals(ManagerLevels.getLevel(0, 2).dots[0][0], (int) StagePlay.gaDots.get(0).x);
		assertTrue(StagePlay.chrono.enabled);
		g.back();
		g.tap(55, 402);
		assertSame(StageManager.getStage(4), g.stage());
	}

	@Test
	public void threeStarsWithCoinsForTheLockedNextWorldAskToBuyIt() throws Exception {
		// With 70 coins the 3-star win brings 100, and a dialog appears only after the coins, not
		// at frame 31. A second win from 99 coins shows no new dialog.
		GameRunner g = play(0, 0);
		App.money = 70;
		solve(g);
		g.frames(31);
		assertNull(ShadowDialog.getLatestDialog());
		g.frames(60);
		assertEquals(100, App.money);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.btnYes).performClick();
		g.frames(1);
		assertSame(StageManager.getStage(3), g.stage());
		enter(g, 0, 0);
		App.money = 99;
		solve(g);
		g.frames(92);
		assertSame(d, ShadowDialog.getLatestDialog());
	}

	@Test
	public void wiresCrossOnlyWhenTheyShareNoDot() throws Exception {
		new GameRunner().start();
		// Dots 0 to 3 are the corners of a 10-unit square, so 0-1 and 2-3 are diagonals crossing
		// at 5,5. 0-3 lies on y 0 while 4-5 crosses y 0 at x 25, past its end; 0-3 and 2-1 are
		// parallel.
		ObjectDot[] d = { dot(0, 0), dot(10, 10), dot(0, 10), dot(10, 0), dot(20, 5), dot(30, -5) };
		assertTrue(UtilPlay.segmentIntersect(d[0], d[1], d[2], d[3]));
		assertFalse(UtilPlay.segmentIntersect(d[0], d[3], d[4], d[5]));
		assertFalse(UtilPlay.segmentIntersect(d[0], d[3], d[2], d[1]));
		// segmentIntersect counts a shared end dot as a crossing, yet checkTangled finds no tangle
		// among 0-1, 0-3 and 1-2, whose pairs either share a dot or are parallel.
		assertTrue(UtilPlay.segmentIntersect(d[0], d[1], d[0], d[3]));
		assertFalse(tangled(d, new int[][] { { 0, 1 }, { 0, 3 }, { 1, 2 } }));
		assertTrue(tangled(d, new int[][] { { 0, 1 }, { 2, 3 }, { 4, 5 } }));
		assertTrue(StagePlay.gaConnexions.get(0).isTangled && StagePlay.gaConnexions.get(1).isTangled);
		assertFalse(StagePlay.gaConnexions.get(2).isTangled);
	}

	@Test
	public void everyLevelIsSolvableAndStartsTangled() throws Exception {
		new GameRunner().start();
		for (int p = 0; p < 60; p++) {
			int l = 0;
			for (ClassLevel v; (v = ManagerLevels.getLevel(p, l)) != null; l++) {
				ObjectDot[] d = new ObjectDot[v.dots.length];
				for (int i = 0; i < d.length; i++) d[i] = dot(v.dots[i][0], v.dots[i][1]);
				// Each level must start tangled and be untangled by moving its solution dots, with
				// both start and end places of the dots inside the clear area.
				assertTrue(p + "/" + l, tangled(d, v.connections));
				for (int[] s : v.solutions) d[s[2]] = dot(s[0], s[1]);
				for (int[] s : v.solutions) clear(v.dots[s[2]][0], v.dots[s[2]][1]);
				for (ObjectDot o : d) clear((int) o.x, (int) o.y);
				assertFalse(p + "/" + l, tangled(d, v.connections));
			}
			// Pack 0 holds 10 levels and every other pack exactly 1.
			assertEquals(p == 0 ? 10 : 1, l);
		}
	}
}
