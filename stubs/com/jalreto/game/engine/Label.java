/*
 * Part of the engine replacement: text in a box, centred (align 0), left (1) or right (2), on one
 * line or wrapped to the box's width.
 */
package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

public class Label extends GameObject {

	private final Painter painter = new Painter();
	private String text;
	private byte align;
	private boolean wordWrap;
	private int interline;

	public Label() {
		visible = true;
		enabled = true;
		setHorizontalAlign((byte) 0);
	}

	/** A new bold, white, anti-aliased paint on each call, so callers may change it freely. */
	public static Paint getDefaultPaint() {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.WHITE);
		p.setTypeface(Typeface.DEFAULT_BOLD);
		p.setTextSize(Game.scalef(16));
		return p;
	}

	public Painter getPainter() {
		return painter;
	}

	public String getText() {
		return text;
	}

	public void setText(String t) {
		text = t;
	}

	public void setText(int resId) {
		text = Game.getResString(resId);
	}

	public void setColor(int color) {
		painter.setFontColor(color);
	}

	public void setSize(float size) {
		painter.setFontSize(size);
	}

	public void setHorizontalAlign(byte a) {
		align = a;
		painter.setFontAlign(a == 0 ? Paint.Align.CENTER : a == 1 ? Paint.Align.LEFT : Paint.Align.RIGHT);
	}

	public void setWordWrap(boolean wrap) {
		wordWrap = wrap;
	}

	public void setInterline(int i) {
		interline = i;
	}

	@Override
	public void onRender() {
		if (!visible || text == null) return;
		ArrayList<String> lines = new ArrayList<String>();
		if (wordWrap) {
			String line = "";
			for (String word : text.split(" ")) {
				String longer = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && painter.measure(longer) > w) {
					lines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			lines.add(line);
		} else {
			lines.add(text);
		}
		float tx = align == 0 ? x + w / 2f : align == 1 ? x : x + w;
		float ty = y + h / 2f + painter.getFontSize() * 0.35f;
		for (String line : lines) {
			painter.draw(line, tx, ty);
			ty += interline;
		}
	}
}
