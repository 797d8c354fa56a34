package com.library.zomato.ordering.utils

import com.application.zomato.R
import com.zomato.commons.events.EventKeyProvider

class BorderStrokeUtils : EventKeyProvider,
    com.google.android.gms.common.internal.PendingResultUtil.ResultConverter<com.google.android.gms.common.api.Result, Any?> {

    override fun getKey(): String {
        return BorderStrokeUtils::class.java.canonicalName
    }

    override fun convert(result: com.google.android.gms.common.api.Result): Any? {
        return null
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = BorderStrokeUtils::class.java.canonicalName


        @JvmField
        val INSTANCE = BorderStrokeUtils()

        @JvmField
        val FLAG_SUPPLIER = BorderStrokeUtils()

        @JvmField
        val HIDEABLE_LAYOUT_ATTRS = intArrayOf(R.attr.hideable_layout, R.attr.non_hideable_layout)
    }
}
