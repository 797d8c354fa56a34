/*
 * Pairs a footer model with its section type, background colour and layout config as a universal
 * recycler list item, and offers a shared default suffix icon. bgColor can be changed through
 * BgColorAware.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Each instance gets its own fresh LayoutConfigData unless one is passed in.
 */
class RestaurantSectionFooterRendererData(
    val sectionType: String?,
    val restaurantSectionFooterData: RestaurantSectionFooter?,
    override var bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, BgColorAware {

    companion object {
        /**
         * A single instance built from fixed literals and shared by every caller, so any change
         * made to it reaches all users.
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
