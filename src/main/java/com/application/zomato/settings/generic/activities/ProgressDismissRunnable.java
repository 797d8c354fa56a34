/*
 * Runnable scheduled by showProgressAndWait that calls the activity's onProgressComplete on the
 * scheduler thread.
 */
package com.application.zomato.settings.generic.activities;

public final class ProgressDismissRunnable implements Runnable {
    public final BaseProgressActivity activity;

    public ProgressDismissRunnable(BaseProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onProgressComplete();
    }
}
