/*
 * Enum of two tracking destinations, CLEVERTAP and JUMBO.
 */
package com.zomato.ui.lib.init.providers

enum class TrackingDestination {
    CLEVERTAP, JUMBO
}
