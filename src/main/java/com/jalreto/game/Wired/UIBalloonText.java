/*
 * Floating score popup: show() places a "+value" text and starts it. Each onAction step then
 * raises it two pixels and fades it in, and it turns itself off once the fade passes full opacity.
 */
package com.jalreto.game.Wired;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public class UIBalloonText extends GameObject {

	private Paint paint = Label.getDefaultPaint();
	private float factor;
	private  String value; 
	
	public UIBalloonText() {
		paint.setTextSize(Game.scalei(30));
		paint.setColor(Color.WHITE);
		enabled = false;
		visible = false;
	}
	
	@Override
	public void onAction() {
		if (enabled) {
			factor+=0.04f;
			paint.setAlpha((int)(255*factor));
			y-=2;
			// The popup ends after roughly 25 steps of 0.04, about 50 pixels above where it
			// started.
			if (factor>1) {
				enabled = false;
				visible = false;
			}
		}
		
	}
	
	@Override
	public void onRender() {
		if (visible) {
			Game.drawText(value, (int)x, (int)y, paint);
		}
	}
	
	public void show(int _x, int _y, int _value) {
		// While a popup is still running, further calls are ignored instead of restarting it.
		if (!enabled) {
			enabled = true;
			visible = true;
			x=_x;
			y=_y;
			this.factor=0;
			this.value="+" + String.valueOf(_value);
			paint.setAlpha(0);
		}
	}
	
}
