/*
 * Builds a single button in code as the whole content view, and a tap on it opens the
 * LDSendEmailActivity form.
 */
package com.ld.wordlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class LDMore extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button contact = new Button(this);
		contact.setText(R.string.contactUs);
		contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), LDSendEmailActivity.class));
			}
		});
		setContentView(contact);
	}
}
