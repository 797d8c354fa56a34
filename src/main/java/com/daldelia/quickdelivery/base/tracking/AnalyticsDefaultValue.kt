package com.daldelia.quickdelivery.base.tracking

/**
 * Values sent in analytics events when the real value is unknown; "#-NA" is the analytics
 * placeholder used for every missing attribute. The store prices in rupees, so the currency is
 * always INR.
 */
enum class AnalyticsDefaultValue(val value: String) {
    STRING("#-NA"),
    NUMBER("#-NA"),
    CURRENCY("INR")
}
