/*
 * Stand-in for the cross-promotion library, which is not rebuilt here: before exit it opens the
 * plain "more games" screen.
 */
package com.jalreto.mmusia;

import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public final class MMUSIA {

	public static void launchBeforeExit(Context context, int requestCode) {
		context.startActivity(new Intent(context, MMUSIAMoreGamesActivity.class));
	}
}
