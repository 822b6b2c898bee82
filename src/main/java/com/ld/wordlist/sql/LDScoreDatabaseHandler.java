/*
 * Stores one row per finished quiz in its own SQLite database and gives LDPerformance an open
 * cursor over the rows.
 */
package com.ld.wordlist.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ld.wordlist.LDHelperActivity;

import java.text.DateFormat;
import java.util.Date;

/** The score database: the date and score of each quiz. */
public class LDScoreDatabaseHandler extends SQLiteOpenHelper {

	public LDScoreDatabaseHandler(Context context) {
		super(context, LDHelperActivity.SCORE_DATABASE_NAME, null, LDHelperActivity.SCORE_DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE scores (date TEXT, score INTEGER)");
	}

	/**
	 * A version change keeps the scores table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addScore(int score) {
		ContentValues values = new ContentValues();
		// The date is display text in the default locale, not a sortable value, so getAllScores
		// orders by rowid instead.
		values.put("date", DateFormat.getDateTimeInstance().format(new Date()));
		values.put("score", score);
		getWritableDatabase().insert("scores", null, values);
		close();
	}

	// Date and score, newest first
	public Cursor getAllScores() {
		// The caller must close both the returned cursor and this helper.
		return getReadableDatabase().query("scores", new String[] { "date", "score" }, null, null, null, null, "rowid DESC");
	}
}
