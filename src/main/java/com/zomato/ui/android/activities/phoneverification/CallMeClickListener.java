/*
 * Click handler for a phone verification fragment's call option: unless an OTP was already
 * submitted, it calls onCallClicked and then starts the fragment's countdown; otherwise it does
 * nothing.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.view.View;

public final class CallMeClickListener implements View.OnClickListener {

    public final BasePhoneVerificationFragment fragment;

    public CallMeClickListener(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasePhoneVerificationFragment fragment = this.fragment;
        if (!fragment.otpSubmitted) {
            fragment.onCallClicked();
            this.fragment.startCountdown();
        }
    }
}
