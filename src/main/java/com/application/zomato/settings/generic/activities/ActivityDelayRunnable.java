/*
 * Runnable that, when executed, reports a progress timeout to a DeleteAccountActivity through
 * onProgressTimeout, keeping it under the BaseProgressActivity type.
 */
package com.application.zomato.settings.generic.activities;

import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;

public final class ActivityDelayRunnable implements Runnable {
    public final BaseProgressActivity activity;

    public ActivityDelayRunnable(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onProgressTimeout();
    }
}
