package com.library.zomato.jumbo2.tables

/**
 * The custom event builders under another name; they build the same CustomEventMetric row.
 */
class CustomEvent private constructor() {

    open class TrackingEvent : CustomEventMetric.TrackingEvent()

    class Builder : CustomEventMetric.Builder()
}
