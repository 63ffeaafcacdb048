/*
 * Robolectric tests of the menu: the stage buttons with their pulse, the share, link and
 * more-games buttons, and the quit dialog.
 */
package com.jalreto.game.Wired;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.jalreto.game.engine.StageManager;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void playShopSettingsOpenTheirStageAfterThePulse() throws Exception {
		GameRunner g = new GameRunner().start();
		// Each row holds x, y and the stage the button opens: Play 3, Shop 5, Settings 7.
		int[][] b = { { 160, 143, 3 }, { 160, 243, 5 }, { 270, 432, 7 } };
		for (int[] t : b) {
			g.tap(t[0], t[1]);
			// A tap only records nextStage. The stage changes after the 30-frame pulse, and goNext
			// clears the request.
			assertSame(StageManager.getStage(1), g.stage());
			assertFalse(App.isReadyForNext);
			assertEquals(t[2], App.nextStage);
			g.frames(30);
			assertSame(StageManager.getStage(t[2]), g.stage());
			assertEquals(0, App.nextStage);
			g.back();
			assertSame(StageManager.getStage(1), g.stage());
		}
	}

	@Test
	public void shareFacebookAndMoreGamesStartActivities() throws Exception {
		GameRunner g = new GameRunner().start();
		// Share opens a chooser around a send intent whose text is the share string, with the app
		// name in place of %1s.
		g.tap(121, 432);
		Intent c = shadowOf(g.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		assertEquals("Share Wired", c.getStringExtra(Intent.EXTRA_TITLE).toString());
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, s.getAction());
		assertEquals(g.app.getString(R.string.res_share_text).replace("%1s", "Wired"), s.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Play Wired with me", s.getStringExtra(Intent.EXTRA_SUBJECT));
		// This button starts a view intent for a link.
		g.tap(199, 432);
		Intent v = shadowOf(g.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, v.getAction());
		assertNotNull(v.getData());
		g.tap(160, 343);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), shadowOf(g.app).getNextStartedActivity().getComponent().getClassName());
		assertSame(StageManager.getStage(1), g.stage());
	}

	@Test
	public void quitDialogNoOtherGamesAndYes() throws Exception {
		GameRunner g = new GameRunner().start();
		StageMenu m = (StageMenu) g.stage();
		// Back opens the quit dialog over the menu, and the button at (160, 402) closes it; a
		// second back also closes it.
		g.back();
		assertTrue(m.layoutQuit.enabled);
		assertFalse(m.layout.enabled);
		g.tap(160, 402);
		assertFalse(m.layoutQuit.enabled);
		assertTrue(m.layout.enabled);
		g.back();
		g.back();
		assertTrue(m.layout.enabled);
		g.back();
		// The button at (265, 402) opens the more-games activity without quitting.
		g.tap(265, 402);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), shadowOf(g.app).getNextStartedActivity().getComponent().getClassName());
		assertFalse(g.app.isFinishing());
		App.money = 77;
		// Quitting finishes the activity after saving wired/progress.bin, so the balance of 77
		// comes back on restart.
		g.tap(55, 402);
		assertTrue(g.app.isFinishing());
		assertTrue(new File(g.app.getFilesDir(), "wired/progress.bin").exists());
		g.restart();
		assertEquals(77, App.money);
	}
}
