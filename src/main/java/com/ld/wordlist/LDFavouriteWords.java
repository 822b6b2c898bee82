/*
 * Shows the words marked as favourite, each row being a record's toString. They are read once at
 * creation, so marks added later appear only when the screen is opened again.
 */
package com.ld.wordlist;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.ld.wordlist.obj.LDWordRecord;
import com.ld.wordlist.sql.LDDatabaseHandler;

public class LDFavouriteWords extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<LDWordRecord>(this, android.R.layout.simple_list_item_1, new LDDatabaseHandler(this).getFavouriteWords()));
	}
}
