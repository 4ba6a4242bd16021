/*
 * Launches the dashboards under Robolectric and checks the action bar, the matched activity index,
 * the content ad, interstitial loading and the options menu. Because AdController keeps its
 * interstitial in a static field, that field is cleared before every test.
 */
package com.mivorio.dev710696.app788261;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

	/**
	 * Turns both hooks the other way from HomeActivity, so the bar is hidden and no ad view is
	 * added.
	 */
	public static class HiddenBarDashboard extends DashboardActivity {
		@Override
		protected boolean shouldHideActionBar() {
			return true;
		}

		@Override
		protected boolean shouldShowContentAd() {
			return false;
		}
	}

	/**
	 * Its simple name is not in the activity names array, so no index matches even though it
	 * inherits HomeActivity's hooks.
	 */
	public static class UnnamedDashboard extends HomeActivity {
	}

	@Before
	public void resetAds() {
		// Otherwise an interstitial loaded by an earlier test would pass the isLoaded check on its
		// own.
		AdController.interstitial = null;
	}

	private static HomeActivity startLauncher() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		// Fails early if the manifest's launcher entry stops being HomeActivity.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start, postCreate, resume and visible, so the layout, menu and ad
		// are in place.
		return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
	}

	@Test
	public void launcherOpensDashboardWithBarAndContentAd() throws Exception {
		HomeActivity activity = startLauncher();

		assertTrue(activity.getSupportActionBar().isShowing());
		// Index 0 because HomeActivity's simple name is the first entry of the names array, as the
		// next line checks.
		assertEquals(0, activity.matchedIndex);
		assertEquals("HomeActivity", activity.getResources().getStringArray(R.array.activity_names)[0]);
		LinearLayout adLayout = activity.findViewById(R.id.contentAdLayout);
		assertEquals("Ad", ((TextView) adLayout.getChildAt(0)).getText().toString());
		// True only if launching the dashboard loaded the interstitial, since resetAds left the
		// field null.
		assertTrue(AdController.getInterstitial().isLoaded());
	}

	@Test
	public void hiddenBarAndUnnamedSubclassesFindNoIndex() {
		HiddenBarDashboard hidden = Robolectric.buildActivity(HiddenBarDashboard.class).setup().get();
		assertFalse(hidden.getSupportActionBar().isShowing());
		assertEquals(-1, hidden.matchedIndex);
		assertEquals(0, ((LinearLayout) hidden.findViewById(R.id.contentAdLayout)).getChildCount());

		UnnamedDashboard unnamed = Robolectric.buildActivity(UnnamedDashboard.class).setup().get();
		assertTrue(unnamed.getSupportActionBar().isShowing());
		assertEquals(-1, unnamed.matchedIndex);
	}

	@Test
	public void optionsMenuShowsShareAlwaysWithIcon() throws Exception {
		HomeActivity activity = startLauncher();

		MenuItem share = shadowOf(activity).getOptionsMenu().findItem(R.id.share);
		assertEquals("Share", share.getTitle().toString());
		// requiresActionButton means the item is set to always show in the action bar rather than
		// in the overflow.
		assertTrue(((MenuItemImpl) share).requiresActionButton());
		assertNotNull(share.getIcon());
	}

	@Test
	public void shareStartsChooserWithAppNameAndLink() throws Exception {
		HomeActivity activity = startLauncher();

		assertTrue(shadowOf(activity).clickMenuItem(R.id.share));

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith(activity.getString(R.string.app_name) + " "));
		assertTrue(text, text.endsWith("?id=" + activity.getPackageName()));
	}

	@Test
	public void upFinishesAndUnclaimedItemsReturnFalse() throws Exception {
		HomeActivity activity = startLauncher();

		// A view id that is no menu item, so the test expects false and the activity to keep
		// running.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.contentAdLayout)));
		assertFalse(activity.isFinishing());

		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(activity.isFinishing());
	}
}
