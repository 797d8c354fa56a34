package com.application.zomato.red.screens.cancelmembership.curators

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

object RefundTextRendererFactory {

    /**
     * Wraps text in the renderer type used by text view items, applying the given size and line
     * limit.
     */
    fun createTextRendererData(textSize: Int, maxLines: Int, textData: TextData): ZTextViewItemRendererData {
        val textDataData = ZTextData.create(textSize = textSize, textData = textData, maxLines = maxLines)
        val textViewItemData = ZTextViewItemData(textData = textDataData)
        val ztextViewItemRendererData = ZTextViewItemRendererData(textViewItemData = textViewItemData)
        return ztextViewItemRendererData
    }
}
