/*
 * Holds the collapsed and expanded states of a type 5 header, read from the collapsed_data and
 * expanded_data keys, and rendered by ZSnippetHeaderType5 in GenericHeaderSnippet.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Neither field has a default, so Kotlin callers must pass both, even if only as null.
 */
data class HeaderSnippetDataType5(
    @SerializedName("collapsed_data")
    @Expose
    val collapsedSnippetData: CollapsedSnippetData?,
    @SerializedName("expanded_data")
    @Expose
    val expandedSnippetData: ExpandedSnippetData?
) : BaseSnippetData(), UniversalRvData, DecorationMarker
