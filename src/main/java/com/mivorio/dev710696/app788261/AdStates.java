/*
 * Per the tests, an ad that is shown runs the action within show() for 0 and 1, and at dismissal
 * for 2 and 3. Only 3 also runs it on an ad error.
 */
package com.mivorio.dev710696.app788261;

/**
 * When an interstitial runs the caller's action (InterstitialHelperBase.getAdState()).
 */
public class AdStates {
	public static final int ACTION_BEFORE_AD = 0;
	public static final int ACTION_AFTER_SHOW = 1;
	public static final int ACTION_AFTER_DISMISS = 2;
	public static final int ACTION_AFTER_DISMISS_OR_ERROR = 3;
}
