package com.ld.wordlist.obj;

import android.content.Context;
import android.content.SharedPreferences;

import com.ld.wordlist.LDHelperActivity;

import java.util.Locale;

/** The saved settings: the chosen language, as the string of its locale. */
public class LDSettingsValues {
	private static final String LANGUAGE = "language";
	private final SharedPreferences prefs;

	public LDSettingsValues(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public void setLanguage(String language) {
		prefs.edit().putString(LANGUAGE, language).commit();
	}

	// Reverse means the second language is the current one
	public boolean isReverse() {
		// Compared in the Locale.toString form that LDSelectLanguage saves.
		String second = new Locale(LDHelperActivity.SECOND_LANG, LDHelperActivity.SECOND_LANG_REGION).toString();
		// When nothing has been saved yet, the result is not reversed.
		return second.equals(prefs.getString(LANGUAGE, null));
	}
}
