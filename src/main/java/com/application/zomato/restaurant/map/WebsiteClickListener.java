/*
 * Opens the restaurant website as a deep link when its view is tapped.
 */
package com.application.zomato.restaurant.map;

import android.text.TextUtils;
import android.view.View;

import com.zomato.zdatakit.utils.AppIntentUtils;

public final class WebsiteClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public WebsiteClickListener(MapFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        // The tap is ignored when websiteUrl is null or empty, or when the fragment is detached or
        // has no context.
        if (!TextUtils.isEmpty(fragment.websiteUrl) && fragment.isAdded() &&
                fragment.getContext() != null) {
            AppIntentUtils.openDeepLink(fragment.getContext
                    (), fragment.websiteUrl, null);
        }

    }
}
