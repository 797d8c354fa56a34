/*
 * The personal details fragment for booking verification. It installs
 * BookingPersonalDetailsPresenter, hooks the continue button to NitroBookContinueClickListener and
 * the ISD field to a country chooser, and writes the chosen country back into details. Once the
 * view exists, it observes the view model's verificationResult with
 * PhoneVerificationResultObserver.
 */
package com.zomato.android.book.nitro.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;

public class NitroBookPersonalDetailsFragment extends BasePersonalDetailsFragment {

    public static final int FIRST_POSITION = 0;

    @Override
    public final void setupPhoneCodes() { }

    @Override
    public final void initViews() {
        // The continue listener and the result observers cast presenter to this type, so it must
        // be created here.
        presenter = new BookingPersonalDetailsPresenter(this);
    }

    @Override
    public final boolean canReload() {
        // The keyboard is hidden only while the fragment is attached to an activity. The method
        // always returns false.
        if (isAdded() && getActivity() != null) {
            KeyboardPaddingHelper.hideKeyboardForActivity(getActivity());
        }
        return false;
    }

    @Override
    public final void bindViews(PersonalDetailsViews views) {
        if (views != null) {
            // The listener gets the views so it can compare and read the typed name and number.
            views.continueButton.setOnClickListener(new NitroBookContinueClickListener(this, views));
            views.isdEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CountryChooserActivity.class);
                    // 1037 must match the request code checked in onActivityResult.
                    startActivityForResult(intent, 1037);
                }
            });
        }
    }

    @Override
    public final void bindDetails(PersonalDetailsModel details) {
        // The details argument is not used; only the header text is set.
        views.headerViewHolder.setHeader(ResourceHelper.getString(R.string.book_personal_details), "");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted as long as data is non-null.
        if (requestCode == 1037 && data != null) {

            // The country id goes into minLength and the ISD code into inputType, the same slots
            // parseDetails fills. The field then shows "+" plus the code; for example 91 becomes
            // "+91".
            details.minLength = data.getExtras().getInt("country_id");
            details.inputType = data.getExtras().getInt("country_isd_code");
            views.isdEditText.setCountryCode(details.minLength, "+" + details.inputType, true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.verificationResult.observe(getViewLifecycleOwner(), new PhoneVerificationResultObserver(this));
    }
}
