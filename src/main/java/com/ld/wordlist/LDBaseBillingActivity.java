package com.ld.wordlist;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import billing.AppStore;

/** A screen with an upgrade button that buys the removal of the ads. */
public class LDBaseBillingActivity extends LDBaseActivity {
	/**
	 * The subclass must set this before setupAds runs, because setupAds uses it.
	 */
	protected Button upgradeButton;

	// The button hides once the upgrade is owned, and starts the purchase until then
	@Override
	protected void setupAds() {
		super.setupAds();
		if (AppStore.isOwned(UPGRADE)) {
			upgradeButton.setVisibility(View.GONE);
			return;
		}
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A successful purchase runs setupAds again, which then hides both the banner and
				// the button.
				if (AppStore.purchase(UPGRADE))
					setupAds();
				else
					Toast.makeText(getApplicationContext(), R.string.notPurchased, Toast.LENGTH_LONG).show();
			}
		});
	}
}
