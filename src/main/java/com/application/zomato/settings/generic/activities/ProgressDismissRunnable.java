package com.application.zomato.settings.generic.activities;

import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;

public final class ProgressDismissRunnable implements Runnable {
    public final BaseProgressActivity activity;

    public ProgressDismissRunnable(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onProgressComplete();
    }
}
