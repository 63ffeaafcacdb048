/*
 * Animates a short-lived sprite centred on a point, stepping through sixteen frames and then
 * hiding itself. show(x, y) places it and restarts the sequence. Each onAction tick advances one
 * frame while the sprite is enabled, and onRender draws the current frame scaled about its centre.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;

public class SpriteBomb extends Sprite{
	
	/**
	 * Frames in playback order; a frame's index equals the factor value that selects it.
	 */
	private static int anims[] = new int[] {R.drawable.anim01,
								R.drawable.anim02,
								R.drawable.anim03,
								R.drawable.anim04,
								R.drawable.anim05,
								R.drawable.anim06,
								R.drawable.anim07,
								R.drawable.anim08,
								R.drawable.anim09,
								R.drawable.anim10,
								R.drawable.anim11,
								R.drawable.anim12,
								R.drawable.anim13,
								R.drawable.anim14,
							    R.drawable.anim15,
							    R.drawable.anim16
    };

	public float factor = 0;
	
	public SpriteBomb()
	{
		super();
		this.enabled = false;
		this.visible = false;
		this.factor = 0;
		setBitmap(R.drawable.anim01);
		// The same scaled size is used for width and height, so the frame is drawn square.
		w = Game.scalei(154);
		h = Game.scalei(154);
	}
	
	@Override
	public void onReset() {
		show();
		// Rewinding factor and the bitmap makes the next tick start the sequence again from the
		// second frame.
		this.factor = 0;
		setBitmap(R.drawable.anim01);
		this.setAlpha(255);
	}
	
	@Override
	public void onAction()
	{
		if (enabled){
			// The counter is incremented before the switch. Starting from 0, the first tick shows
			// anims[1], the fifteenth shows anims[15], and the sixteenth disables and hides the
			// sprite.
			factor ++;
			switch((int)factor){
				case 0: setBitmap(anims[0]); break;
				case 1: setBitmap(anims[1]); break;
				case 2: setBitmap(anims[2]); break;
				case 3: setBitmap(anims[3]); break;
				case 4: setBitmap(anims[4]); break;
				case 5: setBitmap(anims[5]); break;
				case 6: setBitmap(anims[6]); break;
				case 7: setBitmap(anims[7]); break;
				case 8: setBitmap(anims[8]); break;
				case 9: setBitmap(anims[9]); break;
				case 10: setBitmap(anims[10]); break;
				case 11: setBitmap(anims[11]); break;
				case 12: setBitmap(anims[12]); break;
				case 13: setBitmap(anims[13]); break;
				case 14: setBitmap(anims[14]); break;
				case 15: setBitmap(anims[15]); break;	
				case 16: this.enabled = false; this.visible = false; break;
			}
		}
	}
	
	public void show(int _x, int _y) {
		this.factor = 0;
		this.x = _x;
		this.y = _y;
		show();
	}
	
	@Override
	public void onRender()
	{
		if (visible){
			// Subtracting half the size makes x and y the centre rather than the top-left corner.
			Game.drawBitmap(getBitmap(), (int)x-w/2, (int)y-h/2, w, h);				
		}
		
	}
}
