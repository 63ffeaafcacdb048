package com.jalreto.game.Wired;

import java.io.Serializable;

/**
 * Best result of one level, kept by ManagerProgress.
 */
public class ClassScore implements Serializable {

	private static final long serialVersionUID = 1L;

	private int stars;

	/** Keeps the best number of stars: a lower result leaves it as it was. */
	public void addScore(int _stars) {
		if (_stars > stars) {
			stars = _stars;
		}
	}

	public int getStars() {
		return stars;
	}
}
