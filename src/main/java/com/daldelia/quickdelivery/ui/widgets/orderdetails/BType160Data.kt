/*
 * Gson-mapped payload for an order-details widget: heading, description and highlight text, a
 * heading colour string, a call-to-action label, an optional reschedule notice and a list of
 * invoice links, each read from the JSON key named in its annotation.
 */
package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves that field null and readers
 * must null-check.
 */
data class BType160Data(
        @Expose @SerializedName("description_text") val descriptionText: String? = null,
        @Expose @SerializedName("heading_text") val headingText: String? = null,
        @Expose @SerializedName("heading_text_color") val headingTextColor: String? = null,
        @Expose @SerializedName("highlight_text") val highlightText: String? = null,
        @Expose @SerializedName("order_rescheduled_info") val orderRescheduleInfo: OrderRescheduledInfo? = null,
        @Expose @SerializedName("invoices") val invoices: List<Invoice>? = null,
        @Expose @SerializedName("cta_text") val ctaText: String? = null,
) : BaseWidgetData() {
    /**
     * Each invoice pairs a label with a deeplink string; either may be null.
     */
    data class Invoice(
            @Expose @SerializedName("text") val text: String? = null,
            @Expose @SerializedName("deeplink") val deeplink: String? = null,
    )
    /**
     * Reuses the outer heading_text and description_text key names, but is read only from inside
     * order_rescheduled_info.
     */
    data class OrderRescheduledInfo(
            @Expose @SerializedName("heading_text") val headingText: String? = null,
            @Expose @SerializedName("description_text") val descriptionText: String? = null,
    )
}
