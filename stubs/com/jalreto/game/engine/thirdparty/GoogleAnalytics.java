/*
 * Stand-in for the analytics service, which is not rebuilt here: it only logs each page.
 */
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class GoogleAnalytics {

	public static void track(String page) {
		Log.i("Analytics", page);
	}
}
