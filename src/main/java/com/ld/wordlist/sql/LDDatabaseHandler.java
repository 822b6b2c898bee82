/*
 * Wraps the SQLite table of words, meanings and favourite marks. loadAllWords seeds the table once
 * from the words string array and copies every row into the home page's static map, which the find
 * and quiz screens read. addFavourite, clearWordList and getFavouriteWords each run one statement
 * and then close the helper.
 */
package com.ld.wordlist.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.LDHomePage;
import com.ld.wordlist.R;
import com.ld.wordlist.obj.LDSettingsValues;
import com.ld.wordlist.obj.LDWordRecord;

import java.util.ArrayList;
import java.util.List;

/** The word database: the words, their meanings and the favourite mark. */
public class LDDatabaseHandler extends SQLiteOpenHelper {
	private final Context context;

	public LDDatabaseHandler(Context context) {
		super(context, LDHelperActivity.WORD_DATABASE_NAME, null, LDHelperActivity.WORD_DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE words (word TEXT, meaning TEXT, favourite INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The configured statements run only when upgrading from that one old version, compared by
		// value. Any other version change leaves the table untouched.
		if (Integer.valueOf(oldVersion).equals(LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION))
			for (String sql : LDHelperActivity.UPGRADE_SQL)
				db.execSQL(sql);
	}

	// Fills an empty table from the words resource, in the current direction, then the home page's map
	public void loadAllWords() {
		SQLiteDatabase db = getWritableDatabase();
		if (DatabaseUtils.queryNumEntries(db, "words") == 0) {
			// This is the part of each line that holds the word. The line "apple_poma" stores word
			// apple with meaning poma, and in reverse word poma with meaning apple.
			int word = new LDSettingsValues(context).isReverse() ? 1 : 0;
			for (String line : context.getResources().getStringArray(R.array.words)) {
				// Each line needs an underscore, and any parts after the second are ignored.
				String[] parts = line.split("_");
				ContentValues values = new ContentValues();
				values.put("word", parts[word]);
				values.put("meaning", parts[1 - word]);
				db.insert("words", null, values);
			}
		}
		// This also runs when the table was already filled, so the map is rebuilt from saved rows.
		// The map is keyed by word, so a repeated word keeps its last row.
		for (LDWordRecord record : query(db, null))
			LDHomePage.getwordMeaningTreeMap().put(record.getWord(), record);
		db.close();
	}

	public void clearWordList() {
		getWritableDatabase().delete("words", null, null);
		close();
	}

	public void addFavourite(String word) {
		ContentValues values = new ContentValues();
		values.put("favourite", 1);
		getWritableDatabase().update("words", values, "word = ?", new String[] { word });
		close();
	}

	public List<LDWordRecord> getFavouriteWords() {
		List<LDWordRecord> words = query(getReadableDatabase(), "favourite = 1");
		close();
		return words;
	}

	/**
	 * A null selection returns all rows. The cursor is closed here, but the database is left for
	 * the caller to close.
	 */
	private List<LDWordRecord> query(SQLiteDatabase db, String selection) {
		List<LDWordRecord> words = new ArrayList<LDWordRecord>();
		Cursor cursor = db.query("words", new String[] { "word", "meaning" }, selection, null, null, null, null);
		while (cursor.moveToNext())
			words.add(new LDWordRecord(cursor.getString(0), cursor.getString(1)));
		cursor.close();
		return words;
	}
}
