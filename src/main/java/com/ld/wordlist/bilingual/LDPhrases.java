/*
 * Shows a menu screen whose two buttons open either a talking-to-the-world screen or a phrase
 * view, hiding each button when its static flag in LDHelperActivity is false. The phrase button
 * routes by the extension of LDHelperActivity.phrasesFile: a listed image extension opens the
 * image screen, and anything else opens the text phrase list.
 */
package com.ld.wordlist.bilingual;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ld.wordlist.LDBaseActivity;
import com.ld.wordlist.LDHelperActivity;
import com.ld.wordlist.R;

import java.util.ArrayList;
import java.util.List;

public class LDPhrases extends LDBaseActivity {
	
	/**
	 * Extensions that send the phrases file to the image screen, compared case-sensitively, so
	 * both cases of each are listed; filled in onCreate.
	 */
	private final List<String> imageFileFormats = new ArrayList<String>();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phrases);
        setTitleColor(Color.BLUE);
        imageFileFormats.add("png");
        imageFileFormats.add("PNG");
        imageFileFormats.add("jpg");
        imageFileFormats.add("JPG");
        
        Button talkingtoworld = (Button)findViewById(R.id.talkingtoworld);
        Button phrases = (Button)findViewById(R.id.phrases);
        
        if(!LDHelperActivity.is_talking_to_world) {
			talkingtoworld.setVisibility(View.GONE);
        }
        if(!LDHelperActivity.isPhrase) {
        	phrases.setVisibility(View.GONE);
        }
    }
    
    public void talkingToWorld(View v) {
    	Intent intent = new Intent(getApplicationContext(), LDTalkingToTheWorld.class);
    	startActivity(intent);
    }
    
    public void phrases(View v) {
    	String file = LDHelperActivity.phrasesFile;
		// Splits at the first dot: "greet.png" gives base "greet" and extension "png", which
		// matches, so the image screen receives "greet" as its image name along with the phrases
		// title.
		int index = file.indexOf(".");
		String arr[] = new String[2];
		arr[0] = file.substring(0, index);
		arr[1] = file.substring(index+1);
		Intent intent;
		if(imageFileFormats.contains(arr[1])) {
			intent = new Intent(getApplicationContext(), LDTalkingWorldImg.class);
			intent.putExtra("imageResource", arr[0]);
			intent.putExtra("title", LDHelperActivity.phrasesText);
		} else {
			intent = new Intent(getApplicationContext(), LDPhrasesDisplayable.class);
		}
		startActivity(intent);
    }
    
}
