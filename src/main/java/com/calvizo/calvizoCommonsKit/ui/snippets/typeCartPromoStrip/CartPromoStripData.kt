/*
 * Row model for a cart promo strip in a recycler list: it wraps one promo item and adds the row's
 * background colour, corner radii and highlight.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * The renderer paints the row background from bgColor, and uses white when bgColor is unset.
 */
data class CartPromoStripData(
    var promoHeaderData: CartPromoStripItemData? = null,
    override var bgColor: ColorData? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null
) : BaseTrackingData(), UniversalRvData, BgColorAware, RadiusHolder, HighlightHolder
