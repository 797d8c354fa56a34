/*
 * Reacts to app bar scroll offsets in one of two ways, chosen by kind when the listener is built.
 * Kind 0 toggles a pull-to-refresh view; any other kind hands the offset to an instructions
 * fragment.
 */
package com.application.zomato.user.profile.views;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.instructions.view.InstructionsFragment;

/**
 * Offset listener shared by two screens; {@code kind} selects how {@code target} reacts.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * 0 selects the swipe-refresh behaviour; every other value selects forwarding to an
     * InstructionsFragment.
     */
    public final int kind;
    /**
     * Must match kind: a SwipeRefreshLayout, which may be null, or an InstructionsFragment.
     */
    public final Object target;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (this.kind) {
            case 0:
                com.zomato.ui.lib.utils.SwipeRefreshLayout swipeRefreshLayout = (com.zomato.ui.lib.utils.SwipeRefreshLayout) this.target;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                if (swipeRefreshLayout != null) {
                    // Pull-to-refresh only while the app bar is fully expanded
                    swipeRefreshLayout.setEnabled(verticalOffset == 0);
                    return;
                }
                return;
            default:
                ((InstructionsFragment) this.target).onAppBarOffsetChanged(appBarLayout, verticalOffset);
                return;
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public AppBarOffsetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
