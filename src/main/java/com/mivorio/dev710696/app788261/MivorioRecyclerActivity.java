/*
 * An abstract base that gives each subclass the dashboard layout right after super.onCreate and
 * reads the activity names string array from resources on demand.
 */
package com.mivorio.dev710696.app788261;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity: sets the screen's layout and reads the configured activity names.
 */
public abstract class MivorioRecyclerActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
	}

	/**
	 * Activity class names without the package prefix.
	 */
	protected String[] getActivityNames() {
		return getResources().getStringArray(R.array.activity_names);
	}
}
