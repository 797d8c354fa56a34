/*
 * Handles taps on the continue button of the booking personal details screen after the base
 * class's own click handling. If the fragment holds a mobile number that matches the typed one
 * after trimming, and details.enabled is set, it saves the name and returns the stored phone
 * straight to the host activity. Otherwise it requests a verification code tied to the booking id
 * and passes the typed name and phone to the presenter's onSave.
 */
package com.zomato.android.book.nitro.verification;

import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;

public final class NitroBookContinueClickListener extends BasePersonalDetailsFragment.ContinueClickListener {
    public final NitroBookPersonalDetailsFragment fragment;
    public final BasePersonalDetailsFragment.PersonalDetailsViews views;

    public NitroBookContinueClickListener(NitroBookPersonalDetailsFragment nitroBookPersonalDetailsFragment, BasePersonalDetailsFragment.PersonalDetailsViews personalDetailsViews) {
        // The qualified super call makes the fragment the enclosing instance that the inner
        // ContinueClickListener class needs.
        nitroBookPersonalDetailsFragment.super();
        fragment = nitroBookPersonalDetailsFragment;
        views = personalDetailsViews;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        int i = NitroBookPersonalDetailsFragment.FIRST_POSITION;
        // Same number as before and already verified: finish without a new verification
        if (!TextUtils.isEmpty(fragment.mobileNumber) && fragment.mobileNumber.trim().equals(this.views.mobileEditText.getText().trim()) && fragment.details.enabled) {
            try {
                NitroBookVerificationActivity activity = (NitroBookVerificationActivity) fragment.getActivity();
                PersonalDetailsModel details = fragment.details;
                String phone = details.value;
                // The country id is the decimal form of details.minLength; for example 1 becomes
                // "1".
                String countryId = Integer.toString(details.minLength);
                activity.saveUserName();
                activity.returnVerifiedPhone(phone, countryId);
            } catch (ClassCastException e) {
                CrashReporter.logException(e);
            }
        } else {
            BookingItemModelData bookingItemModelData = ((BookingPersonalDetailsPresenter) fragment.presenter).bookingItem;
            // Without a booking item, the code is requested with an empty id string.
            fragment.requestVerificationCode(bookingItemModelData != null ? String.valueOf(bookingItemModelData.getId()) : "");
            BasePersonalDetailsFragment basePersonalDetailsFragment = fragment;
            // The presenter was cast to BookingPersonalDetailsPresenter above, and that class's
            // onSave is empty.
            basePersonalDetailsFragment.presenter.onSave(basePersonalDetailsFragment.details, this.views.nameEditText.getText(), this.views.mobileEditText.getText());
        }
    }
}
