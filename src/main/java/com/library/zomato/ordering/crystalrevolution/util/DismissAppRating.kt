package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.helpers.SharedPrefs

/**
 * Ends the app-rating ask once the user rated from a crystal snippet: opens the store listing of
 * this app, falling back to the web listing, and stores the current app version under
 * "app_rating_dismiss_version", so the rating prompt, the aerobar and the crystal page request
 * treat this version as rated. Nothing is opened without an activity; the version is stored
 * either way.
 */
fun dismissAppRating(activity: Activity?) {
    activity?.let {
        val packageName = it.packageName
        try {
            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
    SharedPrefs.putInt(ZomatoNetworkHelper.getAppVersion(), "app_rating_dismiss_version")
    SharedPrefs.putBoolean("rating_feedback_given", true)
}
