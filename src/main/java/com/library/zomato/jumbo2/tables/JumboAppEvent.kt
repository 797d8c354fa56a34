package com.library.zomato.jumbo2.tables

/**
 * The custom event builder under the app-event name: JumboAppEvent.Builder is a
 * CustomEventMetric builder and builds the same row.
 */
class JumboAppEvent private constructor() {

    class Builder : CustomEventMetric.Builder()

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
