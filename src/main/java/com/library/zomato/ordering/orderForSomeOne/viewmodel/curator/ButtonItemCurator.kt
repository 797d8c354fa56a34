/*
 * Converts a ButtonData into a button list row and appends it to the given list. Most fields are
 * copied across directly, with fallbacks for size and text. Padding is fixed to the page-side
 * spacing on all four edges, and tracking data from the source button is saved onto the renderer
 * item.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel.curator

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayList

object ButtonItemCurator {
    fun addButtonItem(data: ButtonData, items: ArrayList<UniversalRvData>) {
        // Width and height types are both -2; size falls back to "large" when null, text to an
        // empty string, and the one colour fills both stroke and background.
        val buttonItem = ZButtonItemData(
            widthType = -2,
            heightType = -2,
            buttonType = data.type,
            buttonDimension = data.size ?: "large",
            text = TextData(data.text.orEmpty(), null, null),
            clickAction = data.clickAction,
            subtext = null,
            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side,R.dimen.sushi_spacing_page_side,R.dimen.sushi_spacing_page_side,R.dimen.sushi_spacing_page_side),
            prefixIcon = data.prefixIcon,
            strokeColor = data.color,
            buttonColor = data.color,
            suffixIcon =data.suffixIcon
        )

        val renderer = ZButtonItemRendererData(buttonItem).apply {
            extractAndSaveBaseTrackingData(data)
        }
        // Appends to the end of the caller's list, changing it in place; nothing is returned.
        items.add(renderer)
    }
}
