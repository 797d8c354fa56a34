/*
 * Bundles restaurant info with a header that callers must pass and may later replace. It also
 * carries optional timing text, feature grid items, a background colour and two more TextData
 * values.
 */
package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class RestaurantInfoData(
        var headerData: RestaurantHeaderData?,
        val timingData: TextData? = null,
        val grids: List<RestaurantCoreFeatureItemData>? = null,
        val bgColor: ColorData? = null,
        val o2DdtObject: TextData? = null,
        val o2Runnerobject: TextData? = null) : Serializable
