/*
 * Sliding item tray: a deploy toggle reveals bomb, freeze, skip and shop buttons, with the App
 * counts drawn beside them. onAction first handles the toggle. It then moves factor by 0.05 per
 * step toward 1 when deployed, or toward 0 when not, and places each button and count on a lerp
 * between right of the screen and its slot at y 410. After that it steps the four item buttons.
 * Callers read those buttons' onClick and call updateButtons to set enabled state from the counts
 * and clear the clicks.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;

public class UIItemsBar extends GameObject {

	public Button btnBomb;
	public Button btnFreeze;
	public Button btnSkip;
	public Button btnShop;
	public Button btnDeploy;
	/**
	 * 0 is closed and 1 fully open; at 0.05 per step a full slide takes about 20 steps.
	 */
	public float factor;
	/**
	 * x positions of the three count texts, which slide along with the buttons.
	 */
	private int xTextSkips, xTextFreezers, xTextBombs;
	public boolean deployed;
	
	public UIItemsBar() {
		// Item buttons start at scaled x and y of -200, outside the top-left; the slide itself
		// starts them right of the screen instead.
		btnBomb = new Button(
				Game.scalei(0), Game.scalei(-200), Game.scalei(70), Game.scalei(64), 
				false, null, null,
				Game.getBitmap(5), null, null, 
				Game.getBitmap(6));
		btnBomb.setNinePatch(false);
		btnFreeze = new Button(
				Game.scalei(0), Game.scalei(-200), Game.scalei(70), Game.scalei(64), 
				false, null, null,
				Game.getBitmap(9), null, null, 
				Game.getBitmap(10));
		btnFreeze.setNinePatch(false);
		
		btnSkip = new Button(
				Game.scalei(0), Game.scalei(-200), Game.scalei(70), Game.scalei(64), 
				false, null, null,
				Game.getBitmap(15), null, null, 
				Game.getBitmap(16));
		btnSkip.setNinePatch(false);
		
		btnShop = new Button(
				Game.scalei(0), Game.scalei(-200), Game.scalei(70), Game.scalei(64), 
				false, null, null,
				Game.getBitmap(41), null, null, 
				Game.getBitmap(42));
		btnShop.setNinePatch(false);
		
		// The deploy button has a fixed spot 66 scaled pixels in from the right edge and is never
		// moved.
		btnDeploy = new Button(
				Game.mBufferWidth-Game.scalei(66), Game.scalei(410), Game.scalei(70), Game.scalei(64), 
				false, null, null,
				Game.getBitmap(7), Game.getBitmap(7), null);
		
		btnDeploy.setNinePatch(false);
		
		xTextSkips = Game.scalei(-200);
		xTextFreezers = Game.scalei(-200);
		xTextBombs = Game.scalei(-200);
		btnBomb.setX(Game.scalei(-200));
		btnFreeze.setX(Game.scalei(-200));
		btnSkip.setX(Game.scalei(-200));
		btnShop.setX(Game.scalei(-200));
		deployed = false;
	}
	
	/**
	 * Returns to the constructor's closed state at once, with no slide, and restores the closed
	 * deploy icon (bitmap 7).
	 */
	public void reset(){
		factor=0;
		deployed=false;
		xTextSkips = Game.scalei(-200);
		xTextFreezers = Game.scalei(-200);
		xTextBombs = Game.scalei(-200);
		btnBomb.setX(Game.scalei(-200));
		btnFreeze.setX(Game.scalei(-200));
		btnSkip.setX(Game.scalei(-200));
		btnShop.setX(Game.scalei(-200));
		btnDeploy.setBackgrounds(Game.getBitmap(7), 
								 Game.getBitmap(7), 
								 Game.getBitmap(7), 
								 Game.getBitmap(7));
	}
	
	/**
	 * Snaps buttons and texts straight to their open slots without setting deployed or factor, so
	 * an onAction with factor 0 and deployed false leaves them there.
	 */
	public void deploy(){
		btnBomb.setX(Game.mBufferWidth-Game.scalei(322)); btnBomb.setY(Game.scalei(410));
		btnFreeze.setX(Game.mBufferWidth-Game.scalei(258)); btnFreeze.setY(Game.scalei(410));
		btnSkip.setX(Game.mBufferWidth-Game.scalei(194)); btnSkip.setY(Game.scalei(410));
		btnShop.setX(Game.mBufferWidth-Game.scalei(130)); btnShop.setY(Game.scalei(410));
		
		xTextSkips = Game.mBufferWidth-Game.scalei(129);
		xTextFreezers = Game.mBufferWidth-Game.scalei(193);
		xTextBombs = Game.mBufferWidth-Game.scalei(257);
	}
	
	@Override
	public void onAction() {
		btnDeploy.onAction();
		// A click toggles: the first one opens the tray and swaps to bitmap 4, and the next calls
		// hide, which closes it and restores bitmap 7.
		if (btnDeploy.onClick) {
			if (!deployed) {
				deployed = true;
				btnDeploy.setBackgrounds(Game.getBitmap(4), Game.getBitmap(4), Game.getBitmap(4), Game.getBitmap(4));
			}
			else {
				hide();
			}
		}
		// Example with buffer width W: at factor 0 the bomb button sits at W+200 scaled, and at
		// factor 1 at W-322 scaled; the other buttons and texts follow the same path to their own
		// slots.
		if (deployed && factor<1f) {
			factor+=0.05f;
			btnBomb.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(322), factor), Game.scalei(410));
			btnFreeze.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(258), factor), Game.scalei(410));
			btnSkip.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(194), factor), Game.scalei(410));
			btnShop.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(130), factor), Game.scalei(410));
			xTextSkips = (int) MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(129),factor);
			xTextFreezers = (int) MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(193),factor);
			xTextBombs = (int) MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(257),factor);
		}
		// Closing replays the same paths in reverse as factor falls back toward 0.
		if (deployed==false && factor>0f) {
			factor-=0.05f;
			btnBomb.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(322), factor), Game.scalei(410));
			btnFreeze.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(258), factor), Game.scalei(410));
			btnSkip.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(194), factor), Game.scalei(410));
			btnShop.moveTo((int)MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(130), factor), Game.scalei(410));
			xTextSkips = (int) MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(129),factor);
			xTextFreezers = (int) MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(193),factor);
			xTextBombs = (int) MathUtils.lerpDecelerate(Game.mBufferWidth+Game.scalei(200), Game.mBufferWidth-Game.scalei(257),factor);
		}
		// Item buttons take their input step only after being placed for this frame.
		btnShop.onAction();
		btnBomb.onAction();
		btnFreeze.onAction();
		btnSkip.onAction();
	}
	
	@Override
	public void onRender() {
		// The deploy button is drawn last because the shop button's right edge (W-60 scaled)
		// overlaps it (from W-66).
		if (visible) {
			btnBomb.onRender();
			btnFreeze.onRender();
			btnSkip.onRender();
			btnShop.onRender();
			// Each count is drawn at the left edge of the button to its right: the bomb count at
			// the freeze slot, freezers at the skip slot, and skips at the shop slot.
			Game.drawText(String.valueOf(App.nbBombs),	 xTextBombs,	Game.scalei(464), Label.getDefaultPaint());
			Game.drawText(String.valueOf(App.nbFreezers), xTextFreezers,	 Game.scalei(464), Label.getDefaultPaint());
			Game.drawText(String.valueOf(App.nbSkips),	 xTextSkips,	Game.scalei(464), Label.getDefaultPaint());
		
			btnDeploy.onRender();
		}
	}

	@Override
	public void hide() {
		this.deployed=false;
		btnDeploy.setBackgrounds(Game.getBitmap(7), 
				 Game.getBitmap(7), 
				 Game.getBitmap(7), 
				 Game.getBitmap(7));
	}
	
	
	public void updateButtons(){
		btnBomb.setEnabled(App.nbBombs>0);
		// Freeze also stays disabled while StagePlay.chrono.freeze is true.
		btnFreeze.setEnabled(App.nbFreezers>0 && (!StagePlay.chrono.freeze) );
		btnSkip.setEnabled(App.nbSkips>0);
		// Clears the click flags of the three item buttons, but not of the shop button.
		btnBomb.onClick=false;
		btnFreeze.onClick=false;
		btnSkip.onClick=false;
	}

}
