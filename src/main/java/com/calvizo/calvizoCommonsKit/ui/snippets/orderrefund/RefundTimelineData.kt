/*
 * Gson model for a collapsible refund timeline snippet, made of a header, a footer, type-1
 * timeline content and a bottom separator. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, and Gson can use it to keep these defaults for keys
 * missing from the JSON.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * The two flags are var, so they can be changed in place after parsing. When their keys are
 * absent, a snippet starts with isCollapsible false and isExpanded true.
 */
data class RefundTimelineData(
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
    val bottomSeparator: SnippetConfigSeparatorType? = null
) : BaseSnippetData(), UniversalRvData
