package com.library.zomato.ordering.feed.model.action

import org.npci.upi.security.services.CLServices

/**
 * Holds the NPCI common-library service while it is bound (OrderingUtils sets and clears it on
 * connect / disconnect); the UPI onboarding reads it from here.
 */
object ClServicesHolder {

    @JvmStatic
    var clServices: CLServices? = null

    @JvmStatic
    var isServiceConnected: Boolean = false
}
