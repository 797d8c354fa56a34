/*
 * Has the same collapsible timeline fields and JSON keys as RefundTimelineData, but extends
 * BaseWidgetData instead of BaseSnippetData. It also implements SpacingConfigurationHolder through
 * an overridden spacingConfiguration property.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

data class TimelineDataType2(
        @SerializedName("is_collapsible")
        @Expose
        var isCollapsible: Boolean? = false,

        @SerializedName("is_expanded")
        @Expose
        var isExpanded: Boolean? = true,

        @SerializedName("header")
        @Expose
        val header: Header? = null,

        @SerializedName("footer")
        @Expose
        val footer: FooterType2? = null,

        @SerializedName("content")
        @Expose
        val content: TimelineDataType1? = null,

        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparatorType? = null,
        override var spacingConfiguration: SpacingConfiguration? = null) :
        BaseWidgetData(), SpacingConfigurationHolder, UniversalRvData
