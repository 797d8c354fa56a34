package com.library.zomato.ordering.api

import com.library.zomato.ordering.data.ZMenuItem

/** The healthy cart's name for OrderApiHelper's item preparation. */
object ConnectivityChecker {

    @JvmStatic
    fun prepareMenuItem(item: ZMenuItem?) = OrderApiHelper.prepareMenuItem(item)
}
