/*
 * Shows the tutorial string resource in a plain TextView that forms the whole screen.
 */
package com.ld.wordlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LDTutorial extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.tutorial);
		setContentView(text);
	}
}
