/*
 * Exercises the interstitial contract through AdNetwork.Interstitial, which reports dismissal by
 * posting to the main looper. Each test shows an ad, checks the action count, then idles the
 * looper to deliver the dismissal. The static fields on AdController and InterstitialHelperBase
 * are reset before every test, and the last two tests drive the audio receiver directly.
 */
package com.mivorio.dev710696.app788261;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperBaseTest {
	/**
	 * In code order 0 to 3, matching the rows of expected in
	 * eachStateRunsTheActionOnceAtItsMoment.
	 */
	private static final int[] STATES = { AdStates.ACTION_BEFORE_AD, AdStates.ACTION_AFTER_SHOW,
			AdStates.ACTION_AFTER_DISMISS, AdStates.ACTION_AFTER_DISMISS_OR_ERROR };

	private int runs;
	private final Runnable action = new Runnable() {
		@Override
		public void run() {
			runs++;
		}
	};

	@Before
	public void reset() {
		AdController.interstitial = null;
		InterstitialHelperBase.currentAudio = null;
		InterstitialHelperBase.audioPending = false;
	}

	/** The app's interstitial, replaced by one with the given state and nothing loaded yet. */
	private static InterstitialHelperBase interstitial(int state) {
		// Setting the field directly skips getInterstitial's lazy default and leaves the ad
		// unloaded until load() runs.
		AdController.interstitial = new AdNetwork.Interstitial(state);
		return AdController.interstitial;
	}

	private static void idle() {
		// Runs the posted onAdDismissed tasks; until then the ad still counts as showing.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dashboardsInterstitialRunsActionAfterDismissalAndReloads() {
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		InterstitialHelperBase ad = AdController.getInterstitial();
		assertEquals(AdStates.ACTION_AFTER_DISMISS, ad.getAdState());
		// The activity is neither finishing nor destroyed, and launching it loaded the ad, so it
		// can be shown.
		assertTrue(ad.canShowFor(activity));

		assertTrue(ad.show(action));
		assertEquals(0, runs);
		// Showing uses up the load; the next ad loads only once the dismissal runs below.
		assertFalse(ad.isLoaded());

		idle();
		assertEquals(1, runs);
		assertTrue(ad.isLoaded());
	}

	@Test
	public void eachStateRunsTheActionOnceAtItsMoment() {
		// runs counted right after show() and after the dismissal
		int[][] expected = { { 1, 1 }, { 1, 1 }, { 0, 1 }, { 0, 1 } };
		for (int i = 0; i < STATES.length; i++) {
			runs = 0;
			InterstitialHelperBase ad = interstitial(STATES[i]);
			AdController.onActivityCreated();

			assertTrue(ad.show(action));
			assertEquals("state " + STATES[i], expected[i][0], runs);
			idle();
			assertEquals("state " + STATES[i], expected[i][1], runs);
			assertTrue(ad.isLoaded());
		}
	}

	@Test
	public void withoutAdTheActionRunsAtOnceAndTheNextAdLoads() {
		// ACTION_BEFORE_AD runs it before any ad anyway
		for (int state : new int[] { AdStates.ACTION_AFTER_SHOW, AdStates.ACTION_AFTER_DISMISS,
				AdStates.ACTION_AFTER_DISMISS_OR_ERROR }) {
			runs = 0;
			InterstitialHelperBase ad = interstitial(state);

			// No ad was loaded, so show returns false, runs the action at once and starts the next
			// load, as the following asserts require.
			assertFalse(ad.show(action));
			assertEquals("state " + state, 1, runs);
			assertTrue(ad.isLoaded());
			idle();
			assertEquals("state " + state, 1, runs);
		}
	}

	@Test
	public void errorRunsTheActionOnlyForDismissOrError() {
		for (int state : new int[] { AdStates.ACTION_AFTER_DISMISS, AdStates.ACTION_AFTER_DISMISS_OR_ERROR }) {
			runs = 0;
			InterstitialHelperBase ad = interstitial(state);
			AdController.onActivityCreated();
			assertTrue(ad.show(action));

			// Called while the ad still counts as showing, before the posted dismissal is
			// delivered.
			ad.onAdError();
			// Only ACTION_AFTER_DISMISS_OR_ERROR treats an error as the end of the ad;
			// ACTION_AFTER_DISMISS waits for the dismissal that is still queued.
			assertEquals("state " + state, state == AdStates.ACTION_AFTER_DISMISS_OR_ERROR ? 1 : 0, runs);
			assertTrue(ad.isLoaded());
		}
	}

	/** A playback broadcast; its extras are read under the receiver's own names. */
	private static Intent playback(String action, final String state, final AudioItem item) {
		// The anonymous subclass answers every extra name with the same value. The test needs no
		// key names, and the item arrives as the same object for assertSame.
		return new Intent(action) {
			@Override
			public String getStringExtra(String name) {
				return state;
			}

			@Override
			@SuppressWarnings("unchecked")
			public <T extends Parcelable> T getParcelableExtra(String name) {
				return (T) item;
			}
		};
	}

	@Test
	public void receiverKeepsPausedAudioWhilePending() {
		AudioItem paused = new AudioItem();
		// Per these two tests, the receiver keeps a pause only while audioPending is set.
		InterstitialHelperBase.audioPending = true;

		new InterstitialHelperBase.AudioServiceReceiver().onReceive(null, playback("", "Paused", paused));

		assertSame(paused, InterstitialHelperBase.currentAudio);
		assertFalse(InterstitialHelperBase.audioPending);
	}

	@Test
	public void receiverIgnoresOtherStatesActionsAndLaterPauses() {
		InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
		InterstitialHelperBase.audioPending = true;
		// A Playing state and a foreign action are both expected to leave nothing stored and the
		// pending flag still set.
		receiver.onReceive(null, playback("", "Playing", new AudioItem()));
		receiver.onReceive(null, playback("other", "Paused", new AudioItem()));
		assertNull(InterstitialHelperBase.currentAudio);
		assertTrue(InterstitialHelperBase.audioPending);

		AudioItem first = new AudioItem();
		receiver.onReceive(null, playback("", "Paused", first));
		receiver.onReceive(null, playback("", "Paused", new AudioItem()));
		// Once the first pause has been kept and pending cleared, a later pause does not replace
		// it.
		assertSame(first, InterstitialHelperBase.currentAudio);
	}
}
