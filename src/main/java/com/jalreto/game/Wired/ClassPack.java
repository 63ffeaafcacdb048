package com.jalreto.game.Wired;

import java.io.Serializable;

/**
 * State of one world, kept by ManagerProgress under the key pack*1000.
 */
public class ClassPack implements Serializable {

	private static final long serialVersionUID = 1L;

	public int progress;
	public boolean unlocked;
	public int maxLevel;
}
