/*
 * Part of the engine replacement: one screen of the game. Game.setStage runs onInitialize once,
 * then onEnter on each entry; each frame runs onAction, then onRender.
 */
package com.jalreto.game.engine;

public class GameStage {

	boolean initialized;

	public void onInitialize() {
	}

	public void onEnter() {
	}

	public void onAction() {
	}

	public void onRender() {
	}

	public void onBackButton() {
	}
}
