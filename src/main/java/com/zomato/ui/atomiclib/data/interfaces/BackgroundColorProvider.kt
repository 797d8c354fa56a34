package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Selectable data with a background colour, second subtitle, id and corner radius.
 */
interface BackgroundColorProvider : BgColorAware {
    val subtitle2Data: TextData?
    val id: String?
    val cornerRadius: Int?
    var isSelected: Boolean?
}
