/*
 * Sets up the booking availability launcher at startup. A new InitComponents gets result, error
 * and init callbacks, is published through the static CheckAvailabilityLauncher.components field,
 * and then SharedPrefs is initialised with the given context.
 */
package com.application.zomato.helpers;

import android.content.Context;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.android.book.init.CheckAvailabilityLauncher;
import com.zomato.android.book.init.InitComponents;
import com.zomato.commons.helpers.SharedPrefs;

public final class AppInitializer {
    public static void initialize(Context context) {
        int uid = SharedPrefs.getInt("uid", 0);
        if (uid > 0) {
            Integer.toString(uid);
        }
        InitComponents initComponents = new InitComponents();
        SharedPrefs.getString("access_token", "");
        ZomatoNetworkHelper.getBaseUrl();
        SharedPrefs.getString("app_id", "");
        initComponents.resultCallback = new CheckAvailabilityLauncher.ResultCallback() {
        };
        initComponents.errorCallback = new CheckAvailabilityLauncher.ErrorCallback() {
        };
        initComponents.initCallback = new CheckAvailabilityLauncher.InitCallback() {
        };
        // A plain assignment replaces any earlier components object, so calling initialize twice
        // leaves only the latest callbacks in place.
        CheckAvailabilityLauncher.components = initComponents;
        SharedPrefs.init(context);
    }
}
