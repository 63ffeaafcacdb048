/*
 * Starts the game and checks the first state: stage 1 shown with the menu music playing, four shop
 * items loaded and a stock of 3 bombs.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.engine.StageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheMenuWithItsMusic() throws Exception {
		GameRunner g = new GameRunner().start();
		assertSame(StageManager.getStage(1), g.stage());
		assertTrue(App.musicMenu.isPlaying());
		assertEquals(4, ManagerShop.itemsShop.size());
		assertEquals(3, App.nbBombs);
	}
}
