/*
 * Pairs one snippet payload, read from the JSON key "item", with the width ratio of its section,
 * and can sit in lists typed as UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * sectionWidthRatio is var, so it can be set after parsing. Both fields stay null when their keys
 * are absent.
 */
data class SectionData(
    @SerializedName("section_width_ratio") @Expose var sectionWidthRatio: Float? = null,
    @SerializedName("item") @Expose val snippetResponseData: SnippetResponseData? = null
) : Serializable, UniversalRvData
