/*
 * Counts launches in the private "apprater" preferences. Once the count reaches five, it shows a
 * three-button rating dialog on each launch until a choice stores the "dontshowagain" flag. The
 * rate and refuse buttons share one listener, while the later button only closes the dialog.
 */
package com.ld.wordlist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/** From the fifth launch on, asks the user to rate the app until it is rated or refused. */
public class LDAppRater {
	private final String appName;
	private final String packageName;

	public LDAppRater(String appName, String packageName) {
		this.appName = appName;
		this.packageName = packageName;
	}

	public void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		int launches = prefs.getInt("launch_count", 0) + 1;
		// The count is saved before the checks, so it keeps rising even after the flag is set.
		// commit writes it synchronously.
		prefs.edit().putInt("launch_count", launches).commit();
		if (launches < 5 || prefs.getBoolean("dontshowagain", false))
			return;
		final DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("dontshowagain", true).commit();
				// Both shared buttons store the flag, and only the positive one also opens the
				// market details page for packageName.
				if (which == DialogInterface.BUTTON_POSITIVE)
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
			}
		};
		new AlertDialog.Builder(context)
			.setTitle(context.getString(R.string.rate, appName))
			.setPositiveButton(context.getString(R.string.rate, appName), never)
			.setNeutralButton(R.string.rateLater, null)
			.setNegativeButton(R.string.rateNo, never)
			.show();
	}
}
