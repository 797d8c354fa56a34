/*
 * Collects a name, a phone number and a country. It installs GoldPhoneVerificationPresenter, sends
 * continue clicks to SubmitClickListener and ISD-field clicks to the country chooser. It stores
 * the chosen country in the shared details model, which SubmitClickListener later reads.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.content.Intent;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;

public class GoldPersonalDetailsFragment extends BasePersonalDetailsFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean canReload() {
        return false;
    }

    @Override
    public final void initViews() {

        // GoldPhoneVerificationPresenter parses the country, phone and name extras into a
        // PersonalDetailsModel.
        presenter = new GoldPhoneVerificationPresenter(this);
    }

    @Override
    public final void bindViews(PersonalDetailsViews views) {

        views.continueButton.setOnClickListener(new SubmitClickListener(this, views));

        views.isdEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1037 must match the check in onActivityResult, or the chosen
                // country is ignored.
                startActivityForResult(new Intent(getActivity(), CountryChooserActivity.class), 1037);
            }
        });
    }

    @Override
    public final void bindDetails(PersonalDetailsModel details) {
        views.headerViewHolder.setTitleAndSubtitle(ResourceHelper.getString(R.string.app_enter_number_to_receive_callback), "");
    }

    @Override
    public final void setupPhoneCodes() {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or results without extras, leave details unchanged.
        if(requestCode == 1037 && data!=null && data.getExtras()!=null) {
            // The chooser's country_id goes into details.minLength and its ISD code into
            // details.inputType. SubmitClickListener sends these fields back as country_id and
            // country_code.
            details.minLength = data.getExtras().getInt("country_id");
            details.inputType = data.getExtras().getInt("country_isd_code");

            // Shows the ISD code after the app_plus string resource; for ISD 91 the field shows
            // that prefix followed by 91.
            views.isdEditText.setCountry(details.minLength, ResourceHelper.getString(R.string.app_plus)+details.inputType, false);
        }
    }
}
