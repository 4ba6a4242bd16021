/*
 * Builds the app's share intent from string resources and the package name.
 */
package com.mivorio.dev710696.app788261;

import android.app.Activity;
import android.content.Intent;

public class IntentUtils {

	/**
	 * A chooser for sharing the app: its name and its store link.
	 */
	public static Intent createShareIntent(Activity activity) {
		String name = activity.getString(R.string.app_name);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, name);
		// The text is the app name, a space, then the store page link for this package, and the
		// dashboard test checks both ends.
		intent.putExtra(Intent.EXTRA_TEXT, name + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// The chooser makes the user pick a target app each time, under the share menu string as
		// its title.
		return Intent.createChooser(intent, activity.getString(R.string.options_menu_share));
	}
}
