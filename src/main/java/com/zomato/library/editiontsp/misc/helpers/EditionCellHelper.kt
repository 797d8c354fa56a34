/*
 * Turns server-side cell and text models into the item data that the shared recycler views render.
 * Both cell builders wrap every incoming CellData, null entries included, in a ZCellData tagged
 * with a group id. They copy tracking data only from non-null entries and attach fixed padding
 * taken from the sushi_spacing_extra dimension. One builder packs the cells into a horizontal list
 * container, while the other returns a plain list with an optional span layout. The text builder
 * turns an alignment string into a gravity and wraps the styled text in a renderer item.
 */
package com.zomato.library.editiontsp.misc.helpers

import android.view.Gravity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

object EditionCellHelper {
    /**
     * A null list yields an empty HorizontalRvData. A null entry still becomes a ZCellData, only
     * without tracking data. listType is set on every cell (as its group id) and on the returned container.
     */
    fun buildHorizontalRvData(listType: String?, cellData: List<CellData?>?): HorizontalRvData {
        val cellDataList: MutableList<ZCellData> = mutableListOf()

        cellData?.forEach {
            val data = ZCellData(it, listType)
            it?.let { cellData -> data.extractAndSaveBaseTrackingData(cellData) }
            // Only the first LayoutConfigData argument is given, so each horizontal cell gets one
            // spacing value. The vertical list below sets top, bottom and start padding
            // separately.
            data.layoutConfigData = LayoutConfigData(
                R.dimen.sushi_spacing_extra
            )
            cellDataList.add(data)
        }

        return HorizontalRvData(cellDataList.toList()).apply { this.listType = listType  }
    }

    /**
     * Wraps cells the same way as buildHorizontalRvData, but parentGroupId becomes each cell's
     * group id and the result is a bare ArrayList rather than a container. A null list gives an
     * empty ArrayList.
     */
    fun buildCellList(cellData: List<CellData?>?, parentGroupId: String?, layoutData: LayoutData?): ArrayList<ZCellData> {
        val itemsList = ArrayList<ZCellData>()
        cellData?.forEach {
            val data = ZCellData(it, parentGroupId)
            it?.let { cellData -> data.extractAndSaveBaseTrackingData(cellData) }
            // When layoutData is null, spanLayoutConfig is left untouched. Otherwise every cell in
            // the call gets the same layout type and section count.
            layoutData?.let { layoutData ->
                data.spanLayoutConfig = SpanLayoutConfig.createFromData(
                    SpanLayoutConfigData(
                        layoutData.layoutType,
                        layoutData.sectionCount
                    )
                )
            }
            data.layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_extra
            )
            itemsList.add(data)
        }
        return itemsList
    }

    fun buildTextViewItemRendererData(color: Int, fontSize: Int, apiData: TextData): ZTextViewItemRendererData {
        // A null alignment falls back to Gravity.START. A non-null one goes through
        // getGravityFromString, and the result is used below for both gravity slots of the layout
        // config.
        val gravity = apiData.alignment?.let { getGravityFromString(it) } ?: Gravity.START

        val textDataNew = ZTextData.create(fontSize, apiData, colorRes = color)
        // Only the two gravity values are set, everything else stays at zero
        val layoutConfig = LayoutConfigData(0, 0, 0, 0, 0, 0, 0, 0, gravity, gravity)
        val itemData = ZTextViewItemData(textDataNew, textColorAttr = android.R.attr.textColorPrimary, layoutConfigData = layoutConfig)

        return ZTextViewItemRendererData(itemData)
    }
}
