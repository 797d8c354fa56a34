/*
 * Builds a PersonalDetailsModel from the screen's argument bundle and keeps any serialized booking
 * item for the continue listener. minLength carries the country id, inputType the ISD code, value
 * the phone number and label the user name. onUpdate and onSave do nothing.
 */
package com.zomato.android.book.nitro.verification;

import android.os.Bundle;

import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsListener;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsPresenter;

public final class BookingPersonalDetailsPresenter extends PersonalDetailsPresenter {

    /**
     * Set only when the bundle has "res"; otherwise it keeps its earlier value, which starts as
     * null. The continue listener reads its id when requesting a code.
     */
    public BookingItemModelData bookingItem;


    public BookingPersonalDetailsPresenter(PersonalDetailsListener personalDetailsListener) {
        super(personalDetailsListener);
    }

    @Override
    public final PersonalDetailsModel parseDetails(Bundle bundle) {
        PersonalDetailsModel details = new PersonalDetailsModel();
        if (bundle != null) {
            details.minLength = bundle.getInt("country_id");
            if (bundle.containsKey("res")) {
                bookingItem = (BookingItemModelData) bundle.getSerializable("res");
            }
            details.inputType = bundle.getInt("country_isd_code");
            bundle.getBoolean("display_phone_no", false);
            details.value = bundle.getString("phone_number", "");
            // The default of 1 never applies here, because the key is known to be present.
            if (bundle.containsKey("country_id")) {
                details.minLength = bundle.getInt("country_id", 1);
            }
            details.label = bundle.getString("user_name", "");
        }
        // A missing key or a stored 0 gives 0, which is raised to 1. A null bundle also ends with
        // minLength 1.
        if (details.minLength < 1) {
            details.minLength = 1;
        }

        return details;
    }

    @Override
    public final void onUpdate(PersonalDetailsModel personalDetailsModel, String name, String phoneNumber) {

    }

    @Override
    public final void onSave(PersonalDetailsModel personalDetailsModel, String name, String phoneNumber) {
    }
}
