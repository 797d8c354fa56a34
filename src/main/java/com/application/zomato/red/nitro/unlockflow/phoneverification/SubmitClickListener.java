/*
 * Continue-button handler for GoldPersonalDetailsFragment. After the base click behaviour runs, it
 * reads the typed name and phone and the country held in the fragment's details. It packs them as
 * string extras and returns them as the host activity's result. The extra keys match the ones
 * GoldPhoneVerificationPresenter.parseDetails reads, so the same bundle can be parsed back into a
 * model.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;

public final class SubmitClickListener extends BasePersonalDetailsFragment.ContinueClickListener {

    private final GoldPersonalDetailsFragment fragment;

    private final BasePersonalDetailsFragment.PersonalDetailsViews viewsHolder;

    /**
     * Pass the fragment whose details and host activity this listener reads.
     */
    public SubmitClickListener(GoldPersonalDetailsFragment fragment, BasePersonalDetailsFragment.PersonalDetailsViews viewsHolder) {
        // ContinueClickListener is an inner class of BasePersonalDetailsFragment, so this
        // qualified super call makes the given fragment its enclosing instance.
        fragment.super();
        this.fragment = fragment;
        this.viewsHolder = viewsHolder;
    }

    @Override
    public void onClick(View view) {

        // The base handling runs first, whatever the host activity is.
        super.onClick(view);
        FragmentActivity activity = fragment.getActivity();

        // Only a GoldPersonalDetailsActivity host gets a result; in any other host the click does
        // nothing beyond the base handling.
        if(activity instanceof GoldPersonalDetailsActivity) {
            // Hand the entered details back to the caller and close the screen
            Activity goldActivity = (GoldPersonalDetailsActivity) activity;
            String phone = viewsHolder.mobileEditText.getText();
            PersonalDetailsModel details = fragment.details;
            int countryId = details.minLength;
            int isdCode = details.inputType;
            String name = viewsHolder.nameEditText.getText();
            Bundle bundle = new Bundle();
            bundle.putString("user_name", name);
            // Numbers travel as strings; country id 1 becomes "1", which parseDetails turns back
            // into an int with Integer.parseInt.
            bundle.putString("country_id", String.valueOf(countryId));
            bundle.putString("country_code", String.valueOf(isdCode));
            bundle.putString("user_phone", phone);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK, so the caller sees a successful result carrying these
            // extras.
            goldActivity.setResult(-1, intent);
            goldActivity.finish();
        }
    }
}
