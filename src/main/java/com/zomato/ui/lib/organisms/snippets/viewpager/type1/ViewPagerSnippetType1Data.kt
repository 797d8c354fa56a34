/*
 * Gson model of the type 1 view pager snippet: its pages, a logo and the auto-scroll interval. It
 * is shown as a list row.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * All fields are nullable with null defaults, so missing JSON keys parse as null.
 */
data class ViewPagerSnippetType1Data(
    @SerializedName("items") @Expose val items: List<ViewPagerSnippetType1ItemData>? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    @SerializedName("scroll_duration") @Expose val autoScrollDuration: Double? = null
) : BaseSnippetData(), UniversalRvData
