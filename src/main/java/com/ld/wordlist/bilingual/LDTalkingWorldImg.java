/*
 * Shows one drawable as the whole screen, found by the name in the "imageResource" extra, with the
 * "title" extra as the window title.
 */
package com.ld.wordlist.bilingual;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class LDTalkingWorldImg extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		ImageView image = new ImageView(this);
		image.setImageResource(getResources().getIdentifier(getIntent().getStringExtra("imageResource"), "drawable", getPackageName()));
		setContentView(image);
	}
}
