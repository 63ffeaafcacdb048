/*
 * Part of the engine replacement: looping music from a raw resource, played unless the music
 * switch is off.
 */
package com.jalreto.game.engine;

import android.media.MediaPlayer;

public class Music {

	private final MediaPlayer player;

	public Music(int rawId) {
		player = MediaPlayer.create(Game.getContext(), rawId);
		player.setLooping(true);
	}

	public void play() {
		if (Game.getMusicEnable()) player.start();
	}

	public void pause() {
		if (player.isPlaying()) player.pause();
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}
}
