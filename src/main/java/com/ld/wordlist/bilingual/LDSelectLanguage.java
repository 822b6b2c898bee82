/*
 * In the bilingual build, shows a radio choice between the two configured languages. ok stores the
 * chosen locale, empties the word table and map when the word direction changes, switches the app
 * locale and opens the home page. Other builds go straight to the home page.
 */
package com.ld.wordlist.bilingual;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.LDHomePage;
import com.ld.wordlist.R;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.sql.LDDatabaseHandler;

import java.util.Locale;

/** Lets the user choose the language in the bilingual build, then opens the home page. */
public class LDSelectLanguage extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!LDHelperActivity.isBilingual) {
			openHomePage();
			return;
		}
		setContentView(R.layout.select_language);
	}

	public void ok(View v) {
		int checked = ((RadioGroup) findViewById(R.id.languages)).getCheckedRadioButtonId();
		// -1 is the RadioGroup value meaning that no button is checked.
		if (checked == -1) {
			Toast.makeText(this, LDHelperActivity.NO_LANG_SELECTED, Toast.LENGTH_LONG).show();
			return;
		}
		Locale locale = checked == R.id.firstLang ? new Locale(LDHelperActivity.FIRST_LANG, LDHelperActivity.FIRST_LANG_REGION)
				: new Locale(LDHelperActivity.SECOND_LANG, LDHelperActivity.SECOND_LANG_REGION);
		LDSettingsValues settings = new LDSettingsValues(this);
		// This is read before saving, because isReverse compares against the stored language.
		boolean wasReverse = settings.isReverse();
		settings.setLanguage(locale.toString());
		// The stored words are in the other direction: load them again
		if (settings.isReverse() != wasReverse) {
			// Both are emptied because LDDatabaseHandler.loadAllWords fills the table only when it
			// has no rows.
			new LDDatabaseHandler(this).clearWordList();
			LDHomePage.getwordMeaningTreeMap().clear();
		}
		// Setting both the JVM default and the resources' configuration makes strings resolved
		// afterwards use the chosen language.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		openHomePage();
	}

	private void openHomePage() {
		startActivity(new Intent(getApplicationContext(), LDHomePage.class));
		// finish keeps this screen out of the back stack.
		finish();
	}
}
