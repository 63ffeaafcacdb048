/*
 * Loads one level from JSON pack files stored as raw resources. getLevel reads and parses the
 * whole pack text on every call, picks a level by index, and turns its dots, connections and
 * shuffles into int arrays for a ClassLevel. The shuffle step moves chosen dots to scrambled
 * positions while recording where they belong, so the level starts scrambled and keeps its answer.
 * Any failure is logged and yields null.
 */
package com.jalreto.game.Wired;

import android.util.Log;

import com.jalreto.game.engine.GamePak;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This module contains all the levels for the game, divided in packs and each
 * level in the pack is referenced.
 */
public final class ManagerLevels {
	/** Number of packs available for the end user */
    public static final int PACKS = 60;
    /** number of levels in each pack */
    public static final int PACKSIZE = 100;
    /**
     * Index 0 holds pack1, so getLevel's pack argument is zero-based; the 60 entries match PACKS.
     */
    private static int[] packs = new int[] {
    	R.raw.pack1,
    	R.raw.pack2,
    	R.raw.pack3,
    	R.raw.pack4,
    	R.raw.pack5,
    	R.raw.pack6,
    	R.raw.pack7,
    	R.raw.pack8,
    	R.raw.pack9,
    	R.raw.pack10,
    	R.raw.pack11,
    	R.raw.pack12,
    	R.raw.pack13,
    	R.raw.pack14,
    	R.raw.pack15,
    	R.raw.pack16,
    	R.raw.pack17,
    	R.raw.pack18,
    	R.raw.pack19,
    	R.raw.pack20,
    	R.raw.pack21,
    	R.raw.pack22,
    	R.raw.pack23,
    	R.raw.pack24,
    	R.raw.pack25,
    	R.raw.pack26,
    	R.raw.pack27,
    	R.raw.pack28,
    	R.raw.pack29,
    	R.raw.pack30,
    	R.raw.pack31,
    	R.raw.pack32,
    	R.raw.pack33,
    	R.raw.pack34,
    	R.raw.pack35,
    	R.raw.pack36,
    	R.raw.pack37,
    	R.raw.pack38,
    	R.raw.pack39,
    	R.raw.pack40,
    	R.raw.pack41,
    	R.raw.pack42,
    	R.raw.pack43,
    	R.raw.pack44,
    	R.raw.pack45,
    	R.raw.pack46,
    	R.raw.pack47,
    	R.raw.pack48,
    	R.raw.pack49,
    	R.raw.pack50,
    	R.raw.pack51,
    	R.raw.pack52,
    	R.raw.pack53,
    	R.raw.pack54,
    	R.raw.pack55,
    	R.raw.pack56,
    	R.raw.pack57,
    	R.raw.pack58,
    	R.raw.pack59,
    	R.raw.pack60,
	};
	/**
	 * This method provide a level for the pack requested identified by its
	 * number in the JSON pack.
	 * 
	 * @param pack
	 *            the pack identifier
	 * @param number
	 *            the level identifier
	 * @return a ClassLevel object representing the level (dots, connection and
	 *         shuffle data structures)
	 */
    public static ClassLevel getLevel(int pack, int number) {
        // Stays null unless every step below succeeds, so callers must handle a null result.
        ClassLevel level = null;
        try
        {
                // Nothing is cached: each call re-reads and re-parses the entire pack, even for
                // levels from the same pack.
                String jsonSource = GamePak.getText(packs[pack]);
                JSONObject jsonPack = new JSONObject(jsonSource);
                JSONArray jsonLevels = jsonPack.getJSONArray("levels");
                // number is a zero-based index into the pack's levels array.
                JSONObject jsonlevel  = jsonLevels.getJSONObject(number);
                
                JSONArray jsonDotsArray = jsonlevel.getJSONArray("dots");
                
                // Each dot becomes a row of four ints: x, y, then the "nb" and "t" values in that
                // order.
                int[][] dots = new int[jsonDotsArray.length()][4];
                
                for (int i = 0; i < jsonDotsArray.length(); i++) {
                        JSONObject dotobject = jsonDotsArray.getJSONObject(i);
                        dots[i][0] = dotobject.getInt("x");
                        dots[i][1] = dotobject.getInt("y");
                        dots[i][2] = dotobject.getInt("nb");
                        dots[i][3] = dotobject.getInt("t");
                }

                // The key is spelled "connexions" in the data and must match; each connection
                // keeps its start and end values.
                JSONArray connectionsData = jsonlevel.getJSONArray("connexions");
                int[][] connections = new int[connectionsData.length()][2];
                for (int i = 0; i < connectionsData.length(); i++) {
                        JSONObject conobject = connectionsData.getJSONObject(i);
                        connections[i][0] = conobject.getInt("start");
                        connections[i][1] = conobject.getInt("end");
                }
                
                JSONArray shufflesData = jsonlevel.getJSONArray("shuffles");
                int[][] solutions = new int[shufflesData.length()][3];
                
                for (int i = 0; i < shufflesData.length(); i++) {
                        JSONObject shuffleobject = shufflesData.getJSONObject(i);
                        // The dot's original x and y must be copied out before they are
                        // overwritten. For example, dot 4 at (100, 200) with shuffle {index 4, x
                        // 30, y 40} gives solution {100, 200, 4}, and dot 4 moves to (30, 40) with
                        // nb and t kept. If two shuffles name one index, the second records the
                        // first's scrambled position.
                        int index = shuffleobject.getInt("index");

                        // store solution
                        solutions[i][0] = dots[index][0];
                        solutions[i][1] = dots[index][1];
                        solutions[i][2] = index;
                        // store shuffled position
                        dots[index][0] = shuffleobject.getInt("x");
                        dots[index][1] = shuffleobject.getInt("y");
                }
                int level_difficulty = jsonlevel.getInt("difficulty");
                level = new ClassLevel(dots, connections,solutions,level_difficulty);

        }catch (Exception e)
        {
                // Missing keys, a bad level index or an out-of-range pack all end here. The error
                // is logged under GETLEVEL and null is returned.
                Log.e("GETLEVEL", e.toString());
        }
        return level;
    }
}
