/*
 * Part of the engine replacement: a button drawn from state bitmaps with a text label. It is
 * pressed while a touch that began on it stays down, and onClick is true for the one frame of a
 * release inside it.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class Button extends GameObject {

	public boolean onClick;
	public boolean pressed;
	public boolean switched;
	public boolean selected;
	public boolean ninePatch;
	public Bitmap bmpNormal;
	public Bitmap bmpPressed;
	public Bitmap bmpSelected;
	public Bitmap bmpDisabled;
	public Bitmap bmpIcon;
	public int _iconOfsX;
	public int _iconOfsY;
	public Label _label = new Label();
	private int bevelX = Game.scalei(2);
	private int bevelY = Game.scalei(2);
	private Sound sound;

	public Button() {
		visible = true;
		enabled = true;
	}

	public Button(int _x, int _y, int _w, int _h, boolean _ninePatch, String text, Bitmap icon,
			Bitmap normal, Bitmap pressed, Bitmap selected) {
		this(_x, _y, _w, _h, _ninePatch, text, icon, normal, pressed, selected, null);
	}

	public Button(int _x, int _y, int _w, int _h, boolean _ninePatch, String text, Bitmap icon,
			Bitmap normal, Bitmap pressed, Bitmap selected, Bitmap disabled) {
		this();
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		ninePatch = _ninePatch;
		_label.setText(text);
		bmpIcon = icon;
		setBackgrounds(normal, pressed, selected, disabled);
	}

	public void setBackgrounds(Bitmap normal, Bitmap pressed, Bitmap selected, Bitmap disabled) {
		bmpNormal = normal;
		bmpPressed = pressed;
		bmpSelected = selected;
		bmpDisabled = disabled;
	}

	public void setNinePatch(boolean n) {
		ninePatch = n;
	}

	public void setText(String text) {
		_label.setText(text);
	}

	public void setText(int resId) {
		_label.setText(resId);
	}

	public void setTextColor(int color) {
		_label.setColor(color);
	}

	public void setTextSize(float size) {
		_label.setSize(size);
	}

	public Painter getPainter() {
		return _label.getPainter();
	}

	public void setSound(Sound s) {
		sound = s;
	}

	public void setBevelX(int b) {
		bevelX = b;
	}

	public void setBevelY(int b) {
		bevelY = b;
	}

	@Override
	public void onAction() {
		onClick = false;
		if (!enabled || !visible) {
			pressed = false;
			return;
		}
		if (TouchScreen.eventDown && isTouch()) {
			pressed = true;
		} else if (pressed && TouchScreen.eventUp) {
			pressed = false;
			if (isTouch()) {
				onClick = true;
				if (sound != null) sound.play();
			}
		} else if (!TouchScreen.pressed) {
			pressed = false;
		}
	}

	/** Places the label over the button, shifted by the bevel while pressed. */
	protected void update() {
		_label.setX(x + (pressed ? bevelX : 0));
		_label.setY(y + (pressed ? bevelY : 0));
		_label.setW(w);
		_label.setH(h);
	}

	protected void onDrawFocus() {
	}

	@Override
	public void onRender() {
		if (!visible) return;
		update();
		Bitmap b = !enabled ? bmpDisabled : pressed && bmpPressed != null ? bmpPressed
				: switched && bmpSelected != null ? bmpSelected : bmpNormal;
		if (b != null) {
			if (ninePatch) Game.drawBitmap9(b, (int) x, (int) y, w, h, null);
			else Game.drawBitmap(b, (int) x, (int) y, w, h);
		}
		if (selected) onDrawFocus();
		if (bmpIcon != null) Game.drawBitmap(bmpIcon, (int) x + _iconOfsX, (int) y + _iconOfsY);
		if (_label.getText() != null) _label.onRender();
	}
}
