/*
 * Turns the launch bundle into a PersonalDetailsModel for the gold phone screen. Saving and
 * updating do nothing here, because the entered details leave through the activity result set by
 * SubmitClickListener.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.os.Bundle;

import com.zomato.ui.android.activities.personaldetails.PersonalDetailsListener;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsPresenter;

public final class GoldPhoneVerificationPresenter extends PersonalDetailsPresenter {

    public GoldPhoneVerificationPresenter(PersonalDetailsListener listener) {
        super(listener);
    }

    @Override
    public final void onUpdate(PersonalDetailsModel personalDetailsModel, String phone, String accountId) {

    }

    @Override
    public final void onSave(PersonalDetailsModel model, String phone, String accountId) {}

    @Override
    public final PersonalDetailsModel parseDetails(Bundle data) {

        // With a null bundle the model keeps its defaults, apart from the clamp below.
        PersonalDetailsModel details = new PersonalDetailsModel();

        if(data!=null){
            // country_id and country_code must be numeric strings, as SubmitClickListener writes
            // them; otherwise Integer.parseInt throws NumberFormatException.
            details.minLength = Integer.parseInt(data.getString("country_id"));
            details.inputType = Integer.parseInt(data.getString("country_code"));
            data.getBoolean("display_phone_no", false);
            // Phone and name default to empty strings when absent.
            details.value = data.getString("user_phone","");
            if (data.get("country_id") instanceof Integer)
                details.minLength = data.getInt("country_id", 1);
            details.label = data.getString("user_name","");
        }
        // Keeps the country value at 1 or more; a parsed "0" becomes 1.
        if(details.minLength<1){
            details.minLength = 1;
        }
        return details;
    }
}
