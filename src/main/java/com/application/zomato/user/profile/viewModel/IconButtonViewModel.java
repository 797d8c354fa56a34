package com.application.zomato.user.profile.viewModel;

import com.zomato.ui.android.internal.listeners.DelayedClickListener;

/**
 * One icon button of the profile header, bound to the included icon button layout: the label and
 * click listener of its {@link ProfileActionItem}.
 */
public final class IconButtonViewModel implements ProfileItem {

    public final ProfileActionItem action;

    public IconButtonViewModel(ProfileActionItem action) {
        this.action = action;
    }

    @Override
    public String getLabel() {
        return action.getLabel();
    }

    @Override
    public DelayedClickListener getClickListener() {
        return action.getClickListener();
    }

    @Override
    public void getIcon() {
        action.getIcon();
    }
}
