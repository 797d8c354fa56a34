package com.application.zomato.red.screens.cancelmembership.curators

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class RefundTextRendererFactory {
    companion object {

    /**
     * Wraps text in the renderer type used by text view items, applying the given size and colour
     * resource (callers pass R.color ids).
     */
    fun createTextRendererData(textSize: Int, color: Int, textData: TextData): ZTextViewItemRendererData {
        val textDataData = ZTextData.create(textSize, textData, color = color)
        val textViewItemData = ZTextViewItemData(textData = textDataData)
        val ztextViewItemRendererData = ZTextViewItemRendererData(textViewItemData = textViewItemData)
        return ztextViewItemRendererData
    }
    }
}
