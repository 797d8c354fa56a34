package com.zomato.commons.network

import com.zomato.commons.common.ExceptionLogger

/** Holds the app's exception logger for callers outside the network kit; set with NetworkClients' own. */
object NetworkConfigHolder {
    @JvmField
    var exceptionLogger: ExceptionLogger? = null
}
