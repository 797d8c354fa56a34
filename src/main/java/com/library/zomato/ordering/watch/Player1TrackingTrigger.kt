/*
 * Private enum naming tracking triggers: taps, double taps, shares, impressions, warnings and two
 * events.
 */
package com.library.zomato.ordering.watch

private enum class Player1TrackingTrigger {
    TAP,SHARE,IMPRESSION,
    TAP2, TAP3, TAP4, TAP5, TAP6, DOUBLE_TAP,
    DOUBLE_TAP2, WARNING, EVENT1, EVENT2
}
