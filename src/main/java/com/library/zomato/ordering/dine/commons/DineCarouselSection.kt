package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5ItemData
import java.io.Serializable

/**
 * A carousel section of a dine page, shown as a type 5 view pager.
 */
data class DineCarouselSection(
    @Expose @SerializedName("type") override val type: String? = null,
    @Expose @SerializedName("items") val items: List<ViewPagerSnippetType5ItemData>? = null,
    @Expose @SerializedName("should_auto_scroll") val shouldAutoScroll: Boolean? = null
) : DinePageSection, Serializable
