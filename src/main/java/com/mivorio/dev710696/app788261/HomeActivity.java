/*
 * Sets the two DashboardActivity hooks; the tests expect it first in the activity names array,
 * giving index 0.
 */
package com.mivorio.dev710696.app788261;

/**
 * The launcher: the dashboard with its action bar and content ad.
 */
public class HomeActivity extends DashboardActivity {

	@Override
	protected boolean shouldHideActionBar() {
		return false;
	}

	@Override
	protected boolean shouldShowContentAd() {
		return true;
	}
}
