package com.library.zomato.jumbo2.tables

/**
 * The user lifecycle (impression) row under the name some callers use; the row, its columns and its
 * sending are [AnalyticsEvent2]'s.
 */
class AnalyticsEvent private constructor() {

    /** Collects and sends the row as [AnalyticsEvent2.Builder] does. */
    class Builder : AnalyticsEvent2.Builder()
}
