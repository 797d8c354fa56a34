/*
 * Describes a ZTriangle list item: pointing direction, placement, colour, layout settings and
 * dimensions.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.ZTriangle

/**
 * Only color is required: direction defaults to NORTH, alignment to RIGHT, and both config fields
 * to null.
 */
class ZTriangleData(

    val direction: ZTriangle.Direction = ZTriangle.Direction.NORTH,
    val alignment: ZTriangleAlignment = ZTriangleAlignment.RIGHT,
    val color : ColorData,
    val layoutConfigData: LayoutConfigData? = null,  // to set the layout params
    val dimensionInterface: ImageDimensionInterface? = null
): UniversalRvData
