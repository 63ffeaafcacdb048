/*
 * Stand-in for the cross-promotion library's "more games" screen: a plain screen; back closes it.
 */
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MMUSIAMoreGamesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("More games");
		setContentView(text);
	}
}
