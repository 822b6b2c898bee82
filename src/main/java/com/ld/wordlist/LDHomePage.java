/*
 * Home screen that fills a process-wide sorted word map on first use and sends each button press
 * to its own activity. The database load runs on a worker thread behind a progress dialog, and it
 * runs only when the shared map is empty. In bilingual mode, tapping the logo swaps the active
 * language. It does this by clearing the map, switching the default locale, clearing the stored
 * word list, and then reloading the words and restarting this activity. Back moves the task to the
 * background instead of finishing, so the map stays filled.
 */
package com.ld.wordlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.ld.wordlist.bilingual.LDPhrases;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class LDHomePage extends LDBaseBillingActivity {
/**
 * Static and exposed through the getter, so it outlives this activity; the TreeMap keeps its keys
 * in sorted order, and an empty map is what triggers a reload.
 */
private static Map<String, LDWordRecord> wordMeaningTreeMap = new TreeMap<String, LDWordRecord>();
private Context context;
/**
 * Static so the app rater runs once per process, not on every recreation of this activity.
 */
private static boolean goingOn = false;
private EditText mEdit;
private ImageView logo = null;
private ProgressDialog progressDialog;

public static Map<String, LDWordRecord> getwordMeaningTreeMap() {
	return wordMeaningTreeMap;
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	context = getApplicationContext();
	setContentView(R.layout.home_page);
	setTitleColor(Color.BLUE);
	upgradeButton = (Button) findViewById(R.id.buy);
	setupAds();
	
	// The progress dialog is dismissed from the worker thread once the handler's loadAllWords
	// returns.
	if(wordMeaningTreeMap.size() == 0) {
		progressDialog = ProgressDialog.show(this,"", getString(R.string.loading));
		
		Thread thread = new Thread(new Runnable(){
	        @Override
	        public void run() {
	        	LDDatabaseHandler dh = new LDDatabaseHandler(context);
				dh.loadAllWords();
				progressDialog.dismiss();
	        }
	    });
	    thread.start();			
	}
	
	//initiate all buttons
	ImageButton findByAlphabet = (ImageButton) findViewById(R.id.findByAlphabet);
	ImageButton more = (ImageButton) findViewById(R.id.more);
	ImageButton tutorial = (ImageButton) findViewById(R.id.tutorial);
	Button getquiz = (Button) findViewById(R.id.getquiz);
	Button history = (Button) findViewById(R.id.history);
	Button phrases = (Button) findViewById(R.id.phrases);
	this.logo = (ImageView) findViewById(R.id.logo);
	loadLogo();
	//hide phrases button if not needed
	if(!LDHelperActivity.isBilingual) {
		phrases.setVisibility(View.GONE);
	}
	ImageButton favouriteWords = (ImageButton) findViewById(R.id.favouriteWords);
	mEdit   = (EditText)findViewById(R.id.edittext);
			
	if(!goingOn) {
		LDAppRater appRater= new LDAppRater(getString(R.string.app_name), getPackageName());
		appRater.app_launched(this);
		goingOn = true;
	}
	
	//on click action for findByAlphabet button
	findByAlphabet.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(getApplicationContext(), LDFindWordsActivity.class);
			// Blank or whitespace-only input shows a toast and returns without starting the
			// search.
			if(mEdit.getText() == null || mEdit.getText().toString().trim().equals("")) {
				CharSequence text = getString(R.string.noLettersEntered);
				int duration = Toast.LENGTH_LONG;

				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				return;
			}
			// The trimmed text travels under the extra key "word".
			i.putExtra("word", mEdit.getText().toString().trim());		
			startActivity(i);	
		}
	});
	
	//on click action for more button
	more.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			Intent i = new Intent(getApplicationContext(), LDMore.class);
			startActivity(i);	
		}
	});
	
	//on click action for quiz button
	getquiz.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			Intent i = new Intent(getApplicationContext(), LDQuiz.class);
			startActivity(i);	
		}
	});
	
	//on click action for history button
	history.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			Intent i = new Intent(getApplicationContext(), LDPerformance.class);
			startActivity(i);	
		}
	});
	
	//on click action for favouriteWords button
	favouriteWords.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			Intent i = new Intent(getApplicationContext(), LDFavouriteWords.class);
			startActivity(i);	
		}
	});
	//on click action for tutorial button
	tutorial.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			Intent i = new Intent(getApplicationContext(), LDTutorial.class);
			startActivity(i);	
		}
	});	
	
	// The listener is attached only in bilingual mode. The map is cleared first because
	// loadAllWords reloads only when the map is empty.
	if(LDHelperActivity.isBilingual)
		this.logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wordMeaningTreeMap.clear();
				updateLocale();
				clearWordList();
				loadLogo();
				loadAllWords();
			}
		});
	//on click action for phrases button
	phrases.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(getApplicationContext(), LDPhrases.class);
			startActivity(i);
		}
	});
}

/*
 * Loads the words from the database when wordMeaningTreeMap is empty and then restarts this activity.
 */
private void loadAllWords() {
	// If the map is not empty, nothing happens: no dialog is shown and the activity is not
	// restarted.
	if(wordMeaningTreeMap.size() == 0) {
		progressDialog = ProgressDialog.show(this,"", getString(R.string.loading));
		
		Thread thread = new Thread(new Runnable(){
	        @Override
	        public void run() {
	        	LDDatabaseHandler dh = new LDDatabaseHandler(context);
				dh.loadAllWords();
				progressDialog.dismiss();
				// Finishing and restarting with the same intent rebuilds the views under the new
				// locale. Both calls run on the worker thread after the dialog is dismissed.
				finish();
				startActivity(getIntent());
	        }
	    });
	    thread.start();			
	}
}

//load logo based on languages
private void loadLogo() {
	// Only the reverse image is set here; otherwise the logo keeps the image from the layout.
	if ((LDHelperActivity.isBilingual) && (new LDSettingsValues(this).isReverse()))
		this.logo.setImageResource(R.drawable.reverselogo);
}

private void updateLocale() {
	Locale locale;
	// The locale toggles. If reverse is set, it picks FIRST_LANG with FIRST_LANG_REGION, otherwise
	// SECOND_LANG with SECOND_LANG_REGION. Locale.toString of the chosen locale is then saved as
	// the language setting.
	if(new LDSettingsValues(context).isReverse()) { //reverse the locale if the present locale is second language
		locale = new Locale(LDHelperActivity.FIRST_LANG, LDHelperActivity.FIRST_LANG_REGION);
	}	
	else {
		locale = new Locale(LDHelperActivity.SECOND_LANG, LDHelperActivity.SECOND_LANG_REGION);
	}
		
	// save language setting
	new LDSettingsValues(context).setLanguage(locale.toString());
	//update the locale
	Locale.setDefault(locale);
	Configuration config = new Configuration();
	config.locale = locale;
	// Only the base context's resources get the new configuration; views already inflated keep
	// their old text until the activity is recreated.
	getBaseContext().getResources().updateConfiguration(config,	getBaseContext().getResources().getDisplayMetrics());
}

//clear the stored word list
private void clearWordList() {
	LDDatabaseHandler dh = new LDDatabaseHandler(context);
	dh.clearWordList();
}

@Override
public void onBackPressed() {
	// The activity is not destroyed, so returning to the app shows this screen with its word map
	// still loaded.
	moveTaskToBack(true);
}
}
