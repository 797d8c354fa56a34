package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import java.io.Serializable

/**
 * The cart's promo header row: the promo content, with the background, radius and highlight the
 * cart list assigns to its rows. Shaped like BenefitsHeaderDataWrapper, the header row beside it.
 */
data class PromoHeaderDataWrapper(
    var promoHeaderData: PromoObject? = null,
    override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null
) : Serializable, UniversalRvData, DecorationMarker, BgColorAware, RadiusHolder, HighlightHolder
