package com.ld.wordlist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ld.wordlist.bilingual.LDSelectLanguage;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.sql.LDDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Start, language choice, home page, language switch, ads, app rater and database upgrade. */
@RunWith(RobolectricTestRunner.class)
public class WordListTest {

	@Before
	public void start() {
		LDHomePage.getwordMeaningTreeMap().clear();
		Robolectric.setupActivity(LDHelperActivity.class);
	}

	static <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static LDHomePage home() throws InterruptedException {
		LDHomePage home = Robolectric.setupActivity(LDHomePage.class);
		waitForLoad();
		return home;
	}

	static void waitForLoad() throws InterruptedException {
		Dialog progress = ShadowDialog.getLatestDialog();
		while (progress.isShowing()) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void startLoadsSettingsAndOpensLanguageChoice() {
		Activity helper = Robolectric.setupActivity(LDHelperActivity.class);
		assertTrue(LDHelperActivity.isBilingual && LDHelperActivity.isPhrase && LDHelperActivity.is_talking_to_world);
		assertEquals("en", LDHelperActivity.SECOND_LANG);
		assertEquals("phrases.txt", LDHelperActivity.phrasesFile);
		open(helper, LDSelectLanguage.class);
	}

	@Test
	public void languageChoiceSavesLocaleAndOpensHomePage() {
		for (int id : new int[] { R.id.firstLang, R.id.secondLang }) {
			LDSelectLanguage select = Robolectric.setupActivity(LDSelectLanguage.class);
			select.ok(null);
			assertEquals(LDHelperActivity.NO_LANG_SELECTED, ShadowToast.getTextOfLatestToast());
			((RadioButton) select.findViewById(id)).setChecked(true);
			select.ok(null);
			boolean second = id == R.id.secondLang;
			assertEquals(second, new LDSettingsValues(select).isReverse());
			assertEquals(second ? "en_GB" : "ca_ES", Locale.getDefault().toString());
			assertEquals(LDHomePage.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void homePageLoadsWordsAndOpensEachScreen() throws Exception {
		LDHomePage home = home();
		assertEquals(12, LDHomePage.getwordMeaningTreeMap().size());
		assertEquals("poma", LDHomePage.getwordMeaningTreeMap().get("apple").getMeaning());
		int[] buttons = { R.id.findByAlphabet, R.id.more, R.id.getquiz, R.id.history, R.id.favouriteWords, R.id.tutorial, R.id.phrases };
		Class<?>[] screens = { LDFindWordsActivity.class, LDMore.class, LDQuiz.class, LDPerformance.class, LDFavouriteWords.class, LDTutorial.class, com.ld.wordlist.bilingual.LDPhrases.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		home.onBackPressed();
		assertTrue(shadowOf(home).isTaskMovedToBack());
	}

	@Test
	public void singleLanguageBuildHidesPhrases() throws Exception {
		LDHelperActivity.isBilingual = false;
		assertEquals(View.GONE, home().findViewById(R.id.phrases).getVisibility());
	}

	@Test
	public void logoSwitchesLanguageAndReloadsWordsSwapped() throws Exception {
		LDHomePage home = home();
		new LDDatabaseHandler(home).addFavourite("apple");
		home.findViewById(R.id.logo).performClick();
		waitForLoad();
		assertTrue(new LDSettingsValues(home).isReverse());
		assertEquals("apple", LDHomePage.getwordMeaningTreeMap().get("poma").getMeaning());
		assertNull(LDHomePage.getwordMeaningTreeMap().get("apple"));
		assertTrue(new LDDatabaseHandler(home).getFavouriteWords().isEmpty());
		assertEquals(R.drawable.reverselogo, shadowOf(((ImageView) home.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
		assertTrue(home.isFinishing());
		open(home, LDHomePage.class);
	}

	@Test
	public void upgradeAnswersUnpaidAndAdStays() throws Exception {
		LDHomePage home = home();
		home.findViewById(R.id.buy).performClick();
		assertEquals(home.getString(R.string.notPurchased), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, home.findViewById(R.id.buy).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void appRaterAsksFromFifthLaunchUntilRefused() {
		Activity activity = Robolectric.setupActivity(LDTutorial.class);
		LDAppRater rater = new LDAppRater("Word List", "com.ld.wordlist");
		for (int i = 0; i < 4; i++)
			rater.app_launched(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		rater.app_launched(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		rater.app_launched(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void upgradeRunsGivenSqlFromOldVersion() {
		Activity activity = Robolectric.setupActivity(LDTutorial.class);
		new LDDatabaseHandler(activity).getWritableDatabase().close();
		LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION = 1;
		LDHelperActivity.UPGRADE_SQL = new String[] { "ALTER TABLE words ADD COLUMN note TEXT" };
		LDHelperActivity.WORD_DATABASE_VERSION = 2;
		new LDDatabaseHandler(activity).getWritableDatabase().query("words", new String[] { "note" }, null, null, null, null, null).close();
	}
}
