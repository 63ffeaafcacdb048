/*
 * Part of the engine replacement: anything that acts and draws each frame. It starts hidden and
 * disabled until shown.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class GameObject {

	public float x;
	public float y;
	public int w;
	public int h;
	public boolean visible;
	public boolean enabled;

	public void onAction() {
	}

	public void onRender() {
	}

	public void onReset() {
	}

	public void show() {
		visible = true;
		enabled = true;
	}

	public void hide() {
		visible = false;
		enabled = false;
	}

	public boolean isTouch() {
		return TouchScreen.isInRect((int) x, (int) y, w, h);
	}

	public Bitmap getBitmap(int index) {
		return Game.getBitmap(index);
	}

	public void moveTo(int _x, int _y) {
		x = _x;
		y = _y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float _x) {
		x = _x;
	}

	public void setY(float _y) {
		y = _y;
	}

	public void setW(int _w) {
		w = _w;
	}

	public void setH(int _h) {
		h = _h;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}
}
