/*
 * Robolectric tests that drive the app screen by screen. Each test starts from an empty word map
 * and a freshly run helper activity. next and open follow the intents a screen started, home and
 * click reach the home page's buttons, and waitForLoad blocks until word loading ends. Checks
 * cover views, toasts, both databases and the static settings of LDHelperActivity.
 */
package com.ld.wordlist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.ld.wordlist.bilingual.*;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.sql.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {
	private LDHomePage home;

	@Before
	public void start() {
		// The map is static and outlives a test, so it is emptied first.
		LDHomePage.getwordMeaningTreeMap().clear();
		Robolectric.setupActivity(LDHelperActivity.class);
	}

	/**
	 * Pops the next started intent and checks its target class. It fails with a
	 * NullPointerException if nothing was started.
	 */
	static Intent next(Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static <T extends Activity> T open(Activity from, Class<T> expected) {
		// Builds the screen from the actual intent, so its extras arrive, and runs it through
		// create, start and resume.
		return Robolectric.buildActivity(expected, next(from, expected)).setup().get();
	}

	static View content(Activity a) {
		// The first child of the content frame is the view that was passed to setContentView.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	// The home page, opened once, its words loaded
	LDHomePage home() {
		if (home == null) {
			home = Robolectric.setupActivity(LDHomePage.class);
			waitForLoad();
		}
		return home;
	}

	<T extends Activity> T click(int button, Class<T> screen) {
		home().findViewById(button).performClick();
		// Asserts that the click started the given screen and returns that screen running.
		return open(home, screen);
	}

	static void waitForLoad() {
		// A dialog must already have been shown, since the latest one is taken as the load
		// progress. The main looper is idled until that dialog is dismissed, yielding so the
		// loading thread can run.
		Dialog progress = ShadowDialog.getLatestDialog();
		while (progress.isShowing()) {
			Thread.yield();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// Start, language, home page, ads, app rater, database upgrade

	@Test
	public void startLoadsSettingsAndOpensLanguageChoice() {
		Activity helper = Robolectric.setupActivity(LDHelperActivity.class);
		// This build's settings turn on the bilingual, phrase and talking-to-the-world features.
		assertTrue(LDHelperActivity.isBilingual && LDHelperActivity.isPhrase && LDHelperActivity.is_talking_to_world);
		next(helper, LDSelectLanguage.class);
	}

	@Test
	public void languageChoiceSavesLocaleAndOpensHomePage() {
		for (int id : new int[] { R.id.firstLang, R.id.secondLang }) {
			LDSelectLanguage select = Robolectric.setupActivity(LDSelectLanguage.class);
			LDHomePage.getwordMeaningTreeMap().put("x", null);
			select.ok(null);
			assertEquals(LDHelperActivity.NO_LANG_SELECTED, ShadowToast.getTextOfLatestToast());
			((RadioButton) select.findViewById(id)).setChecked(true);
			select.ok(null);
			// Preferences persist across the loop. The first pass stores the first language with
			// no change of direction, so the marker "x" stays. The second pass switches to the
			// second language, reverse becomes true, and the map is cleared.
			assertEquals(id == R.id.secondLang, new LDSettingsValues(select).isReverse());
			assertEquals(id == R.id.secondLang ? "en_GB" : "ca_ES", Locale.getDefault().toString());
			// A new direction empties the words to load them again
			assertEquals(id == R.id.firstLang, LDHomePage.getwordMeaningTreeMap().containsKey("x"));
			next(select, LDHomePage.class);
		}
	}

	@Test
	public void homePageLoadsWordsAndMovesBackOnBack() {
		// Back on the home page moves the task to the back rather than finishing it.
		home().onBackPressed();
		assertEquals("poma", LDHomePage.getwordMeaningTreeMap().get("apple").getMeaning());
		assertTrue(shadowOf(home).isTaskMovedToBack());
		LDHelperActivity.isBilingual = false;
		assertEquals(View.GONE, Robolectric.setupActivity(LDHomePage.class).findViewById(R.id.phrases).getVisibility());
	}

	@Test
	public void logoSwitchesLanguageAndReloadsWordsSwapped() {
		// The logo stores the other language and reloads, so the map is then keyed by the other
		// side of each line.
		home().findViewById(R.id.logo).performClick();
		waitForLoad();
		assertTrue(new LDSettingsValues(home).isReverse());
		assertEquals("apple", LDHomePage.getwordMeaningTreeMap().get("poma").getMeaning());
		assertEquals(R.drawable.reverselogo, shadowOf(((ImageView) home.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
		assertTrue(home.isFinishing());
		next(home, LDHomePage.class);
	}

	@Test
	public void upgradeAnswersUnpaidAndAdStays() {
		// Nothing is marked owned, so AppStore.purchase answers false and the click takes the
		// failure branch. The toast shows, and the button and ad stay visible.
		home().findViewById(R.id.buy).performClick();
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
		// Refusing calls the shared listener, which stores dontshowagain. Idling the looper lets
		// the posted click run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Forgets the shown dialog, so the check below can see only a new one.
		ShadowAlertDialog.reset();
		// The sixth launch finds the flag and returns before any dialog is built.
		rater.app_launched(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void upgradeRunsGivenSqlFromOldVersion() {
		Activity activity = Robolectric.setupActivity(LDTutorial.class);
		// Creates the table at the current version before the version fields are changed.
		new LDDatabaseHandler(activity).getWritableDatabase().close();
		// The first open must have stored version 1. Reopening with version 2 then runs onUpgrade
		// from 1, which adds the note column, and the query below throws if that column is
		// missing.
		LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION = 1;
		LDHelperActivity.UPGRADE_SQL = new String[] { "ALTER TABLE words ADD COLUMN note TEXT" };
		LDHelperActivity.WORD_DATABASE_VERSION = 2;
		new LDDatabaseHandler(activity).getWritableDatabase().query("words", new String[] { "note" }, null, null, null, null, null).close();
	}

	// The home page's screens

	@Test
	public void findListsWordsByFirstLettersOrWarns() {
		((EditText) home().findViewById(R.id.edittext)).setText(" W");
		// The test expects the leading space and capital letter not to stop the match: two words
		// are found, the second being "word - paraula".
		ListAdapter words = click(R.id.findByAlphabet, LDFindWordsActivity.class).getListAdapter();
		assertEquals(2, words.getCount());
		assertEquals("word - paraula", words.getItem(1).toString());
		((EditText) home.findViewById(R.id.edittext)).setText("");
		// The intent is peeked rather than popped, so an unchanged result shows the empty search
		// started nothing.
		Intent last = shadowOf(home).peekNextStartedActivity();
		home.findViewById(R.id.findByAlphabet).performClick();
		assertSame(last, shadowOf(home).peekNextStartedActivity());
		assertEquals(home.getString(R.string.noLettersEntered), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouritesListWordsMarkedInFind() {
		((EditText) home().findViewById(R.id.edittext)).setText("w");
		// Tapping row 1 marks that row's word as favourite in the database, and the favourites
		// screen reads it back.
		click(R.id.findByAlphabet, LDFindWordsActivity.class).getListView().performItemClick(null, 1, 0);
		assertEquals("word - paraula", click(R.id.favouriteWords, LDFavouriteWords.class).getListAdapter().getItem(0).toString());
	}

	@Test
	public void quizSavesRightAnswersOfTen() {
		ListActivity quiz = click(R.id.getquiz, LDQuiz.class);
		for (int i = 0; i < 10; i++) {
			String meaning = LDHomePage.getwordMeaningTreeMap().get(quiz.getTitle().toString()).getMeaning();
			int row = 0;
			// For the first three questions the loop stops at the row with the right meaning, and
			// after that at the first row without it, so the score must be 3.
			while (quiz.getListAdapter().getItem(row).equals(meaning) != i < 3)
				row++;
			quiz.getListView().performItemClick(null, row, 0);
		}
		// After the tenth answer the quiz has saved the score and finished.
		assertTrue(quiz.isFinishing());
		ListAdapter scores = click(R.id.history, LDPerformance.class).getListAdapter();
		assertEquals(1, scores.getCount());
		assertTrue(scores.getItem(0).toString().endsWith(": 3/10"));
	}

	@Test
	public void historyListsScoresNewestFirst() {
		new LDScoreDatabaseHandler(home()).addScore(4);
		new LDScoreDatabaseHandler(home).addScore(7);
		ListAdapter scores = click(R.id.history, LDPerformance.class).getListAdapter();
		assertTrue(scores.getItem(0).toString().endsWith(": 7/10"));
		assertTrue(scores.getItem(1).toString().endsWith(": 4/10"));
	}

	@Test
	public void tutorialShowsItsText() {
		assertEquals(home().getString(R.string.tutorial), ((TextView) content(click(R.id.tutorial, LDTutorial.class))).getText().toString());
	}

	@Test
	public void moreOpensEmailFormThatSendsAndGoesHome() {
		Activity more = click(R.id.more, LDMore.class);
		content(more).performClick();
		Activity mail = open(more, LDSendEmailActivity.class);
		((EditText) mail.findViewById(R.id.editTextMessage)).setText("Hi");
		mail.findViewById(R.id.buttonSend).performClick();
		// Send starts a chooser, and the mail intent travels inside it as EXTRA_INTENT.
		Intent send = shadowOf(mail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Query about Word List", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hi", send.getStringExtra(Intent.EXTRA_TEXT));
		mail.findViewById(R.id.home_mail).performClick();
		next(mail, LDHomePage.class);
	}

	// Phrases

	@Test
	public void phrasesMenuOpensEachScreenAndHidesButtonsThatAreOff() {
		Activity menu = click(R.id.phrases, LDPhrases.class);
		menu.findViewById(R.id.talkingtoworld).performClick();
		next(menu, LDTalkingToTheWorld.class);
		menu.findViewById(R.id.phrases).performClick();
		next(menu, LDPhrasesDisplayable.class);
		// With phrasesFile naming a picture, the phrases button opens the image screen with the
		// name stripped of its extension and the title Phrases.
		LDHelperActivity.phrasesFile = "map.png";
		menu.findViewById(R.id.phrases).performClick();
		Intent image = next(menu, LDTalkingWorldImg.class);
		assertEquals("map", image.getStringExtra("imageResource"));
		assertEquals("Phrases", image.getStringExtra("title"));
		LDHelperActivity.isPhrase = LDHelperActivity.is_talking_to_world = false;
		menu = Robolectric.setupActivity(LDPhrases.class);
		assertEquals(View.GONE, menu.findViewById(R.id.phrases).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.talkingtoworld).getVisibility());
	}

	@Test
	public void phraseListSpeaksPhrasesInSecondLanguageAndMeaningsInFirst() {
		ViewGroup lines = Robolectric.setupActivity(LDPhrasesDisplayable.class).findViewById(R.id.ll);
		// The list has fourteen children. Child 2 speaks in the second language and child 3 in the
		// first, and each keeps its text's leading tab.
		assertEquals(2 + 4 * 3, lines.getChildCount());
		lines.getChildAt(2).performClick();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		assertEquals("\tGood morning", tts.getLastSpokenText());
		assertEquals(new Locale("en", "GB"), tts.getCurrentLanguage());
		lines.getChildAt(3).performClick();
		assertEquals("\tBon dia", tts.getLastSpokenText());
		assertEquals(new Locale("ca", "ES"), tts.getCurrentLanguage());
	}

	@Test
	public void talkingToTheWorldListsPicturesAndShowsOne() {
		ListActivity list = Robolectric.setupActivity(LDTalkingToTheWorld.class);
		assertEquals(2, list.getListAdapter().getCount());
		// Row 1 shows titles[1] and the drawable numbered 2, because image names are numbered from
		// 1.
		list.getListView().performItemClick(null, 1, 0);
		Activity image = open(list, LDTalkingWorldImg.class);
		assertEquals("At the market", image.getTitle());
		assertEquals(R.drawable.talking_world_2, shadowOf(((ImageView) content(image)).getDrawable()).getCreatedFromResId());
	}
}
