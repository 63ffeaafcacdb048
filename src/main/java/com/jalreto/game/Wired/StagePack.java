/*
 * Lists the worlds (packs). Choosing an unlocked world hands it to the level list at stage 4 and
 * switches there. For a locked world, the cost check decides between a purchase dialog and a
 * not-enough-money dialog, using onCall.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.StageManager;

public class StagePack extends Choose {

	int selected_world = -1;

	public StagePack() {
		super();
		prefix = Game.getResString(R.string.world);
		nb_elements = ManagerLevels.PACKS;
		selected_world = -1;
		isPack = true;
		// Because selected_world is -1 here, this call initialises the title and scroll unless
		// App.currentPack is also -1.
		setWorld(App.currentPack);
	}

	public void setWorld(int p) {
		// Re-selecting the current world does nothing.
		if (p != selected_world){
		selected_world = p;
		res_title = Game.getResString(R.string.challenge);
		setTodo();
		int nbH = Game.scalei(40);
		scrollY = (nb_todo * nbH) - ((Game.getBufferHeight() - marginTop - nbH) / 2);
		// The list always starts at the top; the value computed just above is replaced before
		// clamping.
		scrollY = 0;
		recompute();
		}
	}

	@Override
	public int alignWith() {
		return super.alignWith();
	}

	void setTodo() {
		// The furthest reachable entry is taken to be the current pack index.
		nb_todo = App.currentPack;
	}

	void recompute() {
		setTodo();
		int nbH = Game.scalei(80);
		scrollY = Math.max(0, scrollY);
		scrollY = Math.min(scrollY, (nb_elements * nbH) + marginTop - Game.getBufferHeight() + marginBottom);
	}

	@Override
	public void onEnter() {
		setTodo();
		App.showBanner();
		super.onEnter();
	}

	@Override
	public void onAction() {
		recompute();
		super.onAction();
	}

	@Override
	void onSelect(int i) {
		// Stored before the lock check so that onCall knows which world to offer or buy.
		selected_world = i;
		if (ManagerProgress.isUnlocked(i)){
			((StageLevel)StageManager.getStage(4)).setWorld(i);
			App.currentPack = i;
			Game.setStage(4);
			App.sndClick.play();
		}else{
			// Unlocking costs 100 coins per world index. For example, world 3 needs at least 300,
			// otherwise the not-enough dialog is shown.
			if (App.money>=100*selected_world){
				call(0);
			}else call(1);
		}
	}

	@Override
	public void onBackButton() {
		Game.setStage(1);
	}
	
	@Override
	public void onCall(int actionId) {
		switch(actionId){
			case 0:	
				Util.buyPackCustom(Game.getContext(), selected_world);
			break;	
			case 1: 
				Util.notEnoughPackCustom(Game.getContext());
			break;	
		}
	}
}
