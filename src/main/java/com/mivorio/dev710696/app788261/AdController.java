/*
 * Holds one interstitial in a static field, created on first use with ACTION_AFTER_DISMISS.
 * Creating an activity loads it unless it is already loaded, and each finished interstitial starts
 * the next load. Content ads are added as views to the caller's layout.
 */
package com.mivorio.dev710696.app788261;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Places the ad network's content ads and keeps the app's interstitial loaded.
 */
public class AdController {
	/**
	 * Tests set this to null so that the next getInterstitial() call builds a fresh, unloaded one.
	 */
	static InterstitialHelperBase interstitial;

	static InterstitialHelperBase getInterstitial() {
		if (interstitial == null)
			interstitial = new AdNetwork.Interstitial(AdStates.ACTION_AFTER_DISMISS);
		return interstitial;
	}

	public static void showContentAd(Activity activity, LinearLayout layout) {
		layout.addView(AdNetwork.createContentAd(activity));
	}

	public static void onActivityCreated() {
		InterstitialHelperBase ad = getInterstitial();
		if (!ad.isLoaded())
			ad.load();
	}

	/**
	 * An interstitial was shown or skipped; the next one is loaded.
	 */
	public static void onInterstitialFinished() {
		getInterstitial().load();
	}
}
