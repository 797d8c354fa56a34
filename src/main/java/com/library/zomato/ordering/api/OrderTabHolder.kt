package com.library.zomato.ordering.api

import com.library.zomato.ordering.data.ZTab

/** The order last opened on the order summary screen. */
object OrderTabHolder {
    @JvmStatic
    var tab: ZTab? = null
}
