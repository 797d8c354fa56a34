/*
 * Login callback for the splash screen's failure path. An error is reported as a custom tracking
 * event in the login-config failure category. Then, unless navigation has already begun, the
 * splash routes onward with the allowed_login_failure reason.
 */
package com.application.zomato.activities;

import android.text.TextUtils;

import com.application.zomato.login.LoginCallback;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEvent;

public final class SplashLoginFailureListener implements LoginCallback {
    public final Splash splash;

    public SplashLoginFailureListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onStart() {
        throw null;
    }

    @Override
    public void onError(String errorType, String message) {
        String formattedMessage = message + null;
        boolean hasEventName = !TextUtils.isEmpty("LoginConfigAPIFailure");
        CustomEvent.TrackingEvent trackingEvent;
        if (hasEventName) {
            trackingEvent = new CustomEvent.TrackingEvent();
            trackingEvent.message = formattedMessage;
            trackingEvent.category = "LoginConfigAPIFailure";
            JumboLogger.logEvent(trackingEvent.build());
        }
        // The navigationStarted flag on the splash makes this routing happen at most once, even if
        // errors arrive more than once.
        if (!splash.getNavigationStarted()) {
            splash.setNavigationStarted(true);
            splash.routeAfterSplash("allowed_login_failure");
        }
    }
}
