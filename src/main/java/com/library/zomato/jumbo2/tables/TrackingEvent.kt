package com.library.zomato.jumbo2.tables

/**
 * The custom event builder under its shorter name: TrackingEvent.Builder is a
 * CustomEventMetric builder and builds the same row.
 */
class TrackingEvent private constructor() {

    class Builder : CustomEventMetric.Builder()

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
