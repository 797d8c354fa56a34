package com.application.zomato.activities.addplace;

/**
 * Linked to AddPlaceActivity
 *
 * Scheduled to dismiss the result dialog and finish the activity when a place
 * is added.
 */
public final class DismissAndFinishRunnable implements Runnable {
    public final AddPlaceActivity activity;

    public DismissAndFinishRunnable(AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.resultDialog.dismiss();
        activity.finish();
    }
}
