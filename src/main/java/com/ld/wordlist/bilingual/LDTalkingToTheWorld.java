/*
 * Finds the picture drawables by name at runtime and pairs them by index with the
 * talking_to_world_titles array, whose entries are the list rows. A tap passes the drawable name
 * and its title to LDTalkingWorldImg.
 */
package com.ld.wordlist.bilingual;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.R;

import java.util.ArrayList;
import java.util.List;

/** Lists the talking-to-the-world pictures, the drawables numbered 1, 2, ... in talking_to_world_img_format; a tap shows one. */
public class LDTalkingToTheWorld extends ListActivity {
	private final List<String> images = new ArrayList<String>();
	private String[] titles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String image;
		// Numbers start at images.size() + 1, so the names tried are 1, 2, 3 and on until
		// getIdentifier returns 0 for a missing drawable. A gap in the numbering ends the list
		// there. The i-th title must belong to the drawable numbered i + 1.
		while (getResources().getIdentifier(image = String.format(LDHelperActivity.talking_to_world_img_format, images.size() + 1), "drawable", getPackageName()) != 0)
			images.add(image);
		titles = getResources().getStringArray(R.array.talking_to_world_titles);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(getApplicationContext(), LDTalkingWorldImg.class);
		intent.putExtra("imageResource", images.get(position));
		intent.putExtra("title", titles[position]);
		startActivity(intent);
	}
}
