/*
 * Hosts the gold phone-details screen by supplying GoldPersonalDetailsFragment to the base host
 * activity.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import com.zomato.ui.android.activities.personaldetails.PersonalDetailsHostActivity;

public class GoldPersonalDetailsActivity extends PersonalDetailsHostActivity {
    @Override
    public final void onDetailsSaved(String phone, String accountId) {
    }

    @Override
    public final void createFragment() {

        // Results leave this screen through SubmitClickListener, which sets the activity result
        // and finishes.
        fragment = new GoldPersonalDetailsFragment();
    }
}
