/*
 * Pairs a header model with its section type, background colour and layout config for a universal
 * recycler list. Being a BaseSnippetData subclass, it also carries that base's fields.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.library.zomato.ordering.restaurant.data.RestaurantSectionHeader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Unlike the footer renderer, sectionType must be non-null here. layoutConfigData defaults to a
 * new LayoutConfigData per instance.
 */
class RestaurantSectionHeaderRendererData(
    val sectionType: String,
    val restaurantSectionHeaderData: RestaurantSectionHeader?,
    override var bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
): BaseSnippetData(), UniversalRvData, BgColorAware {
    companion object {
        /**
         * Has the same literal values as the footer's default suffix icon but is a separate
         * object, so changing one leaves the other as it was.
         */
        val DEFAULT_SUFFIX_ICON = IconData(
            "e875",
            null,
            null,
            ColorData(
                "red",
                "400",
                null,
                null
            )
        )
    }
}
