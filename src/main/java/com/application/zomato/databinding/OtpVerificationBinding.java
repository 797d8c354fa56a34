/*
 * Declares the abstract binding for the OTP verification screen: it holds final references to the
 * title, subtitle, OTP input, progress bar, submit and resend buttons, timer and error texts, plus
 * the current OTPVerificationViewModel. A concrete subclass supplies setViewModel and the actual
 * binding logic.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZOtpEditText;

/**
 * Generated subclasses pass in the already-located views through the constructor; this class only
 * stores them.
 */
public abstract class OtpVerificationBinding extends ViewDataBinding {

    // Fields
    public final ZButton submitButton;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZOtpEditText otpInput;
    public final ZProgressBar progressBar;
    public final ZButton resendButton;
    public final ZTextView timerText;
    public final ZTextView errorText;

    // Current Variable Values
    public OTPVerificationViewModel viewModel;

    public OtpVerificationBinding(Object bindingComponent,
                                  View view,
                                  ZButton submitBtn,
                                  ZTextView titleTxt,
                                  ZTextView subtitleTxt,
                                  ZOtpEditText otpInputField,
                                  ZProgressBar progressLoader,
                                  ZButton resendBtn,
                                  ZTextView timerTxt,
                                  ZTextView errorTxt) {
        // Reserves 7 local observable slots for the subclass's updateRegistration calls.
        super(bindingComponent, view, 7);
        this.submitButton = submitBtn;
        this.titleText = titleTxt;
        this.subtitleText = subtitleTxt;
        this.otpInput = otpInputField;
        this.progressBar = progressLoader;
        this.resendButton = resendBtn;
        this.timerText = timerTxt;
        this.errorText = errorTxt;
    }

    /**
     * Implementations are expected to store the view model and schedule a rebind.
     */
    public abstract void setViewModel(OTPVerificationViewModel viewModel);
}
