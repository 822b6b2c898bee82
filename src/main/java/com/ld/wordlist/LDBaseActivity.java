package com.ld.wordlist;

import android.app.Activity;
import android.view.View;

import billing.AppStore;

/** Base of the screens: shows the ad banner until the upgrade is bought. */
public class LDBaseActivity extends Activity {
	protected static final String UPGRADE = "upgrade";

	/**
	 * Needs a layout holding adView already set. Owning the upgrade hides the banner.
	 */
	protected void setupAds() {
		findViewById(R.id.adView).setVisibility(AppStore.isOwned(UPGRADE) ? View.GONE : View.VISIBLE);
	}
}
