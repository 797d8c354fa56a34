/*
 * Gives the 2FA OTP screen's code typed access to its title, subtitle, OTP input, timer, resend
 * link, loader, toolbar and submit button. The constructor just stores each view it receives.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZOtpEditText;

/**
 * Views of fragment_2fa_otp (the 2FA OTP screen, Otp2FAFragment). The layout has no variables.
 */
public abstract class OtpBaseBinding extends ViewDataBinding {

    public final ZButton submitButton;
    public final ZOtpEditText otpInput;
    public final ZProgressBar loader;
    public final ZTextView resendButton;
    public final Toolbar toolbar;
    public final ZTextView timerText;
    public final ZTextView subtitleText;
    public final ZTextView titleText;

    /**
     * Four ZTextView parameters are interleaved with other types, so a caller must follow this
     * exact order; swapping two of them still compiles.
     */
    public OtpBaseBinding(Object bindingComponent, View root, ZButton submitButton, ZOtpEditText otpInput,
                          ZProgressBar loader, ZTextView resendButton, Toolbar toolbar, ZTextView timerText,
                          ZTextView subtitleText, ZTextView titleText) {
        // No observed-field slots, so nothing in this base class is rebound from observables.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.loader = loader;
        this.resendButton = resendButton;
        this.toolbar = toolbar;
        this.timerText = timerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
