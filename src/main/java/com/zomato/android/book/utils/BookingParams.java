/*
 * Builds request parameters for booking calls. Each method starts from the locale map that
 * NetworkUtils.getLocaleParams() returns and adds its own keys, which replace any locale entry of
 * the same name.
 */
package com.zomato.android.book.utils;

import android.os.Build;

import com.zomato.android.book.models.GetBookingHistoryRequest;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.HashMap;

import unnamed.ViewBuilderUtils;

public final class BookingParams {
    /**
     * Built once when the class loads; it starts with "&" so it can be appended to a URL that
     * already has a query.
     */
    public static final String sourceVersionQuery = ViewBuilderUtils.newBuilder("&source=android_market&version=").append(Build.VERSION.RELEASE).toString();

    public static HashMap<String, String> getReviewsParams(GetBookingHistoryRequest getBookingHistoryRequest) {
        HashMap<String, String> localeParams = NetworkUtils.getLocaleParams();
        localeParams.put("type", "all");
        localeParams.put("requires_user_info", "1");
        localeParams.put("offset", String.valueOf(getBookingHistoryRequest.getOffset()));
        localeParams.put("res_id", String.valueOf(getBookingHistoryRequest.getResId()));
        return localeParams;
    }

    public static HashMap<String, String> getSourceParams() {
        HashMap<String, String> localeParams = NetworkUtils.getLocaleParams();
        // Empty when no "app_id" has been saved.
        localeParams.put("uuid", SharedPrefs.getString("app_id", ""));
        localeParams.put("source", "android_market");
        localeParams.put("version", Build.VERSION.RELEASE);
        return localeParams;
    }
}
