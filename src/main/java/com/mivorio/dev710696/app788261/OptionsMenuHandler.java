/*
 * Only the Up item (android.R.id.home) is handled, by finishing the activity; any other item
 * returns false so the caller can handle it.
 */
package com.mivorio.dev710696.app788261;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Menu items shared by the screens; true when the item was handled here.
 */
public class OptionsMenuHandler {

	public static boolean handleOptionsItemSelected(Activity activity, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			activity.finish();
			return true;
		}
		return false;
	}
}
