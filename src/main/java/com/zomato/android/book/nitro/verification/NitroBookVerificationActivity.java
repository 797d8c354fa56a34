/*
 * The host activity for booking phone verification. It creates NitroBookPersonalDetailsFragment,
 * and when details are saved or an already verified number is confirmed, it stores the name and
 * phone data in SharedPrefs. It then finishes with RESULT_OK, returning the phone and country id.
 * saveUserName and returnVerifiedPhone are public because the continue listener calls them
 * directly.
 */
package com.zomato.android.book.nitro.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsHostActivity;

public class NitroBookVerificationActivity extends PersonalDetailsHostActivity {

    public final void saveUserName() {
        // This cast assumes the fragment made by createFragment.
        BasePersonalDetailsFragment.PersonalDetailsViews views = ((NitroBookPersonalDetailsFragment) fragment).views;
        String nameStr = views != null && views.nameEditText != null
                ? views.nameEditText.getText() : "";

        // An empty name leaves any previously stored name untouched.
        if (!TextUtils.isEmpty(nameStr)) {
            SharedPrefs.putString("book_user_name", nameStr);
        }
    }

    @Override
    public final void onDetailsSaved(String phone, String countryId) {
        saveUserName();
        returnVerifiedPhone(phone, countryId);
    }

    @Override
    public final void createFragment() {
        fragment = new NitroBookPersonalDetailsFragment();
    }

    public final void returnVerifiedPhone(String phone, String countryId) {
        Bundle bundle = new Bundle();

        // The verified flag and phone are written before parsing, so they stay saved even if the
        // country id cannot be parsed.
        SharedPrefs.putBoolean("book_user_phone_verified", true);
        SharedPrefs.putString("book_user_phone", phone);
        try {
            // A non-numeric countryId throws here; the exception is reported, and neither the
            // country id nor the ISD code is stored. The result is still returned. The ISD code
            // falls back to 0 when details is null.
            SharedPrefs.putInt(Integer.parseInt(countryId), "pk_book_country_id");
            int isdCode = 0;
            if (((NitroBookPersonalDetailsFragment) fragment).details != null) {
                isdCode = ((NitroBookPersonalDetailsFragment) fragment).details.inputType;
            }
            SharedPrefs.putInt(isdCode, "pk_book_country_isd_code");
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        // These extras are what the calling screen receives with RESULT_OK.
        bundle.putBoolean("phone_verification_complete", true);
        bundle.putString("book_user_phone", phone);
        bundle.putString("country_id", countryId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
