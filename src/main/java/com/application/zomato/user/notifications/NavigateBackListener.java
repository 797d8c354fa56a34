/*
 * Gives the same back handling as NavigateBackButtonListener, for the plain title toolbar that
 * onCreate shows before NotificationDataCallback puts in the toolbar with the action.
 */
package com.application.zomato.user.notifications;

import android.view.View;

public final class NavigateBackListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public NavigateBackListener(NotificationActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        NotificationActivity.navigateBack(activity);
    }
}
