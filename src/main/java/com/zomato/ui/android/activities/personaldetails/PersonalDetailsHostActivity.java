/*
 * Base activity that shows one personal details fragment: onCreate copies the launch extras, has
 * the subclass build the fragment through createFragment and adds it to the container, and back
 * presses go to that fragment first.
 */
package com.zomato.ui.android.activities.personaldetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.fragments.ZomatoFragment;

public abstract class PersonalDetailsHostActivity extends ToolbarActivity {
    public BasePersonalDetailsFragment fragment;

    public Bundle extras;
    public int resId;
    public int requestCode;

    /**
     * Must assign the fragment field, because onCreate calls setArguments on it right afterwards
     * and a null field fails there.
     */
    public abstract void createFragment();

    @Override
    public final void onBackPressed() {
        ZomatoFragment zomatoFragment = (ZomatoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Falls back to default back handling when the container holds no fragment or the fragment
        // does not consume the press.
        if (zomatoFragment == null || !zomatoFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    public abstract void onDetailsSaved(String phoneNumber, String countryId);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        Intent intent = getIntent();

        if (intent != null) {
            extras = intent.getExtras();
        }

        if (extras != null) {
            if (extras.containsKey("requestcode")) {
                requestCode = extras.getInt("requestcode");
            }

            if (extras.containsKey("res_id")) {
                resId = extras.getInt("res_id");
            }

            // Runs only on first creation, since after recreation the fragment manager restores
            // the fragment it already holds.
            if (savedInstanceState == null) {
                createFragment();
                fragment.setArguments(extras);

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.beginTransaction().add(R.id.fragment, fragment, "PersonalDetails").commit();
            }
        }

        showTitleToolbarWithIcon("", true, 0, null);
    }
}
