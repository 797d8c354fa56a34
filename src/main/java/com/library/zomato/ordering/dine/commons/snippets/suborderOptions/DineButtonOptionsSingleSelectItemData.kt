/*
 * Holds the display data for one option in the single-select row, built from a ButtonData by
 * fromButton according to whether it is selected.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DineButtonOptionsSingleSelectItemData(
    val title: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val borderWidth: Int? = null,
    val clickAction: ActionItemData? = null,
    val index: Int,
    val networkData: Any? = null
) : UniversalRvData {

    companion object {
        /**
         * When selected, the option gets white size-22 text, the button's own colour and border
         * colour with teal_400 as colorRes, and a dimen_0 border. When not selected, takeIf drops
         * the button's colours, so the option gets a white fill, a grey_300 border, grey_700 text
         * and border_stroke_width. borderWidth holds a dimension resource id, and networkData
         * keeps the source button.
         */
        fun fromButton(index: Int, button: ButtonData, isSelected: Boolean) =
            DineButtonOptionsSingleSelectItemData(
                title = ZTextData.create(
                    sizeType = 22,
                    textColorResId = if (isSelected) R.color.sushi_white else R.color.sushi_grey_700,
                    text = button.text
                ),
                bgColor = ZColorData.create(colorData = button.color.takeIf { isSelected }, colorRes = if (isSelected) R.color.sushi_teal_400 else R.color.sushi_white),
                borderColor = ZColorData.create(colorData = button.borderColor.takeIf { isSelected }, colorRes = if (isSelected) R.color.sushi_teal_400 else R.color.sushi_grey_300),
                borderWidth = if (isSelected) R.dimen.dimen_0 else R.dimen.border_stroke_width,
                clickAction = button.clickAction,
                index = index,
                networkData = button
            )
    }
}
