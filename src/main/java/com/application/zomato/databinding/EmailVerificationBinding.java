package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base binding of login_verify, the email verification screen: the verify message, the manual
 * OTP link that switches to a different email flow, the close icon, the resend timer, the open
 * email app button and the resend link.
 */
public abstract class EmailVerificationBinding extends ViewDataBinding {

    @NonNull
    public final ZTextView verifyMessageText;

    @NonNull
    public final ZTextView differentEmailButton;

    @NonNull
    public final IconFont verifyAccountButton;

    @NonNull
    public final ZTextView timerText;

    @NonNull
    public final ZButton openEmailAppButton;

    @NonNull
    public final ZTextView resendEmailButton;

    protected EmailVerificationBinding(Object bindingComponent, View root, ZTextView verifyMessageText,
            ZTextView differentEmailButton, IconFont verifyAccountButton, ZTextView timerText,
            ZButton openEmailAppButton, ZTextView resendEmailButton) {
        super(bindingComponent, root, 0);
        this.verifyMessageText = verifyMessageText;
        this.differentEmailButton = differentEmailButton;
        this.verifyAccountButton = verifyAccountButton;
        this.timerText = timerText;
        this.openEmailAppButton = openEmailAppButton;
        this.resendEmailButton = resendEmailButton;
    }
}
