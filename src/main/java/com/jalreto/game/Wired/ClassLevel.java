package com.jalreto.game.Wired;

/**
 * One level as ManagerLevels reads it: dots (x, y, nb, t) at their shuffled places, connections
 * (start, end), solutions (solved x, solved y, dot index) and the difficulty.
 */
public class ClassLevel {

	public int[][] dots;
	public int[][] connections;
	public int[][] solutions;
	public int difficulty;

	public ClassLevel(int[][] _dots, int[][] _connections, int[][] _solutions, int _difficulty) {
		this.dots = _dots;
		this.connections = _connections;
		this.solutions = _solutions;
		this.difficulty = _difficulty;
	}
}
