/*
 * Listens for app bar offset changes; the callback ignores the layout and offset it receives.
 */
package com.application.zomato.tabbed.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        DiningTabsFragment.Companion companion = DiningTabsFragment.Companion;
    }
}
