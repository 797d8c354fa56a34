/*
 * Holds the settings for a horizontal list of items shown with a background layout model and an
 * optional footer model, along with background, gradient, radius, offset and visible-card values.
 * Most members override interface properties, so code that knows only one interface, such as
 * PositionAware or RadiusHolder, reads or sets its part of this same instance.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsAware
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovalHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutModel

/**
 * As a plain class rather than a data class, it compares by identity and has no copy.
 * horizontalListItems has no default but follows footerData, so a call that skips footerData must
 * name it. Each instance gets its own scrollData and layoutConfigData, and position stays
 * Int.MIN_VALUE until assigned.
 */
class HorizontalOverlayRvData(
    var bgLayoutModel: BGLayoutModel?,
    var footerData: BGLayoutModel? = null,
    var horizontalListItems: List<UniversalRvData>?,
    override var bgColor: ColorData? = null,
    var listType: String? = null,
    override var position: Int = Int.MIN_VALUE,
    override val scrollData: RecyclerViewScrollData = RecyclerViewScrollData(),
    override var gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var visibleCards: Float? = null,
    var marginStart: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val sectionCount: Int? = null,
    override var shouldRemoveOffset: Boolean? = null
) : UniversalRvData,
    BgColorAware,
    PositionAware,
    ScrollDataProvider,
    GradientDataProvider,
    Identifiable,
    HasLayoutConfig,
    VisibleCardsAware,
    CompletelyVisibleScrollListener,
    RadiusHolder,
    LifecycleStateListenerData,
    OffsetRemovalHolder
