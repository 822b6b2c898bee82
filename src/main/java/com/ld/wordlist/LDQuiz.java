/*
 * Runs a ten-question quiz over the home page's word map. Each question shuffles all records and
 * takes the first as the answer and the first four as the choices. Each click scores the choice,
 * then either asks again or stores the count through LDScoreDatabaseHandler and finishes.
 */
package com.ld.wordlist;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDScoreDatabaseHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ten questions: the title shows a word and the list four meanings, one of them its own. The score is saved after the tenth. */
public class LDQuiz extends ListActivity {
	private LDWordRecord answer;
	private int asked = 0;
	private int right = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nextQuestion();
	}

	private void nextQuestion() {
		// The map needs at least four words, or subList throws. The answer is always among the
		// choices, because both are taken from the front of the same shuffled list.
		List<LDWordRecord> words = new ArrayList<LDWordRecord>(LDHomePage.getwordMeaningTreeMap().values());
		Collections.shuffle(words);
		answer = words.get(0);
		List<String> meanings = new ArrayList<String>();
		for (LDWordRecord record : words.subList(0, 4))
			meanings.add(record.getMeaning());
		Collections.shuffle(meanings);
		setTitle(answer.getWord());
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, meanings));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The check compares meaning text, so a choice whose meaning equals the answer's also
		// counts as right.
		if (answer.getMeaning().equals(l.getItemAtPosition(position))) {
			right++;
			Toast.makeText(this, R.string.right, Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(this, getString(R.string.wrong, answer.getMeaning()), Toast.LENGTH_SHORT).show();
		// The pre-increment counts this question first: after the tenth click asked becomes 10 and
		// the score is saved.
		if (++asked < 10) {
			nextQuestion();
			return;
		}
		new LDScoreDatabaseHandler(this).addScore(right);
		Toast.makeText(this, getString(R.string.score, right), Toast.LENGTH_LONG).show();
		finish();
	}
}
