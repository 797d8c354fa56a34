/*
 * Callback for the guest login started from splash. A received token is stored for ordering, a
 * notification token refresh is scheduled, any aerobar data is refreshed and the app goes home. An
 * error clears the login-started flag and sends the user to login.
 */
package com.application.zomato.activities;

import android.content.Context;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.login.LoginTokenCallback;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.notifications.NotificationsTokenSync;
import com.zomato.ui.android.aerobar.AeroBarHelper;
import com.zomato.ui.android.aerobar.AeroBarManager;

public final class SplashSkipLoginListener implements LoginTokenCallback {
    public final Splash splash;

    public SplashSkipLoginListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onStart() {
        /* method intentionally left empty */
    }

    @Override
    public void onTokenReceived(String accessToken) {
        // Both callbacks first check that the splash activity is neither finishing nor destroyed,
        // so a late callback starts no navigation from a closed screen.
        if (!splash.isFinishing() && !splash.isDestroyed()) {
            OrderUtils.setAccessToken(accessToken);
            Context context = ZomatoApp.instance.getApplicationContext();
            NotificationsTokenSync.scheduleTokenRefresh(context,
                    NotificationsTokenSync.NotificationKeys.Companion.getSplashGuestLoginKey());
            // The aerobar is refreshed only when it already holds data.
            if (!ListUtils.isNullOrEmpty(AeroBarManager.INSTANCE.getDataCopy())) {
                AeroBarHelper.refreshAeroBar("aerobar_api_refresh_source_splash");
            }
            splash.navigateToHome("skip_login_success");
        }
    }

    @Override
    public void onError(String errorType, String message) {
        if (!splash.isFinishing() && !splash.isDestroyed()) {
            splash.setLoginStarted(false);
            splash.navigateToLogin("skip_login_failure");
        }
    }
}
