/*
 * Part of the engine replacement: draws a line of text with an optional outline and an optional
 * top-to-bottom gradient fill.
 */
package com.jalreto.game.engine;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class Painter {

	private final Paint fill = Label.getDefaultPaint();
	private final Paint stroke = Label.getDefaultPaint();
	private boolean useGradient;
	private int gradient1;
	private int gradient2;

	public Painter() {
		stroke.setStyle(Paint.Style.STROKE);
		stroke.setStrokeWidth(0);
	}

	public void draw(String text, float x, float y) {
		if (stroke.getStrokeWidth() > 0) {
			Game.drawText(text, x, y, stroke);
		}
		fill.setShader(useGradient ? new LinearGradient(0, y - fill.getTextSize(), 0, y, gradient1, gradient2,
				Shader.TileMode.CLAMP) : null);
		Game.drawText(text, x, y, fill);
	}

	public float measure(String text) {
		return fill.measureText(text);
	}

	public void setStrokeColor(int color) {
		stroke.setColor(color);
	}

	public void setStrokeWidth(float width) {
		stroke.setStrokeWidth(width);
	}

	public void setFontColor(int color) {
		fill.setColor(color);
	}

	public void setFontSize(float size) {
		fill.setTextSize(size);
		stroke.setTextSize(size);
	}

	public float getFontSize() {
		return fill.getTextSize();
	}

	public void setFontAlign(Paint.Align align) {
		fill.setTextAlign(align);
		stroke.setTextAlign(align);
	}

	public void setUseGradient(boolean use) {
		useGradient = use;
	}

	public void setGradient1(int color) {
		gradient1 = color;
	}

	public void setGradient2(int color) {
		gradient2 = color;
	}
}
