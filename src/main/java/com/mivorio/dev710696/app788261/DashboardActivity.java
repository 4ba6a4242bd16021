/*
 * Base activity for dashboard screens. During creation it either hides the support action bar or
 * records where this class sits in the configured activity-name list, then optionally places a
 * content ad and notifies the ad controller. Subclasses decide both choices through
 * shouldHideActionBar and shouldShowContentAd. The options menu inflates a shared resource and
 * adds an always-visible share item. Selections go to the share intent, then OptionsMenuHandler,
 * then the superclass.
 */
package com.mivorio.dev710696.app788261;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class DashboardActivity extends MivorioRecyclerActivity {
	/**
	 * Index of this class in getActivityNames(), or -1 when not found; it is computed only when
	 * the action bar is not hidden.
	 */
	int matchedIndex = -1;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (shouldHideActionBar()) {
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null)
				actionBar.hide();
		}
		else
		if (matchedIndex == -1) {
			// find this activity's position among the configured activity class names
			String[] activityArray = getActivityNames();
			// Entries are relative to the application package name, so each gets that name plus a
			// dot prepended before comparing; entry "ui.Main" in package "a.b" matches class
			// "a.b.ui.Main".
			String currentName = getClass().getName();
			String packagePrefix = getPackageName() + ".";
			
			int i = 0;
			boolean found = false;
			// Stops at the first match, so with duplicate entries the lowest index wins; an empty
			// array leaves i at 0 and found false.
			while (i < activityArray.length && !found) {
			    if (currentName.equals(packagePrefix + activityArray[i])) 
			    	found = true;
			    else
			    	i++;
			}
			
			// Without this reset a miss would leave i equal to the array length instead of -1.
			if (!found)
				i = -1;
			
			matchedIndex = i;
		}
						
		// The subclass layout needs a view with id contentAdLayout to hold the ad.
		if (shouldShowContentAd()) {
			LinearLayout layout = findViewById(R.id.contentAdLayout);
			AdController.showContentAd(this, layout);
		}
		// Runs on every creation, whether or not a content ad was placed.
		AdController.onActivityCreated();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		if (inflater != null)
			inflater.inflate(R.menu.dashboard_options_menu, menu);
		
		// Added after the inflated items; its id R.id.share is what onOptionsItemSelected matches
		// to start the share intent.
		MenuItem item = menu.add(0, R.id.share, 0, R.string.options_menu_share);
		if (item != null) {
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			item.setIcon(R.drawable.ic_share_black_24dp);
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	private ImageView imageView;

	protected abstract boolean shouldHideActionBar();

	protected abstract boolean shouldShowContentAd();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (imageView != null) {
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
			imageView = null;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Stays true for the share item and for items OptionsMenuHandler handles; becomes false
	    // only when neither the handler nor the superclass consumes the item.
	    boolean result = true;
	    
		switch (item.getItemId()) {
			case R.id.share:
				startActivity(IntentUtils.createShareIntent(this));
			break;
			
			default:
				if (!OptionsMenuHandler.handleOptionsItemSelected(this, item)) {
					if (!super.onOptionsItemSelected(item))
						result = false;
				}
		}
		
		return result;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
