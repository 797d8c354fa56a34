/*
 * Adapts a response callback so that a failure reaches subclasses as onHomeDataReceived with null
 * data.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import com.zomato.commons.network.ResponseCallback

abstract class HomeDataCallback: ResponseCallback<HomeData> {

    abstract fun onHomeDataReceived(data: HomeData?)

    final override fun onFailure(throwable: Throwable?) {
        onHomeDataReceived(null)
    }
}
