/*
 * Filters the home page's shared word map in memory by prefix and shows the matches. A tap writes
 * the favourite mark to the word database through LDDatabaseHandler.
 */
package com.ld.wordlist;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

import java.util.ArrayList;
import java.util.List;

/** Lists the words that begin with the letters of the "word" extra, case aside; a tap marks a word as a favourite. */
public class LDFindWordsActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "word" extra must be present. Lowercasing both sides lets "W" match "word", and an
		// empty string matches every word.
		String letters = getIntent().getStringExtra("word").toLowerCase();
		List<LDWordRecord> words = new ArrayList<LDWordRecord>();
		for (LDWordRecord record : LDHomePage.getwordMeaningTreeMap().values())
			if (record.getWord().toLowerCase().startsWith(letters))
				words.add(record);
		setListAdapter(new ArrayAdapter<LDWordRecord>(this, android.R.layout.simple_list_item_1, words));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The word, not the row position, selects the database row, so the update reaches every
		// row holding that exact word.
		String word = ((LDWordRecord) l.getItemAtPosition(position)).getWord();
		new LDDatabaseHandler(this).addFavourite(word);
		Toast.makeText(this, getString(R.string.addedToFavourites, word), Toast.LENGTH_SHORT).show();
	}
}
