/*
 * Follows the OTP verification request on NitroBookPhoneVerificationFragment through its
 * otpSubmitted flag, which is true while loading and cleared on every other outcome. On SUCCESS
 * with data, it stores the returned request id and verification code. Code 1 then finishes through
 * the host activity's onDetailsSaved; otherwise, a "call" request source schedules another OTP
 * send for the same phone and country. A null resource and ERROR toast a message when the fragment
 * has an activity.
 */
package com.zomato.android.book.nitro.verification;

import android.content.res.Resources;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;

public final class PhoneVerificationStateObserver implements Observer<Resource<VerifyPhoneResponse>> {

    public final NitroBookPhoneVerificationFragment fragment;


    public PhoneVerificationStateObserver(NitroBookPhoneVerificationFragment nitroBookPhoneVerificationFragment) {
        fragment = nitroBookPhoneVerificationFragment;
    }

    @Override
    public final void onChanged(Resource<VerifyPhoneResponse> resource) {
        VerifyPhoneResponse data = resource != null ? resource.data : null;
        Resources resources;
        String message = null;
        if (resource == null) {
            int i = NitroBookPhoneVerificationFragment.DEFAULT_INDEX;
            // The flag is cleared before the activity check, so it resets even when no toast can
            // be shown.
            fragment.otpSubmitted = false;
            if (fragment.activity == null) {
                return;
            } else {
                resources = fragment.activity.getResources();
            }
            Toast.makeText(fragment.activity, resources.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (resource.status) {
            case LOADING: {
                int i2 = NitroBookPhoneVerificationFragment.DEFAULT_INDEX;
                fragment.otpSubmitted = true;
                break;
            }
            case SUCCESS: {
                int i3 = NitroBookPhoneVerificationFragment.DEFAULT_INDEX;
                fragment.otpSubmitted = false;
                if (data != null) {
                    // The request id and code are stored before the code check, so a later send
                    // uses the latest values.
                    fragment.setVerificationRequestId(data.getRequestId());
                    fragment.verificationCode = data.getVerificationCode();
                    if (data.getCode().intValue() == 1) {
                        BasePhoneVerificationFragment basePhoneVerificationFragment = fragment;
                        ((NitroBookVerificationActivity) basePhoneVerificationFragment.activity).onDetailsSaved(basePhoneVerificationFragment.phoneNumber, basePhoneVerificationFragment.countryId);
                    } else if ("call".equalsIgnoreCase(fragment.getRequestSource())) {
                        fragment.scheduleOtpSend(fragment.phoneNumber, fragment.countryId);
                    }
                }
                break;
            }
            case ERROR: {
                int i4 = NitroBookPhoneVerificationFragment.DEFAULT_INDEX;
                fragment.otpSubmitted = false;
                if (fragment.activity == null) {
                    break;
                } else {
                    resources = fragment.activity.getResources();
                }
                String string = resources.getString(R.string.error_try_again);
                // When data is present, its message is shown as is, even if empty; the
                // error_try_again text is used only when data is null.
                if (data != null) {
                    message = data.getMessage();
                } else {
                    message = string;
                }
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
