/*
 * Holds the layout settings for a snippet section as Gson reads them from JSON, with each property
 * bound to a snake_case key by @SerializedName and marked by @Expose for Gson's exposure
 * filtering. It implements Serializable so instances can go through Java serialization, and
 * Identifiable through id. Only isExpanded, isCollapsible and visibleCards are var, so only they
 * can change after parsing, and the secondary constructor copies an instance field by field.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import java.io.Serializable

/**
 * No constructor here takes zero arguments, so Gson, unless an instance creator is registered,
 * allocates the object without running one. The Kotlin defaults, such as isCollapsible = false or
 * initialAutoScrollDelay = 0.0, then apply only when code calls the constructor, and a missing
 * JSON key leaves the field null. Some property names differ from their keys: maxScrollOffset
 * reads "max_horizontal_scroll_speed", so a renamed property must keep its key. id reads either
 * "identifier" or "id".
 */
data class LayoutData(
    @SerializedName("snippet_type") @Expose val snippetType: String?,
    @SerializedName("layout_type") @Expose val layoutType: String?,
    @SerializedName("max_items") @Expose val maxItems: Int?,
    @SerializedName("section_count") @Expose val sectionCount: Int?,
    @SerializedName("should_auto_scroll") @Expose val shouldAutoScroll: Boolean?,
    @SerializedName("should_show_cross") @Expose val shouldShowCross: Boolean?,
    @SerializedName("collapsed_count") @Expose val collapsedCount: Int?,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean?,
    @SerializedName("is_collapsible") @Expose var isCollapsible: Boolean? = false,
    @SerializedName("visible_cards") @Expose var visibleCards: Float?,
    @SerializedName("horizontal_scroll_speed_ratio") @Expose val horizontalScrollSpeedRatio: Float?,
    @SerializedName("max_horizontal_scroll_speed") @Expose val maxScrollOffset: Int?,
    @SerializedName("paging_config") @Expose val pagingConfig: PagingConfig? = null,
    @SerializedName("initial_auto_scroll_delay") @Expose val initialAutoScrollDelay: Double? = 0.0,
    @SerializedName("scroll_duration") @Expose val autoScrollDuration: Double? = 0.0,
    @SerializedName("scroll_to_position") @Expose val scrollToPosition: Int? = null,
    @SerializedName(value="identifier",alternate = ["id"]) @Expose override val id: String? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate : Boolean? = null,
    @SerializedName("should_snap_items") @Expose val shouldSnapItems: Boolean? = null,
    @SerializedName("is_cyclic") @Expose val isCyclic: Boolean? = null,
    @SerializedName("magnifying_factor") @Expose val magnifyingFactor: Float? = null,

) : Serializable, Identifiable {
    // Arguments are positional, so they must follow the primary constructor's order.
    // Every field is passed, so the copy keeps the source's values.
    // pagingConfig is passed by reference, so the copy shares that object with the source.
    constructor(layoutData: LayoutData) : this(
        layoutData.snippetType,
        layoutData.layoutType,
        layoutData.maxItems,
        layoutData.sectionCount,
        layoutData.shouldAutoScroll,
        layoutData.shouldShowCross,
        layoutData.collapsedCount,
        layoutData.isExpanded,
        layoutData.isCollapsible,
        layoutData.visibleCards,
        layoutData.horizontalScrollSpeedRatio,
        layoutData.maxScrollOffset,
        layoutData.pagingConfig,
        layoutData.initialAutoScrollDelay,
        layoutData.autoScrollDuration,
        layoutData.scrollToPosition,
        layoutData.id,
        layoutData.shouldAnimate,
        layoutData.shouldSnapItems,
        layoutData.isCyclic,
        layoutData.magnifyingFactor
    )
}
