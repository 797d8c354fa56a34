/*
 * Timer task driving a phone verification fragment's resend and call countdown. Each tick moves to
 * the UI thread, decrements the fragment's retryIntervalSeconds and writes the new value into both
 * action buttons' labels. When the value reaches zero, it resets to 30, re-enables both buttons
 * with their normal labels and cancels countdownTimer.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.app.Activity;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

import java.util.TimerTask;

public final class ResendCountdownTask extends TimerTask {

    public final BasePhoneVerificationFragment fragment;

    public ResendCountdownTask(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BasePhoneVerificationFragment fragment = this.fragment;
        Activity activity = fragment.activity;
        // Without an activity there is no UI thread to post to, so the timer is cancelled instead.
        if (activity != null) {
            // A TimerTask runs on the timer's background thread, but the button updates must
            // happen on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    BasePhoneVerificationFragment current = ResendCountdownTask.this.fragment;
                    // Once the fragment is marked destroyed, ticks leave the fragment and its
                    // views untouched.
                    if (!current.destroyed) {
                        int remaining = current.retryIntervalSeconds - 1;
                        current.retryIntervalSeconds = remaining;
                        // Starting from 2, one tick shows 1 on both buttons; the next reaches 0,
                        // restores the buttons and stops the timer.
                        if (remaining <= 0) {
                            current.retryIntervalSeconds = 30;
                            current.firstActionButton.setText(ResourceHelper.getString(R.string.ui_kit_resend_code));
                            ResendCountdownTask.this.fragment.firstActionButton.setClickable(true);
                            ResendCountdownTask.this.fragment.firstActionButton.setEnabled(true);
                            ResendCountdownTask.this.fragment.secondActionButton.setText(ResourceHelper.getString(R.string.ui_kit_call_me));
                            ResendCountdownTask.this.fragment.secondActionButton.setClickable(true);
                            ResendCountdownTask.this.fragment.secondActionButton.setEnabled(true);
                            ResendCountdownTask.this.fragment.countdownTimer.cancel();
                        } else {
                            current.firstActionButton.setText(ResourceHelper.getStringWithInt(R.string.ui_kit__retry_in, remaining));
                            BasePhoneVerificationFragment updated = ResendCountdownTask.this.fragment;
                            updated.secondActionButton.setText(ResourceHelper.getStringWithInt(R.string.ui_kit_call_in, updated.retryIntervalSeconds));
                        }
                    }
                }
            });
        } else {
            fragment.countdownTimer.cancel();
        }
    }
}
