/*
 * Click handler that forwards every click straight to the fragment's onOtpTimeout, without
 * checking the submitted state.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {

    public final BasePhoneVerificationFragment fragment;

    public SubmitClickListener(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onOtpTimeout();
    }
}
