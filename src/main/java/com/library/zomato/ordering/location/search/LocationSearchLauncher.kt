package com.library.zomato.ordering.location.search

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Every method accepts a null activity, fragment or config, so implementations must supply their
 * own defaults when config is null. createIntent may return null, and its callers must check
 * before launching. The requestCode passed to startForResult identifies the result later.
 */
interface LocationSearchLauncher {

    /**
     * Start location search screen.
     * The config holds all necessary parameters for creating an intent, and config is optional
     *
     * @param activity context activity
     * @see LocationSearchActivityStarterConfig
     */
    fun start(activity: Activity, config: LocationSearchActivityStarterConfig?)

    /**
     * Launch location search/map from a fragment
     *
     * @param config configuration for location search/map
     */
    fun startFromFragment(baseFragment: Fragment, config: LocationSearchActivityStarterConfig?)

    /**
     * Start location search activity for result.
     * The config holds all necessary parameters for creating an intent, and config is optional
     *
     * @param activity context activity
     * @see LocationSearchActivityStarterConfig
     */
    fun startForResult(activity: Activity, config: LocationSearchActivityStarterConfig, requestCode: Int)

    /**
     * Create intent for location search activity.
     * The config holds all necessary parameters for creating an intent, and config is optional
     *
     * @param activity context activity
     * @see LocationSearchActivityStarterConfig
     */
    fun getLocationSearchIntent(activity: Activity, config: LocationSearchActivityStarterConfig): Intent
}
