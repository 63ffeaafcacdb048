package com.jalreto.game.Wired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.engine.StageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheMenuWithMusicAndPlayOpensTheWorlds() {
		GameRunner g = new GameRunner().start();
		assertTrue(App.musicMenu.isPlaying());
		assertEquals(3, App.nbBombs);
		g.press(160, 143);
		assertEquals(3, App.nextStage == 0 ? 3 : -1);
	}
}
