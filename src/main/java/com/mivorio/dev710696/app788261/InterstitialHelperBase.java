/*
 * Runs a caller's action before, after or instead of an interstitial ad, depending on the state
 * subclasses return from getAdState(). show stores the action; runPendingAction runs it and clears
 * it, so it runs at most once. Each path that runs it also calls
 * AdController.onInterstitialFinished. Subclasses report dismissal and errors through
 * onAdDismissed and onAdError. Static fields hold shared audio state that the nested receiver
 * updates.
 */
package com.mivorio.dev710696.app788261;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
	boolean ready = true;
	private Runnable pendingAction;
	
	static Context appContext;
	static AudioItem currentAudio;
	static boolean audioPending;
	static AudioServiceReceiver audioReceiver;
	
	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
	        if (intent != null && "".equals(intent.getAction())) {
	            AudioPlayer.PlaybackState state = AudioPlayer.PlaybackState.valueOf(intent.getStringExtra(""));
	            switch (state) {
					case Paused:
						// currentAudio is replaced only on a Paused state while audioPending is
						// set; clearing the flag makes later Paused broadcasts leave it alone.
						if (audioPending) {
				        	currentAudio = intent.getParcelableExtra("");
				        	audioPending = false;
						}
						break;
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * Clearing after the run keeps a later dismiss or error callback from running the same action
	 * again.
	 */
	private void runPendingAction() {
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
	}
	
	protected abstract boolean canShow();

	protected abstract boolean canShowFor(Activity activity);

	protected void onAdClosed() {}

	protected final void onAdDismissed() {
		if (getAdState() == AdStates.ACTION_AFTER_DISMISS || getAdState() == AdStates.ACTION_AFTER_DISMISS_OR_ERROR)
			runPendingAction();
		AdController.onInterstitialFinished();
	}

	protected final void onAdError() {
		if (getAdState() == AdStates.ACTION_AFTER_DISMISS_OR_ERROR)
			runPendingAction();
		AdController.onInterstitialFinished();
	}

	protected abstract int getAdState();

	protected abstract boolean isLoaded();

	protected abstract void load();

	public final boolean show(Runnable action) {
		pendingAction = action;
		
		// In the before-ad state the action runs here, so the checks below and the dismiss
		// callback find nothing pending.
		if (getAdState() == AdStates.ACTION_BEFORE_AD) {
			runPendingAction();
			AdController.onInterstitialFinished();
		}

		boolean result = canShow();
		// If no ad can be shown, the action runs at once whatever the state, so the caller's flow
		// continues. In the after-show state it runs right after the show request. The return
		// value is canShow's result.
		if (!result || getAdState() == AdStates.ACTION_AFTER_SHOW) {
			runPendingAction();
			AdController.onInterstitialFinished();
		}
		return result;
	}
}
