/*
 * Handles agreeing to rate. It logs analytics and opens the app's store listing through a market
 * URI. It then stores the current app version and the feedback flag, so shouldShowRating stays
 * false for that version.
 */
package com.application.zomato.appRating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;

public final class OpenStoreClickListener implements View.OnClickListener {

    public final AppRatingManager manager;

    public OpenStoreClickListener(AppRatingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {

        LocationAnalytics.trackTwoStepRatingSecondPrompt(manager.trigger, true, false);
        try {
            Context context = manager.getContext();
            if (context != null) {
                // If no app handles the market URI, startActivity throws
                // ActivityNotFoundException. That exception is ignored without logging, and both
                // preference writes are skipped, so the prompt can return after the cooldown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.application.zomato"));
                context.startActivity(intent);
                int versionCode = ZomatoNetworkHelper.getAppVersion();
                SharedPrefs.putInt(versionCode, AppRatingManager.APP_RATING_DISMISSED_VERSION);
                SharedPrefs.putBoolean(AppRatingManager.RATING_FEEDBACK_GIVEN, true);
            }
        } catch (ActivityNotFoundException ignored) {
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
        // Runs whether or not the store opened.
        AppRatingManager.dismissDialog(manager);
    }
}
