/*
 * Wraps text and button item data in renderer data objects that carry an optional ColorData, and
 * appends them to a list the caller owns. Text always goes through createTextRendererData, so the
 * add path and the create path build identical objects. All methods live in the companion object
 * and keep no state.
 */
package com.application.zomato.newRestaurant.curators.helpers

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import java.util.ArrayList

class RendererDataHelper {
    companion object {
        fun addButtonRenderer(
            data: ZButtonItemData,
            rendererDataList: ArrayList<Any?>,
            colorData: ColorData?
        ) {
            rendererDataList.add(ZButtonItemRendererData(data, colorData))
        }

        /**
         * The list is typed ArrayList<in ZTextViewItemRendererData>, so a caller may also pass an
         * ArrayList<Any?> like the one addButtonRenderer takes.
         */
        fun addTextRenderer(
            data: ZTextViewItemData,
            rendererDataList: ArrayList<in ZTextViewItemRendererData>,
            colorData: ColorData?
        ) {
            rendererDataList.add(createTextRendererData(data, colorData))
        }

        fun createTextRendererData(
            data: ZTextViewItemData,
            colorData: ColorData?
        ): ZTextViewItemRendererData {
            // Only data and colour (the background) are set; the subtitle is always null.
            return ZTextViewItemRendererData(data, null, colorData)
        }
    }
}
