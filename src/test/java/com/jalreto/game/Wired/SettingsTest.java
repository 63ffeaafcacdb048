/*
 * Checks the settings screen, stage 7, and ManagerProgress: the music and sound switches, the
 * about dialog, that progress, coins and item counts come back after g.restart(), and the progress
 * rules, including a reset when the save file cannot be read. Switch states are read through
 * Game's preferences and the checkboxes' bitmaps, 17 when off and 18 when on.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * 270,432 opens settings from the screen shown at start; layout is private, so it is read by
	 * reflection.
	 */
	static LayoutSettings settings(GameRunner g) throws Exception {
		g.press(270, 432);
		assertSame(StageManager.getStage(7), g.stage());
		Field f = StageSettings.class.getDeclaredField("layout");
		f.setAccessible(true);
		return (LayoutSettings) f.get(g.stage());
	}

	@Test
	public void switchesAreKeptAndAboutShowsTextAndVersion() throws Exception {
		GameRunner g = new GameRunner().start();
		LayoutSettings l = settings(g);
		// Music off stops the menu music at once, and the switch stays off through back and a
		// restart, so the music does not return.
		g.tap(270, 200);
		assertFalse(Game.getMusicEnable());
		assertFalse(App.musicMenu.isPlaying());
		assertSame(Game.getBitmap(17), l.chkMusic.bmpNormal);
		g.tap(270, 255);
		assertFalse(Game.getSoundEnable());
		assertSame(Game.getBitmap(17), l.chkSound.bmpNormal);
		g.back();
		assertFalse(App.musicMenu.isPlaying());
		g.restart();
		assertFalse(App.musicMenu.isPlaying());
		l = settings(g);
		assertFalse(Game.getSoundEnable());
		assertSame(Game.getBitmap(17), l.chkMusic.bmpNormal);
		g.tap(270, 200);
		assertTrue(App.musicMenu.isPlaying());
		assertSame(Game.getBitmap(18), l.chkMusic.bmpNormal);
		// 160,393 opens the about dialog, whose web view must hold the about text and 1.0.
		g.tap(160, 393);
		WebView w = ShadowDialog.getLatestDialog().findViewById(R.id.webAbout);
		String html = shadowOf(w).getLastLoadData().data;
		assertTrue(html.contains(g.app.getString(R.string.about)));
		assertTrue(html.contains("1.0"));
		g.back();
		assertSame(StageManager.getStage(1), g.stage());
	}

	@Test
	public void progressSurvivesARestart() throws Exception {
		GameRunner g = new GameRunner().start();
		ManagerProgress.addScore(0, 2, 2);
		ManagerProgress.unlockPack(5);
		ManagerProgress.setMaxLevel(0, 4);
		App.money = 1234;
		App.nbBombs = 7;
		App.nbSkips = 1;
		App.nbFreezers = 0;
		App.adsDisabled = true;
		g.restart();
		assertEquals(2, ManagerProgress.getScore(0, 2));
		assertTrue(ManagerProgress.isUnlocked(5));
		assertEquals(4, ManagerProgress.getMaxLevel(0));
		assertEquals(1234, App.money);
		assertEquals(7, App.nbBombs);
		assertEquals(1, App.nbSkips);
		assertEquals(0, App.nbFreezers);
		assertTrue(App.adsDisabled);
	}

	@Test
	public void progressRules() throws Exception {
		GameRunner g = new GameRunner().start();
		// setMaxLevel never lowers: 3 after 5 leaves 5. Levels up to the max are open, the next is
		// not, and level 0 of pack 3 is open though pack 3 itself is locked.
		ManagerProgress.setMaxLevel(1, 5);
		ManagerProgress.setMaxLevel(1, 3);
		assertEquals(5, ManagerProgress.getMaxLevel(1));
		assertTrue(ManagerProgress.isUnlocked(1, 5));
		assertFalse(ManagerProgress.isUnlocked(1, 6));
		assertTrue(ManagerProgress.isUnlocked(3, 0));
		// addScore keeps the best stars, 3 over a later 1.
		ManagerProgress.addScore(1, 1, 3);
		ManagerProgress.addScore(1, 1, 1);
		assertEquals(3, ManagerProgress.getScore(1, 1));
		assertEquals(1, ManagerProgress.getPackProgress(1));
		assertTrue(ManagerProgress.isUnlocked(0));
		// Pack 3 unlocks only when pack 2's max level reaches 100, not at 99.
		ManagerProgress.setMaxLevel(2, 99);
		assertFalse(ManagerProgress.isUnlocked(3));
		ManagerProgress.setMaxLevel(2, 100);
		assertTrue(ManagerProgress.isUnlocked(3));
		App.money = 50;
		// A save file that does not parse makes init reset to defaults: 0 coins, 3 bombs, no
		// scores and no packs.
		FileOutputStream out = new FileOutputStream(new File(g.app.getFilesDir(), "wired/progress.bin"));
		out.write("not progress".getBytes());
		out.close();
		ManagerProgress.init();
		assertEquals(0, App.money);
		assertEquals(3, App.nbBombs);
		assertTrue(App.scores.isEmpty() && App.packs.isEmpty());
	}
}
