/*
 * The interstitial counts as loaded only after load(); canShow uses that up and posts
 * onAdDismissed to the main looper. The content ad is a labelled TextView.
 */
package com.mivorio.dev710696.app788261;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network, which is not part of this app: a content ad that is a plain
 * labelled block, and an interstitial that has an ad as soon as it loads one and "shows" it by
 * reporting its dismissal on the main thread. No ads are fetched or drawn.
 */
public class AdNetwork {

	public static View createContentAd(Context context) {
		TextView ad = new TextView(context);
		ad.setText("Ad");
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xff1565c0);
		ad.setGravity(Gravity.CENTER);
		ad.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
		return ad;
	}

	public static class Interstitial extends InterstitialHelperBase {
		private final int adState;
		private boolean loaded;

		public Interstitial(int adState) {
			this.adState = adState;
		}

		@Override
		protected boolean canShow() {
			if (!loaded)
				return false;
			loaded = false;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					onAdDismissed();
				}
			});
			return true;
		}

		@Override
		protected boolean canShowFor(Activity activity) {
			return loaded && !activity.isFinishing() && !activity.isDestroyed();
		}

		@Override
		protected int getAdState() {
			return adState;
		}

		@Override
		protected boolean isLoaded() {
			return loaded;
		}

		@Override
		protected void load() {
			loaded = true;
		}
	}
}
