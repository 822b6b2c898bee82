/*
 * Reads the version-specific settings from string and array resources into public static fields,
 * then opens the language selection screen. Other screens read these fields directly, for example
 * LDHomePage reads isBilingual and the language codes, so they are only filled in once this
 * activity's onCreate has run. Each value is assigned before the intent is sent, so the next
 * screen sees a complete set.
 */
package com.ld.wordlist;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.ld.wordlist.bilingual.LDSelectLanguage;

/*
 * Loads the version specific settings from the string resources into static variables and then opens the language selection.
 * Note:- For Bilingual version set is_bilingual to 1
 *        For Single language version set is_bilingual to 0.
 */
public class LDHelperActivity extends Activity {
	/**
	 * The database name and version defaults apply only until onCreate overwrites them with the
	 * values from the resources.
	 */
	public static int WORD_DATABASE_VERSION = 1;
	public static String WORD_DATABASE_NAME = "word_Manager";
	
	public static int SCORE_DATABASE_VERSION = 1; 
	public static String SCORE_DATABASE_NAME = "score_Manager";
	
	public static String[] UPGRADE_SQL;
	/**
	 * Boxed so that it stays null when the resource is empty; on that path there is no old version
	 * to upgrade from.
	 */
	public static Integer UPGRADE_WORD_DATABASE_OLD_VERSION;
	
	public static String FIRST_LANG,SECOND_LANG;
	public static String FIRST_LANG_REGION, SECOND_LANG_REGION;
	public static String FIRST_LANG_NAME, SECOND_LANG_NAME, NO_LANG_SELECTED;
	public static String clicktexttohear;
	public static boolean isBilingual;
	public static String talking_to_world_img_format;
	public static boolean isPhrase, is_talking_to_world;
	public static String phrasesFile, phrasesText;
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Integer.valueOf throws NumberFormatException if the resource text is not a plain
		// integer, which stops this activity during startup.
		WORD_DATABASE_VERSION = Integer.valueOf(getString(R.string.WORD_DATABASE_VERSION));
		WORD_DATABASE_NAME = getString(R.string.WORD_DATABASE_NAME);
		
		SCORE_DATABASE_VERSION = Integer.valueOf(getString(R.string.SCORE_DATABASE_VERSION));
		SCORE_DATABASE_NAME = getString(R.string.SCORE_DATABASE_NAME);
		
		// Load SQL for upgrading the word database
		Resources res = getResources();
		UPGRADE_SQL = res.getStringArray(R.array.UPGRADE_WORD_DATABASE_SQL);
		
		String wordDbOldVersion = getString(R.string.UPGRADE_WORD_DATABASE_OLD_VERSION);
		// An empty resource skips the assignment and leaves the field at its previous value, which
		// is null on first launch.
		if (wordDbOldVersion != null && !wordDbOldVersion.isEmpty())
			UPGRADE_WORD_DATABASE_OLD_VERSION = Integer.valueOf(wordDbOldVersion);
		
		FIRST_LANG = getString(R.string.first_lang);
		SECOND_LANG = getString(R.string.second_lang);
		
		FIRST_LANG_REGION = getString(R.string.first_lang_region);
		SECOND_LANG_REGION = getString(R.string.second_lang_region);
		
		FIRST_LANG_NAME = getString(R.string.first_lang_name);
		SECOND_LANG_NAME = getString(R.string.second_lang_name);
		
		NO_LANG_SELECTED = getString(R.string.noLanugageSelected);
		
		clicktexttohear = getString(R.string.clicktexttohear);
		
		// A flag is true only when the resource is exactly "1"; "true", " 1" or any other text
		// gives false.
		isBilingual = "1".equals(getString(R.string.is_bilingual));
		
		talking_to_world_img_format = getString(R.string.talking_to_world_img_format);
		isPhrase = "1".equals(getString(R.string.is_phrase));		
		is_talking_to_world = "1".equals(getString(R.string.is_talking_to_world));
		phrasesFile = getString(R.string.phrases_file);
		phrasesText = getString(R.string.phrases);
		
		// Started only after every static above is set; this activity is not finished, so it stays
		// on the back stack.
		Intent i = new Intent(getApplicationContext(), LDSelectLanguage.class);
		startActivity(i);
	}
	
}
