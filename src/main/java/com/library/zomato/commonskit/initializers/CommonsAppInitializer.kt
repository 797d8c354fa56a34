package com.library.zomato.commonskit.initializers

import android.app.Activity
import com.zomato.commons.common.AnalyticEvent

/**
 * What the shared kits need from the app: set once at start (h1.g) and called back from anywhere.
 */
interface CommonsAppInitializer {
    /** Address of the MQTT server the live-update clients connect to. */
    val mqttServerUri: String

    /** Leaves the splash/blocker screen: signs out and opens login where needed. */
    fun redirectFromSplash(activity: Activity)

    /** Sends one analytics event through the app's trackers. */
    fun registerCallback(analyticEvent: AnalyticEvent)
}
