/*
 * Click handler that, unless an OTP was already submitted, records the click time in whole epoch
 * seconds as startTimeSeconds, calls the fragment's onEditNumberClicked and then starts its
 * countdown.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.view.View;

public final class ResendOtpClickListener implements View.OnClickListener {

    public final BasePhoneVerificationFragment fragment;

    public ResendOtpClickListener(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasePhoneVerificationFragment fragment = this.fragment;
        if (!fragment.otpSubmitted) {
            fragment.startTimeSeconds = System.currentTimeMillis() / 1000;
            this.fragment.onEditNumberClicked();
            this.fragment.startCountdown();
        }
    }
}
