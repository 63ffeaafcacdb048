/*
 * Part of the engine replacement: the stages by their ids.
 */
package com.jalreto.game.engine;

import android.util.SparseArray;

public final class StageManager {

	private static final SparseArray<GameStage> stages = new SparseArray<GameStage>();

	public static void add(int id, GameStage stage) {
		stages.put(id, stage);
	}

	public static GameStage getStage(int id) {
		return stages.get(id);
	}
}
