package com.application.zomato.activities;

import android.view.View;

/**
 * Proceed arrow of the open source libraries row on the about-us page. The type is kept from the
 * caller; this listener has a single action.
 */
public final class SecondItemProceedListener implements View.OnClickListener {

    public final AboutUsActivity activity;
    public final int type;

    public SecondItemProceedListener(AboutUsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        activity.openOpenSourceLibraries();
    }
}
