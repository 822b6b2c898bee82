/*
 * Gives subclasses speech in the two configured languages through one TextToSpeech engine, created
 * with the activity and shut down with it.
 */
package com.ld.wordlist;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class LDSoundActivity extends LDBaseActivity {
	private TextToSpeech tts;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tts = new TextToSpeech(this, null);
	}

	protected void speakFirstLang(String text) {
		speak(text, new Locale(LDHelperActivity.FIRST_LANG, LDHelperActivity.FIRST_LANG_REGION));
	}

	protected void speakSecondLang(String text) {
		speak(text, new Locale(LDHelperActivity.SECOND_LANG, LDHelperActivity.SECOND_LANG_REGION));
	}

	private void speak(String text, Locale locale) {
		// The language is set before each utterance because the engine holds one language at a
		// time. QUEUE_FLUSH drops anything still being spoken.
		tts.setLanguage(locale);
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	@Override
	protected void onDestroy() {
		tts.shutdown();
		super.onDestroy();
	}
}
