/*
 * Immutable pair of a word and its meaning, used as the element type of the word map and of the
 * lists.
 */
package com.ld.wordlist.obj;

public class LDWordRecord {
	private final String word;
	private final String meaning;

	public LDWordRecord(String word, String meaning) {
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}

	// The row text of the word lists
	@Override
	public String toString() {
		return word + " - " + meaning;
	}
}
