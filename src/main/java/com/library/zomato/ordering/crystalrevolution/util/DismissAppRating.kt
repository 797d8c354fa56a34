package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.helpers.SharedPrefs

/**
 * Dismisses the app-rating ask from a crystal snippet: stores the current app version under
 * "app_rating_dismiss_version", the key the rating prompt, the aerobar and the crystal page
 * request read, so they treat this version as done. The activity is the caller's; nothing is
 * opened.
 */
@Suppress("UNUSED_PARAMETER")
fun dismissAppRating(activity: Activity?) {
    SharedPrefs.putInt(ZomatoNetworkHelper.getAppVersion(), "app_rating_dismiss_version")
}
