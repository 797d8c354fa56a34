/*
 * Holds the settings for one carousel gallery row in a recycler list: its items, auto-scroll
 * timings, page indicator style and placement, corner radii, margins, and flags for paging and
 * video. It has no behavior of its own. It implements the shared row interfaces for tracking,
 * background color, position, radius, identity, span layout, lifecycle listening and
 * auto-scrolling, so generic list code can read it through those interfaces. Many fields are var,
 * so state such as the selected page can be changed in place.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AutoScrollable
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * As a data class, its generated equals, hashCode and copy use every constructor property,
 * including mutable ones such as currentSelectedPage and currentItemIdBeingViewed, so changing
 * those changes equality. Auto-scroll defaults to on, the indicator defaults to inside, and
 * position starts at Int.MIN_VALUE, which no valid list index can equal. radiusDimenRes,
 * marginPageSideDimenRes, extraSideMargin and bottomDotsIndicatorMargin default to dimension
 * resource ids, not pixel values.
 */
data class ZCarouselGalleryRvData(
    val data: List<CarouselGalleryItem>? = null,
    override var shouldAutoScroll: Boolean? = true,
    var indicatorType: Int = 0,
    var indicatorPosition: IndicatorPosition = IndicatorPosition.inside,
    var currentItemIdBeingViewed: String? = null,
    override var bgColor: ColorData? = null,
    var crossIconData: IconData? = null,
    var pagingConfig: PagingConfig? = null,
    override var position: Int = Int.MIN_VALUE,
    val bottomRightTagData: TagData? = null,
    var shouldScaleAnimate: Boolean = false,
    val radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    val marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side,
    var currentSelectedPage: Int? = null,
    val smoothScroll: Boolean = true,
    val isInfinitePagerEnabled: Boolean = false,
    var onlyTopEdgesRounded: Boolean = false,
    val initialAnimatedAutoScrollDelay: Long? = null,
    val initialAutoScrollDelay: Long? = null,
    val autoScrollTime: Long? = null,
    val shouldAdjustLayoutParams: Boolean = true,
    val shouldShowBottomDotsIndicatorBg: Boolean = false,
    val shouldShowIndicatorView: Boolean = true,
    var resCardRadius: Int? = null,
    val extraSideMargin: Int = R.dimen.dimen_0,
    val bottomDotsIndicatorMargin: Int = R.dimen.sushi_spacing_macro,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldShowFullWidth: Boolean? = false,
    override val id: String? = null,
    val shouldShowVideoControls: Int? = null,
    val shouldAutoPlayVideo: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val shouldOverrideWithChildBackground: Boolean? = false,
    val layoutConfigData: LayoutConfigData? = null,
    val bottomRightImageData: ImageData? = null,
    /** True when the page indicator floats over the images instead of below them. */
    val isIndicatorInsideImages: Boolean = false
) : BaseTrackingData(), UniversalRvData,
    LifecycleStateListenerData,
    BgColorAware,
    PositionAware,
    RadiusHolder,
    Identifiable,
    SpanLayoutHolder,
    AutoScrollable
