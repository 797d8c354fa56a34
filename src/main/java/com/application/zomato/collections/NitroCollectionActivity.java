/*
 * Hosts a collections list fragment under a toolbar titled Collections. The fragment is built from
 * the intent's extras and added only when there is no saved state and an intent exists. On
 * recreation the fragment manager restores the fragment it already holds, and adding it again
 * would duplicate it.
 */
package com.application.zomato.collections;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.baseClasses.AerobarActivity;

import unnamed.ViewBuilderUtils;

public class NitroCollectionActivity extends AerobarActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment_container);

		showTitleToolbar(ResourceHelper.getString(R.string.Collections));

		final Intent activityIntent = getIntent();
		if (savedInstanceState == null && activityIntent != null) {
			final Bundle args = activityIntent.getExtras();
			// A null extras bundle is passed on to the fragment as it is.
			final NitroCollectionFragment listFragment = NitroCollectionFragment.Companion.newInstance(args);
			final FragmentManager fragmentManager = getSupportFragmentManager();
			final androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// Adds the fragment to the container.
			fragmentTransaction.add(R.id.fragment_container, listFragment, null);
			fragmentTransaction.commit();
		}
	}


}
