/*
 * Holds the player's saved progress (stars per level, pack records, coins, item counts and an ads
 * flag) in static fields of App and writes them to one serialized file. init must run first: it
 * sets defaults, finds the file and loads it, and save and load both use the file it sets. Pack
 * records use the key pack times 1000. Level scores use pack times 1000 plus the level, so pack 2
 * level 7 is key 2007. addScore writes the file after every change.
 */
package com.jalreto.game.Wired;

import com.jalreto.game.engine.Game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

final public class ManagerProgress {

    /**
     * A zero-length array used only as the monitor that stops save and load from overlapping.
     */
    public final static Object[] sDataLock = new Object[0];

    private static File dataDir;
    private static File dataFile;

    public static void init() {

        // Defaults are set before loading, so a missing or unreadable file leaves a fresh profile.
        // If load fails partway, the values read before the failure stay and the rest keep these
        // defaults.
        App.scores = new HashMap<Integer, ClassScore>();
        App.packs = new HashMap<Integer, ClassPack>();
        App.money = 0;
        App.nbBombs = 3;
        App.nbSkips = 3;
        App.nbFreezers = 3;
        App.adsDisabled = false;

        final File dir = Game.getApplication().getFilesDir();
        dataDir = new File(dir, "wired");
        if (!dataDir.exists()) {
            dataDir.mkdir();
        }
        dataFile = new File(dataDir, "progress.bin");
        if (dataFile.exists()) {
            load();
        }

    }

	public static void save() {
		FileOutputStream fs = null;
		try {
			synchronized (sDataLock) {
				fs = new FileOutputStream(dataFile);
				// The write order must match the read order in load exactly, so a new field has to
				// be added in both places. Failures are swallowed, so a write error just loses
				// that save.
				ObjectOutputStream out = new ObjectOutputStream(fs);
				out.writeObject(App.scores);
				out.writeObject(App.packs);
				out.writeInt(App.money);
				out.writeInt(App.nbBombs);
				out.writeInt(App.nbSkips);
				out.writeInt(App.nbFreezers);
				out.writeBoolean(App.adsDisabled);
				out.close();
				fs.close();
			}
		} catch (final Exception ignore) {

		} finally {
			// Closes the file when an exception skipped the close inside the block.
			try { if (fs != null) fs.close(); } catch (final Exception ignore) { }
		}
	}

	@SuppressWarnings("unchecked")
	private static void load() {
		FileInputStream fs = null;
		try {
			synchronized (sDataLock) {
				fs = new FileInputStream(dataFile);
				ObjectInputStream in = new ObjectInputStream(fs);
				App.scores = (HashMap<Integer, ClassScore>)in.readObject();
				App.packs = (HashMap<Integer, ClassPack>)in.readObject();
				App.money = in.readInt();
				App.nbBombs = in.readInt();
				App.nbSkips = in.readInt();
				App.nbFreezers = in.readInt();
				App.adsDisabled = in.readBoolean();
				in.close();
				fs.close();
			}
		} catch (final Exception ignore) {

		} finally {
			try { if (fs != null) fs.close(); } catch (final Exception ignore) { }
		}
	}

	public static int getPackProgress(int _pack) {

		// 100 niveaux, 3 etoiles max par niveau = 300 etoiles max
		int _total_stars=0;
		for (int i = 0; i < ManagerLevels.PACKSIZE; i++) {
			_total_stars += getScore(_pack, i);
		}
		// Gives a percentage of a 300-star maximum, truncated: 150 stars gives 50, and 299 gives
		// 99.
		return (int)(_total_stars/300.0f*100.0f);
	}

	public static void unlockPack(int _pack) {

		// Replaces any existing record for the pack with a new unlocked one.
		ClassPack p = new ClassPack();
		p.progress = 0;
		p.unlocked = true;

		int key = (_pack * 1000);
		App.packs.put(key, p);
	}

	public static void setMaxLevel(int _pack, int _maxLevel) {

		int key = (_pack * 1000);

		if (App.packs.containsKey(key)) {
			ClassPack p = App.packs.get(key);
			// The stored level only ever rises, so a lower value is ignored. When no record
			// exists, one is created already unlocked.
			if (_maxLevel > p.maxLevel) {
				p.maxLevel = _maxLevel;
			}
		} else {
			ClassPack p = new ClassPack();
			p.maxLevel = _maxLevel;
			p.unlocked = true;
			p.progress = 0;
			App.packs.put(key, p);
		}

	}

	public static int getMaxLevel(int _pack) {
		int key = (_pack * 1000);
		// A pack without a record reports 0.
		return (App.packs.containsKey(key)) ? App.packs.get(key).maxLevel : 0;
	}

	public static boolean isUnlocked(int _pack) {
		// premier pack, ou pack precedent termine : debloque
		if (_pack == 0 || getMaxLevel(_pack-1)==ManagerLevels.PACKSIZE) {
			return true;
		} else {
			// sinon : on verifie si le pack courant a ete debloque
			final int key = (_pack * 1000);
            try {
            	// A pack with no record makes get return null, and the caught exception gives
            	// false.
            	return App.packs.get(key).unlocked;
            }
            catch(Exception e) {
            	// not set
            	return false;
            }
		}
	}

	public static boolean isUnlocked(int _pack, int _level) {
		// Level 0 is always open. With maxLevel 5, levels 0 to 5 are open and 6 is not.
		return (_level == 0 || getMaxLevel(_pack) >= _level);
	}

	public static void addScore(int _pack, int _level, int _stars) {

		int key = (_pack * 1000) + _level;
		if (App.scores.containsKey(key)) {
			ClassScore scr = App.scores.get(key);
			scr.addScore(_stars);
		} else {
			ClassScore scr = new ClassScore();
			scr.addScore(_stars);
			App.scores.put(key, scr);
		}

		save();
	}

	public static int getScore(int _pack, int _level) {

		int key = (_pack * 1000) + _level;
		try {
			// A level that was never scored has no entry, so the caught exception returns 0 stars.
			return App.scores.get(key).getStars();
		} catch (Exception e) {
			return 0;
		}
	}


}
