/*
 * Enumerates the two destinations that tracking events can be sent to.
 */
package com.library.zomato.ordering.watch

enum class TrackingDestination {
    CLEVERTAP, JUMBO
}
