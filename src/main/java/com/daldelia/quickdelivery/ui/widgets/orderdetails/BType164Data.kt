/*
 * Carries a timeline widget parsed from JSON: header, footer, timeline content, a bottom separator
 * and collapsible and expanded flags. mapBType164DataToRefundTimelineData copies these six values
 * into the commons kit's RefundTimelineData.
 */
package com.daldelia.quickdelivery.ui.widgets.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * The flags default to not collapsible and expanded, are var so they can change after parsing, and
 * stay nullable, so readers must still handle null.
 */
data class BType164Data(
    @Expose
    @SerializedName("is_collapsible") var isCollapsible: Boolean? = false,
    @Expose
    @SerializedName("is_expanded") var isExpanded: Boolean? = true,
    @Expose
    @SerializedName("header") val header: Header? = null,
    @Expose
    @SerializedName("footer") val footer: FooterType2? = null,
    @Expose
    @SerializedName("content") val content: TimelineDataType1? = null,
    @Expose
    @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparatorType? = null
) : BaseWidgetData() {
    /**
     * Arguments are passed by position, so their order must match RefundTimelineData's
     * constructor. The flags are read at call time, so each call copies their current values.
     */
    fun mapBType164DataToRefundTimelineData() = RefundTimelineData(
        isCollapsible, isExpanded, header, footer, content, bottomSeparator
    )
}
