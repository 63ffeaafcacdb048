/*
 * Stand-in for the app-of-the-day promotion button, which is not rebuilt here: it draws a
 * placeholder square and logs a click.
 */
package com.jalreto.game.engine.thirdparty;

import android.graphics.Paint;
import android.util.Log;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class AppOfDayButton extends Button {

	private final Paint paint = new Paint();

	public AppOfDayButton(int _x, int _y, int _w, int _h) {
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		paint.setColor(0xff8899aa);
		setTextSize(Game.scalef(10));
		setText("App");
	}

	@Override
	public void onAction() {
		super.onAction();
		if (onClick) Log.i("AppOfDay", "click");
	}

	@Override
	public void onRender() {
		Game.drawRect((int) x, (int) y, w, h, paint);
		super.onRender();
	}
}
