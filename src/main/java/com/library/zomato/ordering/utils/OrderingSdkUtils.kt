package com.library.zomato.ordering.utils

/**
 * Feature answers of the ordering kit for other kits' hosts.
 */
object OrderingSdkUtils {
    /**
     * The ordering host's feature flag; null when no host is set. The host answers it through
     * isPickupEnabled (LocationAnalyticsTracker reads the same flag there).
     */
    @JvmStatic
    fun isFeatureEnabled(): Boolean? = OrderingUtils.orderingHost?.isPickupEnabled()
}
