package com.jalreto.game.Wired;

import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.Painter;
import com.jalreto.game.engine.TouchScreen;

/**
 * Scrolling list of 80-unit rows under a title, shared by the world and level choosers. A drag
 * scrolls it and a tap on a row calls onSelect with the row's index. Worlds (isPack) show their
 * progress or their price, levels their stars; row nb_todo is highlighted.
 */
public class Choose extends GameStage {

	public String prefix;
	public String res_title;
	public int nb_elements;
	public int nb_todo;
	public int scrollY;
	public int marginTop = Game.scalei(80);
	/** Room left under the list for the banner. */
	public int marginBottom = Game.scalei(50);
	public boolean isPack;

	private final int rowH = Game.scalei(80);
	private float touchY;
	private int touchScroll;
	private boolean dragged;
	private final Painter painterTitle = new Painter();
	private final Painter painterRow = new Painter();
	private final Paint paintRight = Label.getDefaultPaint();
	private final Paint paintDark = new Paint();
	private final Paint paintBright = new Paint();
	private final Paint paintTodo = new Paint();
	private final Paint paintLocked = new Paint();

	public Choose() {
		painterTitle.setStrokeColor(0xffff7200);
		painterTitle.setStrokeWidth(3f);
		painterTitle.setFontColor(0xfffff9ee);
		painterTitle.setFontSize(Game.scalei(26));
		painterTitle.setFontAlign(Paint.Align.CENTER);
		painterRow.setStrokeColor(0xff00ffde);
		painterRow.setStrokeWidth(1f);
		painterRow.setFontColor(0xffdbfff2);
		painterRow.setFontSize(Game.scalei(22));
		painterRow.setFontAlign(Paint.Align.LEFT);
		paintRight.setTextAlign(Paint.Align.RIGHT);
		paintDark.setColor(0xff0d1d5b);
		paintBright.setColor(0xff0a3a8a);
		paintTodo.setColor(0xff00806e);
		paintLocked.setColor(0xaa000000);
	}

	/** Left edge of the rows' text. */
	public int alignWith() {
		return Game.scalei(20);
	}

	int getStar(int i) {
		return 0;
	}

	void onSelect(int i) {
	}

	/** Runs onCall on the UI thread, where dialogs and toasts may be made. */
	public void call(final int actionId) {
		Game.getContext().runOnUiThread(new Runnable() {
			public void run() {
				onCall(actionId);
			}
		});
	}

	public void onCall(int actionId) {
	}

	@Override
	public void onEnter() {
		// A release without a press on this screen selects nothing.
		dragged = true;
	}

	@Override
	public void onAction() {
		if (TouchScreen.eventDown) {
			touchY = TouchScreen.y;
			touchScroll = scrollY;
			dragged = false;
		} else if (TouchScreen.pressed) {
			dragged |= Math.abs(TouchScreen.y - touchY) > Game.scalei(10);
			if (dragged) scrollY = touchScroll - (int) (TouchScreen.y - touchY);
		} else if (TouchScreen.eventUp && !dragged && TouchScreen.y >= marginTop) {
			int i = ((int) TouchScreen.y - marginTop + scrollY) / rowH;
			if (i < nb_elements) onSelect(i);
		}
	}

	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(0), 0, 0, Game.mBufferWidth, Game.mBufferHeight);
		for (int i = scrollY / rowH; i < nb_elements; i++) {
			int y = marginTop + i * rowH - scrollY;
			if (y > Game.mBufferHeight) break;
			Game.drawRect(0, y, Game.mBufferWidth, rowH, i == nb_todo ? paintTodo : i % 2 == 0 ? paintDark : paintBright);
			Game.drawBitmap(Game.getBitmap(54), 0, y);
			painterRow.draw(prefix + " " + (i + 1), alignWith(), y + Game.scalei(48));
			int right = Game.mBufferWidth - Game.scalei(15);
			if (isPack) {
				if (ManagerProgress.isUnlocked(i)) {
					Game.drawText(ManagerProgress.getPackProgress(i) + "%", right, y + Game.scalei(48), paintRight);
				} else {
					Game.drawText(String.valueOf(100 * i), right, y + Game.scalei(48), paintRight);
					Game.drawBitmap(Game.getBitmap(53), right - Game.scalei(70), y + Game.scalei(28));
					Game.drawRect(0, y, Game.mBufferWidth, rowH, paintLocked);
				}
			} else {
				for (int s = 0; s < 3; s++) {
					Game.drawBitmap(Game.getBitmap(s < getStar(i) ? 60 : 59), right - Game.scalei(96 - s * 32), y + Game.scalei(25), Game.scalei(30), Game.scalei(30));
				}
				if (i > nb_todo) Game.drawRect(0, y, Game.mBufferWidth, rowH, paintLocked);
			}
		}
		Game.drawRect(0, 0, Game.mBufferWidth, marginTop, paintDark);
		painterTitle.draw(res_title, Game.mBufferCW, Game.scalei(62));
		App.drawMoney();
	}
}
