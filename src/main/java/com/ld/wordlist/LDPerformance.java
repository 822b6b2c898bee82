/*
 * Lists past quiz results, one row per score record, formatted by the scoreRow string from the
 * record's date text and integer score.
 */
package com.ld.wordlist;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.ld.wordlist.sql.LDScoreDatabaseHandler;

import java.util.ArrayList;
import java.util.List;

public class LDPerformance extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> rows = new ArrayList<String>();
		LDScoreDatabaseHandler db = new LDScoreDatabaseHandler(this);
		Cursor cursor = db.getAllScores();
		while (cursor.moveToNext())
			rows.add(getString(R.string.scoreRow, cursor.getString(0), cursor.getInt(1)));
		// Cursor and helper are closed once every row is copied into strings, so the adapter holds
		// no database resource.
		cursor.close();
		db.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
