package com.application.zomato.user.profile.viewModel;

import com.zomato.ui.android.internal.listeners.DelayedClickListener;

/**
 * One action button of the profile header (add review, add photo, edit profile): its label and
 * its click listener. getIcon returns nothing; the header shows no icon for these actions.
 */
public interface ProfileActionItem {

    DelayedClickListener getClickListener();

    String getLabel();

    void getIcon();
}
