/*
 * Lets subclasses react to a failed response without seeing the throwable, since `onFailure` is
 * final and discards it.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.SideMenuData
import com.zomato.commons.network.ResponseCallback

abstract class HomeFailureCallback<T> : ResponseCallback<T> {
    abstract fun handleFailure()

    final override fun onFailure(throwable: Throwable?) {
        handleFailure()
    }
}
