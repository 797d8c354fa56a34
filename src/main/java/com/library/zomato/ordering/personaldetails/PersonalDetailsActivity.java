/*
 * Hosts the personal-details fragment and finishes with a result once the phone number is
 * confirmed. The fragment reports back through onDetailsSaved or onPhoneVerified. Both store
 * verification in SharedPrefs and start a fresh resultExtras, then either open a location picker
 * when the activity's requestCode is 102 or finish at once. The picker returns under request code
 * 111; its extras are merged into resultExtras and the activity finishes with RESULT_OK. Results
 * for codes 1037 and 22 are handed to the hosted fragment.
 */
package com.library.zomato.ordering.personaldetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig;
import com.library.zomato.ordering.location.newuser.ui.activities.NewUserLocationActivity;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.zomato.commons.common.AnalyticEvent;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsHostActivity;
import com.zomato.ui.android.tracker.EventTracker;

public class PersonalDetailsActivity extends PersonalDetailsHostActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Extras returned to the caller; stays null until a verification callback or a picker result
     * creates it.
     */
    public Bundle resultExtras;

    /**
     * Always reports RESULT_OK; when resultExtras is null the caller gets an intent with no
     * extras.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        Bundle bundle = this.resultExtras;
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With no current location nothing is opened, and the activity stays on screen.
     */
    public final void openLocationPicker() {
        LocationController.LocationHelper.getClass();
        ZomatoLocation location = LocationController.LocationHelper.getLocation();
        if (location != null) {
            // The pref flag selects the new-user add-address screen; otherwise the location search
            // screen is started. Both use request code 111, so onActivityResult handles them the
            // same way.
            if (SharedPrefs.getBoolean("is_nu_add_address_flow_enabled", false)) {
                String entityName = location.getEntityName();
                String entityTitle = location.getEntityTitle();
                String entitySubtitle = location.getEntitySubtitle();
                String locationType = location.getLocationType();
                // Missing coordinates each fall back to 0.0. For example, a location with latitude
                // 12.9 and no longitude passes (12.9, 0.0).
                double longitude = 0.0d;
                double latitude = location.getLatitude() != null ? location.getLatitude().doubleValue() : 0.0d;
                if (location.getLongitude() != null) {
                    longitude = location.getLongitude().doubleValue();
                }
                LocationSearchSource locationSearchSource = LocationSearchSource.ORDER_CART;
                int resId = this.resId;
                NewUserLocationInitConfig newUserLocationInitConfig = new NewUserLocationInitConfig(locationSearchSource, resId, latitude, longitude, new NewUserLocationInitConfig.ChangeLocationConfig(Integer.valueOf(resId), locationSearchSource, entityName), entityName, entityTitle, entitySubtitle, locationType);
                LocationAnalytics.trackNewUserAddAddressTapped("Personal_Details");
                NewUserLocationActivity.Companion.getClass();
                startActivityForResult(NewUserLocationActivity.IntentFactory.createIntent(this, newUserLocationInitConfig), 111);
                return;
            }
            LocationController.LocationHelper.getInstance().startForResult(this, new LocationSearchActivityStarterConfig(Integer.valueOf(this.resId), LocationSearchSource.ORDER_CART), 111);
        }
    }

    @Override
    public final void createFragment() {
        this.fragment = new PersonalDetailsFragment();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // Picker output is merged only for RESULT_OK with non-null extras. The activity still
            // finishes with RESULT_OK whatever the picker returned.
            if (!(resultCode != RESULT_OK || data == null || data.getExtras() == null)) {
                if (this.resultExtras == null) {
                    this.resultExtras = new Bundle();
                }
                this.resultExtras.putAll(data.getExtras());
            }
            finishWithResult();
        } else if (requestCode == 1037 || requestCode == 22) {
            Fragment hostedFragment = this.fragment;
            if (hostedFragment != null && hostedFragment.isAdded()) {
                this.fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onDetailsSaved(String phone, String countryId) {
        // A new bundle drops any extras kept from an earlier pass.
        this.resultExtras = new Bundle();
        SharedPrefs.putBoolean("is_phone_verified", true);
        SharedPrefs.putString("phone", phone);
        // A non-numeric countryId throws during parsing. The error is logged, only the country id
        // is skipped, and the phone and verified flag stay saved.
        try {
            SharedPrefs.putInt(Integer.parseInt(countryId), "phone_country_id");
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        this.resultExtras.putBoolean("phone_verification_complete", true);
        int resId = this.resId;
        // The tracking event carries resId, the phone, the country id and the saved delivery
        // alias, which is empty when none was stored.
        String deliveryAlias = SharedPrefs.getString("delivery_alias", "");
        CustomEventMetric.TrackingEventBuilder createTrackingEvent = new CustomEventMetric.TrackingEventBuilder();
        createTrackingEvent.eventName = "JumboEnameO2PhoneVerficationEnd";
        createTrackingEvent.id = String.valueOf(resId);
        createTrackingEvent.phone = phone;
        createTrackingEvent.countryId = countryId;
        createTrackingEvent.deliveryAlias = deliveryAlias;
        JumboLogger.logEvent(createTrackingEvent.build());
        AnalyticEvent.Builder builder = new AnalyticEvent.Builder();
        builder.eventName = "fb_mobile_rate";
        builder.firebase = true;
        EventTracker.track(new AnalyticEvent(builder));
        // Request code 102 continues to location selection; any other code returns straight to the
        // caller.
        if (this.requestCode == 102) {
            openLocationPicker();
        } else {
            finishWithResult();
        }
    }

    /**
     * Runs the same saving steps as onDetailsSaved but logs no analytics events.
     * SubmitClickListener calls it when the entered number and country match the already enabled
     * one.
     */
    public final void onPhoneVerified(String phone, String countryId) {
        this.resultExtras = new Bundle();
        SharedPrefs.putBoolean("is_phone_verified", true);
        SharedPrefs.putString("phone", phone);
        try {
            SharedPrefs.putInt(Integer.parseInt(countryId), "phone_country_id");
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        this.resultExtras.putBoolean("phone_verification_complete", true);
        if (this.requestCode == 102) {
            openLocationPicker();
        } else {
            finishWithResult();
        }
    }
}
