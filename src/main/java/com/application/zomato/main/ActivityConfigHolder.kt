/*
 * Holds an activity through a weak reference, so config callbacks can reach it without keeping it
 * alive, together with a config loader.
 */
package com.application.zomato.main

import android.app.Activity
import com.library.zomato.ordering.appconfig.ConfigLoader
import com.library.zomato.ordering.appconfig.RemoteConfigLoader
import java.lang.ref.WeakReference

class ActivityConfigHolder(
    activity: Activity,
    val o2AppConfig: ConfigLoader = RemoteConfigLoader(),
) {
    val activityRef: WeakReference<Activity> = WeakReference(activity)
}
