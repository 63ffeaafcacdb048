/*
 * Shows a styled label that drops in from above the top edge toward mBufferCH minus 30 scaled
 * units, then hides itself. show sets the text and restarts the animation, onAction advances it
 * each frame, and onRender draws it while it is visible.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;

public class MessageText extends GameObject {

	public Label text;
	public float factor;
	public int step;

	public MessageText() {
		this.text = new Label();
		this.text.setSize(Game.scalei(32));
		this.text.setHorizontalAlign((byte) 0);
		this.text.setX(Game.mBufferCW);
		this.text.getPainter().setStrokeWidth(Game.scalei(2));
		this.text.getPainter().setStrokeColor(0xff0e4a77);

		this.text.getPainter().setUseGradient(true);
		this.text.getPainter().setGradient1(0xffffffff);
		this.text.getPainter().setGradient2(0xff53fdff);


	}

	public void onAction() {
		if (enabled) {
			
			// factor rises by 0.03 per call, so the message lasts about 100 calls (3 / 0.03)
			// before it hides and disables itself.
			if (this.factor < 3) {
				this.factor += 0.03f;
				text.setY(MathUtils.lerpOvershoot(Game.scalei(-100), Game.mBufferCH - Game.scalei(30), this.factor));
			} else {
				this.setVisible(false);
				this.setEnabled(false);
			}

		}
	}

	public void onRender() {
		if (visible) {
			text.onRender();
		}
	}

	public void show(String _t) {
		this.factor = 0;
		this.setEnabled(true);
		this.setVisible(true);
		
		text.setText(_t);

	}

}
