package com.application.zomato.activities;

import android.view.View;

/**
 * Proceed arrow of the debug row on the about-us page: opens the developer options drawer, as a
 * tap on the row does.
 */
public final class FirstItemProceedListener implements View.OnClickListener {

    public final AboutUsActivity activity;
    public final int type;

    public FirstItemProceedListener(AboutUsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.binding.drawerLayout.openDrawer(activity.binding.secondContainer);
    }
}
