/*
 * Part of the engine replacement: a short sound from a raw resource, played unless the sound
 * switch is off.
 */
package com.jalreto.game.engine;

import android.media.AudioManager;
import android.media.SoundPool;

public class Sound {

	private static SoundPool pool;
	private final int id;

	@SuppressWarnings("deprecation")
	public Sound(int rawId) {
		if (pool == null) pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		id = pool.load(Game.getContext(), rawId, 1);
	}

	public void play() {
		if (Game.getSoundEnable()) pool.play(id, 1, 1, 0, 0, 1);
	}
}
