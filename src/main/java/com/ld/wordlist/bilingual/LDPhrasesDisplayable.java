/*
 * Reads the asset named by LDHelperActivity.phrasesFile and shows each phrase and its meaning as
 * text views added in order under an instruction line. Tapping a phrase passes its text to
 * speakSecondLang, and tapping a meaning passes it to speakFirstLang, both inherited from
 * LDSoundActivity. The file is parsed once in onCreate before any phrase view is added.
 */
package com.ld.wordlist.bilingual;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.LDSoundActivity;
import com.ld.wordlist.R;
import com.ld.wordlist.obj.LDWordRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class LDPhrasesDisplayable extends LDSoundActivity {
    private LinearLayout ll;
    private LinearLayout.LayoutParams lparams;
    /**
     * Used by getAllPhrases to reach the assets; set to null when back is pressed.
     */
    private Context context = this;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_text);
        setTitleColor(Color.BLUE);
        ll = (LinearLayout)findViewById(R.id.ll);
		lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
        addTextField(LDHelperActivity.clicktexttohear, Color.BLACK, 18, false, false);
        // Empty entries act as spacers, one after the heading and one after each phrase pair.
        addTextField("", Color.BLUE, 16, false, false);
        List<LDWordRecord> phrases = getAllPhrases();
        Iterator<LDWordRecord> li = phrases.iterator();
        while(li.hasNext()) {
        	LDWordRecord phrase = li.next();
    		// Phrase text is green and speaks in the second language, while the meaning below it
    		// is blue and speaks in the first.
    		addTextField(phrase.getWord(),Color.rgb(34, 139, 34) , 17, true, true);
    		addTextField(phrase.getMeaning(), Color.BLUE, 17, true, false);
    		addTextField("", Color.BLUE, 17, false, false);
        }
    }
    
    private List<LDWordRecord> getAllPhrases() {
    	List<LDWordRecord> phrasesList = new ArrayList<LDWordRecord>();
    	BufferedReader reader = null;
    	try {
    		String file = LDHelperActivity.phrasesFile;
            AssetManager am = context.getAssets();
            InputStream is = am.open(file);
            String line;
            reader = new BufferedReader(new InputStreamReader(is));
            // Each line holds a phrase and its meaning separated by '_'
            while( (line = reader.readLine()) != null ) {
		        StringTokenizer st = new StringTokenizer(line, "_");
		        // A line without '_' makes nextToken throw NoSuchElementException, which the catch
		        // below absorbs, ending the read and keeping only earlier phrases; the leading tab
		        // indents each entry.
		        String word = "\t" + st.nextToken().trim();
		        String meaning = "\t" + st.nextToken().trim();
		        LDWordRecord wordRecord = new LDWordRecord(word, meaning);
		        phrasesList.add(wordRecord);
            }
    	} catch(Exception e) {
    		e.printStackTrace();
    	} finally {
    		if (reader != null) {
    			try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
    		}
    	}
    	return phrasesList;
    }
    
    private void addTextField(String text, int color, int textSize, boolean clickable, boolean isEnglish) {
		TextView textField = new TextView(this);
        // Every view shares the one wrap-content params object from onCreate, which must be
        // created before this runs.
        textField.setLayoutParams(lparams);
        textField.setText(text);
        textField.setClickable(clickable);
        textField.setTextSize(textSize);
        textField.setTextColor(color);
        if(clickable) {
        	textField.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(isEnglish)
    					speakSecondLang(((TextView)v).getText().toString());
    				else
    					speakFirstLang(((TextView)v).getText().toString());
    			}
    		});
        }
        ll.addView(textField);
    }
    
    @Override
    public void onBackPressed() {
    	context = null;
    	super.onBackPressed();
    }

}
