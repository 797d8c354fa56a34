/*
 * Wraps an optional TipsCartPromo as a recycler-view row item, carrying the background colour,
 * corner radii and highlight data that its implemented interfaces declare as overridable
 * properties.
 */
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
 * Every field is mutable and defaults to null, so decoration code can set them after construction;
 * the generated equals and hashCode cover all five fields, so such changes alter equality.
 */
data class TipsCartPromoWrapper(
        var tipsCartPromo: TipsCartPromo? = null,
        override var bgColor: ColorData? = null,
        override var topRadius: Float? = null,
        override var bottomRadius: Float? = null,
        override var highlightData: SnippetHighlightData? = null
) : Serializable, UniversalRvData, DecorationMarker, BgColorAware, RadiusHolder, HighlightHolder
