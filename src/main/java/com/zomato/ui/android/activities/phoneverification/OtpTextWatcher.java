/*
 * Watches a phone verification fragment's OTP input and acts only in afterTextChanged, once the
 * trimmed text length equals otpLength. With no known verification code it stores the entry and
 * calls onResendClicked. With a known code it compares the two; on a match it also reports the
 * phone number and country id to the host activity, and otherwise it shows a long error toast.
 */
package com.zomato.ui.android.activities.phoneverification;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsHostActivity;

public final class OtpTextWatcher implements TextWatcher {

    public final BasePhoneVerificationFragment fragment;

    public OtpTextWatcher(BasePhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        BasePhoneVerificationFragment fragment = this.fragment;
        // Input of any other length is ignored: with otpLength 6, typing "12345" does nothing, and
        // the sixth digit triggers the check.
        if (editable.toString().trim().length() == fragment.otpLength) {
            String code = fragment.verificationCode;
            // A null or blank code leaves nothing to compare against, so the trimmed typed value
            // itself is stored as enteredOtp.
            if (code == null || code.trim().length() <= 0) {
                fragment.enteredOtp = editable.toString().trim();
                fragment.onResendClicked();
                try {
                    KeyboardPaddingHelper.hideKeyboardForActivity(fragment.activity);
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            } else if (editable.toString().trim().equalsIgnoreCase(fragment.verificationCode)) {
                // The comparison ignores case, and the stored code, not the typed text, becomes
                // enteredOtp.
                BasePhoneVerificationFragment verifiedFragment = this.fragment;
                verifiedFragment.enteredOtp = verifiedFragment.verificationCode;
                verifiedFragment.onResendClicked();
                // Assumes the fragment's activity is a PersonalDetailsHostActivity; the cast
                // throws otherwise.
                BasePhoneVerificationFragment hostFragment = this.fragment;
                ((PersonalDetailsHostActivity) hostFragment.activity).onDetailsSaved(hostFragment.phoneNumber, hostFragment.countryId);
                try {
                    KeyboardPaddingHelper.hideKeyboardForActivity(this.fragment.activity);
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            } else {
                BasePhoneVerificationFragment rejectedFragment = this.fragment;
                Toast.makeText(rejectedFragment.activity, rejectedFragment.activity.getResources().getString(R.string.ui_kit_incorrect_verification_code), 1).show();
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
