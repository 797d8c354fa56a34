/*
 * Defines the common base for snippet data that is parsed from JSON. Fields that carry
 * @SerializedName and @Expose map to the named JSON keys. Fields without annotations hold layout
 * state: the visible card count, the grid row flags and counts, and the shimmer flag. Those are
 * mutable vars that default to null, false or 0. The class implements many holder interfaces, so
 * shared list code can read radius, border, highlight, offset and decoration settings from any
 * snippet through one base type.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BasicApiResponseData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.HasSpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.data.interfaces.SnippetGridInfo
import com.zomato.ui.atomiclib.data.interfaces.ShimmerStateHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovalHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Every constructor parameter has a default, so a subclass passes only what it needs. The open
 * vars secondaryClickAction, apis and blockerId can be overridden by subclasses, and the override
 * vars satisfy the interfaces listed below. Nullable Booleans such as shouldRemoveOffset,
 * shouldUseDecoration and startShimmer keep an unset null apart from an explicit false.
 */
abstract class BaseSnippetData(
    @SerializedName("secondary_click_action")
    @Expose
    open var secondaryClickAction: ActionItemData? = null,
    @SerializedName("accessibility_info")
    @Expose
    override var contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("apis")
    @Expose
    open var apis: List<BasicApiResponseData>? = null,
    @SerializedName("blocker_id")
    @Expose
    open var blockerId: String? = null,
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,
    override var visibleCards: Float? = null,
    override var isFirstRowItem: Boolean = false,
    override var isLastRowItem: Boolean = false,
    override var isGridItem: Boolean = false,
    override var sectionCount: Int = 0,
    override var totalGridItems: Int = 0,
    override var startShimmer: Boolean? = null,
    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,
    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,
    @SerializedName("highlight")
    @Expose
    override var highlightData: SnippetHighlightData? = null,
    @SerializedName("border_data")
    @Expose
    override var border: Border? = null,
    @SerializedName("should_remove_offset")
    @Expose
    override var shouldRemoveOffset: Boolean? = null,
    @SerializedName("should_use_decoration")
    @Expose
    override var shouldUseDecoration: Boolean? = null
) : BaseTrackingData(),
    ContentDescribed,
    VisibleCardsAware,
    SnippetGridInfo,
    ShimmerStateHolder,
    IdentificationProvider,
    HasSpanLayoutConfig,
    RadiusHolder,
    HighlightHolder,
    BorderHolder,
    OffsetRemovalHolder,
    DecorationToggle {
    // Declared in the body rather than the constructor, so subclasses cannot set it through
    // construction. It stays Int.MIN_VALUE until code assigns it, and no list index of 0 or more
    // equals that value.
    override var position: Int = Int.MIN_VALUE
}
