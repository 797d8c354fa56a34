/*
 * Watches shared preferences while the splash screen is up. When the deeplink key changes to a
 * non-empty value, the value is copied into the app's own preferences under the deeplink URL key.
 */
package com.application.zomato.activities;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zomato.commons.helpers.SharedPrefs;

public final class SplashDeeplinkListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Splash splash;

    public SplashDeeplinkListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("deeplink".equals(key)) {
            String deeplink = sharedPreferences.getString(key, null);
            Double.longBitsToDouble(sharedPreferences.getLong("timestamp", 0L));
            // Null and empty values are not written, so a deeplink stored earlier stays in place.
            if (!TextUtils.isEmpty(deeplink)) {
                SharedPrefs.putString("DEEPLINK_URL_KEY", deeplink);
            }
        }
    }
}
