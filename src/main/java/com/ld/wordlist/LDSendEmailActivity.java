/*
 * Shows a message box under a subject built from the app name, and on send hands the text to an
 * email app through the system chooser. The home button starts a new home page activity.
 */
package com.ld.wordlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class LDSendEmailActivity extends LDBaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendmail);
		setTitleColor(Color.BLUE);
		setupAds();
		//on click action for button
		ImageButton buttonSend = (ImageButton) findViewById(R.id.buttonSend);
		ImageButton home_mail =  (ImageButton) findViewById(R.id.home_mail);
        final EditText textMessage = (EditText) findViewById(R.id.editTextMessage);
        final String appName = getString(R.string.app_name);
        // The subject string resource takes the app name as its format argument.
        final String subject = getString(R.string.subject, appName);
        
        TextView textViewSubject = (TextView) findViewById(R.id.textViewSubject);
        textViewSubject.setText(subject);
        
		buttonSend.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg){
				String to = getString(R.string.query_email_id);
				String message = textMessage.getText().toString();
				// ACTION_SEND with type message/rfc822 limits the chooser to apps that handle
				// email; the recipient list is a one-element array.
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
				email.putExtra(Intent.EXTRA_SUBJECT, subject);
				email.putExtra(Intent.EXTRA_TEXT, message);
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email,getString(R.string.chooseAnEmailClient)));
				// Called right after the chooser starts, so this screen closes behind the chooser
				// whichever app the user picks.
				onBackPressed();
				}
		});
		//on click action for home button
		home_mail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {		
				// Starts a new LDHomePage instance; this screen is not finished, so it stays on
				// the back stack.
				Intent i = new Intent(getApplicationContext(), LDHomePage.class);
				startActivity(i);	
			}
		});
	}
}
