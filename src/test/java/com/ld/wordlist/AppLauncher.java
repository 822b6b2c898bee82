/*
 * Walks the start path in Robolectric: the helper activity, the language choice with the first
 * language, then the home page once its load dialog closes. Each screen's visible text is printed
 * to standard output.
 */
package com.ld.wordlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ld.wordlist.bilingual.LDSelectLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a user does and prints each screen to the home page: mvn test -Dtest=AppLauncher */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() {
		Activity helper = Robolectric.setupActivity(LDHelperActivity.class);
		show(helper);
		LDSelectLanguage select = WordListTest.open(helper, LDSelectLanguage.class);
		show(select);
		((RadioButton) select.findViewById(R.id.firstLang)).setChecked(true);
		// ok does not read its View argument, so null is passed.
		select.ok(null);
		LDHomePage home = WordListTest.open(select, LDHomePage.class);
		WordListTest.waitForLoad();
		show(home);
	}

	static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getName());
		print(screen.getWindow().getDecorView());
	}

	static void print(View view) {
		// An invisible view is skipped together with its whole subtree. Buttons and edit fields
		// print too, because they are TextViews.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			print(((ViewGroup) view).getChildAt(i));
	}
}
