/*
 * Handles the action button of a follow list's empty state by calling the fragment's
 * actionListener: onAddFollowerClicked in followers mode, onFindFoodiesClicked otherwise.
 */
package com.application.zomato.user;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public final class FollowEmptyClickListener implements ClickListener {
    public final UserFollowFragment fragment;
    public final boolean followersMode;


    public FollowEmptyClickListener(UserFollowFragment userFollowFragment, boolean followersMode) {
        this.fragment = userFollowFragment;
        this.followersMode = followersMode;
    }

    @Override
    public final void onClick(View v) {
        if (followersMode) {
            // actionListener is set to null when the fragment is destroyed, so a late click does
            // nothing.
            if (fragment.actionListener != null) {
                fragment.actionListener.onAddFollowerClicked();
            }
        } else {
            if (fragment.actionListener != null) {
                fragment.actionListener.onFindFoodiesClicked();
            }
        }
    }
}
