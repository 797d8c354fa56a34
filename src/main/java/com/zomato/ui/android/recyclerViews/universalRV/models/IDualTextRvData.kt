package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData

/**
 * Item of the two-line text row (DualTextBinding): the two texts and the row's background colour
 * resource.
 */
interface IDualTextRvData {
    fun getData1(): NitroTextViewRvData?
    fun getData2(): NitroTextViewRvData?
    fun getItemBackgroundColor(): Int
}
