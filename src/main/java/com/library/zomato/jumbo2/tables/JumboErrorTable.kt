package com.library.zomato.jumbo2.tables

/**
 * The custom event builder under the error-table name (story errors such as StoryDurationError
 * are logged with it): JumboErrorTable.Builder is a CustomEventMetric builder, so send() logs the
 * same row through JumboLogger.
 */
class JumboErrorTable private constructor() {

    class Builder : CustomEventMetric.Builder()

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
