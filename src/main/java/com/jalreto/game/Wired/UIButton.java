/*
 * Button with zero bevel that pulses its background size after a click. On a click onAction clears
 * App.isReadyForNext and plays the click sound once. It then advances factor by 0.7 per step until
 * it passes 16, when it resets and sets both ready and App.isReadyForNext.
 */
package com.jalreto.game.Wired;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class UIButton extends Button {
	
	public boolean ready;
	private boolean move;
	private float factor;
	
	public UIButton() {
		super();		
		setBevelX(0);
		setBevelY(0);
		this.factor = 0;
		this.move = false;
		this.ready = false;
	}
	
	@Override
	public void onRender() {
		if (this.visible) {
			update();
			if (!enabled) {
				if (bmpDisabled != null) {
					drawBackGround(bmpDisabled);
				}
			}
			else if (pressed) {
				if (bmpPressed != null) {
					drawBackGround(bmpPressed);
				}
			} 
			else if (switched) {
				if (bmpSelected != null) {
					drawBackGround(bmpSelected);
				}
			} 
			else {
				if (bmpNormal != null) {
					drawBackGround(bmpNormal);
				}
			}
			if (selected) {
				onDrawFocus();
			}
			if (bmpIcon != null) {
				Game.drawBitmap(bmpIcon, (int) x + _iconOfsX, (int) y+ _iconOfsY);
			}
			if (_label.getText() != null) {
				_label.onRender();
			}
		}
	}
	
	private void drawBackGround(Bitmap bitmap) {
		if (ninePatch) {
			Game.drawBitmap9(bitmap,(int) x,(int) y, w,h, null);
		} else {/*Smooth effect on click*/
			// Drawn centred with scale 1+sin(factor)/28, so the size swings by at most about 3.6%
			// around normal while factor runs from 0 to 16.
			Game.drawBitmap(bitmap, (int) x + (w / 2), (int) y + (h/ 2), 0,1+(float)Math.sin(factor)/28, null);
		}
	}
	
	@Override
	public void onAction() {
		super.onAction();
		if (onClick) {
			App.isReadyForNext=false;
			// The !move check keeps repeated clicks during the pulse from replaying the sound.
			if (!move) 
				App.sndClick.play();
			move = true;
		}
		if (move) factor+=0.7f;
		// 23 steps of 0.7 reach 16.1, which ends the pulse.
		if (factor>16f) {
			factor = 0f;
			move = false;
			App.isReadyForNext=true;
			ready = true;
		}
	}

}
