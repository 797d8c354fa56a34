/*
 * Gson model nested in a type 5 snippet. It holds a list of type 1 snippet items, a separate type
 * 1 item for the button in each of the collapsed and expanded states, and a collapsed-state count.
 * Every field is nullable and defaults to null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class SnippetType5VerticalSubtitles(
    @Expose @SerializedName("collapsed_state_count") val collapsedStateCount: Int? = null,
    @Expose @SerializedName("expanded_state_button") val expandedStateButton: CrystalSnippetDataType1? = null,
    @Expose @SerializedName("collapsed_state_button") val collapsedStateButton: CrystalSnippetDataType1? = null,
    @Expose @SerializedName("items") val items: ArrayList<CrystalSnippetDataType1>? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker
