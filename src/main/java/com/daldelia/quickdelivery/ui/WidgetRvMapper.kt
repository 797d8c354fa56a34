package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Converts one widget model into snippet items. A null result means no body items and no tracking,
 * although the section header may still appear.
 */
interface WidgetRvMapper<T : BaseWidgetData> {
    /**
     * Builds a list of [UniversalRvData] snippet items from the given model, or null.
     */
    fun buildRvData(model: WidgetModel<out T>): List<UniversalRvData>?

    /**
     * Parses a color string into a [ColorData], returning null when the parsed color is "white".
     */
    object ColorUtils {
        fun parseColor(raw: String?): ColorData? {
            // A null raw string skips the palette lookup and returns null.
            return raw
                ?.let { com.calvizo.calvizoCommonsKit.utils.ColorUtils.findNearestPaletteColor(it) }
                ?.takeIf { it.type != "white" }
        }
    }
}
