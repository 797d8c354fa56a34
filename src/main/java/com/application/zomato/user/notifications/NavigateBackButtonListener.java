/*
 * A click listener that hands back navigation to NotificationActivity.navigateBack. It is the back
 * listener of the toolbar that carries the mark-as-read action.
 */
package com.application.zomato.user.notifications;

import android.view.View;

public final class NavigateBackButtonListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NavigateBackButtonListener(NotificationActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        NotificationActivity.navigateBack(activity);
    }
}
