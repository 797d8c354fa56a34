/*
 * Turns launch extras into the shared PersonalDetailsModel and sends analytics when the user edits
 * or saves their details. parseDetails builds the model that the other two callbacks later
 * receive. onUpdate sends a change event only when the edited values differ from the model. onSave
 * sends a verification-start event to both Jumbo and CleverTap.
 */
package com.library.zomato.ordering.personaldetails;

import android.os.Bundle;
import android.text.TextUtils;

import com.clevertap.android.sdk.CleverTapAPI;
import com.library.zomato.commonskit.commons.CleverTapEvent;
import com.library.zomato.commonskit.commons.CleverTapUtils;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.CleverTapTracker;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsListener;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;

public final class PersonalDetailsPresenter extends com.zomato.ui.android.activities.personaldetails.PersonalDetailsPresenter {
    public PersonalDetailsPresenter(PersonalDetailsListener view) {
        super(view);
    }

    @Override
    public final com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel parseDetails(Bundle extras) {
        // The model's fields carry these values as the other presenters and the fragments read
        // them: minLength the country id, inputType the ISD code, maxLength the restaurant id,
        // label the delivery alias, value the phone, enabled whether it is verified, required
        // the IVR verification flag.

        PersonalDetailsModel personalDetailsModel = new PersonalDetailsModel();

        // With null extras the model keeps its field defaults untouched.
        if (extras != null) {
            personalDetailsModel.minLength = extras.getInt("country_id");
            personalDetailsModel.maxLength = extras.getInt("res_id");
            // An absent ISD code gives 0, and an absent country_id or res_id also reads as 0
            // through getInt.
            personalDetailsModel.inputType = extras.getInt("country_isd_code", 0);
            extras.getBoolean("display_phone_no", false);
            personalDetailsModel.required =
                    extras.getBoolean("ivr_verification_flag", false);

            // The empty-string defaults keep label and value non-null whenever extras exist, which
            // onUpdate depends on.
            personalDetailsModel.label = extras.getString("delivery_alias", "");
            personalDetailsModel.value = extras.getString("phone", "");
            personalDetailsModel.enabled = extras.getBoolean("is_phone_verified", false);
        }

        return personalDetailsModel;
    }

    @Override
    public final void onUpdate(PersonalDetailsModel model, String newAlias, String newPhone) {
        if (model != null) {
            // Both new values must be non-empty: alias "Home" with phone "" logs nothing.
            if (!TextUtils.isEmpty(newAlias) && !TextUtils.isEmpty(newPhone)) {
                // Needs model.label and model.value to be non-null.
                if (!model.label.equals(newAlias) || !model.value.equals(newPhone)) {
                    int resId = model.maxLength;

                    OrderSDK.getInstance();
                    CustomEventMetric.TrackingEvent trackingEvent = CustomEventMetric.newTrackingEvent();
                    trackingEvent.eventName = "JumboEnameO2ChangePersonalDetails";
                    // The restaurant id, alias and phone fill the three event slots in that order.
                    trackingEvent.firstValue = String.valueOf(resId);
                    trackingEvent.secondValue = newAlias;
                    trackingEvent.thirdValue = newPhone;
                    JumboLogger.logEvent(trackingEvent.build());
                }
            }
        }
    }

    @Override
    public final void onSave(final PersonalDetailsModel model, String alias, String phoneNumber) {
        final int countryId = model.minLength;

        // The Jumbo event carries phone, country id and alias, and the CleverTap event below
        // repeats the country id and phone.
        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
        trackingEvent.eventName = "JumboEnameO2PhoneVerficationStart";
        trackingEvent.firstValue = phoneNumber;
        trackingEvent.secondValue = String.valueOf(countryId);
        trackingEvent.thirdValue = alias;
        JumboLogger.logEvent(trackingEvent.build());
        CleverTapAPI cleverTapApi = CleverTapUtils.cleverTapAPI;
        CleverTapEvent event = CleverTapTracker.createEvent("O2_Phone_Verification_Started");
        // addProperty takes the value first and the property name second.
        event.addProperty(countryId, "Country_ID");
        event.addProperty(phoneNumber, "Phone");
        CleverTapUtils.sendEvent(event);
    }
}
