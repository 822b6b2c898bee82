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
import java.util.Map;

/**
 * The word database: one table of words, their meanings and the favourite mark.
 */
public class LDDatabaseHandler extends SQLiteOpenHelper {
	private static final String TABLE_WORDS = "words";
	private final Context context;

	public LDDatabaseHandler(Context context) {
		super(context, LDHelperActivity.WORD_DATABASE_NAME, null, LDHelperActivity.WORD_DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_WORDS + " (word TEXT, meaning TEXT, favourite INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (Integer.valueOf(oldVersion).equals(LDHelperActivity.UPGRADE_WORD_DATABASE_OLD_VERSION))
			for (String sql : LDHelperActivity.UPGRADE_SQL)
				db.execSQL(sql);
	}

	/*
	 * Fills an empty table from the words resource, in the current direction, then puts every
	 * row into the home page's map.
	 */
	public void loadAllWords() {
		SQLiteDatabase db = getWritableDatabase();
		if (DatabaseUtils.queryNumEntries(db, TABLE_WORDS) == 0) {
			int word = new LDSettingsValues(context).isReverse() ? 1 : 0;
			for (String line : context.getResources().getStringArray(R.array.words)) {
				// Each entry holds a word and its meaning separated by '_'
				String[] parts = line.split("_");
				ContentValues values = new ContentValues();
				values.put("word", parts[word].trim());
				values.put("meaning", parts[1 - word].trim());
				db.insert(TABLE_WORDS, null, values);
			}
		}
		Map<String, LDWordRecord> map = LDHomePage.getwordMeaningTreeMap();
		for (LDWordRecord record : query(db, null))
			map.put(record.getWord(), record);
		db.close();
	}

	public void clearWordList() {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_WORDS, null, null);
		db.close();
	}

	public void addFavourite(String word) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("favourite", 1);
		db.update(TABLE_WORDS, values, "word = ?", new String[] { word });
		db.close();
	}

	public List<LDWordRecord> getFavouriteWords() {
		SQLiteDatabase db = getReadableDatabase();
		List<LDWordRecord> words = query(db, "favourite = 1");
		db.close();
		return words;
	}

	private List<LDWordRecord> query(SQLiteDatabase db, String selection) {
		List<LDWordRecord> words = new ArrayList<LDWordRecord>();
		Cursor cursor = db.query(TABLE_WORDS, new String[] { "word", "meaning" }, selection, null, null, null, "word");
		while (cursor.moveToNext())
			words.add(new LDWordRecord(cursor.getString(0), cursor.getString(1)));
		cursor.close();
		return words;
	}
}
