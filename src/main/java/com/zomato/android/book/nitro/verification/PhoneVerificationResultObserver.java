/*
 * Reacts to the result of the phone verification request on the personal details fragment. A null
 * resource and ERROR each toast a message and stop the continue button's loader, while LOADING
 * starts it. On SUCCESS, code 1 means the number is verified and the host activity finishes
 * through onDetailsSaved. Any other code stores the request id, code, phone and country id in the
 * fragment's arguments, starts OTP listening and replaces the screen with
 * NitroBookPhoneVerificationFragment.
 */
package com.zomato.android.book.nitro.verification;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.phoneverification.OtpHelper;

public final class PhoneVerificationResultObserver implements Observer<Resource<VerifyPhoneResponse>> {

    public final NitroBookPersonalDetailsFragment fragment;

    public PhoneVerificationResultObserver(NitroBookPersonalDetailsFragment nitroBookPersonalDetailsFragment) {
        fragment = nitroBookPersonalDetailsFragment;
    }

    @Override
    public final void onChanged(Resource<VerifyPhoneResponse> resource) {
        String errorMessage;
        String responseMessage = null;
        // data is read before the null check, so it is null whenever the resource is null.
        VerifyPhoneResponse data = resource != null ? resource.data : null;
        if (resource == null) {
            int i = NitroBookPersonalDetailsFragment.FIRST_POSITION;
            errorMessage = ResourceHelper.getString(R.string.dialog_try_again_later);
            if (fragment.isAdded()) {
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    // A duration of 0 is Toast.LENGTH_SHORT. The toast needs an attached fragment
                    // with an activity, but the loader is reset either way.
                    Toast.makeText(fragmentActivity, errorMessage, 0).show();
                    KeyboardPaddingHelper.hideKeyboardForActivity(fragment.getActivity());
                }
            }
            BasePersonalDetailsFragment.PersonalDetailsViews views = fragment.views;
            if (views != null) {
                views.continueButton.setLoading(false);
            }
        } else {
            switch (resource.status) {
                case LOADING: {
                    int i = NitroBookPersonalDetailsFragment.FIRST_POSITION;
                    BasePersonalDetailsFragment.PersonalDetailsViews views = fragment.views;
                    if (views != null) {
                        views.continueButton.setLoading(true);
                    }
                    break;
                }
                case SUCCESS: {
                    // The loader is stopped only inside this branch, so a SUCCESS with null data
                    // leaves it running.
                    if (data != null) {
                        if (data.getCode().intValue() == 1) {
                            String message = data.getMessage();
                            // The server message is preferred, and the fixed book_phone_verified
                            // text is used only when it is empty.
                            if (TextUtils.isEmpty(message)) {
                                message = ResourceHelper.getString(R.string.book_phone_verified);
                            }
                            int i2 = NitroBookPersonalDetailsFragment.FIRST_POSITION;
                            // A duration of 1 is Toast.LENGTH_LONG. The keyboard is hidden before
                            // onDetailsSaved finishes the activity.
                            Toast.makeText(fragment.getActivity(), message, 1).show();
                            KeyboardPaddingHelper.hideKeyboardForActivity(fragment.getActivity());
                            ((NitroBookVerificationActivity) fragment.getActivity()).onDetailsSaved(fragment.views.mobileEditText.getText(), String.valueOf(fragment.details.minLength));
                        } else {
                            // Not verified yet: open the OTP screen with the request details
                            int i3 = NitroBookPersonalDetailsFragment.FIRST_POSITION;
                            // The current arguments bundle is changed in place and then handed to
                            // the new fragment, so it receives both the original keys and these
                            // verification keys.
                            fragment.getArguments().putInt("verification_request_id", data.getRequestId());
                            fragment.getArguments().putString("verification_code", data.getVerificationCode());
                            fragment.getArguments().putString("verfication_phone", fragment.views.mobileEditText.getText());
                            fragment.getArguments().putString("verification_country_id", String.valueOf(fragment.details.minLength));
                            fragment.getArguments().putBoolean("ivr_verification_flag", true);
                            OtpHelper.INSTANCE.startListening(fragment.getActivity(), null);
                            Fragment phoneVerificationFragment = new NitroBookPhoneVerificationFragment();
                            phoneVerificationFragment.setArguments(fragment.getArguments());
                            // The pop runs at once, before the replace into R.id.fragment is
                            // queued. commit applies the replace later, not immediately.
                            fragment.getFragmentManager().popBackStackImmediate();
                            FragmentManager fragmentManager = fragment.getFragmentManager();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.fragment, phoneVerificationFragment, null);
                            transaction.commit();
                        }
                        BasePersonalDetailsFragment.PersonalDetailsViews views = fragment.views;
                        if (views != null) {
                            views.continueButton.setLoading(false);
                        }
                    }
                    break;
                }
                case ERROR: {
                    // The server message is used when present and non-empty; otherwise the generic
                    // text is used. For example, a message of "" shows dialog_try_again_later.
                    if (data != null) {
                        responseMessage = data.getMessage();
                    }
                    String string = ResourceHelper.getString(R.string.dialog_try_again_later);
                    if (TextUtils.isEmpty(responseMessage)) {
                        responseMessage = string;
                    }
                    int i4 = NitroBookPersonalDetailsFragment.FIRST_POSITION;
                    // The toast and keyboard hiding need an attached fragment, but the loader
                    // below is reset in every case.
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), responseMessage, 0).show();
                        KeyboardPaddingHelper.hideKeyboardForActivity(fragment.getActivity());
                    }
                    BasePersonalDetailsFragment.PersonalDetailsViews views = fragment.views;
                    if (views != null) {
                        views.continueButton.setLoading(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
