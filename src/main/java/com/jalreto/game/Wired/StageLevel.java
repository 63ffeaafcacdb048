/*
 * Lists the levels of one world. It picks the world, centres the scroll position on the furthest
 * reachable level and clamps the scroll range every tick. Selecting a level configures StagePlay
 * and switches stages, while a locked level shows a toast through call/onCall.
 */
package com.jalreto.game.Wired;

import android.widget.Toast;

import com.jalreto.game.engine.Game;

public class StageLevel extends Choose {

	int selected_world = -1;

	public StageLevel() {
		super();
		prefix = Game.getResString(R.string.level);
		nb_elements = ManagerLevels.PACKSIZE;
		selected_world = -1;
	}

	public void setWorld(int p) {
		selected_world = p;
		// The displayed world number is one-based.
		res_title = Game.getResString(R.string.world) + " " + (p + 1);
		setTodo();
		int nbH = Game.scalei(40);
		// Centres the row of the furthest reachable level, with 40 px rows. Unscaled example:
		// nb_todo 5, buffer 800, marginTop 100 gives 200 - (800-100-40)/2 = -130, which recompute
		// then clamps to 0.
		scrollY = (nb_todo * nbH) - ((Game.getBufferHeight() - marginTop - nbH) / 2);
		recompute();
	}

	@Override
	public int alignWith() {
		return super.alignWith();
	}

	void setTodo() {
		nb_todo = ManagerProgress.getMaxLevel(selected_world);
	}

	void recompute() {
		setTodo();
		int nbH = Game.scalei(80);
		// Clamps scrollY to the range 0 up to the total height of 80 px rows plus the margins,
		// minus the screen height.
		scrollY = Math.max(0, scrollY);
		scrollY = Math.min(scrollY, (nb_elements * nbH) + marginTop - Game.getBufferHeight() + marginBottom);
	}

	@Override
	public void onEnter() {
		setTodo();
		App.showBanner();
		super.onEnter();
		// The world is only defaulted to App.currentPack on first entry. Later entries keep the
		// world chosen through setWorld.
		if (selected_world == -1)
			setWorld(App.currentPack);
	}

	@Override
	public void onAction() {
		recompute();
		super.onAction();
	}

	@Override
	int getStar(int i) {
		int star = 0;
		// Any failure reading the score is swallowed, and the level then shows 0 stars.
		try {
			star = ManagerProgress.getScore(selected_world, i);
		} catch (Exception e) {
		}
		return star;
	}

	@Override
	void onSelect(int i) {
		if (ManagerProgress.isUnlocked(selected_world, i)) {
			StagePlay.p = selected_world;
			StagePlay.l = i;
			StagePlay.newGame = true;
			// The tutorial flag is raised only for the very first level of the first world.
			if (selected_world == 0 && i == 0)
				StagePlay.tuto = true;
			Game.setStage(2);
			App.sndClick.play();
		}else call(0);
	}

	@Override
	public void onBackButton() {
		Game.setStage(3);
	}

	@Override
	public void onCall(int actionId) {
		Toast.makeText(Game.getContext(), Game.getResString(R.string.level_locked), Toast.LENGTH_SHORT).show();
	}
}
