package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Title/subtitle snippet data that may carry its own border colour and corner radius (none unless the data has them).
 */
interface TitleSubtitleHolder {
    val borderColor: ColorData?
        get() = null
    val cornerRadius: Int?
        get() = null
}
