/*
 * The host app's side of location: it supplies the location managers, a Context, and search-screen
 * launching.
 */
package com.library.zomato.ordering.location

import android.content.Context
import com.application.zomato.location.ZomatoLocationManager
import com.library.zomato.ordering.location.search.LocationSearchLauncher

interface LocationCommunicator : LocationSearchLauncher {
    fun createLocationManager(): ZomatoLocationManager

    fun getContext(): Context
}
