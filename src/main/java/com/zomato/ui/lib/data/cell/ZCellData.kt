/*
 * Wraps an optional CellData with a group id and a mutable state that starts as Disabled. Three
 * CellUI presets named for the states hold stroke color, stroke width, background color, text
 * color and corner radius, where every field except text color is an Android resource ID still to
 * be resolved. It also carries a width resource plus span and layout configuration for list
 * placement.
 */
package com.zomato.ui.lib.data.cell

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

open class ZCellData(
    val cellData: CellData?,
    val cellGroupID: String? = null,
) : BaseSnippetData(),
    UniversalRvData,
    HasLayoutConfig,
    SpanLayoutHolder {

    var disableSelectAnimation = false

    var state: CellState = CellState.Disabled
    var unselectedStateUI = CellUI(
        R.color.sushi_grey_300,
        R.dimen.dimen_point_five,
        R.color.sushi_white,
        ZColorData.create(colorData = ColorData("black", "100")),
        R.dimen.corner_radius_base
    )
    /**
     * Stroke and background use the same red, so the selected cell looks filled, with white text
     * on top.
     */
    var selectedStateUI = CellUI(
        R.color.sushi_red_500,
        R.dimen.dimen_point_five,
        R.color.sushi_red_500,
        ZColorData.create(colorData = ColorData("white", "100")),
        R.dimen.corner_radius_base
    )
    var disabledStateUI = CellUI(
        R.color.sushi_grey_300,
        R.dimen.dimen_point_five,
        R.color.sushi_grey_200,
        ZColorData.create(colorData = ColorData("black", "100")),
        R.dimen.corner_radius_base
    )

    /**
     * A dimension resource ID, not a pixel value.
     */
    var width = R.dimen.cell_width
    override var spanLayoutConfig: SpanLayoutConfig? = null
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    data class CellUI(
        @JvmField var strokeColor: Int,
        @JvmField var strokeWidth: Int,
        @JvmField var bgColor: Int,
        @JvmField var textColor: ZColorData,
        @JvmField var cornerRadius: Int
    )

    companion object {

    }
}
